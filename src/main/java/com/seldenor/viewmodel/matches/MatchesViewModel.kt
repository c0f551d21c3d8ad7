/*
 * Keeps the state behind a matches list screen and sends the network requests that screen needs,
 * reporting results through java.util.Observable. Callers set fields such as apiRequestType,
 * startIndex and the sort/refine strings, then call callMatchesAPI or one of the action methods.
 * Those methods hand a request to MatchesApiUtil or RetroConnectNew together with an integer
 * request type. Responses come back to onReceiveResult or onReceiveError, which switch on that
 * same integer, rebuild or extend mMatchesList, update the count fields, and then call setChanged
 * and notifyObservers with a CommonResult whose status is 1 or 2. When the match-of-the-day
 * profile is not yet loaded, it is fetched first, and that response handler starts the main
 * matches call so banner rows can reuse modProfile.
 */
package com.seldenor.viewmodel.matches

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Process
import android.text.TextUtils
import android.widget.Toast

import androidx.collection.ArrayMap

import app.network.ApiClient

import com.seldenor.AppState
import app.payment.ShortlistState
import com.seldenor.BmAppstate
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.view.matches.MatchesAdapter
import com.seldenor.view.matches.MatchesApiUtil

import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper
import app.model.SearchResultResponse
import app.model.CityListResponse2
import app.model.UnblockResponse
import app.model.MembershipParser
import parser.SearchProfile
import app.model.SearchResponse
import app.model.GenericResponse
import model.ShortlistResponse
import app.model.LoginResponse
import app.model.SimilarProfilesResponse
import app.payment.EIParams

import androidx.lifecycle.LifecycleObserver

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Observable

import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the request listener for every call it enqueues and as an Observable for the screen. The
 * activity is read in the shortlist and unblock response handlers, for toasts and for the error
 * string lookup.
 */
class MatchesViewModel(val activity: Activity?) : Observable(), NetRequestListenerNew, LifecycleObserver {

    // Network calls
    private var retroApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    /**
     * Used only by viewSimilarRequest, and only when the "NodeCallFromApi" preference is 1.
     */
    private val retroApiCallNode: ApiInterface? = RetroConnectNew.INSTANCE.retrofitNode()?.create(ApiInterface::class.java)
    /**
     * Used only by callPPStarAPI, which passes it to the rating submission helper.
     */
    private val RetroApiCall_lt: ApiInterface = ApiClient.getInstance().getLtRetrofit().create(ApiInterface::class.java)

    // Lists
    var mMatchesList: ArrayList<MatchesListDAO> = ArrayList()

    /**
     * Rotation counter that advances each time a 1002 banner slot resolves to the pending-interest
     * card. With Pendingpromolistcount 2 it runs 0→1→2, and on the next resolve 2 is neither ≤1
     * nor ==1, so it goes back to 0.
     */
    private var pendingPromoshowedcount = 0
    /**
     * Rotation counter for the accepted-interest card, stepped in the same way as
     * pendingPromoshowedcount. With Acceptedpromolistcount 3 it runs 0→1→2→3→0.
     */
    private var acceptpromoshowedcount = 0
    /**
     * Assigned in init through initMatchesApiUtil and replaced by each later call to that method,
     * so it is set before any request method runs.
     */
    lateinit var matchesApiUtil: MatchesApiUtil

    // API PARAMS
    var apiRequestType = -1                          // Tracks last api hit requestType
    var yetToViewRequestType = -1
    var viewedApiRequestType = -1
    /**
     * A value of 0 means a first page: a successful list response clears mMatchesList and adds
     * section headers. Any other value removes the trailing footer row and appends to the list.
     */
    var startIndex = 0                              // Current list item index
    /**
     * Offset sent with the yesterday-verified call on the push-notification path. The response
     * handler treats 0 as that section's first page: it keeps the rows already in the list and
     * adds the "Recently Joined Profiles" title.
     */
    var yesterdayStartIndex = -20
    /**
     * On the push-notification path, chooses which request callMatchesAPI sends: true sends
     * yesterday-verified at yesterdayStartIndex, false sends recently-joined at startIndex.
     */
    var isYesterdayApiCalled = false
    /**
     * Must be a valid index into mMatchesList before the shortlist response or
     * callPhotoAllowAPI(false) runs, because both read that row without a bounds check. For
     * suggestions, it indexes POST_EI_SUGGESTIONS_LIST instead.
     */
    var tempPosition = -1                           // Position of the profile being acted on
    /**
     * Overwritten by viewSimilarRequest with the profile the suggestions were requested for.
     */
    var similarProfilesFor = ""                     // For similar profile
    /**
     * Filled only by the match-of-the-day response, and never reset here. Every read is guarded
     * with isInitialized, and until it is set, match-of-the-day rows for "P" members are turned
     * into empty rows and dropped.
     */
    lateinit var modProfile: MatchesListDAO
    /**
     * Replaced with the city map from a successful CITY_LOAD response. Insertion order is kept, so
     * the cities stay in the order the response gave them.
     */
    var nearUCityCheckBox = linkedMapOf<String, String>()    // For nearMe API
    /**
     * Set to true only after a successful CITY_LOAD response, and never cleared here.
     */
    var nearUStateLoaed = false
    /**
     * userLat and userLng both at 0.0 are treated as an unknown location when nearby-match
     * parameters are built.
     */
    var userLat = 0.0
    var userLng = 0.0
    /**
     * Sent as the whole parameter map for the discover request types. For those types the
     * sort/refine, viewed and push parameters built in callMatchesAPI are not sent.
     */
    var mDiscoverMap = ArrayMap<String, String>()
    /**
     * When true, the first page of a nearby response with results gets a header saying matches
     * follow the residing city.
     */
    var showNearUBanner = false
    /**
     * "^"-separated key=value pairs merged after sortRefinePPUrl during a sort/refine call, so any
     * key it shares with that string takes this string's value.
     */
    var sortRefineChangedUrl = ""
    /**
     * Set to true when callMatchesAPI starts. It is cleared on any error, after a list-type
     * response, and in the 1526 and 1301 handlers.
     */
    var isLoading = false
    /**
     * Set by setFetchCount to LISTVIEWLIMIT for horoscope matches and to 20 for every other type.
     */
    var fetchNextCount = 20
    var apiHitcount = 0

    // Viewed Matches API params
    private var viewedTS = "0"
    /**
     * viewedTS and viewedPage are sent as VIEWEDAPITIMESTAMP and VIEWEDAPIPAGE. They are replaced
     * from each viewed-type response and reset to "0" and "1" by initMatchesApiUtil.
     */
    private var viewedPage = "1"
    /**
     * Only reset to 0 by initMatchesApiUtil in the code here.
     */
    private var viewedApiMatchCount = 0

    /**
     * Reflects the last non-banner, non-match-of-the-day profile parsed. PROFILESTATUS 999 sets it
     * to true and a regular profile sets it back to false, so a page ending with a regular row
     * leaves it false.
     */
    var isEndResult = false
    var allResultMatchesCount = 0                   // Total match count including viewed
    /**
     * Taken from TOTALRESULTS, MATCHINGCOUNT or TOTALSHORTLIST depending on the request type. It
     * also feeds the "Today Matches" title and the yesterday count.
     */
    var totalMatchesCount = 0
    var yetToViewMatchesCount = 0                   // YetToView match count
    var viewedMatchesCount = 0                      // Viewed match count from viewedMatches API
    /**
     * Equals allResultMatchesCount minus yetToViewMatchesCount. For example, ALLRESULTS 120 and
     * TOTALRESULTS 80 give 40.
     */
    var fromApiViewedMatchesCount = 0               // Viewed match count from API response
    var recentJoinedTotalCount = 0                  // For Recently joined match count
    var yesterdayMatchesCount = 0                   // For Yesterday match count
    /**
     * When true and apiRequestType is new matches or yesterday verified, callMatchesAPI takes the
     * two-section recently-joined/yesterday path instead of requesting apiRequestType.
     */
    var fromPushNotification: Boolean = false
    /**
     * Set to false by an error or failed response for the two viewed types, and set from
     * TOTALRESULTS > 0 after each viewed-type success.
     */
    var needViewedScroll = true                     // Whether more viewed matches can be loaded

    /**
     * When true, REFINE=1 plus the pairs from sortRefinePPUrl and sortRefineChangedUrl are added
     * to the request, except for discover types.
     */
    var isSortRefineCall = false                    // Sends the sort/refine params with the matches call

    // ID of profile which was ignored successfully
    var ignoreRemovedId = ""
    /**
     * ignoreRemovedName and ignoreRemovedPosition must be set before callUnblockAPI. The 1262
     * handler uses them for the toast and the row update, then resets all three fields whatever
     * the outcome.
     */
    var ignoreRemovedName = ""                      // name of ignored profile
    var ignoreRemovedPosition = 0                   // Position where profile is deleted
    /**
     * Keyed by the list index a banner occupied. When a regular match row is about to be appended
     * and mMatchesList.size equals a key, that banner is added first. With key 5 and a list of 5
     * rows, the banner lands at index 5 and the match at 6.
     */
    var removedBannersMap = ArrayMap<Int, MatchesListDAO>()         // Maintain banner where the profiles are ignored
    /**
     * Sent as INAPPIDS only when apiRequestType is 1612.
     */
    var inappIds = ""

    init {
        // Builds the first MatchesApiUtil and the initial viewed paging state, so matchesApiUtil
        // exists before any request method runs.
        initMatchesApiUtil()
    }

    /**
     * Removes only the final element, and only when it is a footer row. An empty list is left
     * untouched. Response handlers call it before appending the next page so a loading footer does
     * not end up in the middle of the list.
     */
    private fun removeFooterView() {
        val listSize = mMatchesList.size
        if (listSize > 0 && mMatchesList[listSize - 1].viewType == MatchesAdapter.VIEW_TYPE_FOOTER)
            mMatchesList.removeAt(listSize - 1)
    }

    /**
     * Resolves banner view-type based on banner slot (BANNERSLOT) and related conditions.
     *
     * <p>
     * Evaluates visibility rules for different promotional and alert banners
     * by checking banner slot values and associated API request types and returns the corresponding view type.
     * </p><p>
     * 1001 - match of the day banner<br>
     * 1002 - promotion banners<br>
     * 1003 - PP Awareness card<br>
     * 1005 - Wedding promo banner<br>
     * 1006 - PP awareness banner<br>
     * 1007 - Female safety banner<br>
     * </p>
     *
     * @param searchProfile parsed SearchProfile object containing banner slot details
     * @return resolved banner view type constant from MatchesAdapter
     */
    private fun returnBannerTypes(searchProfile: SearchProfile): Int {
        // Any non-blank slot value reaches this method. Values other than the six handled below
        // fall through to VIEW_TYPE_EMPTY.
        val bannerSlot = searchProfile.BANNERSLOT
        // Each banner profile overwrites this AppState value, even with null. The 1007 check
        // further down therefore reads the URL from the profile being resolved now, not from an
        // earlier one.
        AppState.getInstance().fms_listviewBanner = searchProfile.FEMALESAFETYBANNERURL
        // While the screen was opened from a push with msgType 5, every slot resolves to an empty
        // row, and the caller drops empty rows.
        if (HomeScreen.fromPushNotification && HomeScreen.msgType == 5) return MatchesAdapter.VIEW_TYPE_EMPTY
        when (bannerSlot) {
            "1001" -> {
                val isModActive = searchProfile.MATCHOFTHEDAY
                // The match-of-the-day card needs three things: all-matches, either a "P" member
                // or MATCHOFTHEDAY "1", and a loaded modProfile. Otherwise the slot becomes empty.
                if (apiRequestType == RequestTypeNew.NODE_ALL_MATCHES &&
                    (AppState.getInstance().memberType.equals(
                        "P",
                        ignoreCase = true
                    ) || isModActive?.equals("1") == true) &&
                    ::modProfile.isInitialized
                ) {
                    return MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY
                }
            }

            "1002" -> {
                // Promotion slots are honoured only on the all-matches and new-matches lists.
                if (apiRequestType == RequestTypeNew.NODE_ALL_MATCHES || apiRequestType == RequestTypeNew.NODE_NEW_MATCHES) {
                    // Counts rows already in the list, headers included. The dynamic promo
                    // therefore appears only from the fifth row onward; with 5 rows already
                    // present and a non-empty promoList, it is shown.
                    val showWeddingPromo: Boolean = mMatchesList.size > 4
                    if (AppState.getInstance().promoList.isNotEmpty() && showWeddingPromo) {
                        return MatchesAdapter.VIEW_TYPE_DYNAMIC_PAYMENT_PROMO
                    } else if (((AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount >= 2)
                        || (AppState.getInstance().Acceptedpromolistcount >= 2 && AppState.getInstance().Pendingpromolistcount <= 2))
                        && AppState.getInstance().memberType.equals("F", ignoreCase = true)
                    ) {
                        // Advances the rotation counter described at its declaration, then returns
                        // the accepted-interest card for "F" members with at least two accepted
                        // promos.
                        if (acceptpromoshowedcount <= AppState.getInstance().Acceptedpromolistcount - 1) {
                            acceptpromoshowedcount++
                        } else if (acceptpromoshowedcount == AppState.getInstance().Acceptedpromolistcount - 1) {
                            acceptpromoshowedcount = 0
                        } else {
                            acceptpromoshowedcount = 0
                        }
                        return MatchesAdapter.VIEW_TYPE_EI_ACCEPT
                    } else if (AppState.getInstance().Acceptedpromolistcount < 2 && AppState.getInstance().Pendingpromolistcount >= 2 && AppState.getInstance().memberType.equals(
                            "F",
                            ignoreCase = true
                        ) && (!HomeScreen.fromPushNotification || HomeScreen.msgType != 5)
                    ) {
                        // Reached for "F" members with fewer than two accepted promos and at least
                        // two pending ones. It steps the pending counter and returns the
                        // pending-interest card.
                        if (pendingPromoshowedcount <= AppState.getInstance().Pendingpromolistcount - 1) {
                            pendingPromoshowedcount++
                        } else if (pendingPromoshowedcount == AppState.getInstance().Pendingpromolistcount - 1) {
                            pendingPromoshowedcount = 0
                        } else {
                            pendingPromoshowedcount = 0
                        }
                        return MatchesAdapter.VIEW_TYPE_EI_PENDING
                    } else if (AppState.getInstance().paymentmatchespromo != null) {
                        return MatchesAdapter.VIEW_TYPE_THIRD_BANNER
                    } else if (AppState.getInstance().paymentmatchespromocard != null) {
                        return MatchesAdapter.VIEW_TYPE_THIRD_BANNER
                    }
                }
            }

            "1003" -> {
                // The card is shown only when the HomeScreen flag is exactly 1 on the all-matches
                // list.
                val showPPAware = HomeScreen.PP_AWARENESS_CARD
                if (showPPAware == 1 && apiRequestType == RequestTypeNew.NODE_ALL_MATCHES) {
                    return MatchesAdapter.VIEW_TYPE_PP_AWARENESS_CARD
                }
            }

            "1005" -> {
                val showweddingpromo: String? = AppState.getInstance().paymentmatchespromo
                // A blank or whitespace-only promo value counts as absent, for example "  " after
                // trim.
                if (apiRequestType == RequestTypeNew.NODE_ALL_MATCHES && showweddingpromo != null && showweddingpromo.trim() != "") {
                    return MatchesAdapter.VIEW_TYPE_WEDDING_PROMO_BANNER
                }
            }

            "1006" -> {
                val ppawarebanner: String? = AppState.getInstance().PPAwareBanner
                // Shown on all-matches or new-matches when the awareness banner text is non-blank.
                if ((apiRequestType == RequestTypeNew.NODE_ALL_MATCHES || apiRequestType == RequestTypeNew.NODE_NEW_MATCHES) && ppawarebanner != null && ppawarebanner.trim() != "") {
                    return MatchesAdapter.VIEW_TYPE_PP_AWARENESS_BANNER
                }
            }

            "1007" -> {
                // Reads the value assigned from this same profile at the top of the method. The
                // female-safety banner is limited to the viewed-me and shortlisted-me lists.
                val femaleSafetyBanner: String? = AppState.getInstance().fms_listviewBanner
                if ((apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) && femaleSafetyBanner != null && femaleSafetyBanner.trim() != "") {
                    return MatchesAdapter.VIEW_BANNER_FEMALE_SAFETY
                }
            }
        }
        // Empty rows are discarded by the response handlers, so an unmatched slot adds nothing to
        // the list.
        return MatchesAdapter.VIEW_TYPE_EMPTY
    }

    /**
     * Defines number of records to fetch per request based on RequestType.
     *
     * If the request type is HoroMatches, the limit is fetched from AppState (dynamic value), otherwise a default value of 20 is used.
     */
    private fun setFetchCount() {
        // A horoscope limit of 0 or less is replaced with 6 and written back to AppState, so later
        // calls reuse 6.
        if (apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
            if (AppState.getInstance().LISTVIEWLIMIT <= 0) {
                AppState.getInstance().LISTVIEWLIMIT = 6
            }
            fetchNextCount = AppState.getInstance().LISTVIEWLIMIT
        } else {
            fetchNextCount = 20
        }
    }

    // Stores the member's partner preferences for refine in shared preferences
    private fun storeppvaluesforrefine(memberpref: LoginResponse.MemberPrefs) {
        // Every put below is staged on one editor, and apply runs only at the end. If an exception
        // is thrown, for example parseInt on a non-numeric height, the catch skips apply and
        // nothing from this call is saved.
        try {
            // The same "RememberPassword" file is read later by
            // PreferenceHelper("RememberPassword") for the rating values in callSendMailApi.
            val sharedPreferenceObj = BmAppstate.getInstance().context.getSharedPreferences(
                "RememberPassword",
                Context.MODE_PRIVATE
            )
            val preferenceEditor = sharedPreferenceObj.edit()
            // List fields are stored as "~"-joined strings, for example ["1","3"] becomes "1~3". A
            // null field leaves its key's earlier stored value unchanged.
            memberpref.AGE?.let {
                preferenceEditor.putInt(
                    "RefinePPAgeFrom",
                    memberpref.AGE.FROM
                )
            }
            memberpref.AGE?.let {
                preferenceEditor.putInt(
                    "RefinePPAgeTo",
                    memberpref.AGE.TO
                )
            }
            memberpref.HEIGHT?.let {
                // Height keys are written only when both bounds are non-empty, and each bound is
                // parsed as an integer.
                if (memberpref.HEIGHT.FROM != "" && memberpref.HEIGHT.TO != "") {
                    preferenceEditor.putInt(
                        "RefinePPHeightFrom", Integer.parseInt(
                            memberpref.HEIGHT.FROM
                        )
                    )
                    preferenceEditor.putInt(
                        "RefinePPHeightTo", Integer.parseInt(
                            memberpref.HEIGHT.TO
                        )
                    )
                }
            }
            memberpref.MARITALSTATUS?.let {
                preferenceEditor.putString(
                    "RefinePPMaritalStattus",
                    TextUtils.join("~", memberpref.MARITALSTATUS)
                )
            }
            memberpref.PHYSICALSTATUS?.let {
                preferenceEditor.putString(
                    "RefinePPPhysicalstatus",
                    TextUtils.join("~", memberpref.PHYSICALSTATUS)
                )
            }
            // Each lifestyle subfield is checked separately, so a missing EATING list does not
            // stop SMOKING or DRINKING from being stored.
            memberpref.LIFESTYLE?.EATING?.let {
                preferenceEditor.putString(
                    "RefinePPEating",
                    TextUtils.join("~", memberpref.LIFESTYLE!!.EATING)
                )
            }
            memberpref.LIFESTYLE?.SMOKING?.let {
                preferenceEditor.putString(
                    "RefinePPSmoking",
                    TextUtils.join("~", memberpref.LIFESTYLE!!.SMOKING)
                )
            }
            memberpref.LIFESTYLE?.DRINKING?.let {
                preferenceEditor.putString(
                    "RefinePPDrinking",
                    TextUtils.join("~", memberpref.LIFESTYLE!!.DRINKING)
                )
            }
            memberpref.RELIGION?.let {
                // Religion is joined and then parsed as an int. This works only when there is a
                // single numeric value. With several, the "~" separator makes the text non-numeric
                // and the religion key is not written.
                TextUtils.join("~", memberpref.RELIGION).toIntOrNull()?.let { religion ->
                    preferenceEditor.putInt("RefinePPReligion", religion)
                }
            }
            memberpref.MOTHERTONGUE?.let {
                preferenceEditor.putString(
                    "RefinePPMotherTongue",
                    TextUtils.join("~", memberpref.MOTHERTONGUE)
                )
            }
            memberpref.CASTE?.let {
                preferenceEditor.putString(
                    "RefinePPCaste",
                    TextUtils.join("~", memberpref.CASTE)
                )
            }
            memberpref.SUBCASTE?.let {
                // Values are joined with "~", and every "!" is then turned into "~" as well, so
                // ["a!b","c"] is stored as "a~b~c".
                preferenceEditor.putString(
                    "RefinePPSubCaste",
                    TextUtils.join("~", memberpref.SUBCASTE).replace("!", "~")
                )
                // Stored as given, without joining, under the same null check as SUBCASTE.
                preferenceEditor.putString("RefinePPSubcasteValues", memberpref.SUBCASTEVALUES)
            }
            memberpref.STARPREF?.let {
                preferenceEditor.putString(
                    "RefinePPStar",
                    TextUtils.join("~", memberpref.STARPREF)
                )
            }
            memberpref.GOTHRAIDRIGHT1?.let {
                preferenceEditor.putString(
                    "RefinePPGothram",
                    TextUtils.join("~", memberpref.GOTHRAIDRIGHT1)
                )
            }
            memberpref.DOSHAM?.let {
                preferenceEditor.putString(
                    "RefinePPDosham",
                    TextUtils.join("~", memberpref.DOSHAM)
                )
            }
            memberpref.EDUCATION?.let {
                preferenceEditor.putString(
                    "RefinePPEducation",
                    TextUtils.join("~", memberpref.EDUCATION)
                )
            }
            memberpref.EDUCATIONID?.let {
                preferenceEditor.putString(
                    "RefinePPEducationId",
                    TextUtils.join("~", memberpref.EDUCATIONID)
                )
            }
            memberpref.MATCHOCCUPATION?.let {
                preferenceEditor.putString(
                    "RefinePPOccupation",
                    TextUtils.join("~", memberpref.MATCHOCCUPATION)
                )
            }
            memberpref.INCOMEPREF?.STINCOME?.let {
                // The income range is written only when both the start and end values are present.
                // Both are parsed as integers.
                if (memberpref.INCOMEPREF!!.ENDINCOME != null) {
                    preferenceEditor.putInt(
                        "RefinePPIncomeFrom", Integer.parseInt(
                            memberpref.INCOMEPREF!!.STINCOME!!
                        )
                    )
                    preferenceEditor.putInt(
                        "RefinePPIncomeTo", Integer.parseInt(
                            memberpref.INCOMEPREF!!.ENDINCOME!!
                        )
                    )
                }
            }
            memberpref.COUNTRY?.let {
                preferenceEditor.putString(
                    "RefinePPCountry",
                    TextUtils.join("~", memberpref.COUNTRY)
                )
            }
            memberpref.RESIDINGSTATE?.let {
                preferenceEditor.putString(
                    "RefinePPState",
                    TextUtils.join("~", memberpref.RESIDINGSTATE)
                )
            }
            memberpref.RESIDINGCITY?.let {
                preferenceEditor.putString(
                    "RefinePPCity",
                    TextUtils.join("~", memberpref.RESIDINGCITY)
                )
            }
            memberpref.CITIZENSHIP?.let {
                preferenceEditor.putString(
                    "RefinePPCitizenship",
                    TextUtils.join("~", memberpref.CITIZENSHIP)
                )
            }
            memberpref.HAVINGCHILDREN?.let {
                preferenceEditor.putString(
                    "RefinePPHaveChildren",
                    TextUtils.join("~", memberpref.HAVINGCHILDREN)
                )
            }
            memberpref.EMPLOYIN?.let {
                preferenceEditor.putString(
                    "RefinePPEmployedIn",
                    TextUtils.join("~", memberpref.EMPLOYIN)
                )
            }
            // Commits all staged keys together, with the disk write done asynchronously by
            // SharedPreferences.
            preferenceEditor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method is triggered to call the mark as viewed profile API
     */
    fun callMarkAsViewedProfile(viewed_ids: String, apiRequestType: Int) {
        // The request is built on a separate thread, and it lowers that thread's priority
        // before enqueueing the request.
        Thread {
            // The request is built off the calling thread. Its response arrives with tag 1320,
            // which only notifies observers.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            val url = retroApiCall?.let {
                it.getViewedProfileAPI(
                    AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("VIEWED_PROFILE", *arrayOf(viewed_ids)))
                )
            }
            // When the Retrofit client could not be created, nothing is sent and no callback
            // follows.
            if (url != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(url, this, 1320)
            }
        }.start()

    }

    /**
     *  Api call for Daily Match Of The Day
     */
    /** The promo media shown on the matches list (the matches promo banner). */
    fun promoMediaRequest(): String = AppState.getInstance().paymentmatchespromo ?: ""

    fun callMatchOfTheDayApi() {
        // With modProfile already loaded, the main list is requested directly. Otherwise the
        // match-of-the-day request goes first, and its response handler calls callMatchesAPI once
        // it has stored the profile.
        if (::modProfile.isInitialized) {
            callMatchesAPI()
        } else {
            matchesApiUtil.callMatchesAPI(RequestTypeNew.NODE_MATCH_OF_THE_DAY, 0, 0, ArrayMap(), "")
        }

    }

    /**
     * Call matches API
     **/
    fun callMatchesAPI(url: String = "") {
        isLoading = true
        // Updates fetchNextCount for the current apiRequestType before the request is built.
        setFetchCount()
        var postParams = ArrayMap<String, String>()
        if (isSortRefineCall) {

            postParams["REFINE"] = "1"

            if (AppState.getInstance().sortRefinePPUrl != null && AppState.getInstance().sortRefinePPUrl != "") {
                val appState = AppState.getInstance().sortRefinePPUrl
                // For example, "A=1^B=2^C=^D=x=y" yields A→1, B→2 and D→x: C is skipped because
                // its value is empty, and only the first two parts of "D=x=y" are used.
                var params = appState.split("^")

                for (p in params) {
                    val keyValue = p.split("=")
                    if (keyValue.size > 1 && keyValue[0] != "" && keyValue[1] != "") {
                        postParams[keyValue[0]] = keyValue[1]
                    }
                }
            }
            // Applied after the stored string, so a key present in both ends up with this string's
            // value.
            if (sortRefineChangedUrl != "") {
                val changedUrlListParams = sortRefineChangedUrl.split("^")

                for (p in changedUrlListParams) {
                    val keyValue = p.split("=")
                    if (keyValue.size > 1 && keyValue[0] != "" && keyValue[1] != "") {
                        postParams[keyValue[0]] = keyValue[1]
                    }
                }

            }
        }

        // Facet keys are removed after both merges, so they are not sent even when either stored
        // string contains them.
        if (postParams.containsKey("FACET")) {
            postParams.remove("FACET")
        }
        if (postParams.containsKey("FACETCATEGORY")) {
            postParams.remove("FACETCATEGORY")
        }

        // viewed matches param
        if (ConstantsNew.isViewedMatchesApi(apiRequestType)) {
            postParams["VIEWEDAPITIMESTAMP"] = viewedTS
            postParams["VIEWEDAPIPAGE"] = viewedPage
            // viewedMatchesCount is set by the NODE_VIEWED_BY_YOU_ALL_MATCHES response, so
            // callMatchesCount must finish first for a non-zero value to be sent.
            if (viewedMatchesCount > 0) {
                postParams["VIEWEDAPIMATCHCOUNT"] = viewedMatchesCount.toString()
            } else {
                postParams["VIEWEDAPIMATCHCOUNT"] = "0"
            }

        }

        if (apiRequestType == 1612) {
            postParams["INAPPIDS"] = inappIds
        }

        // On this path the request type sent is always yesterday-verified or recently-joined,
        // chosen by isYesterdayApiCalled, whatever apiRequestType held. Both requests use the same
        // postParams.
        if (fromPushNotification && (apiRequestType == RequestTypeNew.NODE_NEW_MATCHES || apiRequestType == RequestTypeNew.NODE_YESTERDAY_VERIFIED)) {
            if (isYesterdayApiCalled) {
                matchesApiUtil.callMatchesAPI(
                    RequestTypeNew.NODE_YESTERDAY_VERIFIED,
                    yesterdayStartIndex, 20, postParams, ""
                )
            } else {
                matchesApiUtil.callMatchesAPI(
                    RequestTypeNew.NODE_RECENTLY_JOINED,
                    startIndex, 20, postParams, ""
                )
            }
        } else if (apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES || apiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
            // Without a known location (both coordinates zero), both coordinates are sent as "0".
            if (userLat != 0.0 || userLng != 0.0) {
                postParams["LAT"] = userLat.toString()
                postParams["LNG"] = userLng.toString()
            } else {
                postParams["LAT"] = "0"
                postParams["LNG"] = "0"
            }
            matchesApiUtil.callMatchesAPI(apiRequestType, startIndex, 20, postParams, "")
        } else if (apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION || apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION
            || apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR || apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION
            || apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE) {
            // The discover types send mDiscoverMap instead of postParams, so the refine, viewed
            // and INAPPIDS entries built above are not sent for them.
            matchesApiUtil.callMatchesAPI(
                apiRequestType,
                startIndex,
                20,
                mDiscoverMap,
                ""
            )
        } else {
            matchesApiUtil.callMatchesAPI(apiRequestType, startIndex, 20, postParams, "")
        }
    }

    /**
     * Call all matches count
     **/
    fun callMatchesCount() {
        // Requests offset 0 of this type. Its response computes viewedMatchesCount and then calls
        // callMatchesAPI, so this call leads into the main list load.
        matchesApiUtil.callMatchesAPI(
            RequestTypeNew.NODE_VIEWED_BY_YOU_ALL_MATCHES,
            0, 20, ArrayMap(), ""
        )
    }

    /**
     *  This method calls the membership dashboard API
     */
    fun callMemberShipApi() {
        var url: Call<MembershipParser>? = null
        // The stored "urlConstant" preference is cleared before the request is built.
        PreferenceHelper().putValue("urlConstant", "")

        if (retroApiCall != null) {
            url = retroApiCall!!.memberdashboard(
                AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1259, *arrayOf()))
            )
        }
        if (url != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 1259)
        }
    }

    /**
     * This method is triggered to call Rating API
     */
    fun callPPStarAPI(rating: Int) {
        // Passes true, the lt client, the rating and this listener to the shared rating helper, so
        // the response comes back through onReceiveResult.
        ConstantsNew.callSubmitRatingAPI(true, RetroApiCall_lt, rating, this)
    }

    /**
     * This method is triggered to call photo allow API.
     */
    fun callPhotoAllowAPI(fromPPMADE: Boolean) {
        if (fromPPMADE) {
            // The suggestion list is bounds-checked against tempPosition, so an out-of-range index
            // sends nothing.
            if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null && AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > tempPosition) {
                val postEISimilarProfilesList =
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST[tempPosition]
                val matriId = postEISimilarProfilesList.ID
                ConstantsNew.photoAllowAPI(matriId, this, retroApiCall)
            }
        } else {
            // This branch indexes mMatchesList directly, so tempPosition must be a valid row index
            // here.
            val currentProfile = mMatchesList[tempPosition].profile
            val matriId = currentProfile.MATRIID

            ConstantsNew.photoAllowAPI(
                matriId,
                this,
                retroApiCall
            )
        }
    }

    /**
     * This method is triggered to call Request Photo API
     */
    fun callPhotoRequest(key: String) {
        // The same built URL is passed twice, once through constructApiUrlSchema and once through
        // constructApiUrlMap. The response tag is 1200.
        val url = retroApiCall?.let {
            it.commanRequestByViewCmmn(
                Constants.constructApiUrlSchema(ApiUrlBuilder().buildUrl(1200, *arrayOf(key))),
                Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1200, *arrayOf(key)))
            )
        }
        if (url != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 1200)
        }
    }

    /**
     * This method is triggered to call Send EOI API
     */
    fun callSendEIApi(key: String) {
        // Enqueued with tag 17, whose response handler only notifies observers with status 1.
        val url = retroApiCall?.let {
            it.appeisend2(
                AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(17, *arrayOf(key)))
            )
        }
        if (url != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 17)
        }
    }

    /**
     * This method is triggered to call Send Message API
     */
    fun callSendMailApi(receiverId: String) {
        val lastLogin = AppState.getInstance().lastLogin
        val installdate = AppState.getInstance().installedDate
        val app = AppState.getInstance()
        // A missing APPDEFAULT preference is sent as "0".
        val appDefault = PreferenceHelper().getValueOrDefault(
            "APPDEFAULT", "0") as String

        val param = ArrayMap<String, String>().apply {
            put("ID", AppState.getInstance().getMemberMatriID())
            put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
            // The version is sent as a decimal string, for example a value of 5 is sent as "5.0".
            put("APPVERSION", Constants.APPVERSION.toDouble().toString())
            put("OUTPUTTYPE", "2")
            put("SINGLECLICK", "1")
            put("APPDEFAULT", appDefault)
            put("APPTYPE", Constants.APPTYPE.toString())
            put("TOKENID", AppState.getInstance().getMemberTokenID())
            put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
            put("DEVICEDET", app.DeviceDetail)
            // The rating date and rating are read from the "RememberPassword" preferences. RATING
            // is converted with toString, so a stored number is sent as its text.
            val rateDate = PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE", "") as String
            put("RATEPOPUPDATE", rateDate)
            val rating = PreferenceHelper("RememberPassword").getValueOrDefault("RATING", "")
            put("RATING", rating.toString())
            put("RECEIVERID", receiverId)
            put("MESSAGE", EIParams.defaultMessage)
            put("LASTLOGIN", lastLogin)
            put("INSTLDATE", installdate)
        }

        val url = retroApiCall?.let {
            it.sendmsg(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, param)
        }

        if (url != null) {
            // Enqueued with tag 30, whose response handler only notifies observers with status 1.
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 30)
        }
    }

    /**
     * This method is triggered to call Send Shortlist API
     */
    fun callShortlistAPI(profileMatriId: String) {
        // ShortlistState.shortlistId is set before the request is built. The request itself is
        // built with a single empty argument.
        ShortlistState.shortlistId = profileMatriId
        val p = PreferenceHelper()
        // The first-use flag is raised from 0 to 1 once and left unchanged afterwards.
        var shortlistCount = p.getValueOrDefault("ideal_shortlistcount", 0) as Int
        if (shortlistCount == 0) {
            p.putValue("ideal_shortlistcount", 1)
        }
        val url = retroApiCall?.shortlistProfile(
            AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
            Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortlistProfile", *arrayOf("")))
        )
        if (url != null) {
            // The 1032 response shows a toast and marks mMatchesList[tempPosition], so
            // tempPosition must point at the shortlisted row when it arrives.
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 1032)
        }
        // Suggestions are fetched unless the id is empty, the list is viewed-me, or the type is
        // 1016. The shared suggestion list is cleared first, so the 1280 handler's size check
        // counts only the new results.
        if (profileMatriId != "" && apiRequestType != RequestTypeNew.NODE_VIEWED_ME_MATCHES && apiRequestType != 1016) {
            //API call for suggestions
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
            viewSimilarRequest(profileMatriId)
        }
    }

    /**
     * This method is triggered to call the subscription payment track API
     */
    fun callSubscription() {
        // Builds the tracking URL with the arguments "2" and "" and enqueues it with tag 1219.
        val url = retroApiCall?.let {
            it.paymenttrack(
                AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1219, *arrayOf("2", "")))
            )
        }
        if (url != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 1219)
        }
    }

    /**
     * This method is triggered to call Unshortlist API
     */
    fun callUnShortlistAPI() {
        // Enqueued with tag 1021, whose response only notifies observers.
        val url = retroApiCall?.let {
            it.unShortlistProfile(
                AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortListDelete", *arrayOf()))
            )
        }
        if (url != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 1021)
        }
    }

    /**
     * This method is triggered to call Unblock API
     */
    fun callUnblockAPI(profileMatriId: String) {
        // Sends the profile id with "IGN=1". The 1262 handler then uses ignoreRemovedPosition and
        // ignoreRemovedName, which the caller must set beforehand.
        val url = retroApiCall?.let {
            it.unblockfromVP(
                AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("UnBlockUsers", *arrayOf(profileMatriId, "IGN=1")))
            )
        }
        if (url != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(url, this, 1262)
        }
    }

    /**
     * Resets MatchesApiUtil and the viewed matches paging state
     */
    fun initMatchesApiUtil() {
        // RetroConnectNew.cancelAsyncTask runs before the util is replaced. The new util is then
        // registered with this view model as its callback.
        RetroConnectNew.INSTANCE.cancelAsyncTask()
        matchesApiUtil = MatchesApiUtil()
        matchesApiUtil.setMatchesApiUtilCallback(this)
        // Resets viewed paging to the first page and clears the saved banner positions and the end
        // flag. mMatchesList, startIndex and the counts are left as they are.
        viewedTS = "0"
        viewedPage = "1"
        viewedApiMatchCount = 0
        removedBannersMap = ArrayMap()
        isEndResult = false
    }

    /**
     * Listen For Error Response and validate API Error / Network Error
     */
    override fun onReceiveError(requestType: Int, Error: String, apiurl: String) {
        isLoading = false
        // Customized API error handling for specific request types.
        // If an error occurs during these requests, skip the notifyObservers callback
        // and avoid updating UI or data for the current request.
        if (requestType == RequestTypeNew.NODE_MATCH_OF_THE_DAY) {
            // A failed match-of-the-day fetch still starts the main list, but only when
            // apiRequestType is all-matches. For other types, nothing further happens and
            // observers are not told.
            if (apiRequestType == RequestTypeNew.NODE_ALL_MATCHES)
                callMatchesAPI()
        } else if (requestType == RequestTypeNew.NODE_VIEWED_ALL_MATCHES
            || requestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES
        ) {
            // Viewed-type errors stop further viewed paging without notifying observers.
            needViewedScroll = false
        } else {
            setChanged()
            // Every other error reaches observers with a null response, status 2 and the error
            // text.
            notifyObservers(CommonResult(requestType, null, apiurl, 2, Error))
        }
    }

    /**
     * Listen For Success Response and validate API Error / Network Error:
     * Handle UI changes for the data recived in this method
     */
    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        when (requestType) {
            RequestTypeNew.NODE_ALL_MATCHES, RequestTypeNew.NODE_NEW_MATCHES,
            RequestTypeNew.NODE_PREMIUM_MATCHES, RequestTypeNew.NODE_MUTUAL_MATCHES,
            RequestTypeNew.NODE_MLFM_MATCHES, RequestTypeNew.NODE_VIEWED_ME_MATCHES,
            RequestTypeNew.NODE_NEARBY_MATCHES, RequestTypeNew.NODE_HORO_MATCHES,
            RequestTypeNew.NODE_VIEWED_ALL_MATCHES, RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES,
            RequestTypeNew.NODE_VIEWED_NEW_MATCHES, RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES,
            RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES, RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES,
            RequestTypeNew.NODE_VIEWED_MLFM_MATCHES, RequestTypeNew.SEARCH_PROFILES,
            RequestTypeNew.NODE_EXTENDED_MATCHES, RequestTypeNew.NODE_SAVE_SEARCH_RESULT,
            RequestTypeNew.NODE_RECENTLY_JOINED, RequestTypeNew.NODE_YESTERDAY_VERIFIED,
            RequestTypeNew.NODE_DISCOVER_LOCATION, RequestTypeNew.NODE_DISCOVER_PROFESSION,
            RequestTypeNew.NODE_DISCOVER_STAR, RequestTypeNew.NODE_DISCOVER_EDUCATION,
            RequestTypeNew.NODE_DISCOVER_FEATURE, 1612,
            1387 -> {
                // dataConverter can yield null, so the safe-call check sends a null body to the
                // failure branch.
                val response_ = RetroConnectNew.INSTANCE.dataConverter(response, SearchResponse::class.java)

                if (response_?.RESPONSECODE == 1 && response_.ERRCODE == 0) {
                    // Page 20 of any list removes the footer and appends. startIndex 0, and a
                    // yesterday-verified response with yesterdayStartIndex 0, both take the
                    // first-page branch.
                    if (startIndex != 0 && !(yesterdayStartIndex == 0 && requestType == RequestTypeNew.NODE_YESTERDAY_VERIFIED)) {
                        removeFooterView()
                    } else {
                        // Only a first page of a non-yesterday type clears the list. A yesterday
                        // first page keeps the recently-joined rows above it and drops just their
                        // footer.
                        if (startIndex == 0 && requestType != RequestTypeNew.NODE_YESTERDAY_VERIFIED) {
                            mMatchesList.clear()
                        }
                        if (requestType == RequestTypeNew.NODE_YESTERDAY_VERIFIED) {
                            removeFooterView()
                        }

                        if (requestType == RequestTypeNew.NODE_YESTERDAY_VERIFIED) {
                            // For example, totalMatchesCount 40 and TOTALRESULTS 15 give
                            // yesterdayMatchesCount 56 and a title built from the formatted count
                            // 15.
                            if (yesterdayStartIndex == 0 && response_.TOTALRESULTS > 0) {
                                yesterdayMatchesCount =
                                    totalMatchesCount + response_.TOTALRESULTS + 1
                                recentJoinedTotalCount = response_.TOTALRESULTS
                                val profileTitle = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE)
                                profileTitle.title = "Recently Joined Profiles (" +
                                        AppState.getInstance()
                                            .formatMatchCount(response_.TOTALRESULTS) + ")"
                                mMatchesList.add(profileTitle)

                            }

                        } else {
                            // This branch tests the apiRequestType field, not the response's
                            // requestType. For viewed types it sets only the total and the shared
                            // search count.
                            if (ConstantsNew.isViewedMatchesApi(apiRequestType)) {
                                totalMatchesCount = response_.TOTALRESULTS
                                AppState.getInstance().SEARCH_TOTAL_CNT = totalMatchesCount
                            } else {
                                // ".php" URLs and search results take the total from TOTALRESULTS,
                                // and the rest from ALLRESULTS. With ALLRESULTS 120 and
                                // TOTALRESULTS 80, the viewed count becomes 40.
                                if (apiurl.contains(".php") || requestType == RequestTypeNew.SEARCH_PROFILES)
                                    allResultMatchesCount = response_.TOTALRESULTS
                                else
                                    allResultMatchesCount = response_.ALLRESULTS
                                yetToViewMatchesCount = response_.TOTALRESULTS
                                fromApiViewedMatchesCount =
                                    allResultMatchesCount - yetToViewMatchesCount
                                AppState.getInstance().SEARCH_TOTAL_CNT = yetToViewMatchesCount

                                if (apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES
                                    || apiRequestType == RequestTypeNew.NODE_HORO_MATCHES
                                ) {
                                    // Viewed-me takes all three counts from MATCHINGCOUNT.
                                    // Horoscope matches keep the values set just above.
                                    if (apiRequestType != RequestTypeNew.NODE_HORO_MATCHES) {
                                        totalMatchesCount = response_.MATCHINGCOUNT.toInt()
                                        yetToViewMatchesCount = response_.MATCHINGCOUNT.toInt()
                                        allResultMatchesCount = response_.MATCHINGCOUNT.toInt()
                                    }
                                }
                                else {
                                    totalMatchesCount = response_.TOTALRESULTS
                                    // For example, TOTALRESULTS 30 gives yesterdayMatchesCount 31
                                    // for these types.
                                    yesterdayMatchesCount = response_.TOTALRESULTS + 1
                                    yetToViewMatchesCount = response_.TOTALRESULTS
                                }
                            }

                            // Uses totalMatchesCount assigned just above, so the "Today Matches"
                            // title shows this response's total.
                            if (requestType == RequestTypeNew.NODE_RECENTLY_JOINED && response_.TOTALRESULTS > 0) {
                                val profileTitle = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE)
                                profileTitle.title = "Today Matches (" +
                                        AppState.getInstance().formatMatchCount(totalMatchesCount) + ")"
                                mMatchesList.add(profileTitle)
                            }
                        }

                        // The explanatory headers below are added only on a first page and only
                        // when the response has results.
                        if (showNearUBanner && (requestType == RequestTypeNew.NODE_NEARBY_MATCHES || requestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES)) {
                            if (response_.TOTALRESULTS > 0) {
                                val profileMutual = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE_CONTENT)
                                profileMutual.headerContent =
                                    "Matches are currently being displayed as per your residing city."
                                mMatchesList.add(profileMutual)
                            }
                        }

                        if (requestType == RequestTypeNew.NODE_MUTUAL_MATCHES) {
                            if (response_.TOTALRESULTS > 0) {
                                val profileMutual = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE_CONTENT)
                                profileMutual.headerContent =
                                    "These are members whose preferences match your profile and vice versa."
                                mMatchesList.add(profileMutual)
                            }
                        }

                        if (requestType == RequestTypeNew.NODE_MLFM_MATCHES) {
                            if (response_.TOTALRESULTS > 0) {
                                val profileMlfm = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE_CONTENT)
                                profileMlfm.headerContent =
                                    "These are members whose preferences match your profile."
                                mMatchesList.add(profileMlfm)
                            }
                        }

                        if (requestType == RequestTypeNew.NODE_HORO_MATCHES) {
                            if (response_.TOTALRESULTS > 0) {
                                val profileHoroMatch = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE_CONTENT)
                                profileHoroMatch.headerContent =
                                    "Profiles with horoscopes matching your horoscope."
                                mMatchesList.add(profileHoroMatch)
                            }
                        }

                        if (requestType == RequestTypeNew.NODE_NEW_MATCHES) {
                            if (response_.TOTALRESULTS > 0) {
                                val profileNewMatches = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE_CONTENT)
                                profileNewMatches.headerContent =
                                    "These are new members matching your preferences who have joined in the last one month."
                                mMatchesList.add(profileNewMatches)
                            }
                        }

                        if (requestType == RequestTypeNew.NODE_PREMIUM_MATCHES) {
                            if (response_.TOTALRESULTS > 0) {
                                val profilePremium = MatchesListDAO(MatchesAdapter.VIEW_TYPE_TITLE_CONTENT)
                                profilePremium.headerContent =
                                    "This section contains premium members along with members who were once premium."
                                mMatchesList.add(profilePremium)
                            }
                        }
                    }
                    // Partner preferences from these three list types are stored for the refine
                    // screen before the rows are parsed.
                    if (requestType == RequestTypeNew.NODE_ALL_MATCHES || requestType == RequestTypeNew.NODE_NEW_MATCHES
                        || requestType == RequestTypeNew.NODE_PREMIUM_MATCHES
                    ) {
                        val memberPref = response_.MEMBERPREF
                        if (memberPref != null) storeppvaluesforrefine(memberPref)
                    }
                    // Builds one row per profile. A non-blank BANNERSLOT goes to
                    // returnBannerTypes; otherwise MATCHOFTHEDAY "1", PROFILESTATUS 999 and
                    // regular rows are told apart below.
                    val respMapList = response_.SEARCHRES
                    if (respMapList != null) {
                        val searchParser =
                            (respMapList["PROFILE"] as ArrayList<SearchProfile>).iterator()
                        while (searchParser.hasNext()) {
                            val profile = searchParser.next()
                            val bannerSlot = profile.BANNERSLOT
                            var matchesListDAO: MatchesListDAO = if (bannerSlot != null && bannerSlot.trim() != "") {
                                MatchesListDAO(returnBannerTypes(profile))
                            } else {
                                val isModActive = profile.MATCHOFTHEDAY
                                if (isModActive != null && isModActive == "1") {
                                    MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY)
                                } else if (profile.PROFILESTATUS == 999) {
                                    isEndResult = true
                                    MatchesListDAO(MatchesAdapter.VIEW_TYPE_END_OF_MATCHES)
                                } else {
                                    isEndResult = false
                                    MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCHES)
                                }
                            }

                            // For "P" members, a match-of-the-day row shows modProfile's data
                            // instead of its own. Without a loaded modProfile, the row becomes
                            // empty and is dropped.
                            if (AppState.getInstance().memberType.equals(
                                    "P",
                                    ignoreCase = true
                                ) && matchesListDAO.viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY
                            ) {
                                if (::modProfile.isInitialized) {
                                    matchesListDAO.profile = modProfile.profile
                                } else {
                                    matchesListDAO = MatchesListDAO(MatchesAdapter.VIEW_TYPE_EMPTY)
                                }
                            } else {
                                matchesListDAO.profile = profile
                            }
                            if (matchesListDAO.viewType != MatchesAdapter.VIEW_TYPE_EMPTY) {

                                // Only regular match rows trigger reinsertion of a banner removed
                                // earlier at the current list size. Banner, header and end rows
                                // are never preceded by one.
                                if (matchesListDAO.viewType == MatchesAdapter.VIEW_TYPE_MATCHES &&
                                    removedBannersMap.containsKey(mMatchesList.size)
                                ) {
                                    val bannerTypes = removedBannersMap[mMatchesList.size]
                                    if (bannerTypes != null) mMatchesList.add(bannerTypes)
                                }
                                mMatchesList.add(matchesListDAO)
                            }
                        }
                    }
                    // Here the response's requestType is tested, and the paging values for the
                    // next viewed request are replaced. A page with zero results stops further
                    // viewed scrolling.
                    if (ConstantsNew.isViewedMatchesApi(requestType)) {
                        viewedPage = response_.VIEWEDAPIPAGE
                        viewedTS = response_.VIEWEDAPITIMESTAMP

                        // here check for scrolling and verify total results is > 0 or not
                        needViewedScroll = response_.TOTALRESULTS > 0
                    }

                    setChanged()
                    notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                } else {
                    // On failure, the two viewed types stop paging, and all types notify observers
                    // with status 2.
                    if (requestType == RequestTypeNew.NODE_VIEWED_ALL_MATCHES || requestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES)
                        needViewedScroll = false

                    setChanged()
                    notifyObservers(CommonResult(requestType, response, apiurl, 2, ""))
                }
                // Cleared after success or failure of any list-type response.
                isLoading = false
            }

            RequestTypeNew.CITY_LOAD -> {
                val matchesCityList =
                    RetroConnectNew.INSTANCE.dataConverter(response, CityListResponse2::class.java)
                // The city map and the loaded flag change only on success, but observers are
                // notified with status 1 either way.
                if (matchesCityList?.RESPONSECODE == 1 && matchesCityList.ERRCODE == 0) {
                    if (nearUCityCheckBox.isNotEmpty()) nearUCityCheckBox.clear()
                    nearUStateLoaed = true
                    matchesCityList.RESIDINGDISTCITY?.let { nearUCityCheckBox.putAll(it) }
                }
                setChanged()
                notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
            }

            RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES -> {
                isLoading = false
                val shortlistResponse =
                    RetroConnectNew.INSTANCE.dataConverter(response, ShortlistResponse::class.java)
                if (shortlistResponse?.RESPONSECODE == 1 && shortlistResponse.ERRCODE == 0) {
                    // On the first page the list is cleared and every count comes from
                    // TOTALSHORTLIST, so fromApiViewedMatchesCount is 0.
                    if (startIndex == 0) {
                        mMatchesList.clear()
                        allResultMatchesCount = shortlistResponse.TOTALSHORTLIST
                        yetToViewMatchesCount = shortlistResponse.TOTALSHORTLIST
                        fromApiViewedMatchesCount =
                            allResultMatchesCount - yetToViewMatchesCount
                        totalMatchesCount = shortlistResponse.TOTALSHORTLIST
                    } else {
                        removeFooterView()
                    }
                    allResultMatchesCount = shortlistResponse.TOTALSHORTLIST
                    AppState.getInstance().SEARCH_TOTAL_CNT = shortlistResponse.TOTALSHORTLIST
                    try {
                        // The body is parsed a second time through ApiClient. That copy supplies
                        // the rows and the total that overrides the value set above.
                        val danger = ApiClient.getInstance()
                            .parseBody(response, ShortlistResponse::class.java)
                        totalMatchesCount = danger.TOTALSHORTLIST

                        if (shortlistResponse.RESPONSECODE == 1 && shortlistResponse.ERRCODE == 0) {
                            val respMapList = danger.SHORTLISTEDIDS
                            if (respMapList != null) {
                                val shortlistIdsIterator =
                                    (respMapList["SHLSTID"]!! as ArrayList<ShortlistResponse.ShortlistEntry>).iterator()
                                while (shortlistIdsIterator.hasNext()) {
                                    val shortlistRow = shortlistIdsIterator.next()
                                    val bannerSlot = shortlistRow.PROFILE.BANNERSLOT
                                    // Banner rows keep the underlying profile as well as the
                                    // resolved banner view type, unlike list responses, which
                                    // attach it after resolution.
                                    if (bannerSlot != null && bannerSlot.trim() != "") {
                                        val profile = shortlistRow.PROFILE
                                        val bannerProfile =
                                            MatchesListDAO(returnBannerTypes(profile))

                                        bannerProfile.profile = shortlistRow.PROFILE
                                        mMatchesList.add(bannerProfile)
                                    } else {
                                        val shortlistProfile =
                                            MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCHES)
                                        shortlistProfile.profile = shortlistRow.PROFILE
                                        mMatchesList.add(shortlistProfile)
                                    }
                                }
                            }
                            setChanged()
                            notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            RequestTypeNew.NODE_HORO_IDS_LIST -> {
                val horoIdsList = ApiClient.getInstance()
                    .parseBody(response, SearchResultResponse::class.java)

                // A non-empty result only updates the total and notifies no one. An empty result
                // removes the footer and notifies with status 1.
                if (horoIdsList.RESPONSECODE == 1 && horoIdsList.ERRCODE == 0) {
                    if (horoIdsList.RESULT.isNotEmpty()) {
                        totalMatchesCount = horoIdsList.TOTAL_FOUND
                    } else {
                        removeFooterView()
                        setChanged()
                        notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                    }
                } else {
                    setChanged()
                    notifyObservers(CommonResult(requestType, response, apiurl, 2, ""))
                }
            }

            1032 -> {
                val shortlistResponse = ApiClient.getInstance()
                    .parseBody(response, GenericResponse::class.java)

                if (shortlistResponse.RESPONSECODE == 1 && shortlistResponse.ERRCODE == 0) {
                    // The first successful shortlist shows a long explanatory toast and raises the
                    // flag to 1. Later ones show the server MESSAGE with ##RECEIVERNAME## replaced
                    // by the row's name, for example "##RECEIVERNAME## shortlisted" becomes "X
                    // shortlisted".
                    var sl_ContinuousCount = PreferenceHelper.create()
                        .getValueOrDefault("first_shortlist_count", 0) as Int
                    if (sl_ContinuousCount == 0) {
                        PreferenceHelper.create().putValue("first_shortlist_count", 1)
                    }
                    // The analytics event is sent only when the HomeScreen match-of-the-day
                    // shortlist flag is 1.
                    if (HomeScreen.MATCHOFTHEDAY_SHORTLISTED == 1) {
                        AnalyticsManager.sendEvent("Shortlist", "Matchoftheday", "Shortlisted")
                    }
                    if (sl_ContinuousCount == 0) {
                        Toast.makeText(
                            activity?.applicationContext,
                            "${mMatchesList[tempPosition].profile.NAME} " +
                                    "has been shortlisted. All your shortlisted profiles appear under the 'Shortlisted' tab. You can view them later and take actions.",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        var message = shortlistResponse.MESSAGE
                        val toName = mMatchesList[tempPosition].profile.NAME
                        message = message.replace("##RECEIVERNAME##", toName)
                        Config.getInstance().showToast(
                            activity?.applicationContext,
                            message
                        )
                    }

                    // Marks the row at tempPosition as shortlisted, so a redraw after the
                    // notification shows it.
                    mMatchesList[tempPosition].profile.PROFILESHORTLISTED = "Y"

                    AppState.getInstance().shortlisted_chk_dash = true
                } else {
                    val message = shortlistResponse.MESSAGE
                    // With no message, a string resource named "error" plus the code is looked up,
                    // for example ERRCODE 7 looks up "error7".
                    if (message == null || message == "") {
                        Config.getInstance().showToast(
                            activity?.applicationContext, activity?.resources!!.getIdentifier(
                                "error" + shortlistResponse.ERRCODE,
                                "string", activity?.packageName
                            )
                        )
                    } else {
                        Config.getInstance().showToast(
                            activity?.applicationContext,
                            shortlistResponse.MESSAGE
                        )
                    }
                }

                // Observers get status 1 for both the success and the failure branch. The toast is
                // the only difference.
                setChanged()
                notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
            }

            1280 -> {
                val profileCard = ApiClient.getInstance()
                    .parseBody(response, SimilarProfilesResponse::class.java)
                // The shared suggestion list is created if absent before anything is added or
                // cleared.
                if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST == null)
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST =
                        ArrayList()
                if (profileCard.RESPONSECODE == 1 && profileCard.ERRCODE == 0) {
                    // Suggestions are read only when TOTAL_FOUND is above 0.
                    val similarProfiles = if (profileCard.TOTAL_FOUND > 0) {
                        profileCard.PROFILEDET.SIMILARPROFILES
                    } else {
                        null
                    }
                    if (similarProfiles != null) {
                        if (similarProfiles.MATCHES.size > 0) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.addAll(
                                profileCard.PROFILEDET.SIMILARPROFILES.MATCHES
                            )
                        }
                        // Fewer than three suggestions are discarded
                        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size < 3) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            AppState.getInstance().POST_EI_APICALL_FOR = ""
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0
                        }
                    } else {
                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                        AppState.getInstance().POST_EI_APICALL_FOR = ""
                        AppState.getInstance().POST_EI_SUGGESTIONS = 0
                    }
                } else {
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                    AppState.getInstance().POST_EI_APICALL_FOR = ""
                    AppState.getInstance().POST_EI_SUGGESTIONS = 0
                }

                // Sent after every 1280 response, whether or not suggestions were kept.
                AnalyticsManager.sendEvent("Scenario-Block-View", "PST-After-SHT-EI", "")

                setChanged()
                notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
            }

            17 -> {
                setChanged()
                notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))

            }
            30 -> {
                setChanged()
                notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
            }

            RequestTypeNew.NODE_MATCH_OF_THE_DAY -> {
                try {
                    val searchResponse = ApiClient.getInstance()
                        .parseBody(response, SearchResponse::class.java)
                    if (searchResponse.RESPONSECODE == 1 && searchResponse.ERRCODE == 0) {
                        val searchParser =
                            (searchResponse.SEARCHRES["PROFILE"] as ArrayList<SearchProfile>).iterator()
                        // Each returned profile replaces modProfile, so the last one in the list
                        // is kept.
                        while (searchParser.hasNext()) {
                            val modListItem = MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY)
                            modListItem.profile = searchParser.next()
                            modProfile = modListItem
                        }
                    }

                    if (::modProfile.isInitialized && modProfile.profile != null && modProfile.profile.MATRIID != null)
                        AppState.getInstance().modMatriId = modProfile.profile.MATRIID
                } catch (e: Exception) {
                }

                // Runs after success, failure or a swallowed exception, so the main list always
                // loads once the match-of-the-day step ends.
                callMatchesAPI()
            }
            else -> {
                try {
                    // Types 1526 and 1301 are handled and return here. Any other type continues to
                    // the second when block below.
                    when (requestType) {

                        1526 -> {
                            val shortlistResponse = ApiClient.getInstance()
                                .parseBody(response, ShortlistResponse::class.java)

                            if (shortlistResponse?.RESPONSECODE == 1 && shortlistResponse.ERRCODE == 0) {

                                // A later page drops the footer before appending. On page 0 only
                                // the counts are set, and the list is not cleared here.
                                if (startIndex != 0) {
                                    removeFooterView()
                                } else {
                                    totalMatchesCount = shortlistResponse.TOTALSHORTLIST
                                    yetToViewMatchesCount = shortlistResponse.TOTALSHORTLIST
                                }

                                val listParser = shortlistResponse.SHORTLISTEDIDS
                                if (listParser != null) {
                                    val it =
                                        (listParser["SHLSTID"]!! as ArrayList<ShortlistResponse.ShortlistEntry>).iterator()
                                    while (it.hasNext()) {
                                        val matchesListDao =
                                            MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCHES)
                                        matchesListDao.profile = it.next().PROFILE
                                        mMatchesList.add(matchesListDao)
                                    }
                                }
                            }
                            // Observers get status 1 even when the response code signals failure.
                            setChanged()
                            notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                            isLoading = false
                            return
                        }

                        1301 -> {
                            val searchResponse = ApiClient.getInstance()
                                .parseBody(response, SearchResponse::class.java)
                            // Both counts are taken from TOTALRESULTS before the response code is
                            // checked.
                            yetToViewMatchesCount = searchResponse.TOTALRESULTS
                            totalMatchesCount = searchResponse.TOTALRESULTS
                            if (searchResponse.RESPONSECODE == 1 && searchResponse.ERRCODE == 0) {
                                if (startIndex != 0) {
                                    removeFooterView()
                                }
                                val searchParser =
                                    (searchResponse.SEARCHRES.get("PROFILE")!! as ArrayList<SearchProfile>).iterator()
                                while (searchParser.hasNext()) {
                                    val matchesListDAO =
                                        MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCHES)
                                    matchesListDAO.profile = searchParser.next()
                                    mMatchesList.add(matchesListDAO)
                                }
                            }
                            setChanged()
                            notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                            isLoading = false
                            return
                        }
                    }
                } catch (e: Exception) {
                    return
                }

                when (requestType) {
                    1021 -> {
                        setChanged()
                        notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                    }
                    1320 -> {
                        setChanged()
                        notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                    }

                    // Stores the viewed count for the next VIEWEDAPIMATCHCOUNT parameter, then
                    // starts the main list. For example, ALLRESULTS 120 and TOTALRESULTS 80 give
                    // viewedMatchesCount 40.
                    RequestTypeNew.NODE_VIEWED_BY_YOU_ALL_MATCHES -> {
                        val allMatchesResponse = ApiClient.getInstance()
                            .parseBody(response, SearchResponse::class.java)
                        if (allMatchesResponse.RESPONSECODE == 1 && allMatchesResponse.ERRCODE == 0) {
                            allResultMatchesCount = allMatchesResponse.ALLRESULTS
                            yetToViewMatchesCount = allMatchesResponse.TOTALRESULTS
                            fromApiViewedMatchesCount =
                                allResultMatchesCount - yetToViewMatchesCount
                            viewedMatchesCount =
                                allResultMatchesCount - yetToViewMatchesCount

                            callMatchesAPI("")
                        }
                    }

                    1262 -> {
                        val unblockResponse = ApiClient.getInstance()
                            .parseBody(response, UnblockResponse::class.java)
                        // On a successful unblock the row at ignoreRemovedPosition is marked not
                        // ignored and a toast names the profile.
                        if (unblockResponse.RESPONSECODE == 1 && unblockResponse.UNBLOCK == 1) {
                            mMatchesList[ignoreRemovedPosition].profile.IGNORED = "N"
                            Config.getInstance().showToast(
                                activity,
                                "$ignoreRemovedName removed from Ignored list"
                            )
                        }
                        ignoreRemovedId = ""
                        ignoreRemovedName = ""
                        ignoreRemovedPosition = 0
                        setChanged()
                        notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
                    }
                }
            }
        }
    }

    // When sort/refine icon click send event
    fun onSortRefineClick() {
        // Calls notifyObservers without an argument, so observers receive a null arg rather than a
        // CommonResult.
        setChanged()
        notifyObservers()
    }

    // Making Api call for similar profile
    fun viewSimilarRequest(similarFor: String) {
        similarProfilesFor = similarFor
        // Resets the suggestion scroll position and records whom the suggestions are for. The 1280
        // handler clears that record when too few suggestions arrive.
        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
        AppState.getInstance().POST_EI_APICALL_FOR = similarFor

        var Similar_call: Call<SimilarProfilesResponse>? = null
        // A "NodeCallFromApi" value of 1 sends the request through the node client. Any other
        // value uses the default client. Both paths send the arguments similarFor, "0" and "15"
        // and use tag 1280.
        val nodeCallFromApi = PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int
        if (nodeCallFromApi == 1) {
            if (retroApiCallNode != null) {

                Similar_call = retroApiCallNode.appviewsimilarprofileNode(
                    AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                    Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1280, *arrayOf(similarFor, "0", "15")))
                )
            }
            if (Similar_call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(Similar_call, this, 1280)
        } else {
            if (retroApiCall != null) {
                Similar_call = retroApiCall?.let {
                    it.appviewsimilarprofile(
                        AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1280, *arrayOf(similarFor, "0", "15")))
                    )
                }
            }

            if (Similar_call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(
                    Similar_call,
                    this,
                    1280
                )
        }
    }

}
