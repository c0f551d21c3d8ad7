package com.seldenor.viewmodel.viewProfile

import RetrofitBase.BmApiInterface
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import android.widget.TextView
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.INAPPINFO
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.MemberAlsoViewedAdapter
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import com.seldenor.viewmodel.matches.MatchesViewModel
import androidx.lifecycle.LifecycleObserver
import app.model.MemberAlsoViewedResponse
import app.model.SearchResponse
import app.model.SimilarProfilesResponse
import java.util.ArrayList
import java.util.Observable

/**
 * This is an Observable, so state changes reach observers only after setChanged() and
 * notifyObservers() are called.
 */
class ViewProfileViewModel : Observable(), LifecycleObserver,
    NetRequestListenerNew  {

    /**
     * This is the parsed profile that setRequestSentSuccefullyValue updates in place. Marks made
     * on it are lost when it is replaced.
     */
    var vpParser: ViewprofileParserNew? = null
    var searchResult: SearchResponse? = null
    /**
     * -1 means no action has been set yet.
     */
    var SECONDARYACTION: Int = -1
    var THIRDACTION: Int = -1

    var nophotoflag: Boolean =false
    var show_dialog : Boolean =false
    var profileMatriId: String? = null
    var profileurl: String = ""
    var Photo_allow: String? = null
    var Photo_available: String? = null

    var privilege_info: String = ""
    var Smoking: String? = null

    var Mother_Status: String? = null
    var profileName: String? = null
    var photocount: Int = 0
    var photo_view_type: Int = 0
    var returnIntent: Intent? = null
    var marguments: Bundle? = null
    var searchlist_position: Int = 0
    var Sibling_Details: String? = null
    var view_mobile_flag: Boolean = false
    var photo_protect_flag: Boolean = false
    var page_type: Int = 0
    var requestType: String? = null
    var returntype = 3
    var Member_Name: String? = null
    var memPhotoUrl: String? = null
    var Photo_protected: String? = null
    var mavsimilarprofshown: Int = 0

    var memberAlsoViewedAdapter: MemberAlsoViewedAdapter? = null
    var similarProfileAdapter: SimilarProfileAdapter? = null
    var RSM_NUMBER: String? = null
    var RSM_NAME: String? = null

    var menu_visible : Boolean =true

    var next: Boolean? = null
    var previous: Boolean? = null
    var request_callback_undo : Int = 0
    var temp_position : Int = 0
    var temp_requestType : String? = null
    var unblock_type: Int? = null
    var mail_to_message: Int = 0
    var ReqType: Int =0

    /**
     * pmunHandler and pmunRunnable are kept as a pair, and requestunHandler and requestunRunnable
     * likewise, so a posted runnable can later be removed from the same handler.
     */
    var pmunHandler: Handler? = null
    var pmunRunnable: Runnable? = null
    var requestunHandler: Handler? = null
    var requestunRunnable: Runnable? = null
    var uploadHoroscope_available : Int =0
    var selectdiscoverlist : Int =0

    /**
     * VSStartLimit and VSEndLimit start as the range 0 to 4 used for view-similar paging.
     */
    var VSStartLimit = 0
    var VSEndLimit = 4
    var viewSimilarmavProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion>? = null
    var viewSimilarProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion>? = null
    var viewsimilar_totalcnt: Int = 0
    var memberAlsoViewedProfileList: ArrayList<MemberAlsoViewedResponse.MemberAlsoViewedProfile>? = null
    /**
     * Like SECONDARYACTION and THIRDACTION, this starts at -1 to mean no action assigned.
     */
    var PRIMARYACTION = -1
    var PRIMARYLABEL: String = ""
    /**
     * This must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException. The same applies to the other lateinit views and
     * progressPM.
     */
    lateinit var mViewModel: MatchesViewModel
    var payment_success_progressbar: LinearLayout? = null
    lateinit var Rm_details: TextView
    lateinit var text_chat: TextView
    lateinit var Rm_number: TextView
    lateinit var text_call: TextView
    var viewSimilarProfiles: SimilarProfilesResponse? = null
    var showViewSimilarTopScroll : Boolean = false
    var similarprofreq : Int =0
    var photoavail: Boolean = false
    var showViewSimilarTop : Boolean = false
    var SECONDARYLABEL: String = ""
    lateinit var progressPM: ProgressDialog
    var photourl: String? = null
    var MatriId : String = ""
    /**
     * This starts as an empty list rather than null, so callers can add to it without a null
     * check.
     */
    var ViewedTrackdata: ArrayList<INAPPINFO> = ArrayList()
    var view_status: String = ""
    var PhotoProtected: String = ""

    var onReceiveErrorUpdate: ContactFilterNewViewModel.OnReceiveErrorUpdate? = null
    var status: String = ""
    var profBasicDetails : String? = null

    var similarApiCall: Boolean = false

    var RetrofitApiCall: ApiInterface? = null
    var RetrofitApiCallNode: ApiInterface? = null
    var RetroApiCall: BmApiInterface? = null
    var mVoipToken : String = ""
    var showcontrol : Boolean =false


    // Marks the profile detail matching the given action as already requested
    fun setRequestSentSuccefullyValue(pAction: Int) {

        // Only the codes listed below change anything. Any other value, including 6 and 12 to 18,
        // leaves the parser untouched.
        when (pAction) {
            1 -> {
                // Every write is a safe-call chain. If vpParser or any nested object is null, the
                // assignment is silently skipped and nothing reports that the flag was not stored.
                vpParser?.PROFILEDET?.REQUESTINFO?.EATINGHABITSREQUEST = "1"
            }
            2 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.DRINKINGHABITSREQUEST = "1"
            }
            3 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.SMOKINGHABITSREQUEST = "1"
            }
            4 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.GOTHRAREQUEST = "1"
            }
            5 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.STARRAASIREQUEST = "1"
            }

            7 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.EDUCATIONDETAILREQUEST = "1"
            }
            8 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.OCCUPATIONDETAILREQUEST = "1"
            }
            9 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.ANNUALINCOMEREQUEST = "1"
            }
            10 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.ANCESTRALORIGINREQUEST = "1"
            }
            11 -> {
                vpParser?.PROFILEDET?.REQUESTINFO?.ABOUTFAMILYREQUEST = "1"
            }


            // Unlike the other codes, 19 writes the number 1 rather than the string "1", and into
            // OTHERINFO.SKIPPRIVACY rather than REQUESTINFO.
            19 -> {
                vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEREQCOMSTATUS=1
            }
        }

    }

}
