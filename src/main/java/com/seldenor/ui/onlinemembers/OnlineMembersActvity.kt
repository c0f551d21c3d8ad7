/*
 * Shows a paged list of online members from OnlineUsersViewModel and opens SocketChatWindow for a
 * tapped row. onCreate wires the views and an adapter over mBuddyList, observes two LiveData
 * streams, then requests the first page. Each successful page is appended, and
 * ChatState.startOffset is advanced by the first filter's LIMIT. Scrolling to the end appends a
 * placeholder row and, a second later, requests the next page, which the observer swaps in for the
 * placeholder. Filter chips built from the first response reset ChatState and reload the list from
 * empty.
 */
package com.seldenor.ui.onlinemembers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.OnlineUsersResponse
import app.payment.ChatState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class OnlineMembersActvity : AppCompatActivity() {

    /**
     * Server total from the latest successful non-empty page; the scroll listener compares it with
     * mBuddyList.size to decide whether more pages exist.
     */
    private var onlineUsersTotalCount : Int? = null
    private var mViewModel : OnlineUsersViewModel?= null
    var adapter: OnlineUsersAdapter? = null
    /**
     * Filters behind the chips; each chip's id is its index in this list.
     */
    private var catList : ArrayList<OnlineUsersResponse.Filter> = ArrayList()
    /**
     * Labels of the currently checked chips; when it becomes empty the default filter type 3 is
     * restored.
     */
    private var list: ArrayList<String> = ArrayList()
    private var progressBar : LinearLayout?= null
    private var emptyMemberslayout : RelativeLayout?= null
    private var chatView: RecyclerView? = null
    private var mChipGroup: ChipGroup? = null
    private var noOnlineMembersIV: ImageView? = null
    private var emptyMessageTv: TextView? = null
    var layoutManager : LinearLayoutManager? = null
    private var mOnlineChatTitleText : TextView? = null
    /**
     * Page size as a string from FILTERS[0].LIMIT; it is parsed with toInt when the offset is
     * advanced.
     */
    private var mBuddyCount : String? = null
    private var mProfilesFetchedInt : Int = 0

    /**
     * Set at the end of setChipGroup, so chips are built only from the first response the observer
     * sees, whether or not it succeeded.
     */
    private var isFilterLoad = false

    private var mBuddyList: ArrayList<OnlineUsersResponse.Buddy> = ArrayList()
    private var isLoading: Boolean = false     // Check if data is loading
    /**
     * With 20 rows, the scroll condition below holds once the last visible position is 15 or more.
     */
    private val visibleThreshold: Int = 5      // Number of items below the visible item in the current screen

    /**
     * Opens SocketChatWindow for the tapped row, passing that buddy's fields as extras along with
     * empty BLOCKED and IGNORED values. The position indexes mBuddyList directly, so it relies on
     * the adapter showing this same list.
     */
    val mListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            val mBuddyList = mBuddyList[position]

            val intentSocketChat = Intent(this@OnlineMembersActvity, SocketChatWindow::class.java)
            intentSocketChat.putExtra("MemID", mBuddyList.ID)
            intentSocketChat.putExtra("MemName", mBuddyList.N)
            intentSocketChat.putExtra("MemPhoto", mBuddyList.AL)
            intentSocketChat.putExtra("MemCity", mBuddyList.BASICVIEW)
            intentSocketChat.putExtra("MemOnlineStatus", mBuddyList.S)
            intentSocketChat.putExtra("BLOCKED", "")
            intentSocketChat.putExtra("IGNORED", "")
            startActivity(intentSocketChat)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        setContentView(R.layout.activity_online_members_actvity)
        Constants.transparentStatusbar(this)
        chatView = findViewById(R.id.onlineUsers)
        progressBar = findViewById(R.id.ProgressBar)
        emptyMemberslayout = findViewById(R.id.no_members_layout)
        mChipGroup = findViewById(R.id.chat_online_category_chipGroup)
        noOnlineMembersIV = findViewById(R.id.no_members_image_iv)
        emptyMessageTv = findViewById(R.id.no_online_members_tv)
        mOnlineChatTitleText = findViewById(R.id.ch_online_members_label_tv)

        val mBackIconIV : ImageView = findViewById<ImageView>(R.id.iv_backIcon)!!

        mViewModel = ViewModelProvider(this).get(OnlineUsersViewModel::class.java)

        // The list starts empty, and only the progress bar shows until the first response arrives.
        mBuddyList.clear()
        progressBar?.visibility = View.VISIBLE
        chatView?.visibility = View.GONE
        mChipGroup!!.visibility = View.VISIBLE

        // The adapter is given mBuddyList itself, and every later add, remove or clear on it is
        // followed by a notify call.
        adapter = OnlineUsersAdapter(this, mBuddyList)
        chatView?.adapter = adapter
        layoutManager = LinearLayoutManager(this)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        chatView?.layoutManager = layoutManager

        run {
            // Type 3 is the same value restored when every chip is unchecked.
            ChatState.filterType = 3
        }
        // Only starts a request; its result, and those of every later page and filter change,
        // arrive through the LiveData observed next.
        mViewModel?.getPreferredOnlineUsers()
        mViewModel?.getOnLineUsers()?.observe(this) { response ->
            response?.let {
                // RESPONSECODE 1 is the success path; any other code goes to the else branch.
                if (it.RESPONSECODE == 1) {
                    if (!isFilterLoad){
                        setChipGroup(it)
                    }

                    // A successful response with zero buddies shows the empty layout with the
                    // server's ERRMSG, yet keeps chatView visible and leaves any placeholder row
                    // in place.
                    if (it.BUDDY_COUNT== 0){
                        progressBar?.visibility = View.GONE
                        chatView?.visibility = View.VISIBLE
                        emptyMemberslayout?.visibility = View.VISIBLE
                        emptyMessageTv?.text = it.ERRMSG
                        noOnlineMembersIV?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_chat))
                        mOnlineChatTitleText?.text = getText(R.string.sm_online_members)
                    }else{
                        // When this page answers loadMore, the placeholder row it appended at the
                        // end is dropped before the real rows are added.
                        if (isLoading) {
                            if (mBuddyList.size > 0)
                                mBuddyList.removeAt(mBuddyList.size - 1)
                            val scrollPosition = mBuddyList.size
                            adapter?.notifyItemRemoved(scrollPosition)
                            adapter?.notifyDataSetChanged()
                        }
                        mOnlineChatTitleText?.text = "${it.BUDDY_COUNT} ${getText(R.string.sm_online_members)}"
                        // The offset grows by the first filter's LIMIT per page, not by the rows
                        // received; for example, LIMIT "20" moves startOffset from 0 to 20, then
                        // 40.
                        mBuddyCount = it.FILTERS[0].LIMIT
                        ChatState.startOffset += mBuddyCount!!.toInt()
                        onlineUsersTotalCount = it.BUDDY_COUNT
                        mBuddyList.addAll(it.BUDDY_LISTS)
                        mProfilesFetchedInt = mBuddyList.size
                        adapter?.notifyDataSetChanged()
                        progressBar?.visibility = View.GONE
                        chatView?.visibility = View.VISIBLE
                        emptyMemberslayout?.visibility = View.GONE
                        adapter?.setOnClickListener(mListener)
                        // Cleared after a non-empty page or a non-success response, so another
                        // loadMore can start; an empty response leaves it set.
                        isLoading = false
                    }
                } else {
                    if (!isFilterLoad){
                        setChipGroup(it)
                    }
                    // Removes the placeholder that loadMore left at the end of the list.
                    if (isLoading) {
                        if (mBuddyList.size > 0)
                            mBuddyList.removeAt(mBuddyList.size - 1)
                        adapter?.notifyDataSetChanged()
                        isLoading = false
                    }
                    // Rows already shown stay visible when a later page fails; only an empty list
                    // switches to the empty layout with ERRMSG.
                    if (mBuddyList.size > 0){
                        chatView?.visibility = View.VISIBLE
                        emptyMemberslayout!!.visibility = View.GONE
                    }else{
                        mOnlineChatTitleText?.text = getText(R.string.sm_online_members)
                        progressBar?.visibility = View.GONE
                        chatView?.visibility = View.GONE
                        emptyMemberslayout?.visibility = View.VISIBLE
                        emptyMessageTv?.text = it.ERRMSG
                        noOnlineMembersIV?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_chat))
                    }
                }
            }
        }

        // Any view-model error hides the list, including rows already loaded, and shows the
        // no_more string rather than a server message.
        mViewModel?.error?.observe(this) { error ->
            progressBar?.visibility = View.GONE
            chatView?.visibility = View.GONE
            emptyMemberslayout?.visibility = View.VISIBLE
            emptyMessageTv?.text = getString(R.string.no_more)
            noOnlineMembersIV?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_chat))
        }
        mBackIconIV.setOnClickListener {
            finish()
        }

        chatView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Paging fires only when no load is pending, the last visible row is within
                // visibleThreshold of the end, and the last completely visible row is the final
                // entry of mBuddyList.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val countItem = linearLayoutManager!!.itemCount
                val lastItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                val lastItemCompletelyPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                val isLastPosition = lastItemCompletelyPosition == mBuddyList.size - 1

                // load the next set of items once lastPosition reaches total items size minus threshold
                if (!isLoading && countItem <= lastItemPosition + visibleThreshold && isLastPosition) {
                    // More is loaded only while the server total exceeds the rows held; for
                    // example, a total of 45 with 40 rows loads more, but at 45 rows it stops.
                    if (onlineUsersTotalCount!! > mBuddyList.size) {
                        loadMore()
                        // Set right after loadMore; the request is posted with a one-second delay,
                        // so the flag is in place before its response can arrive.
                        isLoading = true
                    }
                }
            }
        })
    }

    /**
     * Appends a Buddy with an empty N as a placeholder row at the end of mBuddyList, then requests
     * the next page a second later on the current thread's looper. The observer removes that
     * placeholder when the page or a failure arrives.
     */
    private fun loadMore() {
        // Add empty item to recyclerView for showing, so the bar visible in BottomScroll of recyclerView
        val loading = OnlineUsersResponse.Buddy()
        loading.N = ""
        mBuddyList.add(loading)
        adapter?.notifyItemInserted((mBuddyList.size - 1))

        val handler = Handler()
        handler.postDelayed({
            mViewModel?.getPreferredOnlineUsers()

        }, 1000)
    }

    /**
     * ChatState is shared state outside this activity, so the offset is zeroed here to make the
     * next screen page from the start; onCreate sets filterType back to 3 itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChatState.startOffset = 0
    }

    /**
     * Builds one checkable chip per filter, with ids 0 to n-1, then gives every child of the group
     * a listener. Checking a label containing "Shortlisted" selects type 2, and one containing
     * "Contacted" selects type 1; either choice zeroes startOffset, clears the rows and requests
     * again. Checked labels are tracked in list, and once it is empty the default type 3 is
     * reloaded.
     */
    private fun setChipGroup(response: OnlineUsersResponse) {
        catList.clear()
        catList.addAll(response.FILTERS)
        // FILTERS needs at least one entry; indexing [0] on an empty list throws.
        mBuddyCount = response.FILTERS[0].LIMIT
        for (i in 0..(catList.size-1)) {
            val chip: Chip = Chip(mChipGroup!!.context).apply {
                id = i // uniqueId in range (0..n-1)
                text = catList[i].LABEL
                isClickable = true
                isCheckable = true
                isCheckedIconVisible = false
                setChipStrokeColorResource(R.color.grey)
                chipStrokeWidth = 2f
                setChipBackgroundColorResource(R.color.chip_bg_states)
                setTextAppearanceResource(R.style.ChipStyle)
            }
            mChipGroup!!.addView(chip)
        }

        // Walks the group's children rather than only the chips just created, so any chip already
        // in the group also gets this listener.
        for (i in 0 until mChipGroup!!.childCount) {
            val chip = mChipGroup!!.getChildAt(i) as Chip

            chip.setOnCheckedChangeListener { buttonView, isChecked ->

                if (isChecked) {
                    list.add(buttonView.text.toString())
                    if (buttonView.text.toString().contains("Shortlisted")){
                        ChatState.filterType =2
                        ChatState.startOffset = 0
                        Log.d("ShortListed","CAlled"+ChatState.filterType)
                        mBuddyCount = "0"
                        chatView?.recycledViewPool?.clear()
                        adapter?.notifyDataSetChanged()
                        mBuddyList.clear()
                        mViewModel?.getPreferredOnlineUsers()
                        progressBar?.visibility = View.VISIBLE
                        chatView?.visibility = View.GONE
                    }
                    if (buttonView.text.contains("Contacted")){
                        ChatState.startOffset = 0
                        ChatState.filterType =1
                        mBuddyCount = "0"
                        chatView?.recycledViewPool?.clear()
                        adapter?.notifyDataSetChanged()
                        mBuddyList.clear()
                        mViewModel?.getPreferredOnlineUsers()
                        progressBar?.visibility = View.VISIBLE
                        chatView?.visibility = View.GONE
                    }
                } else {
                    // Unchecking only drops the label; a reload happens below only if no chip
                    // remains checked.
                    list.remove(buttonView.text.toString())
                }

                // For example, checking Shortlisted and then unchecking it empties list, so the
                // type 3 list is reloaded from offset 0.
                if (list.isEmpty()){
                    ChatState.filterType = 3
                    ChatState.startOffset = 0
                    mBuddyCount = "0"
                    mBuddyList.clear()
                    mViewModel?.getPreferredOnlineUsers()
                    progressBar?.visibility = View.VISIBLE
                    chatView?.visibility = View.GONE
                }
            }

        }
        isFilterLoad = true
    }
}
