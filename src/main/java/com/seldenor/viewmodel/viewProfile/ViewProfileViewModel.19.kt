package com.seldenor.viewmodel.viewProfile

import RetrofitBase.BmApiInterface

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.INAPPINFO
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.MemberAlsoViewedAdapter
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import com.seldenor.viewmodel.matches.MatchesViewModel
import androidx.lifecycle.LifecycleObserver
import java.util.ArrayList
import java.util.Observable

import app.model.GenericResponse
import app.model.MemberAlsoViewedResponse
import app.model.SearchResponse
import app.model.SimilarProfilesResponse

class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {

    var PRIMARYLABEL: String? = null
    var SECONDARYLABEL: String? = null

    var retroApiCallGraphQl: ApiInterface? = null
        private set
    var RetrofitApiCall: ApiInterface? = null
    var RetrofitApiCallNode: ApiInterface? = null
    var RetrofitSearchNode: ApiInterface? = null
        private set
    var RetroApiCall: BmApiInterface? = null

    var returntype = 0

    var activity: Activity? = null
        private set

    var isdisSamegender = false
    var Horoscope_available = 0
    var uploadHoroscope_available = 0

    var nophotoflag = false

    var Ignore_Check: String? = null
    lateinit var Rm_details: TextView
    lateinit var Rm_number: TextView
    var RSM_NAME: String? = null
    var RSM_NUMBER: String? = null
    var viewsimilar_totalcnt = 0

    var page_type = 0
    var status: String? = null
    var next: Boolean? = null
    var previous: Boolean? = null
    var view_status: String? = null
    var lastClick: Long = 0

    var MatriId: String? = null
    var vpParser: ViewprofileParserNew? = null
    var ViewedTrackdata: ArrayList<INAPPINFO>? = null

    var Photo_protected: String? = null

    var photo_view_type = 0

    var vp_shortlist_check: String? = null
    var vp_phone_comstatus = 0
    var vp_interest_sent_flag = 0

    var vp_phone_number: String? = null
    var photocount = 0
    var similarApiCall = false

    var profBasicDetails: String? = null
    var profileMatriId: String? = null
    var profileurl: String? = null
    var profileName: String? = null

    var invite_info: String? = ""
    var mPartnerRegID: String? = ""
    var mPartnerAppType: String? = ""
    var mVoipToken: String? = ""
    var privilege_info: String? = ""

    var show_dialog = false
    var viewSimilarProfiles: SimilarProfilesResponse? = null
    var mActType = 0
    var mPrimaryLabel: String? = null
    var mHead: String? = null
    var mSecLabel: String? = null
    var mTag: String? = null
    var mPendingCnt = 0
    var mIdPrimary = 0
    var mIdSec = 0
    var mPhonePerBool = false
    var mAudioPerBool = false
    var Sibling_Details: String? = null
    var vp_phone_hidden: String? = null
    var ignored_profile: String? = null
    var ReqType = 0

    var SECONDARYACTION: Int = 0
    var THIRDACTION: Int = 0
    var PRIMARYACTION: Int = 0

    var LASTCOMMUNICATIONID: String? = null

    var searchResult: SearchResponse? = null
    var mDate: String? = null
    var PhotoProtected: String? = null

    var similarProfileAdapter: SimilarProfileAdapter? = null

    var Smoking: String? = null
    var Mother_Status: String? = null
    var memberAlsoViewedAdapter: MemberAlsoViewedAdapter? = null
    var Photo_available: String? = null
    var Photo_allow: String? = null
    var horo_payment = false
    var unblock_type: Int? = 0

    var memPhotoUrl: String? = null
    var photourl: String? = null
    var photoavail = false
    var photo_protect_flag = false
    var view_mobile_flag = false
    var Member_Name: String? = null

    var mail_to_message = 0

    var showViewSimilarTop = false

    var selectdiscoverlist = 0
    lateinit var text_call: TextView

    lateinit var text_chat: TextView

    lateinit var vpPhotoPagerAdapter: VPPhotoPagerAdapter

    var VSEndLimit: Int = 0
    var VSStartLimit: Int = 0
    var temp_requestType: String? = null

    var temp_position: Int = 0

    var showcontrol = false

    var payment_success_progressbar: LinearLayout? = null
    var jsonInString: String? = null
    var memberAlsoViewedProfileList: ArrayList<MemberAlsoViewedResponse.MemberAlsoViewedProfile>? = null
    var viewSimilarProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion>? = null
    val viewSimilarProfileList_frst = ArrayList<SimilarProfilesResponse.EiSuggestion>()
    val viewSimilarProfileList_scnd = ArrayList<SimilarProfilesResponse.EiSuggestion>()
    var viewSimilarmavProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion>? = null

    var showViewSimilarTopScroll = false
    var WVStartLimit: Int = 0
    var WVEndLimit: Int = 0
        private set
    var searchlist_position = 0


    lateinit var mViewModel: MatchesViewModel

    var knowmoreDialog: Dialog? = null

    var request_callback_undo = 0
    var requestunHandler: Handler? = null
    var requestunRunnable: Runnable? = null

    var pmunHandler: Handler? = null
    var pmunRunnable: Runnable? = null

    var returnIntent: Intent? = null
    var onReceiveErrorUpdate: ContactFilterNewViewModel.OnReceiveErrorUpdate? = null

    lateinit var progressPM: ProgressDialog

    var mavsimilarprofshown = 0

    var similarprofreq = 0

    var menu_visible = false

    var marguments: Bundle? = null

    var requestType: String? = null


    var mListener: NetRequestListenerNew? = null
        private set

    var loadingViewprofileStart: Long = 0

    var loadingViewprofileSecs: Long = 0

    fun getViewedMemDetail() {

        // With no network the request is skipped silently, with no callback or error.
        if (ConstantsNew.isNetworkAvailable()) {
            // A new MatchesViewModel is created on every call, bound to the current activity.
            mViewModel = MatchesViewModel(activity)
            val members = arrayOf(MatriId, status)
            var param = UrlparserNew()

            // Members are passed in the order MatriId, status, the order the VIEW_PROFILE request
            // builder expects for this request type.
            val responseObject = param.getAPIParam(RequestTypeNew.VIEW_PROFILE, members)
            // The call is null when the GraphQL interface has not been set, and then nothing is
            // enqueued.
            val call = retroApiCallGraphQl?.appviewprofilefromVPGraphQl(responseObject)

            if (call != null) {
                // This object is the listener, so the response comes back through its
                // NetRequestListenerNew callbacks tagged VIEW_PROFILE.
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.VIEW_PROFILE)
            }

        }
    }



    fun ignoreProfile(ignore_parser: GenericResponse) {
        try
        {
            if (ignore_parser.RESPONSECODE == 1) {
                ViewProfileNewFragment.de_block = true
                Toast.makeText(
                    activity?.applicationContext,
                    Constants.fromAppHtml(activity?.resources?.getString(R.string.is_ignore_confrm) + ' '.toString() + profileName),
                    Toast.LENGTH_SHORT
                ).show()



                // next is dereferenced with !!, so it must be set before a successful ignore
                // response arrives or the NullPointerException is swallowed by the catch below and
                // no list is updated.
                if (next!!) {
                    // The shared total is decremented before the list removal so the tab count
                    // stored by setProfileListTotalCount already reflects the ignored profile.
                    AppState.getInstance().SEARCH_TOTAL_CNT--
                    AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected, AppState.getInstance().SEARCH_TOTAL_CNT)
                    // Page type 1270 keeps its profiles in unified_matriId_list, so only that list
                    // is trimmed here; Basiclist is left untouched and no broadcast is sent on
                    // this path.
                    if (page_type == 1270) {
                        AppState.getInstance().unified_matriId_list.removeAt(searchlist_position)
                    } else {

                        // Read the MATRIID at searchlist_position before removing it; if the
                        // ignored profile owns the pending post-interest suggestions, that state
                        // is reset so suggestions are not shown for a profile that is gone.
                        if (AppState.getInstance().POST_EI_APICALL_FOR != null && AppState.getInstance().POST_EI_APICALL_FOR.equals(AppState.getInstance().Basiclist.get(searchlist_position).MATRIID, true)) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                            AppState.getInstance().POST_EI_APICALL_FOR =""
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE =""
                        }

                        // Removing the entry shifts later items down by one, so Ignore_next
                        // receives the same index, which now points at the following profile.
                        AppState.getInstance().Basiclist.removeAt(searchlist_position)

                        activity?.let { sendCommunicationBroadcast(it, profileMatriId, ConstantsNew.COMMUNICATION_IGNORED, "1") }
                    }
                    // Only the pager activity can advance to the next profile; any other host
                    // keeps showing the ignored one.
                    if (activity is ViewProfilePagerActivity) {
                        (activity as ViewProfilePagerActivity).Ignore_next(searchlist_position)
                    }
                } else {

                    // For Unified case
                    if (AppState.getInstance().unified_matriId_list.size >= 1) {
                        // removeAt throws if searchlist_position is outside the list, even when
                        // the size check passes; that exception ends the method through the catch
                        // below.
                        AppState.getInstance().unified_matriId_list.removeAt(searchlist_position)
                    }

                    // For normal case
                    if (AppState.getInstance().Basiclist.size >= 1) {

                        // Same suggestion reset as the next-available path, done before the
                        // removal for the same reason.
                        if (AppState.getInstance().POST_EI_APICALL_FOR != null && AppState.getInstance().POST_EI_APICALL_FOR.equals(AppState.getInstance().Basiclist.get(searchlist_position).MATRIID, true)) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                            AppState.getInstance().POST_EI_APICALL_FOR =""
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE =""
                        }


                        AppState.getInstance().Basiclist.removeAt(searchlist_position)
                        activity?.let { sendCommunicationBroadcast(it, profileMatriId, ConstantsNew.COMMUNICATION_IGNORED, "1") }
                    }

                    // A non-zero unified inbox/sentbox page type returns to home instead of
                    // finishing with a result code.
                    if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
                        if (activity is ViewProfilePagerActivity) {
                            (activity as ViewProfilePagerActivity).backToHome()
                        }
                    } else {
                        // 1214 is both stored in returntype and passed as the result code, so the
                        // caller can tell that the profile was ignored and refresh its list.
                        returntype = 1214
                        activity?.setResult(1214, returnIntent)
                        activity?.finish()
                    }
                }
                // The cached extra object belongs to the ignored profile, so it is cleared on
                // every successful ignore whichever navigation path was taken.
                if(activity is ViewProfilePagerActivity){
                    (activity as ViewProfilePagerActivity).store_extra_obj = null
                    (activity as ViewProfilePagerActivity).store_extra_obj_matriid = null
                }

            } else {
                // A server message is shown as a warning only inside the pager activity; on other
                // hosts the failure stays silent.
                if (ignore_parser.MESSAGE != null) {

                    if (activity is ViewProfilePagerActivity)
                        (activity as ViewProfilePagerActivity).showCommonWarn("$profileMatriId is " + ignore_parser.MESSAGE,
                                2)

                } else {
                    // The analytics event reports the ignore response's error code, but the toast
                    // below looks up a string named from vpParser's code, so the two can differ.
                    AnalyticsManager.sendErrorCode(ignore_parser.ERRCODE, Constants.str_ExURL, ViewProfileNewFragment.TAG)
                    val resources = activity?.resources
                    if (resources != null) {
                        // getIdentifier returns 0 when no "error<code>" string exists, and
                        // Toast.makeText with resource id 0 throws; that exception is caught
                        // below.
                        val resId = resources.getIdentifier("error" + vpParser?.ERRCODE, "string", activity!!.getPackageName())
                        Toast.makeText(activity!!.applicationContext, resId, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        catch (e: Exception)
        {
            // Every failure in this method, including null dereferences and out-of-range removals,
            // ends here with only a stack trace, so the shared lists may be left partly updated.
            e.printStackTrace()
        }


    }

}
