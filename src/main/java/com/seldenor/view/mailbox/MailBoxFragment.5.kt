package com.seldenor.view.mailbox

import android.view.View
import androidx.fragment.app.Fragment
import app.payment.SearchFilterState
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew.Companion.UNIFIEDCOMMONFILTERLIST
import com.seldenor.common.ConstantsNew.Companion.unifiedcustomfilter
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.viewmodel.mailbox.MailBoxViewModel

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {

    private lateinit var mCheckTick: ArrayList<Int>
    private var EIEXPFLAG = 0
    private var eiFilterLabel: String? = null

    private lateinit var mMailBoxViewModel: MailBoxViewModel

    private val exe_track = ExceptionTrack.getInstance()
    private var mBinding: UiFragMailboxRefreshLayBinding? = null

    //* initializing the filter list based on request type & preference
    //* based on request type preference is prepared & passed to
    //* incomeFilters
    private fun loadFilterList() {
        try {
            // Starts empty so that a request type matching none of the branches below still has a
            // valid tick list.
            mCheckTick = ArrayList()
            // The shared map is cleared first so keys from an earlier request type do not carry
            // over into this one. Otherwise, for example, keys 18 and 19 from the accepted list
            // would still show after switching to declined.
            UNIFIEDCOMMONFILTERLIST.clear()

            val mRequestType = mMailBoxViewModel.mRequestType
            if (mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                // mCheckTick refers to the view model's own list rather than a copy, so the "All"
                // tick added further down also changes that stored list.
                mCheckTick = mMailBoxViewModel.pendingFilterList
                unifiedcustomfilter = 2
                //pending conversation filter cases
                UNIFIEDCOMMONFILTERLIST[505050] = resources.getString(R.string.filter_readstatus)

                UNIFIEDCOMMONFILTERLIST[23] =resources.getString(R.string.filter_read)
                UNIFIEDCOMMONFILTERLIST[24] =resources.getString(R.string.filter_unread)

                UNIFIEDCOMMONFILTERLIST[505053] = resources.getString(R.string.filter_profiletype)

                UNIFIEDCOMMONFILTERLIST[26] = resources.getString(R.string.filter_profiletype_match_pref)
                UNIFIEDCOMMONFILTERLIST[27] =resources.getString(R.string.filter_profiletype_premium)
                UNIFIEDCOMMONFILTERLIST[28] = resources.getString(R.string.filter_profiletype_mutual_match)

                UNIFIEDCOMMONFILTERLIST[505051] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.ACCEPTED_UNIFIED) {
                mCheckTick = mMailBoxViewModel.acceptedFilterList
                unifiedcustomfilter = 1
                UNIFIEDCOMMONFILTERLIST[505050] =resources.getString(R.string.filter_accept_by)

                UNIFIEDCOMMONFILTERLIST[18] = resources.getString(R.string.filter_accept_by_me)
                UNIFIEDCOMMONFILTERLIST[19] = resources.getString(R.string.filter_accept_by_others)


                UNIFIEDCOMMONFILTERLIST[505051] =resources.getString(R.string.filter_readstatus)

                UNIFIEDCOMMONFILTERLIST[23] = resources.getString(R.string.filter_read)
                UNIFIEDCOMMONFILTERLIST[24] =resources.getString(R.string.filter_unread)

                UNIFIEDCOMMONFILTERLIST[505052] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.DECLINED_UNIFIED) {
                mCheckTick = mMailBoxViewModel.declinedFilterList
                unifiedcustomfilter = 1

                UNIFIEDCOMMONFILTERLIST[505050] = resources.getString(R.string.filter_declined_by)

                UNIFIEDCOMMONFILTERLIST[21] = resources.getString(R.string.filter_declined_by_me)
                UNIFIEDCOMMONFILTERLIST[22] =resources.getString(R.string.filter_declined_by_others)


                UNIFIEDCOMMONFILTERLIST[505051] = resources.getString(R.string.filter_readstatus)

                UNIFIEDCOMMONFILTERLIST[23] = resources.getString(R.string.filter_read)
                UNIFIEDCOMMONFILTERLIST[24] = resources.getString(R.string.filter_unread)

                UNIFIEDCOMMONFILTERLIST[505052] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.SENT_UNIFIED) {
                unifiedcustomfilter = 2
                mCheckTick = mMailBoxViewModel.sentAllList
                UNIFIEDCOMMONFILTERLIST[505051] = resources.getString(R.string.filter_seenstatus)
                // The label names the opposite gender: "M" gives "Her", and any other value gives
                // "Him".
                val SeenByValue = if (AppState.getInstance().memberGender.equals("M")) {
                    "Her"
                } else {
                    "Him"
                }
                // In the sent view, keys 23 and 24 carry seen or not-seen labels instead of read
                // or unread. The same keys mean different things depending on the request type.
                UNIFIEDCOMMONFILTERLIST[23] = Constants.fromAppHtml(
                        String.format(resources.getString(R.string.filter_seen_by), SeenByValue)
                ).toString()
                UNIFIEDCOMMONFILTERLIST[24] = Constants.fromAppHtml(
                        String.format(resources.getString(R.string.filter_seen_not_seen), SeenByValue)
                ).toString()
                UNIFIEDCOMMONFILTERLIST[505052] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.FILTERED_UNIFIED) {
                unifiedcustomfilter = 2
                mCheckTick = mMailBoxViewModel.filteredList
            }
            // Keys 0, 2, 3, 8, 11, 12 and 13 are added for every request type, including the
            // filtered one, which gets only these.
            UNIFIEDCOMMONFILTERLIST[0] = resources.getString(R.string.filter_all)

            // Key 3 is always present. With EIEXPFLAG set to 1, a non-empty eiFilterLabel replaces
            // its default label.
            if (EIEXPFLAG == 1) {
                if (!eiFilterLabel.isNullOrEmpty()) {
                    UNIFIEDCOMMONFILTERLIST[3] = eiFilterLabel!!
                } else {
                    UNIFIEDCOMMONFILTERLIST[3] = resources.getString(R.string.filter_considered)
                }
            } else {
                UNIFIEDCOMMONFILTERLIST[3] = resources.getString(R.string.filter_interests)
            }

            UNIFIEDCOMMONFILTERLIST[2] = resources.getString(R.string.filter_messages)

            UNIFIEDCOMMONFILTERLIST[11] = resources.getString(R.string.filter_photo_req)

            UNIFIEDCOMMONFILTERLIST[12] = resources.getString(R.string.filter_horo_req)

            UNIFIEDCOMMONFILTERLIST[8] = resources.getString(R.string.filter_phone_no_view)


            UNIFIEDCOMMONFILTERLIST[13] = resources.getString(R.string.filter_other_req)



            // If none of the common keys is ticked, "All" (key 0) is ticked. This ensures at least
            // one common option is always selected. Type-specific ticks such as 23 do not count
            // toward this check.
            if (!mCheckTick.contains(0) && !mCheckTick.contains(3) && !mCheckTick.contains(2) &&
                    !mCheckTick.contains(11) && !mCheckTick.contains(12) && !mCheckTick.contains(8) &&
                    !mCheckTick.contains(13)) {
                mCheckTick.add(0)
            }
            val filtersmap = LinkedHashMap<Int, LinkedHashMap<String, String>>()
            // A fresh list replaces the previous one, so entries never pile up across repeated
            // calls.
            SearchFilterState.incomeFilters = ArrayList()


            for ((key, value) in UNIFIEDCOMMONFILTERLIST) {

                // An entry is shown as checked only when its key appears in mCheckTick.
                SearchFilterState.incomeFilters.add(ChkBoxArrayClass(key, value, mCheckTick.contains(key)))
            }
            SearchFilterState.unifiedFilterMap = filtersmap
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }

    // method is used to show failure views with message
    private fun netWorkFailureViews(msg: String) {
        // The retry layout and the bottom container are shown, while the progress bar and list are
        // hidden, so only the error message and retry button remain visible. Each call is a no-op
        // once the binding is null.
        mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = View.VISIBLE
        mBinding?.mbBottomLay?.mbTryAgainBtn?.visibility = View.VISIBLE
        mBinding?.mbProgressBar?.visibility = View.GONE
        mBinding?.mbBottomLay?.root?.visibility = View.VISIBLE
        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbErrorTxt?.text = msg
    }
}
