/*
 * Runs a Discover screen that filters a matches list by one of five sections: location,
 * profession, star, education or featured. The section comes from the FROM_SEC_DISCOVER extra.
 * onCreate wires the views, a DiscoverViewModel, four chip adapters and a MatchesFragment. The
 * view model's discoverLocation response fills a master list for the section, and its
 * discoverPPSelected response preselects chips from the member's partner preferences. Each chip
 * tap updates a selected list, which is joined into "~"-separated ids and passed to the fragment's
 * callDiscoverAPI. A bottom sheet holding the matches switches between a short chip row when
 * expanded and the full wrapping chip list when collapsed, and mBottomSheetState decides what the
 * back key does.
 */
package com.seldenor.ui.discover

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.ui.discover.adapter.DiscoverChipCityAdapter
import com.seldenor.ui.discover.adapter.DiscoverChipEducationAdapter
import com.seldenor.ui.discover.adapter.DiscoverChipOccupationAdapter
import com.seldenor.ui.discover.adapter.DiscoverChipStarAdapter
import com.seldenor.ui.discover.models.CATEGORY
import com.seldenor.ui.discover.models.COMMONSTAR
import com.seldenor.ui.discover.models.EDUCATION
import com.seldenor.ui.discover.models.EDUCATIONS
import com.seldenor.ui.discover.models.OCCUPATIONS
import com.seldenor.ui.discover.models.RESIDINGDISTCITY
import com.seldenor.ui.discover.models.ResDiscoverModel
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.view.matches.MatchesFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.model.SearchResponse
import app.prefs.PreferenceHelper
import java.util.ArrayList

/**
 * All state lives in instance fields. These are touched from LiveData observers, click listeners,
 * the bottom-sheet callback and runnables posted to views, and all of them run on the main thread.
 * Each chip section keeps three views of its data: a master list built from the server response, a
 * live selected list that becomes API parameters, and a display list handed to its adapter in
 * onCreate. The display lists are only ever cleared and refilled, never reassigned.
 */
class DiscoverActivity : AppCompatActivity() {
    /**
     * Request type passed to the fragment as the ApiRequestType argument. The section switch in
     * onCreate sets it; for a section outside 0–4 it keeps its initial -1.
     */
    private var mRequestType: Int? = -1
    private var mRecyclerView: RecyclerView? = null
    /**
     * Display list for the location adapter. Listener positions index into it, so whatever was
     * last written here and notified is what a tap refers to.
     */
    private var mCityList = ArrayList<RESIDINGDISTCITY>()
    /**
     * Every city from the latest response, in server order. When there are five or more cities, a
     * show-more entry sits at index 4. The full-list builders rely on that slot and skip index 4
     * when copying.
     */
    private var mLocationMasterList = ArrayList<RESIDINGDISTCITY>()
    /**
     * Profession groups from the response, each with a synthetic category id counting up from
     * 5000, and the show-more group at index 4 when there are five or more groups.
     */
    private var mOccupationMasterList = ArrayList<OCCUPATIONS>()
    private var mOccupationList = ArrayList<OCCUPATIONS>()
    private var mStarList = ArrayList<COMMONSTAR>()
    /**
     * Stars from the response, laid out like the location master list with the show-more entry at
     * index 4.
     */
    private var mMasterStarList = ArrayList<COMMONSTAR>()
    private var mEducationList = ArrayList<EDUCATIONS>()
    /**
     * Education categories from the response, with synthetic ids from 5000 upward and the
     * show-more entry at index 4, like the profession master list.
     */
    private var mMasterEducationList = ArrayList<EDUCATIONS>()
    /**
     * Counter shared by all four sections. The short-row builders bump it once per selected chip,
     * and each full-list builder resets it to 0.
     */
    private var mDiscoverLocationCount = -1
    private var materialChipsContainer: LinearLayout? = null
    private var activityMain: CoordinatorLayout? = null
    private var discoverBackButton: ImageView? = null
    private var llMatchesContainer: ConstraintLayout? = null
    private var tvMatchesTitle1: AppCompatTextView? = null
    private var appBarLayout: LinearLayout? = null
    private var featureView: View? = null
    /**
     * Behavior attached to llMatchesContainer. Its peek height is recomputed after most layout
     * changes, and its state callback swaps between the short chip row and the full chip list.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var mCityAdapter: DiscoverChipCityAdapter? = null
    private var mProfessionalAdapter: DiscoverChipOccupationAdapter? = null
    private var mStarAdapter: DiscoverChipStarAdapter? = null
    private var mEducationAdapter: DiscoverChipEducationAdapter? = null
    /**
     * Last computed peek height in pixels. It is always written just before being handed to
     * setPeekHeight.
     */
    private var mPeekHeight = 0
    /**
     * Analytics screen name for this launch, chosen by the section switch in onCreate. It is
     * public, so it is readable outside the class.
     */
    var currentScreen = ""
    private var fragment: MatchesFragment? = null
    private var mViewModel: DiscoverViewModel? = null
    /**
     * Gate for the bottom-sheet callback only. While false, expand and collapse events are ignored
     * here; the flag does not stop the sheet from being dragged. The first partner-preference
     * response sets it true. It is cleared for the featured section, for location when countryId
     * is not "98", and when the location short row ends up with fewer than five chips.
     */
    private var isDraggable = false
    /**
     * Section index: 0 location, 1 profession, 2 star, 3 education, 4 featured, matching the
     * request types and labels set in onCreate. Every listener and builder switches on it.
     */
    var fromDiscoverSection = 0
    /**
     * One-shot flag: after the first non-null partner-preference response has been applied, later
     * responses are ignored.
     */
    private var isPPSelected = false
    /**
     * Analytics screen passed in FROM_VP_SCREEN. It is empty only if the caller passed an empty
     * string, because a missing key yields a default.
     */
    private var fromVpScreen = ""
    /**
     * Working copy of the location selection. It is rebuilt from mLocationSelectedList each time
     * the full list is built, then pruned against the unselected list.
     */
    private var mDiscoverLocationSelectedList = ArrayList<RESIDINGDISTCITY>()
    private var mDiscoverLocationUnSelectedList = ArrayList<RESIDINGDISTCITY>()
    /**
     * Snapshot of the selection taken by the short-row builder. It is only cleared and refilled
     * here.
     */
    private var mTempDiscoverLocationSelectedList = ArrayList<RESIDINGDISTCITY>()
    private var mDiscoverProfessionSelectedList = ArrayList<OCCUPATIONS>()
    private var mTempDiscoverProfessionSelectedList = ArrayList<OCCUPATIONS>()
    private var mDiscoverProfessionUnSelectedList = ArrayList<OCCUPATIONS>()
    private var mDiscoverStarSelectedList = ArrayList<COMMONSTAR>()
    private var mDiscoverStarUnSelectedList = ArrayList<COMMONSTAR>()
    private var mTempDiscoverStarSelectedList = ArrayList<COMMONSTAR>()
    private var mDiscoverEducationsSelectedList = ArrayList<EDUCATIONS>()
    private var mDiscoverEducationsUnSelectedList = ArrayList<EDUCATIONS>()
    private var mTempDiscoverEducationSelectedList = ArrayList<EDUCATIONS>()
    /**
     * "0" lets the back key and back icon close the screen at once. "1" is set whenever the full
     * chip list is shown, and makes back first expand a collapsed sheet.
     */
    private var mBottomSheetState = "0"
    private var countryId = ""
    /**
     * Show-more label such as "+3 More" for seven cities. Listeners spot the show-more chip by
     * comparing a chip's name with this text, so a real entry with exactly that name would behave
     * as show-more.
     */
    private var mDiscoverLocationShowMore = ""
    private var mDiscoverProfessionShowMore = ""
    private var mDiscoverStarShowMore = ""
    private var mDiscoverEducationShowMore = ""
    /**
     * Live city selection. addSelectedCity keeps it free of repeated CITYIDs. It becomes the CITY
     * parameter on every tap, and its entries are shown first, as selected chips, in both the
     * short row and the full list.
     */
    private var mLocationSelectedList = ArrayList<RESIDINGDISTCITY>()
    private var mStarSelectedList = ArrayList<COMMONSTAR>()
    private var mEducationSelectedList = ArrayList<EDUCATIONS>()
    /**
     * Live profession selection, unique by OCCUPATIONCATEGORYID. Every CATEGORY inside each entry
     * contributes its OCCID to the OCCUPATION parameter.
     */
    private var mOccupationSelectedList = ArrayList<OCCUPATIONS>()

    /**
     * Taken from FROM_DASHBOARD. When true, analytics use the "Dashboard …" screen names, whatever
     * fromVpScreen holds.
     */
    private var fromdashboard = false

    /**
     * Handles taps on location chips. A tap on the show-more chip switches to the full list and
     * shrinks the sheet. Any other tap updates the live selection and refetches matches through
     * the fragment.
     */
    private val mLocationListener = object : AdapterOnclickListener {
        override fun onClick(pos: Int) {
            val residingdistcity = mCityList[pos]
            // The show-more chip loads the complete location list, otherwise the chip toggles a city filter
            if (mCityList[pos].CITYNAME == mDiscoverLocationShowMore) {
                featureView!!.visibility = View.VISIBLE
                mRecyclerView?.adapter = mCityAdapter
                // Sets mBottomSheetState to "1" and flags the view model before rebuilding
                // mCityList as the full wrapping list.
                loadMoreDiscoverList(fromDiscoverSection)
                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Location",
                    residingdistcity.CITYNAME + "-Click"
                )
                // Leaves room for the full chip list: activity height minus list height minus
                // 50sdp, e.g. 2000 − 600 − 150 = 1250 px. The work is posted to the list so it
                // reads heights after this handler returns. If the list is at least as tall as the
                // activity, the peek falls back to 50sdp and the state is left alone.
                if (activityMain!!.measuredHeight > mRecyclerView!!.measuredHeight) {
                    mRecyclerView!!.post {
                        bottomSheetBehavior!!.setPeekHeight(activityMain!!.measuredHeight - mRecyclerView!!.measuredHeight - resources.getDimension(R.dimen._50sdp).toInt())
                        bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    }
                } else {
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                }
            } else {
                // isSelected is read as the chip holds it at click time. True adds the city, which
                // is ignored if its CITYID is already selected; false removes the first entry with
                // that CITYID.
                if (residingdistcity.isSelected) {
                    addSelectedCity(residingdistcity)
                } else {
                    removeSelectedCity(residingdistcity)
                }
                // Ids are joined with a trailing "~", so cities 10 and 12 give CITY = "10~12~".
                // With nothing selected, CITY is "0". DISCOVERREFINE is "1" on both paths. While
                // fragment is still null, no request is made, but the analytics event is still
                // sent.
                if (mLocationSelectedList.size > 0) {
                    val cityids = StringBuilder()
                    val cityname = StringBuilder()
                    for (residingdistcity1 in mLocationSelectedList) {
                        cityids.append(residingdistcity1.CITYID).append("~")
                        cityname.append(residingdistcity1.CITYNAME).append("~")
                    }
                    val determineParams = ArrayMap<String, String>()
                    determineParams["CITY"] = cityids.toString()
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    // The event label joins the selected names the same way, e.g. "A~B~-Click" for
                    // two cities.
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Location",
                        cityname.toString() + "-Click"
                    )
                } else {
                    val determineParams = ArrayMap<String, String>()
                    determineParams["CITY"] = "0"
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Location",
                        "Default-Click"
                    )
                }
            }
        }
    }
    /**
     * Handles taps on profession chips. The flow is the same as for locations, but the show-more
     * path leaves the adapter as it is and resets the peek to 50sdp, collapsing the sheet first if
     * it is expanded.
     */
    private val mOccupationListener = object : AdapterOnclickListener {
        override fun onClick(pos: Int) {
            val occupations = mOccupationList[pos]
            // The show-more chip loads the complete profession list, otherwise the chip toggles a profession filter
            if (mOccupationList[pos].OCCUPATIONCATEGORY == mDiscoverProfessionShowMore) {
                featureView!!.visibility = View.VISIBLE
                loadMoreDiscoverList(fromDiscoverSection)
                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Profession",
                    occupations.OCCUPATIONCATEGORY + "-Click"
                )
                // Only an expanded sheet is collapsed. In both cases the peek drops to 50sdp,
                // leaving most of the screen to the full chip list.
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                } else {
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                }
            } else {
                // Selection is matched on the synthetic OCCUPATIONCATEGORYID from the observer.
                // Entries whose id is null or empty are ignored by both helpers.
                if (occupations.isSelected) {
                    addSelectedOccupation(occupations)
                } else {
                    removeSelectedOccupation(occupations)
                }
                // OCCUPATION carries the OCCID of every CATEGORY in every selected group, not the
                // group id. Groups with categories [3, 7] and [9] give "3~7~9~". A selected group
                // with no categories adds nothing to the ids but still adds its name to the event
                // label.
                if (mOccupationSelectedList.size > 0) {
                    val categoryids = StringBuilder()
                    val occupationcategory = StringBuilder()
                    for (occupations1 in mOccupationSelectedList) {
                        occupationcategory.append(occupations1.OCCUPATIONCATEGORY).append("~")
                        for (category in occupations1.CATEGORY) {
                            categoryids.append(category.OCCID).append("~")
                        }
                    }
                    val determineParams = ArrayMap<String, String>()
                    determineParams["OCCUPATION"] = categoryids.toString()
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Profession",
                        occupationcategory.toString() + "-Click"
                    )
                } else {
                    val determineParams = ArrayMap<String, String>()
                    determineParams["OCCUPATION"] = "0"
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Profession",
                        "Default-Click"
                    )
                }
            }
        }
    }
    /**
     * Handles taps on star chips. Selected STARID values go straight into the STAR parameter, e.g.
     * "4~11~", or "0" when none are selected.
     */
    private val mStarListener = object : AdapterOnclickListener {
        override fun onClick(pos: Int) {
            val recyclerViewtag = mStarList[pos].STAR
            val commonstar = mStarList[pos]
            // The show-more chip loads the complete star list, otherwise the chip toggles a star filter
            if (mStarList[pos].STAR == mDiscoverStarShowMore) {
                featureView!!.visibility = View.VISIBLE
                mRecyclerView?.adapter = mStarAdapter
                loadMoreDiscoverList(fromDiscoverSection)
                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Star",
                    recyclerViewtag + "-Click"
                )
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                } else {
                    bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
                }
            } else {
                // addSelectedStar and removeSelectedStar match on STARID. Unlike the profession
                // and education helpers, they have no guard against an empty id.
                if (commonstar.isSelected) {
                    addSelectedStar(commonstar)
                } else {
                    removeSelectedStar(commonstar)
                }
                if (mStarSelectedList.size > 0) {
                    val starid = StringBuilder()
                    val starname = StringBuilder()
                    for (commonstar1 in mStarSelectedList) {
                        starid.append(commonstar1.STARID).append("~")
                        starname.append(commonstar1.STAR).append("~")
                    }
                    val determineParams = ArrayMap<String, String>()
                    determineParams["STAR"] = starid.toString()
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/STAR",
                        starname.toString() + "-Click"
                    )
                } else {
                    val determineParams = ArrayMap<String, String>()
                    determineParams["STAR"] = "0"
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/STAR",
                        "Default-Click"
                    )
                }
            }
        }
    }

    /**
     * Handles taps on education chips. Its show-more path always collapses the sheet and passes
     * the new state to the education adapter, whatever the sheet was doing.
     */
    private val mEducationListener = object : AdapterOnclickListener {
        override fun onClick(pos: Int) {
            val mEducationCategory = mEducationList[pos].EDUCATIONCATEGORY
            val educations = mEducationList[pos]
            if (mEducationCategory == mDiscoverEducationShowMore) {
                featureView!!.visibility = View.VISIBLE
                loadMoreDiscoverList(fromDiscoverSection)
                AnalyticsManager.sendEvent(
                    "DiscoverMatches-Tag",
                    "DiscoverMatches/Education",
                    mEducationCategory + "-Click"
                )
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                mEducationAdapter?.setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            } else {
                if (educations.isSelected) {
                    addSelectedEducation(educations)
                } else {
                    removeSelectedEducation(educations)
                }

                // EDUCATIONID joins the DEGID of each EDUCATION inside every selected category.
                // Categories holding degrees [21, 22] and [30] give "21~22~30~".
                if (mEducationSelectedList.size > 0) {
                    val educationIds = StringBuilder()
                    val educationCategory1 = StringBuilder()
                    for (educations1 in mEducationSelectedList) {
                        educationCategory1.append(educations1.EDUCATIONCATEGORY).append("~")
                        for (education in educations1.EDUCATION) {
                            educationIds.append(education.DEGID).append("~")
                        }
                    }
                    val determineParams = ArrayMap<String, String>()
                    determineParams["EDUCATIONID"] = educationIds.toString()
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Education",
                        educationCategory1.toString() + "-Click"
                    )
                } else {
                    val determineParams = ArrayMap<String, String>()
                    determineParams["EDUCATIONID"] = "0"
                    determineParams["DISCOVERREFINE"] = "1"
                    fragment?.callDiscoverAPI(fromDiscoverSection, determineParams)
                    AnalyticsManager.sendEvent(
                        "DiscoverMatches-Tag",
                        "DiscoverMatches/Education",
                        "Default-Click"
                    )
                }
            }
        }
    }
    /**
     * Order matters here. Views and the bottom-sheet behavior are looked up before anything is
     * posted to activityMain, the section is parsed before getLocation and the section switch, and
     * the fragment is committed last. LiveData delivers only once the activity is started, so both
     * observers run after this method returns, by which time fragment is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discover)
        Constants.transparentStatusbar(this)
        // Assign variable
        mRecyclerView = findViewById(R.id.discoverChips)
        discoverBackButton = findViewById(R.id.iv_backIcon)
        llMatchesContainer = findViewById(R.id.discoverMatchesContainer)
        tvMatchesTitle1 = findViewById(R.id.tvMatchesTitle1)
        appBarLayout = findViewById(R.id.headerHolder)
        tvMatchesTitle1 = findViewById(R.id.tvMatchesTitle1)
        val discoverLabel = findViewById<TextView>(R.id.discoverLabel)!!
        materialChipsContainer = findViewById(R.id.materialChipsContainer)
        activityMain = findViewById(R.id.activity_main)
        featureView = findViewById(R.id.featureView)
        // BottomSheetBehavior.from throws unless the container's layout params carry a
        // BottomSheetBehavior, so activity_discover must attach one to discoverMatchesContainer.
        bottomSheetBehavior = BottomSheetBehavior.from(llMatchesContainer!!)
        mViewModel = ViewModelProvider(this)[DiscoverViewModel::class.java]
        // The web app's Discover event sends the section as a String, the app's own rows as an Int.
        fromDiscoverSection = intent.getStringExtra("FROM_SEC_DISCOVER")?.trim()?.toIntOrNull() ?: intent.getIntExtra("FROM_SEC_DISCOVER", 0)
        // extras must be non-null or !! throws. A missing FROM_VP_SCREEN yields the second
        // DISCOVERVP_SCREEN_ARR entry followed by "/ViewAll".
        fromVpScreen = intent.extras!!.getString("FROM_VP_SCREEN", GAVariables.DISCOVERVP_SCREEN_ARR[1] + "/ViewAll")
        fromdashboard = intent.getBooleanExtra("FROM_DASHBOARD", false)
        // Starts the view model's sheet flag at false, in step with mBottomSheetState "0".
        mViewModel?.setBottomsheetState(false)


        // Assign Adapter to recyclerView container
        mCityAdapter = DiscoverChipCityAdapter(this, mCityList)
        mProfessionalAdapter = DiscoverChipOccupationAdapter(this, mOccupationList)
        mStarAdapter = DiscoverChipStarAdapter(this, mStarList)
        mEducationAdapter = DiscoverChipEducationAdapter(this, mEducationList)

        // Set item decoration mRecyclerView
        mRecyclerView?.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing), resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing)))
        // countryId comes from the partner-preference countries only when there is exactly one
        // non-zero entry and the section is location; otherwise it is read from the stored
        // preferences. For section 0, every path ends in getLocation("0"), so the branch mainly
        // decides countryId, which later selects the location layout.
        if (AppState.getInstance().Member_PP_country != null && AppState.getInstance().Member_PP_country.size == 1 && AppState.getInstance().Member_PP_country[0] != 0 && fromDiscoverSection == 0) {
            countryId = AppState.getInstance().Member_PP_country[0].toString()
            mViewModel?.getLocation(fromDiscoverSection.toString())
        } else {
            val preferenceHelper = PreferenceHelper("RememberPassword")
            // No country stored (the member's location not saved on this device) reads as none.
            countryId = preferenceHelper.getSecondaryValueOrDefault(
                "PI_country_key",
                ""
            ) as String
            // A stored "98" with the location section requests "0". Every other case passes the
            // section number as text, e.g. "3" for education.
            if (countryId == "98" && fromDiscoverSection == 0) {
                mViewModel?.getLocation("0")
            } else {
                mViewModel?.getLocation(fromDiscoverSection.toString())
            }
        }

        // Size the matches container and the bottom sheet once the layout is measured
        activityMain!!.post {
            // Featured hides the top line and makes the container fill everything below the
            // toolbar, with the peek equal to the whole activity height.
            if (fromDiscoverSection == 4) {
                val toolbar = findViewById<View>(com.seldenor.R.id.toolbar)!!
                findViewById<View>(R.id.mbTopLine)!!.visibility = View.GONE
                val height = toolbar.measuredHeight + resources.getDimension(R.dimen._6sdp).toInt()
                // Container height is the activity minus the toolbar and 6sdp, e.g. 2000 − (150 +
                // 18) = 1832 px.
                llMatchesContainer!!.layoutParams.height = activityMain!!.measuredHeight - height
                mPeekHeight = activityMain!!.measuredHeight
                bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
            } else {
                // Other sections size the container to the activity minus the app bar, with a peek
                // 23sdp taller. For example, 2000 − 500 gives a 1500 px container and a peek of
                // 1500 + 69 = 1569 px. The observer recomputes this once chips are bound.
                llMatchesContainer!!.layoutParams.height = activityMain!!.measuredHeight - appBarLayout!!.measuredHeight
                mPeekHeight = activityMain!!.measuredHeight - appBarLayout!!.measuredHeight + resources.getDimension(R.dimen._23sdp).toInt()
                bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
            }
        }

        // Sets the request type, label and analytics names for the section. Screen names resolve
        // in order: a dashboard launch, then a non-empty fromVpScreen (which also makes
        // currentScreen the first DISCOVERVP_SCREEN_ARR entry), then the plain section name.
        // Because fromVpScreen has a non-empty default, the plain name is used only when an empty
        // FROM_VP_SCREEN was passed.
        when (fromDiscoverSection) {
            0 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_LOCATION
                discoverLabel.setText(R.string.discover_matches_on_location)
                currentScreen = "DiscoverMatchesCity"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesCity"
                // Outside "98", the location section gets the same full-height layout as featured.
                // Posts to activityMain run in order, so this one runs after the generic sizing
                // and its values win.
                if (countryId != "98") {
                    activityMain!!.post {
                        val toolbar = findViewById<View>(com.seldenor.R.id.toolbar)!!
                        findViewById<View>(R.id.mbTopLine)!!.visibility = View.GONE
                        val height = toolbar.measuredHeight + resources.getDimension(R.dimen._6sdp).toInt()
                        llMatchesContainer!!.layoutParams.height = activityMain!!.measuredHeight - height
                        mPeekHeight = activityMain!!.measuredHeight
                        bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                    }
                }
                // For ga event
                if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesCity")
                    currentScreen = "Dashboard DiscoverMatchesCity"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesCity"
                } else {
                    if (!fromVpScreen.equals("", ignoreCase = true)) {
                        AnalyticsManager.sendScreenViewFA(this, fromVpScreen)
                        currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                        GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    } else {
                        AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesCity")
                    }
                }
            }
            1 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_PROFESSION
                discoverLabel.setText(R.string.discover_matches_on_profession)
                currentScreen = "DiscoverMatchesProfession"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesProfession"
                // For ga event
                if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesProfession")
                    currentScreen = "Dashboard DiscoverMatchesProfession"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesProfession"
                } else {
                    if (!fromVpScreen.equals("", ignoreCase = true)) {
                        AnalyticsManager.sendScreenViewFA(this, fromVpScreen)
                        currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                        GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    } else {
                        AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesProfession")
                    }
                }
            }
            2 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_STAR
                discoverLabel.setText(R.string.discover_matches_on_star)
                currentScreen = "DiscoverMatchesStar"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesStar"
                // For ga event
                if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesStar")
                    currentScreen = "Dashboard DiscoverMatchesStar"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesStar"
                } else {
                    if (!fromVpScreen.equals("", ignoreCase = true)) {
                        AnalyticsManager.sendScreenViewFA(this, fromVpScreen)
                        currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                        GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    } else {
                        AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesStar")
                    }
                }
            }
            3 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_EDUCATION
                discoverLabel.setText(R.string.discover_matches_on_education)
                currentScreen = "DiscoverMatchesEducation"
                GAVariables.EVENT_PRE_ACTION = "DiscoverMatchesEducation"

                // For ga event
                if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "Dashboard DiscoverMatchesEducation")
                    currentScreen = "Dashboard DiscoverMatchesEducation"
                    GAVariables.EVENT_PRE_ACTION = "Dashboard DiscoverMatchesEducation"
                } else {
                    if (!fromVpScreen.equals("", ignoreCase = true)) {
                        AnalyticsManager.sendScreenViewFA(this, fromVpScreen)
                        currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                        GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    } else {
                        AnalyticsManager.sendScreenViewFA(this, "DiscoverMatchesEducation")
                    }
                }
            }
            4 -> {
                mRequestType = RequestTypeNew.NODE_DISCOVER_FEATURE
                discoverLabel.setText(R.string.discover_matches_on_feature)
                featureView!!.visibility = View.GONE
                currentScreen = "DiscoverFeaturedProfile"
                GAVariables.EVENT_PRE_ACTION = "DiscoverFeaturedProfile"

                // For ga event
                if (fromdashboard) {
                    AnalyticsManager.sendScreenViewFA(this, "DashboardDiscoverFeaturedProfile")
                    currentScreen = "DashboardDiscoverFeaturedProfile"
                    GAVariables.EVENT_PRE_ACTION = "DashboardDiscoverFeaturedProfile"
                } else {
                    if (!fromVpScreen.equals("", ignoreCase = true)) {
                        AnalyticsManager.sendScreenViewFA(this, fromVpScreen)
                        currentScreen = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                        GAVariables.EVENT_PRE_ACTION = GAVariables.DISCOVERVP_SCREEN_ARR[0]
                    } else {
                        AnalyticsManager.sendScreenViewFA(this, "DiscoverFeaturedProfile")
                    }
                }
            }
        }

        // Builds the section's master list from each response and binds the short chip row. A null
        // response gets the full-height layout with no chips, like featured.
        mViewModel?.discoverLocation?.observe(this, Observer { resDiscoverModel: ResDiscoverModel? ->
            if (resDiscoverModel != null) {
                mBottomSheetState = "0"
                // Category ids handed to the profession and education chips start from here
                var categoryId = 5000
                // The section is re-read on every response, so one activity only ever fills one
                // section's master list. A repeated response rebuilds it from scratch after the
                // clear.
                when (fromDiscoverSection) {
                    0 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_LOCATION
                        mLocationMasterList.clear()
                        // Location chips appear only in this branch. With seven cities the label
                        // is "+3 More", and the master list becomes cities 0–3, the show-more
                        // entry, then cities 4–6. With four or fewer cities no show-more entry is
                        // added and the top line is hidden.
                        if (countryId == "98") {
                            featureView!!.visibility = View.GONE
                            // RESIDINGDISTCITY must be present in this response, or the !! throws
                            // before any chip is built.
                            mDiscoverLocationShowMore = "+" + (resDiscoverModel.RESIDINGDISTCITY!!.size - 4) + " More"
                            if (resDiscoverModel.RESIDINGDISTCITY.size <= 4) {
                                findViewById<View>(R.id.mbTopLine)!!.visibility = View.GONE
                            }
                            for (i in resDiscoverModel.RESIDINGDISTCITY.indices) {
                                if (i == 4) {
                                    mLocationMasterList.add(RESIDINGDISTCITY("", "" + mDiscoverLocationShowMore))
                                }
                                mLocationMasterList.add(RESIDINGDISTCITY(resDiscoverModel.RESIDINGDISTCITY[i].CITYID, resDiscoverModel.RESIDINGDISTCITY[i].CITYNAME))
                            }
                            // The short row is built before the adapter is attached. Because the
                            // adapter is notified after binding, it sees the refilled mCityList
                            // either way.
                            LoadDiscoverData(fromDiscoverSection)
                            val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                            mRecyclerView?.setHasFixedSize(true)
                            mRecyclerView?.layoutManager = linearLayoutManager
                            mRecyclerView?.adapter = mCityAdapter
                            mCityAdapter?.setOnclickListener(mLocationListener)
                            mCityAdapter?.notifyDataSetChanged()
                            mRecyclerView!!.visibility = View.VISIBLE
                            activityMain!!.post {
                                // Peek is activity − (app bar − chip row), e.g. 2000 − (500 − 120)
                                // = 1620 px. It is posted so the heights are read after the row
                                // has been bound.
                                mPeekHeight = activityMain!!.measuredHeight - (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight)
                                bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                            }
                        } else {
                            activityMain!!.post {
                                val toolbar = findViewById<View>(com.seldenor.R.id.toolbar)!!
                                findViewById<View>(R.id.mbTopLine)!!.visibility = View.GONE
                                val height = toolbar.measuredHeight + resources.getDimension(R.dimen._6sdp).toInt()
                                llMatchesContainer!!.layoutParams.height = activityMain!!.measuredHeight - height
                                mPeekHeight = activityMain!!.measuredHeight
                                bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                            }
                        }
                    }
                    1 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_PROFESSION
                        mOccupationMasterList.clear()
                        // Real groups get ids "5000", "5001", … in response order, and the
                        // show-more group gets "", which addSelectedOccupation skips. Ids restart
                        // at 5000 on each response, so a group keeps its id only while the server
                        // keeps its position.
                        mDiscoverProfessionShowMore = "+" + (resDiscoverModel.OCCUPATIONS.size - 4) + " More"
                        featureView!!.visibility = View.GONE
                        for (i in resDiscoverModel.OCCUPATIONS.indices) {
                            if (i == 4) {
                                val categoryRecyclerList = ArrayList<CATEGORY>()
                                mOccupationMasterList.add(OCCUPATIONS(categoryRecyclerList, "", mDiscoverProfessionShowMore))
                            }
                            mOccupationMasterList.add(OCCUPATIONS(resDiscoverModel.OCCUPATIONS[i].CATEGORY, categoryId.toString(), resDiscoverModel.OCCUPATIONS[i].OCCUPATIONCATEGORY))
                            categoryId++
                        }
                        LoadDiscoverData(fromDiscoverSection)
                        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        mRecyclerView?.setHasFixedSize(true)
                        mRecyclerView?.layoutManager = linearLayoutManager
                        mRecyclerView?.adapter = mProfessionalAdapter
                        mProfessionalAdapter?.setOnclickListener(mOccupationListener)
                        mProfessionalAdapter?.notifyDataSetChanged()
                        mRecyclerView!!.visibility = View.VISIBLE
                        activityMain!!.post {
                            mPeekHeight = activityMain!!.measuredHeight - (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight)
                            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                        }
                    }
                    2 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_STAR
                        mMasterStarList.clear()
                        featureView!!.visibility = View.GONE
                        // Stars keep their server STARID, and the show-more entry has STARID "",
                        // so no synthetic ids are needed here.
                        mDiscoverStarShowMore = "+" + (resDiscoverModel.COMMONSTAR.size - 4) + " More"
                        for (i in resDiscoverModel.COMMONSTAR.indices) {
                            if (i == 4) {
                                mMasterStarList.add(COMMONSTAR("", mDiscoverStarShowMore))
                            }
                            mMasterStarList.add(COMMONSTAR(resDiscoverModel.COMMONSTAR[i].STARID, resDiscoverModel.COMMONSTAR[i].STAR))
                        }
                        LoadDiscoverData(fromDiscoverSection)
                        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        mRecyclerView?.setHasFixedSize(true)
                        mRecyclerView?.layoutManager = linearLayoutManager
                        mRecyclerView?.adapter = mStarAdapter
                        mStarAdapter?.setOnclickListener(mStarListener)
                        mStarAdapter?.notifyDataSetChanged()
                        mRecyclerView!!.visibility = View.VISIBLE
                        activityMain!!.post {
                            mPeekHeight = activityMain!!.measuredHeight - (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight)
                            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                        }
                    }
                    3 -> {
                        mRequestType = RequestTypeNew.NODE_DISCOVER_EDUCATION
                        mMasterEducationList.clear()
                        featureView!!.visibility = View.GONE
                        // Education categories share the 5000-based numbering with professions,
                        // starting again at 5000 for this response. The show-more entry has an
                        // empty id.
                        mDiscoverEducationShowMore = "+" + (resDiscoverModel.EDUCATIONS.size - 4) + " More"
                        for (i in resDiscoverModel.EDUCATIONS.indices) {
                            if (i == 4) {
                                val degreeRecyclerList = ArrayList<EDUCATION>()
                                mMasterEducationList.add(EDUCATIONS(degreeRecyclerList, "", mDiscoverEducationShowMore))
                            }
                            mMasterEducationList.add(EDUCATIONS(resDiscoverModel.EDUCATIONS[i].EDUCATION, categoryId.toString(), resDiscoverModel.EDUCATIONS[i].EDUCATIONCATEGORY))
                            categoryId++
                        }
                        LoadDiscoverData(fromDiscoverSection)
                        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                        mRecyclerView?.setHasFixedSize(true)
                        mRecyclerView?.layoutManager = linearLayoutManager
                        mRecyclerView?.adapter = mEducationAdapter
                        mEducationAdapter?.setOnclickListener(mEducationListener)
                        mEducationAdapter?.notifyDataSetChanged()
                        mRecyclerView!!.visibility = View.VISIBLE
                        activityMain!!.post {
                            // Same formula as the other chip sections, plus a fixed 50 px, e.g.
                            // 2000 − (500 − 120) + 50 = 1670 px.
                            mPeekHeight = activityMain!!.measuredHeight - (appBarLayout!!.measuredHeight - mRecyclerView!!.measuredHeight) + 50
                            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                        }
                    }
                    // Featured shows no chips. LoadDiscoverData(0) runs the location branch: it
                    // clears isDraggable when countryId is not "98" and builds the row from
                    // mLocationMasterList, which is never filled for this section, so the row
                    // stays empty.
                    4 -> {
                        isDraggable = false
                        featureView!!.visibility = View.VISIBLE
                        mRequestType = RequestTypeNew.NODE_DISCOVER_FEATURE
                        LoadDiscoverData(0)
                        AnalyticsManager.sendEvent(
                            "DiscoverMatches-Tag",
                            "DiscoverMatches/Feature",
                            "Feature-Click"
                        )
                    }
                    else -> {
                        // Any other section index gets the generic sizing used in onCreate, with
                        // the peek 23sdp taller than the container.
                        activityMain!!.post {
                            llMatchesContainer!!.layoutParams.height = activityMain!!.measuredHeight - appBarLayout!!.measuredHeight
                            mPeekHeight = activityMain!!.measuredHeight - appBarLayout!!.measuredHeight + resources.getDimension(R.dimen._23sdp).toInt()
                            bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                        }
                    }
                }
            } else {
                activityMain!!.post {
                    val toolbar = findViewById<View>(com.seldenor.R.id.toolbar)!!
                    findViewById<View>(R.id.mbTopLine)!!.visibility = View.GONE
                    val height = toolbar.measuredHeight + resources.getDimension(R.dimen._6sdp).toInt()
                    llMatchesContainer!!.layoutParams.height = activityMain!!.measuredHeight - height
                    mPeekHeight = activityMain!!.measuredHeight
                    bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                }
            }
        })

        // Preselect the chips from the member's partner preferences, once
        mViewModel?.discoverPPSelected?.observe(this, Observer { searchResponse: SearchResponse? ->
            if (searchResponse != null) {
                // Matching relies on the master lists built by the discoverLocation observer. With
                // empty master lists nothing is preselected, yet the flag is still set at the end.
                if (!isPPSelected) {
                    // Turning the gate on here means sheet drags reload the short row or show the
                    // full list from now on.
                    isDraggable = true
                    val memberpref = searchResponse.MEMBERPREF
                    val residingCity = memberpref.RESIDINGCITY
                    val matchOccupation = memberpref.MATCHOCCUPATION
                    val educationId = memberpref.EDUCATIONID
                    val starPref = memberpref.STARPREF
                    mDiscoverLocationSelectedList.clear()
                    mLocationSelectedList.clear()
                    // A city is preselected when a non-empty preference id equals a master CITYID.
                    // The show-more entry has CITYID "" and never matches. Each match is stored
                    // twice: a plain copy in the working list and a selected copy in the live
                    // list.
                    if (residingCity.size > 0) {
                        for (i in 0 until residingCity.size) {
                            for (j in 0 until mLocationMasterList.size) {
                                if (residingCity[i] != "" && residingCity[i] == mLocationMasterList[j].CITYID) {
                                    mDiscoverLocationSelectedList.add(RESIDINGDISTCITY(mLocationMasterList[j].CITYID, mLocationMasterList[j].CITYNAME))
                                    val residingdistcity = RESIDINGDISTCITY(mLocationMasterList[j].CITYID, mLocationMasterList[j].CITYNAME)
                                    residingdistcity.isSelected = true
                                    mLocationSelectedList.add(residingdistcity)
                                }
                            }
                        }
                    }
                    mDiscoverStarSelectedList.clear()
                    mStarSelectedList.clear()
                    // Stars match on STARID the same way as cities, including the skip of empty
                    // preference ids.
                    for (i in 0 until starPref.size) {
                        for (j in 0 until mMasterStarList.size) {
                            if (starPref[i] != "" && starPref[i] == mMasterStarList[j].STARID) {
                                mDiscoverStarSelectedList.add(COMMONSTAR(mMasterStarList[j].STARID, mMasterStarList[j].STAR))
                                val commonstar = COMMONSTAR(mMasterStarList[j].STARID, mMasterStarList[j].STAR)
                                commonstar.isSelected = true
                                mStarSelectedList.add(commonstar)
                            }
                        }
                    }
                    mOccupationSelectedList.clear()
                    // A group is preselected when any of its categories' OCCID equals a preferred
                    // id. Two preferred ids inside one group offer that group twice, and
                    // addSelectedOccupation keeps only the first because it checks
                    // OCCUPATIONCATEGORYID.
                    for (i in 0 until matchOccupation.size) {
                        for (j in 0 until mOccupationMasterList.size) {
                            for (k in mOccupationMasterList[j].CATEGORY.indices) {
                                if (matchOccupation[i] != "" && matchOccupation[i] == mOccupationMasterList[j].CATEGORY[k].OCCID) {
                                    mDiscoverProfessionSelectedList.add(OCCUPATIONS(mOccupationMasterList[j].CATEGORY, mOccupationMasterList[j].OCCUPATIONCATEGORYID, mOccupationMasterList[j].OCCUPATIONCATEGORY))
                                    val occupations = OCCUPATIONS(mOccupationMasterList[j].CATEGORY, mOccupationMasterList[j].OCCUPATIONCATEGORYID, mOccupationMasterList[j].OCCUPATIONCATEGORY)
                                    occupations.isSelected = true
                                    addSelectedOccupation(occupations)
                                }
                            }
                        }
                    }
                    mDiscoverEducationsSelectedList.clear()
                    mEducationSelectedList.clear()
                    // Education categories are matched on the DEGID of their degrees.
                    // addSelectedEducation collapses repeats by EDUCATIONCATAGORYID, the same way
                    // professions are collapsed.
                    for (i in 0 until educationId.size) {
                        for (j in 0 until mMasterEducationList.size) {
                            for (k in mMasterEducationList[j].EDUCATION.indices) {
                                if (educationId[i] != "" && educationId[i] == mMasterEducationList[j].EDUCATION[k].DEGID) {
                                    mDiscoverEducationsSelectedList.add(EDUCATIONS(mMasterEducationList[j].EDUCATION, mMasterEducationList[j].EDUCATIONCATAGORYID, mMasterEducationList[j].EDUCATIONCATEGORY))
                                    val educations = EDUCATIONS(mMasterEducationList[j].EDUCATION, mMasterEducationList[j].EDUCATIONCATAGORYID, mMasterEducationList[j].EDUCATIONCATEGORY)
                                    educations.isSelected = true
                                    addSelectedEducation(educations)
                                }
                            }
                        }
                    }
                    // Rebuilds the short row so preselected chips come first. The flag is set
                    // afterwards, so a rebuild failure lets a later response try again.
                    LoadDiscoverData(fromDiscoverSection)
                    isPPSelected = true
                }
            }
        })

        // Handle bottom sheet state changeing here
        bottomSheetBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Posted to the sheet so it runs after the state change is delivered. Only EXPANDED
            // and COLLAPSED are handled, and only while isDraggable is true.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                bottomSheet.post {
                    if (isDraggable) {
                        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                            mEducationAdapter?.setBottomSheetState(newState)
                            mBottomSheetState = "0"
                            mViewModel?.setBottomsheetState(false)
                            mRecyclerView!!.visibility = View.VISIBLE
                            // Expanding brings back the short row. About 250 ms later the peek
                            // becomes activity − app bar − 150 px, e.g. 2000 − 500 − 150 = 1350
                            // px.
                            LoadDiscoverData(fromDiscoverSection)
                            Handler().postDelayed({
                                activityMain!!.post {
                                    mPeekHeight = activityMain!!.measuredHeight - appBarLayout!!.measuredHeight - 150
                                    bottomSheetBehavior!!.setPeekHeight(mPeekHeight)
                                }
                            }, 250)
                        }
                        // Collapsing shows the full chip list. The state becomes "1", so back then
                        // expands the sheet instead of closing the screen.
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            mEducationAdapter?.setBottomSheetState(newState)
                            mViewModel?.setBottomsheetState(true)
                            swipeDownBottomSheet()
                            mBottomSheetState = "1"
                        }
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Init fragment variable
        fragment = MatchesFragment.getInstance(this)
        val args = Bundle()
        args.putInt("ApiRequestType", mRequestType!!)
        fragment?.setArguments(args)

        // Load default fragment
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.flDiscoverMatchesContainer, fragment!!, null)
        // commit() schedules the transaction rather than running it at once, so the fragment is
        // attached later during startup.
        fragmentTransaction.commit()

        // Close activity on click icon, or expand the collapsed bottom sheet
        discoverBackButton?.setOnClickListener { v: View? ->
            if (mBottomSheetState == "0") {
                // With state "0" the icon closes the screen. With "1", a collapsed sheet is
                // expanded first, and any other sheet state closes the screen.
                finish()
            } else {
                if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                } else {
                    finish()
                }
            }
        }

        // Opens bottom sheet on click container
        llMatchesContainer?.setOnClickListener { view: View? ->
            mBottomSheetState = "0"
            // The tap resets the back behaviour to "0" before expanding. If isDraggable is true,
            // the callback then reloads the short row.
            bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Rebuilds the short, single-line chip row for a section. It first restores a horizontal
     * LinearLayoutManager, replacing the ChipsLayoutManager that the full-list builders install.
     * The parameter shadows the field of the same name. Section 4 only clears isDraggable.
     */
    private fun LoadDiscoverData(fromDiscoverSection: Int) {
        val cl = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // Set layout manager to mRecyclerView
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = cl

        when (fromDiscoverSection) {
            0 -> {
                if (countryId != "98") {
                    isDraggable = false
                }
                loadDiscoverLocation()
            }
            1 -> loadDiscoverProfessional()
            2 -> loadDiscoverStar()
            3 -> loadDiscoverEducation()
            4 -> isDraggable = false
        }
    }

    /**
     * Same rule as the back icon. When the sheet is not collapsed, the framework's own back
     * handling runs before finish().
     */
    override fun onBackPressed() {
        if (mBottomSheetState == "0") {
            finish()
        } else {
            if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
            } else {
                super.onBackPressed()
                finish()
            }
        }
    }

    /**
     * Fills mCityList with at most five chips. With no selection it shows the first five master
     * entries, which are four cities and the show-more entry when there are five or more cities.
     * With one to four selected cities, those come first, marked selected, then other master
     * entries, cut to four plus a new show-more chip. With five or more selected, it shows the
     * first four plus a show-more chip.
     */
    private fun loadDiscoverLocation() {
        mCityList.clear()
        mTempDiscoverLocationSelectedList.clear()
        // Drops the remembered selection when the unselected list is exactly one shorter than the
        // master list, e.g. 7 unselected against 8 master entries.
        if (mDiscoverLocationUnSelectedList.size == mLocationMasterList.size - 1) {
            mDiscoverLocationSelectedList.clear()
        }
        mTempDiscoverLocationSelectedList.addAll(mDiscoverLocationSelectedList)
        mTempDiscoverLocationSelectedList.distinct()
        // Selection order is tap order. distinct() relies on RESIDINGDISTCITY equality and keeps
        // the first occurrence.
        val locationList = mLocationSelectedList.distinct()
        if (locationList.isNotEmpty()) {
            if (locationList.size < 5) {
                for (i in locationList.indices) {
                    val residingdistcity = RESIDINGDISTCITY(locationList[i].CITYID, locationList[i].CITYNAME)
                    residingdistcity.isSelected = true
                    mCityList.add(residingdistcity)
                    mDiscoverLocationCount++
                }
                // For each selected city, every master entry with a different name is appended
                // unselected. With two selections the master list is walked twice, and distinct()
                // then drops repeats by the model's equality. Selected X against master A, B, C,
                // D, show-more, E yields X, A, B, C, D, show-more, E.
                for (i in locationList.indices) {
                    for (i1 in 0 until mLocationMasterList.size) {
                        if (locationList[i].CITYNAME != mLocationMasterList[i1].CITYNAME) {
                            val residingdistcity = RESIDINGDISTCITY(mLocationMasterList[i1].CITYID, mLocationMasterList[i1].CITYNAME)
                            residingdistcity.isSelected = false
                            mCityList.add(residingdistcity)
                        }
                    }
                }
                val cityList = mCityList.distinct()
                mCityList.clear()
                // Cut to five: indices 0–3 are copied with their flags and index 4 becomes a new
                // show-more chip, so the example gives X, A, B, C, show-more. Fewer than five
                // chips means no show-more chip, and isDraggable is cleared.
                if (cityList.size >= 5) {
                    for (i in 0 until 5) {
                        if (i == 4) {
                            mCityList.add(RESIDINGDISTCITY("", mDiscoverLocationShowMore))
                            break
                        }
                        val category = RESIDINGDISTCITY(cityList[i].CITYID, cityList[i].CITYNAME)
                        category.isSelected = cityList[i].isSelected
                        mCityList.add(category)
                    }
                    mCityAdapter?.notifyDataSetChanged()
                } else {
                    for (i in 0 until cityList.size) {
                        val category = RESIDINGDISTCITY(cityList[i].CITYID, cityList[i].CITYNAME)
                        category.isSelected = cityList[i].isSelected
                        mCityList.add(category)
                    }
                    mCityAdapter?.notifyDataSetChanged()
                    isDraggable = false
                }
            } else {
                // Five or more selected cities show the first four as selected. The show-more chip
                // in this branch has CITYID "-101" rather than "", but the listener still
                // recognises it by its name.
                mTempDiscoverLocationSelectedList.clear()
                mTempDiscoverLocationSelectedList.addAll(locationList)
                mTempDiscoverLocationSelectedList.distinct()
                for (i in locationList.indices) {
                    if (i == 4) {
                        mCityList.add(RESIDINGDISTCITY("-101", mDiscoverLocationShowMore))
                        break
                    }
                    val category = RESIDINGDISTCITY(locationList[i].CITYID, locationList[i].CITYNAME)
                    category.isSelected = true
                    mCityList.add(category)
                    mCityAdapter?.notifyDataSetChanged()
                }
            }
        } else {
            // With eight master entries this shows entries 0–4, the last being the show-more
            // entry. With four or fewer, every city is shown and there is no show-more chip.
            if (mLocationMasterList.size >= 5) {
                for (i in 0 until 5) {
                    mCityList.add(RESIDINGDISTCITY(mLocationMasterList[i].CITYID, mLocationMasterList[i].CITYNAME))
                }
                mCityAdapter?.notifyDataSetChanged()
            } else {
                for (i in 0 until mLocationMasterList.size) {
                    mCityList.add(RESIDINGDISTCITY(mLocationMasterList[i].CITYID, mLocationMasterList[i].CITYNAME))
                }
                mCityAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Short profession row, built like the location row, cut to at most 5 entries.
     */
    private fun loadDiscoverProfessional() {
        mOccupationList.clear()
        mTempDiscoverProfessionSelectedList.clear()
        if (mDiscoverProfessionUnSelectedList.size == mOccupationMasterList.size - 1) {
            mDiscoverProfessionSelectedList.clear()
        }
        // Unlike the location row, the snapshot is taken from the live selection
        // mOccupationSelectedList.
        mTempDiscoverProfessionSelectedList.addAll(mOccupationSelectedList)
        mTempDiscoverProfessionSelectedList.distinct()
        val occer = mOccupationSelectedList.distinct()

        /*Occupation Data Load into Adapter*/
        if (occer.isNotEmpty()) {
            if (occer.size < 5) {
                for (i in occer.indices) {
                    val occupations = OCCUPATIONS(occer[i].CATEGORY, occer[i].OCCUPATIONCATEGORYID, occer[i].OCCUPATIONCATEGORY)
                    occupations.isSelected = true
                    mOccupationList.add(occupations)
                    mDiscoverLocationCount++
                }
                for (i in occer.indices) {
                    for (i1 in 0 until mOccupationMasterList.size) {
                        // Groups are compared by OCCUPATIONCATEGORY name, so a master group with
                        // the same name as a selected one is not repeated as an unselected copy.
                        if (occer[i].OCCUPATIONCATEGORY != mOccupationMasterList[i1].OCCUPATIONCATEGORY) {
                            val occupations = OCCUPATIONS(mOccupationMasterList[i1].CATEGORY, mOccupationMasterList[i1].OCCUPATIONCATEGORYID, mOccupationMasterList[i1].OCCUPATIONCATEGORY)
                            occupations.isSelected = false
                            mOccupationList.add(occupations)
                        }
                    }
                }
                val occupationList = mOccupationList.distinct()
                mOccupationList.clear()
                // minOf lets a short list pass whole without a show-more chip, e.g. three chips
                // stay three. Five or more become four chips plus the show-more group.
                for (i in 0 until minOf(5, occupationList.size)) {
                    if (i == 4) {
                        val categoryRecyclerList = ArrayList<CATEGORY>()
                        mOccupationList.add(OCCUPATIONS(categoryRecyclerList, "", mDiscoverProfessionShowMore))
                        break
                    }
                    val category = OCCUPATIONS(occupationList[i].CATEGORY, occupationList[i].OCCUPATIONCATEGORYID, occupationList[i].OCCUPATIONCATEGORY)
                    category.isSelected = occupationList[i].isSelected
                    mOccupationList.add(category)
                }
                mProfessionalAdapter?.notifyDataSetChanged()
            } else {
                mTempDiscoverProfessionSelectedList.clear()
                mTempDiscoverProfessionSelectedList.addAll(occer)
                mTempDiscoverProfessionSelectedList.distinct()
                for (i in occer.indices) {
                    if (i == 4) {
                        val categoryRecyclerList = ArrayList<CATEGORY>()
                        // This show-more group carries one CATEGORY with OCCID "-101" and an empty
                        // group id. It keeps the show-more label, so the listener still detects it
                        // by name.
                        categoryRecyclerList.add(CATEGORY("-101", ""))
                        mOccupationList.add(OCCUPATIONS(categoryRecyclerList, "", mDiscoverProfessionShowMore))
                        break
                    }
                    val occupations = OCCUPATIONS(occer[i].CATEGORY, occer[i].OCCUPATIONCATEGORYID, occer[i].OCCUPATIONCATEGORY)
                    occupations.isSelected = true
                    mOccupationList.add(occupations)
                    mProfessionalAdapter?.notifyDataSetChanged()
                }
            }
        } else if (mOccupationMasterList.size > 0) {
            // Shows at most the first 5 master entries.
            for (i in 0 until minOf(5, mOccupationMasterList.size)) {
                val occupations = OCCUPATIONS(mOccupationMasterList[i].CATEGORY, mOccupationMasterList[i].OCCUPATIONCATEGORYID, mOccupationMasterList[i].OCCUPATIONCATEGORY)
                mOccupationList.add(occupations)
                mProfessionalAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same five-chip rules as the location row, applied to mStarList and mMasterStarList. Like
     * location, the snapshot copies the working list rather than the live selection.
     */
    private fun loadDiscoverStar() {
        mStarList.clear()
        mTempDiscoverStarSelectedList.clear()
        if (mDiscoverStarUnSelectedList.size == mMasterStarList.size - 1) {
            mDiscoverStarSelectedList.clear()
        }
        mTempDiscoverStarSelectedList.addAll(mDiscoverStarSelectedList)
        mTempDiscoverStarSelectedList.distinct()
        val stoon = mStarSelectedList.distinct()
        if (stoon.isNotEmpty()) {
            if (stoon.size < 5) {
                for (i in stoon.indices) {
                    val commonstar = COMMONSTAR(stoon[i].STARID, stoon[i].STAR)
                    commonstar.isSelected = true
                    mStarList.add(commonstar)
                    mDiscoverLocationCount++
                }
                for (i in stoon.indices) {
                    for (i1 in 0 until mMasterStarList.size) {
                        // mStarList[i] is the i-th selected chip just added, so this compares
                        // against the same star as stoon[i].
                        if (mStarList[i].STAR != mMasterStarList[i1].STAR) {
                            val commonstar = COMMONSTAR(mMasterStarList[i1].STARID, mMasterStarList[i1].STAR)
                            commonstar.isSelected = false
                            mStarList.add(commonstar)
                        }
                    }
                }
                val starList = mStarList.distinct()
                mStarList.clear()
                for (i in 0 until minOf(5, starList.size)) {
                    if (i == 4) {
                        mStarList.add(COMMONSTAR("", mDiscoverStarShowMore))
                        break
                    }
                    val category = COMMONSTAR(starList[i].STARID, starList[i].STAR)
                    category.isSelected = starList[i].isSelected
                    mStarList.add(category)
                }
                mStarAdapter?.notifyDataSetChanged()
            } else {
                mTempDiscoverStarSelectedList.clear()
                mTempDiscoverStarSelectedList.addAll(stoon)
                mTempDiscoverStarSelectedList.distinct()
                for (i in stoon.indices) {
                    if (i == 4) {
                        // The show-more chip built when five or more stars are selected has STARID
                        // "-101". The listener tests the name first, so it never reaches
                        // addSelectedStar.
                        mStarList.add(COMMONSTAR("-101", mDiscoverStarShowMore))
                        break
                    }
                    val commonstar = COMMONSTAR(stoon[i].STARID, stoon[i].STAR)
                    commonstar.isSelected = true
                    mStarList.add(commonstar)
                    mStarAdapter?.notifyDataSetChanged()
                }
            }
        } else if (mMasterStarList.size > 0) {
            // Shows at most the first 5 master entries.
            for (i in 0 until minOf(5, mMasterStarList.size)) {
                mStarList.add(COMMONSTAR(mMasterStarList[i].STARID, mMasterStarList[i].STAR))
            }
            mStarAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Short education row, built like the profession row, cut to at most 5 entries.
     */
    private fun loadDiscoverEducation() {
        mEducationList.clear()
        mTempDiscoverEducationSelectedList.clear()
        if (mDiscoverEducationsUnSelectedList.size == mMasterEducationList.size - 1) {
            mDiscoverEducationsSelectedList.clear()
        }
        mTempDiscoverEducationSelectedList.addAll(mEducationSelectedList)
        mTempDiscoverEducationSelectedList.distinct()
        val educer = mEducationSelectedList.distinct()
        if (educer.isNotEmpty()) {
            if (educer.size < 5) {
                for (i in educer.indices) {
                    val educations = EDUCATIONS(educer[i].EDUCATION, educer[i].EDUCATIONCATAGORYID, educer[i].EDUCATIONCATEGORY)
                    educations.isSelected = true
                    mEducationList.add(educations)
                    // Counts selected chips with the same counter the other sections use.
                    mDiscoverLocationCount++
                }
                for (i in educer.indices) {
                    for (i1 in 0 until mMasterEducationList.size) {
                        if (educer[i].EDUCATIONCATEGORY != mMasterEducationList[i1].EDUCATIONCATEGORY) {
                            val educations = EDUCATIONS(
                                mMasterEducationList[i1].EDUCATION,
                                mMasterEducationList[i1].EDUCATIONCATAGORYID,
                                mMasterEducationList[i1].EDUCATIONCATEGORY
                            )
                            educations.isSelected = false
                            mEducationList.add(educations)
                        }
                    }
                }
                val educationList = mEducationList.distinct()
                mEducationList.clear()
                for (i in 0 until minOf(5, educationList.size)) {
                    if (i == 4) {
                        val degreeRecyclerList = ArrayList<EDUCATION>()
                        mEducationList.add(EDUCATIONS(degreeRecyclerList, "", mDiscoverEducationShowMore))
                        break
                    }
                    val category = EDUCATIONS(educationList[i].EDUCATION, educationList[i].EDUCATIONCATAGORYID, educationList[i].EDUCATIONCATEGORY)
                    category.isSelected = educationList[i].isSelected
                    mEducationList.add(category)
                }
                mEducationAdapter?.notifyDataSetChanged()
            } else {
                mTempDiscoverEducationSelectedList.clear()
                mTempDiscoverEducationSelectedList.addAll(educer)
                mTempDiscoverEducationSelectedList.distinct()
                for (i in 0 until educer.size) {
                    if (i == 4) {
                        val degreeRecyclerList = ArrayList<EDUCATION>()
                        // This show-more entry has "-101" as its category id. The listener checks
                        // the name before anything else, so it never reaches addSelectedEducation.
                        mEducationList.add(EDUCATIONS(degreeRecyclerList, "-101", mDiscoverEducationShowMore))
                        break
                    }
                    val educations = EDUCATIONS(educer[i].EDUCATION, educer[i].EDUCATIONCATAGORYID, educer[i].EDUCATIONCATEGORY)
                    educations.isSelected = true
                    mEducationList.add(educations)
                    mEducationAdapter?.notifyDataSetChanged()
                }
            }
        } else if (mMasterEducationList.size > 0) {
            // With no selection, up to five master entries are shown. For five or more categories
            // the last of them is the show-more entry at index 4.
            for (i in 0 until minOf(5, mMasterEducationList.size)) {
                val educations = EDUCATIONS(
                    mMasterEducationList[i].EDUCATION,
                    mMasterEducationList[i].EDUCATIONCATAGORYID,
                    mMasterEducationList[i].EDUCATIONCATEGORY
                )
                mEducationList.add(educations)
            }
            mEducationAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Entry point for the full chip list. It sets mBottomSheetState to "1", flags the view model,
     * and runs the section's builder. Section 4 and any unknown section do nothing, leaving the
     * state as it was.
     */
    private fun loadMoreDiscoverList(fromDiscoverSection: Int) {
        when (fromDiscoverSection) {
            0 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverCityList()
            }
            1 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverProfessionList()
            }
            2 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverStarList()
            }
            3 -> {
                mBottomSheetState = "1"
                mViewModel?.setBottomsheetState(true)
                loadMoreDiscoverEducationList()
            }
        }
    }

    /**
     * Builds the full, wrapping chip list. Selected cities come first, marked selected, followed
     * by every master entry except index 4, so the show-more chip is left out. Selected C against
     * master A, B, C, D, show-more, E gives C(selected), A, B, C, D, E before distinct().
     */
    private fun loadMoreDiscoverCityList() {

        // Get chipslayoutmanager builder
        val builder = ChipsLayoutManager.newBuilder(applicationContext)

        // Build the layout manager
        val chipsLayoutManager = builder
                .setChildGravity(Gravity.NO_GRAVITY)
                .setScrollingEnabled(true)
                .setGravityResolver { Gravity.NO_GRAVITY }
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build()
        // A new layout manager is set on every call because LoadDiscoverData installs a
        // LinearLayoutManager for the short row.
        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mCityAdapter

        mCityList.clear()
        mDiscoverLocationCount = 0
        if (mTempDiscoverLocationSelectedList.size == 0 && (mDiscoverLocationUnSelectedList.size == mLocationMasterList.size - 1 || mDiscoverLocationUnSelectedList.size == 5 || mDiscoverLocationUnSelectedList.size == 6)) {
            mTempDiscoverLocationSelectedList.clear()
        }
        mDiscoverLocationSelectedList.clear()
        // The working copy starts again from the live selection each time, so pruning done on an
        // earlier call does not carry over.
        mDiscoverLocationSelectedList.addAll(mLocationSelectedList)
        if (mDiscoverLocationSelectedList.size > 0) {
            try {
                // Selected cities whose name appears in the unselected list are taken out of the
                // working copy. Entries named exactly "View More Locations" are exempt from this
                // check.
                if (mDiscoverLocationUnSelectedList.size > 0) {
                    for (citysi in 0 until mDiscoverLocationUnSelectedList.size) {
                        if (mDiscoverLocationUnSelectedList[citysi].CITYNAME != "View More Locations") {
                            for (masterListSizei in 0 until mDiscoverLocationSelectedList.size) {
                                if (mDiscoverLocationUnSelectedList[citysi].CITYNAME == mDiscoverLocationSelectedList[masterListSizei].CITYNAME) {
                                    mDiscoverLocationSelectedList.remove(RESIDINGDISTCITY(mDiscoverLocationSelectedList[masterListSizei].CITYID, mDiscoverLocationSelectedList[masterListSizei].CITYNAME))
                                    Log.d("SelectedValues", "CHECKLOG-" + mDiscoverLocationSelectedList[masterListSizei].CITYNAME)
                                    break
                                } else {
                                    Log.d("SelectedValues", "ElseCHECKLOG-" + mDiscoverLocationSelectedList[masterListSizei].CITYNAME)
                                }
                            }
                        }
                    }
                }
            } catch (rE: Exception) {
            }

            /* Here lists all the selected data recyclerView container */
            for (citys in 0 until mDiscoverLocationSelectedList.size) {
                val category = RESIDINGDISTCITY(mDiscoverLocationSelectedList[citys].CITYID, mDiscoverLocationSelectedList[citys].CITYNAME)
                category.isSelected = true
                mCityList.add(category)
            }
            // Index 4 of the master list holds the show-more chip
            for (cityNsi in 0 until mLocationMasterList.size) {
                if (cityNsi != 4) {
                    val viewMoreLocationItem = RESIDINGDISTCITY(mLocationMasterList[cityNsi].CITYID, mLocationMasterList[cityNsi].CITYNAME)
                    mCityList.add(viewMoreLocationItem)
                }
            }
            // distinct() keeps first occurrences, so selected copies stay ahead of the master
            // copies.
            val cityList = mCityList.distinct()
            mCityList.clear()
            mCityList.addAll(cityList)
        } else if (mLocationMasterList.size > 0) {
            // Loads all Master list values to chip recycler view
            for (j in 0 until mLocationMasterList.size) {
                // With no selection, all master cities except the show-more slot are shown. When
                // there are four or fewer cities, index 4 does not exist, so every entry is shown.
                if (j != 4) {
                    val viewMoreLocationItem = RESIDINGDISTCITY(mLocationMasterList[j].CITYID, mLocationMasterList[j].CITYNAME)
                    mCityList.add(viewMoreLocationItem)
                }
            }
        }
        mCityAdapter?.notifyDataSetChanged()
    }

    /**
     * Same construction as the city list, over occupation groups and mOccupationSelectedList.
     * Unselected entries are matched by OCCUPATIONCATEGORY, and entries named exactly "View More
     * Occupations" are exempt.
     */
    private fun loadMoreDiscoverProfessionList() {

        // Get chipslayoutmanager builder
        val builder = ChipsLayoutManager.newBuilder(applicationContext)

        // Build the layout manager
        val chipsLayoutManager = builder
                .setChildGravity(Gravity.NO_GRAVITY)
                .setScrollingEnabled(true)
                .setGravityResolver { Gravity.NO_GRAVITY }
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build()
        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mProfessionalAdapter

        mOccupationList.clear()
        mDiscoverLocationCount = 0
        if (mTempDiscoverProfessionSelectedList.size == 0 && (mDiscoverProfessionUnSelectedList.size == mOccupationMasterList.size - 1 || mDiscoverProfessionUnSelectedList.size == 5 || mDiscoverProfessionUnSelectedList.size == 6)) {
            mDiscoverProfessionSelectedList.clear()
        }
        mDiscoverProfessionSelectedList.clear()
        mDiscoverProfessionSelectedList.addAll(mOccupationSelectedList)
        if (mDiscoverProfessionSelectedList.size > 0) {
            try {
                if (mDiscoverProfessionUnSelectedList.size > 0) {
                    for (occupationsi in 0 until mDiscoverProfessionUnSelectedList.size) {
                        if (mDiscoverProfessionUnSelectedList[occupationsi].OCCUPATIONCATEGORY != "View More Occupations") {
                            for (occupationsizei in 0 until mDiscoverProfessionSelectedList.size) {
                                if (mDiscoverProfessionUnSelectedList[occupationsi].OCCUPATIONCATEGORY == mDiscoverProfessionSelectedList[occupationsizei].OCCUPATIONCATEGORY) {
                                    mDiscoverProfessionSelectedList.remove(OCCUPATIONS(mDiscoverProfessionSelectedList[occupationsizei].CATEGORY, mDiscoverProfessionSelectedList[occupationsizei].OCCUPATIONCATEGORYID, mDiscoverProfessionSelectedList[occupationsizei].OCCUPATIONCATEGORY))
                                    Log.d("SelectedValues", "CHECKLOG-" + mDiscoverProfessionSelectedList[occupationsizei].OCCUPATIONCATEGORY)
                                    break
                                } else {
                                    Log.d("SelectedValues", "ElseCHECKLOG-" + mDiscoverProfessionSelectedList[occupationsizei].OCCUPATIONCATEGORY)
                                }
                            }
                        }
                    }
                }
            } catch (rE: Exception) {
            }

            /* Here lists all the selected data recyclerView container */
            for (noccupationli in 0 until mDiscoverProfessionSelectedList.size) {
                val occupations = OCCUPATIONS(mDiscoverProfessionSelectedList[noccupationli].CATEGORY, mDiscoverProfessionSelectedList[noccupationli].OCCUPATIONCATEGORYID, mDiscoverProfessionSelectedList[noccupationli].OCCUPATIONCATEGORY)
                occupations.isSelected = true
                mOccupationList.add(occupations)
            }
            // Index 4 of the master list holds the show-more chip
            for (i in 0 until mOccupationMasterList.size) {
                // Index 4 is skipped on the same basis as for cities. It is the show-more group
                // only when the master list has five or more groups.
                if (i != 4) {
                    val viewMoreOccupationListItem = OCCUPATIONS(mOccupationMasterList[i].CATEGORY, mOccupationMasterList[i].OCCUPATIONCATEGORYID, mOccupationMasterList[i].OCCUPATIONCATEGORY)
                    mOccupationList.add(viewMoreOccupationListItem)
                }
            }
            val occupationList = mOccupationList.distinct()
            mOccupationList.clear()
            mOccupationList.addAll(occupationList)
        } else {

            // Loads all Master list values to chip recycler view
            if (mOccupationMasterList.size > 0) {
                for (i in 0 until mOccupationMasterList.size) {
                    if (i != 4) {
                        val occupations = OCCUPATIONS(mOccupationMasterList[i].CATEGORY, mOccupationMasterList[i].OCCUPATIONCATEGORYID, mOccupationMasterList[i].OCCUPATIONCATEGORY)
                        mOccupationList.add(occupations)
                    }
                }
            }
            mProfessionalAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Same construction as the city list, over stars. The adapter is notified after each master
     * copy and once more after distinct(). Entries named exactly "View More Stars" are exempt from
     * pruning.
     */
    private fun loadMoreDiscoverStarList() {

        // Get chipslayoutmanager builder
        val builder = ChipsLayoutManager.newBuilder(applicationContext)

        // Build the layout manager
        val chipsLayoutManager = builder
                .setChildGravity(Gravity.NO_GRAVITY)
                .setScrollingEnabled(true)
                .setGravityResolver { Gravity.NO_GRAVITY }
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build()
        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mStarAdapter

        mStarList.clear()
        Log.d("mTempStarSelectedList", "STAR" + mTempDiscoverStarSelectedList.size)
        if (mTempDiscoverStarSelectedList.size == 0 && (mDiscoverStarUnSelectedList.size == mMasterStarList.size - 1 || mDiscoverStarUnSelectedList.size == 5 || mDiscoverStarUnSelectedList.size == 6)) {
            mTempDiscoverStarSelectedList.clear()
        }
        mDiscoverStarSelectedList.clear()
        mDiscoverStarSelectedList.addAll(mStarSelectedList)
        mDiscoverLocationCount = 0
        if (mDiscoverStarSelectedList.size > 0) {
            try {
                if (mDiscoverStarUnSelectedList.size > 0) {
                    for (noccupationli in 0 until mDiscoverStarUnSelectedList.size) {
                        if (mDiscoverStarUnSelectedList[noccupationli].STAR != "View More Stars") {
                            for (noccupationlii in 0 until mDiscoverStarSelectedList.size) {
                                if (mDiscoverStarUnSelectedList[noccupationli].STAR == mDiscoverStarSelectedList[noccupationlii].STAR) {
                                    mDiscoverStarSelectedList.remove(COMMONSTAR(mDiscoverStarSelectedList[noccupationlii].STARID, mDiscoverStarSelectedList[noccupationlii].STAR))
                                    Log.d("SelectedValues", "CHECKLOG-" + mDiscoverStarSelectedList[noccupationlii].STAR)
                                    break
                                } else {
                                    Log.d("SelectedValues", "ElseCHECKLOG-" + mDiscoverStarSelectedList[noccupationlii].STAR)
                                }
                            }
                        }
                    }
                }
            } catch (rE: Exception) {
            }
            /* Here lists all the selected data recyclerView container */
            for (starSize in 0 until mDiscoverStarSelectedList.size) {
                val commonstar = COMMONSTAR(mDiscoverStarSelectedList[starSize].STARID, mDiscoverStarSelectedList[starSize].STAR)
                commonstar.isSelected = true
                mStarList.add(commonstar)
            }
            // Index 4 of the master list holds the show-more chip
            for (i in 0 until mMasterStarList.size) {
                if (i != 4) {
                    val viewMoreStarItem = COMMONSTAR(mMasterStarList[i].STARID, mMasterStarList[i].STAR)
                    mStarList.add(viewMoreStarItem)
                    mStarAdapter?.notifyDataSetChanged()
                }
            }
            val starList = mStarList.distinct()
            mStarList.clear()
            mStarList.addAll(starList)
            mStarAdapter?.notifyDataSetChanged()
        } else if (mMasterStarList.size > 0) {

            // Loads all Master list values to chip recycler view
            for (starDatai in 0 until mMasterStarList.size) {
                if (starDatai != 4) {
                    val starData = COMMONSTAR(mMasterStarList[starDatai].STARID, mMasterStarList[starDatai].STAR)
                    mStarList.add(starData)
                    mStarAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same construction as the city list, over education categories. Entries named exactly "View
     * More Educations" are exempt from pruning. Its clearing test checks for five unselected
     * entries but not six.
     */
    private fun loadMoreDiscoverEducationList() {

        // Get chipslayoutmanager builder
        val builder = ChipsLayoutManager.newBuilder(applicationContext)

        // Build the layout manager
        val chipsLayoutManager = builder
                .setChildGravity(Gravity.NO_GRAVITY)
                .setScrollingEnabled(true)
                .setGravityResolver { Gravity.NO_GRAVITY }
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT)
                .build()
        mRecyclerView?.layoutManager = chipsLayoutManager
        mRecyclerView?.adapter = mEducationAdapter

        mEducationList.clear()
        mDiscoverLocationCount = 0
        if (mTempDiscoverEducationSelectedList.size == 0 && (mDiscoverEducationsUnSelectedList.size == mMasterEducationList.size - 1 || mDiscoverEducationsUnSelectedList.size == 5)) {
            mDiscoverEducationsSelectedList.clear()
        }
        mDiscoverEducationsSelectedList.clear()
        mDiscoverEducationsSelectedList.addAll(mEducationSelectedList)
        if (mDiscoverEducationsSelectedList.size > 0) {
            try {
                if (mDiscoverEducationsUnSelectedList.size > 0) {
                    for (educationi in 0 until mDiscoverEducationsUnSelectedList.size) {
                        if (mDiscoverEducationsUnSelectedList[educationi].EDUCATIONCATEGORY != "View More Educations") {
                            for (educationsizei in 0 until mDiscoverEducationsSelectedList.size) {
                                if (mDiscoverEducationsUnSelectedList[educationi].EDUCATIONCATEGORY == mDiscoverEducationsSelectedList[educationsizei].EDUCATIONCATEGORY) {
                                    mDiscoverEducationsSelectedList.remove(EDUCATIONS(mDiscoverEducationsSelectedList[educationsizei].EDUCATION, mDiscoverEducationsSelectedList[educationsizei].EDUCATIONCATAGORYID, mDiscoverEducationsSelectedList[educationsizei].EDUCATIONCATEGORY))
                                    break
                                } else {
                                    Log.d("SelectedValues", "ElseCHECKLOG-" + mDiscoverEducationsSelectedList[educationsizei].EDUCATIONCATEGORY)
                                }
                            }
                        }
                    }
                }
            } catch (rE: Exception) {
            }

            /* Here lists all the selected data recyclerView container */
            for (educationsize in 0 until mDiscoverEducationsSelectedList.size) {
                val educationsi = EDUCATIONS(mDiscoverEducationsSelectedList[educationsize].EDUCATION, mDiscoverEducationsSelectedList[educationsize].EDUCATIONCATAGORYID, mDiscoverEducationsSelectedList[educationsize].EDUCATIONCATEGORY)
                educationsi.isSelected = true
                mEducationList.add(educationsi)
            }
            // Index 4 of the master list holds the show-more chip
            for (i in 0 until mMasterEducationList.size) {
                // Master categories other than the show-more slot follow the selected ones, and
                // distinct() keeps the first copy of each.
                if (i != 4) {
                    val educationsi = EDUCATIONS(mMasterEducationList[i].EDUCATION, mMasterEducationList[i].EDUCATIONCATAGORYID, mMasterEducationList[i].EDUCATIONCATEGORY)
                    mEducationList.add(educationsi)
                }
            }
            val educationList = mEducationList.distinct()
            mEducationList.clear()
            mEducationList.addAll(educationList)
        } else if (mMasterEducationList.size > 0) {

            // Loads all Master list values to chip recycler view
            for (i in 0 until mMasterEducationList.size) {
                if (i != 4) {
                    val educationsi = EDUCATIONS(mMasterEducationList[i].EDUCATION, mMasterEducationList[i].EDUCATIONCATAGORYID, mMasterEducationList[i].EDUCATIONCATEGORY)
                    mEducationList.add(educationsi)
                }
            }
            mEducationAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Adds by CITYID without repeats: a second chip with CITYID 10 while 10 is selected leaves the
     * list unchanged. The chip object itself is stored, not a copy.
     */
    private fun addSelectedCity(residingDistcity: RESIDINGDISTCITY) {
        var isAlreadySelected = false
        for (commonstar in mLocationSelectedList) {
            if (commonstar.CITYID == residingDistcity.CITYID) {
                isAlreadySelected = true
                break
            }
        }
        if (!isAlreadySelected) {
            mLocationSelectedList.add(residingDistcity)
        }
    }

    /**
     * Entries with a null or empty OCCUPATIONCATEGORYID, such as the show-more group from the
     * observer, are ignored. Otherwise the group is added once per id, and the first one stored
     * wins.
     */
    private fun addSelectedOccupation(category: OCCUPATIONS) {
        if (category.OCCUPATIONCATEGORYID == null || category.OCCUPATIONCATEGORYID == "") {
        } else {
            var isAlreadySelected = false
            for (occupations in mOccupationSelectedList) {
                if (occupations.OCCUPATIONCATEGORYID == category.OCCUPATIONCATEGORYID) {
                    isAlreadySelected = true
                    break
                }
            }
            if (!isAlreadySelected) {
                mOccupationSelectedList.add(category)
            }
        }
    }

    /**
     * Removes only the first entry with the same OCCUPATIONCATEGORYID. A null or empty id, or an
     * id that is not selected, leaves the list as it is.
     */
    private fun removeSelectedOccupation(category: OCCUPATIONS) {
        if (category.OCCUPATIONCATEGORYID == null || category.OCCUPATIONCATEGORYID == "") {
        } else {
            var sizei: Int
            var isAlreadyPresent = -1
            sizei = 0
            val size = mOccupationSelectedList.size
            while (sizei < size) {
                if (mOccupationSelectedList[sizei].OCCUPATIONCATEGORYID == category.OCCUPATIONCATEGORYID) {
                    isAlreadyPresent = sizei
                    break
                }
                sizei++
            }
            if (isAlreadyPresent != -1) {
                mOccupationSelectedList.removeAt(isAlreadyPresent)
            }
        }
    }

    /**
     * Removes only the first entry with the same CITYID. An unselected id changes nothing.
     */
    private fun removeSelectedCity(commonstar: RESIDINGDISTCITY) {
        var isAlreadyPresent = -1
        for (i in mLocationSelectedList.indices) {
            if (mLocationSelectedList[i].CITYID == commonstar.CITYID) {
                isAlreadyPresent = i
                break
            }
        }
        if (isAlreadyPresent != -1) {
            mLocationSelectedList.removeAt(isAlreadyPresent)
        }
    }

    /**
     * Adds by STARID without repeats, storing the passed chip object.
     */
    private fun addSelectedStar(commonstar: COMMONSTAR) {
        var isAlreadySelected = false
        for (commonstar1 in mStarSelectedList) {
            if (commonstar1.STARID == commonstar.STARID) {
                isAlreadySelected = true
                break
            }
        }
        if (!isAlreadySelected) {
            mStarSelectedList.add(commonstar)
        }
    }

    /**
     * Removes only the first entry with the same STARID.
     */
    private fun removeSelectedStar(commonstar: COMMONSTAR) {
        var isAlreadyPresent = -1
        for (i in mStarSelectedList.indices) {
            if (mStarSelectedList[i].STARID == commonstar.STARID) {
                isAlreadyPresent = i
                break
            }
        }
        if (isAlreadyPresent != -1) {
            mStarSelectedList.removeAt(isAlreadyPresent)
        }
    }

    /**
     * Entries with a null or empty EDUCATIONCATAGORYID are ignored. Otherwise the category is
     * added once per id.
     */
    private fun addSelectedEducation(categoryId: EDUCATIONS) {
        if (categoryId.EDUCATIONCATAGORYID == null || categoryId.EDUCATIONCATAGORYID == "") {
        } else {
            var isAlreadySelected = false
            for (educations in mEducationSelectedList) {
                if (educations.EDUCATIONCATAGORYID == categoryId.EDUCATIONCATAGORYID) {
                    isAlreadySelected = true
                    break
                }
            }
            if (!isAlreadySelected) {
                mEducationSelectedList.add(categoryId)
            }
        }
    }

    /**
     * Removes only the first entry with the same EDUCATIONCATAGORYID. Null or empty ids are
     * ignored.
     */
    private fun removeSelectedEducation(category: EDUCATIONS) {
        if (category.EDUCATIONCATAGORYID == null || category.EDUCATIONCATAGORYID == "") {
        } else {
            var isAlreadyPresent = -1
            var j = 0
            val size = mEducationSelectedList.size
            while (j < size) {
                if (mEducationSelectedList[j].EDUCATIONCATAGORYID == category.EDUCATIONCATAGORYID) {
                    isAlreadyPresent = j
                    break
                }
                j++
            }
            if (isAlreadyPresent != -1) {
                mEducationSelectedList.removeAt(isAlreadyPresent)
            }
        }
    }

    /**
     * Called from the bottom-sheet callback on collapse. It shows the full chip list and
     * featureView, then shrinks the peek. Location uses the same formula as its show-more tap,
     * posted after the list refills; other sections collapse if expanded and use a 50sdp peek.
     */
    private fun swipeDownBottomSheet() {

        // When the bottom sheet is swiped down, load the complete chip list and shrink the sheet
        loadMoreDiscoverList(fromDiscoverSection)
        featureView!!.visibility = View.VISIBLE
        if (fromDiscoverSection == 0) {
            if (activityMain!!.measuredHeight > mRecyclerView!!.measuredHeight) {
                mRecyclerView!!.post {
                    bottomSheetBehavior!!.setPeekHeight(activityMain!!.measuredHeight - mRecyclerView!!.measuredHeight - resources.getDimension(R.dimen._50sdp).toInt())
                    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
            } else {
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            }
        } else {
            if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            } else {
                bottomSheetBehavior!!.setPeekHeight(resources.getDimension(R.dimen._50sdp).toInt())
            }
        }
    }

    /**
     * Shared values reachable as DiscoverActivity.fromdashboard and DiscoverActivity.fromVpScreen.
     * Inside the class, the instance properties of the same names shadow them, so the code here
     * reads and writes the instance ones.
     */
    companion object {
        var fromdashboard = false

        var fromVpScreen = ""
    }
}
