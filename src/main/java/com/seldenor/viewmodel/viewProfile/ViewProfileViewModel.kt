package com.seldenor.viewmodel.viewProfile

import RetrofitBase.BmApiInterface

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import app.network.ApiClient
import com.seldenor.common.ExceptionTrack
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.INAPPINFO
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.MemberAlsoViewedAdapter
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.view.matches.MatchesApiUtil
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import com.seldenor.viewmodel.matches.MatchesViewModel

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import app.model.MemberAlsoViewedResponse
import app.model.SearchResponse
import app.model.SimilarProfilesResponse
import java.util.ArrayList
import java.util.Observable
import android.util.Log
import com.seldenor.model.api.CommonResult
import retrofit2.Response

// Holds the view-profile screen's state; the constructor sets up the API clients and default values.
class ViewProfileViewModel(private val activity : Activity) : Observable(), LifecycleObserver, NetRequestListenerNew {
    // Instance Data
    private val retroApiCallGraphQl = RetroConnectNew.INSTANCE.retrofitForGraphQl()?.create(ApiInterface::class.java)
    /**
     * Each client below is built with a safe call, so it is null whenever the matching Retrofit
     * instance is null. Every use must handle that null rather than assume a client exists.
     */
    private var RetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    private var RetrofitApiCallNode = RetroConnectNew.INSTANCE.retrofitNode()?.create(ApiInterface::class.java)
    private val RetrofitSearchNode = RetroConnectNew.INSTANCE.retrofitForSearchNode()?.create(ApiInterface::class.java)
    private var RetroApiCall = ApiClient.getInstance().getAppRetrofit()?.create(BmApiInterface::class.java)
    private val matchapi = MatchesApiUtil()
    private val exe_track: ExceptionTrack = ExceptionTrack.getInstance()
    /**
     * This points back at this instance, so any request given mListener reports its results
     * through this class's NetRequestListenerNew callbacks.
     */
    private val mListener: NetRequestListenerNew = this
    private var MatriId: String = ""
    private var status: String = ""
    /**
     * Reading a lateinit property before it is assigned throws
     * UninitializedPropertyAccessException. The same applies to every lateinit field in this
     * class.
     */
    lateinit var mViewModel : MatchesViewModel
    private var deleteDialog: AlertDialog? = null
    private lateinit var deleteDialogView:View
    private lateinit var factory: LayoutInflater
    private lateinit var vpParser : ViewprofileParserNew
    private var checkGender = ""
    /**
     * This starts at 1, unlike the other counters here, which start at 0.
     */
    private var displayDiscover = 1
    private var chk: Boolean = true
    private var photourl = ""
    private lateinit var profBasicDetails : String
    private var BasicDet : String = ""
    /**
     * The block and ignore flags start as the string "N", not as null or empty. Comparisons must
     * use the same string form.
     */
    private var Block_Check: String = "N"
    private var Ignore_Check: String = "N"
    private lateinit var requestType: String
    private lateinit var temp_requestType: String
    /**
     * This is a nullable Boolean that starts as false. A check like `next == true` treats a later
     * null the same as false.
     */
    private var next: Boolean? = false
    private var previous: Boolean? = false
    private var temp_position: Int = 0
    private var request_callback_undo: Int = 0
    private lateinit var requestunHandler: Handler
    private lateinit var requestunRunnable: Runnable
    private var searchlist_position: Int = 0
    /**
     * The default is the four-letter string "null", not Kotlin null. A `COMINFOID == null` check
     * never matches this default.
     */
    private var COMINFOID: String = "null"
    private var mActType = 0
    private lateinit var mTag: String
    private lateinit var mHead: String
    private lateinit var mDate: String
    private var view_status = ""
    private lateinit var eiunHandler: Handler
    private lateinit var eiunRunnable: Runnable
    private lateinit var pmunHandler: Handler
    private lateinit var pmunRunnable: Runnable
    /**
     * This starts empty, so code that reads it before anything is added sees no entries rather
     * than null.
     */
    private  var ViewedTrackdata: ArrayList<INAPPINFO> = ArrayList()
    /**
     * This is a val fixed at 20. VSEndLimit below is a var, so only the similar-profiles window
     * can be resized at runtime.
     */
    private val WVEndLimit = 20
    private var memberAlsoViewedProfileList: ArrayList<MemberAlsoViewedResponse.MemberAlsoViewedProfile> = ArrayList()
    private lateinit var memberAlsoViewedAdapter: MemberAlsoViewedAdapter
    /**
     * These two lists are vals, so the references never change. Only their contents can be cleared
     * or refilled, and any adapter holding them sees those changes.
     */
    private val viewSimilarProfileList_frst: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    private val viewSimilarProfileList_scnd: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    private var VSEndLimit = 20
    /**
     * The window starts at 0 with an end of 20. If the window is advanced by its size, the next
     * pair would be 20 and 40.
     */
    private var VSStartLimit = 0
    private lateinit var discoversimilarProfileAdapter: SimilarProfileAdapter
    private var viewSimilarmavProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    private lateinit var similarProfileAdapter: SimilarProfileAdapter
    private var viewSimilarProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    private var invite_info = ""
    private var mPartnerRegID = ""
    private var mPartnerAppType = ""
    private var mVoipToken = ""
    lateinit var vpPhotoPagerAdapter: VPPhotoPagerAdapter
    private var profileName : String? = null
    private var profileMatriId : String? = null
    private var profileurl : String = ""
    /**
     * The phone-hidden and photo-protected flags start as "N", matching the string style of the
     * block and ignore flags.
     */
    private var vp_phone_hidden: String = "N"
    private lateinit var assisted_pop: LinearLayout
    private lateinit var vp_phone_number: String
    private var vp_phone_comstatus: Int = 0

    private var PhotoProtected: String = "N"
    private var COMM_MSG : String = ""
    /**
     * The parent and sibling values default to the string "0", not the integer 0. Comparisons must
     * use strings.
     */
    private var Father_Status: String = "0"
    private var Mother_Status: String = "0"
    private var Sibling_Details: String = "0"
    private lateinit var vp_shortlist_check : String
    private var COMACTIONTAG : String = ""
    private var COMACTIONHEADING : String = ""
    private var COMACTIONCONTENT : String = ""
    private var PRIMARYACTION : Int = 0
    private var SECONDARYACTION : Int = 0
    private var THIRDACTION : Int = 0
    private var PRIMARYLABEL : String = ""
    private var SECONDARYLABEL : String = ""
    private var COMDATE : String = ""
    private lateinit var mSecLabel : String
    private lateinit var mPrimaryLabel : String
    private var mIdSec : Int = 0
    private var mIdPrimary : Int = 0
    private var confirm_ei_flg = 0
    private var COMACTIONTYPE = 0
    private var similarApiCall : Boolean = true
    private lateinit var scrollListener : RecyclerView.OnScrollListener
    private var selectdiscoverlist = 0
    private var mavsimilarprofshown = 0
    private var showViewSimilarTopScroll: Boolean = false
    private var showViewSimilarTop: Boolean = false
    private var privilege_info: String = ""
    private lateinit var eiHandler : Handler
    private lateinit var eiRunnable : Runnable
    private var show_dialog = false
    private var fromInterestAccept: Boolean = false
    private var fromPMReplied: Boolean = false
    private var frombulkei: Boolean = false
    private var HidePromo: Boolean = false
    private lateinit var payment_success_progressbar : LinearLayout
    private var COMMUNICATION_ID : Int = 0
    private var fromownprofile: Boolean = false
    private var fromparentcontact: Boolean = false
    private lateinit var blocked_profile: String
    private lateinit var ignored_profile: String
    private lateinit var blur_value: String
    private lateinit var capturedImageUri : Uri
    private var menu_visible : Boolean = false

    private var photoavail = false
    private var photocount = 0
    private var photo_protect_flag = false
    private var vp_interest_sent_flag = 0
    private var returntype = 0
    private var fromdiscover : Boolean = false
    private lateinit var returnIntent : Intent
    private var jsonInString = ""
    private var fromswipelay = false
    private var fromawaiting = false
    private var fromDaily6 = false
    lateinit var progressPM: ProgressDialog
    private var HOROSCOPETYPE_CALLBACK: Int = 0
    private var HOROSCOPERESULT_CALLBACK: Int = 0
    private var HOROSCOPEURL: String? = null
    /**
     * This stays null until assigned, so reading it needs a null check or a default.
     */
    private var unblock_type: Int? = null
    private lateinit var searchResult: SearchResponse
    private lateinit var viewSimilarProfiles : SimilarProfilesResponse
    lateinit var text_chat : TextView
    lateinit var text_call : TextView
    private lateinit var marguments : Bundle
    private var mAudioPerBool = false
    private var mPhonePerBool = false
    private var isdisSamegender = false
    private var eipmsubflag = false
    private var page_type: Int = 0
    private var mail_to_message: Int = 0
    /**
     * These communication fields are nullable and start as null. Callers must not assume a server
     * value has already been stored here.
     */
    private var LASTCOMMUNICATIONID: String? = null
    private  var CATEGORY: String? = null
    private  var CATEGORY_ACTION: String? = null
    private var COMM_DATE: String? = null
    private var GenderCheckContent: String? = null
    private var Member_Name: String? = null
    private var ReqType: Int = 0
    /**
     * Both timing values start at 0L. Any duration taken from them before loadingViewprofileStart
     * is set is measured from zero.
     */
    private var loadingViewprofileSecs = 0L
    private var loadingViewprofileStart = 0L
    private lateinit var memPhotoUrl: String
    private var hidecontrol = false
    private var showcontrol = false
    private var photo_view_type: Int = 0
    private var WVStartLimit = 0
    private var viewsimilar_totalcnt = 0
    private var view_mobile_flag = false
    private var similarprofreq = 0
    private var mPendingCnt = 0
    private var horo_payment: Boolean = false
    // Views
    lateinit var Rm_details : TextView
    lateinit var Rm_number : TextView
    private var Horo_Check: String? = null
    private var Horo_Protected: String? = null
    private var Photo_protected: String? = null
    private var Photo_allow: String? = null
    private var RSM_NAME: String? = null
    private var RSM_NUMBER: String? = null
    private var Horoscope_available: Int = 0
    private var uploadHoroscope_available: Int = 0
    private var nophotoflag = false
    /**
     * Photo_available starts as "N" while nophotoflag starts as false. The two defaults agree that
     * no photo is known yet.
     */
    private var Photo_available = "N"

    private lateinit var knowmoreDialog: Dialog
    private lateinit var onReceiveErrorUpdate: ContactFilterNewViewModel.OnReceiveErrorUpdate
    /**
     * lastClick starts at 0, so the first time difference computed from it equals the full current
     * clock value.
     */
    private var lastClick : Long = 0

    fun onClick(view: View) {
        // setChanged must come before notifyObservers, or Observable does not deliver the event.
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(requestType: Int, Error: String, apiurl: String) {
        Log.d("Errorrrr", "{" + Error + "}")
        // Errors only reach the UI if onReceiveErrorUpdate was set. Otherwise they are only
        // logged.
        if (::onReceiveErrorUpdate.isInitialized) onReceiveErrorUpdate.updateOnreceiveError(requestType, Error, apiurl)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        // Every successful response is wrapped as a CommonResult and handed to observers, who tell
        // request types apart by requestType.
        setChanged()
        notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
    }


    fun dialogClose(dialog: android.app.Dialog) {
        // Dismisses the dialog 60 seconds later on the main thread; the posted runnable holds the
        // dialog until then.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 60000)
    }
}
