package com.seldenor.view.matches

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import app.model.BaseResponse
import app.model.SearchResponse
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.ui.discover.DiscoverActivity
import com.seldenor.view.search.SearchActivity
import com.seldenor.viewmodel.matches.MatchesViewModel
import java.util.Observer
import androidx.lifecycle.LifecycleOwner

class MatchesFragment : Fragment(), Observer, LifecycleOwner,
        MatchesAdapter.MatchesItemClickListener,
        MatchesTabFragment.AppBottomSheetCallback {
    private lateinit var exceptiontrack: ExceptionTrack
    private lateinit var mViewModel: MatchesViewModel
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mMatchesAdapter: MatchesAdapter
    private var viewedIdsList = ArrayList<String>()
    private var viewedFlag = false
    private var mDiscoverBottomSheetState = false
    private var mDiscoverMatchesCount = 0

    companion object {
        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }

        val KEY_FROM_PUSH_NOTIFICATION: String = "fromPushNotification"
    }

    // Handles the matches list response: empty-state views, the viewed tabs and the bottom sheet.
    private fun loadMatchesResp(requestType: Int, result: CommonResult) {
        val baseResponse = RetroConnectNew.INSTANCE.dataConverter(result.getResponse()!!, BaseResponse::class.java)
        if (null != baseResponse && baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0) {
            // Only the first page (start index 0) resets tab state, the empty-state views and the
            // header; later pages skip to the shared list handling below.
            if (mViewModel.startIndex == 0) {
                when(requestType) {
                    RequestTypeNew.NODE_YESTERDAY_VERIFIED -> {}
                    else -> {
                        if (ConstantsNew.isViewedMatchesApi(result.getReqType()) ) {
                            // The viewed-ids list is added to the API count before it is cleared a
                            // few lines below, so the clear must stay after this sum.
                            mViewModel.fromApiViewedMatchesCount =  (mViewModel.fromApiViewedMatchesCount + viewedIdsList.size)
                            mMatchesAdapter.apiRequestType = mViewModel.getViewedApiRequestType()
                        } else {
                            mMatchesAdapter.apiRequestType = mViewModel.getYetToViewRequestType()
                        }

                        // Cleared for every first-page response, viewed or not, so ids never carry
                        // over into the next first-page load.
                        viewedIdsList.clear()
                        if (getMatchesCount() < 1) {
                            mBinding.pbLoader.visibility = View.GONE
                            mBinding.lvRVMatches.visibility = View.VISIBLE
                            mBinding.tryAgainView.root.visibility = View.GONE
                            // For these match tabs an empty first page shows the end-of-matches
                            // row inside the list, while every other request type shows the
                            // edit-preferences view and empties the list.
                            if (!ConstantsNew.isViewedMatchesApi(result.getReqType()) &&
                                (result.getReqType() == RequestTypeNew.NODE_ALL_MATCHES || result.getReqType() == RequestTypeNew.NODE_PREMIUM_MATCHES ||
                                        result.getReqType() == RequestTypeNew.NODE_NEW_MATCHES || result.getReqType() == RequestTypeNew.NODE_MUTUAL_MATCHES ||
                                        result.getReqType() == RequestTypeNew.NODE_HORO_MATCHES)
                            ) {
                                // The end-of-matches row is added at most once; the scan keeps a
                                // repeated first-page response from appending a second one.
                                var hasEndView = false
                                for (matchesDao in mViewModel.mMatchesList) {
                                    if (matchesDao.viewType == MatchesAdapter.VIEW_TYPE_END_OF_MATCHES) {
                                        hasEndView = true
                                        break
                                    }
                                }
                                if (!hasEndView) {
                                    val dao = MatchesListDAO(MatchesAdapter.VIEW_TYPE_END_OF_MATCHES)
                                    mViewModel.mMatchesList.add(dao)
                                    mMatchesAdapter.notifyDataSetChanged()
                                }
                            } else {
                                mBinding.editPPView.root.visibility = View.VISIBLE
                                when (mViewModel.getApiRequestType()) {
                                    RequestTypeNew.SEARCH_PROFILES, RequestTypeNew.NODE_SAVE_SEARCH_RESULT -> {
                                        mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_search_results)
                                        mBinding.editPPView.lvTxtEditPP.setOnClickListener { startActivity(Intent(activity, HomeScreen::class.java))
                                            activity?.finish() }
                                    }
                                    RequestTypeNew.NODE_DISCOVER_LOCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_location)
                                    RequestTypeNew.NODE_DISCOVER_PROFESSION -> {
                                        mBinding.tvMatchesTitle1.visibility = View.VISIBLE
                                        mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_profession)
                                    }

                                    RequestTypeNew.NODE_DISCOVER_STAR -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_star)
                                    RequestTypeNew.NODE_DISCOVER_EDUCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_edu)
                                    RequestTypeNew.NODE_DISCOVER_FEATURE -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_feature)
                                    // This request type is matched by its literal value, the same
                                    // value that keeps the bottom sheet expanded further down.
                                    1526 ->  mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_shrt_prof)
                                    RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_prof_shortlisted_me)
                                    // An empty viewed-me list shows the try-again view with a
                                    // button that closes the activity, so the edit-preferences
                                    // text is hidden.
                                    RequestTypeNew.NODE_VIEWED_ME_MATCHES -> {
                                        mBinding.editPPView.lvTxtEditPP.visibility = View.GONE
                                        mBinding.tryAgainView.root.visibility = View.VISIBLE
                                        mBinding.tryAgainView.lvTxtTryAgainLbl.text = getString(R.string.no_prof_viewed_me)
                                        mBinding.tryAgainView.lvBtnTryAgain.text = getString(R.string.daily_go_matching)
                                        mBinding.tryAgainView.lvBtnTryAgain.setOnClickListener { activity?.finish() }
                                    }
                                    else -> {
                                        mBinding.editPPView.lvTxtEditPP.text = getString(R.string.srch_no_profiles)
                                        mBinding.editPPView.lvTxtEditPP.setOnClickListener { startActivity(Intent(activity, HomeScreen::class.java))
                                            activity?.finish() }
                                        }
                                }
                                // The list is emptied after the message is chosen, so the size
                                // check further down sees zero and hides sort and refine.
                                mViewModel.mMatchesList.clear()
                                mMatchesAdapter.notifyDataSetChanged()
                            }
                            // The viewed count is copied only when the API count is above 1, so a
                            // count of 0 or 1 leaves the current value unchanged.
                            if(mViewModel.fromApiViewedMatchesCount > 1){
                                mViewModel.viewedMatchesCount = mViewModel.fromApiViewedMatchesCount
                            }
                        } else {
                            mBinding.editPPView.root.visibility = View.GONE
                            // Yesterday-verified never reaches this branch because the outer when
                            // skips it, so this check never changes the result here.
                            if (requestType != RequestTypeNew.NODE_YESTERDAY_VERIFIED) {
                            setBottomSheetState(4)
                            mBinding.lvRVMatches.scrollToPosition(0)
                            }
                        }

                        // Viewed request types never update tab visibility; only non-viewed
                        // responses decide whether the viewed tabs show, using VIEWTAB.
                        if (parentFragment is MatchesTabFragment && baseResponse is SearchResponse) {
                            if (!ConstantsNew.isViewedMatchesApi(requestType)) {
                                viewedFlag = ConstantsNew.showViewedTab(requestType, baseResponse.VIEWTAB)
                                (parentFragment as MatchesTabFragment).showHideViewedTabs(viewedFlag, mViewModel.viewedMatchesCount)
                            }
                        }
                        if (parentFragment is MatchesTabFragment) {
                            (parentFragment as MatchesTabFragment).setApiRequestType(requestType)
                            setHeaderText()
                        }
                        if (activity is SearchActivity) {
                            mBinding.cnslMatchesHeader.visibility = View.GONE
                            (activity as SearchActivity).setTitleText(mViewModel.yetToViewMatchesCount)
                        }
                        if (activity is DiscoverActivity) {
                            mBinding.cnslMatchesHeader.visibility = View.VISIBLE
                            setHeaderText()
                        }
                        mMatchesAdapter.setViewedMatchesCount(mViewModel.viewedMatchesCount)
                        mMatchesAdapter.setYetToViewMatchesCount(mViewModel.yetToViewMatchesCount)

                        // The demo overlay appears once: the preference flag is set to false right
                        // after the overlay is shown, and only on the matches menu once
                        // permissions are done.
                        if (parentFragment is MatchesTabFragment && HomeScreen.Menupos == 2 && HomeScreen.completepermissioncheck) {
                            if (mViewModel.getApiRequestType() == RequestTypeNew.NODE_ALL_MATCHES) {
                                if (mViewModel.viewedMatchesCount > 0 && PreferenceHelper().getValueOrDefault(
                                        "ShowMatchesDemo",true) as Boolean) {
                                    (parentFragment as MatchesTabFragment).showDemoView()
                                    PreferenceHelper().putValue("ShowMatchesDemo",false)
                                }
                            }
                        }
                    }
                }
            }

            // Runs for every page; an empty list disables sort and refine, and on discover screens
            // the title follows the bottom sheet state.
            if (mViewModel.mMatchesList.size < 1) {
                mBinding.lvImgSortRefine.visibility = View.INVISIBLE
                when (mViewModel.apiRequestType) {
                    RequestTypeNew.NODE_DISCOVER_PROFESSION, RequestTypeNew.NODE_DISCOVER_LOCATION, RequestTypeNew.NODE_DISCOVER_EDUCATION,
                    RequestTypeNew.NODE_DISCOVER_FEATURE, RequestTypeNew.NODE_DISCOVER_STAR -> {
                        mDiscoverMatchesCount = mViewModel.mMatchesList.size
                        if (!mDiscoverBottomSheetState) {
                            mBinding.tvMatchesTitle1.visibility = View.GONE
                        } else {
                            mBinding.tvMatchesTitle1.visibility = View.VISIBLE
                        }
                    }

                    else -> mBinding.tvMatchesTitle1.visibility = View.GONE
                }
                mBinding.lvImgSortRefine.isEnabled = false
                // With no viewed matches reported by the API the sheet goes to state 3; otherwise
                // the API's viewed count replaces the local one.
                if(mViewModel.fromApiViewedMatchesCount < 1)
                    setBottomSheetState(3)
                else
                    mViewModel.viewedMatchesCount = mViewModel.fromApiViewedMatchesCount
            } else {
                showRefineVisibility()

            }
            mBinding.pbLoader.visibility = View.GONE
            mBinding.lvRVMatches.visibility = View.VISIBLE
            mBinding.lvRVMatches.stopScroll()
            mMatchesAdapter.notifyDataSetChanged()
            // The profile list is pushed to app state after the adapter refresh, so it matches
            // what the list shows.
            setProfileListToAppState()

            // These request types always keep the bottom sheet expanded. Recently-joined and
            // yesterday-verified do the same only when opened from a push notification; all others
            // may collapse.
            if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES ||
                mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES ||
                mViewModel.apiRequestType == 1526) {
                setBottomSheetAlwaysExpand(true)
            }else{
                if(mViewModel.fromPushNotification && (requestType == RequestTypeNew.NODE_RECENTLY_JOINED || requestType == RequestTypeNew.NODE_YESTERDAY_VERIFIED)){
                    setBottomSheetAlwaysExpand(true)
                }else{
                    setBottomSheetAlwaysExpand(false)
                }
            }

        } else if (null != baseResponse && baseResponse.RESPONSECODE == 2 && baseResponse.ERRCODE == 2) {
            // A late response for a tab that is no longer the current request type does not
            // replace the visible list with the try-again view.
            if (requestType == mViewModel.apiRequestType)
                showTryAgainView()
            exceptiontrack.TrackAPISearchResponseCatch(result.getReqType().toString(), result.getResponse(),
                    result.getApiUrl(), "${AppState.getInstance().SEARCH_TOTAL_CNT}#REQTYPE ${result.getReqType()}")
        } else {
            if (requestType == mViewModel.apiRequestType)
                showTryAgainView()
        }
    }
}
