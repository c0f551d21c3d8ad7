package com.seldenor.view.matches

import android.view.View
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.viewmodel.matches.MatchesViewModel
import model.BasicProfile
import java.util.Collections
import java.util.Observer

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, MatchesAdapter.MatchesItemClickListener,
    MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mViewModel: MatchesViewModel
    private lateinit var mMatchesAdapter: MatchesAdapter

    private var viewedIdsList = ArrayList<String>()
    private var viewedFlag = false
    private var postEiVia = ""

    /**
     * The loop bound is the list size taken after this removal, so only elements from the removed
     * index to the end are rearranged.
     */
    private fun removeFromMatchesList(index: Int) {
        mViewModel.mMatchesList.removeAt(index)
        try {
            val bannerpos = ArrayList<Int>()
            val startIndex = index
            val size = mViewModel.mMatchesList.size
            if (index < size) {
                var isSwapElements = false
                // Example: removing index 0 from [match, banner, match] leaves [banner, match],
                // and the swap gives [match, banner]. A banner moves up one slot to fill the gap.
                var i = startIndex
                do {
                    // A banner followed by a match is swapped once; otherwise it is marked for removal
                    if (mViewModel.mMatchesList[i].viewType != MatchesAdapter.VIEW_TYPE_MATCHES
                        && mViewModel.mMatchesList[i].viewType != MatchesAdapter.VIEW_TYPE_FOOTER
                        && mViewModel.mMatchesList[i].viewType != MatchesAdapter.VIEW_TYPE_END_OF_MATCHES
                        && i + 1 < mViewModel.mMatchesList.size && !isSwapElements) {
                        if (mViewModel.mMatchesList[i + 1].viewType ==
                            MatchesAdapter.VIEW_TYPE_MATCHES) {
                            Collections.swap(mViewModel.mMatchesList, i, i + 1)
                            // After the swap the banner sits at i + 1. This flag sends the next
                            // pass to the else branch, so that banner is not swapped again and
                            // only moves up one slot.
                            isSwapElements = true
                        } else {
                            bannerpos.add(i)
                            // Keyed by the banner's index before any banners are taken out.
                            mViewModel.removedBannersMap.put(i, mViewModel.mMatchesList[i])
                        }
                    } else {
                        // The flag is cleared so the next banner after a match can be swapped
                        // again.
                        isSwapElements = false
                    }
                    i += 1
                } while (i < size)
            }
            // Positions are removed in ascending order.
            for (pos in bannerpos) {
                mViewModel.mMatchesList.removeAt(pos)
            }
        } catch (e: Exception) {
            // Errors while rearranging the list are ignored
        }
    }

    private fun setProfileListToAppState() {
        val mProfileList = ArrayList<BasicProfile>()
        // Only match rows go to the parent; banners, footers and end markers are skipped.
        for (item in mViewModel.mMatchesList) {
            if (item.viewType == MatchesAdapter.VIEW_TYPE_MATCHES)
                mProfileList.add(item.profile)
        }

        (parentFragment as? MatchesTabFragment)?.setHomeScreenTabSelectedValues(
            mProfileList, mViewModel.allResultMatchesCount, mViewModel.startIndex)
        // The limit is 20 past the current start index. For example, a start index of 40 gives 60.
        AppState.getInstance().ST_LIMIT = 20 + mViewModel.startIndex
    }

    private fun removepost_ei() {
        // Every row carries this flag, so the whole adapter is refreshed afterwards rather than a
        // single item.
        for (basicProfileResult in mViewModel.mMatchesList) {
            basicProfileResult.showSimilarProfile = false
        }
        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
        AppState.getInstance().POST_EI_APICALL_FOR = ""
        AppState.getInstance().POST_EI_SUGGESTIONS = 0
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
        AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
        postEiVia = ""
        mMatchesAdapter.notifyDataSetChanged()
    }

    private fun setBottomSheetAlwaysExpand(isAlwaysExpand: Boolean) {
        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).setBottomSheetAlwaysExpand(isAlwaysExpand)
        }
    }

    private fun setBottomSheetState(state: Int) {
        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).setBottomSheetState(state)
        }
    }

    private fun setHeaderText() {
        // Horoscope match requests skip the header update, but the yet-to-view title is still
        // refreshed.
        if (mViewModel.apiRequestType != RequestTypeNew.NODE_HORO_MATCHES
            && parentFragment is MatchesTabFragment) {
            // The viewed count is the IDs viewed locally plus the viewed count reported by the
            // API.
            mViewModel.viewedMatchesCount = viewedIdsList.size + mViewModel.fromApiViewedMatchesCount
            (parentFragment as MatchesTabFragment).setHeaderText(
                mViewModel.allResultMatchesCount, mViewModel.yetToViewMatchesCount,
                mViewModel.viewedMatchesCount, viewedFlag)
        }
        setYetToViewTitle(false)
    }

    private fun setPostEiShortList(position: Int, suggestionPosition: Int, profile: BasicProfile) {
        if (mMatchesAdapter != null) {
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = profile.NAME
            // Long names are shortened to 13 characters
            if (AppState.getInstance().POST_EI_SIMILARTOPROFILE.length > 15) {
                AppState.getInstance().POST_EI_SIMILARTOPROFILE =
                    AppState.getInstance().POST_EI_SIMILARTOPROFILE.substring(0, 13) + ".."
            }
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE
            // A nonzero count at or below the tapped suggestion becomes that position. Otherwise
            // it becomes position + 1. For example, with a count of 0 and position 2, the count
            // becomes 3.
            if (AppState.getInstance().POST_EI_SUGGESTIONS <= suggestionPosition
                && AppState.getInstance().POST_EI_SUGGESTIONS != 0) {
                AppState.getInstance().POST_EI_SUGGESTIONS = suggestionPosition
            } else {
                AppState.getInstance().POST_EI_SUGGESTIONS = suggestionPosition + 1
            }
            mMatchesAdapter.notifyDataSetChanged()
        }
    }

    private fun setUndoActions() {
        mBinding.acceptUndoView.myEiUndo.setOnClickListener {
            sendCommenEI(MUDConst.CANCELEI, "")
        }

        mBinding.acceptUndoView.myPmUndo.setOnClickListener {
            val basicProfileResult = mViewModel.actedProfile
            Utils.showPostAccept(requireContext(), basicProfileResult?.profile, Constants.PMActions.PREPOSTACCEPT)
            // Throws if no profile has been acted on, because actedProfile is dereferenced with
            // !!.
            mViewModel.requestPMtoProfile(requireContext(), it, basicProfileResult!!, ApiResponse(0, ""))
            mBinding.acceptUndoView.root.visibility = View.GONE
        }

        mBinding.acceptUndoView.ViewUndo.setOnClickListener {
            Analytics.AnalyticsReportFirebase(requireContext(), Analytics.NEW_NAV_DRAW_EVENT, Analytics.NEW_UPGRADE_TIMELY_MARKETING_V1, Analytics.NEW_UPGRADE_TIMELY_MARKETING_A7, "Now Upgrade & View")
            Utils.handleProbableDeepLinks(requireContext(), DeepLinkConstants.DEEPLINK_LABELS.UNLOCK_ONEON_ONE_CONTENT)
            mBinding.acceptUndoView.root.visibility = View.GONE
            mBinding.acceptUndoView.ViewUndo.resetSwipeState()
        }

        mBinding.acceptUndoView.myReqUndo.setOnClickListener {
            mBinding.acceptUndoView.root.visibility = View.GONE
            Utils.handleProbableDeepLinks(requireContext(), DeepLinkConstants.DEEPLINK_LABELS.UNLOCK_SHOW_INTEREST_CONTENT)
        }
    }

}
