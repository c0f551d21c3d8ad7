package com.seldenor.view.mailbox

import android.annotation.SuppressLint
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.viewmodel.mailbox.MailBoxViewModel

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener,
    MailBoxTabFragment.ResetSelection {

    private lateinit var mMailBoxViewModel: MailBoxViewModel
    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private var mMailBoxList = ArrayList<MailBoxRecord>()
    private var mAdapter: MailBoxItemAdapter? = null
    private var mTotalRecordCount: Int = 0
    private var mProfilesFetchedInt: Int = 0
    private var mListener: OnFragmentInteractionListener? = null
    private var mIsLongClickBool: Boolean = false

    // region Logic
    private fun changePrimeTabColor() {
        if (mMailBoxViewModel.primeTab == 1) {
            mBinding?.mbBottomLay?.cnslMailboxParent?.setBackgroundColor(ContextCompat.getColor(BmAppstate.getInstance().context,R.color.prime_mailbox_top_color))
        } else {
            mBinding?.mbBottomLay?.cnslMailboxParent?.setBackgroundColor(ContextCompat.getColor(BmAppstate.getInstance().context,R.color.mailbox_top_color))
        }
    }

    // Decides thumb URL + status string for the pop-up based on
    // PROFILE.PHOTOAVAILABLE / PROFILE.PHOTOPROTECTED / PROFILE.THUMBNAME.
    private fun confirmEIPopUpPhotoUrl(mMailbox: MailBoxRecord): Pair<String, String> {
        // A thumbnail URL is used directly only when a photo exists, a thumb name is present and
        // PHOTOPROTECTED is "N". In every other case the URL starts out empty.
        var photoUrl = when {
            mMailbox.PROFILE?.PHOTOAVAILABLE == "Y" && mMailbox.PROFILE?.THUMBNAME != null -> {
                when {
                    mMailbox.PROFILE?.PHOTOPROTECTED.equals("N", ignoreCase = true) -> mMailbox.PROFILE?.THUMBNAME!!
                    mMailbox.PROFILE?.PHOTOAVAILABLE == "N" -> ""
                    else -> ""
                }
            }
            mMailbox.PROFILE?.PHOTOAVAILABLE == "N" -> ""
            else -> ""
        }
        // A status of "1" marks a protected photo, PHOTOPROTECTED "Y" or "C" ignoring case, and in
        // that case the thumb name is still returned as the URL. Otherwise the status is "0".
        val statusFlg = when {
            mMailbox.PROFILE?.PHOTOAVAILABLE == "Y" && mMailbox.PROFILE?.THUMBNAME != null -> {
                when {
                    mMailbox.PROFILE?.PHOTOPROTECTED.equals("Y", ignoreCase = true) ||
                            mMailbox.PROFILE?.PHOTOPROTECTED.equals("C", ignoreCase = true) -> {
                        photoUrl = mMailbox.PROFILE?.THUMBNAME!!
                        "1"
                    }
                    else -> "0"
                }
            }
            else -> "0"
        }
        return Pair(photoUrl, statusFlg)
    }

    private fun deleteOrMark(isDelete: Boolean): String {
        val matri_delete = StringBuilder("")
        if (mMailBoxList.size > 0) {
            val arrayList = ArrayList<Int>()
            mMailBoxList.forEachIndexed { index, value ->
                println("the element at $index is $value")
                if (value.isSelected) {
                    matri_delete.append(value.PROFILE?.MATRIID).append('~')
                    arrayList.add(index)
                }
            }
            if (arrayList.size > 1)
                arrayList.sort()

            // Selected indices are collected in ascending order, and reversing them makes removal
            // go from the highest index down. Each removeAt then leaves the positions still to be
            // removed unchanged. For example, with [1, 4] selected, removing 4 first keeps index 1
            // pointing at the same record.
            arrayList.reverse()
            if (isDelete) {
                for (s in arrayList) {
                    if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                        val pendingObj = AppState.getInstance().unified_matriId_list
                        // For pending lists the matching entry in the shared unified_matriId_list
                        // is removed first, while index s still refers to the record in
                        // mMailBoxList that getMatIDPosition looks up.
                        pendingObj.removeAt(mMailBoxViewModel.getMatIDPosition(s, mMailBoxList))
                    }
                    mMailBoxList.removeAt(s)
                    // The total count and fetched count go down by one for each removed row so
                    // that they stay in step with the shortened list passed to the adapter.
                    mTotalRecordCount -= 1
                    mProfilesFetchedInt -= 1
                }
            }
            if (mMailBoxList.size == 0) {
                noDisplayViews(getString(R.string.unified_no_msg_err))
            }

            for (value in mMailBoxList) {
                value.isSelected = false
                if (!isDelete) {
                    // When only marking, every remaining record gets COMSTATUS 0, not just the
                    // selected ones, because the selection flags are cleared in this same loop.
                    value.COMSTATUS = 0
                }
            }
            mAdapter?.setTotalCount(mTotalRecordCount)
            mAdapter?.notifyDataSetChanged()
            // Leaving selection mode restores the list header and hides the selection bar, and the
            // listener is told that no selection is active.
            mIsLongClickBool = false
            mListener?.selectionAvail(mIsLongClickBool)
            mBinding?.mbBottomLay?.mbListHeader?.visibility = VISIBLE
            mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = GONE
            // Every selected MATRIID is followed by '~', so the last character is dropped to leave
            // a plain separator list. For example, "A~B~" becomes "A~B". If no record was selected
            // the builder is empty, and substring(0, -1) throws.
            return matri_delete.toString().substring(0, matri_delete.length - 1)
        }
        // An empty list returns an empty string, so there is no trailing separator to trim.
        return matri_delete.toString()
    }

    private fun displayViews() {
        mBinding?.mbProgressBar?.visibility = GONE
        mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = GONE
        mBinding?.mbBottomLay?.mbListHeader?.visibility = VISIBLE

        mBinding?.mbBottomLay?.root?.visibility = VISIBLE
        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = VISIBLE
        mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = GONE
    }

    /**
     * Saves the current filter string and the chosen ids into the view-model fields of whichever
     * unified tab is active. Any other request type leaves them unchanged.
     */
    private fun gaTrackUnified(id: ArrayList<Int>) {
        when (mMailBoxViewModel.mRequestType) {
            RequestTypeNew.PENDING_UNIFIED -> {
                mMailBoxViewModel.mPendingFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.pendingFilterList = id
            }
            RequestTypeNew.ACCEPTED_UNIFIED -> {
                mMailBoxViewModel.mAcceptedFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.acceptedFilterList = id
            }
            RequestTypeNew.DECLINED_UNIFIED -> {
                mMailBoxViewModel.mDeclinedFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.declinedFilterList = id
            }
            RequestTypeNew.SENT_UNIFIED -> {
                mMailBoxViewModel.mSentFilterStr = mMailBoxViewModel.mFilterList
                // On the sent tab, the value 30 is carried over into the new id list whenever the
                // previous list held it, so a new filter selection does not drop it.
                if (mMailBoxViewModel.sentAllList.contains(30)) {
                    id.add(30)
                }
                mMailBoxViewModel.sentAllList = id
            }
            RequestTypeNew.FILTERED_UNIFIED -> {
                mMailBoxViewModel.mFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.filteredList = id
            }
            else -> {
            }
        }
    }
    // endregion

    interface OnFragmentInteractionListener {
        fun selectionAvail(itemSelectBool: Boolean)
        fun updateNewCount(mExpListApp: Int, mExpListInt: Int, mDevAppInt: Int, mDevDeclInt: Int)
        fun retainFilterData(
            tagType: Int,
            mFilterList: java.util.ArrayList<Int>,
            mAcceptedFilterList: java.util.ArrayList<Int>,
            mDeclinedFilterList: java.util.ArrayList<Int>,
            mSentFilterList: java.util.ArrayList<Int>,
            mFilteredList: java.util.ArrayList<Int>,
            mPendingFilterStr: String,
            mAcceptedFilterStr: String,
            mDeclinedFilterStr: String,
            mSentFilterStr: String,
            mFilterStr: String
        )

        fun onMailboxDrawerOpened()
        fun getChips(showChips: ArrayList<Chips>)
    }

    @SuppressLint("SetTextI18n")
    private fun handleLiveData() {
        // Observers are bound to viewLifecycleOwner so they are removed when the view is destroyed
        // and are not added twice when the view is recreated.
        mMailBoxViewModel.mailBoxList.observe(viewLifecycleOwner) { parser -> handleMailBoxList(this, parser) }
        mMailBoxViewModel.mInboxAcceptData.observe(viewLifecycleOwner) { parser -> handleInboxAccept(this, parser) }
        mMailBoxViewModel.mGrantPhotoAcceptData.observe(viewLifecycleOwner) { response -> handleGrantPhotoAccept(this, response) }
        mMailBoxViewModel.mMailBoxDelete.observe(viewLifecycleOwner) { result -> handleMailBoxDelete(this, result) }
        mMailBoxViewModel.mIdentityReadStatus.observe(viewLifecycleOwner) { status -> handleIdentityReadStatus(this, status) }
        mMailBoxViewModel.mUnBlockProfileData.observe(viewLifecycleOwner) { result -> handleUnBlockProfile(this, result) }
        mMailBoxViewModel.mMarkAsReadData.observe(viewLifecycleOwner) { result -> handleMarkAsRead(this, result) }
        mMailBoxViewModel.error.observe(viewLifecycleOwner) { errorCode -> handleError(this, errorCode) }
    }

}
