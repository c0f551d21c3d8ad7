package com.seldenor.viewmodel.viewProfile

import android.text.TextUtils

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.search.SortActivity
import com.seldenor.view.matches.MatchesApiUtil

import androidx.lifecycle.LifecycleObserver
import java.util.ArrayList
import java.util.Observable

import app.login.LoginSession

import app.model.SearchResponse
import app.payment.ShortlistState
import app.payment.SearchFilterState
import app.params.ApiUrlBuilder

class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {

    private var today_profiles : ArrayList<SearchData>? = null
    private var todays_pick_profiles : ArrayList<SearchData>? = null

    var onlineProfiles : ArrayList<SearchData>? = null
    var allProfiles : ArrayList<SearchData>? = null
    private var compView: String? = null
    private lateinit var viewType: String
    private var viewProfileListener: ViewProfileListener? = null
    private var mainContext = ""

    init {
        if (viewProfileListener == null) {
            viewProfileListener = ViewProfileListener(this)
        }
    }

    var page_type: Int = 0

    var retrofitApiCall: ApiInterface? = null
    var retrofitSearchNode: ApiInterface? = null

    private val matchapi: MatchesApiUtil = MatchesApiUtil()


    override fun onIDsSuccess(searchResponseList: SearchResponse, recordSource: String?, reqType: Int) {

    }

    companion object {
        // Requests the next page of profiles for the current page type, starting at startIndex.
        private fun fetchNextSetProfiles(startIndex: Int,
            viewPro: ViewProfileViewModel
    ) {
            // A first page clears the shared LLTIMESTAMP, so paging restarts from scratch; later
            // pages keep the value left by the previous response.
            if(startIndex == 0)
                AppState.getInstance().LLTIMESTAMP = 0

            // The start index is written to shared session state rather than passed to each call,
            // so every request built below reads the page offset from LoginSession.
            LoginSession.startLimit = startIndex

            // This check is not part of the else-if chain that follows. A PENDING_UNIFIED page
            // type also falls through to the final else, which enqueues an all-matches request as
            // well.
            if(viewPro.page_type == RequestTypeNew.PENDING_UNIFIED){
                // Read-status filter: "23~", "24", "23~24", or both when neither is selected
                var pendingReadStatus = ""
                // For example, a set holding only 24 gives "24", a set holding both gives "23~24",
                // and an empty set also gives "23~24", so an empty selection never sends an empty
                // status.
                if (ConstantsNew.PENDINGREADSTATUS.contains(23))
                    pendingReadStatus = "23~"
                if (ConstantsNew.PENDINGREADSTATUS.contains(24))
                    pendingReadStatus += "24"
                if (pendingReadStatus == "")
                    pendingReadStatus = "23~24"
                // The raw set's toString() form is sent next to the derived string, so the server
                // receives both the collection text and the tilde-joined value.
                viewPro.retrofitApiCall?.appinboxui(Constants.getAPIVersion(),
                        Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1270, *arrayOf(1.toString(),
                                "16", ConstantsNew.PENDINGREADSTATUS.toString(),pendingReadStatus,startIndex.toString(),"1"))))?.let {
                    RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.PENDING_UNIFIED)
                }
            }

            if (viewPro.page_type == RequestTypeNew.WHO_VIEWED_MYPROFILE || viewPro.page_type == RequestTypeNew.DASHBOARD_WHO_VIEWED_MY_PROFILE) {
                viewPro.retrofitApiCall?.appwhoviewedprofile(Constants.getAPIVersion(), Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("WHO_VIEWED_MYPROFILE", *arrayOf(""))))
                        ?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.WHO_VIEWED_MYPROFILE) }
            } else if (viewPro.page_type == 1016) {
                // Both shortlist branches store the offset in ShortlistState as well, since their
                // URL arguments are empty and carry no paging value.
                ShortlistState.startIndex = startIndex
                viewPro.retrofitApiCall?.viewshortlistids(Constants.getAPIVersion(), Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortlistedProfileList", *arrayOf("", ""))))
                        ?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.SHORTLISTED_PROFILE_LIST)
                        }
            } else if (viewPro.page_type == RequestTypeNew.SHORTLISTED_PROFILES_NOTIFY) {
                ShortlistState.startIndex = startIndex
                viewPro.retrofitApiCall?.viewshortlistids(Constants.getAPIVersion(), Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortlistedProfileListNotify", *arrayOf("", ""))))
                        ?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.SHORTLISTED_PROFILES_NOTIFY)
                        }
            } else if (viewPro.page_type == RequestTypeNew.WHO_SHORTLIST_MYPROFILE) {
                viewPro.retrofitApiCall?.whoshortlistedme(Constants.getAPIVersion(), Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("WhoShortistMe", *arrayOf("")))
                )?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.WHO_SHORTLIST_MYPROFILE) }
            } else if (viewPro.page_type == 1015) {
                // Here the literal 1015 selects the city search, while the response is tagged as
                // SEARCH_IN_CITY, so callbacks key off the request type and not the page type.
                viewPro.retrofitApiCall?.appsearchresCity(Constants.getAPIVersion(),
                        Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("SearchResultsCity",
                                *arrayOf(""))))?.let {
                    RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.SEARCH_IN_CITY)
                }
            } else if (viewPro.page_type == RequestTypeNew.DASHBOARD_ONLINE_MATCHES) {

                // A null matching URL is replaced by an empty string so the URL builder never
                // receives null.
                var pageurl = AppState.getInstance().Member_PP_Matching_Url
                if (pageurl == null) pageurl = ""

                viewPro.retrofitApiCall?.getDashboardOnlineMembers(Constants.getAPIVersion(),
                        Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("DashboardOnlineMatches",
                                *arrayOf(pageurl, AppState.getInstance().ST_LIMIT.toString()))))?.let {
                    RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.DASHBOARD_ONLINE_MATCHES)
                }


            } else if (viewPro.page_type == RequestTypeNew.NODE_MUTUAL_MATCHES) {
                val pageurl = AppState.getInstance().memberNodePPUrl
                // Unlike the MLFM and horoscope branches, this one skips only an exactly empty
                // URL. A null or whitespace-only URL still sends the request.
                if (pageurl != "") {
                    viewPro.retrofitSearchNode?.getMutualMatchesList(AppState.getInstance().memberMatriID, AppState.getInstance().memberMatriID,
                            Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("MUTUAL_MATCHES_NODE",
                                    *arrayOf(pageurl, AppState.getInstance().ST_LIMIT.toString()))))?.let {
                        RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_MUTUAL_MATCHES)
                    }
                }

            } else if (viewPro.page_type == RequestTypeNew.MLFM_MATCHES_NODE) {
                val pageurl = AppState.getInstance().memberNodePPUrl
                // Whitespace-only URLs are treated as absent: trim drops every character at or
                // below a space.
                if (pageurl != null && pageurl.trim { it <= ' ' } != "") {
                    viewPro.retrofitSearchNode?.getMLFMList(AppState.getInstance().memberMatriID, AppState.getInstance().memberMatriID,
                            Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("MLFM_MATCHES_NODE",
                                    *arrayOf(pageurl, AppState.getInstance().ST_LIMIT.toString()))))?.let {
                        RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.MLFM_MATCHES_NODE)
                    }
                }

            } else if (viewPro.page_type == RequestTypeNew.DASHBOARD_HORO_BASIC_VIEW_NODE) {
                val pageurl = AppState.getInstance().memberNodePPUrl
                if (pageurl != null && pageurl.trim { it <= ' ' } != "") {
                    // At most the first six horoscope match IDs are sent
                    var subList: List<String> = ArrayList()
                    // The list is capped at six IDs. For example, ten stored IDs send the first
                    // six, and three send all three. subList is a view, so the stored list is not
                    // copied.
                    if (AppState.getInstance().horomatchMatridIDs.size < 6) {
                        subList = AppState.getInstance().horomatchMatridIDs
                    } else {
                        subList = AppState.getInstance().horomatchMatridIDs.subList(0, 6)
                    }
                    val joinedUrl = TextUtils.join(",", subList)
                    // For example, a base URL "X" with IDs a and b becomes "X^HOROSCOPEIDS=a,b".
                    val pageurlNew = pageurl + "^HOROSCOPEIDS=" + joinedUrl
                    viewPro.retrofitSearchNode?.getHoroMatchesList(AppState.getInstance().memberMatriID, AppState.getInstance().memberMatriID,
                            Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("DASHBOARD_HORO_BASIC_VIEW_NODE",
                                    *arrayOf(pageurlNew, AppState.getInstance().ST_LIMIT.toString()))))?.let {
                        RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.DASHBOARD_HORO_BASIC_VIEW_NODE)
                    }
                }

            } else {
                // Node-backed match lists take their offset from the MatchesApiUtil instance
                // instead of the session index alone.
                viewPro.matchapi.setMStartIndex(startIndex)
                if (viewPro.page_type == RequestTypeNew.NODE_ALL_MATCHES) {
                    if (AppState.getInstance().SortRefineActive[0]) {
                        // The sort option is appended to the stored refine string itself, so each
                        // page requested while sorting is active appends another
                        // "^OptionSelected=" segment to AppState.
                        AppState.getInstance().SortRefine_Matches = AppState.getInstance().SortRefine_Matches + "^OptionSelected=" + SortActivity.sortByArray[0]
                        val m_AllmatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams(AppState.getInstance().SortRefine_Matches)
                        // Every node match request below sets BANNERFLAG to "0", except the final
                        // fallback, which sends the default parameters unchanged.
                        m_AllmatchesApiCoreMap["BANNERFLAG"] = "0"
                        viewPro.retrofitSearchNode?.getAllMatches(AppState.getInstance().memberMatriID, m_AllmatchesApiCoreMap)?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_ALL_MATCHES)
                        }
                    } else {
                        val m_AllmatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams("")
                        m_AllmatchesApiCoreMap["BANNERFLAG"] = "0"
                        viewPro.retrofitSearchNode?.getAllMatches(AppState.getInstance().memberMatriID, m_AllmatchesApiCoreMap)?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_ALL_MATCHES)
                        }
                    }
                    // Requesting all matches clears the yet-to-be-viewed notification flag, and
                    // the matches-requested flag is raised for the new, premium and all-matches
                    // lists.
                    AppState.getInstance().yetobeviewednotify = false
                    SearchFilterState.matchesRequested = true
                } else if (viewPro.page_type == RequestTypeNew.NODE_NEW_MATCHES || viewPro.page_type == 1386) {
                    var m_NewmatchesApiCoreMap: MutableMap<String, String>
                    // A mailer or push entry always uses the plain new-matches parameters and
                    // ignores any active sort or refine.
                    if (AppState.getInstance().isMailerPushForSTYPE) {
                        m_NewmatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams("")
                        m_NewmatchesApiCoreMap["BANNERFLAG"] = "0"
                        viewPro.retrofitSearchNode?.getNewMatches(AppState.getInstance().memberMatriID, m_NewmatchesApiCoreMap)?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_NEW_MATCHES)
                        }
                    } else {
                        // Slot 1 of SortRefineActive is used for new matches, slot 0 for all
                        // matches and slot 4 for premium. With refine active, the premium endpoint
                        // is called, but the response is still tagged NODE_NEW_MATCHES.
                        if (AppState.getInstance().SortRefineActive[1]) {
                            m_NewmatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams(AppState.getInstance().SortRefine_NewMatches)
                            m_NewmatchesApiCoreMap["BANNERFLAG"] = "0"
                            viewPro.retrofitSearchNode?.getPremiumMatches(AppState.getInstance().memberMatriID,
                                    m_NewmatchesApiCoreMap)?.let {
                                RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_NEW_MATCHES)
                            }
                        } else {
                            m_NewmatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams("")
                            m_NewmatchesApiCoreMap["BANNERFLAG"] = "0"
                            viewPro.retrofitSearchNode?.getNewMatches(AppState.getInstance().memberMatriID, m_NewmatchesApiCoreMap)?.let {
                                RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_NEW_MATCHES)
                            }
                        }
                    }
                    SearchFilterState.matchesRequested = true
                } else if (viewPro.page_type == RequestTypeNew.NODE_PREMIUM_MATCHES || viewPro.page_type == 1389) {
                    var m_PremiummatchesApiCoreMap: MutableMap<String, String>
                    if (AppState.getInstance().SortRefineActive[4]) {
                        m_PremiummatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams(AppState.getInstance().SortRefine_Premium)
                        m_PremiummatchesApiCoreMap["BANNERFLAG"] = "0"
                        viewPro.retrofitSearchNode?.getPremiumMatches(AppState.getInstance().memberMatriID, m_PremiummatchesApiCoreMap)?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_PREMIUM_MATCHES)
                        }
                    } else {
                        m_PremiummatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams("")
                        m_PremiummatchesApiCoreMap["BANNERFLAG"] = "0"
                        viewPro.retrofitSearchNode?.getPremiumMatches(AppState.getInstance().memberMatriID, m_PremiummatchesApiCoreMap)?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_PREMIUM_MATCHES)
                        }
                    }
                    SearchFilterState.matchesRequested = true
                } else if (viewPro.page_type == 1388 || viewPro.page_type == RequestTypeNew.NODE_EXTENDED_MATCHES) {
                    val m_ExtendedmatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams("")
                    m_ExtendedmatchesApiCoreMap["BANNERFLAG"] = "0"
                    viewPro.retrofitSearchNode?.getExtendedMatchesProfile(AppState.getInstance().memberMatriID, m_ExtendedmatchesApiCoreMap)?.let {
                        RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_EXTENDED_MATCHES)
                    }
                } else if (viewPro.page_type == RequestTypeNew.SEARCH_PROFILES) {
                    val refinepageurl = AppState.getInstance().SortRefine_SearchNow
                    val pageurl = AppState.getInstance().Member_Search_Url
                    // A refine URL takes priority over the plain search URL. When both are null or
                    // empty, no search request is sent at all.
                    if (refinepageurl != null && refinepageurl != "") {
                        val searchNowMap = viewPro.matchapi.getMatchesDefaultParams(refinepageurl)
                        searchNowMap["BANNERFLAG"] = "0"
                        viewPro.retrofitSearchNode?.getSearchNow(AppState.getInstance().memberMatriID, searchNowMap)?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.SEARCH_PROFILES)
                        }
                    } else if (pageurl != null && pageurl != "") {
                        val searchNowMap = viewPro.matchapi.getMatchesDefaultParams(pageurl)
                        searchNowMap["BANNERFLAG"] = "0"
                        viewPro.retrofitSearchNode?.getSearchNow(AppState.getInstance().memberMatriID, searchNowMap)?.let {
                            RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.SEARCH_PROFILES)
                        }
                    }
                } else {
                    // Any page type not matched above falls back to an all-matches request. This
                    // catch-all includes PENDING_UNIFIED, because its check sits outside the
                    // chain.
                    val m_AllmatchesApiCoreMap = viewPro.matchapi.getMatchesDefaultParams("")
                    viewPro.retrofitSearchNode?.getAllMatches(AppState.getInstance().memberMatriID, m_AllmatchesApiCoreMap)?.let {
                        RetroConnectNew.INSTANCE.addToEnqueue(it, viewPro, RequestTypeNew.NODE_ALL_MATCHES)
                    }
                }
            }
        }

        var RouteViewProfilePage: Boolean=false
        lateinit var cardviewdata: ArrayList<SearchData>
        lateinit var Listdatastype: String
        var compviewType: String=""
        var isDeleteInterest: Boolean=false
        var Listdatas: ArrayList<SearchData> = ArrayList()
        var screenType: Int=0
        var Listpositions: Int=0
        var searchResponse: SearchResponse? = null
        var CSPAGE: Int =0
        var conTypes:Int =0
        var Matriprofile1Response: Matriprofile1Response? = null


    }
}
