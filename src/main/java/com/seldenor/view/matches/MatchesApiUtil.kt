/*
 * Builds query-parameter maps for the member's match, search, shortlist, discover and horoscope
 * listings and enqueues the matching Retrofit calls through RetroConnectNew, with this class as
 * the network listener. A caller registers a listener with setMatchesApiUtilCallback, then calls
 * callMatchesAPI with a request type, paging indices, extra parameters and an optional
 * caret-separated URL; that method stores them in fields and dispatches to one builder. Most
 * URL-driven builders start from getMatchesDefaultParams, and all of them read session values from
 * AppState and PreferenceHelper. Responses are forwarded to the registered listener, except the
 * horoscope ID list, which this class pages through itself, buffering IDs in horoIdsList and
 * requesting profiles in batches.
 */
package com.seldenor.view.matches

import android.os.Build
import android.text.TextUtils

import androidx.collection.ArrayMap

import app.network.ApiClient

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.notification.NotificationUtil
import com.seldenor.search.SortActivity

import app.model.DiscoverListResponse
import app.model.SearchResponse
import app.model.SearchResultResponse
import model.ShortlistResponse

import app.params.ApiUrlBuilder
import app.payment.ShortlistState
import app.prefs.PreferenceHelper

import retrofit2.Call
import retrofit2.Response

/**
 * Each enqueued call reports to this instance first, because every builder passes `this` to
 * addToEnqueue. Request type, paging indices and extra parameters live in fields that each
 * callMatchesAPI call overwrites, so builders read whatever the latest call stored.
 */
class MatchesApiUtil : NetRequestListenerNew {

    /**
     *
     * Retrorfit call for Node Search
     */
    private var retroSearchNodeApiCall: ApiInterface? = null
    /**
     * Proxy for the viewed-by-you endpoints only; every getViewed... builder checks it for null
     * and silently sends nothing when it could not be created.
     */
    private var retroViewedSearchNodeApiCall: ApiInterface? = null
    /**
     * Proxy on the general Retrofit instance, used by the shortlist, viewed-me, recently-viewed,
     * online and in-app builders rather than the search node.
     */
    private var retroApiCall: ApiInterface? = null
    /**
     * Counts horoscope ID-list requests; getHoroMatchesIds stops issuing them once this reaches
     * AppState APIHITLIMIT, and callHoroMatches(true) sets it back to 0 before asking for more.
     */
    var apiHitcount: Int = 0
    /**
     * mApiRequestType is for api request tye
     * mStartIndex & mEndIndex are for pagination
     */
    var mApiRequestType: Int = 0
    /**
     * mStartIndex is sent as START by the matches and discover builders and as STLIMIT by the
     * shortlisted-me, viewed-me and recently-viewed builders; getshortlistmatches takes its offset
     * from ShortlistState instead.
     */
    var mStartIndex: Int = 0
    var mEndIndex: Int = 0
    /**
     * Set only by callMatchesAPI; builders test isInitialized before merging it, so the public
     * builders can also be called directly before any callMatchesAPI without throwing.
     */
    lateinit var mDiffParams: Map<String, String>
    /**
     * setMatchesApiUtilCallback must run before any response arrives, because reading an unset
     * lateinit property throws in Kotlin even when the read is followed by a safe call.
     */
    lateinit var mCallback: NetRequestListenerNew
    /**
     * Holds horoscope IDs waiting to be fetched, each stored as MatriId + "~" + PPER, for example
     * "A123~85"; callHoroMatches takes them from the front in batches.
     */
    var horoIdsList = ArrayList<String>()
    /**
     * Paging offset for the horoscope ID-list endpoint; onReceiveResult advances it by
     * HOROSCOPE_PROFILE_LIMIT after each successful ID page, whether or not that page had entries.
     */
    var horoIdStartIndex = 0
    /**
     * Cached copy of AppState Member_Search_Url, used by the search and saved-search branches of
     * callMatchesAPI when no changed URL is passed.
     */
    var searchResultUrl = ""
    /**
     * Android API level as a string, for example "30", read once per instance and sent as DOS by
     * every builder.
     */
    private val deviceOS: String = Build.VERSION.SDK_INT.toString()

    /**
     * Creates one ApiInterface proxy per Retrofit instance; each retrofit accessor may return
     * null, which leaves the proxy null and makes the builders that depend on it skip their
     * request.
     */
    init {
        retroSearchNodeApiCall = RetroConnectNew.INSTANCE
                .retrofitForSearchNode()
                ?.create(ApiInterface::class.java)
        retroViewedSearchNodeApiCall = RetroConnectNew.INSTANCE
                .retrofitForViewedSearchNode()
                ?.create(ApiInterface::class.java)
        retroApiCall = RetroConnectNew.INSTANCE
                .retrofit()
                ?.create(ApiInterface::class.java)
    }

    /**
     *retro api call for Horoscope match profiles
     *
     */
    private fun callHoroMatches(reset: Boolean) {
        // A limit of zero or below would make the batching below meaningless, so it is forced to 6
        // and stored back into AppState for later calls.
        if (AppState.getInstance().LISTVIEWLIMIT <= 0)
            AppState.getInstance().LISTVIEWLIMIT = 6

        // With a limit of 6 and 14 buffered IDs, the first 6 are sent and 8 remain for the next
        // call; with 4 buffered, all 4 are sent; with 0 to 2, more IDs are fetched first.
        if (horoIdsList.size >= AppState.getInstance().LISTVIEWLIMIT) {
            getHoroMatches(ArrayList(horoIdsList.subList(0, AppState.getInstance().LISTVIEWLIMIT)))
            // The batch is copied before removal because subList is a view of horoIdsList;
            // removeAll drops every element equal to one in the batch, so a duplicate ID later in
            // the list is removed too.
            horoIdsList.removeAll(ArrayList(ArrayList(horoIdsList.subList(0, AppState.getInstance().LISTVIEWLIMIT))))
        } else if (horoIdsList.size > 2 && horoIdsList.size < AppState.getInstance().LISTVIEWLIMIT) {
            // Between 3 and limit minus 1 IDs are sent as one smaller batch; the list is cleared
            // afterwards so the same IDs are not requested again.
            getHoroMatches(horoIdsList)
            horoIdsList.clear()
        } else {
            // Only a reset call clears the hit counter; onReceiveResult passes false after an
            // empty ID page so consecutive empty pages still count towards APIHITLIMIT.
            if (reset)
                apiHitcount = 0
            getHoroMatchesIds()
        }
    }

    /**
     * This method is for Search result
     * RequestType Code: SEARCH_PROFILES, NODE_SAVE_SEARCH_RESULT
     */
    fun getSearchResult(API_URL: String, apimode: Int) { //apimode-0 for search api ,1 - for savedsearch api
        // PIINFO is reloaded from preferences into AppState on every search so the value appended
        // below reflects the latest stored one.
        AppState.getInstance().piinfo = PreferenceHelper().getValueOrDefault("PIINFO", "") as String
        // For API_URL "AGE=25^CASTE=3" this yields
        // "AGE=25^CASTE=3^SORT=<sortByArray[3]>^PIINFO=<piinfo>", so the search always asks for
        // the fourth sort option.
        var ppUrl = API_URL + "^SORT=" + SortActivity.sortByArray[3] + "^PIINFO=" + AppState.getInstance().piinfo
        val finalparams = ArrayMap<String, String>()
        val myMap = ppUrl.split("^")
        // Refine parameters go into the map first, so any key that also appears in ppUrl,
        // mDiffParams or the fixed keys below is overwritten by those later writes.
        if (AppState.getInstance().sortRefinePPUrl != null && AppState.getInstance().sortRefinePPUrl != "") {
            val refineppurlMap = AppState.getInstance().sortRefinePPUrl.split("^")
            for (i in refineppurlMap.indices) {
                val myRefineMap = refineppurlMap[i].split("=")
                // A segment "AGE=25" becomes key AGE with value 25; a segment such as "AGE=" has
                // an empty value and is skipped; "A=1=2" keeps only "1" as the value.
                if (!myRefineMap[0].equals("") && !myRefineMap[1].equals("")) {
                    finalparams.put(myRefineMap[0], myRefineMap[1])
                }
            }
        }
        // URL parameters overwrite refine parameters; for refine "SORT=1" and ppUrl carrying
        // "SORT=<sortByArray[3]>", the request uses the latter.
        for (i in myMap.indices) {
            val myMiniMap = myMap[i].split("=")
            if (!myMiniMap[0].equals("") && !myMiniMap[1].equals(""))
                finalparams.put(myMiniMap[0], myMiniMap[1])
        }
        // Extra parameters from callMatchesAPI overwrite both URL sources but are themselves
        // overwritten by the identity and paging keys written next.
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        // ID is the raw member ID and ENCID the output of ApiUrlBuilder.encrypt on the same ID, so
        // both always describe the same member.
        finalparams.put("ID", AppState.getInstance().memberMatriID)
        finalparams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        val userType = PreferenceHelper("RememberPassword")
                .getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams["APPVERSION"] = "8.3"
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSIONCODE"] = "258"
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["START"] = mStartIndex.toString()
        finalparams["LIMIT"] = ConstantsNew.API_MATCHES_LIMIT
        finalparams["LOGINGEN"] = AppState.getInstance().memberGender
        finalparams["BLOCKED"] = "1"

        // Members whose memberType is "P" in any case are sent as R for both login keys; every
        // other type, including an empty one, is sent as F.
        if(AppState.getInstance().memberType.equals("P",true)) {
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }
        // TIMECREATED comes from the RememberPassword preferences with "0" as its default, unlike
        // several builders below that read AppState profileTimeCreated.
        var userTimeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
        finalparams["TIMECREATED"] = userTimeCreated
        finalparams["DOS"] = deviceOS
        var call: Call<SearchResponse>? = null
        // apimode 0 posts to the search endpoint with request code SEARCH_PROFILES; any other
        // value posts to the saved-search endpoint with NODE_SAVE_SEARCH_RESULT, which is the code
        // onReceiveResult forwards to the listener.
        if (apimode == 0) {
            if (retroSearchNodeApiCall != null) {
                call = retroSearchNodeApiCall?.getSearchNow(AppState.getInstance().memberMatriID, finalparams)
            }
            if (call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SEARCH_PROFILES)

            // Only a call that was built is recorded, since cancelAsyncTask reads every entry of
            // mCallList.
            call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
        } else {
            if (retroSearchNodeApiCall != null) {
                call = retroSearchNodeApiCall!!.getSavedSearchProfile(AppState.getInstance().memberMatriID, finalparams)
            }
            if (call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_SAVE_SEARCH_RESULT)

            call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
        }
    }
    /**
     * displays response for all matches
     * RequestType Code: NODE_ALL_MATCHES , NODE_VIEWED_BY_YOU_ALL_MATCHES
     */
    fun getAllMatches(changedPPUrl: String) {
        // Default parameters are built first and mDiffParams merged over them, so callers can
        // override any default key such as LIMIT or SORT for this request.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null) {
            call = retroSearchNodeApiCall?.getAllMatches(
                    AppState.getInstance().memberMatriID, finalparams)
        }
        if (call != null)
            // The code is taken from mApiRequestType, so the listener receives whichever of
            // NODE_ALL_MATCHES or NODE_VIEWED_BY_YOU_ALL_MATCHES callMatchesAPI was given, even
            // though both use the same endpoint.
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, mApiRequestType)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    fun getAllMatches_dash(changedPPUrl: String) {
        // Passes an empty URL, so defaults always come from AppState memberNodePPUrl and
        // changedPPUrl has no effect; mDiffParams is not merged in the dashboard variants.
        val finalparams = getMatchesDefaultParams("")
        finalparams["BANNERFLAG"] = "0"
        finalparams["APIFOR"] = "DASHBOARD"
        finalparams["LIMIT"] = "3"
        // LASTLOGIN is added only when a last-login value is known and the dashboard new tag has
        // not been clicked; otherwise the key is absent from the request.
        if ((AppState.getInstance().lastlogin != 0) && !AppState.getInstance().new_tag_clicked_dashboard) {
            finalparams["LASTLOGIN"] = AppState.getInstance().lastlogin.toString()
        }
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null) {
            call = retroSearchNodeApiCall?.getAllMatches(
                    AppState.getInstance().memberMatriID, finalparams)
        }
        if (call != null)
            // The code 1403 is the same literal callMatchesAPI dispatches on, so the listener
            // recognises this response by that number.
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1403)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for Extended matches
     * RequestType Code : NODE_EXTENDED_MATCHES
     */
    fun getExtendedMatches(changedPPUrl: String) {
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            // Extended matches send the default parameters as they are, without mDiffParams, so
            // extra parameters given to callMatchesAPI are not applied here.
            call = retroSearchNodeApiCall!!.getExtendedMatchesProfile(
                    AppState.getInstance().memberMatriID, getMatchesDefaultParams(changedPPUrl))
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_EXTENDED_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for mlfm matches
     * RequestType Code : NODE_MLFM_MATCHES
     */
    fun getMLFMMatches(changedPPUrl: String) {
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            // MLFM matches also use the defaults without mDiffParams.
            call = retroSearchNodeApiCall?.getMLFMMatches(
                    AppState.getInstance().memberMatriID, getMatchesDefaultParams(changedPPUrl))
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_MLFM_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * set and returns default params using PPURL by split
     */
    fun getMatchesDefaultParams(changedPPUrl: String): ArrayMap<String, String> {
        // Returns a fresh mutable map each call so callers can add or override keys without
        // affecting other requests.
        var ppUrl: String

        val matchesPPUrl = AppState.getInstance().memberNodePPUrl

        ppUrl = changedPPUrl

        // An empty changed URL falls back to the member's stored matching URL; a non-empty one
        // replaces it entirely rather than being combined with it.
        if (changedPPUrl.equals("")) {
            ppUrl = matchesPPUrl
        }
        val finalparams = ArrayMap<String, String>()
        // Parses "KEY=VALUE" segments separated by "^" the same way getSearchResult does; every
        // fixed key written afterwards overwrites a same-named URL key.
        val myMap = ppUrl.split("^")

        for (i in myMap.indices) {
            val myMiniMap = myMap[i].split("=")
            if (!myMiniMap[0].equals("") && !myMiniMap[1].equals(""))
                finalparams.put(myMiniMap[0], myMiniMap[1])
        }

        AppState.getInstance().piinfo = PreferenceHelper().getValueOrDefault("PIINFO", "") as String

        // The first sort option is always sent here, replacing any SORT parsed from the URL, while
        // getSearchResult uses the fourth option.
        finalparams["SORT"] = SortActivity.sortByArray[0].toString()
        finalparams["FREEMEMPROMOCHECK"] = AppState.getInstance().FREEMEMPROMOCHECK.toString()
        finalparams["ID"] = AppState.getInstance().memberMatriID
        finalparams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        val userType = PreferenceHelper("RememberPassword")
                .getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams["APPVERSION"] = "8.3"
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSIONCODE"] = "258"
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["START"] = mStartIndex.toString()
        finalparams["LIMIT"] = ConstantsNew.API_MATCHES_LIMIT
        finalparams["BLOCKED"] = "1"
        finalparams["IGNORED"] = "1"
        finalparams["BANNERFLAG"] = "1";
        finalparams["PIINFO"] = AppState.getInstance().piinfo
        finalparams["LOGINGEN"] = AppState.getInstance().memberGender
        finalparams["DOS"] = deviceOS
        if(AppState.getInstance().memberType.equals("P",true)) {
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }
        // When the URL already contains "VIEWED=1" the parsed value is kept; otherwise VIEWED is
        // set to "1", so a parsed "VIEWED=0" also becomes "1" unless the viewed-API branch below
        // resets it.
        if (!ppUrl.contains("VIEWED=1")) {
            finalparams["VIEWED"] = "1"
        }
        // The value sent for PPSET is decided by the assignment that follows, which overwrites
        // whatever this block stores.
        if (AppState.getInstance().memberStats != null && AppState.getInstance().memberStats[
                        "PARTNERPREFSET"] != null) {
            finalparams["PPSET"] = AppState.getInstance().memberStats["PARTNERPREFSET"]
        }
        // PPSET is "1" only when PARTNERPREFSET equals "Y" ignoring case; a missing stats map or
        // key makes the nullable equals return false, giving "0".
        finalparams["PPSET"] = if (AppState.getInstance().memberStats?.get("PARTNERPREFSET").equals("Y", true))
            "1"
        else
            "0"

        // PAID_MATCHES works as a one-shot flag: when it is 1 it is sent once and reset to 0 in
        // preferences, so only the first default-parameter build after it is set carries
        // PaidMatches.
        val paidMatches = PreferenceHelper().getValueOrDefault("PAID_MATCHES", 0) as Int

        if (1 == paidMatches) {
            finalparams["PaidMatches"] = paidMatches.toString()
            PreferenceHelper().putValue("PAID_MATCHES", 0)
        }
        // The stored occupation-exclusion preference is sent as STRICTPP, defaulting to an empty
        // string when never saved.
        val excludePreference = PreferenceHelper().getValueOrDefault("EXCLUDEOCCUPATIONIDS", "") as String

        finalparams["STRICTPP"] = excludePreference
        var timeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
        finalparams["TIMECREATED"] = timeCreated
        finalparams["APIVERSION"] = ConstantsNew.API_VERSION
        finalparams["LANG"] = ConstantsNew.API_LANGUAGE

        // For the request types isViewedMatchesApi accepts, CONTACTED, SHORTLISTED and VIEWED are
        // forced to "0", overriding the VIEWED value chosen above.
        if (ConstantsNew.isViewedMatchesApi(mApiRequestType)) {
            finalparams["CONTACTED"] = "0"
            finalparams["SHORTLISTED"] = "0"
            finalparams["VIEWED"] = "0"
        }

        // MATCHOFTHEDAY always appears in the map, holding modMatriId when set and an empty string
        // otherwise.
        if(AppState.getInstance().modMatriId != null) {
            finalparams["MATCHOFTHEDAY"] = AppState.getInstance().modMatriId
        } else {
            finalparams["MATCHOFTHEDAY"] = ""
        }
        return finalparams
    }
    /**
     * Returns the countPP meter value using pp Url
     * RequestType Code : NODE_PPMETER
     */
    fun getPPMeterCount(changedPPUrl: String) {
        // The pattern shared by all builders: create the call only when the proxy exists, enqueue
        // it with this instance as listener and a request code, then record it in mCallList.
        var call : Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
             call = retroSearchNodeApiCall?.getPPMeterCount(
                    AppState.getInstance().memberMatriID, getMatchesDefaultParams(changedPPUrl))
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_PPMETER)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for mutual matches
     * RequestType Code : NODE_MUTUAL_MATCHES
     */
    fun getMutualMatches(changedPPUrl: String) {
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
             // Mutual matches send the default parameters without mDiffParams.
             call = retroSearchNodeApiCall?.getMutualMatches(
                    AppState.getInstance().memberMatriID, getMatchesDefaultParams(changedPPUrl))

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_MUTUAL_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for new matches
     * RequestType Code: NODE_NEW_MATCHES
     */
    fun getNewMatches(changedPPUrl: String) {
        // Same flow as getAllMatches, but the endpoint and the request code NODE_NEW_MATCHES are
        // fixed.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
             call = retroSearchNodeApiCall?.getNewMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_NEW_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    fun getNewMatches_dash(changedPPUrl: String) {
        // Dashboard new matches use the changed URL, unlike getAllMatches_dash, and ask for 8
        // records with banners off.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        finalparams["BANNERFLAG"] = "0"
        finalparams["LIMIT"] = "8"
        finalparams["APIFOR"] = "DASHBOARD"

        if ((AppState.getInstance().lastlogin != 0) && !AppState.getInstance().new_tag_clicked_dashboard) {
            finalparams["LASTLOGIN"] = AppState.getInstance().lastlogin.toString()
        }
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
             call = retroSearchNodeApiCall?.getNewMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            // 1386 is the literal callMatchesAPI routes to this method.
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1386)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }
    /**
     * displays response for premium matches
     * RequestType Code: NODE_PREMIUM_MATCHES
     */
    fun getPremiumMatches(changedPPUrl: String) {
        // Premium matches merge mDiffParams over the defaults before posting.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
             call = retroSearchNodeApiCall?.getPremiumMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_PREMIUM_MATCHES)


        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    fun getPremiumMatches_dash(changedPPUrl: String) {
        // Dashboard premium matches limit the result to 3 records and mark the request with APIFOR
        // DASHBOARD.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        finalparams["BANNERFLAG"] = "0"
        finalparams["LIMIT"] = "3"
        finalparams["APIFOR"] = "DASHBOARD"
        if ((AppState.getInstance().lastlogin != 0) && !AppState.getInstance().new_tag_clicked_dashboard) {
            finalparams["LASTLOGIN"] = AppState.getInstance().lastlogin.toString()
        }
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
             call = retroSearchNodeApiCall?.getPremiumMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1389)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for all viewd_by_you matches
     * RequestType Code: NODE_VIEWED_ALL_MATCHES, NODE_VIEWED_BY_YOU_MATCHES
     */
    fun getViewedAllMatches(changedPPUrl: String) {
        // Uses the viewed-by-you proxy and reports under mApiRequestType, which callMatchesAPI
        // sets to NODE_VIEWED_BY_YOU_MATCHES or NODE_VIEWED_ALL_MATCHES before routing here.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        var call: Call<SearchResponse>? = null
        if (retroViewedSearchNodeApiCall != null)
             call = retroViewedSearchNodeApiCall!!.getAllViewedMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, mApiRequestType)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for viewd_by_you matches MLFM
     * RequestType Code: NODE_VIEWED_MLFM_MATCHES
     */
    fun getViewedMLFMMatches(changedPPUrl: String) {
        // The viewed MLFM, premium, new and mutual builders share one shape: defaults, then
        // mDiffParams, then one endpoint on the viewed proxy with its own fixed request code.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        var call: Call<SearchResponse>? = null
        if (retroViewedSearchNodeApiCall != null)
             call = retroViewedSearchNodeApiCall?.getViewedMLFMMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_VIEWED_MLFM_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for viewd_by_you matches Premium
     * RequestType Code: NODE_VIEWED_PREMIUM_MATCHES
     */
    fun getViewedPremiumMatches(changedPPUrl: String) {
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }

        var call: Call<SearchResponse>? = null
        if (retroViewedSearchNodeApiCall != null)
            call = retroViewedSearchNodeApiCall!!.getViewedPremiumMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for viewd_by_you matches New
     * RequestType Code: NODE_VIEWED_NEW_MATCHES
     */
    fun getViewedNewMatches(changedPPUrl: String) {
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        var call: Call<SearchResponse>? = null
        if (retroViewedSearchNodeApiCall != null)
            call = retroViewedSearchNodeApiCall!!.getViewedNewMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_VIEWED_NEW_MATCHES)


        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for viewd_by_you matches Mutual
     * RequestType Code: NODE_VIEWED_MUTUAL_MATCHES
     */
    fun getViewedMutualMatches(changedPPUrl: String) {
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        var call: Call<SearchResponse>? = null
        if (retroViewedSearchNodeApiCall != null)
             call = retroViewedSearchNodeApiCall?.getViewedMutualMatches(
                    AppState.getInstance().memberMatriID, finalparams)
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for viewd_by_you matches Nearby
     * RequestType Code: NODE_VIEWED_NEARBY_MATCHES
     */
    private fun getViewedNearbyMatches(changedPPUrl: String) {
        // NEARBY is written after mDiffParams is merged, so extra parameters cannot turn the
        // nearby flag off.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        finalparams["NEARBY"] = "1"
        var call: Call<SearchResponse>? = null
        if (retroViewedSearchNodeApiCall != null)
            call = retroViewedSearchNodeApiCall!!.getViewedNearbyMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }
    /**
     * displays response for Nearby matches
     * RequestType Code : NODE_NEARBY_MATCHES
     */
    private fun getNearbyMatches(changedPPUrl: String) {
        // Same as the viewed nearby builder but on the search-node proxy with request code
        // NODE_NEARBY_MATCHES.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        finalparams["NEARBY"] = "1"
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getNearbyMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_NEARBY_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for Horo matches
     * RequestType Code : NODE_HORO_MATCHES
     */
    private fun getHoroMatches(horoIds: List<String>) {
        // Nothing is requested when the stored matching URL is null or blank; trimming with it <=
        // ' ' removes spaces and control characters before the check.
        val matchesPPUrl = AppState.getInstance().memberNodePPUrl
        if (matchesPPUrl != null && matchesPPUrl.trim { it <= ' ' } != "") {
            // For IDs ["A1~90", "B2~85"] the URL gains "^HOROSCOPEIDS=A1~90,B2~85", which
            // ApiUrlBuilder expands under the DASHBOARD_HORO_BASIC_VIEW_NODE key.
            var ppUrl = matchesPPUrl + "^HOROSCOPEIDS=" + TextUtils.join(",", horoIds)
            var call: Call<SearchResponse>? = null
            if (retroSearchNodeApiCall != null)
                call = retroSearchNodeApiCall!!.getHoroMatchesList(AppState.getInstance().memberMatriID, AppState.getInstance().memberMatriID,
                        Constants.constructApiUrlMap(ApiUrlBuilder()
                                .buildUrl("DASHBOARD_HORO_BASIC_VIEW_NODE", *arrayOf(ppUrl))))

            if (call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_HORO_MATCHES)

            call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
        }
    }

    /**
     * fetches the next page of horoscope matching ids
     * RequestType Code : NODE_HORO_IDS_LIST
     */
    private fun getHoroMatchesIds() {
        // Requests the next page of horoscope IDs; the response is handled inside onReceiveResult
        // instead of being passed straight to the listener.
        val matchesPPUrl = AppState.getInstance().memberNodePPUrl
        // Stops once apiHitcount reaches APIHITLIMIT, which ends the empty-page loop driven by
        // onReceiveResult.
        if (matchesPPUrl != null && matchesPPUrl.trim { it <= ' ' } != "" && apiHitcount < AppState.getInstance().APIHITLIMIT) {
            // The counter rises before the call is built, so an attempt counts towards the limit
            // even when the proxy is null and nothing is sent.
            apiHitcount++
            var ppUrl = matchesPPUrl

            var call: Call<SearchResultResponse>? = null
            if (retroSearchNodeApiCall != null)
                // The current horoIdStartIndex is passed as the paging argument, so successive
                // calls read offsets 0, 40, 80 with the default page size of 40.
                call = retroSearchNodeApiCall!!.getHoroMatridIdsList(AppState.getInstance().memberMatriID, AppState.getInstance().memberMatriID,
                        Constants.constructApiUrlMap(ApiUrlBuilder()
                                .buildUrl("DASHBOARD_HORO_MATRIIDS_NODE", *arrayOf(ppUrl, horoIdStartIndex.toString()))))

            if (call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_HORO_IDS_LIST)

            call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
        }
    }

    /**
     * displays list of shortlisted me matches
     * RequestType Code: NODE_SHORTLISTED_ME_MATCHES
     */
    private fun getShortlistedMeMatches() {
        // Builds its own map instead of using defaults; STLIMIT carries mStartIndex and RECCNT
        // asks for 20 records per page.
        AppState.getInstance().piinfo = PreferenceHelper().getValueOrDefault("PIINFO", "") as String
        val finalparams = ArrayMap<String, String>()
        finalparams.put("ID", AppState.getInstance().memberMatriID)
        finalparams.put("GENDER", AppState.getInstance().memberGender)
        finalparams.put("STLIMIT", mStartIndex.toString())
        finalparams.put("BANNERFLAG", "1")
        finalparams.put("RECCNT", "20")
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        finalparams.put("TOKENID", AppState.getInstance().memberTokenID)
        finalparams.put("LOGINGEN", AppState.getInstance().memberGender)
        finalparams.put("PIINFO", AppState.getInstance().piinfo)
        finalparams.put("APPVERSION", "8.3")
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("APPVERSIONCODE", "258")
        finalparams.put("TIMECREATED", AppState.getInstance().profileTimeCreated)
        finalparams.put("DOS", deviceOS)
        if(AppState.getInstance().memberType.equals("P",true)) {
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }

        var call: Call<ShortlistResponse>? = null
        if (retroApiCall != null)
            call = retroApiCall!!.getShortlistMeProfiles(AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays list of viewed me matches
     * RequestType Code: NODE_VIEWED_ME_MATCHES
     */
    private fun getViewedMeMatches() {
        // Viewed-me requests also build their own map, identifying the member as MID instead of
        // ID.
        AppState.getInstance().piinfo = PreferenceHelper().getValueOrDefault("PIINFO", "") as String
        val finalparams = ArrayMap<String, String>()
        finalparams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        finalparams.put("TOKENID", AppState.getInstance().memberTokenID)
        finalparams.put("PIINFO", AppState.getInstance().piinfo)
        finalparams.put("RECCNT", "20")
        finalparams.put("LOGINGEN", AppState.getInstance().memberGender)
        finalparams.put("STLIMIT", mStartIndex.toString())
        finalparams.put("APPVERSION", "8.3")
        finalparams.put("BANNERFLAG", "1")
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("APPVERSIONCODE", "258")
        finalparams.put("MID", AppState.getInstance().memberMatriID)
        finalparams.put("GENDER", AppState.getInstance().memberGender)
        finalparams.put("TIMECREATED", AppState.getInstance().profileTimeCreated)
        finalparams.put("DOS", deviceOS)

        //from inapp /notification
        if (NotificationUtil.LANDING_IDS != null && !NotificationUtil.LANDING_IDS.equals("", ignoreCase = true)) {
            finalparams["FROMINAPP"] = "1"
            finalparams["INAPPIDS"] = NotificationUtil.LANDING_IDS
            finalparams["CONTACTED"] = "0"
            finalparams["VIEWED"] = "0"
            finalparams["SHORTLISTED"] = "0"
            // LANDING_IDS is cleared after use so only the first viewed-me request after a
            // notification or in-app landing sends FROMINAPP and INAPPIDS.
            NotificationUtil.LANDING_IDS = ""
        }
        // The flag is reset once consumed, so PUSHNOTIFICATION is sent on a single request.
        if (Constants.fromWVMPnotification) {
            finalparams["PUSHNOTIFICATION"] = "1"
            Constants.fromWVMPnotification = false
        }

        if(AppState.getInstance().memberType.equals("P",true)) {
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }
        var call: Call<SearchResponse>? = null
        if (retroApiCall != null)
            call = retroApiCall!!.getViewedMyProfiles(AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_VIEWED_ME_MATCHES)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays list of recentlyJointed matches
     * RequestType Code: NODE_RECENTLY_JOINED
     */
    private fun getRecentlyJointedMatches() {
        // Recently joined matches always use the stored matching URL, because an empty string is
        // passed to getMatchesDefaultParams.
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getRecentlyJoinedMatches(
                    AppState.getInstance().memberMatriID, getMatchesDefaultParams(""))

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_RECENTLY_JOINED)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for match of the day
     * RequestType Code: NODE_MATCH_OF_THE_DAY
     */
    private fun getMatchOfDayMatch() {
        // Match of the day does not use the default builder; it sends BLOCKEDFLAG and IGNOREDFLAG
        // rather than BLOCKED and IGNORED, and takes TIMECREATED from AppState rather than
        // preferences.
        val finalparams = ArrayMap<String, String>()
        finalparams["ID"] = AppState.getInstance().memberMatriID
        finalparams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        val userType = PreferenceHelper("RememberPassword")
                .getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams["APPVERSION"] = "8.3"
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSIONCODE"] = "258"
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["BLOCKEDFLAG"] = "1"
        finalparams["IGNOREDFLAG"] = "1"
        finalparams["VIEWED"] = "1"
        finalparams["DOS"] = deviceOS
        finalparams["TIMECREATED"] = AppState.getInstance().profileTimeCreated

        if(AppState.getInstance().memberType.equals("P",true)) { // variable for differentiate from paid to free
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }

        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getMatchoftheDayAPI(AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_MATCH_OF_THE_DAY)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /**
     * displays response for yestorday verified matches
     * RequestType Code: NODE_YESTERDAY_VERIFIED
     */
    private fun getYesterdayVerifiedMatches() {
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            // Yesterday-verified matches, like recently joined, always build from the stored
            // matching URL.
            call = retroSearchNodeApiCall!!.getYesterdayMatches(AppState.getInstance().memberMatriID, getMatchesDefaultParams(""))

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_YESTERDAY_VERIFIED)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    /*
 *  extended api for discover education
 * REQUESTTYPE: NODE_DISCOVER_EDUCATION
 * */
    private fun getDiscoverEducation() {

        // Discover builders put mDiffParams in first and then write fixed keys, so here the fixed
        // keys win over extra parameters, the reverse of the matches builders.
        var userTimeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String

        val finalparams = ArrayMap<String, String>()
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        finalparams.put("ID", AppState.getInstance().memberMatriID)
        finalparams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        val userType = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams.put("APPVERSION", "8.3")
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("APPVERSIONCODE", "258")
        finalparams.put("TOKENID", AppState.getInstance().memberTokenID)
        finalparams.put("TIMECREATED", userTimeCreated)
        finalparams.put("START", mStartIndex.toString())
        finalparams.put("LIMIT", ConstantsNew.API_MATCHES_LIMIT)
        finalparams.put("BLOCKED", "1")
        finalparams.put("IGNORED", "1")
        finalparams.put("CONTACTED", "1")
        finalparams.put("VIEWED", "1")
        finalparams.put("SHORTLISTED", "1")
        finalparams.put("BANNERFLAG", "1")

        finalparams.put("LOGINGEN", AppState.getInstance().memberGender)
        finalparams.put("REFINE","1");
        finalparams.put("DOS", deviceOS)

        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getDiscoverEducationMatches(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_DISCOVER_EDUCATION)

    }

    /**
     * discover Profession
     * */
    private fun getDiscoverProfession() {
        // Profession discovery has the same parameter set as education discovery with a different
        // endpoint and request code.
        var userTimeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
        var finalparams = ArrayMap<String, String>()
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }

        finalparams["ID"] = AppState.getInstance().memberMatriID
        finalparams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        val userType = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams["APPVERSION"] = "8.3"
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSIONCODE"] = "258"
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["START"] = mStartIndex.toString()
        finalparams["TIMECREATED"] = userTimeCreated
        finalparams["LIMIT"] = ConstantsNew.API_MATCHES_LIMIT
        finalparams["BLOCKED"] = "1"
        finalparams["IGNORED"] = "1"
        finalparams["CONTACTED"] = "1"
        finalparams["VIEWED"] = "1"
        finalparams["SHORTLISTED"] = "1"
        finalparams["BANNERFLAG"] = "1"
        finalparams["LOGINGEN"] = AppState.getInstance().memberGender
        finalparams["REFINE"] = "1"
        finalparams["DOS"] = deviceOS

        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getDiscoverProfessionMatches(AppState.getInstance().memberMatriID,finalparams )

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_DISCOVER_PROFESSION)
    }

    /**
     * discover Star
     * */
    private fun getDiscoverStar() {
        // Star discovery uses the same parameter set as the other discover builders.
        var finalparams = ArrayMap<String, String>()
        var userTimeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }

        finalparams["ID"] = AppState.getInstance().memberMatriID
        finalparams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        val userType = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams["APPVERSION"] = "8.3"
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSIONCODE"] = "258"
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["START"] = mStartIndex.toString()
        finalparams["TIMECREATED"] = userTimeCreated
        finalparams["LIMIT"] = ConstantsNew.API_MATCHES_LIMIT
        finalparams["BLOCKED"] = "1"
        finalparams["IGNORED"] = "1"
        finalparams["CONTACTED"] = "1"
        finalparams["VIEWED"] = "1"
        finalparams["SHORTLISTED"] = "1"
        finalparams["BANNERFLAG"] = "1"
        finalparams["LOGINGEN"] = AppState.getInstance().memberGender
        finalparams["REFINE"] = "1"
        finalparams["DOS"] = deviceOS

        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getDiscoverStarMatches(AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_DISCOVER_STAR)

    }

    /**
     * discover Features
     * */
    private fun getDiscoverFeatures() {
        // Feature discovery does not merge mDiffParams, so only the fixed keys are sent.
        var userTimeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
        var finalparams = ArrayMap<String, String>()

        finalparams["ID"] = AppState.getInstance().memberMatriID
        finalparams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        val userType = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams["APPVERSION"] = "8.3"
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSIONCODE"] = "258"
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["START"] = mStartIndex.toString()
        finalparams["TIMECREATED"] = userTimeCreated
        finalparams["LIMIT"] = ConstantsNew.API_MATCHES_LIMIT
        finalparams["BLOCKED"] = "1"
        finalparams["IGNORED"] = "1"
        finalparams["CONTACTED"] = "1"
        finalparams["VIEWED"] = "1"
        finalparams["SHORTLISTED"] = "1"
        finalparams["BANNERFLAG"] = "1"
        finalparams["LOGINGEN"] = AppState.getInstance().memberGender
        finalparams["REFINE"] = "1"
        finalparams["DOS"] = deviceOS

        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getDiscoverFeaturesMatches(AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_DISCOVER_FEATURE)
    }

    /*
* REQUESTTYPE: NODE_DISCOVER_LOCATION
* */
    fun getDiscoverLocation() {
        // Public, unlike the other discover builders, so it can be called directly as well as
        // through callMatchesAPI.
        var userTimeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
        var finalparams = ArrayMap<String, String>()
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }

        finalparams["ID"] = AppState.getInstance().memberMatriID
        finalparams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        val userType = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Type", "") as String
        finalparams["ENTRYTYPE"] = userType
        finalparams["APPVERSION"] = "8.3"
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSIONCODE"] = "258"
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["START"] = mStartIndex.toString()
        finalparams["TIMECREATED"] = userTimeCreated
        finalparams["LIMIT"] = ConstantsNew.API_MATCHES_LIMIT
        finalparams["BLOCKED"] = "1"
        finalparams["IGNORED"] = "1"
        finalparams["BANNERFLAG"] = "1"
        finalparams["CONTACTED"] = "1"
        finalparams["VIEWED"] = "1"
        finalparams["SHORTLISTED"] = "1"
        finalparams["LOGINGEN"] = AppState.getInstance().memberGender
        finalparams["REFINE"] = "1"
        finalparams["DOS"] = deviceOS

        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getLocationDiscoverMatches(AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.NODE_DISCOVER_LOCATION)

    }

    fun getDiscover_dash(changedPPUrl: String) {
        // Starts from the default map, then overrides BANNERFLAG, REFINE, PHOTO_OPT, HOROSCOPE_OPT
        // and LIMIT for the dashboard; the response type is DiscoverListResponse rather than
        // SearchResponse.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        finalparams["BANNERFLAG"] = "0"
        finalparams["REFINE"] = "1"
        finalparams["PHOTO_OPT"] = ""
        finalparams["HOROSCOPE_OPT"] = ""
        finalparams["LIMIT"] = "8"
        finalparams["APIFOR"] = "DASHBOARD"

        if ((AppState.getInstance().lastlogin != 0) && !AppState.getInstance().new_tag_clicked_dashboard) {
            finalparams["LASTLOGIN"] = AppState.getInstance().lastlogin.toString()
        }
        var call: Call<DiscoverListResponse>? = null
        if (retroSearchNodeApiCall != null)
            call = retroSearchNodeApiCall!!.getDiscover(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1349)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    fun getExtendMatchesDashboard(changedPPUrl: String) {
        // Dashboard extended matches ask for 8 records but, unlike the other dashboard builders,
        // set no APIFOR key.
        val finalparams = getMatchesDefaultParams(changedPPUrl)
        finalparams["BANNERFLAG"] = "0"
        finalparams["LIMIT"] = "8"
        if ((AppState.getInstance().lastlogin != 0) && !AppState.getInstance().new_tag_clicked_dashboard) {
            finalparams["LASTLOGIN"] = AppState.getInstance().lastlogin.toString()
        }
        var call: Call<SearchResponse>? = null
        if (retroSearchNodeApiCall != null)
             call = retroSearchNodeApiCall!!.getExtendedMatchesProfile(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1388)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    private fun getOnlineMatches() {
        // Uses Member_PP_Matching_Url rather than memberNodePPUrl and sends nothing when it is
        // null or blank.
        var matPPUrl = AppState.getInstance().Member_PP_Matching_Url

        if (matPPUrl != null && matPPUrl.trim() != "") {
            var call: Call<SearchResponse>? = null
            if (retroApiCall != null)
                // The path argument joins the member ID and version code with "~", and the URL
                // builder receives the matching URL, mStartIndex and a page size of 20 as
                // positional values.
                call = retroApiCall!!.getDashboardOnlineMembers(AppState.getInstance().memberMatriID + '~' + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(ApiUrlBuilder()
                                .buildUrl("OnlineMatches", *arrayOf(matPPUrl, mStartIndex.toString(), "20"))))

            if (call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, mApiRequestType)

            call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
        }
    }

    //getshortlist
    private fun getshortlistmatches_dashboard() {
        // Dashboard shortlist uses START for the offset and NOOFREC for the page size of 20; its
        // response is reported under 1526.
        AppState.getInstance().piinfo = PreferenceHelper().getValueOrDefault("PIINFO", "") as String
        val finalparams = ArrayMap<String, String>()
        finalparams.put("ID", AppState.getInstance().memberMatriID)
        finalparams.put("GENDER", AppState.getInstance().memberGender)
        finalparams.put("START", mStartIndex.toString())
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        finalparams.put("TOKENID", AppState.getInstance().memberTokenID)
        finalparams.put("LOGINGEN", AppState.getInstance().memberGender)
        finalparams.put("PIINFO", AppState.getInstance().piinfo)
        finalparams.put("APPVERSION", "8.3")
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("APPVERSIONCODE", "258")
        finalparams.put("NOOFREC", "20")
        finalparams.put("TIMECREATED", AppState.getInstance().profileTimeCreated)
        finalparams.put("DOS", deviceOS)
        if(AppState.getInstance().memberType.equals("P",true)) {
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }

        var call: Call<ShortlistResponse>? = null
        if (retroApiCall != null)
            call = retroApiCall!!.viewshortlistids(
                    AppState.getInstance().memberMatriID, finalparams)
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1526)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    private fun getshortlistmatches() {
        AppState.getInstance().piinfo = PreferenceHelper().getValueOrDefault("PIINFO", "") as String
        val finalparams = ArrayMap<String, String>()
        finalparams.put("ID", AppState.getInstance().memberMatriID)
        finalparams.put("GENDER", AppState.getInstance().memberGender)
        // Paging for this shortlist comes from ShortlistState.startLimit rather than mStartIndex,
        // so the caller's start index is ignored for request 1016.
        finalparams.put("STLIMIT", ShortlistState.startLimit.toString())
        finalparams.put("RECCNT", "8")
        finalparams.put("NOOFREC", "8")
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        finalparams.put("TOKENID", AppState.getInstance().memberTokenID)
        finalparams.put("LOGINGEN", AppState.getInstance().memberGender)
        finalparams.put("PIINFO", AppState.getInstance().piinfo)
        finalparams.put("APPVERSION", "8.3")
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("APPVERSIONCODE", "258")
        // Same LASTLOGIN rule as the dashboard builders: sent only when known and the new tag has
        // not been clicked.
        if ((AppState.getInstance().lastlogin != 0) && !AppState.getInstance().new_tag_clicked_dashboard) {
            finalparams.put("LASTLOGIN", AppState.getInstance().lastlogin.toString())
        }
        finalparams.put("TIMECREATED", AppState.getInstance().profileTimeCreated)
        finalparams.put("DOS", deviceOS)
        if(AppState.getInstance().memberType.equals("P",true)) {
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }

        var call: Call<ShortlistResponse>? = null
        if (retroApiCall != null)
            call = retroApiCall!!.viewshortlistids(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1016)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }

    private fun getrecently_viewed() {
        // Recently viewed builds its own map with STLIMIT from mStartIndex and 20 records,
        // reported under 1301.
        AppState.getInstance().piinfo = PreferenceHelper().getValueOrDefault("PIINFO", "") as String
        val finalparams = ArrayMap<String, String>()
        finalparams.put("ID", AppState.getInstance().memberMatriID)
        finalparams.put("GENDER", AppState.getInstance().memberGender)
        finalparams.put("STLIMIT", mStartIndex.toString())
        finalparams.put("OUTPUTTYPE", "2")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        finalparams.put("TOKENID", AppState.getInstance().memberTokenID)
        finalparams.put("LOGINGEN", AppState.getInstance().memberGender)
        finalparams.put("PIINFO", AppState.getInstance().piinfo)
        finalparams.put("APPVERSION", "8.3")
        finalparams.put("APPTYPE", Constants.APPTYPE.toString())
        finalparams.put("APPVERSIONCODE", "258")
        finalparams.put("RECCNT", "20")
        finalparams.put("TIMECREATED", AppState.getInstance().profileTimeCreated)
        finalparams.put("DOS", deviceOS)
        if(AppState.getInstance().memberType.equals("P",true)) {
            finalparams["LOGINENTRY"] = "R"
            finalparams["LOGINTYPE"] = "R"
        } else{
            finalparams["LOGINENTRY"] = "F"
            finalparams["LOGINTYPE"] = "F"
        }

        var call: Call<SearchResponse>? = null
        if (retroApiCall != null)
            call = retroApiCall!!.getRecentlyViewAPI(
                    AppState.getInstance().memberMatriID, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1301)

        call?.let { RetroConnectNew.INSTANCE.mCallList.add(it) }
    }


    fun callMatchesAPI(mApiRequestType: Int, mStartIndex: Int, mEndIndex: Int,
                       diffParams: ArrayMap<String, String>, changedPPUrl: String) {
        // All four fields are stored before dispatch because the builders read them from the
        // instance rather than from arguments.
        this.mStartIndex = mStartIndex
        this.mEndIndex = mEndIndex
        mDiffParams = diffParams
        this.mApiRequestType = mApiRequestType
        // The cached search URL is refreshed only when AppState has a non-empty value; otherwise
        // the previous cached value stays.
        if (AppState.getInstance().Member_Search_Url != null && !AppState.getInstance().Member_Search_Url.equals("")) {
            searchResultUrl = AppState.getInstance().Member_Search_Url
        }
        // Each request type maps to exactly one builder; a type matching none of the branches
        // sends no request and produces no callback.
        if(mApiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_ALL_MATCHES
                || mApiRequestType == RequestTypeNew.NODE_ALL_MATCHES) {
            getAllMatches(changedPPUrl)
            return
        }
        else if(mApiRequestType == RequestTypeNew.NODE_NEW_MATCHES) {
            getNewMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES) {
            getPremiumMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES) {
            getMutualMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_MLFM_MATCHES) {
            getMLFMMatches(changedPPUrl)
        }

        else if(mApiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) {
            getShortlistedMeMatches()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
            getViewedMeMatches()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES) {
            getNearbyMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
            callHoroMatches(true)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES || mApiRequestType == RequestTypeNew.NODE_VIEWED_ALL_MATCHES) {
            getViewedAllMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES) {
            getViewedNewMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES) {
            getViewedPremiumMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES) {
            getViewedMutualMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_VIEWED_MLFM_MATCHES) {
            getViewedMLFMMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
            getViewedNearbyMatches(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_EXTENDED_MATCHES) {
            getExtendedMatches(changedPPUrl)
            return
        }
        else if(mApiRequestType == 1386) {
            getNewMatches_dash(changedPPUrl)
            return
        }
        else if(mApiRequestType == 1389) {
            getPremiumMatches_dash(changedPPUrl)
            return
        }
        else if(mApiRequestType == 1388) {
            getExtendMatchesDashboard(changedPPUrl)
            return
        }
        else if(mApiRequestType == 1403) {
            getAllMatches_dash(changedPPUrl)
            return
        }
        else if(mApiRequestType == 1016) {
            getshortlistmatches()
            return
        }
        else if(mApiRequestType == 1526) {
            getshortlistmatches_dashboard()
            return
        }
        else if(mApiRequestType == 1301) {
            getrecently_viewed()
            return
        }
        else if(mApiRequestType == 1349) {
            getDiscover_dash(changedPPUrl)
            return
        }
        else if(mApiRequestType == RequestTypeNew.SEARCH_PROFILES) {
            // A non-empty changed URL is searched directly; an empty one uses the cached search
            // URL, unless that is also empty, in which case the empty changed URL is passed on.
            if (!changedPPUrl.equals("") || searchResultUrl.equals(""))
                getSearchResult(changedPPUrl, 0)
            else
                getSearchResult(searchResultUrl, 0)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_PPMETER) {
            getPPMeterCount(changedPPUrl)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_SAVE_SEARCH_RESULT) {
            // The cached URL is rewritten in place, so "A=1&B=2" becomes "A=1^B=2" and stays
            // converted for later calls that reuse searchResultUrl.
            searchResultUrl = searchResultUrl.replace("&", "^")
            if (changedPPUrl.equals(""))
                getSearchResult(searchResultUrl, 1)
            else
                getSearchResult(changedPPUrl, 1)
        }
        else if(mApiRequestType == RequestTypeNew.NODE_MATCH_OF_THE_DAY) {
            getMatchOfDayMatch()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_RECENTLY_JOINED) {
            getRecentlyJointedMatches()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_YESTERDAY_VERIFIED) {
            getYesterdayVerifiedMatches()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION) {
            getDiscoverLocation()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION) {
            getDiscoverProfession()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_DISCOVER_STAR) {
            getDiscoverStar()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION) {
            getDiscoverEducation()
        }
        else if(mApiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE) {
            getDiscoverFeatures()
        }
        else if(mApiRequestType == 1612) {
            // 1612 and 1387 route to the in-app and online builders, which both report under
            // mApiRequestType, so the listener sees the same number.
            getInAppMatchesList()
        } else if(mApiRequestType == 1387) {
            getOnlineMatches()
        }
    }

    private fun getInAppMatchesList() {
        // Starts from mDiffParams and writes fixed keys over them; APPVERSION and APPVERSIONCODE
        // come from Constants here instead of literals.
        val finalparams = ArrayMap<String, String>()
        if (this::mDiffParams.isInitialized) {
            finalparams.putAll(mDiffParams)
        }
        finalparams["ID"] = AppState.getInstance().memberMatriID
        finalparams["OUTPUTTYPE"] = "2"
        finalparams["APPTYPE"] = Constants.APPTYPE.toString()
        finalparams["APPVERSION"] = Constants.APPVERSION.toDouble().toString()
        finalparams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        finalparams["TOKENID"] = AppState.getInstance().memberTokenID
        finalparams["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        finalparams["FROMINAPP"] = "1"
        finalparams["DOS"] = deviceOS
        finalparams["TIMECREATED"] = AppState.getInstance().profileTimeCreated
        // GENDER is the opposite of the member's: "F" when memberGender is "M" in any case,
        // otherwise "M".
        finalparams["GENDER"] = "M"
        if (AppState.getInstance().memberGender.equals("M", true))
            finalparams["GENDER"] = "F"

        var call: Call<SearchResponse>? = null
        if (retroApiCall != null)
            call = retroApiCall!!.getInAppMatches(AppState.getInstance().memberMatriID + '~' + Constants.APPVERSIONCODE, finalparams)

        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, mApiRequestType)

    }
    /**
     * this is callback function
     * it will be called in on Error case
     */
    override fun onReceiveError(errorCode: Int, Error: String, apiurl: String) {
        // Errors are passed through unchanged for every request type, including the horoscope ID
        // list.
        mCallback?.onReceiveError(errorCode, Error, apiurl)
    }

    /**
     * this is callback function
     * it will be called in on success case
     */
    override fun onReceiveResult(requestId: Int, response: Response<*>, apiurl: String) {

        // Only the horoscope ID list is handled here; every other request code falls to the last
        // branch and goes straight to the listener.
        if (requestId == RequestTypeNew.NODE_HORO_IDS_LIST) {

            // The raw response is parsed into SearchResultResponse so its IDs can be read before
            // the listener sees anything.
            val searchResultResponse = ApiClient.getInstance().parseBody(response, SearchResultResponse::class.java)

            // A page counts as successful only when RESPONSECODE is 1 and ERRCODE is 0; any other
            // combination is forwarded to the listener and paging stops.
            if (searchResultResponse.RESPONSECODE == 1 && searchResultResponse.ERRCODE == 0) {
                // Only the first ID page, at offset 0, is forwarded on success, so the listener is
                // told once that the ID list has started.
                if (horoIdStartIndex == 0)
                    mCallback?.onReceiveResult(requestId, response, apiurl)

                // A page size of 0 would never move the offset, so it defaults to 40 and is stored
                // back into AppState.
                if (AppState.getInstance().HOROSCOPE_PROFILE_LIMIT == 0)
                    AppState.getInstance().HOROSCOPE_PROFILE_LIMIT = 40

                if (searchResultResponse.RESULT.size > 0) {

                    for (i in searchResultResponse.RESULT) {
                        // Each result is buffered as MatriId~PPER, the form getHoroMatches joins
                        // into HOROSCOPEIDS.
                        horoIdsList.add(i.MatriId + "~" + i.PPER)
                    }
                    horoIdStartIndex += AppState.getInstance().HOROSCOPE_PROFILE_LIMIT
                    // Reset is true here, so if this page left fewer than 3 buffered IDs the hit
                    // counter returns to 0 and another ID page is requested.
                    callHoroMatches(true)

                } else {
                    // An empty page still advances the offset; reset is false so the hit counter
                    // keeps rising, and with APIHITLIMIT 5 at most five empty pages in a row are
                    // requested.
                    if (apiHitcount < AppState.getInstance().APIHITLIMIT) {
                        horoIdStartIndex += AppState.getInstance().HOROSCOPE_PROFILE_LIMIT
                        callHoroMatches(false)

                    } else {
                        // Once the hit limit is reached the empty response is forwarded so the
                        // listener learns that no more IDs are coming.
                        mCallback?.onReceiveResult(requestId, response, apiurl)
                    }
                }
            } else {
                mCallback?.onReceiveResult(requestId, response, apiurl)
            }
        } else {
            mCallback?.onReceiveResult(requestId, response, apiurl)
        }
    }

    /*
        *     Set Call back
        * */
    fun setMatchesApiUtilCallback(callback: NetRequestListenerNew) {
        // Must be called before callMatchesAPI's responses arrive, since both callback methods
        // read this lateinit property.
        mCallback = callback
    }
}
