package com.seldenor.view.mailbox

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.R
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.EachProfile
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import java.util.ArrayList

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener,
    ChipAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {

    companion object

    private var mChipsAdapter: ChipAdapter? = null
    private var mPreviousTotalInt: Int = 0
    private lateinit var mMailBoxViewModel: MailBoxViewModel
    private var mMailBoxList = ArrayList<MailBoxRecord>()
    private var mDialog: Dialog? = null
    private var mTotalRecordCount: Int = 0
    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private var chipEndScroll = false
    private var mProfilesFetchedInt: Int = 0
    private var layoutManager: LinearLayoutManager? = null
    private var mItemClickedPos: Int = 0

    fun setChipAdapter(list: ArrayList<Chips>) {

        // Mark the chips whose filter is active for the current mailbox tab
        if (list.isNotEmpty()) {
            for (i in 0 until list.size) {
                if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                    // Chip selection depends on the filter ids kept for each tab: 26, 27 and 28
                    // for pending; 18 and 19 for accepted; 21 and 22 for declined. The label match
                    // is a substring check against localized strings, so a change in translations
                    // can change which chips show as selected.
                    list[i].isSelected = mMailBoxViewModel.pendingFilterList.contains(26) && list[i].LABEL.contains(getString(R.string.filter_profiletype_match_pref)) || mMailBoxViewModel.pendingFilterList.contains(27) && list[i].LABEL.contains(getString(R.string.filter_profiletype_premium)) || mMailBoxViewModel.pendingFilterList.contains(28) && list[i].LABEL.contains(getString(R.string.mutal))
                } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.ACCEPTED_UNIFIED) {
                    list[i].isSelected = mMailBoxViewModel.acceptedFilterList.contains(18) && list[i].LABEL.contains(getString(R.string.filter_accept_by_me)) || mMailBoxViewModel.acceptedFilterList.contains(19) && list[i].LABEL.contains(getString(R.string.filter_accept_by_others))
                } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.DECLINED_UNIFIED) {
                    list[i].isSelected = mMailBoxViewModel.declinedFilterList.contains(21) && list[i].LABEL.contains(getString(R.string.filter_declined_by_me)) || mMailBoxViewModel.declinedFilterList.contains(22) && list[i].LABEL.contains(getString(R.string.filter_declined_by_others))
                } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.SENT_UNIFIED) {
                    // The sent tab matches chips by ID, not by label, so its chips stay correct
                    // whatever the display text is.
                    list[i].isSelected = mMailBoxViewModel.sentAllList.contains(23) && list[i].ID == 23 || mMailBoxViewModel.sentAllList.contains(24) && list[i].ID == 24 || mMailBoxViewModel.sentAllList.contains(30) && list[i].ID == 30
                }
            }
        }
        // The adapter is created only once and keeps the first list it is given. Later calls only
        // refresh it, so the caller has to update that same list object for changes to show.
        if (mChipsAdapter == null) {
            mChipsAdapter = ChipAdapter(activity, list, this, mMailBoxViewModel, mMailBoxViewModel.mRequestType)
            val gridLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mBinding?.mbBottomLay?.mbChipRecyclerView?.layoutManager = gridLayoutManager
            mBinding?.mbBottomLay?.mbChipRecyclerView?.adapter = mChipsAdapter
        } else {
            mChipsAdapter?.notifyDataSetChanged()
        }

        // chipEndScroll is a one-shot flag that scrolls the chip row to the right end. Posting the
        // scroll lets it run after the updated chips are laid out.
        if (chipEndScroll) {
            chipEndScroll = false
            mBinding?.mbBottomLay?.mbChipHorizontalLay?.post { mBinding?.mbBottomLay?.mbChipHorizontalLay?.fullScroll(View.FOCUS_RIGHT) }
        } else {
            mBinding?.mbBottomLay?.mbChipHorizontalLay?.post { mBinding?.mbBottomLay?.mbChipHorizontalLay?.fullScroll(View.FOCUS_LEFT) }
        }
    }

    /*
     * Loading dialog
     * */
    fun showDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(R.layout.load_more_footer)
        mDialog = builder.create()

        // The dialog is created but not shown yet. findViewById on an AlertDialog can return null
        // before show(), and in that case the text is left unchanged.
        val loadMoreTab: TextView? = mDialog?.findViewById(R.id.load_more_tab_view)
        loadMoreTab?.visibility = View.VISIBLE
        loadMoreTab?.text = getString(R.string.load_pls_w)

        mDialog?.show()
    }

    /* UnBlock profile */
    override fun unBlockProfile(position: Int) {
        // The position is stored so the unblock result can be tied back to this row. The position
        // must be a valid index into mMailBoxList, or an exception is thrown.
        mItemClickedPos = position
        val eachProfile: EachProfile? = mMailBoxList[position].PROFILE
        mMailBoxViewModel.unblockProfileApi(eachProfile?.MATRIID)
    }

    interface OnFragmentInteractionListener {
        fun onMailboxDrawerOpened()
        fun updateNewCount(pendingCount: Int, acceptedCount: Int, declinedCount: Int, sentCount: Int)
        fun selectionAvail(idAvailable: Boolean)
        fun retainFilterData(
            actionType: Int,
            filterId: ArrayList<Int>,
            uncheckId: ArrayList<Int>,
            pendingFilter: ArrayList<Int>,
            acceptedFilter: ArrayList<Int>,
            declinedFilter: ArrayList<Int>,
            pendingChipStr: String,
            acceptedChipStr: String,
            declinedChipStr: String,
            sentChipStr: String,
            profileTypeStr: String
        )

        fun getChips(listChips: ArrayList<Chips>)
    }

    /*
    * Continuous Scrolling code
    **/
    inner class ContinuousScroll : RecyclerView.OnScrollListener() {

        private val visibleThreshold = 4

        private var loading = true

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                try {
                    if (mTotalRecordCount > mMailBoxViewModel.mStartLimit) {
                        if (loading) {
                            if (loading) {
                                loading = false
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            try {
                // layoutManager must be set before the list scrolls. If it is null, the !! throws,
                // the catch below logs it, and no page is requested.
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()

                // Paging is only considered once the last visible row is within 3 rows of the
                // profiles fetched so far. For example, with 20 fetched, rows from index 17 onward
                // pass this check.
                if (layoutManager!!.findLastVisibleItemPosition() + 3 >= mProfilesFetchedInt) {
                    // The item count went up since the last check, so the previous page has
                    // arrived. The new total is stored as the baseline for the next page.
                    if (loading && totalItemCount > mPreviousTotalInt) {
                        loading = false
                        mPreviousTotalInt = totalItemCount
                    }

                    // Load the next page only when more records exist than are in the list and the
                    // last visible row is within visibleThreshold (4) rows of the end. For
                    // example, 40 items with 8 visible and the first visible at 28 gives 40 - 8 =
                    // 32 <= 28 + 4.
                    if (mTotalRecordCount > totalItemCount && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        // mIsLoadingBoolean acts as the guard that allows only one request at a
                        // time. It is cleared here and is not set back in this class, so the reply
                        // handling has to set it again before another page can load.
                        if (mTotalRecordCount > mMailBoxViewModel.mStartLimit && mMailBoxViewModel.mIsLoadingBoolean) {
                            // A start limit of 0 means the first page has not been set up yet, so
                            // the scroll listener never starts that request itself.
                            if (mMailBoxViewModel.mStartLimit != 0) {
                                apiCall()
                                loading = true
                                mMailBoxViewModel.mIsLoadingBoolean = false
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
