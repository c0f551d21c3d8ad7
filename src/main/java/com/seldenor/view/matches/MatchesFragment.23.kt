package com.seldenor.view.matches

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.CommonResult
import com.seldenor.search.RefineNewActivity
import com.seldenor.ui.discover.DiscoverViewModel
import com.seldenor.viewmodel.matches.MatchesViewModel
import app.network.ApiClient
import app.model.GenericResponse
import app.model.MembershipParser
import app.model.SearchResponse
import java.util.Observable
import java.util.Observer

class MatchesFragment : Fragment(),
    Observer, androidx.lifecycle.LifecycleOwner,
    MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    /**
     * Callback for java.util.Observable results. A CommonResult is dispatched by reqType, and the
     * branch taken depends on responseType. Any other payload opens the refine screen.
     */
    override fun update(observable: Observable?, data: Any?) {
        // A response can arrive after the fragment is detached. Touching the binding or calling
        // getString then would fail, so such results are dropped.
        if(!isAdded || activity == null){
            return
        }

        if (data is CommonResult) {
            val apiResponse = data

            // A responseType of 1 is handled as success. Every other value falls to the failure
            // branch below, which only reacts to list requests and 1280.
            if (apiResponse.responseType == 1) {
                when (apiResponse.reqType) {

                    RequestTypeNew.NODE_ALL_MATCHES, RequestTypeNew.NODE_NEW_MATCHES,
                    RequestTypeNew.NODE_PREMIUM_MATCHES, RequestTypeNew.NODE_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_MLFM_MATCHES, RequestTypeNew.NODE_VIEWED_ME_MATCHES,
                    RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES, RequestTypeNew.NODE_NEARBY_MATCHES,
                    RequestTypeNew.NODE_HORO_MATCHES, RequestTypeNew.NODE_VIEWED_ALL_MATCHES,
                    RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES, RequestTypeNew.NODE_VIEWED_NEW_MATCHES,
                    RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES, RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES, RequestTypeNew.NODE_VIEWED_MLFM_MATCHES,
                    RequestTypeNew.SEARCH_PROFILES, RequestTypeNew.NODE_EXTENDED_MATCHES, 1526, 1301,
                    RequestTypeNew.NODE_SAVE_SEARCH_RESULT, RequestTypeNew.NODE_RECENTLY_JOINED, RequestTypeNew.NODE_YESTERDAY_VERIFIED, RequestTypeNew.NODE_DISCOVER_FEATURE,RequestTypeNew.NODE_HORO_IDS_LIST,
                    1387, 1612 -> {
                        // The profile list is pushed to AppState before the response is loaded.
                        // Both calls run for every listed request type.
                        setProfileListToAppState()
                        loadMatchesResp(apiResponse.reqType, apiResponse)
                    }

                    RequestTypeNew.CITY_LOAD -> {
                        mBinding.pbLoader.visibility = View.GONE
                        mBinding.lvRVMatches.visibility = View.VISIBLE
                        mMatchesAdapter.notifyDataSetChanged()
                    }

                    RequestTypeNew.NODE_DISCOVER_LOCATION, RequestTypeNew.NODE_DISCOVER_PROFESSION,
                    RequestTypeNew.NODE_DISCOVER_STAR, RequestTypeNew.NODE_DISCOVER_EDUCATION -> {
                        // Discover responses follow the normal list path first. The body is then
                        // parsed a second time so the shared view model gets the same
                        // SearchResponse.
                        setProfileListToAppState()
                        loadMatchesResp(apiResponse.reqType, apiResponse)
                        val mSearchApi =
                                ApiClient.getInstance()
                                        .parseBody(apiResponse.response, SearchResponse::class.java)
                        // mSharedViewModel is nullable, so without a shared view model the parsed
                        // result is simply not stored.
                        mSharedViewModel?.discoverPPSelected = mSearchApi

                    }

                    // shortlist
                    1032 -> {
                        AnalyticsManager.sendEvent("Shortlist", faScreenName, "Shortlisted")
                        setProfileListToAppState()
                        mMatchesAdapter.notifyDataSetChanged()
                        AppState.getInstance().shortlisted_chk_dash = true
                    }

                    17 -> onSendEIResponse(apiResponse.response)

                    1280 -> onSimilarProfilesResponse(apiResponse.response)

                    // add-on membership details
                    1259 -> {
                        memberShipParser =
                                ApiClient.getInstance()
                                        .parseBody(apiResponse.response, MembershipParser::class.java)

                        // The WVMP add-on package is chosen only when the current list is
                        // viewed-me and WVMPPAIDBANNER is non-null and not empty, compared
                        // ignoring case. Otherwise the general ADDON package values are used.
                        if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES
                                && AppState.getInstance().WVMPPAIDBANNER != null
                                && !AppState.getInstance().WVMPPAIDBANNER.equals("", true)) {
                            subscribeMemberShip(AppState.getInstance().WVMPADDON_PKGID, AppState.getInstance()
                                    .WVMPADDON_PKGRATE, AppState.getInstance().WVMPADDON_PKGDURATION, AppState.getInstance()
                                    .WVMPADDON_PKGNAME)
                        } else {
                            subscribeMemberShip(AppState.getInstance().ADDON_PKGID, AppState.getInstance()
                                    .ADDON_PKGRATE, AppState.getInstance().ADDON_PKGDURATION, AppState.getInstance()
                                    .ADDON_PKGNAME)
                        }
                    }

                    30 -> onSendMailResp(apiResponse.response)

                    // remove from shortlist
                    1021 -> {
                        var genericResponse=ApiClient.getInstance().parseBody(apiResponse.response, GenericResponse::class.java)
                        // Both RESPONSECODE 1 and ERRCODE 0 are required. Any other combination
                        // shows the common warning and logs the error code.
                        if (genericResponse.RESPONSECODE==1 && genericResponse.ERRCODE==0) {
                            // mMatchesList is indexed with tempPosition here with no size check.
                            // The range check further down covers only the removal.
                            if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID.equals(AppState.getInstance().POST_EI_APICALL_FOR, true))
                                if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PROFILESHORTLISTED.equals("N", true))
                                    // removepost_ei runs only when the profile matches
                                    // POST_EI_APICALL_FOR, is now not shortlisted, and postEiVia
                                    // is null or "shortlist". postEiVia starts as "", so it does
                                    // not match until it is set.
                                    if (postEiVia == null || postEiVia.equals("shortlist", true))
                                        removepost_ei()
                            Config.getInstance().showToast(activity?.applicationContext, genericResponse.MESSAGE.replace("##RECEIVERNAME##",
                                    mViewModel.mMatchesList[mViewModel.tempPosition].profile.NAME))
                            AnalyticsManager.sendEvent("Shortlist", faScreenName, "UnShortlisted")
                            AppState.getInstance().shortlisted_chk_dash = true
                            try {
                                // The bounds check guards removeAt. Rows are dropped from the list
                                // only when the view was opened from the dashboard shortlist,
                                // because there an unshortlisted profile no longer belongs.
                                if (mViewModel.mMatchesList.size > mViewModel.tempPosition) {
                                   if(dashboard_from_shortlisted) {
                                        mViewModel.mMatchesList.removeAt(mViewModel.tempPosition)
                                        mMatchesAdapter.notifyDataSetChanged()

                                        // One row was removed, so the yet-to-view count drops by
                                        // one before the header is rebuilt. For example, 5 becomes
                                        // 4.
                                        mViewModel.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount - 1
                                        setHeaderText();
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            AnalyticsManager.sendErrorCode(genericResponse.ERRCODE,"",TAG)
                            (activity as HomeScreen).showCommonWarn(getString(R.string.un_del),1)
                        }
                    }
                    // mark as viewed
                    1320 -> {
                        when{
                            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION
                                    || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION
                                    || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR->{
                                // The empty-state text is only chosen once nothing is left to
                                // view. The NODE_SAVE_SEARCH_RESULT arm cannot be reached, because
                                // the outer condition admits only discover types.
                                if (mViewModel.yetToViewMatchesCount == 0) {
                                    when (mViewModel.apiRequestType) {
                                        RequestTypeNew.NODE_DISCOVER_LOCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_location)
                                        RequestTypeNew.NODE_DISCOVER_PROFESSION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_profession)
                                        RequestTypeNew.NODE_DISCOVER_STAR -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_star)
                                        RequestTypeNew.NODE_DISCOVER_EDUCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_edu)
                                        RequestTypeNew.NODE_SAVE_SEARCH_RESULT -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_search_profile)
                                        RequestTypeNew.NODE_DISCOVER_FEATURE -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_feature)
                                    }
                                }
                            }
                        }
                        val triggerResponse =
                                ApiClient.getInstance().parseBody(apiResponse.response, GenericResponse::class.java)
                        // The analytics event is sent only when RESPONSECODE is 1. The empty-state
                        // text above is set whatever the response says.
                        if (triggerResponse.RESPONSECODE == 1) {
                            AnalyticsManager.sendEvent("Mark As viewed", faScreenName, "Selected")
                        }
                    }

                    1262 -> {
                        mMatchesAdapter.notifyDataSetChanged()
                    }
                }


                // This runs after the when block, for any successful 1526 response. It marks the
                // later unshortlist removals as dashboard-originated.
                if (apiResponse.reqType == 1526) {
                    dashboard_from_shortlisted = true

                }
            } else {
                when (apiResponse.reqType) {
                    RequestTypeNew.NODE_ALL_MATCHES, RequestTypeNew.NODE_NEW_MATCHES, RequestTypeNew.NODE_PREMIUM_MATCHES, RequestTypeNew.NODE_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_MLFM_MATCHES, RequestTypeNew.NODE_VIEWED_ME_MATCHES, RequestTypeNew.NODE_NEARBY_MATCHES,
                    RequestTypeNew.NODE_HORO_MATCHES, RequestTypeNew.NODE_VIEWED_ALL_MATCHES, RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES,
                    RequestTypeNew.NODE_VIEWED_NEW_MATCHES, RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES, RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES, RequestTypeNew.NODE_VIEWED_MLFM_MATCHES, RequestTypeNew.SEARCH_PROFILES, RequestTypeNew.NODE_EXTENDED_MATCHES,
                    RequestTypeNew.NODE_SAVE_SEARCH_RESULT, 1612, 1387, RequestTypeNew.NODE_RECENTLY_JOINED -> {
                        // The retry view appears only for a failed first page, startIndex 0, of
                        // the list currently shown. Failures of later pages, or of a request type
                        // the user has moved away from, are ignored.
                        if (mViewModel.startIndex == 0 && apiResponse.reqType == mViewModel.apiRequestType) {
                            showTryAgainView()
                        }
                    }

                    1280 -> {
                        // When the similar-profiles request fails, the similar panel on the tapped
                        // row is collapsed and the action index is reset to 0. The size check
                        // keeps a stale tempPosition from throwing.
                        if (mViewModel.mMatchesList.size > mViewModel.tempPosition) {
                            mMatchesAdapter.setSimilarActionIndex(0)
                            mViewModel.mMatchesList[mViewModel.tempPosition].showSimilarProfile = false
                            mMatchesAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }else{
            // The refine button is disabled for 1500 ms so repeated taps cannot stack several
            // refine activities.
            mBinding.lvImgSortRefine.isEnabled=false
            // re-enable the refine button after a short delay
            Handler().postDelayed({ mBinding.lvImgSortRefine.isEnabled = true }, 1500)
            val mSearchRefineIntent = Intent(activity?.applicationContext, RefineNewActivity::class.java).apply {
                putExtra("ApiRequestType", mViewModel.apiRequestType)
            }
            // The result comes back under request code 1327, carrying the current apiRequestType
            // so the refine screen knows which list it filters.
            startActivityForResult(mSearchRefineIntent, 1327)
            AnalyticsManager.sendScreenViewFA(activity, faScreenName + "/Refine")
        }
    }

    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mViewModel: MatchesViewModel
    private var mSharedViewModel: DiscoverViewModel? = null
    private lateinit var mBinding: MatchesFragmentBinding
    private var memberShipParser: MembershipParser? = null
    private var faScreenName: String? = null
    private var postEiVia: String? = ""
    private var dashboard_from_shortlisted:Boolean=false;

    companion object {
        private val TAG = MatchesFragment::class.java.simpleName
        /**
         * The activity argument is not used. A plain new instance is returned each time.
         */
        fun getInstance(activity: Activity): MatchesFragment {
            val mMatchesFragment = MatchesFragment()
            return mMatchesFragment
        }

        fun getKEY_FROM_PUSH_NOTIFICATION(): String {
            return KEY_FROM_PUSH_NOTIFICATION
        }
    }
}
