package com.seldenor.view.mailbox

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import java.util.ArrayList

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {



    private var mContext: Context? = null
    private var mListener: OnFragmentInteractionListener? = null
    private var mAdapter: MailBoxItemAdapter? = null
    private var mChipsAdapter: ChipAdapter? = null
    private var chipEndScroll: Boolean = false
    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private lateinit var mMailBoxViewModel: MailBoxViewModel
    private var mIsLongClickBool: Boolean = false
    private var mReqHit = false
    private var mMailBoxList = ArrayList<MailBoxRecord>()

    interface OnFragmentInteractionListener {
        fun updateNewCount(accCount: Int, dcnCount: Int, pndCount: Int, sntCount: Int)
        fun onMailboxDrawerOpened()
        fun getChips(chips: ArrayList<Chips>)
        fun selectionAvail(pageSlct: Boolean)
        fun retainFilterData(requestType: Int, pndId: ArrayList<Int>, accId: ArrayList<Int>, dclnId: ArrayList<Int>, sntId: ArrayList<Int>, filterId: ArrayList<Int>, IGIValue: String, recommendedValue: String, ignoredSearchValue: String, mute: String, recMailArr: String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
        // The host context must implement OnFragmentInteractionListener, otherwise attaching
        // throws. Callbacks such as selectionAvail rely on this.
        mListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            // Back leaves multi-select mode. It clears every selection, restores the list header
            // and hides the selection bar. It does nothing when the list is empty.
            R.id.mbBackIcon -> {
                if (mMailBoxList.size > 0) {
                    for (i in mMailBoxList.indices) {
                        mMailBoxList[i].setSelected(false)
                    }
                    mIsLongClickBool = false
                    mListener?.selectionAvail(false)
                    mBinding?.mbBottomLay?.mbListHeader?.visibility = View.VISIBLE
                    mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.GONE
                    mAdapter?.notifyDataSetChanged()
                }
            }
            R.id.mbSelectAllTxt -> {
                if (mMailBoxList.size > 0) {
                    var selectCount = 0
                    for (i in mMailBoxList.indices) {
                        // Header rows and records with a non-null trust badge are never selected.
                        // As a result, the count shown can be lower than the list size, for
                        // example 7 selected out of 10 rows when 3 are excluded.
                        if (!mMailBoxList[i].isHeader && mMailBoxList[i].getTRUSTBADGE() == null) {
                            mMailBoxList[i].setSelected(true)
                            selectCount ++
                        }
                    }
                    // The count shows only what this tap selected; rows that were already selected
                    // before are not counted again.
                    mBinding?.mbBottomLay?.mbSelectCountTxt?.text = "$selectCount ${getString(R.string.mb_item_selected)}"

                    mAdapter?.notifyDataSetChanged()
                }
            }
            R.id.mbDeleteTxt -> {
                // Delete and mark-read are sent only when the network is available. Otherwise the
                // tap is silently ignored.
                if (ConstantsNew.isNetworkAvailable()) {
                    // deleteOrMark(true) builds the payload for a delete, and deleteOrMark(false)
                    // builds it for mark-as-read.
                    mMailBoxViewModel.mailBoxDelete(deleteOrMark(true))
                }
            }
            R.id.mbMarkRead -> {
                if (ConstantsNew.isNetworkAvailable()) {
                    mMailBoxViewModel.markAsReadApi(deleteOrMark(false))
                }
            }
        }
    }

    override fun onChipClick(position: Int, dataList: ArrayList<Chips>) {
        // Chip taps are ignored while mReqHit is set, so the filter lists and the chip states stay
        // in step with a single request at a time.
        if (!mReqHit) {
            // The toggle happens first, so the branch below sees the new state: true means the
            // chip was just switched on and its ID is added, false means it was switched off and
            // its ID is removed.
            dataList[position].isSelected = !(dataList[position].isSelected)


            if (dataList[position].isSelected) {

                // Each request type has its own set of filter IDs, and only the IDs listed under
                // the current type are recorded. A chip whose ID is not listed for the current
                // type still toggles and still triggers a reload, but it changes no filter list.
                when (mMailBoxViewModel.mRequestType) {
                    // Pending filters use IDs 26, 27 and 28. Each tap both records the ID and
                    // sends an "InboxTags" analytics event.
                    RequestTypeNew.PENDING_UNIFIED -> {
                        when {
                            dataList[position].ID == 26 -> {
                                mMailBoxViewModel.pendingFilterList.add(26)
                                AnalyticsManager.sendEvent("InboxTags","InboxPending-MMP", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 27 -> {
                                mMailBoxViewModel.pendingFilterList.add(27)
                                AnalyticsManager.sendEvent("InboxTags","InboxPending-Premium", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 28 -> {
                                mMailBoxViewModel.pendingFilterList.add(28)
                                AnalyticsManager.sendEvent("InboxTags","InboxPending-Mutual", "Clicked")
                            }
                        }
                    }
                    // Accepted filters use IDs 18 and 19.
                    RequestTypeNew.ACCEPTED_UNIFIED -> {
                        when {
                            dataList[position].ID == 18 -> {
                                mMailBoxViewModel.acceptedFilterList.add(18)
                                AnalyticsManager.sendEvent("InboxTags","InboxAccepted-Accepted By Me", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 19 -> {
                                mMailBoxViewModel.acceptedFilterList.add(19)
                                AnalyticsManager.sendEvent("InboxTags","InboxAccepted-Accepted By Others", "Clicked")
                            }
                        }

                    }
                    // Declined filters use IDs 21 and 22.
                    RequestTypeNew.DECLINED_UNIFIED -> {
                        when {
                            dataList[position].ID == 21 -> {
                                mMailBoxViewModel.declinedFilterList.add(21)
                                AnalyticsManager.sendEvent("InboxTags","InboxDeclined-Declined By Me", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 22 -> {
                                mMailBoxViewModel.declinedFilterList.add(22)
                                AnalyticsManager.sendEvent("InboxTags","InboxDeclined-Declined By Others", "Clicked")
                            }
                        }

                    }
                    // Sent filters use IDs 23, 24 and 30, stored in sentAllList rather than a list
                    // named like the others.
                    RequestTypeNew.SENT_UNIFIED -> {
                        when {
                            dataList[position].ID == 23 -> {
                                mMailBoxViewModel.sentAllList.add(23)
                                AnalyticsManager.sendEvent("InboxTags","InboxSent-Seen By", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 24 -> {
                                mMailBoxViewModel.sentAllList.add(24)
                                AnalyticsManager.sendEvent("InboxTags","InboxSent-Not Seen By", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 30 -> {
                                mMailBoxViewModel.sentAllList.add(30)
                                AnalyticsManager.sendEvent("InboxTags","InboxSent-Awaiting", "Clicked")
                            }
                        }

                    }
                }

            } else {
                // The removal branches mirror the add branches above and send no analytics event.
                when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.PENDING_UNIFIED -> {
                        when {
                            dataList[position].ID == 26 -> mMailBoxViewModel.pendingFilterList.remove(26)
                        }
                        when {
                            dataList[position].ID == 27 -> mMailBoxViewModel.pendingFilterList.remove(27)

                        }
                        when {
                            dataList[position].ID == 28 -> mMailBoxViewModel.pendingFilterList.remove(28)
                        }
                    }
                    RequestTypeNew.ACCEPTED_UNIFIED -> {
                        when {
                            dataList[position].ID == 18 -> mMailBoxViewModel.acceptedFilterList.remove(18)
                        }
                        when {
                            dataList[position].ID == 19 -> mMailBoxViewModel.acceptedFilterList.remove(19)

                        }

                    }
                    RequestTypeNew.DECLINED_UNIFIED -> {
                        when {
                            dataList[position].ID == 21 -> mMailBoxViewModel.declinedFilterList.remove(21)
                        }
                        when {
                            dataList[position].ID == 22 -> mMailBoxViewModel.declinedFilterList.remove(22)

                        }

                    }
                    RequestTypeNew.SENT_UNIFIED -> {
                        when {
                            dataList[position].ID == 23 -> mMailBoxViewModel.sentAllList.remove(23)
                        }
                        when {
                            dataList[position].ID == 24 -> mMailBoxViewModel.sentAllList.remove(24)

                        }
                        when {
                            dataList[position].ID == 30 -> mMailBoxViewModel.sentAllList.remove(30)

                        }

                    }
                }
            }

            // Tapping the last chip, for example position 4 when there are 5 chips, sets
            // chipEndScroll.
            if (position == dataList.size - 1) {
                chipEndScroll = true
            }
            // State is reset before the list is hidden and the progress bar is shown, and the
            // reload then runs with the updated filter lists.
            resetValues()
            mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE
            mBinding?.mbProgressBar?.visibility = View.VISIBLE
            apiCall()
            // The chip adapter is refreshed last, so the toggled chip redraws with its new
            // selection state.
            mChipsAdapter?.notifyDataSetChanged()

        }

    }

}
