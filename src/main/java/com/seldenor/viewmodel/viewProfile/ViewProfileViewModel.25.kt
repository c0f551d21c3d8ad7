package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter
import androidx.lifecycle.LifecycleObserver
import java.util.ArrayList
import java.util.Observable
import parser.PartnerPrefParser
import app.prefs.PreferenceHelper

class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {

    var displayDiscover =  AppState.getInstance().getDispDiscoverTab()
    lateinit var vpPhotoPagerAdapter: VPPhotoPagerAdapter

    var vp_interest_sent_flag = 0
    var vp_phone_number:String? = null
    var vp_phone_comstatus = 0
    lateinit var vp_phone_hidden:String
    var vp_shortlist_check: String? = null

    var WVStartLimit = 0

    var fromDaily6 = false
    var fromawaiting = false
    var fromdiscover = false
    var fromownprofile = false
    var isdisSamegender = false

    private var RetrofitApiCall: ApiInterface? = null

    private val exe_track: ExceptionTrack? = null

    var vpParser: ViewprofileParserNew? = null

    fun setVpDiscoverList(activity: Activity, fragment: Fragment, vpbinding: FragmentViewprofileBinding) {

        // When the screen was opened from a shortlist notification, discover lists are neither
        // shown nor requested.
        if (!VpCommonDet.mFromshortlistNotify) {
            try {

                // Show the cached discover lists, or request them when none are cached yet
                if (displayDiscover == 1 && (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0 || AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0 || AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0 || AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0 || AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) && !fromawaiting && !fromownprofile && !fromDaily6 && !fromdiscover && !AppState.getInstance().fromSearchResultActivity && !isdisSamegender) {
                    displayDiscoverList(activity, fragment, vpbinding)
                } else if (displayDiscover == 1 && (AppState.getInstance().DiscoverPreferredEduc == null || AppState.getInstance().DiscoverPreferredEduc.size == 0) && (AppState.getInstance().DiscoverPreferredLocation == null || AppState.getInstance().DiscoverPreferredLocation.size == 0) && (AppState.getInstance().DiscoverPreferredProf == null || AppState.getInstance().DiscoverPreferredProf.size == 0) && (AppState.getInstance().DiscoverCompatibleStar == null || AppState.getInstance().DiscoverCompatibleStar.size == 0) && (AppState.getInstance().DiscoverFeaturedProfiles == null || AppState.getInstance().DiscoverFeaturedProfiles.size == 0) && !fromawaiting && !fromownprofile && !fromDaily6 && !fromdiscover && !AppState.getInstance().fromSearchResultActivity &&!isdisSamegender) {
                    // Partner preference values are refreshed before the discover URL is read, so
                    // the request is built from current preferences.
                    Constants.getppprefvalues()
                    val matchurl = AppState.getInstance().Getdiscovermatchesprof()
                    // The discover request is only sent when a non-empty match URL is available;
                    // otherwise nothing is fetched and the discover lists stay empty.
                    if (matchurl != null && matchurl != "") {
                        val params = arrayOf(matchurl)
                        val parser = UrlparserNew()
                        val t = parser.getAPIParam(RequestTypeNew.DISCOVERMATCHES, params)
                        // RetrofitApiCall is never assigned in this class, so unless it is set
                        // elsewhere the call is skipped and no request is enqueued.
                        val url = if (RetrofitApiCall == null) null else RetrofitApiCall!!.Discovermatches(ConstantsNew.memberMatriId, t)
                        if (url != null) {
                            RetroConnectNew.INSTANCE.addToEnqueue(url, this, RequestTypeNew.DISCOVERMATCHES)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while building or enqueuing the request is logged and swallowed,
                // leaving the view without discover lists rather than crashing.
                e.printStackTrace()

                exe_track?.TrackLog(e)
            }

        }

    }

    fun setpartneprefvalues(obj_mem_pp: PartnerPrefParser){

        // A single try covers every field, so one unparsable number stops all later fields from
        // being updated; earlier fields keep their new values.
        try {

            AppState.getInstance().Member_PP_AgeFrom = obj_mem_pp.MEMBERPREF.AGE.FROM
            AppState.getInstance().Member_PP_AgeTo = obj_mem_pp.MEMBERPREF.AGE.TO
            // An empty or missing height falls back to 1 for the lower bound and 37 for the upper
            // bound.
            AppState.getInstance().Member_PP_HeightFrom = if (obj_mem_pp.MEMBERPREF.HEIGHT.FROM != null && obj_mem_pp.MEMBERPREF.HEIGHT.FROM != "") {
                Integer.parseInt(obj_mem_pp.MEMBERPREF.HEIGHT.FROM)
            } else {
                1
            }

            AppState.getInstance().Member_PP_HeightTo = if (obj_mem_pp.MEMBERPREF.HEIGHT.TO != null && obj_mem_pp.MEMBERPREF.HEIGHT.TO != "") {
                Integer.parseInt(obj_mem_pp.MEMBERPREF.HEIGHT.TO)
            } else {
                37
            }
            // Only the first entry is checked for emptiness; a list whose later entries are empty
            // still reaches parseInt and throws NumberFormatException.
            if (obj_mem_pp.MEMBERPREF.MARITALSTATUS == null || obj_mem_pp.MEMBERPREF.MARITALSTATUS.get(0) == "") {
                // A missing marital status falls back to the single value 1.
                AppState.getInstance().Member_PP_MaritalStatus = intArrayOf(1)
            } else {
                AppState.getInstance().Member_PP_MaritalStatus = IntArray(obj_mem_pp.MEMBERPREF.MARITALSTATUS.size)
                for (i in 0 until obj_mem_pp.MEMBERPREF.MARITALSTATUS.size) {
                    AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(obj_mem_pp.MEMBERPREF.MARITALSTATUS.get(i))
                }
            }
            if (obj_mem_pp.MEMBERPREF.RELIGION == null || obj_mem_pp.MEMBERPREF.RELIGION.get(0) == "") {
                // Only the first religion value is kept; any further entries are ignored.
                AppState.getInstance().Member_PP_Religion = 1
            } else {
                AppState.getInstance().Member_PP_Religion = Integer.parseInt(obj_mem_pp.MEMBERPREF.RELIGION.get(0))

            }
            // The shared list is cleared and reused when it already exists, so other holders of
            // the same reference see the refreshed values.
            if (AppState.getInstance().Member_PP_MotherTongue == null) {
                AppState.getInstance().Member_PP_MotherTongue = ArrayList()
            } else {
                AppState.getInstance().Member_PP_MotherTongue.clear()
            }
            if (obj_mem_pp.MEMBERPREF.MOTHERTONGUE == null || obj_mem_pp.MEMBERPREF.MOTHERTONGUE.get(0) == "") {
                // 0 is stored as the single entry when mother tongue is missing; caste, country,
                // education and state below follow the same rule.
                AppState.getInstance().Member_PP_MotherTongue.add(0)
            } else {

                for (str in obj_mem_pp.MEMBERPREF.MOTHERTONGUE) {
                    AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(str))
                }
            }

            if (AppState.getInstance().Member_PP_Caste == null) {
                AppState.getInstance().Member_PP_Caste = ArrayList()
            } else {
                AppState.getInstance().Member_PP_Caste.clear()
            }
            if (obj_mem_pp.MEMBERPREF.CASTE == null || obj_mem_pp.MEMBERPREF.CASTE.get(0) == "") {
                AppState.getInstance().Member_PP_Caste.add(0)
            } else {
                for (str in obj_mem_pp.MEMBERPREF.CASTE) {
                    AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(str))
                }
            }
            if (AppState.getInstance().Member_PP_country == null) {
                AppState.getInstance().Member_PP_country = ArrayList()
            } else {
                AppState.getInstance().Member_PP_country.clear()
            }
            if (obj_mem_pp.MEMBERPREF.COUNTRY == null || obj_mem_pp.MEMBERPREF.COUNTRY.get(0) == "") {
                AppState.getInstance().Member_PP_country.add(0)
            } else {
                for (str in obj_mem_pp.MEMBERPREF.COUNTRY) {
                    AppState.getInstance().Member_PP_country.add(Integer.parseInt(str))
                }
            }
            if (AppState.getInstance().Member_PP_education == null) {
                AppState.getInstance().Member_PP_education = ArrayList()
            } else {
                AppState.getInstance().Member_PP_education.clear()
            }
            if (obj_mem_pp.MEMBERPREF.EDUCATION == null || obj_mem_pp.MEMBERPREF.EDUCATION.get(0) == "") {
                AppState.getInstance().Member_PP_education.add(0)
            } else {
                for (str in obj_mem_pp.MEMBERPREF.EDUCATION) {
                    AppState.getInstance().Member_PP_education.add(Integer.parseInt(str))
                }
            }
            if (AppState.getInstance().Member_PP_state == null) {
                AppState.getInstance().Member_PP_state = ArrayList()
            } else {
                AppState.getInstance().Member_PP_state.clear()
            }
            if (obj_mem_pp.MEMBERPREF.RESIDINGSTATE == null || obj_mem_pp.MEMBERPREF.RESIDINGSTATE.get(0) == "") {
                AppState.getInstance().Member_PP_state.add(0)
            } else {
                for (str in obj_mem_pp.MEMBERPREF.RESIDINGSTATE) {
                    AppState.getInstance().Member_PP_state.add(Integer.parseInt(str))
                }
            }
            // Member_PP_Url is built once, and both matching URLs below are set to that same
            // string.
            AppState.getInstance().Member_PP_Url = PartnerPrefParser.ConstructPPUrl(obj_mem_pp.MEMBERPREF)

            // The return values of these two builders are discarded here, so whatever they
            // contribute happens inside PartnerPrefParser.
            PartnerPrefParser.ConstructFeaturedPPUrl(obj_mem_pp.MEMBERPREF)
            PartnerPrefParser.constructNodePPUrl(obj_mem_pp.MEMBERPREF)
            AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url
            AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url
            AppState.getInstance().Member_City_Url = PartnerPrefParser.ConstructCityUrl(obj_mem_pp.MEMBERPREF)
            // The city URL is written to preferences as well as to AppState, so it is still
            // available after AppState is cleared.
            PreferenceHelper().putValue("Member_City_Url", AppState.getInstance().Member_City_Url)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

}
