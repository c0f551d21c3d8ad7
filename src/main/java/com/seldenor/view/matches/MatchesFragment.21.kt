package com.seldenor.view.matches

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.BranchLocator
import com.seldenor.home.HomeScreen
import com.seldenor.search.SearchResultFragment
import com.seldenor.services.WeddingServiceActivity
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.viewmodel.matches.MatchesViewModel
import java.util.Observer

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner,
    MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var mBinding: MatchesFragmentBinding
    var loc_check_user = 0
    var faScreenName: String = ""
    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mViewModel: MatchesViewModel
    var loc_check = 0
    private var fromSimilarAction = false
    private var isLocPermissionCalled = false
    private var bottomSheetLastState = 0
    var lastEIPosition = 0

    override fun onDestroy() {
        super.onDestroy()
        unregisterCommunicationReceiver()
    }

    override fun onItemClick(clickView: View, parent: View, position: Int) {
        when (clickView.id) {
            R.id.cnslProfileDetails -> {
                callViewProfile(position, 1)
            }
            R.id.lvTxtTapToRetry -> {
                // Retry is attempted only with a network connection; offline taps do nothing.
                if (Config.getInstance().isNetworkAvailable()) {
                    mViewModel.callMatchesAPI()
                    mMatchesAdapter.notifyDataSetChanged()
                }
            }
            R.id.lvTxtShortlist -> {
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)
                shortListProfileInvoke(position, mprofileimg)
            }
            R.id.lvImgCallPromo, R.id.lvImgMsgPromo -> {
                startActivity(Intent(activity, UpgradeMain::class.java))
            }
            R.id.lvImgChat -> {
                openChatScreen(mViewModel.mMatchesList[position].profile)
            }
            R.id.view_extended_matches -> {
                callExtendedMatches()
            }
            R.id.search_img_promo, R.id.pymt_search_banner -> {
                // The analytics variant follows AppState.rand; a value other than 1, 2 or 3 sends
                // no event, but the banner still opens.
                if (AppState.getInstance().rand == 1) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked")
                } else if (AppState.getInstance().rand == 2) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked")
                } else if (AppState.getInstance().rand == 3) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked")
                }
                // The third-banner slot always opens its own banner, bypassing the payment and
                // promo checks below.
                if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_THIRD_BANNER) {
                    Banner(position)
                } else {
                    // A non-empty payment-expiry banner takes priority over the wedding and retail
                    // promos, except on the wedding promo slot itself.
                    if (mViewModel.mMatchesList[position].viewType != MatchesAdapter.VIEW_TYPE_WEDDING_PROMO_BANNER && AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals("", true)) {
                        bannerPaid()
                    } else{
                        // The host is cast to HomeScreen unchecked, so this branch throws if the
                        // fragment sits under another activity.
                        if (mMatchesAdapter.weddingPromoBanner_flag && (activity as HomeScreen).weddingservicelist.size > 0) {
                            val intent = Intent(
                                activity,
                                WeddingServiceActivity::class.java
                            )
                            val WeddingLinkList = ArrayList<String>()
                            val WeddingName = ArrayList<String>()
                            var i = 0
                            // The loop runs over indices 0 to size - 1 inclusive, giving one link
                            // and one name per service in matching order; for 3 services size is 2
                            // and i takes 0, 1, 2.
                            val size =
                                (activity as HomeScreen).weddingservicelist.size - 1
                            while (i <= size) {
                                WeddingLinkList.add(
                                    (activity as HomeScreen).weddingservicelist[i].mweddinglink
                                )
                                // Names have the "Dashboard/" prefix removed case-sensitively
                                // before being passed on as display names.
                                WeddingName.add(
                                    (activity as HomeScreen).weddingservicelist[i].name.replace(
                                        "Dashboard/",
                                        "",
                                        ignoreCase = false
                                    )
                                )
                                i++
                            }
                            intent.putStringArrayListExtra("weddinglink", WeddingLinkList)
                            intent.putStringArrayListExtra("weddingName", WeddingName)
                            intent.putExtra("source", mMatchesAdapter.source)
                            intent.putExtra("frompage", "BM-APP-MATCH")
                            activity?.startActivity(intent)
                            AnalyticsManager.sendEvent(
                                "weddingservicepromo",
                                "Matches-25Slot",
                                mMatchesAdapter.promo_25slot + "-click"
                            )
                        } else if (mMatchesAdapter.retailPromoBanner_flag) {
                            val intent = Intent(
                                activity,
                                BranchLocator::class.java
                            )
                            intent.putExtra(
                                "FROMPAGE",
                                "BANNER"
                            )
                            activity?.startActivity(intent)
                            AnalyticsManager.sendEvent("HELP CENTER", "Store Locator", "Banner-Click")

                        } else {
                            Banner(position)
                        }
                    }
                }
            }
            R.id.see_all_matches_rl -> {
                // The click is forwarded only when this fragment is nested in MatchesTabFragment;
                // elsewhere it is ignored.
                if (parentFragment is MatchesTabFragment)
                    (parentFragment as MatchesTabFragment).performViewedClick()
            }
            R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5 -> {
                callPPStarAPI(position)
            }
            R.id.rlPPAwarenessParent, R.id.preference_to_view_more_rl -> {
                openEditPPScreen()
                if (parentFragment is MatchesTabFragment) {
                    // Only the all-matches and new-matches lists log this event; other request
                    // types open the editor silently.
                    if (mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES) {
                        AnalyticsManager.sendEvent("EditPreference", "Matches-List", "Banner-Clicked")
                    } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES) {
                        AnalyticsManager.sendEvent("EditPreference", "NewMatches-List", "Banner-Clicked")
                    }
                }
            }
        }
    }

    override fun onListActionClick(clickView: View, parent: View, position: Int) {
        // Clicks from the main list clear the similar-profile flag and store the row in
        // lastEIPosition so later callbacks can refer back to it.
        fromSimilarAction = false
        lastEIPosition = position
        when (clickView.id) {
            R.id.lvTxtAction -> {
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)
                expressInterestInvoke(
                    lastEIPosition,
                    mprofileimg, lastEIPosition, 1
                )
            }
            R.id.ivActionIcon, R.id.lvImgSendEI -> {
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)
                expressInterestInvoke(
                    lastEIPosition,
                    mprofileimg, lastEIPosition
                )
            }
            R.id.lvImgSkip, R.id.lvImgPaidSkip -> {
                if (Config.getInstance().isNetworkAvailable()) {
                    ViewPopupInvoke(lastEIPosition, lastEIPosition)
                }
            }
            R.id.lvImgProfPic -> {
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)
                PhotoInvoke(lastEIPosition, mprofileimg)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 125 is handled here; other codes are passed to the superclass and
        // otherwise ignored.
        if (requestCode == 125) {
            // Both the fragment and the host HomeScreen record that the location prompt has run,
            // so neither asks again; under any other host only nothing is recorded.
            if (activity is HomeScreen) {
                isLocPermissionCalled = true
                (activity as HomeScreen).isLocPermissionCalled = true
            }
            var permissionsGranted = false
            // The flag is set true as soon as any result is not PERMISSION_GRANTED, so
            // "permissionsGranted" really means at least one permission was refused or empty
            // results came back; an empty permissions array leaves it false.
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = true
                    break
                }
            }
            // When any permission was refused, the near-you banner is shown and a city-based
            // search runs; only a full grant goes on to check location settings.
            if (permissionsGranted) {
                mViewModel.showNearUBanner = true
                searchByCity()
            } else {
                checkLocationSettings()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared total is refreshed from the view model on every resume, then zeroed when the
        // partner preference changed so the reload starts counting from scratch.
        AppState.getInstance().SEARCH_TOTAL_CNT = mViewModel.getAllResultMatchesCount()
        if (OwnProfileEdit.isPPChanged) {
            AppState.getInstance().SEARCH_TOTAL_CNT = 0
            mViewModel.fromPushNotification = false
            callMatchesFirstTime()
            // The flag is cleared after the reload so one preference change triggers exactly one
            // refresh.
            OwnProfileEdit.isPPChanged = false
        }
        // The screen name is published only once it has been set; the empty default leaves the
        // previous value in place.
        if (faScreenName != "")
            SearchResultFragment.currentScreen = faScreenName
    }

    override fun onSimilarProfileActionClick(clickView: View, parent: View, position: Int) {
        val mprofileimg = parent.findViewById<ImageView>(R.id.ivProfilePic)
        ExpressInterestInvokeFromHorizontal(position, mprofileimg, 1, 1)
    }

    override fun onSimilarProfileClick(clickView: View, parent: View, position: Int) {
        when (clickView.id) {
            R.id.ivProfilePic, R.id.tvName -> {
                callViewProfile(position, 2)
            }
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // State 3 is the expanded and 4 the collapsed value of the bottom sheet behavior
            // constants; the title toggles for every request type except shortlisted-me,
            // viewed-me, viewed-by-you and horoscope matches, which keep their title.
            3 -> {
                if (mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                } else {
                    setYetToViewTitle(true)
                }
                // The last state is recorded for every request type, including those whose title
                // is left unchanged.
                bottomSheetLastState = newState
            }
            4 -> {
                if (mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                } else {
                    setYetToViewTitle(false)
                }
                bottomSheetLastState = newState
            }
        }
    }

    fun removeShortListToEIPage(position: Int) {
        // The total count is decremented before the item is removed, so an out-of-range position
        // throws after the count has already dropped by one.
        HomeScreen.SHORTLISTTOEITOTALCOUNT = HomeScreen.SHORTLISTTOEITOTALCOUNT.plus(-1)
        HomeScreen.SHORTLISTTOEILIST.removeAt(position)
        // Either an empty list or a zero total hides the shortlist-to-EI strip and resets the
        // related flags; the total is forced back to 0 so a count that went negative does not
        // persist.
        if (HomeScreen.SHORTLISTTOEILIST.size == 0 || HomeScreen.SHORTLISTTOEITOTALCOUNT == 0L) {
            SearchResultFragment.VHeiHSNew.horizontalView.visibility = View.GONE
            HomeScreen.SHORTLIST_TO_EI_AVAILABLE = 0
            AppState.getInstance().HEADER_FOR_MATCHES = 0
            HomeScreen.SHORTLISTTOEITOTALCOUNT = 0
            mMatchesAdapter.notifyDataSetChanged()
        } else {
            // This check is always true here, since the size-zero case is handled above.
            if (HomeScreen.SHORTLISTTOEILIST.size > 0) {
                mMatchesAdapter.notifyDataSetChanged()
            }
        }
    }

    fun searchByCity() {
        // Skipped once the fragment is detached, since the binding and view model may no longer be
        // usable.
        if (isAdded) {
            if (Config.getInstance().isNetworkAvailable()) {
                setupApiCallFirstTime()
                mViewModel.callMatchesAPI()
            } else {
                // UI changes are posted to the root view so they run on the main thread after any
                // pending layout.
                mBinding.root.post {
                    mBinding.progbarLayout.visibility = View.GONE
                    mBinding.mSearching.visibility = View.GONE
                    mBinding.tvTapToRetry.visibility = View.VISIBLE
                }
            }
        }
    }
}
