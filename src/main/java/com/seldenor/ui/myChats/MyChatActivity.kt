/*
 * Shows the user's chat conversations in a paged RecyclerView and opens a conversation screen when
 * a row is tapped. onCreate wires the views and observes ChatViewModel's list and error LiveData.
 * It also requests the first page, unless CHAT_UPDATE_FLAG is 1, in which case onResume does it.
 * When the user scrolls near the end, ContinuousScroll appends a placeholder row through loadMore
 * and asks for the next offset after a delay. The list observer drops that placeholder, appends
 * the real entries and moves mChatSetLimit on by 20. The scroll listener, both observers and
 * onResume share the paging fields loading, fetchnextprofiles, mChatSetLimit and mChatTotalCount,
 * and onResume resets them when CHAT_UPDATE_FLAG is 1.
 */
package com.seldenor.ui.myChats

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.ui.onlinemembers.OnlineMembersActvity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model.ChatListResponse2

class MyChatActivity : AppCompatActivity() {
    private var mViewModel: ChatViewModel? = null
    private var chatView: RecyclerView? = null
    private var progressBar: LinearLayout? = null
    private var tryAgainLayout: LinearLayout? = null
    private var chatEmptyLayout: RelativeLayout? = null
    private var onlineChatHolder: LinearLayout? = null
    private var chatEmptyMsg: TextView? = null
    private var chViewOnlineMembersLayout: LinearLayout? = null
    private var upgradeChatPromo: ImageView? = null
    /**
     * The same list instance backs MyChatAdapter, so rows change by mutating it and then notifying
     * the adapter. While a page loads, its last element may be a placeholder with an empty NAME.
     */
    private var mMyChatList: ArrayList<ChatListResponse2.ChatEntry>? = null
    var adapter: MyChatAdapter? = null
    /**
     * Holds TOTALREC from the last non-empty response; scrolling asks for more pages only while
     * this exceeds mChatSetLimit.
     */
    private var mChatTotalCount = 0
    /**
     * Offset sent with the next page request. It starts at 0 and grows by 20 per non-empty page,
     * so after two pages it is 40.
     */
    private var mChatSetLimit = 0
    /**
     * Lets onScrolled start one request at a time. A non-empty page sets it, starting a request
     * clears it, and an error restores it only once a page has arrived.
     */
    private var fetchnextprofiles = false
    var layoutManager: LinearLayoutManager? = null
    private var previousTotal = 0
    /**
     * Starts true, so the first non-empty page also runs the placeholder-removal step; on an empty
     * list that step removes nothing.
     */
    private var loading = true
    private var mProfilesFetched = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        setContentView(R.layout.activity_chat)
        Constants.transparentStatusbar(this)
        chatView = findViewById<RecyclerView>(R.id.overallUsers) as RecyclerView
        val ivBackIcon = findViewById<ImageView>(R.id.iv_backIcon) as ImageView
        progressBar = findViewById<LinearLayout>(R.id.ProgressBar) as LinearLayout
        tryAgainLayout = findViewById<LinearLayout>(R.id.try_again_layout) as LinearLayout
        chatEmptyLayout = findViewById<RelativeLayout>(R.id.ch_empty_conversation_layout) as RelativeLayout
        onlineChatHolder = findViewById<LinearLayout>(R.id.ch_online_members_holder) as LinearLayout
        chatEmptyMsg = findViewById<TextView>(R.id.ch_no_message_list) as TextView
        chViewOnlineMembersLayout = findViewById<LinearLayout>(R.id.ch_view_online_members_linlayout) as LinearLayout
        upgradeChatPromo = findViewById<ImageView>(R.id.upgrade_chatpromo) as ImageView

        mMyChatList = ArrayList()
        mViewModel = ViewModelProvider(this).get<ChatViewModel>(ChatViewModel::class.java)

        progressBar!!.setVisibility(View.VISIBLE)
        chatView!!.setVisibility(View.GONE)

        chatView!!.addOnScrollListener(ContinuousScroll())

        adapter = MyChatAdapter(this@MyChatActivity, mMyChatList!!)
        chatView!!.setAdapter(adapter)
        layoutManager = LinearLayoutManager(this@MyChatActivity)
        layoutManager!!.setOrientation(RecyclerView.VERTICAL)
        chatView!!.setLayoutManager(layoutManager)

        onlineChatHolder!!.setOnClickListener {
            val intent = Intent(this@MyChatActivity, OnlineMembersActvity::class.java)
            startActivity(intent)
        }
        chViewOnlineMembersLayout!!.setOnClickListener {
            val intent = Intent(this@MyChatActivity, OnlineMembersActvity::class.java)
            startActivity(intent)
        }

        mMyChatList!!.clear()
        // When the flag is 1, onResume runs after onCreate, fetches offset 0 and clears the flag,
        // so a request here would duplicate it.
        if (Constants.CHAT_UPDATE_FLAG == 0) {
            mViewModel?.myChatList(0)
        }
        // LiveData hands its latest value to every new observer, so the value held before
        // observing is captured here and the first callback carrying that same instance is skipped
        // by identity.
        var staleChatResponse: ChatListResponse2? = mViewModel?.getMyChatList()?.value
        mViewModel?.getMyChatList()?.observe(this@MyChatActivity, Observer<ChatListResponse2> { data ->
            if (data != null && data === staleChatResponse) {
                // A value kept from before the activity was recreated was already shown once.
                staleChatResponse = null
                return@Observer
            }
            if (data != null) {
                if (data.RESPONSECODE == 1) {
                    progressBar!!.setVisibility(View.GONE)
                    if (data.TOTALREC > 0) {
                        // loading is set to true when loadMore() adds the placeholder and reset to
                        // false once that row is removed here.
                        if (loading) {
                            // Drop the placeholder row added by loadMore()
                            if (mMyChatList!!.size > 0) {
                                mMyChatList!!.removeAt(mMyChatList!!.size - 1)
                            }
                            // After the removal the size equals the removed row's index: with 21
                            // rows and the placeholder at 20, the size drops to 20 and row 20 is
                            // reported removed.
                            val scrollPosition = mMyChatList!!.size
                            adapter?.notifyItemRemoved(scrollPosition)
                            adapter?.notifyDataSetChanged()
                            loading = false
                        }
                        mChatTotalCount = data.TOTALREC
                        fetchnextprofiles = true
                        // The offset grows by 20 whatever number of entries arrived, and
                        // fetchnextprofiles is set again so scrolling may request the following
                        // page.
                        mChatSetLimit += 20
                        val response_chat = data.RECORDLIST.get("RECORDDET")
                        // The !! throws if the response has no RECORDDET entry.
                        for (chatEntry in response_chat!!) {
                            // Entries with an empty NAME are never added, so an empty NAME only
                            // ever marks the loadMore placeholder.
                            if (!chatEntry.NAME.equals("")) {
                                // Each entry is multiplied by 1000 exactly once, since entries
                                // reach the list only through this loop.
                                chatEntry.TIMESTAMP = chatEntry.TIMESTAMP * 1000
                                mMyChatList!!.add(chatEntry)
                                mProfilesFetched++
                            }
                        }
                        chatView!!.getAdapter()!!.notifyDataSetChanged()
                        chatEmptyLayout!!.setVisibility(View.GONE)
                        chatView!!.setVisibility(View.VISIBLE)
                        adapter?.setOnClickListener(mListener)
                    } else {
                        // TOTALREC of 0 with rows already shown drops the last row and keeps the
                        // list visible; with no rows at all, the empty-conversation message is
                        // shown instead.
                        if (mMyChatList!!.size > 0) {
                            mMyChatList!!.removeAt(mMyChatList!!.size - 1)
                            val scrollPosition = mMyChatList!!.size
                            adapter?.notifyItemRemoved(scrollPosition)
                            adapter?.notifyDataSetChanged()
                            chatView!!.setVisibility(View.VISIBLE)
                            upgradeChatPromo!!.setVisibility(View.GONE)
                            chatEmptyLayout!!.setVisibility(View.GONE)
                            onlineChatHolder!!.setVisibility(View.VISIBLE)
                        } else {
                            chatEmptyMsg?.setText(getString(R.string.no_chat_conversation))
                            chatEmptyLayout!!.setVisibility(View.VISIBLE)
                            chatEmptyMsg!!.setVisibility(View.VISIBLE)
                            chatView!!.setVisibility(View.GONE)
                            upgradeChatPromo!!.setVisibility(View.GONE)
                            onlineChatHolder!!.setVisibility(View.GONE)
                        }
                    }
                } else {
                    chatEmptyLayout!!.setVisibility(View.VISIBLE)
                    chatView!!.setVisibility(View.GONE)
                    upgradeChatPromo!!.setVisibility(View.GONE)
                    onlineChatHolder!!.setVisibility(View.GONE)
                }
            }
        })
        mViewModel?.error?.observe(this, Observer<String> {
            if (it != null) {
                Log.d("CHATRESPONSE", "CHATRESPONSE" + it)
                progressBar!!.setVisibility(View.GONE)
                // Unlike the list observer, this checks the empty NAME before removing, so only
                // the loadMore placeholder is taken out.
                if (loading && mMyChatList!!.size > 0 && mMyChatList!!.get(mMyChatList!!.size - 1).NAME.equals("")) {
                    mMyChatList!!.removeAt(mMyChatList!!.size - 1)
                    adapter?.notifyItemRemoved(mMyChatList!!.size)
                }
                loading = false
                // A failed first request leaves mChatSetLimit at 0, so fetchnextprofiles stays
                // false and scrolling cannot trigger a retry, because onScrolled also needs a
                // non-zero offset.
                if (mChatSetLimit != 0) {
                    fetchnextprofiles = true
                }
            }
        })
        ivBackIcon.setOnClickListener { finish() }
    }

    // Appends an empty placeholder row while the next page is requested
    private fun loadMore() {
        val chatEntry = ChatListResponse2.ChatEntry()
        // The error observer looks for this empty NAME before it removes the last row.
        chatEntry.NAME = ""
        mMyChatList!!.add(chatEntry)
        adapter?.notifyItemInserted(mMyChatList!!.size - 1)
    }

    /**
     * pos indexes mMyChatList directly, so adapter positions must match the list order, including
     * the placeholder.
     */
    val mListener: AdapterOnclickListener = object: AdapterOnclickListener {
        override fun onClick(pos: Int) {
            if (mMyChatList!!.isEmpty())
                return
            val item = mMyChatList!![pos]
            // The tapped row's position is stored in the shared Constants field before the chat
            // window opens.
            Constants.CHAT_REFRESH_LIST_POSITION = pos
            val intent = Intent(this@MyChatActivity, SocketChatWindow::class.java)
            intent.putExtra("MemID", item.MATRIID)
            intent.putExtra("MemName", item.NAME)
            intent.putExtra("MemPhoto", item.PHOTOURL)
            intent.putExtra("MemCity", item.RESIDINGSTATE)
            intent.putExtra("MemOnlineStatus", item.POWERPACKSTATUS.toString() + "")
            intent.putExtra("BLOCKED", "")
            intent.putExtra("IGNORED", "")
            intent.putExtra("CHATUPDATEFLAG", Constants.CHAT_UPDATE_FLAG)
            intent.putExtra("LASTLOGIN", item.LASTLOGIN + "")
            startActivity(intent)

            // The unread count is cleared only in the local list after launching, and no request
            // is sent.
            mMyChatList!!.get(pos).MSGUNREADCOUNT = 0
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When another screen sets the flag to 1, all paging state and the list are reset and
        // offset 0 is fetched again. The flag is then cleared, so later resumes do not reload.
        if (Constants.CHAT_UPDATE_FLAG == 1) {
            mMyChatList!!.clear()
            chatView!!.getAdapter()!!.notifyDataSetChanged()
            fetchnextprofiles = false
            mChatTotalCount = 0
            mChatSetLimit = 0
            mProfilesFetched = 0
            previousTotal = 0
            mViewModel?.myChatList(0)
            Constants.CHAT_UPDATE_FLAG = 0
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Drives paging: onScrolled decides when the next page is due and starts it.
     */
    inner class ContinuousScroll : RecyclerView.OnScrollListener() {
        private val visibleThreshold = 4 // The minimum amount of items to have below your current scroll position before loading more.

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState != RecyclerView.SCROLL_STATE_SETTLING && mChatTotalCount > mChatSetLimit) if (loading) {
                if (AppState.getInstance().Basiclist != null) if (layoutManager!!.findLastVisibleItemPosition() == AppState.getInstance().Basiclist.size) {
                    val start = AppState.getInstance().Basiclist.size
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            try {
                val visibleItemCount = layoutManager!!.getChildCount()
                val totalItemCount = layoutManager!!.getItemCount()
                val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
                // Every condition must hold. For example, with TOTALREC 50, 20 rows loaded, an
                // offset of 20, 5 children visible and first visible row 12, the check is 20 - 5 =
                // 15 <= 12 + 4 = 16, so the next page loads.
                if (mChatTotalCount > totalItemCount) if (totalItemCount > previousTotal) if (totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) if (mChatTotalCount > mChatSetLimit) if (fetchnextprofiles) if (mChatSetLimit != 0) {
                    loadMore()
                    // The placeholder row shows at once, but the request for mChatSetLimit is
                    // posted to run a second later.
                    Handler().postDelayed({
                        mViewModel?.myChatList(mChatSetLimit)
                    }, 1000)
                    loading = true
                    // Clearing this right after posting stops further scroll events from queuing a
                    // second request before the response or error arrives.
                    fetchnextprofiles = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
