package com.seldenor.view.matches

import Util.LinearlayoutManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.search.SearchResultFragment
import com.seldenor.ui.discover.DiscoverViewModel
import com.seldenor.view.search.SearchActivity
import com.seldenor.viewmodel.matches.MatchesViewModel

import androidx.lifecycle.LifecycleOwner

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Observer

/**
 * Lists match profiles and reacts to the view model through java.util.Observer, to screen results
 * in onActivityResult, and to bottom sheet changes shared with the parent tab.
 */
class MatchesFragment : Fragment(), Observer, LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback{
    private var adapterClickPosition_PM: Int = 0
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mViewModel: MatchesViewModel
    private var faScreenName: String? = null
    private var Photo_allow = ""
    private lateinit var mMatchesListManager: LinearlayoutManager
    private lateinit var mMatchesAdapter: MatchesAdapter
    private var fromSimilarAction: Boolean = false
    private var mSharedViewModel: DiscoverViewModel? = null
    private var postEiVia = ""
    private lateinit var toastRoot: LinearLayout
    private val ADD_HOROSCOPE_REQUEST_CODE: Int
    private val LOCATION_REQUEST_RESOLVE: Int


    /**
     * The two when blocks are independent: the first keys on requestCode, the second on
     * resultCode, so one result can run a branch in each.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            30 -> {
                if(requestCode==999){
                    mMatchesAdapter.notifyDataSetChanged()
                }else if (resultCode == 30) {
                    // tempPosition is the row that launched the screen; both fields are set to 5
                    // on the list item before the adapter is refreshed below.
                    mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 5
                    mViewModel.mMatchesList[mViewModel.tempPosition].profile.EIPMDET = 5

                    if( !AppState.getInstance().ViewType && HomeScreen.MATCHOFTHEDAY_SENDMAIL != 1) {
                        // If a post-EI call is already pending for this same MATRIID, only the via
                        // tag is set; otherwise similar profiles are requested and shown for this
                        // row.
                        if (AppState.getInstance().POST_EI_APICALL_FOR.isNotEmpty() && AppState.getInstance().POST_EI_APICALL_FOR.equals(mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID, true)) {
                            if (AppState.getInstance().POST_EI_APICALL_FOR.equals(mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID, true))
                                postEiVia = "sendmail"
                        } else {
                            viewSimilarRequest(mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID)
                            // Cleared before setPostEiShortList so suggestions from an earlier
                            // profile are not reused for this row.
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            postEiVia = "sendmail"
                            setPostEiShortList(mViewModel.tempPosition, adapterClickPosition_PM,mViewModel.mMatchesList[mViewModel.tempPosition].profile)
                            showSimilarProfilesLoader(mViewModel.tempPosition)
                        }
                    }
                    mMatchesAdapter.notifyDataSetChanged()
                    // Reset after each use so a later result does not reuse the old click
                    // position.
                    adapterClickPosition_PM = 0
                }
            }

            // Without data or a network connection nothing below runs, and the current list and
            // paging state stay as they are.
            1327 -> if (data != null && Config.getInstance().isNetworkAvailable(true)) {

                // All post-EI suggestion state is dropped, because a new sort or refine makes
                // earlier suggestions refer to a list that is being replaced.
                AppState.getInstance().POST_EI_APICALL_FOR = ""
                AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                AppState.getInstance().POST_EI_SUGGESTIONS = 0
                AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                AppState.getInstance().POST_EI_VP = false
                if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null) AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear() else AppState.getInstance().POST_EI_SUGGESTIONS_LIST = ArrayList()

                // Paging restarts from zero; the fresh empty list, id set and limit are stored for
                // the selected tab so the tab does not keep the old pages.
                AppState.getInstance().Basiclist = ArrayList()
                AppState.getInstance().check_matriId = LinkedHashSet()
                AppState.getInstance().ST_LIMIT = 0
                AppState.getInstance().resetProfileArrayList(HomeScreen.tab_selected)
                AppState.getInstance().setProfileArrayList(HomeScreen.tab_selected, AppState.getInstance().Basiclist,
                        AppState.getInstance().check_matriId, AppState.getInstance().ST_LIMIT)
                // Cleared and redrawn before the new fetch so stale rows are never shown while
                // loading.
                mViewModel.mMatchesList.clear()
                mMatchesAdapter.notifyDataSetChanged()

                // A missing extras bundle or URL key gives an empty string, which is treated as no
                // filter.
                val url = if (data.extras?.getString("URL") != null) data.extras!!.getString("URL")!! else ""
                // A non-empty URL means sort/refine filters are applied
                if (url.length > 0) {
                    mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    if (activity is SearchActivity) {
                        (activity as SearchActivity).setFilterIcon(true)
                    }
                } else {
                    mBinding.lvImgSortRefine.setImageResource(R.drawable.sort_icon)
                    if (activity is SearchActivity)
                        (activity as SearchActivity).setFilterIcon(false)
                }
                mViewModel.startIndex = 0
                // Uses the trimmed length, so a whitespace-only URL goes to the first-time load
                // with an empty sort URL.
                mViewModel.isSortRefineCall = url.trim().length > 0
                if (mViewModel.isSortRefineCall) {
                    // The list, title, sort button and side views stay hidden until the filtered
                    // response arrives.
                    mBinding.pbLoader.visibility = View.VISIBLE
                    mBinding.lvRVMatches.visibility = View.GONE
                    mBinding.lvImgSortRefine.visibility = View.INVISIBLE
                    mBinding.tvMatchesTitle1.visibility = View.GONE
                    mBinding.tryAgainView.root.visibility = View.GONE
                    mBinding.editPPView.root.visibility = View.GONE
                    mBinding.horoAddView.root.visibility = View.GONE
                    // Disabled so a second sort or refine cannot start while this call is in
                    // flight.
                    mBinding.lvImgSortRefine.isEnabled = false
                    mViewModel.sortRefineChangedUrl = url
                    mViewModel.callMatchesAPI()

                } else {
                    mViewModel.sortRefineChangedUrl = ""
                    callMatchesFirstTime()
                }
            }

            ADD_HOROSCOPE_REQUEST_CODE -> {
                callMatchesFirstTime()
            }

            // Both outcomes reload the matches; on refusal the location flags are set first so the
            // load runs with them.
            LOCATION_REQUEST_RESOLVE -> if (resultCode == Activity.RESULT_OK) {
                callMatchesFirstTime()
            } else {
                SearchResultFragment.loc_check = 1
                SearchResultFragment.loc_check_again = 0
                callMatchesFirstTime()
            }
        }

        when (resultCode) {
            1047 -> {
                mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 0
                mMatchesAdapter.notifyDataSetChanged()
            }
            1377, 1378 -> {
                if (data != null) {
                    // The double-bang throws if the result carries no Photo_allow extra.
                    Photo_allow = data.getStringExtra("Photo_allow")!!
                    if (UiUtils.isMemberTypeMatch("F")) {
                        // fromSimilarAction selects the suggestions list over the main list row at
                        // tempPosition.
                        if (fromSimilarAction)
                            confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, mViewModel.tempPosition)
                        else
                            confirm_EI_Popup(mViewModel.mMatchesList[mViewModel.tempPosition].profile, mViewModel.tempPosition)
                    } else {
                        if (fromSimilarAction)
                            showHorizontalPMUndo(mViewModel.tempPosition)
                        else
                            popup_PM_photoprotect(mViewModel.mMatchesList[mViewModel.tempPosition].profile, mViewModel.tempPosition)
                    }
                }
            }

            1374 -> {
                if (fromSimilarAction)
                    confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, mViewModel.tempPosition)
                else
                    confirm_EI_Popup(mViewModel.mMatchesList[mViewModel.tempPosition].profile, mViewModel.tempPosition)
            }

            1379 -> {

                // Only analytics here; the label gains the suggestion prefix when the action came
                // from similar profiles.
                if (fromSimilarAction)
                    AnalyticsManager.sendEvent("EI", "ListviewEisuggested/" + faScreenName, "Skip Confirm Popup ")
                else
                    AnalyticsManager.sendEvent("EI", faScreenName, "Skip Confirm Popup ")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.matches_fragment,container,false)
        // The view model is built per view, not through ViewModelProvider, so it does not outlive
        // this view.
        mViewModel = MatchesViewModel(activity)
        mBinding.viewModel = mViewModel
        mViewModel.addObserver(this)
        lifecycle.addObserver(mViewModel)
        // Scoped to the activity so bottom sheet state is shared with other fragments in it.
        mSharedViewModel = ViewModelProvider(requireActivity()).get(DiscoverViewModel::class.java)

        mMatchesListManager = LinearlayoutManager(activity)
        mBinding.lvRVMatches.layoutManager = mMatchesListManager
        toastRoot = mBinding.acceptUndoView.eiAcceptUndo
        setUndoActions()
        // Observed with the activity as owner, so updates keep arriving as long as the activity
        // lives.
        mSharedViewModel!!.bottomsheetState.observe(requireActivity()) {
            onBottomSheetStateChanged(this, it)
        }

        // The callback is registered only when this fragment sits inside a MatchesTabFragment.
        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).setAppBottomSheetCallback(this)
        }

        return mBinding.root
    }
}
