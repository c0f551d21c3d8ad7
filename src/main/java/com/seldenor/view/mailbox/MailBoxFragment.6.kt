package com.seldenor.view.mailbox

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.EachProfile
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import java.util.ArrayList

import app.payment.SearchFilterState

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener,
    ChipAdapter.OnItemClickListener,
    MailBoxTabFragment.ResetSelection {
    private var mProfilesFetchedInt: Int = 0
    private var mListener: OnFragmentInteractionListener? = null
    private var mIsLongClickBool: Boolean = false
    private var mMailBoxList: ArrayList<MailBoxRecord> = ArrayList()
    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private var mContext: Context? = null
    private var mAdapter: MailBoxItemAdapter? = null

    private lateinit var mMailBoxViewModel: MailBoxViewModel


    private var mTotalRecordCount : Int = 0
    private var chipEndScroll = false

    private fun noDisplayViews(erroMsgStr: String){

        mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = View.VISIBLE
        mBinding?.mbProgressBar?.visibility = View.GONE
        mBinding?.mbBottomLay?.root?.visibility = View.VISIBLE
        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbTryAgainBtn?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbErrorTxt?.text = Constants.fromAppHtml(erroMsgStr)

    }

    @SuppressLint("SetTextI18n")
    private fun performSelection(position : Int){
        var selectItem = 0
        // Selection is toggled first, then counted over the whole list, leaving out headers and
        // trust-badge rows.
        mMailBoxList[position].isSelected = !mMailBoxList[position].isSelected
        for (item in mMailBoxList) {
            if (!item.isHeader && item.TRUSTBADGE == null && item.isSelected) {
                ++selectItem
            }
        }
        // When the last selection is removed, long-click mode ends and the list header returns in
        // place of the selection bar.
        if (selectItem == 0) {
            mIsLongClickBool = false
            mBinding?.mbBottomLay?.mbListHeader?.visibility = View.VISIBLE
            mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.GONE
        }
        mBinding?.mbBottomLay?.mbSelectCountTxt?.text = "$selectItem "+ getString(R.string.mb_item_selected)
        mAdapter?.notifyItemChanged(position)
        mListener?.selectionAvail(mIsLongClickBool)
    }



    private fun setChipAdapter(chipList : ArrayList<Chips>){

        if (view != null){
            val mChipAdapter = ChipAdapter(chipList,this@MailBoxFragment)
            val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding?.mbBottomLay?.mbChipRecyclerview?.layoutManager = manager
            mBinding?.mbBottomLay?.mbChipRecyclerview?.adapter = mChipAdapter

            val trackType = arguments?.getInt("messagetype", 0)

            // The null check binds only to the 82 test; a null trackType falls through the other
            // comparisons as false.
            if (trackType != null && (trackType == 82) ||
                trackType == 1000 ||
                    trackType == 81) {
                // item ends one past the first chip with CHIP_SHOW "Y" (case-insensitive), e.g.
                // "Y" at index 2 gives 3; with no "Y" it equals chipList.size.
                var item = 0
                for (chips in chipList) {
                    if (chips.CHIP_SHOW.equals("Y", false)) {
                        item++; break
                    }
                    item++
                }
                mBinding?.mbBottomLay?.mbChipRecyclerview?.scrollToPosition(item)
            }

            // chipEndScroll is used for a single adapter build and then reset, so only the build
            // right after a qualifying filter scrolls right.
            if (chipEndScroll){
                // The scroll is posted so it runs after layout, when the scroll view knows its
                // content width.
                mBinding?.mbBottomLay?.root?.post{
                    mBinding?.mbBottomLay?.mbChipHorizontalLay?.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                }
                chipEndScroll = false
            }
            else{
                mBinding?.mbBottomLay?.root?.post{
                    mBinding?.mbBottomLay?.mbChipHorizontalLay?.fullScroll(HorizontalScrollView.FOCUS_LEFT)
                }
            }
        }
    }

    private fun showAlertDialog(position: Int, message: String) {
        val alertDialog = AlertDialog.Builder(requireActivity(),R.style.MyAlertDialogStyle)
        alertDialog.setTitle(resources.getString(R.string.app_name))
        alertDialog.setMessage(message)
        alertDialog.setNegativeButton(R.string.no) { _: DialogInterface?, _: Int ->

        }
        // The counters and the list are updated before the delete request, so the row disappears
        // even when the network is down and no request is sent.
        alertDialog.setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
            var name: EachProfile?


            name = mMailBoxList[position].PROFILE
            val matriId = name?.MATRIID
            mTotalRecordCount--
            mProfilesFetchedInt--
            if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                // The matri id is looked up while the row is still in mMailBoxList; after removeAt
                // the position would point at another row.
                AppState.getInstance().unified_matriId_list.remove(mMailBoxViewModel.getMatIDPosition(position, mMailBoxList))
            }

            mMailBoxList.removeAt(position)
            mAdapter?.setTotalCount(mTotalRecordCount)
            mAdapter?.notifyDataSetChanged()
            // An emptied list switches to the no-messages view instead of showing an empty
            // recycler.
            if (mMailBoxList.size == 0) {
                val msg = getString(R.string.unified_no_msg_err)
                noDisplayViews(msg)


            }

            if (ConstantsNew.isNetworkAvailable()) {
                // A row without PROFILE or MATRIID throws here, after it has already been removed
                // locally.
                mMailBoxViewModel.mailBoxDelete(matriId!!)
            }

        }
        alertDialog.show()

    }

    fun applyfilterSelected()
    {

        // Filter keys in this list are left out of the view model's filter string
        val mFilterList = java.util.ArrayList<Int>()
        val PROFILE_DETAIL = 21
        mFilterList.add(PROFILE_DETAIL)
        val PROFILE_VIEW_SECRET = 22
        mFilterList.add(PROFILE_VIEW_SECRET)
        val MESSAGE = 18
        mFilterList.add(MESSAGE)
        val GENERAL = 19
        mFilterList.add(GENERAL)
        val SEARCH_EXCLUDE = 23
        mFilterList.add(SEARCH_EXCLUDE)
        val TICKET = 24
        mFilterList.add(TICKET)
        val ASSIST_SERVICE = 26
        mFilterList.add(ASSIST_SERVICE)
        val VERIFICATION = 27
        mFilterList.add(VERIFICATION)
        val TRUSTBADGE = 28
        mFilterList.add(TRUSTBADGE)

        AppState.getInstance().UnifiedFilterCall = 0

        val mFilterState = SearchFilterState.selectedFilterList

        val data_chk = java.util.ArrayList<Int>()

        if(mFilterState != null && mFilterState.size >0){

            // Both the key-0-to-1 remap and the exclusion check act on each_chk.key itself, but
            // data_chk records the key before the remap, so tracking and chip scrolling see 0
            // where the view model gets 1.
            mFilterState.forEachIndexed { i, each_chk ->
                    data_chk.add(each_chk.key)
                if (each_chk.key == 0) {
                    each_chk.key = 1
                }

                if (!mFilterList.contains( each_chk.key )) {

                    mMailBoxViewModel.mFilterList = mMailBoxViewModel.mFilterList + each_chk.key
                    // The "~" separator is added only when the item is not the last, so an
                    // excluded last key leaves a trailing "~" after the previous key.
                    if (i < mFilterState.size - 1) {
                        mMailBoxViewModel.mFilterList = mMailBoxViewModel.mFilterList + "~"
                    }
                }
            }
        }

        gaTrackUnified(data_chk)


        resetValues()

        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE

        mBinding?.mbProgressBar?.visibility = View.VISIBLE

        apiCall()

        // The filter string is cleared right after apiCall(), so it must be built and consumed in
        // this order; a later call starts from an empty string.
        mMailBoxViewModel.mFilterList = ""

        // Choosing a chip from this group makes the next setChipAdapter scroll the chip strip to
        // its right end instead of the left.
        if (data_chk != null && (data_chk.contains(TICKET) ||
                    data_chk.contains(TRUSTBADGE) || data_chk.contains(GENERAL) || data_chk.contains(
                PROFILE_VIEW_SECRET
            ))
        ) {
            chipEndScroll = true
        }

        mMailBoxViewModel.filterTrackGA()


        try {

            if (arguments != null) {
                val trackType = arguments?.getInt("messagetype", 0)

                // The notification arguments are removed once a filter is applied, so the chip
                // strip is not jumped to the notification's chip again on later rebuilds.
                if (trackType == 81 || trackType == 82 || trackType == 1000) {

                    arguments?.remove("messagetype")
                    arguments?.remove("notificationType")
                }
            }
        } catch (e: Exception) {
        }

    }


    override fun assistSerVice() {

        mMailBoxViewModel.assistSerViceApiCall()

    }

    override fun clearSelection() {

        // Clearing goes through the back icon's click action so it follows the same path as a user
        // tap on that icon.
        mBinding?.mbBottomLay?.clickAction?.onClick(mBinding?.mbBottomLay!!.mbBackIcon)

    }

    override  fun identityBannerReadTrack(position:Int) {

        // COMSTATUS 1 sends a read-tracking call in place of opening the trust badge screen.
        if (mMailBoxList[position].COMSTATUS == 1) {
            showDialog()
            mMailBoxViewModel.identityBannerReadTrackApi()
        }
        else{

            var intent = Intent(context, TrustBadgeTabsActivity::class.java)
            intent.putExtra("FromPage", "Intermediate")
            // The mailbox is flagged for refresh because the trust badge screen can change what it
            // shows.
            Constants.MAILBOX_REFRESH_FLAG = true
            startActivity(intent)

        }



    }


    interface OnFragmentInteractionListener {

        fun getChips(chips: ArrayList<Chips>)
        fun onMailboxDrawerOpened()
        fun retainFilterData(iFilterMode : Int, incomeList : ArrayList<Int>, caste : ArrayList<Int>, profileList : ArrayList<Int>, lastLoginList : ArrayList<Int>, dateRangeList : ArrayList<Int>, incomeTxt: String, casteTxt: String, profileTxt: String, lastLoginTxt: String, dateRangeTxt:String)

        fun selectionAvail(IsLongClickBool : Boolean)

        fun updateNewCount( newCount: Int,  tmpTotalCount: Int, last30Cnt: Int, pendingCnt: Int)

    }

    companion object
}
