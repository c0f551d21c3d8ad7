/*
 * Shows the user's call history as a paged RecyclerView fed by CallHistoryViewModel LiveData, and
 * lets each row open a profile or chat, block or unblock the member, or report them. onCreate
 * requests page offset 0 and the device list, observes three LiveData streams and attaches a
 * scroll listener that calls loadMore near the end of the list. loadMore appends a placeholder row
 * and raises the offset by 20, and the next history emission removes that placeholder before
 * appending real rows. Block and unblock outcomes come back through onReceiveResult, which
 * rewrites BLOCKED on the matching rows. onRestart clears and refetches the list when a shared
 * update flag is set.
 */
package com.seldenor.ui.videocallhistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.network.ApiClient
import app.network.ResultCallback

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.Show_Common_Alert_Dialog
import com.seldenor.databinding.ActivityCallHistoryLogBinding
import com.seldenor.home.BaseActivityNew
import com.seldenor.view.viewProfile.ViewProfileNewActivity
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.search.SearchResultFragment
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.ui.callhistory.CallHistoryViewModel
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.newviewprofile.VpCommonDet

import app.params.ApiUrlBuilder

import model.BaseResponse
import app.model.CallHistoryResponse
import model.StatusResponse

import java.io.IOException
import java.util.ArrayList

import retrofit2.Response

class CallHistoryLogActivity : BaseActivityNew(), ResultCallback {
    private var mBinding: ActivityCallHistoryLogBinding? = null
    private var mViewModel: CallHistoryViewModel? = null

    /**
     * The same list object is passed to CallHistroyAdapter and is then only mutated in place (add,
     * removeAt, clear), followed by adapter notifications.
     */
    private var mCallHistoryList: ArrayList<CallHistoryResponse.CallHistoryRecord> = ArrayList()

    private var mBlockListener: ResultCallback? = null
    var layoutManager: LinearLayoutManager? = null
    var adapter: CallHistroyAdapter? = null

    /**
     * Server TOTALREC, compared against the list size to decide whether another page exists.
     */
    private var mTotalCount: Int? = null

    /**
     * Offset sent to getListApi: 0 for the first page, then 20, 40 and so on, one step per
     * loadMore.
     */
    private var mCountInt: Int = 0
    /**
     * True from a scroll-triggered loadMore until the next non-empty page arrives; it stops
     * duplicate page requests and tells the observer a placeholder row must be dropped.
     */
    private var isLoading: Boolean = false
    /**
     * How many rows from the end the last visible row may be before paging is considered.
     */
    private val visibleThreshold = 5

    private var mProfilesFetchedInt: Int = 0

    private var mActivity: Activity? = null

    /**
     * Name and id of the member last chosen in onBlockClick; onReceiveResult uses them for toasts
     * and updateCallHistory uses the id to find rows.
     */
    private var mName: String = ""
    private var mMatriId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.transparentStatusbar(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_call_history_log)
        mViewModel = ViewModelProvider(this).get(CallHistoryViewModel::class.java)
        // The progress bar is shown before the first request and hidden by the history observer.
        mBinding?.callHistoryProgressbar!!.visibility = View.VISIBLE
        mViewModel?.getListApi(mCountInt)
        mActivity = this
        mBlockListener = this
        layoutManager = LinearLayoutManager(this)
        layoutManager!!.orientation = LinearLayoutManager.VERTICAL
        adapter = CallHistroyAdapter(this, mCallHistoryList)
        mBinding!!.rvCallLog.layoutManager = layoutManager
        mBinding!!.rvCallLog.adapter = adapter
        mBinding!!.ivCallHistoryBackIcon.setOnClickListener { finish() }
        mBinding!!.callHistoryEditIcon.setOnClickListener { openBottomSheet() }

        mViewModel?.getDeviceListRequest()

        // The edit icon appears only when more than one device is listed; the received-call label
        // appears then or when any device has SELECTED "1". Each selected device's name is written
        // in turn, so with several selected the last one is shown.
        mViewModel?.deviceList?.observe(this, Observer { getvpDetailsResponse ->
            if (getvpDetailsResponse != null) {
                if (getvpDetailsResponse.RESPONSECODE == 1) {
                    if (getvpDetailsResponse.DEVICEINFOLIST.size > 1) {
                        mBinding?.callHistoryEditIcon?.visibility = View.VISIBLE
                        mBinding?.receivedVideoCallLog?.visibility = View.VISIBLE
                    } else {
                        mBinding?.callHistoryEditIcon?.visibility = View.GONE
                    }
                    val size1 = getvpDetailsResponse.DEVICEINFOLIST.size
                    if (size1 > 0) {
                        var i = 0
                        // Walks indexes 0 to size1 - 1; the size1 > 0 check guarantees index 0
                        // exists.
                        while (true) {
                            if (getvpDetailsResponse.DEVICEINFOLIST[i].SELECTED == "1") {
                                mBinding?.deviceName?.text = " " + getvpDetailsResponse.DEVICEINFOLIST[i].DEVICENAMENAME
                                mBinding?.receivedVideoCallLog?.visibility = View.VISIBLE
                            }
                            if (++i >= size1) break
                        }
                    }
                }
            }
        })
        mViewModel?.getSelectedDevice()?.observe(this, Observer { getvpDetailsResponse ->
            if (getvpDetailsResponse != null) {
                // The current-device label text is removed from the name with a case-sensitive
                // match before display.
                getvpDetailsResponse.replace(getString(R.string.vc_current_device), "", false).let { mBinding?.deviceName?.text = it }
                mBinding?.receivedVideoCallLog?.visibility = View.VISIBLE
            }
        })

        // Only RESPONSECODE 1 is handled. A TOTALREC of 0 hides the list and shows the empty view,
        // using the server message only if it is non-empty.
        mViewModel?.getCallHistory()?.observe(this, Observer { response ->
            response.let {
                if (it.RESPONSECODE == 1) {
                    if (it.TOTALREC == 0) {
                        mBinding!!.callHistoryProgressbar.visibility = View.GONE
                        mBinding!!.callhistroyEmpty.visibility = View.VISIBLE
                        mBinding!!.rvCallLog.visibility = View.GONE
                        it.OUTPUTMESSAGE?.let {
                            if (it.isNotEmpty()) {
                                mBinding!!.emptymsg.text = it
                            }
                        }
                    } else {
                        // After loadMore, the last row is the placeholder; removing it first keeps
                        // it from staying in the middle of the list.
                        if (isLoading) {
                            // Drop the placeholder row added by loadMore()
                            if (mCallHistoryList.size > 0) {
                                mCallHistoryList.removeAt(mCallHistoryList.size - 1)
                            }
                            val scrollPosition = mCallHistoryList.size
                            adapter?.notifyItemRemoved(scrollPosition)
                            adapter?.notifyDataSetChanged()
                        }
                        mTotalCount = it.TOTALREC
                        // Example: 20 rows held, placeholder makes 21, removal returns to 20, and
                        // a 20-row page brings the list to 40.
                        mCallHistoryList.addAll(it.RECORDLIST)
                        mProfilesFetchedInt = mCallHistoryList.size
                        adapter?.notifyDataSetChanged()
                        mBinding!!.callHistoryProgressbar.visibility = View.GONE
                        mBinding!!.callhistroyEmpty.visibility = View.GONE
                        mBinding!!.rvCallLog.visibility = View.VISIBLE
                        // The row listener is set again on every page.
                        adapter?.setOnClickListener(mListener)
                        // Clearing the flag lets the scroll listener request the next page.
                        isLoading = false
                    }
                    mTotalCount = it.TOTALREC
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

        // Paging fires only when not already loading, the end is within visibleThreshold rows, the
        // last fully visible row is the list's last row, and the total exceeds the rows held.
        // Example: 40 held, total 55, last row 39 visible: 40 <= 44, so a page loads; at 55 held
        // it stops.
        mBinding!!.rvCallLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val totalItemCount = layoutManager!!.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == mCallHistoryList.size - 1) {
                        if (mTotalCount!! > mCallHistoryList.size) {
                            loadMore()
                            // Set right after loadMore so further scroll events are ignored during
                            // its delayed request.
                            isLoading = true
                        }
                    }
                }
            }
        })
    }

    /**
     * Row callbacks from the adapter; each position indexes mCallHistoryList directly.
     */
    val mListener = object : AdapterOnclickListener {
        override fun onBlockClick(position: Int) {
            val mresponse = mCallHistoryList[position]
            mName = mresponse.PROFILE.NAME
            mMatriId = mresponse.PROFILE.MATRIID
            // For a member not marked "Y", a confirmation dialog is shown with this activity as
            // result callback. Otherwise the unblock request is sent at once under method id 1262,
            // with the user id and app version joined by "~".
            if (mresponse.PROFILE.BLOCKED != "Y") {
                AppState.getInstance().chat_block = true
                Show_Common_Alert_Dialog.setBlockAlert(this@CallHistoryLogActivity, resources.getString(R.string.block_confirm_txt) + " " + mName + "?", mBlockListener, mresponse.PROFILE.MATRIID)
            } else {
                Handler().post {
                    val bundle = Bundle()
                    bundle.putString("urlConstant", "unblock_profile")
                    bundle.putString("UnBlockMatriId", mresponse.PROFILE.MATRIID)
                    val call = SearchResultFragment.RetroApiCall.unblockfromChat(
                            AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1262, *arrayOf<String>("unblock_profile", mresponse.PROFILE.MATRIID))))
                    ApiClient.getInstance().enqueueRequest(call, mBlockListener, 1262)
                }
            }
        }

        override fun onClick(position: Int) {
            if (Config.getInstance().isNetworkAvailable) {
                // Runs only with network and a non-empty list. A missing CALLSTATUS is stored back
                // into the record as "0"; "0" opens the profile screen, any other value opens the
                // chat window.
                if (mCallHistoryList.size > 0) {
                    if (mCallHistoryList[position].CALLSTATUS.isNullOrEmpty()) {
                        mCallHistoryList[position].CALLSTATUS = "0"
                    }
                    if (mCallHistoryList[position].CALLSTATUS == "0") {
                        val vpdetData = ViewProfileIntentData.ViewProfileIntentOf()
                        vpdetData.MatriId = mCallHistoryList[position].PROFILE.MATRIID
                        vpdetData.Member_Name = mCallHistoryList[position].PROFILE.NAME
                        vpdetData.inbox_photoviewer = "inbox_photoviewer"
                        val actionTag = mCallHistoryList[position].COMACTIONTAG
                        // A null action tag is treated as not containing "Interest".
                        if (actionTag?.contains("Interest") == true) {
                            vpdetData.IntermediateCall = 1
                        }
                        vpdetData.toolbarcheck = "hide"
                        val viewProfile = Intent(mActivity, ViewProfileNewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("parcelVpData", vpdetData)
                        viewProfile.putExtra("vpdetails", bundle)
                        // The profile screen is started under request code 1030.
                        startActivityForResult(viewProfile, 1030)
                    } else {
                        val intent = Intent(applicationContext, SocketChatWindow::class.java)
                        intent.putExtra("MemID", mCallHistoryList[position].PROFILE.MATRIID)
                        intent.putExtra("MemName", mCallHistoryList[position].PROFILE.NAME)
                        // PHOTOPROTECTED "N" sends the thumbnail plain; "Y" or "C" sends it with
                        // blur_value "1"; any other value, or a null thumbnail, sends no photo.
                        if (mCallHistoryList[position].PROFILE.PHOTOPROTECTED.equals("N", ignoreCase = true) && mCallHistoryList[position].PROFILE.THUMBNAME != null) {
                            intent.putExtra("MemPhoto", mCallHistoryList[position].PROFILE.THUMBNAME)
                        }
                        if ((mCallHistoryList[position].PROFILE.PHOTOPROTECTED.equals("Y", ignoreCase = true) || mCallHistoryList[position].PROFILE.PHOTOPROTECTED.equals("C", ignoreCase = true)) && mCallHistoryList[position].PROFILE.THUMBNAME != null) {
                            intent.putExtra("MemPhoto", mCallHistoryList[position].PROFILE.THUMBNAME)
                            intent.putExtra("blur_value", "1")
                        }
                        intent.putExtra("MemAge", mCallHistoryList[position].PROFILE.AGE)
                        // India gives the city alone, USA gives "City, USA", and any other country
                        // sends just the country name as MemCity.
                        if (mCallHistoryList[position].PROFILE.COUNTRY.equals("INDIA", ignoreCase = true)) {
                            intent.putExtra("MemCity", mCallHistoryList[position].PROFILE.CITY)
                        } else if (mCallHistoryList[position].PROFILE.COUNTRY.equals("USA", ignoreCase = true)) {
                            intent.putExtra("MemCity", mCallHistoryList[position].PROFILE.CITY + ", USA")
                        } else {
                            intent.putExtra("MemCity", mCallHistoryList[position].PROFILE.COUNTRY)
                        }
                        intent.putExtra("BLOCKED", mCallHistoryList[position].PROFILE.BLOCKED)
                        intent.putExtra("IGNORED", mCallHistoryList[position].PROFILE.IGNORED)
                        // Appending "" sends these values as String extras.
                        intent.putExtra("LASTLOGIN", mCallHistoryList[position].PROFILE.LASTLOGIN + "")
                        intent.putExtra("MemOnlineStatus", mCallHistoryList[position].PROFILE.ONLINESTATUS + "")
                        startActivity(intent)
                    }
                }
            }
        }

        // Reports the row's member through VpCommonDet.
        override fun onReportClick(position: Int) {
            val mresponse = mCallHistoryList[position]
            VpCommonDet.instanceOf().vpReportAbuse(mActivity, mresponse.PROFILE.MATRIID)
        }
    }

    /**
     * Appends a placeholder record with an empty name, advances the offset by 20 and requests that
     * page after a 1000 ms delay.
     */
    private fun loadMore() {
        // Placeholder row shown while the next page is fetched
        val mresponse = CallHistoryResponse.CallHistoryRecord()
        mresponse.PROFILE?.NAME = ""
        mCallHistoryList.add(mresponse)
        adapter?.notifyItemInserted(mCallHistoryList.size - 1)
        mCountInt += 20
        Handler().postDelayed({
            mViewModel?.getListApi(mCountInt)
        }, 1000)
    }

    /**
     * A null response is ignored. The body is parsed as StatusResponse, and an IOException leaves
     * it null, so nothing changes on screen.
     */
    override fun onReceiveResult(methodId: Int, response: Response<*>?, url: String?) {
        if (response != null) {
            var statusResponse: BaseResponse? = null
            when (methodId) {
                1261 -> {
                    try {
                        statusResponse = ApiClient.getInstance().parseBody(response, StatusResponse::class.java)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // On success the shared SocketChatWindow.BLOCKED flag and the menu are updated
                    // and every row of the member is marked "Y". For RESPONSECODE 2 with ERRCODE 1
                    // only the flag and menu change; rows keep their old value.
                    if (statusResponse != null && statusResponse.RESPONSECODE == 1) {
                        Toast.makeText(mActivity, getString(R.string.is_block_confrm) + " " + getString(R.string.mem) + " " + mName, Toast.LENGTH_SHORT).show()
                        SocketChatWindow.BLOCKED = "Y"
                        invalidateOptionsMenu()
                        updateCallHistory("Y")
                    } else if (statusResponse != null && statusResponse.RESPONSECODE == 2) {
                        if (statusResponse.ERRCODE == 1) {
                            Toast.makeText(mActivity, "You have already blocked  " + getString(R.string.mem) + " " + mName, Toast.LENGTH_SHORT).show()
                            SocketChatWindow.BLOCKED = "Y"
                            invalidateOptionsMenu()
                        }
                    }
                }
                1262 -> {
                    try {
                        statusResponse = ApiClient.getInstance().parseBody(response, StatusResponse::class.java)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    // Unblock success also requires ERRCODE 0; it mirrors the block path with "N".
                    if (statusResponse != null && statusResponse.RESPONSECODE == 1 && statusResponse.ERRCODE == 0) {
                        Toast.makeText(mActivity, getString(R.string.is_unblock_confrm) + " " + getString(R.string.mem) + " " + mName + " " + getString(R.string.is_unblock_confrm_after), Toast.LENGTH_SHORT).show()
                        SocketChatWindow.BLOCKED = "N"
                        invalidateOptionsMenu()
                        updateCallHistory("N")
                    } else if (statusResponse != null && statusResponse.RESPONSECODE == 2) {
                        if (statusResponse.ERRCODE == 1) {
                            Toast.makeText(mActivity, "You have already unblocked  " + getString(R.string.mem) + " " + mName, Toast.LENGTH_SHORT).show()
                            SocketChatWindow.BLOCKED = "N"
                            invalidateOptionsMenu()
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * No action is taken on request errors for either method id.
     */
    override fun onReceiveError(methodId: Int, message: String?) {

    }


    /**
     * Opens the call-log edit sheet, shown under the fragment's own tag.
     */
    private fun openBottomSheet() {
        val callEditBottomSheet = EditReceiveVideoCallLogFragment()
        callEditBottomSheet.show(supportFragmentManager, callEditBottomSheet.tag)

    }

    /**
     * Sets BLOCKED on every row whose MATRIID equals mMatriId, since one member can appear in
     * several call records.
     */
    private fun updateCallHistory(blocked: String) {
        val mSize = mCallHistoryList.size
        if (mSize > 0) {
            for (i in 0 until mSize) {
                if (mCallHistoryList[i].PROFILE.MATRIID == mMatriId) {
                    mCallHistoryList[i].PROFILE.BLOCKED = blocked
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Only when the shared update flag is 1 does the list reset: offset, count and total go to
        // 0, rows are cleared and page 0 is refetched. The flag is then reset so one update
        // triggers one reload.
        if (Constants.VIDEO_CALL_UPDATE_FLAG == 1) {

            mCountInt = 0
            mProfilesFetchedInt = 0
            mTotalCount = 0
            mCallHistoryList.clear()
            adapter?.notifyDataSetChanged()
            mViewModel?.getListApi(0)
            Constants.VIDEO_CALL_UPDATE_FLAG = 0
        }
    }
}
