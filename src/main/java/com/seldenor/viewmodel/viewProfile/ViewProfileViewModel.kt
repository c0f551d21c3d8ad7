/*
 * Runs the view-profile screen as a java.util.Observable. It holds the viewed profile's parsed
 * data (vpParser), the block and ignore markers, the communication header values and the list
 * positions. Each action either enqueues a Retrofit request with this object as listener, or
 * builds an Intent and posts it to observers as an IntentResult with a request code. Network
 * replies return through onReceiveResult as a CommonResult on the main thread, and
 * callforactivityresult applies screen results by rewriting the header strip and vpParser. Most
 * contact actions check blocked_profile and ignored_profile first and go through
 * showBlockIgnoreAlert, while interest and message sends wait in a 4000 ms undo window keyed by
 * the eiAcceptUndo tag.
 */
package com.seldenor.viewmodel.viewProfile

import RetrofitBase.BmApiInterface
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.provider.Telephony
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogManager
import app.login.LoginSession
import app.model.ActionResponse
import app.model.CallIntermediateParser
import app.model.CallPatchingResponse
import app.model.GenericResponse
import app.model.MemberAlsoViewedResponse
import app.model.MemberAlsoViewedResponse.MemberAlsoViewedProfile
import app.model.NotesResponse
import app.model.ProfileSummaryItem
import app.model.SearchResponse
import app.model.SimilarProfilesResponse
import app.model.SimilarProfilesResponse.EiSuggestion
import app.model.UnblockResponse
import app.network.ApiClient
import app.network.ResultCallback
import app.params.ApiUrlBuilder
import app.payment.EIParams
import app.payment.PaymentSettings
import app.payment.PhoneVerifyData
import app.payment.SearchFilterState
import app.payment.ShortlistState
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.google.gson.reflect.TypeToken
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.PCScontextualpromo
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.BMThread
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.MessageUtil
import com.seldenor.common.Preferences
import com.seldenor.common.RequestTypeNew
import com.seldenor.contextual_promo.ActivityContextualPromo
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.editprof.AddRequestPopup
import com.seldenor.editprof.BulkEiPromo
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.HomeScreen
import com.seldenor.home.RateBar
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.INAPPINFO
import com.seldenor.model.api.entity.OTHERINFO
import com.seldenor.model.api.entity.PRIMARYACTIONN
import com.seldenor.model.api.entity.SECONDARYACTIONN
import com.seldenor.model.api.entity.SKIPPRIVACY
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.modifiedunified.UniMoreConversationActivity
import com.seldenor.newviewprofile.MemberAlsoViewedAdapter
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.newviewprofile.Ui_Restrict_Activity
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.photo.AddPhotoScreen
import com.seldenor.search.SearchResultBasicView
import com.seldenor.search.SearchResultFragment
import com.seldenor.search.SortActivity
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.upgrade.PaymentOptions
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.view.AddDetail.AddDetailPopup
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity
import com.seldenor.view.enlargePhoto.EnlargePhoto
import com.seldenor.view.matches.MatchesApiUtil
import com.seldenor.view.viewProfile.ShowCommonAlertDialog
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter
import com.seldenor.view.viewProfile.ViewProfileNewActivity
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.seldenor.viewprofile.AddHoroToViewHoro
import com.seldenor.viewprofile.BounceEmailDialogActivity
import com.seldenor.viewprofile.EIActivity
import com.seldenor.viewprofile.HoroDialogActivity
import com.seldenor.viewprofile.PMActivity
import com.seldenor.viewprofile.PaidPromoDialogActivity
import com.seldenor.viewprofile.SMSActivity
import com.seldenor.viewprofile.ShortlistDialogActivity
import com.seldenor.viewprofile.ViewCmmnDialogActivity
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity
import com.seldenor.viewprofile.reply_activity
import java.io.IOException
import java.io.Serializable
import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.Observable
import java.util.Random
import kotlin.jvm.internal.Ref
import model.BasicProfile
import model.HoroscopeResponse
import model.StatusResponse
import retrofit2.Call
import retrofit2.Response

// Holds the view-profile screen's state; the constructor sets up the API clients and default values.
class ViewProfileViewModel(private val activity : Activity) : Observable(), LifecycleObserver, NetRequestListenerNew {
    // Instance Data
    val retroApiCallGraphQl = RetroConnectNew.INSTANCE.retrofitForGraphQl()?.create(ApiInterface::class.java)
    /**
     * Retrofit service on the main REST base. It serves unblocking, partner preferences, the
     * intermediate call check, payment tracking, discover matches, astro match, info requests and,
     * when NodeCallFromApi is 0, similar profiles. It is null when RetroConnectNew returns no
     * Retrofit instance, and most callers then skip the request through ?. or a null check.
     */
    var RetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    /**
     * Service on the node base. It serves viewed-profile capture, people-also-viewed, saved notes
     * and, when NodeCallFromApi is 1, similar profiles. The two saved-notes methods dereference it
     * with !!, so a null value throws there.
     */
    var RetrofitApiCallNode = RetroConnectNew.INSTANCE.retrofitNode()?.create(ApiInterface::class.java)
    val RetrofitSearchNode = RetroConnectNew.INSTANCE.retrofitForSearchNode()?.create(ApiInterface::class.java)
    /**
     * Service from ApiClient's app Retrofit, typed as BmApiInterface. It carries single-click
     * messages, interests, shortlist add and delete, and the add-horoscope check, and each of
     * these uses !! on it.
     */
    var RetroApiCall = ApiClient.getInstance().getAppRetrofit()?.create(BmApiInterface::class.java)
    val matchapi = MatchesApiUtil()
    /**
     * Shared ExceptionTrack that logs failures in the RM popup, the discover setup and the
     * similar-to-also-viewed mapping.
     */
    val exe_track: ExceptionTrack = ExceptionTrack.getInstance()
    /**
     * This view model, typed as the listener and handed to helpers such as VpCommonDetNew,
     * ShowCommonAlertDialog and ConstantsNew.photoAllowAPI. Their network results therefore come
     * back through onReceiveResult and onReceiveError and go on to the observers like any other
     * request here.
     */
    val mListener: NetRequestListenerNew = this
    /**
     * MatriId and status are the two parameters of the VIEW_PROFILE GraphQL request in
     * getViewedMemDetail. A status of "Y" also makes callSMSActivity add searchlist_position to
     * its intent.
     */
    var MatriId: String = ""
    var status: String = ""
    /**
     * Assigned only in getViewedMemDetail; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel : MatchesViewModel
    /**
     * RM contact popup built in callRmDetail. The close button, the know-more link and
     * openWhatsApp with isCancel dismiss or cancel it. requestCallBack relies on views found in
     * its layout.
     */
    var deleteDialog: AlertDialog? = null
    /**
     * Inflated custom_popup_assisted layout behind deleteDialog; the thumbnail click looks its
     * bottom section up again through this view.
     */
    var deleteDialogView: View? = null
    var factory: LayoutInflater? = null
    /**
     * Parsed view-profile response. Nearly every method reads it through ?. chains, and several
     * write back into it (COMINFOID, SKIPPRIVACY, shortlist and block flags, communication
     * actions), so later branches on the same screen see the updated state without a reload.
     */
    var vpParser: ViewprofileParserNew? = null
    /**
     * Forwarded unchanged as CHECKGENDER to EnlargePhoto.
     */
    var checkGender = ""
    /**
     * setVpDiscoverList shows or fetches discover lists only while this is 1.
     */
    var displayDiscover = 1
    var chk: Boolean = true
    var photourl = ""
    var profBasicDetails: String? = null
    var BasicDet : String = ""
    /**
     * Block state as "Y" or "N", kept in step with blocked_profile and SocketChatWindow.BLOCKED.
     * Callers pass it as the action argument of showBlockIgnoreAlert, where "Y" makes a
     * confirmation call the unblock service instead of the local unignore.
     */
    var Block_Check: String = "N"
    /**
     * Set back to "N" when a confirmed unignore takes the 1134 path in handleBlockIgnoreConfirm.
     */
    var Ignore_Check: String = "N"
    var requestType: String? = null
    /**
     * Holds the info-request flags last passed to call_Request_Info.
     */
    var temp_requestType: String? = null
    /**
     * Whether a following profile exists in the list, set by is_next. blockProfile and
     * ignoreProfile unwrap it with !!, so it must stay non-null; it starts false.
     */
    var next: Boolean? = false
    /**
     * Whether an earlier profile exists, set by is_next together with next.
     */
    var previous: Boolean? = false
    /**
     * Index into AppState.Basiclist used to write EIPMDET, PHOTOREQUESTSENT and LASTCOMMUNICATION
     * for this profile after an interest, message or photo request.
     */
    var temp_position: Int = 0
    /**
     * Reset to 0 whenever callExpressSendMail runs with a network.
     */
    var request_callback_undo: Int = 0
    var requestunHandler: Handler? = Handler(android.os.Looper.getMainLooper())
    var requestunRunnable: Runnable? = null
    /**
     * Position of this profile in Basiclist, or in unified_matriId_list when page_type is 1270.
     * Block and ignore remove the entry at this index, and the discover choice and the
     * next/previous checks read it.
     */
    var searchlist_position: Int = 0
    /**
     * Communication info id as text. Interest and message results set it to "1", and
     * callEnlargePhoto adds its integer value to PRIMARYACTION: PRIMARYACTION 5 with COMINFOID "1"
     * sends LastCommunication 6.
     */
    var COMINFOID: String = "null"
    /**
     * Header values of the first-time PM accept flow. callSendorReplyActivityFirstTime appends ""
     * to the nullable ones, so a null tag, heading or date is sent as the text "null".
     */
    var mActType = 0
    var mTag: String? = null
    var mHead: String? = null
    var mDate: String? = null
    /**
     * Gender letter of the viewed profile, "M" when its GENDER is "Male" and "F" otherwise.
     * callViewHoroscope sets it and forwards it as viewprofilegender.
     */
    var view_status = ""
    /**
     * Main-looper handler for the interest undo window (4000 ms) and for the delayed header
     * refresh after an interest result. showEIUndo removes a pending runnable before posting a new
     * one.
     */
    var eiunHandler: Handler? = Handler(android.os.Looper.getMainLooper())
    var eiunRunnable: Runnable? = null
    /**
     * Main-looper handler for the 4000 ms message undo window started in showPMUndo.
     */
    var pmunHandler: Handler? = Handler(android.os.Looper.getMainLooper())
    var pmunRunnable: Runnable? = null
    private  var ViewedTrackdata: ArrayList<INAPPINFO> = ArrayList()
    /**
     * Page size for people-also-viewed. WVStartLimit moves by it after each request, giving starts
     * of 0, 20 and 40.
     */
    val WVEndLimit = 20
    /**
     * Accumulated also-viewed profiles. The adapter is built on this same list, so addAll followed
     * by notifyDataSetChanged shows new pages. showsimilarmemberalsoviewed replaces the list with
     * a new one mapped from similar profiles.
     */
    var memberAlsoViewedProfileList: ArrayList<MemberAlsoViewedResponse.MemberAlsoViewedProfile> = ArrayList()
    var memberAlsoViewedAdapter: MemberAlsoViewedAdapter? = null
    /**
     * When similar results first exceed 20, the first 20 are copied here and this list becomes
     * viewSimilarProfileList.
     */
    val viewSimilarProfileList_frst: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    /**
     * Receives the similar results beyond the first 20; it then becomes viewSimilarmavProfileList.
     */
    val viewSimilarProfileList_scnd: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    /**
     * Count requested per similar-profiles page. viewSimilarRequest asks for 40 while VSStartLimit
     * is 0 and for 20 afterwards, then adds the count to VSStartLimit, so starts run 0, 40, 60.
     */
    var VSEndLimit = 20
    var VSStartLimit = 0
    /**
     * Adapter of the discover list for indices 1 to 4; index 0 builds its adapter without storing
     * it here.
     */
    var discoversimilarProfileAdapter: SimilarProfileAdapter? = null
    /**
     * Similar profiles held back beyond the first 20. When the also-viewed section has nothing,
     * they are shown there. Otherwise viewSimilarRequest appends them to the similar list once,
     * without a network call, and clears this list.
     */
    var viewSimilarmavProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    /**
     * Created once for the similar list; later pages only notify it. While it is null,
     * sendinterestOrsendmail and showPMUndo start the first similar-profiles request.
     */
    var similarProfileAdapter: SimilarProfileAdapter? = null
    var viewSimilarProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion> = ArrayList()
    var invite_info = ""
    /**
     * Partner registration id, app type and VoIP token from an intermediate reply of call type
     * "0", passed on to the voice call screen.
     */
    var mPartnerRegID = ""
    var mPartnerAppType = ""
    var mVoipToken = ""
    /**
     * Set in callforactivityresult for photo-request results; reading it before then throws.
     */
    lateinit var vpPhotoPagerAdapter: VPPhotoPagerAdapter
    var profileName : String? = null
    var profileMatriId : String? = null
    /**
     * First photo URL, filled by callViewPhone and sent as Member_Photo.
     */
    var profileurl : String = ""
    /**
     * Phone visibility code. "V" sends callViewPhone through the WebView version check (action 6).
     * InvokeCommonDialog forwards it as phonehidden unless it is "N".
     */
    var vp_phone_hidden: String = "N"
    var assisted_pop: LinearLayout? = null
    var vp_phone_number: String? = null
    /**
     * Phone request status from SKIPPRIVACY.VIEWPHONECOMSTATUS, sent as text. InvokeCommonDialog
     * forwards it only when it is "1" or "3".
     */
    var vp_phone_comstatus: Int = 0

    /**
     * Photo protection code. In callEnlargePhoto, "C" opens HoroDialogActivity with profile
     * extras, "Y" starts a photo password request (COMMUNICATION_ID 1201), and any other value
     * opens the enlarged photos when there are any.
     */
    var PhotoProtected: String = "N"
    var COMM_MSG : String = ""
    /**
     * Family detail flags where "0" means not filled. The parent-profile promo and
     * showParentPcsPopup look for the first "0" among father, mother and siblings.
     */
    var Father_Status: String = "0"
    var Mother_Status: String = "0"
    var Sibling_Details: String = "0"
    /**
     * Member lifestyle values. In the self-profile promo check, "N" for hobbies or "0" for
     * smoking, drinking or eating counts as missing.
     */
    var Hobbieinterest: String? = null
    var Smoking: String? = null
    var Drinking: String? = null
    var eating: String? = null
    /**
     * Shortlist state, "Y" or "N". A null value is replaced by "N" before it is forwarded to a
     * screen, and shortlist() adds when it is "N" and deletes otherwise.
     */
    var vp_shortlist_check: String? = null
    /**
     * Communication header values copied from a returned intent. Tag and heading feed the header
     * texts, and COMM_MSG takes the content.
     */
    var COMACTIONTAG : String = ""
    var COMACTIONHEADING : String = ""
    var COMACTIONCONTENT : String = ""
    /**
     * Header action codes. PRIMARYACTION 0 hides the primary button and 18 formats its label
     * separately. SECONDARYACTION 0 makes the secondary button INVISIBLE, keeping its space, and
     * 13 shows it only with a non-empty label.
     */
    var PRIMARYACTION : Int = 0
    var SECONDARYACTION : Int = 0
    var THIRDACTION : Int = 0
    var PRIMARYLABEL : String = ""
    var SECONDARYLABEL : String = ""
    var COMDATE : String = ""
    /**
     * First-time PM accept labels and action IDs, forwarded as mSecLabel, mPrimaryLabel, mIdSec
     * and mIdPrimary by callSendorReplyActivityFirstTime.
     */
    var mSecLabel: String? = null
    var mPrimaryLabel: String? = null
    var mIdSec : Int = 0
    var mIdPrimary : Int = 0
    /**
     * Read from preferences on every access, never cached. When it is 1, a free member's interest
     * goes through the confirm popup instead of the undo toast.
     */
    val confirm_ei_flg get() = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
    var COMACTIONTYPE = 0
    var similarApiCall : Boolean = true
    lateinit var scrollListener : RecyclerView.OnScrollListener
    /**
     * Index 0 to 4 of the discover list on show: location, profession, star, education and
     * featured, matching the titles set in displayDiscoverList.
     */
    var selectdiscoverlist = 0
    /**
     * Becomes 1 once held-back similar profiles fill the also-viewed section. callSimilarProfile
     * then subtracts that list's size from TOTAL_FOUND, and viewSimilarRequest stops appending the
     * held-back list.
     */
    var mavsimilarprofshown = 0
    /**
     * showViewSimilarTop puts the similar list in the header instead of the bottom section.
     * showViewSimilarTopScroll stops callSimilarProfile from appending the response again and is
     * cleared 500 ms after the list is shown.
     */
    var showViewSimilarTopScroll: Boolean = false
    var showViewSimilarTop: Boolean = false
    var privilege_info: String = ""
    /**
     * Handler on which callforactivityresult posts eiRunnable 4000 ms after an interest result.
     */
    var eiHandler: Handler? = Handler(android.os.Looper.getMainLooper())
    var eiRunnable: Runnable? = null
    var show_dialog = false
    /**
     * Makes callSendorReplyActivity open the PM composer. It is set after a paid member accepts an
     * interest (connection 7).
     */
    var fromInterestAccept: Boolean = false
    /**
     * Set when the reply screen opens; a connection 2 result sends the PM Replied event and clears
     * it.
     */
    var fromPMReplied: Boolean = false
    /**
     * While true, sendinterestOrsendmail does not start the first similar-profiles request.
     */
    var frombulkei: Boolean = false
    var HidePromo: Boolean = false
    var payment_success_progressbar: LinearLayout? = null
    /**
     * Action code of the current tap. ChooseAction and viewCommunicationDialogActivity dispatch on
     * it. The photo and horoscope paths set 1200, 1201, 1204 or 1205 before opening the request
     * dialog, and that code comes back as the request code of the result.
     */
    var COMMUNICATION_ID : Int = 0
    var fromownprofile: Boolean = false
    var fromparentcontact: Boolean = false
    /**
     * Blocked and ignored markers, "Y" or "N". Most contact actions check them first and, when
     * either is "Y", show a confirmation through showBlockIgnoreAlert instead of acting.
     */
    var blocked_profile: String? = null
    var ignored_profile: String? = null
    /**
     * Blur marker for the confirm-interest photo: "1" for protected photos, otherwise defaulted to
     * "0". Only a null value is defaulted, so once set to "1" it stays "1" for the life of this
     * object.
     */
    var blur_value: String? = null
    var capturedImageUri: Uri? = null
    var menu_visible : Boolean = false

    /**
     * When false, callEnlargePhoto treats a photo tap as a photo request instead of opening
     * photos.
     */
    var photoavail = false
    var photocount = 0
    /**
     * Set before the ignore alert shown for a protected photo of an ignored profile.
     */
    var photo_protect_flag = false
    var vp_interest_sent_flag = 0
    /**
     * Result code given to setResult before finishing: 1261 after a block, 1214 after an ignore.
     */
    var returntype = 0
    var fromdiscover : Boolean = false
    var returnIntent: Intent? = null
    var jsonInString = ""
    /**
     * Entry-source flags. fromDaily6 without fromswipelay adds ACTION 11 and DAILY6 1 to the
     * single-click message. These flags also pick analytics labels and stop discover or similar
     * loading.
     */
    var fromswipelay = false
    var fromawaiting = false
    var fromDaily6 = false
    /**
     * Loading dialog created in callInterMediateAPI and in firstTimePMAccept. The catch in
     * callInterMediateAPI checks isInitialized before dismissing it.
     */
    lateinit var progressPM: ProgressDialog
    /**
     * Horoscope reply values kept for callViewHoroscope. A result of 2 lets a non-paid member open
     * the horoscope dialog, and a non-zero type and a non-null URL are forwarded.
     */
    var HOROSCOPETYPE_CALLBACK: Int = 0
    var HOROSCOPERESULT_CALLBACK: Int = 0
    var HOROSCOPEURL: String? = null
    /**
     * Action type remembered for the unblock flow: 17 or 30 from callExpressSendMail, 2 or 30 from
     * the reply flows, and 1211 from SMS.
     */
    var unblock_type: Int? = null
    var searchResult: SearchResponse? = null
    /**
     * Last similar-profiles response. Interest and message results pass this same object to
     * callSimilarProfile again to show it at the top.
     */
    var viewSimilarProfiles: SimilarProfilesResponse? = null
    lateinit var text_chat : TextView
    lateinit var text_call : TextView
    /**
     * Arguments of the hosting fragment. shortlist, callEnlargePhoto and the interest-result path
     * unwrap it with !!, so it must be set before those run.
     */
    var marguments: Bundle? = null
    var mAudioPerBool = false
    var mPhonePerBool = false
    var isdisSamegender = false
    var eipmsubflag = false
    var page_type: Int = 0
    /**
     * MAILTOMESSAGE preference, read in setEIPMdetails. A value of 1 changes the single-click
     * label and the message-sent toast text.
     */
    var mail_to_message: Int = 0
    /**
     * Last communication id as text, parsed to Int for EnlargePhoto when PRIMARYACTION is 0.
     */
    var LASTCOMMUNICATIONID: String? = null
    /**
     * Analytics context read by setEIUndo. "MatchScore" or "Notes" picks the event, after which it
     * is cleared to "".
     */
    private  var CATEGORY: String? = null
    private  var CATEGORY_ACTION: String? = null
    /**
     * Communication date, passed through Config.InbroundOfDate before it goes into intents.
     */
    var COMM_DATE: String? = null
    /**
     * HTML message for the upgrade dialogs, for example "To view X's horoscope,<br />you need to
     * <b>upgrade!</b>".
     */
    var GenderCheckContent: String? = null
    var Member_Name: String? = null
    /**
     * Request type handed to showBlockIgnoreAlert. With 1134 a confirmed unignore posts the
     * pending intent; other values call the unblock-from-chat API.
     */
    var ReqType: Int = 0
    var loadingViewprofileSecs = 0L
    var loadingViewprofileStart = 0L
    /**
     * Photo URL for the confirm-interest popup and HoroDialogActivity, filled by
     * confirm_ei_basicdetails.
     */
    var memPhotoUrl: String? = null
    var hidecontrol = false
    var showcontrol = false
    /**
     * In callEnlargePhoto, 1079 opens the inbox photo viewer and 1078 the view-profile one; other
     * values do nothing there.
     */
    var photo_view_type: Int = 0
    var WVStartLimit = 0
    /**
     * Similar total after any also-viewed subtraction. viewSimilarRequest compares the list size
     * with it to turn off view-more.
     */
    var viewsimilar_totalcnt = 0
    /**
     * Set when the RM detail tap shows the ignore alert.
     */
    var view_mobile_flag = false
    /**
     * Stays 0 until the first split of similar results into 20 and the rest, then 1, so the split
     * runs once.
     */
    var similarprofreq = 0
    var mPendingCnt = 0
    var horo_payment: Boolean = false
    // Views
    lateinit var Rm_details : TextView
    lateinit var Rm_number : TextView
    /**
     * Horoscope and photo flags. Horo_Check "Y" means a horoscope exists, and Horo_Protected "Y"
     * means it needs a password request. Photo_protected "Y" forces the confirm-interest popup,
     * and Photo_allow "1" calls photoAllowAPI after an interest.
     */
    var Horo_Check: String? = null
    var Horo_Protected: String? = null
    var Photo_protected: String? = null
    var Photo_allow: String? = null
    /**
     * Relationship manager details. RSM_NUMBER goes through Constants.fromAppHtml before it is
     * dialled or sent.
     */
    var RSM_NAME: String? = null
    var RSM_NUMBER: String? = null
    /**
     * Horoscope availability counters; when both are 0, the parent-profile promo counts the
     * horoscope as missing.
     */
    var Horoscope_available: Int = 0
    var uploadHoroscope_available: Int = 0
    var nophotoflag = false
    /**
     * Own photo availability; "N" counts as missing in the self-profile promo check.
     */
    var Photo_available = "N"

    /**
     * Dialog reused by showHoroCompatibility for the astro match offer.
     */
    var knowmoreDialog: Dialog? = null
    /**
     * Error sink set by the host. onReceiveError forwards only once it is initialised, so earlier
     * errors are only logged.
     */
    lateinit var onReceiveErrorUpdate: ContactFilterNewViewModel.OnReceiveErrorUpdate
    /**
     * elapsedRealtime of the last accepted photo-request tap, used for the one-second debounce in
     * callEnlargePhoto. callViewPhone also stamps it.
     */
    var lastClick : Long = 0

    /**
     * Passes the tapped view to observers. setChanged must come first: java.util.Observable
     * notifies only when the changed flag is set, and notifyObservers clears it again.
     */
    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    /**
     * Logs the error text, then forwards it when onReceiveErrorUpdate has been set. Nothing
     * reaches the observers from here.
     */
    override fun onReceiveError(requestType: Int, Error: String, apiurl: String) {
        Log.d("Errorrrr", "{" + Error + "}")
        if (::onReceiveErrorUpdate.isInitialized) onReceiveErrorUpdate.updateOnreceiveError(requestType, Error, apiurl)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        // Every successful response is wrapped as a CommonResult and handed to observers, who tell
        // request types apart by requestType. They draw the page, so they get it on the main
        // thread, where a device's Retrofit delivers it.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            setChanged()
            notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
        }
    }


    /**
     * Dismisses the dialog 60000 ms (one minute) after this call, on the main thread, whether or
     * not it is still showing.
     */
    fun dialogClose(dialog: android.app.Dialog) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 60000)
    }

    // Opens the WebView page in the Play Store app, falling back to the web store
    private fun openWebViewPlayStore(viewModel: ViewProfileViewModel, selectDailog: Dialog, window: View) {
        // The market: scheme needs a store app. Without one, startActivity throws
        // ActivityNotFoundException and the catch opens the store's web page instead.
        try {
            viewModel.activity?.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.webview")))
        } catch (ignored: android.content.ActivityNotFoundException) {
            viewModel.activity?.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")))
        }
        // The dialog is cancelled after either launch attempt.
        selectDailog.cancel()
    }

    /**
     * Cancel handler of the WebView update dialog.
     */
    private fun dismissDialog(selectDailog: Dialog, window: View) {
        selectDailog.cancel()
    }

    /**
     * Tracks the chat tap under an event name built from the app name ("ContactRM-null" when
     * resources are missing), then opens the chat to the RM number and closes the popup.
     */
    private fun onWhatsAppClick(viewModel: ViewProfileViewModel, x: View) {
        var appName: String? = null
        if (viewModel.activity?.resources != null){
            appName = viewModel.activity?.resources?.getString(R.string.app_name)
        }
        AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "WhatsAPP-ChatNow-Click")
        viewModel.openWhatsApp(Constants.fromAppHtml(viewModel.RSM_NUMBER).toString() , true)
    }

    /**
     * ACTION_DIAL only fills the dialer with the RM number; the user places the call, so no call
     * permission is involved.
     */
    private fun dialNumber(viewModel: ViewProfileViewModel, x: View) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + Constants.fromAppHtml(viewModel.RSM_NUMBER))
        viewModel.activity?.startActivity(callIntent)
    }

    /**
     * Same dial step as dialNumber, followed by a CallNow analytics event.
     */
    private fun dialAndTrack(viewModel: ViewProfileViewModel, x: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + Constants.fromAppHtml(viewModel.RSM_NUMBER))
        viewModel.activity?.startActivity(intent)
        var appName: String? = null
        if (viewModel.activity?.resources != null) {
            appName = viewModel.activity?.resources?.getString(R.string.app_name)
        }
        AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "CallNow-Click")
    }

    /**
     * Uses assisted_pop, payment_success_progressbar and profileMatriId with !!, so it works only
     * after callRmDetail has built the popup. The callback request goes through VpCommonDetNew and
     * replies through mListener.
     */
    private fun requestCallBack(viewModel: ViewProfileViewModel, x: View) {
        VpCommonDetNew.instanceOf().call_Request_CallBack(viewModel.assisted_pop!!, viewModel.payment_success_progressbar!!, viewModel.profileMatriId!!, viewModel.mListener)
        var appName: String? = null
        if (viewModel.activity?.resources != null) {
            appName = viewModel.activity?.resources?.getString(R.string.app_name)
        }
        AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "Request-Callback")
    }

    /**
     * Sends the close event labelled FREE for member type "F" and OTHERS otherwise, then dismisses
     * the RM popup.
     */
    private fun closeRmPopup(viewModel: ViewProfileViewModel, x: View) {
        if (AppState.getInstance().memberType == "F") {
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Close")
        } else {
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Close")
        }
        viewModel.deleteDialog?.dismiss()
    }

    // Free members get a "know more" link to the assisted upgrade page
    private fun showKnowMoreIcon(knowmore: Ref.ObjectRef<TextView>, viewModel: ViewProfileViewModel, x: View) {
        if (AppState.getInstance().memberType == "F") {
            // Only free members get a click listener on the link; other members only log the icon
            // event.
            knowmore.element.setOnClickListener {
                var appName: String? = null
                if (viewModel.activity?.resources != null) {
                    appName = viewModel.activity?.resources?.getString(R.string.app_name)
                }
                AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "Know-more")
                viewModel.deleteDialog?.dismiss()
                val intent = Intent(BmAppstate.getInstance().context, UpgradeMain::class.java)
                intent.putExtra("source", "96")
                // AppState.viewprofile_assisted is set before UpgradeMain starts, and the intent
                // carries source "96".
                AppState.getInstance().viewprofile_assisted = true
                viewModel.activity?.startActivity(intent)
            }
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Icon")
        } else {
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Icon")
        }
    }

    // Sends a single-click message to the receiver from the view-profile page
    private fun sendPmInfo(appDefault: String, receiverId: String, viewModel: ViewProfileViewModel) {
        val urlParams = ArrayMap<String, String>()

        urlParams["ID"] = AppState.getInstance().memberMatriID
        urlParams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        // The version goes through Double, so "5" is sent as "5.0".
        urlParams["APPVERSION"] = Constants.APPVERSION.toDouble().toString()
        urlParams["OUTPUTTYPE"] = "2"
        urlParams["SINGLECLICK"] = "1"
        urlParams["APPDEFAULT"] = appDefault
        urlParams["APPTYPE"] = Constants.APPTYPE.toString()
        urlParams["TOKENID"] = AppState.getInstance().memberTokenID
        urlParams["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        urlParams["DEVICEDET"] = AppState.getInstance().DeviceDetail
        urlParams["RECEIVERID"] = receiverId
        urlParams["RATEPOPUPDATE"] = UiUtils.getSecondaryFromNewMapOther("RememberPassword", "RATINGDATE", "") as String
        urlParams["MESSAGE"] = EIParams.message
        urlParams["FROMPAGE"] = "VIEWPROFILE"

        // Daily-six profiles not reached from the swipe layout are tagged with ACTION 11 and
        // DAILY6 1.
        if (viewModel.fromDaily6 && !viewModel.fromswipelay) {
            urlParams["ACTION"] = "11"
            urlParams["DAILY6"] = "1"
        }
        // The first argument is the "memberId~versionCode" key used by the requests here. The call
        // is enqueued with request code 30, so its result reaches the observers as type 30.
        val mCall: Call<*>? = viewModel.RetroApiCall!!.sendmsg(AppState.getInstance().memberMatriID + '~' + Constants.APPVERSIONCODE, urlParams)
        mCall?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, viewModel, 30) }

    }
    /**
     * Posts an info request for the viewed profile; the result returns to onReceiveResult as
     * SEND_INFO_REQUEST.
     */
    private fun sendRequestInfo(viewModel: ViewProfileViewModel,flags: String) {
        val bundle = Bundle()
        bundle.putString("MatriId", viewModel.profileMatriId)
        bundle.putString("send_info_request", flags)
        bundle.putString("urlConstant", "send_info_request")

        // UrlparserNew builds the query map from the endpoint key, the viewed ID and the flags;
        // profileMatriId must be non-null here.
        val params = UrlparserNew().getAPIParam(RequestTypeNew.SEND_INFO_REQUEST, arrayOf("send_info_request", viewModel.profileMatriId!!, flags))
        var mCall: Call<*>? = viewModel.RetrofitApiCall?.getSendInfoRequest(ConstantsNew.memberMatriId + '~' + Constants.APPVERSIONCODE, params)
        mCall?.let { mCall->
            RetroConnectNew.INSTANCE.addToEnqueue(mCall, viewModel, RequestTypeNew.SEND_INFO_REQUEST)
        }
    }

    /**
     * Applies a returned interest or message result to the header strip. From the bulk-interest
     * page, it only records that an action was taken and finishes the host.
     */
    private fun callForActivityResult(viewModel: ViewProfileViewModel, vpbinding: FragmentViewprofileBinding, fragment: Fragment, finalData: Intent) {
        if (viewModel.marguments?.getString("FROMPAGE") != null && viewModel.marguments?.getString("FROMPAGE") == "BULKEI") {
            BulkEiPromo.ViewProfileActionTaken = 1
            if (viewModel.activity == null)
                return
            viewModel.activity.finish()
            return
        }
        // A stored similar response with profiles is re-shown at the top of the page.
        if (viewModel.viewSimilarProfiles != null) {
            if (viewModel.viewSimilarProfiles?.TOTAL_FOUND!! > 0) {
                if (viewModel.viewSimilarProfiles?.PROFILEDET?.SIMILARPROFILES != null) {
                    viewModel.showViewSimilarTop = true
                    viewModel.showViewSimilarTopScroll = true

                    val resultList = viewModel.viewSimilarProfiles!!
                    viewModel.callSimilarProfile( viewModel.activity, resultList, vpbinding, fragment)
                }
            }
        }
        // Hiding the double/triple sub icon containers and showing the single one.
        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
        vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.VISIBLE
        viewModel.eipmsubflag = false
        // Marks the communication as existing, both in the field and in the parser. It also
        // replaces the privacy block with a SKIPPRIVACY whose fifth field is 1; the message path
        // in call_PM_Info sets the eighth field instead.
        viewModel.COMINFOID = "1"

        viewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = "1"
        viewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY = SKIPPRIVACY(0, 0, 0, 0, 1, 0, 0, 0, 0, 0)
        viewModel.vp_interest_sent_flag = 1
        // Header values come from the result intent. Missing ints become 0, and missing strings
        // keep their previous values.
        viewModel.PRIMARYACTION = finalData.getIntExtra("PrimaryId", 0)
        viewModel.SECONDARYACTION = finalData.getIntExtra("SecondaryId", 0)
        if (finalData.getStringExtra("PrimaryLabel") != null)
            viewModel.PRIMARYLABEL = finalData.getStringExtra("PrimaryLabel")!!
        if (finalData.getStringExtra("SecondaryLabel") != null)
            viewModel.SECONDARYLABEL = finalData.getStringExtra("SecondaryLabel")!!

        viewModel.COMACTIONTYPE = finalData.getIntExtra("ComActionType", 0)
        if (finalData.getStringExtra("ComActionTag") != null)
            viewModel.COMACTIONTAG = finalData.getStringExtra("ComActionTag")!!
        if (finalData.getStringExtra("ComActionHeading") != null)
            viewModel.COMACTIONHEADING = finalData.getStringExtra("ComActionHeading")!!
        if (finalData.getStringExtra("ComActionContent") != null)
            viewModel.COMACTIONCONTENT = finalData.getStringExtra("ComActionContent")!!
        if (finalData.getStringExtra("ComDate") != null)
            viewModel.COMDATE = finalData.getStringExtra("ComDate")!!
        viewModel.COMM_MSG = viewModel.COMACTIONCONTENT

        // On the pager host, with the viewProfileSinglePageLoad preference at 1, the parser is
        // also updated while the adapter's firstcall flag is true.
        if (viewModel.activity is ViewProfilePagerActivity) {
            val pref = PreferenceHelper("RememberPassword")
            val singlePageLoadFlag = pref.getSecondaryValueOrDefault("viewProfileSinglePageLoad", 0) as Int
            if (singlePageLoadFlag == 1) {
                val profilePageAdapter = (viewModel.activity as ViewProfilePagerActivity).mPagerAdapter
                if (profilePageAdapter?.firstcall!!)
                    viewModel.setCommunicationvalue(finalData, viewModel.COMACTIONCONTENT)
            }
        }
        // Each header text is set only when its value is non-empty, so an empty tag or heading
        // leaves the old text on screen.
        if (viewModel.COMACTIONTAG.length > 0)
            vpbinding.vpHeaderLayout.vpSecsubicons.conType.text = Constants.fromAppHtml(viewModel.COMACTIONTAG.trim { it <= ' ' })
        if (viewModel.COMACTIONHEADING.length > 0)
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text = Constants.fromAppHtml(viewModel.COMACTIONHEADING)
        if (viewModel.PRIMARYACTION == 0)
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility = View.GONE
        else if (viewModel.PRIMARYACTION == 18) {
            if (viewModel.PRIMARYLABEL.length > 0) {
                val primarylabel = "&nbsp;" + viewModel.PRIMARYLABEL
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = Constants.fromAppHtml(primarylabel)
            }
        } else {
            if (viewModel.PRIMARYLABEL.length > 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = Constants.fromAppHtml(viewModel.PRIMARYLABEL)
        }

        if (viewModel.SECONDARYACTION == 0)
            // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the
            // primary button.
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility = View.INVISIBLE
        else if (viewModel.SECONDARYACTION == 13) {
            if (viewModel.SECONDARYLABEL.length > 0) {
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility = View.VISIBLE
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text = Constants.fromAppHtml(viewModel.SECONDARYLABEL)
            }
        } else {
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility = View.VISIBLE
            if (viewModel.SECONDARYLABEL.length > 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text = Constants.fromAppHtml(viewModel.SECONDARYLABEL)
        }

        if (viewModel.COMDATE.length > 0)
            // The formatted date follows a "  -  " separator.
            vpbinding.vpHeaderLayout.vpSecsubicons.conDate.text = "  -  " + Constants.fromAppHtml(VpCommonDet.instanceOf().formatDate(viewModel.COMDATE))

        // The pending count includes this communication, so one is subtracted. "3" shows 2 more
        // conversations, while "1" gives 0 and leaves the label as it was. A non-numeric value
        // throws NumberFormatException.
        if (finalData.getStringExtra("PendingCount") != null && finalData.getStringExtra("PendingCount") != "") {

            var pendingCount = finalData.getStringExtra("PendingCount")!!.toInt()
            pendingCount -= 1

            if (pendingCount > 0) {
                val name = String.format(viewModel.activity?.resources?.getString(R.string.more_conversation_vp)!!, pendingCount.toString())
                vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.text = Constants.fromAppHtml(name)
                vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Counts the view-more tap and opens DiscoverActivity by class name, with the member's
     * partner-preference search URL and the chosen list index. The see-all click in the public
     * displayDiscoverList reaches this overload because its third argument is a View.
     */
    private fun displayDiscoverList(activity: Activity, viewModel: ViewProfileViewModel, view: View) {
        AppState.getInstance().viewmorefromDiscoverCount++
        val intent = Intent().setClassName(activity, "com.seldenor.ui.discover.DiscoverActivity")
        intent.putExtra("SEARCH_RESULT_URL",
                AppState.getInstance().Member_PP_Url)
        intent.putExtra("FROM_SEC_DISCOVER", viewModel.selectdiscoverlist)
        intent.putExtra("FROM_DISCOVER", true)
        intent.putExtra("FROM_VP_SCREEN", GAVariables.DISCOVERVP_SCREEN_ARR[1] + "/ViewAll")
        activity.startActivity(intent)
    }

    /**
     * Checks the network, then sends a call-patching request with both IDs passed through
     * encryptmymobilenumber and URL-encoded. The request goes through ApiClient with code 1410 and
     * IntermediateCallback, not through the observers.
     */
    private fun intremedaiteRequest(viewModel: ViewProfileViewModel, callInterMediateParserObj: CallIntermediateParser, dialog: Dialog?) {
        if (Config.getInstance().isNetworkAvailable()) {
            val params = ArrayMap<String, String>()
            var memmatriid = Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(), "")

            memmatriid = URLEncoder.encode(memmatriid, "UTF-8")
            params["ID"] = memmatriid

            var receiverid = Config.getInstance().encryptmymobilenumber(viewModel.profileMatriId, "")

            receiverid = URLEncoder.encode(receiverid, "UTF-8")
            params["RECEIVERID"] = receiverid

            params["OUTPUTTYPE"] = "2"
            params["APPTYPE"] = Constants.APPTYPE.toString()
            params["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())
            params["TOKENID"] = AppState.getInstance().getMemberTokenID()
            params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()

            val call: Call<CallPatchingResponse>? = viewModel.RetrofitApiCall?.callPatchingAPI(StringBuilder().append(AppState.getInstance().getMemberMatriID()).append('~').append(Constants.APPVERSIONCODE).toString(), params)
            ApiClient.getInstance().enqueueRequest(call,  IntermediateCallback(viewModel, dialog, callInterMediateParserObj),1410)
        } else {
            Toast.makeText(viewModel.activity, viewModel.activity?.resources?.getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show()
        }
    }

    private fun intremedaiteVoipTrack(callInterMediateParserObj: CallIntermediateParser, viewModel: ViewProfileViewModel, dialog: Dialog?) {
        var GA_LABEL: String
        // CALLATTEMPT 1 is tracked as a repeat connect attempt; any other value is tracked as a
        // first one.
        GA_LABEL = if (callInterMediateParserObj.CALLATTEMPT.toInt() == 1) "ConnectAgain-Submit" else "ConnectFirstTime-Submit"
        AnalyticsManager.sendEvent("WebRTC", "VOIP", GA_LABEL)
        // The voice call screen opens only if the permission check passes.
        viewModel.checkVoiceCallPermissions()
    }

    private fun intremedaiteOpenPm(callInterMediateParserObj: CallIntermediateParser, viewModel: ViewProfileViewModel, vpbinding: FragmentViewprofileBinding, dialog: Dialog?) {
        GAVariables.EVENT_CATEGORY = "PM"
        // Both CALLCONTENT values are matched ignoring case, and each also sets the send-flow
        // analytics label.
        if (callInterMediateParserObj.CALLCONTENT != null && callInterMediateParserObj.CALLCONTENT.equals("limitcrossed", true)) {
            AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-PM-Submit")
            GAVariables.ACTION_SEND_FLOW = "Call Patching"
        }
        if (callInterMediateParserObj.CALLCONTENT != null && callInterMediateParserObj.CALLCONTENT.equals("latenight", true)) {
            AnalyticsManager.sendEvent("WebRTC", "LateTime", "PM-Submit")
            GAVariables.ACTION_SEND_FLOW = "LateTime"
        }

        // The PM screen is posted to observers with code 999 and carries the compressed header
        // image.
        val pm_intent = Intent(viewModel.activity, PMActivity::class.java)
        EIParams.profileMatriId = viewModel.profileMatriId
        pm_intent.putExtra("MatriId", viewModel.profileMatriId)
        pm_intent.putExtra("Member_Name", viewModel.profileName)
        pm_intent.putExtra("position", viewModel.searchlist_position)
        pm_intent.putExtra("FROMPAGE", "VIEWPROFILE")
        pm_intent.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg))
        viewModel.setChanged()
        viewModel.notifyObservers(IntentResult(pm_intent, 999))

    }

    private fun openWhatsApp(data: String, isCancel: Boolean) {
        // Returns with a toast when getPackageInfo throws NameNotFoundException, that is, when the
        // app is not installed.
        val pm = activity.packageManager
        val waIntent = Intent(Intent.ACTION_VIEW)
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            Config.getInstance().showToast(activity, activity.resources.getString(R.string.whatsApp_not_installed))
            return
        }
        try {
            // The preset chat text is formatted with the viewed ID and the member's own ID,
            // URL-encoded, and placed in the send link for the given number.
            val url = "https://api.whatsapp.com/send?phone=$data&text=" + URLEncoder.encode(String.format(activity.resources.getString(R.string.chat_msg), profileMatriId, AppState.getInstance().memberMatriID), "UTF-8")
            waIntent.setPackage("com.whatsapp")

            waIntent.data = Uri.parse(url)
            // Nothing starts when no activity resolves the intent. Otherwise the popup is
            // cancelled if isCancel is set, the chat opens, and the tap is tracked through
            // callRMWhatsapptrack.
            if (waIntent.resolveActivity(pm) != null) {
                if (isCancel && deleteDialog != null)
                    deleteDialog!!.cancel()
                activity.startActivity(waIntent)
                VpCommonDetNew.instanceOf().callRMWhatsapptrack(profileMatriId!!, mListener)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Opens RateBar with content 4 and later/rate-now labels. View.VISIBLE is 0, the same
     * visibility value showRateBar passes.
     */
    private fun setEIUndo(viewModel: ViewProfileViewModel) {
        val intent = Intent(BmAppstate.getInstance().context, RateBar::class.java)
        intent.putExtra("Content", 4)
        intent.putExtra("latertext", viewModel.activity.resources.getString(R.string.later_text))
        intent.putExtra("submittext", viewModel.activity.resources.getString(R.string.Rate_Now))
        intent.putExtra("visibility", View.VISIBLE)
        viewModel.activity.startActivity(intent)
    }

    /**
     * Opens RateBar with content 3. setEIUndo calls it when an interest count or a parent or self
     * counter reaches its threshold.
     */
    private fun showRateBar() {
        val intent = Intent(BmAppstate.getInstance().context, RateBar::class.java)
        intent.putExtra("Content", 3)
        intent.putExtra("latertext", activity.resources.getString(R.string.may_be_later))
        intent.putExtra("submittext", activity.resources.getString(R.string.Rate))
        intent.putExtra("visibility", 0)
        activity.startActivity(intent)
    }

    /* OPENS THE PROMPT ASKING FOR THE MEMBER'S PARENT / HOROSCOPE / IDENTITY DETAILS AFTER AN INTEREST */
    private fun showParentPcsPopup() {
        // Runs only when the interest just sent was for this profile from a click. The shared
        // flags are cleared first, so one interest triggers at most one prompt.
        if (Constants.EISENT_ID == profileMatriId && Constants.clicked) {
            Constants.EISENT_ID = ""
            Constants.clicked = false
            Constants.clickedFromPhoto = false
            if (Constants.show_parent_pcs.equals("family", ignoreCase = true)) {
                val intent = Intent(activity, AddDetailPopup::class.java)
                // The first missing item wins, in the order father, mother, siblings; with all
                // three filled, the popup starts without ADDDETAIL.
                if (Father_Status == "0") {
                    intent.putExtra("ADDDETAIL", "2")
                } else if (Mother_Status == "0") {
                    intent.putExtra("ADDDETAIL", "3")
                } else if (Sibling_Details == "0") {
                    intent.putExtra("ADDDETAIL", "4")
                }
                activity?.startActivity(intent)
            } else if (Constants.show_parent_pcs.equals("horo", ignoreCase = true)) {
                val intent = Intent(activity, ActivityEditProfile::class.java)
                intent.putExtra("HOROSTATUS", "YES")
                // The edit screen is posted to observers with 1142, then the left-right transition
                // is applied.
                setChanged()
                notifyObservers(IntentResult(intent, 1142))
                activity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
            } else if (Constants.show_parent_pcs.equals("identity", ignoreCase = true)) {
                AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "PCS-Popup-GetIdBadge-Click")
                val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                intent.putExtra("FromPage", "Intermediate")
                activity?.startActivity(intent)
            }
        }
    }

    /* OPENS THE PROMPT ASKING FOR THE MEMBER'S OWN HOBBIES / LIFESTYLE / PHOTO / IDENTITY DETAILS */
    private fun showSelfPcsPopup() {
        // Unlike the parent version, it clears the shared flags without checking them. An unknown
        // show_self_pcs value opens nothing.
        Constants.EISENT_ID = ""
        Constants.clicked = false
        Constants.clickedFromPhoto = false
        if (Constants.show_self_pcs.equals("hobbies", ignoreCase = true)) {
            val intent = Intent(activity, AddHobbiesPopUpActivity::class.java)
            activity?.startActivity(intent)
        } else if (Constants.show_self_pcs.equals("lifestyle", ignoreCase = true)) {
            val intent = Intent(activity, AddDetailPopup::class.java)
            intent.putExtra("ADDDETAIL", "1")
            activity?.startActivity(intent)
        } else if (Constants.show_self_pcs.equals("photo", ignoreCase = true)) {
            val intent = Intent(activity, AddPhotoScreen::class.java)
            activity?.startActivity(intent)
        } else if (Constants.show_self_pcs.equals("identity", ignoreCase = true)) {
            AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "PCS-Popup-GetIdBadge-Click")
            val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
            intent.putExtra("FromPage", "Intermediate")
            activity?.startActivity(intent)
        }
    }

    /**
     * Registers a listener that overrides nothing on the given list and keeps it in
     * scrollListener.
     */
    private fun setRecyclerViewScrollListener(view: RecyclerView, view1: CardView) {
        scrollListener = object : RecyclerView.OnScrollListener() {
        }
        view.addOnScrollListener(scrollListener)
    }

    /**
     * Negative button of the block/ignore alert; it only cancels the dialog.
     */
    private fun cancelBlockIgnoreAlert(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun onBlockIgnoreConfirm(
        blockedStatus: String?, profileMatriId: String, intent: Intent?, block_ignore: String,
        requestType: Int, vpn: ViewprofileParserNew?, activity: Activity, dialog: DialogInterface, which: Int
    ) {
        // A no-argument Handler posts to the current thread's looper, so the confirmation runs
        // after the click callback returns.
        Handler().post {
            handleBlockIgnoreConfirm(blockedStatus, profileMatriId, intent, block_ignore, requestType, vpn, activity)
        }
    }

    /* UNBLOCKS A BLOCKED PROFILE, OTHERWISE UNDOES THE IGNORE OR THE BLOCK FROM CHAT */
    private fun handleBlockIgnoreConfirm(
        blockedStatus: String?, profileMatriId: String, intent: Intent?, block_ignore: String,
        requestType: Int, vpn: ViewprofileParserNew?, activity: Activity
    ) {
        // blockedStatus is the Block_Check value the caller passed. "Y" sends UNBLOCK_PROFILE
        // through VpCommonDetNew; its reply reaches observers, and the pending intent is not used
        // on this path.
        if (blockedStatus != null && blockedStatus == "Y") {
            val bundle = Bundle()
            bundle.putString("urlConstant", "unblock_profile")
            bundle.putString("UnBlockMatriId", profileMatriId)
            VpCommonDetNew.instanceOf().callVPService(bundle, RequestTypeNew.UNBLOCK_PROFILE, mListener)
        } else {
            intent?.putExtra("Block_Ignore", block_ignore)
            // Type 1134 undoes the ignore locally and posts the pending intent with 1134; the
            // intent must be non-null here.
            if (requestType == 1134) {
                vpn?.PROFILEDET?.OTHERINFO?.IGNORED = "N"
                ignored_profile = "N"
                Ignore_Check = "N"
                setChanged()
                notifyObservers(IntentResult(intent!!, 1134))
            } else {
                // Other types call unblock-from-chat with the ID and the flag, such as "&BLK=1" or
                // "&IGN=1".
                val params = arrayOf(profileMatriId, block_ignore)
                val urlParser = UrlparserNew()
                val apiParam = urlParser.getAPIParam(RequestTypeNew.UNBLOCK, params)
                val call = RetrofitApiCall?.unblockfromChat(
                    ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam
                )
                if (call != null) {
                    RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.UNBLOCK)
                }
            }
            // The options menu is invalidated so it is rebuilt from the new state.
            activity.invalidateOptionsMenu()
        }
    }

    private fun styleBlockIgnoreButtons(alertDialog: AlertDialog, activity: Activity, dialog: DialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.theme_orange))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.mat_font_subtitle))
    }

    /* HIDES THE UNDO TOAST AND SENDS THE INTEREST IF IT WAS NOT UNDONE */
    private fun hideEIUndo(vpbinding: FragmentViewprofileBinding, receiverid: String) {
        vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
        if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
            call_EI_Info(vpbinding, receiverid)
        }
    }

    private fun dismissKnowmoreDialog(view: View) {
        knowmoreDialog?.dismiss()
    }

    /**
     * The astro match buy button lands here and starts payment.
     */
    private fun onHoroPayClick(view: View) {
        callPayment()
    }

    /* HIDES THE UNDO TOAST AND SENDS THE MESSAGE IF IT WAS NOT UNDONE */
    private fun hidePMUndo(vpbinding: FragmentViewprofileBinding, receiverid: String) {
        vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
        if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
            call_PM_Info(receiverid, vpbinding)
        }
    }

    /**
     * Dispatches the header's main action on COMMUNICATION_ID to the screen or request that fits
     * it.
     */
    fun ChooseAction(vpbinding: FragmentViewprofileBinding, fragment: Fragment) {

        try {

            // ACTIONTAG is read with !! before the switch, so a missing COMMUNICATIONACTION or tag
            // sends every case into the catch.
            val Actiontag = vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.ACTIONTAG!!

            when (COMMUNICATION_ID) {

                18 -> {
                    // InvokeCommonDialog's matriid slot only gates the horoscope extras. Its
                    // Matriid and Name extras come from the name and timecreated slots, which here
                    // carry profileMatriId and profileName.
                    InvokeCommonDialog(
                        activity!!, vp_phone_number, profileMatriId, profileName,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, "", false, fromparentcontact, "43", 4,
                        vp_phone_hidden, vp_phone_comstatus.toString()
                    )
                }

                5, 35 -> VpCommonDet.instanceOf().viewMatchingProfile(activity, returnIntent)

                2, 30 -> callSendorReplyActivity()

                // Interest: the confirm popup when confirm_ei_flg is 1 or the photo is protected,
                // otherwise the undo toast, which sends after its 4000 ms window.
                17 -> {
                    if (confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected == "Y")) {
                        /*Confirm EI meta data Details*/
                        confirm_ei_basicdetails()
                        Constants.openConfirmEIpoup(
                            null, fragment, profileMatriId, profileName,
                            profBasicDetails, memPhotoUrl, blur_value
                        )
                    } else {
                        //Undo animation
                        showEIUndo(1, vpbinding)
                    }
                }

                20 -> VpCommonDet.instanceOf().AddPhotoDialog(activity, profileMatriId)

                40 -> {
                    // Code 40 opens the first-time reply screen when the fragment's message type
                    // is 1 and InterestPromo is 1; otherwise the PM is accepted through the
                    // service.
                    if (ViewProfileNewFragment.msgtype == 1 && marguments != null && marguments!!.getInt(
                            "InterestPromo",
                            0
                        ) == 1
                    ) {
                        callSendorReplyActivityFirstTime()
                    } else {
                        firstTimePMAccept(profileMatriId)
                    }
                }

                in 41..57, 59, in 77..93 -> {
                    // Codes 41-57, 59 and 77-93 use the first secondary action's ID with
                    // forDecline 1, so 59 takes SECONDARYACTION[0].ID. An empty secondary list
                    // throws into the catch.
                    val individualid = this.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.SECONDARYACTION!![0]!!.ID!!

                    viewCommunicationDialogActivity(
                        profileMatriId,
                        profileName,
                        individualid,
                        Actiontag,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        1
                    )
                }

                58, in 60..76 -> {
                    // Codes 58 and 60-76 use the primary action's ID with forDecline 0.
                    val interesttag = this.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.PRIMARYACTION!!.ID!!

                    viewCommunicationDialogActivity(
                        profileMatriId,
                        profileName,
                        interesttag,
                        Actiontag,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        0
                    )
                }

                else -> viewCommunicationDialogActivity(activity!!, vpParser, vpbinding)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /* SET THE PHOTO URL AND BLUR VALUE FOR PASSING TO CONFIRM EI DIALOG */
    fun Confirm_EI_popup_PhotoURL(profile: ProfileSummaryItem) {

        try {
            // An unprotected available photo gives its URL, a missing photo gives "", and a "Y" or
            // "C" protected photo gives its URL and blur "1". An available photo with a null URL
            // leaves memPhotoUrl unchanged.
            if (profile.PHOTOAVAILABLE == "Y" && profile.PHOTOURL != null
                && profile.PHOTOPROTECTED.equals("N", ignoreCase = true)
            ) {

                memPhotoUrl = profile.PHOTOURL

            } else if (profile.PHOTOAVAILABLE == "N") {

                memPhotoUrl = ""
            }
            if (profile.PHOTOAVAILABLE == "Y" && profile.PHOTOURL != null
                && (
                        profile.PHOTOPROTECTED.equals("Y", ignoreCase = true)
                                || profile.PHOTOPROTECTED.equals("C", ignoreCase = true))
            ) {
                memPhotoUrl = profile.PHOTOURL
                blur_value = "1"
            }
            if (blur_value == null) {
                blur_value = "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * Posts the paid promo screen with code 999 and flag_assisted 1, worded for the relationship
     * manager.
     */
    fun InvokeAssistedDialog(pref_part_img: ImageView, matriid: String?) {
        try {
            var displaymsg = ""

            // A male viewer gets the "her" wording; anyone else gets "his".
            if (AppState.getInstance().memberGender == "M") {
                displaymsg = "Contact her Relationship Manager right away- "
            } else {
                displaymsg = "Contact his Relationship Manager right away - "
            }

            val i = Intent(BmAppstate.getInstance().context, PaidPromoDialogActivity::class.java)
            i.putExtra("CommonMsg", "" + displaymsg)
            i.putExtras(Config.getInstance().CompressImage(pref_part_img))
            i.putExtra("flag_assisted", 1)
            i.putExtra("Matriid", matriid)
            i.putExtra("fromparentcontact", fromparentcontact)
            setChanged()
            notifyObservers(IntentResult(i, 999))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds the contextual promo intent and posts it with code 999; the trailing varargs carry
     * phone visibility and phone request status.
     */
    fun InvokeCommonDialog(activity: Activity, matriid: String?, name: String?, timecreated: String?, pref_part_img: ImageView, display_msg: String, isHoroProtected: Boolean, fromParentContact: Boolean, PaymentTrack: String, FromPage: Int, vararg phone_hidden: String) {
        try {
            val i = Intent(BmAppstate.getInstance().context, ActivityContextualPromo::class.java)
            i.putExtra("CommonMsg", "" + display_msg)
            i.putExtras(Config.getInstance().CompressImage(pref_part_img))
            i.putExtra("fromparentcontact", fromParentContact)
            i.putExtra("frm_src", "Chat")
            i.putExtra("source", PaymentTrack)
            i.putExtra("fromPage", FromPage)
            i.putExtra("Matriid", name)
            i.putExtra("Name", timecreated)
            // phone_hidden[0] becomes phonehidden unless it is "N", and phone_hidden[1] becomes
            // viewphonecomstatus only when it is "1" or "3". ("V", "1") adds both extras; ("N",
            // "0") adds neither.
            if (!(phone_hidden.size == 0) && phone_hidden.size > 0 && !(phone_hidden[0] == "N")) {
                i.putExtra("phonehidden", phone_hidden[0])
            }
            if (!(phone_hidden.size == 0) && phone_hidden.size > 1 && phone_hidden[1] != null && phone_hidden[1] != "" && (phone_hidden[1] == "1" || phone_hidden[1] == "3")) {
                i.putExtra("viewphonecomstatus", phone_hidden[1])
            }
            // The horoscope-protection extras need isHoroProtected, a non-null matriid and a
            // non-zero FREE_MEM. FREE_MEM is then reset to 0, so callViewPhone sets it to 1 just
            // before each call that needs them.
            if (isHoroProtected
                && matriid != null
                && AppState.getInstance().FREE_MEM != 0
            ) {
                i.putExtra("Horo_Protected", matriid)
                i.putExtra("flag", 1)
                i.putExtra("MakeApiCall", true)
                AppState.getInstance().FREE_MEM = 0
            }
            setChanged()
            notifyObservers(IntentResult(i, 999))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Requests the member's partner preference search when a network is available.
     */
    fun MakePartPrefQuery() {
        if (Config.getInstance().isNetworkAvailable) {
            val params = Bundle()
            params.putString("urlConstant", "PartnerPreference")
            params.putString("classname", "SearchResultFragment")
            // The key is the member ID plus '~' appended by UiUtils.appendMatriIdChar, followed by
            // the version code. The result reaches observers as SEARCH_PARTNERPREFERENCE.
            val call = RetrofitApiCall?.getSearchPartnerPrefAPI(
                    StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(Constants.SEARCH_PARTNERPREFERENCE, *arrayOf<String>())))
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SEARCH_PARTNERPREFERENCE)
            }
        }
    }

    /**
     * Applies an unblock reply to the screen, the cached list and the host's pager.
     */
    fun UnblockProfile(iOReq: UnblockResponse?, vpbinding: FragmentViewprofileBinding) {
        try {
            // Success needs both RESPONSECODE 1 and UNBLOCK 1; a null response or any other value
            // keeps the profile marked as blocked.
            if (iOReq != null && iOReq.RESPONSECODE == 1 && iOReq.UNBLOCK == 1) {
                AnalyticsManager.sendEvent(GAVariables.CATEGORY_BLOCKUNBLOCK, "Unblock", "View Profile")

                // EVENTTRIGGER "1" marks removal from the ignored list and gets its own toast;
                // other unblocks get the unblock toast and event.
                if (iOReq.EVENTTRIGGER != null && iOReq.EVENTTRIGGER == "1") {
                    Toast.makeText(this.activity?.applicationContext, "$profileName removed from Ignored list", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity?.applicationContext, Constants.fromAppHtml(activity?.resources?.getString(R.string.is_unblock_confrm) + " " +
                                    activity?.resources?.getString(R.string.mem) + " " + profileName + " " +
                                    activity?.resources?.getString(R.string.is_unblock_confrm_after)), Toast.LENGTH_SHORT).show()
                    AnalyticsManager.sendEvent("Block", "Viewprofile", "Unblock")
                }

                var otherinfo: OTHERINFO? = null
                if (vpParser != null && vpParser!!.PROFILEDET != null) {
                    otherinfo = vpParser!!.PROFILEDET!!.OTHERINFO
                }
                otherinfo?.BLOCKED = "N"
                Block_Check = "N"
                blocked_profile = "N"
                SocketChatWindow.BLOCKED = "N"
                unblockLayoutChange(vpbinding)

                // The cached list entry is updated only outside the unified inbox (1270), and only
                // when the position is inside the list.
                if (page_type != 1270 && AppState.getInstance().Basiclist.size > searchlist_position) {
                    AppState.getInstance().Basiclist[searchlist_position].BLOCKED = "N"
                }
                if (activity is ViewProfilePagerActivity) {
                    (activity as ViewProfilePagerActivity).mPagerAdapter?.notifyDataSetChanged()
                } else if (activity is ViewProfileDialogActivity) {
                    (activity as ViewProfileDialogActivity).mPagerAdapter.notifyDataSetChanged()
                }
                // The action area is rebuilt for the unblocked state.
                setEIPMdetails(vpbinding)
            } else {
                Block_Check = "Y"
                blocked_profile = "Y"
                SocketChatWindow.BLOCKED = "Y"
                if (this.activity != null) {
                    this.activity?.invalidateOptionsMenu()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Records this profile as viewed through the node GraphQL service, using the cached viewed
     * data for the ID.
     */
    fun ViewedEntryCapture(ViewedId: String) {
        var call = RetrofitApiCallNode?.appviewedprofileinsertGraphQl(
                StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
                VpViewedPostParams(AppState.getInstance().ViewdDataCont[ViewedId]?.get(0) as INAPPINFO?, ViewedId)
        )
        // The result reaches observers as MAKEVIEWED_GRAPHQL.
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.MAKEVIEWED_GRAPHQL)
        }
    }

    /**
     * Builds the viewed-insert form from the first cached INAPPINFO for matriid plus the member's
     * own IDs, token, gender and versions.
     */
    fun VpViewedPostParams(param: INAPPINFO?, matriid: String): ArrayMap<String, String>? {
        val params: ArrayMap<String, String>?
        try {
            // A missing cache entry throws at !!; the catch logs it, and null is returned instead
            // of a map.
            val sample = AppState.getInstance().ViewdDataCont[matriid]!!
            params = ArrayMap()
            params.put("VIEWFLAG", (sample[0] as INAPPINFO).VIEWFLAG.toString())
            params.put("AGEFLAG", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).AGEFLAG.toString())
            params.put("NAME", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).NAME.toString())
            params.put("UAGE", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).UAGE.toString())
            params.put("HEIGHT", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).HEIGHT.toString())
            params.put("STATUS", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).STATUS.toString())
            params.put("THUMBIMGS", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).THUMBIMGS.toString())
            params.put("PHOTOPROT", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).PHOTOPROT.toString())
            params.put("TIMECREATED", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).TIMECREATED.toString())
            params.put("PHOTOAVL", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).PHOTOAVL.toString())
            params.put("CMCFLAG", ((AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).CMCFLAG).toString())
            params.put("VIEWEDID", matriid)
            params.put("APPTYPE", Constants.APPTYPE.toString())
            params.put("ID", AppState.getInstance().memberMatriID)
            // ENCID is the member's own ID passed through ApiUrlBuilder.encrypt, sent alongside the
            // plain ID.
            params.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
            params.put("TOKENID", AppState.getInstance().memberTokenID)
            params.put("LOGINGEN", AppState.getInstance().memberGender)
            params.put("APPVERSION", Constants.APPVERSION.toString())
            params.put("DAILY6", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).FROMDAILY6.toString())
            params.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
            return params
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

        return null
    }

    /**
     * Dims every child of the sub-icon row to alpha 0.2, sets the transparent background and
     * disables the three actions. unblockLayoutChange restores alpha 1 and enables them.
     */
    fun blockLayoutChange(vpbinding: FragmentViewprofileBinding) {
        try {
            val vp_tot_subicon = vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.childCount
            if (vp_tot_subicon > 0) {
                for (i in 0 until vp_tot_subicon) {
                    val v = vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.getChildAt(i)
                    v.alpha = 0.2f
                }
            }
            vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.setBackgroundColor(ContextCompat.getColor(activity!!.applicationContext, R.color.unblock_transparent))
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.isEnabled = false
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.isEnabled = false
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.isEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Applies a block reply: removes the profile from the cached list and moves on, keeps the page
     * dimmed, or finishes the host.
     */
    fun blockProfile(block_parser: StatusResponse, vpbinding: FragmentViewprofileBinding) {
        try {
            // RESPONSECODE 1 is a completed block. A MESSAGE without success shows a warning on
            // the pager host only; any other reply resets the flags and shows an error toast.
            if (block_parser.RESPONSECODE == 1) {
                ViewProfileNewFragment.de_block = true
                Toast.makeText(activity?.applicationContext, Constants.fromAppHtml(activity?.resources?.getString(R.string.is_block_confrm) + " " + profileName), Toast.LENGTH_SHORT).show()
                AnalyticsManager.sendEvent("Block", "Viewprofile", "Block")
                if (AppState.getInstance().chat_block) {
                    AppState.getInstance().chat_block = false
                }
                Block_Check = "Y"
                vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED = "Y"
                SocketChatWindow.BLOCKED = "Y"

                blocked_profile = "Y"
                // With a next profile, the total drops by one (25 becomes 24) and is stored for
                // the selected tab, the entry is removed, and the host moves to the next profile.
                if (next!!) {
                    AppState.getInstance().SEARCH_TOTAL_CNT--
                    AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected, AppState.getInstance().SEARCH_TOTAL_CNT)
                    if (page_type == 1270)
                        AppState.getInstance().unified_matriId_list.removeAt(searchlist_position)
                    else {
                        // When the post-interest suggestions were loaded for this profile, their
                        // cached state is cleared before the entry is removed.
                        if (AppState.getInstance().POST_EI_APICALL_FOR != null && AppState.getInstance().POST_EI_APICALL_FOR!!.equals(AppState.getInstance().Basiclist.get(searchlist_position).MATRIID, true)) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                            AppState.getInstance().POST_EI_APICALL_FOR = ""
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                        }
                        AppState.getInstance().Basiclist.removeAt(searchlist_position)
                        if (activity != null)
                            // Only the Basiclist path broadcasts the block; the unified-list
                            // removal above does not.
                            sendCommunicationBroadcast(activity, profileMatriId, ConstantsNew.COMMUNICATION_BLOCKED, "1")
                    }
                    if (activity is ViewProfilePagerActivity) {
                        (activity as ViewProfilePagerActivity).Ignore_next(searchlist_position)
                    } else if (activity is ViewProfileNewActivity) {
                        activity.Ignore_next(searchlist_position)
                    } else if (activity is ViewProfileDialogActivity) {
                        (activity as ViewProfileDialogActivity).next()
                    }
                } else {
                    // Without a next profile, the entry is removed (except in refine search) and
                    // the pager or dialog host moves on. After that, refine search keeps the page
                    // and dims it, unified inbox pages go home, and other hosts finish with result
                    // 1261.
                    if (AppState.getInstance().Basiclist.size >= 1 && !AppState.getInstance().profileFromRefineSearch) {
                        if (page_type != 1270) {
                            if (AppState.getInstance().POST_EI_APICALL_FOR != null && AppState.getInstance().POST_EI_APICALL_FOR!!.equals(AppState.getInstance().Basiclist.get(searchlist_position)
                                    .MATRIID, true)) {
                                AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                                AppState.getInstance().POST_EI_APICALL_FOR = ""
                                AppState.getInstance().POST_EI_SUGGESTIONS = 0
                                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                                AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                            }
                            AppState.getInstance().Basiclist.removeAt(searchlist_position)
                            if (activity != null)
                                sendCommunicationBroadcast(activity, profileMatriId, ConstantsNew.COMMUNICATION_BLOCKED, "1")
                        }
                        if (activity is ViewProfilePagerActivity) {
                            (activity as ViewProfilePagerActivity).Ignore_next(searchlist_position)
                        } else if (activity is ViewProfileDialogActivity) {
                            (activity as ViewProfileDialogActivity).next()
                        }
                    }
                    if (AppState.getInstance().profileFromRefineSearch) {
                        setEIPMdetails(vpbinding)
                        blockLayoutChange(vpbinding)
                    } else if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
                        if (activity is ViewProfilePagerActivity) {
                            (activity as ViewProfilePagerActivity).backToHome()
                        }
                    } else {
                        returntype = 1261
                        activity?.setResult(1261, returnIntent)
                        activity?.finish()
                    }
                }
                // Any extra object cached on the pager host for this profile is dropped.
                if (activity is ViewProfilePagerActivity) {
                    (activity as ViewProfilePagerActivity).store_extra_obj = null
                    (activity as ViewProfilePagerActivity).store_extra_obj_matriid = null
                }
            } else if (block_parser.MESSAGE != null) {
                if (activity is ViewProfilePagerActivity) {
                    (activity as ViewProfilePagerActivity).showCommonWarn(profileMatriId + " is " + block_parser.MESSAGE, 2)
                }
            } else {
                Block_Check = "N"
                blocked_profile = "N"
                SocketChatWindow.BLOCKED = "N"
                AnalyticsManager.sendErrorCode(block_parser.ERRCODE, Constants.str_ExURL, ViewProfileNewFragment.TAG)
                if (activity != null) {
                    val res = activity.resources
                    if (res != null) {
                        val errcode = block_parser.ERRCODE
                        // The toast text is the string resource named "error" plus the error code,
                        // for example "error5" for code 5.
                        val viewid = res.getIdentifier("error" + errcode, "string", this.activity.packageName)
                        Toast.makeText(activity.applicationContext, viewid, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Handles the add-horoscope check reply: the limited flow alternates viewing and a restriction
     * screen, and otherwise the add-horoscope screen opens.
     */
    fun addtoviewHoroscope(borod: HoroscopeResponse?, vpn: ViewprofileParserNew?, vpbinding: FragmentViewprofileBinding) {
        try {
            if (null != borod && borod.RESPONSECODE == 1) {
                val horoscope_info: HoroscopeResponse = borod
                // The ViewHoroLimit preference is keyed by the member's own ID. A value of 1
                // enables the limited flow; any other value opens AddHoroToViewHoro with 1399.
                val hcount = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID + "ViewHoroLimit", 0) as Int
                if (hcount == 1) {
                    if (horoscope_info.RESTRICTIONFLOWENABLE == 1) {

                        // The reply's result, URL and type are stored for callViewHoroscope to
                        // forward.
                        HOROSCOPERESULT_CALLBACK = horoscope_info.HOROSCOPERESULT
                        HOROSCOPEURL = horoscope_info.HOROSCOPEURL
                        HOROSCOPETYPE_CALLBACK = horoscope_info.HOROSCOPETYPE


                        var content_1 = ""
                        var content_note = ""
                        if (horoscope_info.HOROSCOPEPROMO != null) {
                            content_1 = horoscope_info.HOROSCOPEPROMO.get(0)
                            content_note = horoscope_info.HOROSCOPEPROMO.get(3)
                        }
                        try {
                            // Every second restricted view shows the restriction screen and resets the count
                            var count_uservieworder = PreferenceHelper().getValueOrDefault("USER_VIEWED_COUNT_HORO", 0) as Int
                            count_uservieworder++

                            PreferenceHelper().putValue("USER_VIEWED_COUNT_HORO", count_uservieworder)
                            if(count_uservieworder>=2) {
                                PreferenceHelper().putValue("USER_VIEWED_COUNT_HORO", 0)

                                val i = Intent(activity, Ui_Restrict_Activity::class.java)
                                i.putExtra("From_page", "HORO")
                                i.putExtra("content_1", content_1)
                                i.putExtra("content_note", content_note)

                                if (activity != null) {
                                    setChanged()
                                    notifyObservers(IntentResult(i, 1514))
                                }
                            }else{
                                // With a stored count of 0, the counter becomes 1 and this branch
                                // opens the horoscope. The next call reaches 2, resets it to 0 and
                                // shows the restriction screen, so views alternate.
                                callViewHoroscope(activity!!, vpn, vpbinding)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // The placeholder names "Later" and "OnRequest" are replaced by the
                        // generic member label.
                        if ("Later".equals(profileName, true) || "OnRequest".equals(profileName, true)) {
                            Member_Name = activity?.resources?.getString(R.string.mem)
                        }else
                            Member_Name = profileName

                        GenderCheckContent = "To view " + Member_Name + "'s horoscope,<br />you need to <b>upgrade!</b>"

                        AppState.getInstance().horoimageenable = true
                        // The upgrade dialog opens with payment source "93" and page 7.
                        InvokeCommonDialog(activity!!, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, GenderCheckContent!!, false, fromparentcontact, "93", 7, vp_phone_hidden, vp_phone_comstatus.toString())
                    }
                } else {
                    val i = Intent(activity, AddHoroToViewHoro::class.java)
                    if (horoscope_info.HOROSCOPEURL != null)
                        i.putExtra("HOROSCOPEURL", horoscope_info.HOROSCOPEURL)
                    i.putExtra("HOROSCOPETYPE", horoscope_info.HOROSCOPETYPE)
                    i.putExtra("HOROSCOPERESULT", horoscope_info.HOROSCOPERESULT)
                    if (horoscope_info.HOROSCOPEPROMO != null)
                        i.putExtra("HOROSCOPERESTRICTCONTENT", horoscope_info.HOROSCOPEPROMO.get(0))

                    i.putExtra("MatriId", profileMatriId)
                    i.putExtra("Member_Name", profileName)
                    i.putExtra("Member_Photo", profileurl)
                    i.putExtra("Member_type", AppState.getInstance().getMemberType())
                    i.putExtra("viewprofilegender", AppState.getInstance().getMemberGender())

                    i.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg))
                    setChanged()
                    notifyObservers(IntentResult(i, 1399))
                }
            } else if (borod?.MESSAGE != null) {
                Toast.makeText(activity?.applicationContext, borod.MESSAGE, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Asks whether the member can view the horoscope, sending their own horoscope availability and
     * creation time.
     */
    fun callAddhoroscopetoViewHoroscope() {
        try {
            if (Config.getInstance().isNetworkAvailable) {
                val horoscopeAvail = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
                val horoscopetime = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
                // The request carries the viewed ID and Horo_Protected, both unwrapped with !!,
                // and its result reaches observers as 1393.
                val call: Call<HoroscopeResponse>? = RetroApiCall!!.apphorotoviewhoro(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1393, profileMatriId!!, Horo_Protected!!, horoscopeAvail.toString(), horoscopetime)))
                if (call != null)
                    RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1393)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Opens the add-request popup for request communication types, or the member's own profile
     * editor otherwise.
     */
    fun callEditProfile(req_type: Int) {
        try {
            var astat: Int? = null
            if (req_type == 1) {
                AnalyticsManager.sendEvent("Add My Horoscope", "ViewProfile", "Click")
            }
            astat = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.COMTYPE
            // These communication types open the add-request popup instead of profile editing
            if (astat != null && (astat == 92 || astat == 88 || astat == 84
                    || astat == 100 || astat == 104 || astat == 124
                    || astat == 112 || astat == 116 || astat == 120
                    || astat == 96 || astat == 128 || astat == 189
                    || astat == 187 || astat == 191 || astat == 193
                    || astat == 195 || astat == 181 || astat == 179
                    || astat == 173 || astat == 175 || astat == 177
                    || astat == 183)) {
                val i = Intent(activity, AddRequestPopup::class.java)
                // Each pair maps two COMTYPE values to one ADDREQUEST: 84 or 173 gives 3, 96 or
                // 179 gives 10, and 128 or 195 gives 11.
                when (astat) {
                    84, 173 -> i.putExtra("ADDREQUEST", 3)
                    88, 175 -> i.putExtra("ADDREQUEST", 2)
                    92, 177 -> i.putExtra("ADDREQUEST", 1)
                    96, 179 -> i.putExtra("ADDREQUEST", 10)
                    100, 181 -> i.putExtra("ADDREQUEST", 4)
                    104, 183 -> i.putExtra("ADDREQUEST", 5)
                    112, 187 -> i.putExtra("ADDREQUEST", 7)
                    116, 189 -> i.putExtra("ADDREQUEST", 8)
                    120, 191 -> i.putExtra("ADDREQUEST", 9)
                    124, 193 -> i.putExtra("ADDREQUEST", 6)
                    128, 195 -> i.putExtra("ADDREQUEST", 11)
                }
                // The add-request popup is posted with 111; the own-profile editor is posted with
                // 1048.
                setChanged()
                notifyObservers(IntentResult(i, 111))
            } else {
                val ownbundle = Bundle()
                ownbundle.putInt("OwnProfile", 1048)
                ownbundle.putInt("page_type", 1048)
                // The member's own ID is uppercased for the editor bundle.
                ownbundle.putString("MatriId", AppState.getInstance().memberMatriID.uppercase())
                val i = Intent(BmAppstate.getInstance().context, OwnProfileEdit::class.java)
                i.putExtra("OwnProfileBundle", ownbundle)
                setChanged()
                notifyObservers(IntentResult(i, 1048))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    /**
     * Handles a photo tap. Without a viewable photo it requests one; otherwise it opens the viewer
     * that fits photo_view_type and the protection code, after the block and ignore checks.
     */
    fun callEnlargePhoto(vpbinding: FragmentViewprofileBinding, tappedPhoto: Int) {
        try {
            if (!photoavail) {
                // A pending photo request (status 1 or 3) only gets a toast, then continues to the
                // viewing checks.
                if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.PHOTOREQCOMSTATUS == 1 || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.PHOTOREQCOMSTATUS == 3)) {
                    val pronoun = if (AppState.getInstance().memberGender.equals("M", ignoreCase = true)) "her" else "him"
                    // After this toast the flow goes on to the photo view checks below
                    Toast.makeText(activity!!.applicationContext, Constants.fromAppHtml("You already sent a request to $pronoun"), Toast.LENGTH_SHORT).show()
                } else {
                    // Code 1200 makes the request dialog's result return through
                    // callforactivityresult with 1200.
                    COMMUNICATION_ID = 1200
                    // Ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                        return
                    }
                    // lastClick moves only for accepted taps. With taps at 1000 ms and 1500 ms
                    // elapsed, the second is dropped; a tap at 2100 ms is accepted.
                    lastClick = SystemClock.elapsedRealtime()

                    if (Block_Check != null && !Block_Check.equals("Y",true))
                    {
                        viewCommunicationDialogActivity(activity!!, vpParser, vpbinding)
                    }
                    else if (Block_Check != null && Block_Check.equals("Y",true))
                    {
                        Toast.makeText(activity, "You have blocked this member. Unblock and request photo", Toast.LENGTH_SHORT).show()
                    }
                    // Without a viewable photo, the method ends here.
                    return
                }
            }
            if (Config.getInstance().isNetworkAvailable) {
                when {
                    // The when has no else, so 1079 with no photos, or any other view type, does
                    // nothing.
                    photo_view_type == 1079 && photocount > 0 -> {
                        val inboxPhotoIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                        inboxPhotoIntent.putExtra("SEARCH_ENLARGE_VIEW", true)
                        inboxPhotoIntent.putExtra("page_type", photo_view_type)
                        inboxPhotoIntent.putExtra("MatriId", profileMatriId)
                        setChanged()
                        notifyObservers(IntentResult(inboxPhotoIntent, photo_view_type))
                    }

                    photo_view_type == 1078 -> if (PhotoProtected == "C") {
                        // Protection "C" opens HoroDialogActivity with page type 1078 and the
                        // photo, shortlist and communication extras, posted with 17.
                        val horoscope = Intent(BmAppstate.getInstance().context, HoroDialogActivity::class.java)
                        if (page_type == 1270) {
                            horoscope.putExtra("FROMINBOXPENDING", true)
                        }
                        // Entries not opened from a list (refine search, search by ID, push) also
                        // carry the message and the block and ignore state.
                        if (AppState.getInstance().profileFromRefineSearch || AppState.getInstance().fromSearchById || HomeScreen.fromPushNotification) {

                            horoscope.putExtra("comm_msg", COMM_MSG)
                            horoscope.putExtra("blocked_profile", blocked_profile)
                            horoscope.putExtra("IGNORED_PROFILE", ignored_profile)
                            horoscope.putExtra("frompushnotif", HomeScreen.fromPushNotification)
                        }
                        confirm_ei_basicdetails()
                        horoscope.putExtra("Prof_Basicdetails", profBasicDetails)
                        horoscope.putExtra("memPhotoUrl", memPhotoUrl)
                        horoscope.putExtra("blur_value", blur_value)
                        horoscope.putExtra("MailerFlag", marguments!!.getBoolean("MailerFlag", false))

                        horoscope.putExtra("MatriId", profileMatriId)
                        horoscope.putExtra("position", marguments!!.getInt("position", 0))
                        if (marguments!!.getString("inbox_photoviewer") != null) horoscope.putExtra("inbox_photoviewer", "inbox_photoviewer")
                        horoscope.putExtra("Member_Name", profileName)
                        horoscope.putExtra("ONLINESTATUS", vpParser?.PROFILEDET?.OTHERINFO?.ONLINESTATUS)
                        horoscope.putExtra("LASTLOGIN", vpParser?.PROFILEDET?.OTHERINFO?.LASTLOGIN)
                        horoscope.putExtra("Horo_Check", "Y")
                        if (vp_shortlist_check == null) {
                            vp_shortlist_check = "N"
                        }
                        horoscope.putExtra("ShortlistProfileCheck", vp_shortlist_check)
                        horoscope.putExtra("Horo_Protected", PhotoProtected)
                        horoscope.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE))
                        horoscope.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION)
                        if (marguments!!.getString("viewprofile_prev_next") != null) horoscope.putExtra("viewprofile_prev_next", "viewprofile_prev_next")
                        horoscope.putExtra("page_type", 1078)
                        val IMG_URL_DETAILS = Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg)
                        horoscope.putExtras(IMG_URL_DETAILS)
                        AppState.getInstance().ViewMemberProfile = true
                        // A blocked or ignored profile parks the intent in
                        // ViewProfileNewFragment.unblock_intent and asks for confirmation with
                        // type 1134 instead of posting it.
                        if (blocked_profile != null && blocked_profile.equals("Y",true) || ignored_profile != null && ignored_profile.equals("Y",true)) {
                            ViewProfileNewFragment.unblock_intent = horoscope
                            ReqType = 1134
                            if (blocked_profile.equals("Y",true)) {
                                val unblock_confirm =  activity?.resources?.getString(R.string.unblk_mem_confrm)+" "+ profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang)
                                showBlockIgnoreAlert(activity, vpParser, ReqType, ViewProfileNewFragment.unblock_intent, unblock_confirm, "&BLK=1",profileMatriId!!,mListener,Block_Check)
                            } else if (ignored_profile.equals("Y",true)) {
                                val rem_ignore_confirm_txt = activity?.resources?.getString(R.string.rem_ignore_confirm_txt)+" "+profileName+" "+activity?.resources?.getString(R.string.frm_ign_lst)
                                showBlockIgnoreAlert(activity, vpParser, ReqType, ViewProfileNewFragment.unblock_intent, rem_ignore_confirm_txt, "&IGN=1",profileMatriId!!,mListener,Block_Check)
                            }
                        } else {
                            setChanged()
                            notifyObservers(IntentResult(horoscope, 17))
                        }
                    } else if (PhotoProtected == "Y") {
                        // Protection "Y": blocked profiles get the unblock alert with type 0 and
                        // an empty intent, ignored ones get the common ignore alert, and others
                        // get a password request with code 1201.
                        if (blocked_profile != null && blocked_profile.equals("Y",true) || ignored_profile != null && ignored_profile.equals("Y",true)) {
                            ViewProfileNewFragment.unblock_intent = Intent()
                            if (blocked_profile.equals("Y",true)) {

                                val unblock_confirm = activity?.resources?.getString(R.string.unblk_mem_confrm)+" "+ profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang)
                                showBlockIgnoreAlert(activity, vpParser, 0, ViewProfileNewFragment.unblock_intent, unblock_confirm, "&BLK=1",profileMatriId!!,mListener,Block_Check)
                            } else if (ignored_profile.equals("Y",true)) {
                                photo_protect_flag = true
                                ShowCommonAlertDialog.instanceOf().setIgnoreAlert(activity!!, activity.resources?.getString(R.string.ignore_confirm_txt) + " " + profileMatriId + " " + activity.resources?.getString(R.string.rem_frm_ignore_confirm_txt), mListener, profileMatriId!!, 1)
                            }
                        } else {
                            COMMUNICATION_ID = 1201
                            viewCommunicationDialogActivity(activity!!, vpParser, vpbinding)
                        }
                    } else if (photocount > 0) {
                        // Unprotected with photos: EnlargePhoto is posted with 1078, after the
                        // same block and ignore checks.
                        val enlargingIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                        enlargingIntent.putExtra("SEARCH_ENLARGE_VIEW", true)
                        enlargingIntent.putExtra("MatriId", profileMatriId)
                        if (fromDaily6) enlargingIntent.putExtra("DAILY6_YETTOVIEW", "DAILY6_YETTOVIEW") else enlargingIntent.putExtra("FROM_VIEWPROFILE", "FROM_VIEWPROFILE")
                        enlargingIntent.putExtra("Horo_Protected", PhotoProtected)
                        enlargingIntent.putExtra("Tapped_photo", tappedPhoto)
                        // With prev/next arguments, the last communication comes from the list
                        // entry at searchlist_position when it is in range. Otherwise it is
                        // PRIMARYACTION plus COMINFOID, or LASTCOMMUNICATIONID when there is no
                        // primary action.
                        if (marguments!!.getString("PREV_NEXT") != null) {
                            if (page_type == 1270) {
                                if (AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                                    enlargingIntent.putExtra("LastCommunication", AppState.getInstance().unified_matriId_list[searchlist_position].LASTCOMMUNICATION)
                                }
                            } else {
                                if (AppState.getInstance().Basiclist.size > searchlist_position) {
                                    enlargingIntent.putExtra("LastCommunication", AppState.getInstance().Basiclist[searchlist_position].LASTCOMMUNICATION)
                                }
                            }
                        } else {
                            if (PRIMARYACTION != 0) {
                                if (COMINFOID!!.isNotEmpty()) {
                                    enlargingIntent.putExtra("LastCommunication",PRIMARYACTION + COMINFOID!!.toInt())
                                } else enlargingIntent.putExtra("LastCommunication", PRIMARYACTION)
                            } else {
                                if (LASTCOMMUNICATIONID != null) enlargingIntent.putExtra("LastCommunication", LASTCOMMUNICATIONID!!.toInt())
                            }
                        }
                        enlargingIntent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE))
                        enlargingIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION)
                        enlargingIntent.putExtra("CHECKGENDER", checkGender)

                        if (vp_shortlist_check == null)
                        {
                            vp_shortlist_check = "N"
                        }
                        enlargingIntent.putExtra("ShortlistProfileCheck", vp_shortlist_check)

                        if (marguments!!.getInt("position", 0) != 0) enlargingIntent.putExtra("position", marguments!!.getInt("position", 0))
                        if (page_type == 1270) enlargingIntent.putExtra("FROMINBOXPENDING", true)

                        enlargingIntent.putExtra("Member_Name", profileName)
                        enlargingIntent.putExtra("page_type", photo_view_type)
                        enlargingIntent.putExtra("viewprofile_prev_next", "viewprofile_prev_next")
                        if (marguments!!.getString("inbox_photoviewer") != null) enlargingIntent.putExtra("inbox_photoviewer", "inbox_photoviewer")
                        enlargingIntent.putExtra("ONLINESTATUS", vpParser?.PROFILEDET?.OTHERINFO?.ONLINESTATUS)
                        enlargingIntent.putExtra("LASTLOGIN", vpParser?.PROFILEDET?.OTHERINFO?.LASTLOGIN)
                        // This local shadows the memPhotoUrl field. It takes the first thumbnail
                        // from THUMBIMGSDET when NodeCallFromApi is 1, and from THUMBIMGS
                        // otherwise.
                        var memPhotoUrl: String?
                        if ((PreferenceHelper.create().getValueOrDefault("NodeCallFromApi",0) as Int) == 1)
                        { memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0) }
                        else
                        {memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)}
                        val IMG_URL_DETAIL = Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg)

                        enlargingIntent.putExtras(IMG_URL_DETAIL)
                        enlargingIntent.putExtra("fromSingleviewprofile", true)
                        enlargingIntent.putExtra("MemPhoto", memPhotoUrl)
                        // Country, State and City all carry LIVESIN, and Age is empty.
                        enlargingIntent.putExtra("Country",  vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN)
                        enlargingIntent.putExtra("State",  vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN)
                        enlargingIntent.putExtra("City",  vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN)
                        enlargingIntent.putExtra("Height",  vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT)
                        enlargingIntent.putExtra("Age","")
                        if (blocked_profile != null && blocked_profile.equals("Y",true)|| ignored_profile != null && ignored_profile.equals("Y",true)) {
                            ViewProfileNewFragment.unblock_intent = enlargingIntent
                            ReqType = 0
                            if (blocked_profile.equals("Y",true)) {

                                val unblock_confirm = activity?.resources?.getString(R.string.unblk_mem_confrm)+" "+profileName+activity?.resources?.getString(R.string.unblk_mem_confrm_lang)
                                showBlockIgnoreAlert(activity, vpParser, ReqType, enlargingIntent, unblock_confirm, "&BLK=1",profileMatriId!!,mListener,Block_Check)
                            } else if (ignored_profile.equals("Y",true)) {

                                val rem_ignore_confirm_txt = activity?.resources?.getString(R.string.rem_ignore_confirm_txt)+" "+profileName+ " from Ignored List?"
                                showBlockIgnoreAlert(activity, vpParser, ReqType, enlargingIntent, rem_ignore_confirm_txt, "&IGN=1",profileMatriId!!,mListener,Block_Check)
                            }
                        } else {
                            setChanged()
                            notifyObservers(IntentResult(enlargingIntent, 1078))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * Opens the interest screen for free members or the PM composer for paid members, after the
     * block and ignore checks.
     */
    fun callExpressSendMail() {
        try {
            if (Config.getInstance().isNetworkAvailable()) {
                // Free members get the interest screen and paid members the PM composer with a
                // prefilled draft. In both cases the event action stays Enlarge_EI when that was
                // the previous action.
                request_callback_undo = 0
                val intent: Intent
                if (AppState.getInstance().memberType == "F") {

                    // GA Impl - Start
                    GAVariables.EVENT_CATEGORY = "EI"
                    if (GAVariables.EVENT_PRE_ACTION == GAVariables.Enlarge_EI)
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION
                    else
                        GAVariables.EVENT_ACTION = "ViewProfile"
                    GAVariables.EVENT_LABEL = "Send Interest"
                    // GA Impl - End
                    intent =  Intent(BmAppstate.getInstance().context, EIActivity::class.java)
                } else {
                    // GA Impl - Start
                    GAVariables.EVENT_CATEGORY = "PM"
                    if (GAVariables.EVENT_PRE_ACTION == GAVariables.Enlarge_EI)
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION
                    else
                        GAVariables.EVENT_ACTION = "ViewProfile"
                    GAVariables.EVENT_LABEL = "Send"
                    // GA Impl - End
                    intent = Intent(BmAppstate.getInstance().context, PMActivity::class.java)
                    AppState.getInstance().draftprefill = true
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The uppercased ID is also kept in EIParams for the send screen.
                EIParams.matriId = profileMatriId!!.uppercase()
                intent.putExtra("MatriId", profileMatriId)
                intent.putExtra("Member_Name", profileName)
                intent.putExtra(
                    "ACTIONPAGETYPE",
                    1030
                )
                intent.putExtra("CommunicationId", COMMUNICATION_ID)
                intent.putExtra("position", searchlist_position)
                // A blocked or ignored profile must be restored after confirmation before contacting it
                if (blocked_profile != null && blocked_profile!!.equals("Y", ignoreCase = true) || ignored_profile != null && ignored_profile!!.equals("Y", ignoreCase = true)) {
                    // ReqType 1134 makes a confirmed unignore post this intent with 1134; a
                    // confirmed unblock only calls the unblock service.
                    ReqType = 1134

                    if (AppState.getInstance().memberType == "F") {
                        // The type extra and unblock_type are 17 for free members and 30 for paid
                        // ones.
                        unblock_type = 17
                        intent.putExtra("type", 17)
                    } else {
                        unblock_type = 30
                        intent.putExtra("type", 30)
                    }

                    intent.putExtra("blocked_profile", blocked_profile)
                    intent.putExtra("IGNORED_PROFILE", ignored_profile)
                    intent.putExtra("FROMPAGE", "VIEWPROFILE")

                    // When the arguments' Status is "Y", the position from the arguments replaces
                    // searchlist_position.
                    if (marguments?.getString("Status") != null && marguments?.getString("Status")
                            .equals("Y", ignoreCase = true)
                    ) {
                        marguments?.let {
                            intent.putExtra(
                                "position",
                                it.getInt("position")
                            )
                        }
                    }
                    if (blocked_profile.equals("Y", ignoreCase = true)) {

                        showBlockIgnoreAlert(
                            activity,
                            vpParser,
                            ReqType,
                            intent,
                            StringBuilder()
                                .append(activity?.resources?.getString(R.string.unblk_mem_confrm)).append(" ")
                                .append(profileName)
                                .append(activity?.resources?.getString(R.string.unblk_mem_confrm_lang))
                                .toString(),
                            "&BLK=1",
                            profileMatriId!!,
                            mListener,
                            Block_Check!!
                        )
                    } else if (ignored_profile.equals("Y", ignoreCase = true)) {
                        showBlockIgnoreAlert(
                            activity,
                            vpParser,
                            ReqType,
                            intent,
                            StringBuilder()
                                .append(activity?.resources?.getString(R.string.rem_ignore_confirm_txt)).append(" ")
                                .append(profileName).append(" ")
                                .append(activity?.resources?.getString(R.string.frm_ign_lst))
                                .toString(),
                            "&IGN=1",
                            profileMatriId!!,
                            mListener,
                            Block_Check!!
                        )
                    }
                } else {
                    // Without a block or ignore, the screen is posted with request code 1.
                    setChanged()
                    notifyObservers(
                        IntentResult(
                            intent, 1
                        ))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Builds the intent for the chosen profile action and posts it to the observers
    fun callIntentForResult(
        action_type: Int,
        matrimony_id: String?,
        name: String?,
        pref_part_img: ImageView,
        extraParam1: String,
        extraParam2: String,
        communication_id: Int,
        page_type: Int = 0,
        photoProtected: Boolean,
        FROMSCREEN: String? = null,
        CARDVIEWPOSITION: Int? = null,

        ) {
        try {

            // Without a network, every action type returns without a message.
            if (!Config.getInstance().isNetworkAvailable()) {
                return
            }
            // Action types: 1 phone view (1031); 6 WebView check, then intermediate call; 2
            // communication dialog (request code = communication_id); 3 paid promo (999); 4 more
            // conversations (1155); 5 shortlist (1032 or 1021). Other values do nothing.
            when (action_type) {
                1 -> {
                    val intent: Intent
                    intent = Intent(BmAppstate.getInstance().context, ViewPhoneNoDialogActivity::class.java)
                    intent.putExtra("MatriId", matrimony_id?.uppercase())
                    intent.putExtra("Member_Name", name)
                    intent.putExtra("Member_Photo", profileurl)
                    intent.putExtra("Member_type", AppState.getInstance().memberType)
                    intent.putExtra("viewprofilegender", AppState.getInstance().memberGender)
                    intent.putExtra("Horo_Protected", extraParam1)

                    // The Horo_Protected extra is overwritten with "R" when a phone request is
                    // pending (status 1 or 3) or the number was already viewed; otherwise it stays
                    // extraParam1, such as "N".
                    if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null
                            && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 1) {
                        intent.putExtra("Horo_Protected", "R")
                    } else if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null
                            && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 3) {
                        intent.putExtra("Horo_Protected", "R")
                    } else if (Constants.viewnoalreadyviewed != 1) {
                        intent.putExtra("Horo_Protected", extraParam1)
                    } else {
                        intent.putExtra("Horo_Protected", "R")
                    }
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    setChanged()
                    notifyObservers(IntentResult(intent, 1031))
                }
                // Checks the installed WebView (or Chrome) major version before calling the intermediate API
                6 -> try {
                    var version = 0
                    try {
                        val pm = BmAppstate.getInstance().context.packageManager
                        val info = pm.getPackageInfo("com.google.android.webview", 0)

                        if (info.applicationInfo!!.enabled) {
                            val webViewversion = info.versionName
                            // Dots become '#' before splitting, and the first part is the major
                            // version: "120.0.6099.230" gives 120. The version name on the
                            // PackageInfo object is changed in place.
                            info.versionName = webViewversion!!.replace(".", "#")
                            val checkArray = info.versionName!!.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                            // Rounding an Int converted to Float returns the same integer.
                            version = Math.round(checkArray.toTypedArray()[0].toInt().toFloat())
                        } else {
                            // When the WebView package is disabled, the part of the browser
                            // package's version before its first dot is used instead.
                            val chromePackageInfo = pm.getPackageInfo("com.android.chrome", 0)
                            val chromeVersion = chromePackageInfo.versionName
                            val replaceIndex = chromeVersion!!.indexOf(".", 0)
                            val s = chromePackageInfo.versionName!!.substring(0, replaceIndex)
                            version = Integer.valueOf(s)
                        }


                    } catch (e: PackageManager.NameNotFoundException) {
                        // version stays 0 when the package is missing
                    } catch (e: NumberFormatException) {
                        // version stays 0 when the version name can't be parsed
                    }

                    if (Config.getInstance().isNetworkAvailable) {

                        // Major version 46 or higher goes straight to the intermediate API. Older
                        // versions get a dialog offering the WebView update, and so does a missing
                        // package, which leaves version at 0.
                        if (version >= 46) {
                            callInterMediateAPI()
                        } else {
                            val dialog = Dialog(activity!!, R.style.Theme_D1NoTitleDim)
                            dialog.setContentView(R.layout.updatewebview)
                            val cancelBt = dialog.findViewById<View>(R.id.cancel) as TextView
                            val okBt = dialog.findViewById<View>(R.id.okbutton) as TextView
                            okBt.setOnClickListener {
                                openWebViewPlayStore(this, dialog, it)
                            }

                            cancelBt.setOnClickListener {
                                dismissDialog(dialog, it)
                            }
                            dialog.show()
                        }
                    } else {
                        val text = activity?.resources?.getString(R.string.check_network_connection)
                        val toastmessage = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                        toastmessage.show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                2 -> {
                    val intent: Intent
                    intent = Intent(BmAppstate.getInstance().context, ViewCmmnDialogActivity::class.java)
                    intent.putExtra("CommunicationId", communication_id)
                    intent.putExtra("MatriId", matrimony_id)
                    intent.putExtra("Member_Name", name)
                    intent.putExtra("PHOTOPROTECTED_STATUS", vpParser?.PROFILEDET?.COMMUNICATIONACTION?.SKIPPRIVPWDSENT.toString())
                    // Communication 1 also carries ComInfoId, taken from the parser or from
                    // PhoneVerifyData.defaultComInfoId.
                    if (communication_id == 1) {
                        if (vpParser != null && vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != null) {
                            intent.putExtra("ComInfoId", vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID)
                        } else {
                            intent.putExtra("ComInfoId", PhoneVerifyData.defaultComInfoId)
                        }
                    }
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    // Kotlin's equals on a nullable String is false for null, so only "EICARDVIEW"
                    // adds the card position.
                    if (FROMSCREEN.equals("EICARDVIEW")) {
                        intent.putExtra("CARDVIEWPOSITION", CARDVIEWPOSITION)
                    }
                    setChanged()
                    notifyObservers(IntentResult(intent, communication_id))
                }
                3 -> {
                    val intent: Intent
                    intent = Intent(BmAppstate.getInstance().context, PaidPromoDialogActivity::class.java)
                    intent.putExtra("CommonMsg", "" + extraParam1)
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    if (communication_id == 1) {
                        intent.putExtra("Matriid", matrimony_id)
                        intent.putExtra("Name", name)
                        intent.putExtra("flag_request", communication_id)
                        intent.putExtra("requestType", extraParam2)
                    }
                    setChanged()
                    notifyObservers(IntentResult(intent, 999))
                }
                4 -> {
                    val intent = Intent(BmAppstate.getInstance().context, UniMoreConversationActivity::class.java)
                    intent.putExtra("MatriId", matrimony_id)
                    // Reads the page_type field, not the parameter of the same name.
                    if (this.page_type == 1270) {
                        intent.putExtra("FROMINBOXPENDING", true)
                    }
                    intent.putExtra("position", communication_id)
                    intent.putExtra("Member_Name", name)
                    intent.putExtra("fromWhichActivity", 1030)
                    intent.putExtra("PHOTOPROTECTED_STATUS", vpParser?.PROFILEDET?.COMMUNICATIONACTION?.SKIPPRIVPWDSENT.toString())
                    if (vpParser?.PROFILEDET?.HORODET != null) {
                        intent.putExtra("Horo_Check", Horo_Check)
                        intent.putExtra("Horo_Protected", Horo_Protected)
                        intent.putExtra("viewprofilegender", view_status)
                        intent.putExtra("horoavilable", vpParser?.PROFILEDET?.HORODET?.HOROTYPE)
                    }
                    // When photoProtected is true, extraParam1 is sent as the protection value;
                    // otherwise "NO" is sent.
                    if (photoProtected) {
                        intent.putExtra("UnifiedPhotoProtected", extraParam1)
                    } else
                        intent.putExtra("UnifiedPhotoProtected", "NO")
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    if (vpParser?.PROFILEDET?.PHOTOINFO != null && vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL != null && vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.isNotEmpty()!!) {
                        intent.putExtra("MEMBER_PHOTO", vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL)
                    }
                    intent.putExtra("Country", vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN)
                    intent.putExtra("State", "")
                    intent.putExtra("City", "")
                    intent.putExtra("Height", "")
                    intent.putExtra("Age", "")

                    setChanged()
                    notifyObservers(IntentResult(intent, 1155))
                }
                5 -> {
                    val intent = Intent(BmAppstate.getInstance().context, ShortlistDialogActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    ShortlistState.selectedMatriId = matrimony_id?.uppercase()
                    intent.putExtra("MatriId", matrimony_id)
                    intent.putExtra("Member_Name", name)

                    intent.putExtra("ShortlistProfileCheck", extraParam1)
                    intent.putExtra("PRIMARYACTION", communication_id)
                    intent.putExtra("ACTIONPAGETYPE", 1030)
                    if (vpParser?.PROFILEDET?.PHOTOINFO != null && vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL != null) {
                        intent.putExtra("MEMBER_PHOTO", vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL)
                    }

                    if (FROMSCREEN.equals("BULKEI")) {
                        GAVariables.EVENT_ACTION = AppState.screenname
                    } else {
                        GAVariables.EVENT_ACTION = "ViewProfile"
                    }

                    // An extraParam1 starting with "N" is a new shortlist (1032); anything else is
                    // an undo (1021). The category and label are set after notifyObservers, which
                    // runs synchronously, so observers see the previous values.
                    if (extraParam1.startsWith("N", ignoreCase = true)) {
                        setChanged()
                        notifyObservers(IntentResult(intent, 1032))
                        GAVariables.EVENT_CATEGORY = "Shortlist"
                        GAVariables.EVENT_LABEL = "New"
                    } else {
                        setChanged()
                        notifyObservers(IntentResult(intent, 1021))
                        GAVariables.EVENT_CATEGORY = "Shortlist"
                        GAVariables.EVENT_LABEL = "Undo"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        private var TAG: String = ViewProfileViewModel::class.java.getSimpleName()

        private val EVENTCATEGORY_ENGLISH = "My page"

    }




    /**
     * Shows a loader and asks the intermediate API how a call to this profile should proceed.
     */
    fun callInterMediateAPI() {
        try {

            // Loader
            progressPM = ProgressDialog(activity)
            // The loader is non-cancelable, and this method dismisses it only in the catch below.
            progressPM.isIndeterminate = true
            progressPM.setCancelable(false)
            progressPM.setMessage(activity?.getString(R.string.load_pls_w))
            progressPM.show()

            val detailsMap = ArrayMap<String, String>()
            detailsMap.put("OUTPUTTYPE", "2")
            detailsMap.put("APPTYPE", Constants.APPTYPE.toString())
            detailsMap.put("ID", AppState.getInstance().getMemberMatriID())
            detailsMap.put("APPVERSION", Constants.APPVERSION.toDouble().toString())
            detailsMap.put("OPPOSITEID", profileMatriId)
            detailsMap.put("TOKENID", AppState.getInstance().getMemberTokenID())
            detailsMap.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
            detailsMap.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
            // The device SDK level is sent as BUILDVERSION.
            detailsMap.put("BUILDVERSION", Build.VERSION.SDK_INT.toString())

            // The result reaches observers as INTER_MEDIATE.
            val call = RetrofitApiCall?.interMediateApiCall(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, detailsMap)
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.INTER_MEDIATE)
            }


        } catch (e: Exception) {
            // Failures close the dialog and are passed on to onReceiveErrorUpdate.
            e.printStackTrace()
            if (::progressPM.isInitialized && progressPM.isShowing) progressPM.dismiss()
            onReceiveError(RequestTypeNew.INTER_MEDIATE, e.message ?: e.toString(), "")
        }
    }


    /**
     * Adds a page of also-viewed profiles, or falls back to held-back similar profiles, or hides
     * the section.
     */
    fun callMemberAlsoViewed(
        activity: Activity?,
        response: MemberAlsoViewedResponse?,
        vpbinding: FragmentViewprofileBinding,
        fragment: ViewProfileNewFragment
    ) {

        try {

            // The card's elevation is cleared on each call.
            vpbinding.vpMAVLayout.vpMavCardview.cardElevation = 0f


            // A null response, PROFILES or WHOVIEWEDALSOVIEWED goes to the final else.
            if (response?.PROFILES?.WHOVIEWEDALSOVIEWED != null && response?.PROFILES != null && response != null && (response?.PROFILES?.WHOVIEWEDALSOVIEWED != null)) {

                // With results, the first page creates the adapter and shows the section, and
                // later pages append and notify. View-more is turned off once the list size equals
                // TOTALFOUND, for example 20 loaded of 20.
                if (response!!.TOTALFOUND > 0) {
                    if (response.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES.size > 0) {
                        if (memberAlsoViewedProfileList != null) memberAlsoViewedProfileList?.addAll(
                            response.PROFILES.WHOVIEWEDALSOVIEWED.MATCHES
                        )

                        if (memberAlsoViewedAdapter == null) {

                            vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility = View.VISIBLE
                            memberAlsoViewedAdapter = MemberAlsoViewedAdapter(
                                activity, memberAlsoViewedProfileList, fragment
                            )

                            if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList?.size == response.TOTALFOUND) {
                                if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                            }
                            vpbinding.vpMAVLayout.mavRecycler.setAdapter(memberAlsoViewedAdapter)
                            // Both branches apply the same MATCH_PARENT by WRAP_CONTENT size,
                            // whatever TOTALFOUND is.
                            if (response.TOTALFOUND < 4) {
                                val memberAlsoLp: ViewGroup.LayoutParams = vpbinding.vpMAVLayout.mavRecycler.getLayoutParams()
                                memberAlsoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                memberAlsoLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                vpbinding.vpMAVLayout.mavRecycler.setLayoutParams(memberAlsoLp)
                            } else {
                                val memberAlsoLp: ViewGroup.LayoutParams = vpbinding.vpMAVLayout.mavRecycler.getLayoutParams()
                                memberAlsoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                                memberAlsoLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                vpbinding.vpMAVLayout.mavRecycler.setLayoutParams(memberAlsoLp)
                            }
                        } else {
                            if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList?.size == response.TOTALFOUND) {
                                if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                            }
                            memberAlsoViewedAdapter?.notifyDataSetChanged()
                        }

                    } else if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0) {
                        if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                        memberAlsoViewedAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // No results: an already loaded list is kept without view-more. With nothing
                    // loaded, held-back similar profiles fill the section, or it is hidden.
                    if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0) {
                        if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                        memberAlsoViewedAdapter!!.notifyDataSetChanged()
                    } else if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList!!.size == 0) {
                        if (viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0) {
                            showsimilarmemberalsoviewed(activity, vpbinding, fragment)
                        } else {
                            vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility =
                                View.GONE
                        }
                    } else {
                        vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility = View.GONE
                    }
                }
            } else {
                if (memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0) {
                    if (memberAlsoViewedAdapter != null) memberAlsoViewedAdapter!!.VIEWMOREAVAILABLE = false
                    memberAlsoViewedAdapter!!.notifyDataSetChanged()
                } else if (memberAlsoViewedProfileList != null && memberAlsoViewedProfileList!!.size == 0) {
                    if (viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0) {
                        showsimilarmemberalsoviewed(activity, vpbinding, fragment)
                    } else {
                        vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility =
                            View.GONE
                    }
                } else {
                    vpbinding.vpMAVLayout.memberalsoviewedContainer.visibility = View.GONE
                }
            }
            // A listener is added on every call.
            setRecyclerViewScrollListener(
                vpbinding.vpMAVLayout.mavRecycler,
                vpbinding.vpMAVLayout.vpMavCardview

            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tracks the astro match purchase click and opens the payment options for that package.
     */
    fun callPayment(){
        try {

            // The click is tracked with code 1219 and fixed arguments, enqueued as SUBSCRIPTION.
            val call = RetrofitApiCall?.paymenttrack(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(
                    ApiUrlBuilder().buildUrl(
                        1219,
                        *arrayOf("2", "", "84")
                    )
                )
            )
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SUBSCRIPTION)
            }
            val preferenceHelper = PreferenceHelper()
            preferenceHelper.putValue("UpgradePackageIDForPay", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGID)

            AnalyticsManager.sendEvent("Horoscope", "Astro Match-BuyNow", "Click")
            // The country comes from AppState.CN, defaulting to "IN" when it is null or empty.
            if (AppState.getInstance().CN != null && AppState.getInstance().CN !=  "") {
                PaymentSettings.countryCode = AppState.getInstance().CN
            } else {
                PaymentSettings.countryCode = "IN"
            }

            PaymentSettings.paymentCurrency = AppState.getInstance().ADDONPKGINFO.PKGCURRENCY

            PaymentSettings.packageId = AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGID
            PaymentSettings.paymentCurrency = AppState.getInstance().ADDONPKGINFO.PKGCURRENCY
            // PaymentOptions is posted with 1111, carrying the astro match package name, currency,
            // rates and ID.
            val intent = Intent(activity, PaymentOptions::class.java)
            intent.putExtra("PCKGNAME", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGNAME)
            intent.putExtra("PCKGCURRENCY", AppState.getInstance().ADDONPKGINFO.PKGCURRENCY)
            intent.putExtra("PCKGPRICE", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGRATE)
            intent.putExtra("PCKGPRICEVALUE", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGDISCOUNTEDRATE)
            intent.putExtra("PKGID", AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGID)

            setChanged()
            notifyObservers(IntentResult(intent,1111))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }







    /**
     * Shows the relationship manager popup for this profile, or the unblock or unignore
     * confirmation when the profile is blocked or ignored.
     */
    fun callRmDetail(vpbinding: FragmentViewprofileBinding) {
        val intent_unblock = Intent()
        // Blocked and ignored profiles skip the popup: both branches are empty, control falls
        // through past the if chain to the confirmation, and only the popup branch returns.
        if (this.blocked_profile != null && blocked_profile.equals("Y", true)) {
        }
        else if (this.ignored_profile != null && ignored_profile.equals("Y", true)) {
        } else {
            val inflater: LayoutInflater? = LayoutInflater.from(vpbinding.vpPIinfo.vpRMContact.context)
            deleteDialogView = inflater?.inflate(R.layout.custom_popup_assisted, null)
            assisted_pop = deleteDialogView!!.findViewById<LinearLayout>(R.id.assisted_pop)!!
            var lay = deleteDialogView!!.findViewById<LinearLayout>(R.id.linear_assisted_lay)!!
            val closeImageButton = deleteDialogView!!.findViewById<ImageButton>(R.id.image_cross)!!
            var assist_know_more : TextView = deleteDialogView!!.findViewById<TextView>(R.id.assist_know_more)!!

            deleteDialog = AlertDialog.Builder(vpbinding.vpPIinfo.vpRMContact.context).create()
            // A transparent inset of 20 px leaves a margin around the popup's own background.
            deleteDialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
            deleteDialog?.setView(deleteDialogView)

            payment_success_progressbar = deleteDialogView!!.findViewById(R.id.payment_success_progressbar)

            var image_profile_mini = deleteDialogView!!.findViewById<ImageView>(R.id.image_add_assisted)!!
            var bottomlayout = deleteDialogView!!.findViewById<LinearLayout>(R.id.bottomlayout)!!

            try {
                // The header photo's drawing cache is copied into the popup thumbnail; a failure
                // is only logged.
                if (vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg != null){
                    vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg.buildDrawingCache()
                    val bitmap: Bitmap = vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg.drawingCache
                    image_profile_mini.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
                exe_track.TrackLog(e)
            }
            bottomlayout.visibility = View.GONE
            val rmscheduleget = deleteDialogView!!.findViewById<TextView>(R.id.rm_assist_get)!!

            val rmscheduleget1 = deleteDialogView!!.findViewById<TextView>(R.id.call_back)!!
            Rm_details = deleteDialogView!!.findViewById<TextView>(R.id.Rm_details)!!
            text_chat = deleteDialogView!!.findViewById<TextView>(R.id.text_chat)!!
            val rmchatview = deleteDialogView!!.findViewById<TextView>(R.id.rm_chat_now)!!
            text_call = deleteDialogView!!.findViewById<TextView>(R.id.text_call)!!
            Rm_number = deleteDialogView!!.findViewById<TextView>(R.id.Rm_number)!!

            val rmcallview = deleteDialogView!!.findViewById<TextView>(R.id.rm_call_now)!!

            // Loads the RM details into the popup through VpCommonDetNew, replying through
            // mListener.
            VpCommonDetNew.instanceOf()
                .callAPI(payment_success_progressbar!!, assisted_pop!!, profileMatriId!!, mListener)

            rmchatview.setOnClickListener { onWhatsAppClick(this, it) }

            Rm_number.setOnClickListener { dialNumber(this, it) }
            rmcallview.setOnClickListener { dialAndTrack(this, it) }

            rmscheduleget1.setOnClickListener { requestCallBack(this, it) }

            // A male viewer sees the "her relationship manager" text; others see "his".
            if (AppState.getInstance().memberGender.equals("M", true)) {
                Rm_details.text = profileName +" " + this.activity?.resources?.getString(R.string.you_can_contact_this_member_through_her_relationship_manager)
            } else {
                Rm_details.text = profileName +" " + this.activity?.resources?.getString(R.string.you_can_contact_this_member_through_his_relationship_manager)
            }
            // Assisted members see neither the scheduling option, the action row nor the close
            // button.
            if (AppState.getInstance().membershipname == "Assisted Matrimony") {
                rmscheduleget.visibility = View.GONE
                lay.visibility = View.GONE
                closeImageButton.visibility = View.GONE
            }

            closeImageButton.setOnClickListener {
                deleteDialog!!.dismiss()
                assisted_pop!!.visibility = View.GONE
            }

            // Tapping the thumbnail toggles the bottom section, and showing it also reveals the
            // know-more link.
            image_profile_mini.setOnClickListener {
                val bottom: LinearLayout? = deleteDialogView!!.findViewById(R.id.bottomlayout)
                if (bottom?.visibility == View.GONE) {
                    bottom?.visibility = View.VISIBLE
                    assist_know_more.visibility = View.VISIBLE
                }
                else
                    bottom?.visibility = View.GONE
            }

            deleteDialog?.show()
            return
        }
        // Reached only for blocked or ignored profiles.
        ReqType = 1134
        // ********************intent for block and ignore open*****************//

        intent_unblock.putExtra("type", 1036)
        intent_unblock.putExtra("blocked_profile", blocked_profile)
        intent_unblock.putExtra("IGNORED_PROFILE", ignored_profile)
        // A Status argument of "Y" adds the argument position.
        if (marguments?.getString("Status") != null) {
            if (marguments?.getString("Status").equals("Y", true)) {
                val matriid_position = marguments?.getInt("position")
                intent_unblock.putExtra("position", matriid_position)
            }
        }
        if (blocked_profile.equals("Y", true)) {
            showBlockIgnoreAlert(
                this.activity, vpParser, ReqType, intent_unblock,
                    this.activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName + this.activity?.resources?.getString(
                    R.string.unblk_mem_confrm_lang
                ), "&BLK=1", profileMatriId!!, mListener, Block_Check!!
            )
        } else if (ignored_profile.equals("Y", true)) {
            // Ignored profiles use the common ignore alert instead, and view_mobile_flag is set.
            view_mobile_flag = true
            ShowCommonAlertDialog.instanceOf().setIgnoreAlert(
                activity!!, this.activity.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + this.activity.resources?.getString(
                    R.string.rem_frm_ignore_confirm_txt), mListener, profileMatriId!!, 1)
        }
    }

    /**
     * Opens the SMS screen, going through the block or ignore confirmation first when needed.
     */
    fun callSMSActivity(activity: Activity, vpParser: ViewprofileParserNew, vpbinding: FragmentViewprofileBinding) {
        try {
            if (!Config.getInstance().isNetworkAvailable) {
                return
            }
            val intent = Intent(BmAppstate.getInstance().context, SMSActivity::class.java).apply {
                putExtra("MatriId", profileMatriId)
                putExtra("Member_Name", profileName)
                putExtras(
                    Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg)
                )
            }
            // A profile that is neither blocked nor ignored opens SMS right away with code 1.
            if (!blocked_profile.equals("Y", true) && !ignored_profile.equals("Y", true)) {
                setChanged()
                notifyObservers(IntentResult(intent, 1))
                return
            }

            // ********************intent for block and ignore open*****************//
            unblock_type = 1211
            // The blocked or ignored path tags the intent with type 1211 and stores it in
            // ViewProfileNewFragment.unblock_intent before the alert.
            intent.putExtra("type", 1211)
            intent.putExtra("blocked_profile", blocked_profile)
            intent.putExtra("IGNORED_PROFILE", ignored_profile)
            if (status.isNotEmpty()) {
                if (status == "Y") {
                    intent.putExtra("position", searchlist_position)
                }
            }
            if (blocked_profile.equals("Y", true)) {
                ViewProfileNewFragment.unblock_intent = intent
                showBlockIgnoreAlert(activity, vpParser, ReqType, intent,
                        activity.resources.getString(R.string.unblk_mem_confrm) + " " + profileName + activity.resources.getString(
                        R.string.unblk_mem_confrm_lang
                ), "&BLK=1", profileMatriId!!, mListener, Block_Check)
            } else if (ignored_profile.equals("Y", true)) {
                ViewProfileNewFragment.unblock_intent = intent
                val msg: String = activity.resources.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity.resources.getString(
                        R.string.frm_ign_lst)
                showBlockIgnoreAlert(activity, vpParser, ReqType, intent,
                        msg, "&IGN=1", profileMatriId!!, mListener, Block_Check)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Opens the PM composer or the reply screen for the current communication.
     */
    fun callSendorReplyActivity() {

        try {
            var intent: Intent? = null

            // Codes 2 and 30 set their analytics fields and unblock_type; other codes leave them
            // unchanged.
            if (COMMUNICATION_ID == 2) {
                GAVariables.EVENT_CATEGORY = "PM Replied"
                GAVariables.EVENT_ACTION = "ViewProfile"
                GAVariables.EVENT_LABEL = "Replied"
                unblock_type = 2
            } else if (COMMUNICATION_ID == 30) {
                GAVariables.EVENT_CATEGORY = "PM"
                GAVariables.EVENT_ACTION = "ViewProfile"
                GAVariables.EVENT_LABEL = "Send"
                unblock_type = 30
            }

            // Code 30 and accepted interests open the PM composer with draft prefill; other codes
            // open the reply screen and set fromPMReplied.
            if (COMMUNICATION_ID == 30) {
                intent = Intent(BmAppstate.getInstance().context, PMActivity::class.java)
                AppState.getInstance().draftprefill = true
            } else if (fromInterestAccept) {
                intent = Intent(BmAppstate.getInstance().context, PMActivity::class.java)
                AppState.getInstance().draftprefill = true
            } else {
                fromPMReplied = true
                intent = Intent(BmAppstate.getInstance().context, reply_activity::class.java)
            }

            if (page_type == 1270) {
                intent!!.putExtra("FROMINBOXPENDING", true)
            }

            intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("MatriId", profileMatriId)
            intent.putExtra("Member_Name", profileName)
            intent.putExtra("FROMPAGE", "VIEWPROFILE")

            // Code 40 is sent to the screen as communication 2.
            if (COMMUNICATION_ID == 40) {
                intent.putExtra("CommunicationId", 2)
            } else {
                intent.putExtra("CommunicationId", COMMUNICATION_ID)
            }
            intent.putExtra("CommunicationMsg", COMM_MSG)
            intent.putExtra("ComInfoId", COMINFOID)
            intent.putExtra("position", searchlist_position)
            intent.putExtra("LastCommunicationDate",
                Config.getInstance().InbroundOfDate(COMM_DATE))
            intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION)

            confirm_ei_basicdetails()
            intent!!.putExtra("profBasicDetails", profBasicDetails)
            // The member image is taken from THUMBIMGS or THUMBIMGSDET depending on the NodeCallFromApi setting
            if (photoavail && (PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 0  && vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null && vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG != null && !vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0).equals("", true)) {
                intent!!.putExtra("MEMBERIMAGE", vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0))
            } else if (photoavail && (PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 1  && vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null  && !vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0).equals("", true)) {
                intent!!.putExtra("MEMBERIMAGE", vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0))
            }
            // Blocked or ignored: type 30, ReqType 1134 and a confirmation alert. Otherwise the
            // screen is posted with COMMUNICATION_ID as the request code.
            if ((blocked_profile != null) && (blocked_profile.equals("Y", ignoreCase = true)) || ((ignored_profile != null) && (ignored_profile.equals("Y", ignoreCase = true)))) {
                intent!!.putExtra("type", 30);
                ReqType = 1134;
                if (blocked_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("blocked_profile", blocked_profile);
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,  activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profileMatriId!!, mListener, Block_Check!!)
                } else if (ignored_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("IGNORED_PROFILE", ignored_profile);
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,   activity?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity?.resources?.getString(R.string.frm_ign_lst), "&IGN=1", profileMatriId!!, mListener, Block_Check!!)
                }

            } else {
                setChanged()
                notifyObservers(IntentResult(intent, COMMUNICATION_ID))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Variant for the first accepted PM that also carries the stored header values.
     */
    fun callSendorReplyActivityFirstTime() {

        try {
            var intent: Intent? = null

            if (COMMUNICATION_ID == 2) {
                GAVariables.EVENT_CATEGORY = "PM Replied"
                GAVariables.EVENT_ACTION = "ViewProfile"
                GAVariables.EVENT_LABEL = "Replied"
                unblock_type = 2
            } else if (COMMUNICATION_ID == 30) {
                GAVariables.EVENT_CATEGORY = "PM"
                GAVariables.EVENT_ACTION = "ViewProfile"
                GAVariables.EVENT_LABEL = "Send"
                unblock_type = 30
            }

            // Code 30 goes to the composer or the reply screen depending on the message; any other
            // code goes to the reply screen.
            if (COMMUNICATION_ID == 30) {

                // A missing or blank message opens the PM composer, otherwise the reply screen
                if (COMM_MSG == null || COMM_MSG?.trim { it <= ' ' }?.length == 0) {
                    intent = Intent(BmAppstate.getInstance().context, PMActivity::class.java)
                    AppState.getInstance().draftprefill = true
                } else {
                    fromPMReplied = true
                    intent = Intent(BmAppstate.getInstance().context, reply_activity::class.java)
                }
            } else {
                fromPMReplied = true
                intent = Intent(BmAppstate.getInstance().context, reply_activity::class.java)
            }

            if (page_type == 1270) {
                intent!!.putExtra("FROMINBOXPENDING", true)
            }


            intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // Carries the firstPMAccept marker together with the stored header labels, IDs and
            // pending count.
            intent.putExtra("firstPMAccept", "firstPMAccept")
            intent.putExtra("mTag", mTag +"")
            intent.putExtra("mHead", mHead +"")
            intent.putExtra("mDate", mDate +"")
            intent.putExtra("mPrimaryLabel", mPrimaryLabel +"")
            intent.putExtra("mSecLabel", mSecLabel +"")
            intent.putExtra("mActType", mActType)
            intent.putExtra("mIdPrimary", mIdPrimary)
            intent.putExtra("mIdSec", mIdSec)
            intent.putExtra("mPendingCnt", mPendingCnt)

            intent.putExtra("MatriId", profileMatriId)
            intent.putExtra("PHOTOPROTECTED_STATUS", vpParser?.PROFILEDET?.COMMUNICATIONACTION?.SKIPPRIVPWDSENT.toString())
            intent.putExtra("Member_Name", profileName)
            intent.putExtra("FROMPAGE", "VIEWPROFILE")

            if (COMMUNICATION_ID == 40) {
                intent.putExtra("CommunicationId", 2)
            } else {
                intent.putExtra("CommunicationId", COMMUNICATION_ID)
            }
            intent.putExtra("CommunicationMsg", COMM_MSG)
            intent.putExtra("ComInfoId", COMINFOID)
            intent.putExtra("position", searchlist_position)
            intent.putExtra("LastCommunicationDate",
                Config.getInstance().InbroundOfDate(COMM_DATE))
            intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION)

            // Same block and ignore gate as in callSendorReplyActivity.
            if ((blocked_profile != null) && (blocked_profile.equals("Y", ignoreCase = true)) || ((ignored_profile != null) && (ignored_profile.equals("Y", ignoreCase = true)))) {
                intent!!.putExtra("type", 30);
                ReqType = 1134;
                if (blocked_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("blocked_profile", blocked_profile);
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,  activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profileMatriId!!, mListener, Block_Check)
                } else if (ignored_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("IGNORED_PROFILE", ignored_profile);
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,   activity?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity?.resources?.getString(R.string.frm_ign_lst), "&IGN=1", profileMatriId!!, mListener, Block_Check)
                }

            } else {
                setChanged()
                notifyObservers(IntentResult(intent, COMMUNICATION_ID))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows a similar-profiles page in the header list or the bottom list and sets when view-more
     * stops.
     */
    fun callSimilarProfile(activity: Activity?, y: SimilarProfilesResponse?, vpbinding: FragmentViewprofileBinding, fragment: Fragment) {
        try {
            // Needs a response with SIMILARPROFILES and TOTAL_FOUND above 0; otherwise both
            // similar sections are hidden.
            if (y != null && y.PROFILEDET.SIMILARPROFILES != null && y.TOTAL_FOUND > 0) {
                if (y.PROFILEDET.SIMILARPROFILES.MATCHES.size > 0) {
                    // A re-show at the top skips the append, so the same page is not added twice.
                    if (!showViewSimilarTopScroll) {
                        viewSimilarProfileList?.addAll(y.PROFILEDET.SIMILARPROFILES.MATCHES)
                    }
                    // More than 20 results: keep the first 20 in the list and hold back the rest
                    if (viewSimilarProfileList?.size!! > 20 && similarprofreq == 0) {
                        // With 35 results, profiles 0 to 19 go to the first list and 15 to the
                        // second. viewSimilarProfileList then refers to the first list, and the 15
                        // are held back.
                        similarprofreq = 1
                        for (i in viewSimilarProfileList!!.indices) {
                            if (i < 20) {
                                viewSimilarProfileList_frst.add(viewSimilarProfileList!![i])
                            } else {
                                viewSimilarProfileList_scnd.add(viewSimilarProfileList!![i])
                            }
                        }
                        viewSimilarmavProfileList = viewSimilarProfileList_scnd
                        viewSimilarProfileList!!.clear()
                        viewSimilarProfileList = viewSimilarProfileList_frst
                    }

                    // The adapter is built on the list object current at creation; later calls
                    // only notify it.
                    if (similarProfileAdapter == null) {
                        similarProfileAdapter = SimilarProfileAdapter(activity, viewSimilarProfileList, fragment)
                    } else {
                        similarProfileAdapter!!.notifyDataSetChanged()
                    }

                    if (viewSimilarProfileList != null && viewSimilarProfileList!!.size == y.TOTAL_FOUND && similarProfileAdapter != null) {
                        similarProfileAdapter!!.VIEWMOREAVAILABLE = false
                    }
                    // When held-back profiles fill the also-viewed section, their count is
                    // subtracted from the response object itself: TOTAL_FOUND 30 with 10 shown
                    // there becomes 20. viewSimilarProfiles may refer to that same object.
                    if (mavsimilarprofshown == 1)
                        y.TOTAL_FOUND = y.TOTAL_FOUND - memberAlsoViewedProfileList!!.size


                    if (viewSimilarProfileList != null && viewSimilarProfileList!!.size == y.TOTAL_FOUND && similarProfileAdapter != null) {
                        similarProfileAdapter!!.VIEWMOREAVAILABLE = false
                    }
                    viewsimilar_totalcnt = y.TOTAL_FOUND

                    if (showViewSimilarTop) {

                        // Names over 15 characters are cut to 15 plus "...", so an 18-letter name
                        // shows its first 15 letters.
                        if (profileName?.length!! > 15) {
                            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilartext.text = String.format(activity?.resources!!.getString(R.string.tv_vp_more_profiles_similar), profileName!!.substring(0, 15) + "...")
                        } else {

                            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilartext.text = String.format(activity?.resources!!.getString(R.string.tv_vp_more_profiles_similar), profileName);
                        }
                        vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
                        vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.VISIBLE
                        vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarProfiles.adapter = similarProfileAdapter

                        if(similarProfileAdapter?.VIEWMOREPOSITION!! >=20){
                            similarProfileAdapter?.VIEWMOREPOSITION!!
                        }

                        // The skip-append flag is cleared 500 ms after the list is shown at the
                        // top.
                        if(showViewSimilarTopScroll){
                            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarProfiles.postDelayed(object : Runnable {
                                override fun run() {
                                    showViewSimilarTopScroll = false
                                }
                            }, 500)
                        }


                    } else {
                        vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.VISIBLE
                        vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
                        vpbinding.vpPMLLayout.vpPML.adapter = similarProfileAdapter
                        // From position 20 on, the list scrolls to three items before the
                        // view-more item: 20 scrolls to 17, while 12 stays 12.
                        var scrollpos:Int?  = similarProfileAdapter?.VIEWMOREPOSITION!!
                        if(similarProfileAdapter?.VIEWMOREPOSITION!! >=20){
                            scrollpos = similarProfileAdapter?.VIEWMOREPOSITION!!-3
                        }
                        vpbinding.vpPMLLayout.vpPML.scrollToPosition(scrollpos!!)
                    }
                } else {
                    vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
                    vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
                }
            } else {
                vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
                vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
            }

            // Records which section ended up visible for analytics: EISuggestion for the top list,
            // VSP for the bottom one.
            if (vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility == View.VISIBLE) {
                GAVariables.EVENT_SIMILAR = "EISuggestion"
            } else if (vpbinding.vpPMLLayout.vpPMLlistContainer.visibility == View.VISIBLE) {
                GAVariables.EVENT_SIMILAR = "VSP"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
        }
    }
    /**
     * Opens, requests or offers an upgrade for the horoscope, depending on its presence, its
     * protection and the member type.
     */
    fun callViewHoroscope(activity: Activity, vpn: ViewprofileParserNew?, vpbinding: FragmentViewprofileBinding){
        try {
            if (Config.getInstance().isNetworkAvailable()) {
                // Horoscope present and password-protected: a password request (1205), with the
                // requested label when a request is already pending.
                if (Horo_Check == "Y") {
                    if(Horo_Protected == "Y"){
                        COMMUNICATION_ID  = 1205

                        vpbinding.vpPIinfo.vpViewHoroscope.text = vpn?.PROFILEDET?.COMMONLABEL?.HOROREQUEST
                        if(vpn?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && vpn?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEPWDREQCOMSTATUS == 1) {
                            vpbinding.vpPIinfo.vpViewHoroscope.text = vpn!!.PROFILEDET!!.COMMONLABEL!!.HOROREQUESTED
                        }
                        viewCommunicationDialogActivity(activity,vpn, vpbinding)
                    }
                    else if(HOROSCOPERESULT_CALLBACK == 2 || AppState.getInstance().getMemberType() == "P") {
                        // Result 2 or a paid member opens HoroDialogActivity directly with
                        // startActivity, not through the observers, and the viewed ID is recorded
                        // in LoginSession.
                        view_status = "F"
                        if(vpn?.PROFILEDET?.PERSONALINFO?.GENDER.equals("Male", true)){
                            view_status = "M"
                        }
                        val horodialogintent = Intent(BmAppstate.getInstance().context, HoroDialogActivity::class.java)
                        LoginSession.horoscopeViewedId = profileMatriId?.uppercase()

                        horodialogintent.putExtra("Member_Name", profileName)
                        horodialogintent.putExtra("MatriId", profileMatriId)
                        horodialogintent.putExtra("Horo_Check", Horo_Check)
                        horodialogintent.putExtra("Horo_Protected", Horo_Protected)
                        horodialogintent.putExtra("viewprofilegender",view_status)
                        horodialogintent.putExtra("HOROSCOPERESULT_CALLBACK", HOROSCOPERESULT_CALLBACK)
                        if(HOROSCOPETYPE_CALLBACK !=0){
                            horodialogintent.putExtra("HOROSCOPETYPE_CALLBACK", HOROSCOPETYPE_CALLBACK)
                        }

                        if(HOROSCOPEURL !=null){
                            horodialogintent.putExtra("HOROSCOPEURL_CALLBACK", HOROSCOPEURL)

                        }
                        horodialogintent.putExtra("horoavilable",vpn?.PROFILEDET?.HORODET?.HOROTYPE)
                        activity.startActivity(horodialogintent)
                    }else {
                        // Other members get the upgrade dialog with page 2.
                        var upgrade_msg = "To view " + (if (profileName.equals("Later", true) || profileName.equals("OnRequest", true)) activity.resources?.getString(R.string.mem) else profileName) + "'s horoscope,"+"<br />"+"you need to <b>upgrade!</b>"
                        AppState.getInstance().horoimageenable = true
                        InvokeCommonDialog(activity, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                                upgrade_msg, false, fromparentcontact, "93",2, vp_phone_hidden,vp_phone_comstatus.toString())

                    }
                } else {
                    // No horoscope yet: a horoscope request (1204) is sent.
                    COMMUNICATION_ID = 1204
                    viewCommunicationDialogActivity(activity,vpn, vpbinding)

                    GAVariables.EVENT_CATEGORY = "Horoscope Request"
                    GAVariables.EVENT_ACTION = "Viewprofile"
                    GAVariables.EVENT_LABEL = "Send"
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Picks the phone-number path: an upgrade dialog for free members without a request, otherwise
     * the phone screen or the WebView check.
     */
    fun callViewPhone(paymentTrack: String, vpbinding: FragmentViewprofileBinding) {
        try {
            // Stamps lastClick, sharing the debounce with callEnlargePhoto.
            lastClick = SystemClock.elapsedRealtime()
            GenderCheckContent = activity?.resources?.getString(R.string.contactOn, profileName)

            if (vpParser?.PROFILEDET?.PHOTOINFO != null) {
                profileurl = vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)!!
            }
            // Free members with no pending or granted phone request (no privacy data, or status 0
            // or 2) get the upgrade dialog. FREE_MEM 1 and the empty vp_phone_number make
            // InvokeCommonDialog add the protection extras.
            if ((vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 0 || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 2)))
                    && AppState.getInstance().memberType.equals("F", true)) {
                vp_phone_number = ""

                GenderCheckContent = activity?.resources?.getString(R.string.contactOn, profileName)
                AppState.getInstance().FREE_MEM = 1
                if (vpParser != null && vpParser?.PROFILEDET != null && vpParser?.PROFILEDET?.OTHERINFO != null && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                    vp_phone_comstatus = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS as Int
                }
                InvokeCommonDialog(activity!!, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        GenderCheckContent!!, true,
                        fromparentcontact, paymentTrack, 1, vp_phone_hidden,
                        vp_phone_comstatus.toString())
                return
            }
            // Status 1 or 3 opens the phone screen, the hidden value "V" goes through the WebView
            // check (action 6), and anything else opens the phone screen.
            if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 1 || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 3)) {
                callIntentForResult(1, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "", 0, 0, true)
            } else if (vp_phone_hidden.equals("V", true)) {
                callIntentForResult(6, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "", 0, 0, true)
            } else {
                callIntentForResult(1, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "", 0, 0, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //EI Call
    fun call_EI_Info(vpbinding: FragmentViewprofileBinding, receiverid: String){
        try {
            // Clearing the tag first stops hideEIUndo from sending this interest a second time.
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            // The reply reaches observers as request type 17.
            val map1 = Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(17, receiverid,"VIEWPROFILE"))
            val call = RetroApiCall!!.appeisend2(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, map1)
            call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it,this, 17) }
            // The call is recorded in ApiClient.activeCalls as well as enqueued with request code 17.
            ApiClient.activeCalls.add(call)
            // Free members who came through search-by-ID may get the contextual promo.
            if(AppState.getInstance().memberType == "F" && Constants.search_by_ID){
                Constants.checkContextualEnable(activity,"IDEI",profileName,vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,"",null)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    //PM Call
    fun call_PM_Info(receiverid: String, vpbinding: FragmentViewprofileBinding){
        try {
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            // A saved draft becomes the message; without one, a fixed greeting is sent.
            val maildraft = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
            val APPDEFAULT = PreferenceHelper().getValueOrDefault("APPDEFAULT", "0") as String
            if(!maildraft.equals("")){
                EIParams.message = maildraft
            } else {
                EIParams.message = "Hi, I am interested in your profile. Would you like to communicate further?"
            }
            // The parser is marked as having a sent message before the request is made.
            vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = "1"
            vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY = SKIPPRIVACY(0, 0, 0, 0, 0, 0, 0, 1, 0, 0)
            // Posting defers the request until the current call returns, and the reply reaches
            // observers as request type 30.
            Handler().post { sendPmInfo(APPDEFAULT, receiverid, this) }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }
    //Request Call
    fun call_Request_Info(requestType: String, vpbinding: FragmentViewprofileBinding){
        try{
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            temp_requestType = requestType
            // The request type is remembered, and the request is posted to run after this call
            // returns.
            Handler().post { sendRequestInfo(this, requestType) }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * Applies a result returned to the profile screen: photo requests, shortlist and EI promo,
     * interest and message actions, and the header updates that follow them.
     */
    @Suppress("UNUSED_VARIABLE", "LocalVariableName")
    fun callforactivityresult(
        data: Intent,
        connectionId: Int,
        fragment: Fragment,
        vpbinding: FragmentViewprofileBinding
    ) {
        // Photo (1200) and horoscope (1204) request results.
        if (connectionId == 1200 || connectionId == 1204) {
            try {
                if (connectionId == 1200) {
                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0) {
                        // The list entry is marked as photo-requested, and the pager shows one
                        // placeholder page with the request-sent text.
                        AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT = 1
                    }
                    val temp_array = ArrayList<String>()
                    temp_array.add("")
                    vpPhotoPagerAdapter = VPPhotoPagerAdapter(
                        activity!!, temp_array, PhotoProtected, fromownprofile, isdisSamegender,
                        activity.resources?.getString(R.string.sent_request_vp)!!,
                        "", -1, ""
                    )
                    vpbinding.vpPhotoLayout.pager.adapter =
                        vpPhotoPagerAdapter
                }
                // With CONTEXTUAL "0" and no interest, message or decline on record, the
                // shortlist-to-interest promo opens unless the REQTOEI preference already names
                // this profile.
                if (data.getStringExtra("CONTEXTUAL") == "0") {
                    if ((vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMSTATUS == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMSTATUS == 0))
                        && (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "0" || vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "" || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMDECLINED == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMDECLINED == 0))
                    ) {
                        val req_to_ei: String = PreferenceHelper.create().getValueOrDefault(
                            "REQTOEI_" + AppState.getInstance().getMemberMatriID(), ""
                        ) as String
                        var eiexpflag = 0
                        var mOwnReqNotFound_Reqment = ""
                        if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null) {
                            eiexpflag = vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG
                            mOwnReqNotFound_Reqment =
                                vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.LIKELABEL
                        }
                        if (req_to_ei != profileMatriId) {
                            VpCommonDet.instanceOf()
                                .callShortlisttoEIPromo(
                                    fragment,
                                    activity,
                                    profileName,
                                    profileMatriId,
                                    photourl,
                                    3,
                                    connectionId,
                                    eiexpflag,
                                    mOwnReqNotFound_Reqment
                                )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failure here skips the rest of the result handling.
                return
            }

        }
        if (connectionId == 1201) {
            try {
                // A photo password request result rebuilds the pager with the real photo URLs.
                vpPhotoPagerAdapter = VPPhotoPagerAdapter(
                    activity!!, vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL!!, PhotoProtected,
                    fromownprofile, isdisSamegender,
                    activity.resources?.getString(R.string.sent_request_vp)!!,
                    "", -1, ""
                )
                vpbinding.vpPhotoLayout.pager.adapter =
                    vpPhotoPagerAdapter
            } catch (e: Exception) {
            }
        }


        var RtrnIntent: Intent? = data
        try {
            // Shortlist results (1032, or a shortlist from the photo screen) clear that flag and,
            // when the toolbar has a menu, mark the profile as shortlisted.
            if (connectionId == 1032 || AppState.getInstance().FROM_VIEWPROFILE_PHOTO) {
                AppState.getInstance().FROM_VIEWPROFILE_PHOTO = false
                val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                val menu = toolbar?.menu
                if (menu != null) {
                    vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED = "Y"
                    if ((blocked_profile != null && blocked_profile == "Y") || (ignored_profile != null && ignored_profile == "Y")) {
                        // A result intent with an action also clears the block and ignore markers.
                        if (data.action != null) {
                            blocked_profile = "N"
                            ignored_profile = "N"
                        }
                    }
                    vp_shortlist_check = "Y"
                    if ((vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMSTATUS == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMSTATUS == 0))
                        && (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "0" || vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "" || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMDECLINED == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMDECLINED == 0))
                    ) {
                        // A profile without any communication can open the interest promo when the
                        // result asks for it with OPEN_EI_PROMO "TRUE".
                        if (data.getStringExtra("OPEN_EI_PROMO") != null && data.getStringExtra(
                                "OPEN_EI_PROMO"
                            ) == "TRUE"
                        ) {
                            var eiexpflag = 0
                            var mOwnReqNotFound_Reqment = ""
                            if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null) {
                                eiexpflag =
                                    vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG
                                mOwnReqNotFound_Reqment =
                                    vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.LIKELABEL
                            }
                            VpCommonDet.instanceOf().callShortlisttoEIPromo(
                                fragment,
                                activity,
                                profileName,
                                profileMatriId,
                                photourl,
                                2,
                                0,
                                eiexpflag,
                                mOwnReqNotFound_Reqment
                            )
                        }
                    }

                    val tabcount = AppState.getInstance().HomeScreenTabCount
                    // Every tab's list except the selected one is reset, from 0 to tabcount
                    // inclusive: tabcount 3 with tab 1 selected resets 0, 2 and 3.
                    if (tabcount >= 0) {
                        var i = 0
                        while (true) {
                            if (HomeScreen.tab_selected != i) {
                                AppState.getInstance().resetProfileArrayList(i)
                            }
                            if (i == tabcount) {
                                break
                            } else {
                                i++
                            }
                        }
                    }
                    // The shortlist popup's stored return data replaces the intent and is then
                    // cleared; a null value skips everything below.
                    RtrnIntent = AppState.getInstance().SHORTLIST_POPUP_RETURNDATA
                    AppState.getInstance().SHORTLIST_POPUP_RETURNDATA = null
                }
                if (vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED != null) {
                    sendCommunicationBroadcast(
                        fragment.requireActivity(),
                        profileMatriId,
                        ConstantsNew.COMMUNICATION_SHORTLIST,
                        vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED!!
                    )
                }
            }
            // The return intent is kept in AppState for the host.
            AppState.getInstance().returnIntent = RtrnIntent
            if (RtrnIntent != null) {
                val intent: Intent = RtrnIntent
                // Interest result: the list entry gets EIPMDET 2, and a free member viewing an
                // AM-highlighted profile gets the assisted promo.
                if (connectionId == 17) {
                    AppState.getInstance().ViewMemberProfile = false
                    if (AppState.getInstance().Basiclist.size > 0) {
                        AppState.getInstance().Basiclist[temp_position].EIPMDET = 2
                    }

                    if (!AppState.getInstance().ViewMemberProfile && AppState.getInstance().getMemberType() == "F") {
                        if (vpParser?.PROFILEDET?.OTHERINFO?.HIGHLIGHTTYPE.equals(
                                "AM",
                                true
                            ) == true && vpParser?.PROFILEDET?.OTHERINFO != null
                        ) {
                            val mPPImgMain = vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg
                            InvokeAssistedDialog(mPPImgMain, profileMatriId)
                        }
                    }

                    // A card position of 0 or more from the shortlist-to-interest card view
                    // removes that card and refreshes its adapter.
                    val userChoiceInt = marguments?.getInt("CARDVIEWPOSITION", -1)!!
                    if (userChoiceInt >= 0 && marguments?.getString("FROMPAGE") != null && marguments?.getString(
                            "FROMPAGE"
                        ) == "SHORTLIST2EICARDVIEW"
                    ) {
                        HomeScreen.SHORTLISTTOEILIST.removeAt(userChoiceInt)
                        SearchResultFragment.VHeiHSNew.memCard?.adapter?.notifyDataSetChanged()
                    }
                    if (eiHandler != null) {
                        eiRunnable = Runnable {
                        }
                        eiHandler?.postDelayed(eiRunnable!!, 4000)
                        // The two sub-icon containers are hidden after an interest.
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility =
                            View.GONE
                    }

                    val temp_intent = intent
                    // Refreshes the header from the returned intent once the delay has passed
                    eiunRunnable = Runnable {
                        if (fragment.isAdded) {
                            unblockLayoutChange(vpbinding)
                            setCommunicationvalue(temp_intent, COMACTIONCONTENT)
                        }
                    }
                    // Search-by-ID refreshes at once; other entries wait 1000 ms.
                    if (Constants.search_by_ID) {
                        eiunHandler?.postDelayed(eiunRunnable!!, 0)
                    } else {
                        eiunHandler?.postDelayed(eiunRunnable!!, 1000)
                    }
                    // The broadcast carries the entry's EIPMDET as text, which is 2 after the
                    // update above.
                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > temp_position) {
                        sendCommunicationBroadcast(
                            fragment.requireActivity(),
                            profileMatriId,
                            ConstantsNew.COMMUNICATION_INTEREST_SENT,
                            AppState.getInstance().Basiclist[temp_position].EIPMDET.toString()
                        )
                    }

                } else {
                    // Message result (30): icon type 5, similar profiles re-shown at the top,
                    // entry EIPMDET 5, and the sub-icon container hidden.
                    if (connectionId == 30) {
                        vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE = 5
                        if (viewSimilarProfiles != null && viewSimilarProfiles?.TOTAL_FOUND!! > 0 && viewSimilarProfiles?.PROFILEDET?.SIMILARPROFILES != null) {
                            showViewSimilarTop = true
                            showViewSimilarTopScroll = true
                            callSimilarProfile(
                                activity,
                                viewSimilarProfiles!!,
                                vpbinding,
                                fragment
                            )
                        }
                        if (AppState.getInstance().Basiclist.size > 0) {
                            AppState.getInstance().Basiclist[temp_position].EIPMDET = 5
                        }
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                    }
                    // For every non-interest result, the header is enabled and refilled from the
                    // intent in the same steps as callForActivityResult.
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.VISIBLE
                    unblockLayoutChange(vpbinding)
                    eipmsubflag = false
                    COMINFOID = "1"
                    vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = "1"
                    // The privacy block is replaced with one whose eighth field is 1, as in
                    // call_PM_Info.
                    vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY =
                        SKIPPRIVACY(0, 0, 0, 0, 0, 0, 0, 1, 0, 0)

                    PRIMARYACTION = intent.getIntExtra("PrimaryId", 0)
                    SECONDARYACTION = intent.getIntExtra("SecondaryId", 0)

                    if (intent.getStringExtra("PrimaryLabel") != null) {
                        PRIMARYLABEL = intent.getStringExtra("PrimaryLabel")!!
                    }
                    if (intent.getStringExtra("SecondaryLabel") != null) {
                        SECONDARYLABEL = intent.getStringExtra("SecondaryLabel")!!
                    }
                    COMACTIONTYPE = intent.getIntExtra("ComActionType", 0)

                    if (intent.getStringExtra("ComActionTag") != null) {
                        COMACTIONTAG = intent.getStringExtra("ComActionTag")!!
                    }
                    if (intent.getStringExtra("ComActionHeading") != null) {
                        COMACTIONHEADING = intent.getStringExtra("ComActionHeading")!!
                    }

                    if (intent.getStringExtra("ComActionContent") != null) {
                        COMACTIONCONTENT = intent.getStringExtra("ComActionContent")!!
                    }
                    if (intent.getStringExtra("ComDate") != null) {
                        COMDATE = intent.getStringExtra("ComDate")!!
                    }

                    COMM_MSG = COMACTIONCONTENT
                    if (activity is ViewProfilePagerActivity) {
                        var vpmPagerAdaptor =
                            PreferenceHelper.createNamed("RememberPassword")
                                .getSecondaryValueOrDefault(
                                    "viewProfileSinglePageLoad",
                                    0
                                ) as Int
                        if (vpmPagerAdaptor == 1) {
                            if ((activity as ViewProfilePagerActivity).mPagerAdapter?.firstcall!!) {
                                setCommunicationvalue(intent, COMACTIONCONTENT)
                            }
                        }
                    }


                    var requestTitle = ""
                    if (intent.getStringExtra("ComActionHeading") != null) {
                        requestTitle = intent.getStringExtra("ComActionHeading")!!
                    }

                    if (COMACTIONTAG.length > 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.conType.text =
                            Constants.fromAppHtml(COMACTIONTAG.trim { it <= ' ' })
                    }

                    if (COMACTIONHEADING.length > 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text =
                            Constants.fromAppHtml(COMACTIONHEADING)
                    }

                    if (PRIMARYACTION == 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility =
                            View.GONE
                    } else {
                        // Action 18 is rendered with Html.fromHtml and no &nbsp; prefix here.
                        if (PRIMARYACTION == 18) {
                            if (PRIMARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text =
                                    Html.fromHtml(PRIMARYLABEL)
                            }
                        } else {
                            if (PRIMARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text =
                                    Constants.fromAppHtml(PRIMARYLABEL)
                            }
                        }
                    }
                    if (SECONDARYACTION == 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                            View.INVISIBLE
                    } else {
                        if (SECONDARYACTION == 13) {
                            if (SECONDARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                                    View.VISIBLE
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                                    Constants.fromAppHtml(SECONDARYLABEL)
                            }
                        } else {
                            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                                View.VISIBLE
                            if (SECONDARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                                    Constants.fromAppHtml(SECONDARYLABEL)
                            }
                        }
                    }

                    if (COMDATE.length > 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.conDate.text =
                            "  -  ${VpCommonDet.instanceOf().formatDate(COMDATE)}"
                    }
                    // The pending count drops by one, so "4" shows 3 more conversations.
                    if (intent.getStringExtra("PendingCount") != null && intent.getStringExtra("PendingCount") != "") {
                        val PendingCount =
                            intent.getStringExtra("PendingCount")!!.toInt() - 1
                        if (PendingCount > 0) {
                            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.text =
                                Constants.fromAppHtml(
                                    String.format(
                                        activity?.resources?.getString(R.string.more_conversation_vp)!!,
                                        PendingCount.toString()
                                    )
                                )
                            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility =
                                View.VISIBLE
                            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility =
                                View.VISIBLE
                        }
                    }
                    // MOVE_NEXT_PROFILE puts the returned heading into the toast text view.
                    if (intent.getBooleanExtra(
                            "MOVE_NEXT_PROFILE",
                            false
                        )
                    ) {
                        vpbinding.vpToastLayout.myEiResult.text = requestTitle
                    }

                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > temp_position) {
                        sendCommunicationBroadcast(
                            fragment.requireActivity(),
                            profileMatriId,
                            ConstantsNew.COMMUNICATION_MESSAGE_SENT,
                            AppState.getInstance().Basiclist[temp_position].EIPMDET.toString()
                        )
                    }

                }

                if (connectionId == 30) {
                    // A returned ComInfoId is stored in PhoneVerifyData and in the parser; without
                    // one, PhoneVerifyData gets "1".
                    if (intent.getStringExtra("ComInfoId") != null && intent.getStringExtra("ComInfoId") != "") {
                        PhoneVerifyData.comInfoId = intent.getStringExtra("ComInfoId")
                        if (vpParser != null && vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != null) {
                            vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID =
                                intent.getStringExtra("ComInfoId")!!
                        }
                    } else {
                        PhoneVerifyData.comInfoId = "1"
                    }

                    // The mail-sent alert then shows the returned content against the read-message
                    // action.
                    VpCommonDet.instanceOf().MailSendAlert(
                        activity,
                        intent.getStringExtra("ComActionContent"),
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction
                    )
                } else if (connectionId == 2 && fromPMReplied) {
                    AnalyticsManager.sendEvent("PM Replied", "ViewProfile", "Replied")
                    fromPMReplied = false
                }

                // From the unified mailbox, the host's result is set to 1030 with ACTIONTAKEN.
                if (AppState.getInstance().MAILBOX_UNIFIED) {
                    intent.putExtra("ACTIONTAKEN", true)
                    activity?.setResult(
                        1030,
                        intent
                    )
                }

                // A paid member who accepted an interest (7) goes straight on to the PM composer.
                if (VpCommonDet.mAcceptInterest && connectionId == 7 && AppState.getInstance()
                        .getMemberType()
                        .equals("P", true)
                ) {
                    fromInterestAccept = true
                    VpCommonDet.mAcceptInterest = false
                    callSendorReplyActivity()
                }

                if (connectionId == 1204) {
                    // 19 marks the horoscope as requested in the parser.
                    setRequestSentSuccefullyValue(19)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Fetches the saved note for this profile when a network is available.
     */
    fun callgetSavedNotes_ContentAPI() {

        if (Config.getInstance().isNetworkAvailable()) {
            var call: Call<NotesResponse>? = null
            // Request code 1364 identifies this response in the listener callback. Requires
            // RetrofitApiCallNode and profileMatriId to be non-null, or !! throws.
            call = RetrofitApiCallNode!!.saveNotesAPI(
                "~${Constants.APPVERSIONCODE}",
                Constants.constructApiUrlMap(
                    ApiUrlBuilder().buildUrl(
                        "GetSavedNotes",
                        *arrayOf(profileMatriId!!, "Single")
                    )
                ),
            )
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1364)
            }
            // The call is recorded in ApiClient.activeCalls after being enqueued.
            ApiClient.activeCalls.add(call)
        }
    }

    /**
     * Opens the voice call screen once the voice permissions pass.
     */
    fun checkVoiceCallPermissions() {
        try {
            // From Android 6, the screen opens only when Constants.checkPermissions returns 1, and
            // the two permission markers are reset first. Older versions open it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mAudioPerBool = false
                mPhonePerBool = false
                var permis = Constants.checkPermissions(activity, "VOICE")
                if (permis == 1) {
                    moveVoiceCallActivity()
                }

            } else {
                moveVoiceCallActivity()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fills profBasicDetails, memPhotoUrl and blur_value for the confirm-interest popup and
     * HoroDialogActivity.
     */
    fun confirm_ei_basicdetails() {

        try {
            // The summary line joins AGEHEIGHT and LIVESIN with ", "; a missing part is written as
            // "null".
            profBasicDetails =
                vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT + ", " + vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN

            if ((vpParser?.PROFILEDET?.PHOTOINFO != null)) {
                // The !! on the PHOTOPROTECTED check throws when PHOTOPROTECTED is null; the catch
                // below then skips the rest of the method, so blur_value is not defaulted to "0".
                if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y"
                    && vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOPROTECTED?.equals(
                        "N", ignoreCase = true
                    )!!
                ) {
                    if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 0) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)

                    } else if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 1) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
                    }
                }
            }

            if ((vpParser?.PROFILEDET?.PHOTOINFO != null)) {
                // Protected photos ("Y" or "C", any case) still take the first thumbnail but also
                // mark blur_value as "1"; unprotected ones above leave blur_value unset.
                if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y"
                    && (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOPROTECTED?.equals("Y", ignoreCase = true)!!
                    || vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOPROTECTED?.equals("C", ignoreCase = true)!!)
                ) {

                    if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 0) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)

                    } else if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 1) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET!![0]
                    }
                    blur_value = "1"
                }
            }

            // Defaults blur_value to "0" only when no earlier branch set it, so a "1" from a
            // previous call is kept.
            if (blur_value == null) {
                blur_value = "0"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }




    /**
     * Shows one randomly chosen discover list and wires the see-all link.
     */
    fun displayDiscoverList(activity: Activity, fragment: Fragment, vpbinding: FragmentViewprofileBinding) {
        try {
            val random = Random()
            // nextInt(5) picks 0 to 4 with equal chance.
            selectdiscoverlist = random.nextInt(5)
            when (selectdiscoverlist) {
                // A non-empty chosen list is shown with its title and adapter.
                0 -> if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)!!
                    listTitle.text = activity.resources.getString(R.string.discover_loc_vp)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverPreferredLocation, fragment, true, 0)
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    // An empty choice picks a fallback in a fixed order (profession, star,
                    // education, featured) and stores it on the list entry as RANDOMDISCOVERID. It
                    // then calls this method again, which draws a new random index.
                    if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    // The recursion repeats until it draws a non-empty list; setVpDiscoverList
                    // calls in only when at least one list is non-empty.
                    if (AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredEduc != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                1 -> if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)!!
                    listTitle.text = activity.resources.getString(R.string.discover_prof_vp)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverPreferredProf, fragment, true, 1)
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredEduc != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                2 -> if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)!!
                    listTitle.text = activity.resources.getString(R.string.discover_star_vp)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverCompatibleStar, fragment, true, 2)
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverPreferredEduc != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                3 -> if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)!!
                    listTitle.text = activity.resources.getString(R.string.discover_edu_vp)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverPreferredEduc, fragment, true, 3)
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                4 -> if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)!!
                    listTitle.text = activity.resources.getString(R.string.discover_featured)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverFeaturedProfiles, fragment, true, 4)
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverPreferredEduc != null) displayDiscoverList(activity, fragment, vpbinding)
                }
            }
            // Members with status 3 get the bounced-email dialog. Others finish this screen, save
            // the chosen list index and open Discover through the private overload, where this is
            // the view model.
            vpbinding.vpDiscoverLayout.seeAllDiswcover.setOnClickListener { view ->
                try {
                    if (AppState.getInstance().getLoginMemberStatus() == 3) {
                        val intenttt = Intent(BmAppstate.getInstance().context, BounceEmailDialogActivity::class.java)
                        activity.startActivity(intenttt)
                    } else {
                        AnalyticsManager.sendEvent("discover_profile", "Click_ViewProfile_VP", "vpFromDiscover")
                        if (view.id == R.id.seeAllDiswcover) {
                            activity.finish()
                            val pre = Preferences.getInstance()
                            pre.load(activity)
                            pre.setSelectedDiscoverList(selectdiscoverlist)
                            displayDiscoverList(activity, this, view)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts the first PM from the given sender after a short delay, or shows the bounced-email
     * dialog for members with status 3.
     */
    fun firstTimePMAccept(id: String?) {
        try {
            if (AppState.getInstance().getLoginMemberStatus() == 3) {
                val intenttt = Intent(BmAppstate.getInstance().context, BounceEmailDialogActivity::class.java)
                activity?.startActivity(intenttt)
            } else {
                // After 1000 ms the non-cancelable loader appears, and the PM accept service is
                // called with the sender ID, replying through mListener.
                Handler().postDelayed(object : BMThread() {
                    override fun run() {
                        progressPM = ProgressDialog(activity)
                        progressPM.isIndeterminate = true
                        progressPM.setCancelable(false)
                        progressPM.setMessage(activity?.getString(R.string.load_pls_w))
                        progressPM.show()
                        val b = Bundle()
                        b.putInt("UNIFIED_INBOX_PMACCEPT", 1306)
                        b.putString("urlConstant", "UNIFIED_INBOX_PMACCEPT")
                        b.putString("UNIFIED_INBOX_PMACCEPT_SENDERID", id)
                        VpCommonDetNew.instanceOf().callVPService(b, RequestTypeNew.UNIFIED_INBOX_PMACCEPT, mListener)
                    }
                }, 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Loads the viewed profile through GraphQL when a network is available.
     */
    fun getViewedMemDetail() {

        if (ConstantsNew.isNetworkAvailable()) {
            // mViewModel is created here, before the request.
            mViewModel = MatchesViewModel(activity)
            val members = arrayOf(MatriId, status)
            var param = UrlparserNew()

            // The request is built from MatriId and status and enqueued as VIEW_PROFILE.
            val responseObject = param.getAPIParam(RequestTypeNew.VIEW_PROFILE, members)
            val call = retroApiCallGraphQl?.appviewprofilefromVPGraphQl(responseObject)

            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.VIEW_PROFILE)
            }

        }
    }



    /**
     * Applies an ignore reply in the same way blockProfile applies a block.
     */
    fun ignoreProfile(ignore_parser: GenericResponse) {
        try
        {
            // Success removes the entry and moves on or finishes with 1214, a MESSAGE shows a
            // warning on the pager host, and other failures show an error toast.
            if (ignore_parser.RESPONSECODE == 1) {
                ViewProfileNewFragment.de_block = true
                Toast.makeText(
                    activity?.applicationContext,
                    Constants.fromAppHtml(activity?.resources?.getString(R.string.is_ignore_confrm) + ' '.toString() + profileName),
                    Toast.LENGTH_SHORT
                ).show()



                // With a next profile, the total drops by one and the entry is removed from the
                // unified list (1270) or from Basiclist, with a broadcast only for Basiclist.
                if (next!!) {
                    AppState.getInstance().SEARCH_TOTAL_CNT--
                    AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected, AppState.getInstance().SEARCH_TOTAL_CNT)
                    if (page_type == 1270) {
                        AppState.getInstance().unified_matriId_list.removeAt(searchlist_position)
                    } else {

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
                    // Only the pager activities can advance to the next profile; any other host
                    // keeps showing the ignored one.
                    if (activity is ViewProfilePagerActivity) {
                        (activity as ViewProfilePagerActivity).Ignore_next(searchlist_position)
                    } else if (activity is ViewProfileNewActivity) {
                        activity.Ignore_next(searchlist_position)
                    }
                } else {

                    // For Unified case
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list.size >= 1) {
                        AppState.getInstance().unified_matriId_list.removeAt(searchlist_position)
                    }

                    // For normal case
                    if (page_type != 1270 && AppState.getInstance().Basiclist.size >= 1) {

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

                    // Without a next profile, unified inbox pages go home and other hosts finish
                    // with 1214.
                    if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
                        if (activity is ViewProfilePagerActivity) {
                            (activity as ViewProfilePagerActivity).backToHome()
                        }
                    } else {
                        returntype = 1214
                        activity?.setResult(1214, returnIntent)
                        activity?.finish()
                    }
                }
                if(activity is ViewProfilePagerActivity){
                    (activity as ViewProfilePagerActivity).store_extra_obj = null
                    (activity as ViewProfilePagerActivity).store_extra_obj_matriid = null
                }

            } else {
                if (ignore_parser.MESSAGE != null) {

                    if (activity is ViewProfilePagerActivity)
                        (activity as ViewProfilePagerActivity).showCommonWarn("$profileMatriId is " + ignore_parser.MESSAGE,
                                2)

                } else {
                    AnalyticsManager.sendErrorCode(ignore_parser.ERRCODE, Constants.str_ExURL, ViewProfileNewFragment.TAG)
                    val resources = activity?.resources
                    if (resources != null) {
                        // The toast resource is "error" plus vpParser's ERRCODE.
                        val resId = resources.getIdentifier("error" + vpParser?.ERRCODE, "string", activity!!.getPackageName())
                        Toast.makeText(activity!!.applicationContext, resId, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }


    }


    /**
     * Acts on the intermediate reply: a voice call, call patching, the phone number screen or a
     * notice.
     */
    fun intremedaite(mCallInterMediateParserObj: CallIntermediateParser, vpbinding: FragmentViewprofileBinding, source: String?, index: Int?) {
        try{
            // Only RESPONSECODE 1 is acted on; any other code shows ERRORMSG as a long toast.
            if (mCallInterMediateParserObj.RESPONSECODE == 1) {
                // Profile image shown in the call dialogs, empty when the profile has none
                val imageUrl: String = if (vpParser?.PROFILEDET?.PHOTOINFO != null) {
                    if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL != null) {
                        if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)?.isNotEmpty()!!) {
                            vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)!!
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                // Call types: "0" VoIP, with a dialog whose confirm opens the voice screen; "1"
                // call patching dialog; "2" phone number screen; "3" a notice dialog with
                // ERRORMSG. Other values do nothing.
                when (mCallInterMediateParserObj.CALLTYPE) {
                    "0" -> {
                        // Partner data is stored before the dialog, so moveVoiceCallActivity can
                        // send it.
                        mPartnerRegID = mCallInterMediateParserObj.REGID
                        mPartnerAppType = mCallInterMediateParserObj.APPTYPE
                        if (mCallInterMediateParserObj.VOIPTOKEN != null) {
                            mVoipToken = mCallInterMediateParserObj.VOIPTOKEN
                        }
                        DialogManager.instance.showVoiceCallDialog(activity, profileName, imageUrl, mCallInterMediateParserObj.CALLCONTENT) { dialog ->
                            dialog?.dismiss()
                            moveVoiceCallActivity()
                        }
                    }
                    "1" -> {
                        DialogManager.instance.showCallPatchingDialog(activity, profileName, imageUrl, mCallInterMediateParserObj.CALLDURATION, mCallInterMediateParserObj.PHONENOCOUNT, mCallInterMediateParserObj.CALLATTEMPT, mCallInterMediateParserObj.CALLPATCHNO) { dialog ->
                            dialog?.dismiss()
                        }
                    }
                    "2" -> {
                        // source and index are passed on as FROMSCREEN and CARDVIEWPOSITION.
                        callIntentForResult(1, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, "Y", "", 0, 0, true, source, index)
                    }
                    "3" -> {
                        if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equals("limitcrossed", ignoreCase = true)) {
                            AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-Opened")
                        }
                        if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equals("latenight", ignoreCase = true)) {
                            AnalyticsManager.sendEvent("WebRTC", "LateTime", "Opened")
                        }
                        DialogManager.instance.showVoiceCallDialog(activity, profileName, imageUrl, mCallInterMediateParserObj.ERRORMSG) { dialog ->
                            dialog?.dismiss()
                        }
                    }
                }
            } else {
                Toast.makeText(activity, mCallInterMediateParserObj.ERRORMSG, Toast.LENGTH_LONG).show()
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
    Sets the state of the next and previous arrows on the view profile page from the position in the search list.
     */
    fun is_next() {
        try {
            // Runs only with a PREV_NEXT argument; otherwise next and previous keep their values.
            val m_sub_link = marguments?.getString("PREV_NEXT")
            if (m_sub_link != null) {
                if (searchlist_position == 0 && (searchlist_position == AppState.getInstance().Basiclist.size || searchlist_position == AppState.getInstance().unified_matriId_list.size && page_type == 1270)) { // In case of there is only one item available in list
                    next = false //down arrow will be disable
                    previous = next //up arrow will be disable
                } else {
                    // Example: a Basiclist of 10 at position 9 gives previous true and next false.
                    // At position 4, next is true unless SEARCH_TOTAL_CNT is 5 (or, on page 1270,
                    // the unified list has 5 entries).
                    previous = searchlist_position != 0
                    if (searchlist_position == AppState.getInstance().Basiclist.size - 1) { // In case of last element in the list
                        next = false
                    } else if (page_type == 1270 && searchlist_position == AppState.getInstance().unified_matriId_list.size - 1) { // In case of last element in the list
                        next = false
                    } else if (searchlist_position == AppState.getInstance().SEARCH_TOTAL_CNT - 1) { // In case of search commons list view total count and json list will not macth
                        next = false
                    } else if ((AppState.getInstance().POST_EI_VP &&
                                    (searchlist_position == AppState.getInstance().Basiclist.size - 1))){ // In case of last element recommendation list in send EOI view profile
                        next = false
                    } else if (AppState.getInstance().fromVSPForSingleVP && searchlist_position == AppState.getInstance().Basiclist.size - 1) { // In case of last element in free VSP page
                        next = false
                    } else if (AppState.getInstance().fromDiscoverSingleVp && searchlist_position == AppState.getInstance().Basiclist.size - 1) {
                        next = false
                    } else {
                        next = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Starts the voice call screen for this profile with the partner data stored from the
     * intermediate reply.
     */
    fun moveVoiceCallActivity() {
        try {
            // Without a network, only a toast is shown.
            if (Config.getInstance().isNetworkAvailable) {
                // The receiver's ID, name and photo are also stored in Constants for the call.
                Constants.VOIP_RECEIVER_ID = profileMatriId
                Constants.VOIP_RECEIVER_NAME = profileName
                Constants.VOIP_RECEIVER_IMAGE = photourl
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("EXTRA_VIDEO_CALL", false)
                // The room ID is the own ID, "_", the viewed ID, the current time in ms and
                // "_voice": "A1" and "B2" at 12345 ms give "A1_B212345_voice".
                intent.putExtra("EXTRA_ROOMID", AppState.getInstance().memberMatriID + "_" + profileMatriId + System.currentTimeMillis() + "_voice")
                intent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().memberMatriID)
                intent.putExtra("EXTRA_RECEIVER_ID", profileMatriId)
                intent.putExtra("EXTRA_PARTNER_REG_ID", mPartnerRegID)
                intent.putExtra("EXTRA_PARTNER_APP_TYPE", mPartnerAppType)
                intent.putExtra("EXTRA_PARTNER_VOIP_TOKEN", mVoipToken)
                intent.putExtra("EXTRA_PARTNER_ID", profileMatriId)
                // The first photo URL if there is one, otherwise an empty string.
                if (vpParser?.PROFILEDET?.PHOTOINFO != null) {
                    if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL != null) {
                        if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)?.isNotEmpty()!!) {
                            intent.putExtra("EXTRA_USER_IMG", vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0))
                        } else {
                            intent.putExtra("EXTRA_USER_IMG", "")
                        }
                    } else {
                        intent.putExtra("EXTRA_USER_IMG", "")
                    }
                } else {
                    intent.putExtra("EXTRA_USER_IMG", "")
                }
                intent.putExtra("EXTRA_USER_NAME", profileName)
                intent.putExtra("WebViewTymlivepe", 1406)
                activity?.startActivity(intent)
            } else {
                Toast.makeText(activity, activity?.resources?.getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the next page of people-also-viewed for this profile.
     */
    fun peopleAlsoViewedRequest(vpn: ViewprofileParserNew?) {
        vpn?.PROFILEDET?.PERSONALINFO?.MOTHERTONGUEVAL = "Tamil"
        // The request asks for WVEndLimit profiles starting at WVStartLimit, for this ID and the
        // parser's mother tongue.
        val ss = arrayOf(
            profileMatriId!!,
            WVStartLimit.toString(),
            WVEndLimit.toString(),
            vpn?.PROFILEDET?.PERSONALINFO?.MOTHERTONGUEVAL!!
        )
        val un = UrlparserNew()
        val apiParam = un.getAPIParam(RequestTypeNew.PEOPLE_ALSO_VIEWED, ss)
        val call = RetrofitApiCallNode?.apppeoplealsoviewed(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam)
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.PEOPLE_ALSO_VIEWED)
        }
        // Advances the start for the next page: 0, then 20, then 40.
        WVStartLimit += WVEndLimit
    }

    /**
     * Copies a sent interest or message record into the parser's communication action.
     */
    fun savePMorEIResponse(eiparser: ActionResponse) {
        // Type and action IDs are parsed with toInt, so non-numeric IDs throw; the secondary
        // action becomes a one-item list.
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT = eiparser.RECORDLIST.COMACTIONCONTENT
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = eiparser.RECORDLIST.COMINFOID
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTYPE = eiparser.RECORDLIST.COMACTIONTYPE.toInt()
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE = eiparser.RECORDLIST.COMDATE
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.MESSAGECOMSTATUS = eiparser.RECORDLIST.COMSTATUS
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION = eiparser.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.let { PRIMARYACTIONN(it.ID.toInt(), it.LABEL) }
        val secondaryActionList = ArrayList<SECONDARYACTIONN>()
        secondaryActionList.add(eiparser.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.let { SECONDARYACTIONN(it.ID.toInt(), it.LABEL) })
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.SECONDARYACTION = secondaryActionList
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONHEADING = eiparser.RECORDLIST.COMACTIONHEADING
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTAG = eiparser.RECORDLIST.COMACTIONTAG
    }

    /**
     * Sends an in-process broadcast on ConstantsNew.ACTION_COMMUNICATION with the ID, the
     * communication type and its value; only receivers registered with LocalBroadcastManager get
     * it.
     */
    fun sendCommunicationBroadcast(activity: Activity, matriId: String?, communicationType: String, value: String) {
        val intent = Intent(ConstantsNew.ACTION_COMMUNICATION)
        intent.putExtra(ConstantsNew.KEY_COMMUNICATION_MATRI_ID, matriId)
        intent.putExtra(ConstantsNew.KEY_COMMUNICATION_TYPE, communicationType)
        intent.putExtra(ConstantsNew.KEY_COMMUNICATION_VALUE, value)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    /**
     * Sends an interest for free members, with a confirm popup, an undo toast or a
     * profile-completion promo, or opens the message flow for paid members.
     */
    fun sendinterestOrsendmail(vpbinding: FragmentViewprofileBinding, activity: Activity, fragment: Fragment) {
        try {
            // Leaving this block early still refreshes the similar profiles below
            run sendAction@{
                // Free members send an interest; paid members open the message flow with
                // COMMUNICATION_ID 30.
                if (AppState.getInstance().memberType == "F") {
                    // The confirm popup opens unless the member ignored the profile, in which case
                    // only a toast shows.
                    if (confirm_ei_flg == 1 || Photo_protected == "Y") {
                        confirm_ei_basicdetails()
                        val ignoredActn = vpParser?.PROFILEDET?.OTHERINFO?.IGNORED
                        if (ignoredActn != null && ignoredActn.equals("Y", ignoreCase = true))
                            Toast.makeText(activity, "You ignored the member.Remove from ignore list to send interest.", Toast.LENGTH_SHORT).show() else
                            Constants.openConfirmEIpoup(null, fragment, profileMatriId, profileName, profBasicDetails, memPhotoUrl, blur_value)
                    } else {
                        val ignoredActn = vpParser?.PROFILEDET?.OTHERINFO?.IGNORED
                        if (ignoredActn != null && ignoredActn.equals("Y", ignoreCase = true))
                        {
                            Toast.makeText(activity, "You ignored the member.Remove from ignore list to send interest.", Toast.LENGTH_SHORT).show()
                            return@sendAction
                        }

                        val preferenceEI = PreferenceHelper()
                        // Per-member counters of interests sent to parent-created and self-created
                        // profiles, stored in preferences.
                        val eiParent = preferenceEI.getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_PARENT", 0) as Int
                        val eiSelf = preferenceEI.getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_SELF", 0) as Int
                        // Contextual promo for profiles created by a parent
                        if (vpParser?.PROFILEDET?.PERSONALINFO != null) {
                            if (vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY?.equals("parent", ignoreCase = true)!!) {
                                val eiFlag = vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1
                                if (vpParser?.PROFILEDET?.COMMUNICATIONACTION != null && !eiFlag) {
                                    val incrementEI = eiParent + 1
                                    PreferenceHelper().putValue(AppState.getInstance().memberMatriID + "_EI_PARENT", incrementEI)
                                    val preference = PreferenceHelper("RememberPassword")
                                    val is_Identityverified = preference.getValueOrDefault("IdentityBadgeVerified", "0") as String
                                    // The undo toast (which sends) runs when every parent detail
                                    // is filled, or when the new count is neither 1 nor a multiple
                                    // of 3; otherwise the promo opens. Count 1 with the father
                                    // missing opens it, count 2 sends, and count 3 with details
                                    // missing opens it again.
                                    if (!(Father_Status == "0" || Mother_Status == "0" || is_Identityverified == "0" || Sibling_Details.equals("0", ignoreCase = true) || uploadHoroscope_available == 0 && Horoscope_available == 0) || incrementEI != 1 && incrementEI % 3 != 0) {
                                        showEIUndo(1, vpbinding)
                                        return@sendAction
                                    } else {
                                        val contextualPopIntent = Intent(activity, PCScontextualpromo::class.java)
                                        contextualPopIntent.putExtra("Member_Name", profileName)
                                        contextualPopIntent.putExtra("UPDATEFORFIELD", "FAMILY")
                                        // Extras flag which details are missing: horoscope, family
                                        // and identity.
                                        if (Horoscope_available == 0 && uploadHoroscope_available == 0) {
                                            contextualPopIntent.putExtra("HOROVAL", 1)
                                        }
                                        if (Father_Status == "0" || Mother_Status == "0" || Sibling_Details.equals("0", ignoreCase = true)) {
                                            contextualPopIntent.putExtra("FAMILYVAL", 1)
                                        }
                                        if (is_Identityverified == "0") {
                                            contextualPopIntent.putExtra("IDENTITY", is_Identityverified)
                                        }
                                        contextualPopIntent.putExtra("MatriId", profileMatriId)
                                        activity.startActivity(contextualPopIntent)
                                        return@sendAction
                                    }
                                }
                            }
                        }
                        // Contextual promo for self-created profiles
                        if (vpParser?.PROFILEDET?.PERSONALINFO != null) {
                            if (vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY.equals("self", ignoreCase = true)) {
                                val eiFlag = vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1
                                if (vpParser?.PROFILEDET?.COMMUNICATIONACTION != null && !eiFlag) {
                                    val incrementEI = eiSelf + 1
                                    PreferenceHelper().putValue(AppState.getInstance().memberMatriID + "_EI_SELF", incrementEI)
                                    val preference = PreferenceHelper("RememberPassword")
                                    val is_Identityverified = preference.getValueOrDefault("IdentityBadgeVerified", "0") as String
                                    // Self-created profiles send unless the new count is 2 or a
                                    // multiple of 5 and some detail is missing. Count 2 with
                                    // smoking at "0" opens the promo; count 3 sends.
                                    if (incrementEI != 2 && incrementEI % 5 != 0 || !Hobbieinterest.equals("N", ignoreCase = true) && !Smoking.equals("0", ignoreCase = true) && !Drinking.equals("0", ignoreCase = true) && !eating.equals("0", ignoreCase = true) && !Photo_available.equals("N", ignoreCase = true) && is_Identityverified != "0") {
                                        showEIUndo(1, vpbinding)
                                        return@sendAction
                                    } else {
                                        val contextualPopIntent = Intent(activity, PCScontextualpromo::class.java)
                                        contextualPopIntent.putExtra("Member_Name", profileName)
                                        contextualPopIntent.putExtra("UPDATEFORFIELD", "HOBBIES")
                                        contextualPopIntent.putExtra("MatriId", profileMatriId)
                                        if (Smoking.equals("0", ignoreCase = true) || Drinking.equals("0", ignoreCase = true) || eating.equals("0", ignoreCase = true)) {
                                            contextualPopIntent.putExtra("LIFESTYLE", 1)
                                        }
                                        if (is_Identityverified == "0") {
                                            contextualPopIntent.putExtra("IDENTITY", is_Identityverified)
                                        }
                                        activity.startActivity(contextualPopIntent)
                                        return@sendAction
                                    }
                                }
                            }
                        }
                        // Profiles not matched above go straight to the undo toast.
                        showEIUndo(1, vpbinding)
                    }
                } else {
                    COMMUNICATION_ID = 30
                    AnalyticsManager.sendEvent("PM", AppState.screenname, "Compose Mail-Click")
                    ChooseAction(vpbinding, fragment)
                }
            }

            // Starts the first similar-profiles page from 0 when no similar adapter exists and the
            // entry is not from shortlist notify, bulk interest or awaiting.
            if (similarProfileAdapter == null && (!VpCommonDet.mFromshortlistNotify && !frombulkei && !fromawaiting)) {
                VSStartLimit = 0
                viewSimilarProfileList?.clear()
                similarApiCall = false
                viewSimilarRequest(activity, fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Writes a returned intent's action values into the parser's communication action.
     */
    fun setCommunicationvalue(data: Intent, ActionContent: String?) {
        try {
            // An empty secondary list throws into the catch; a non-null ActionContent overrides
            // ComActionContent.
            vpParser?.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION
                ?.ID = data.getIntExtra("PrimaryId", 0)
            vpParser?.PROFILEDET?.COMMUNICATIONACTION?.SECONDARYACTION?.get(0)
                ?.ID = data.getIntExtra("SecondaryId", 0)

            if (data.getStringExtra("PrimaryLabel") != null) vpParser?.PROFILEDET
                ?.COMMUNICATIONACTION?.PRIMARYACTION
                ?.LABEL = data.getStringExtra("PrimaryLabel")!!
            if (data.getStringExtra("SecondaryLabel") != null) vpParser?.PROFILEDET
                ?.COMMUNICATIONACTION?.SECONDARYACTION?.get(0)
                ?.LABEL = data.getStringExtra("SecondaryLabel")!!

            vpParser?.PROFILEDET?.COMMUNICATIONACTION
                ?.ACTIONTYPE = data.getIntExtra("ComActionType", 0)

            if (data.getStringExtra("ComActionTag") != null) vpParser?.PROFILEDET
                ?.COMMUNICATIONACTION?.ACTIONTAG = data.getStringExtra("ComActionTag")!!
            if (data.getStringExtra("ComActionHeading") != null) vpParser?.PROFILEDET
                ?.COMMUNICATIONACTION?.ACTIONHEADING = data.getStringExtra("ComActionHeading")!!
            if (data.getStringExtra("ComActionContent") != null) vpParser?.PROFILEDET
                ?.COMMUNICATIONACTION?.ACTIONCONTENT = data.getStringExtra("ComActionContent")!!
            if (data.getStringExtra("ComDate") != null) vpParser?.PROFILEDET
                ?.COMMUNICATIONACTION?.COMMUNICATIONDATE = data.getStringExtra("ComDate")!!
            if (ActionContent != null) vpParser?.PROFILEDET?.COMMUNICATIONACTION
                ?.ACTIONCONTENT = ActionContent
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the bottom action area for the block state and the member type.
     */
    fun setEIPMdetails(vpbinding: FragmentViewprofileBinding) {
        try {
            // Blocked: the action containers are hidden and the centred unblock text is shown.
            if (Block_Check != null && Block_Check != "" && Block_Check!!.equals("Y", ignoreCase = true)) {
                vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                vpbinding.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                vpbinding.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                vpbinding.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                vpbinding.vpsupUnblckLayout.tvVpInnerlayIntUnblockSub.visibility = View.VISIBLE
                vpbinding.vpsupUnblckLayout.tvVpInnerlayIntUnblockSub.gravity = Gravity.CENTER
            } else {
                vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                mail_to_message = PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int
                var heShe: String? = activity?.resources?.getString(R.string.his)
                if ("M".equals(AppState.getInstance().getMemberGender(), ignoreCase = true))
                    heShe = activity?.resources?.getString(R.string.her)
                // Paid members viewing another member's profile get the single mail action
                if ("P" == AppState.getInstance().getMemberType() && !fromownprofile) {
                    // Paid viewers get the single-click mail action, labelled according to
                    // mail_to_message.
                    vpbinding.vpsupeimpLayout.singleclick.visibility = View.VISIBLE
                    vpbinding.vpsupeimpLayout.vpNoBtn.visibility = View.VISIBLE
                    vpbinding.vpsupeimpLayout.tvSndMailSub.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity?.resources?.getDimension(R.dimen.font_size_xsmall)!!
                    )
                    vpbinding.vpsupeimpLayout.ivVpNo.visibility = View.GONE
                    vpbinding.vpsupeimpLayout.tvVpInnerlayIntMailSub.visibility = View.GONE
                    vpbinding.vpsupeimpLayout.vpYesBtn.visibility = View.GONE
                    if (mail_to_message == 1) vpbinding.vpsupeimpLayout.actionSingleclick
                        .setText(R.string.mail_to_message_text)
                    else vpbinding.vpsupeimpLayout.actionSingleclick
                        .setText(R.string.srch_basic_mail)
                } else {
                    // Free members, and the own profile, get yes/no buttons when
                    // ACTIONBUTTONENABLE is 1, otherwise the icon and the sub text.
                    vpbinding.vpsupeimpLayout.singleclick.visibility = View.GONE
                    VpCommonDet.mFromShortlist = false
                    if (vpParser?.PROFILEDET?.OTHERINFO?.ACTIONBUTTONENABLE == 1) {
                        vpbinding.vpsupeimpLayout.vpYesBtn.visibility = View.VISIBLE
                        vpbinding.vpsupeimpLayout.vpNoBtn.visibility = View.VISIBLE
                        vpbinding.vpsupeimpLayout.ivVpNo.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.tvVpInnerlayIntMailSub.visibility = View.GONE
                    } else {
                        vpbinding.vpsupeimpLayout.vpYesBtn.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.vpNoBtn.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.ivVpNo.visibility = View.VISIBLE
                        vpbinding.vpsupeimpLayout.tvVpInnerlayIntMailSub.visibility = View.VISIBLE
                    }
                }

                // On an English device, the server text VP_BTM_TXT is used, falling back to the
                // like-profile string with his or her; other locales always use the string.
                if (Constants.getcurrentlocaleofdevice(1) == "en") {
                    AppState.getInstance().vp_btm_txt =
                        PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("VP_BTM_TXT", "") as String
                    if (AppState.getInstance().vp_btm_txt == "") AppState.getInstance().vp_btm_txt =
                        activity?.resources?.getString(R.string.like_profile)?.let {
                            String.format(it, heShe)
                        }
                } else AppState.getInstance().vp_btm_txt =
                    activity?.resources?.getString(R.string.like_profile)?.let {
                        String.format(it, heShe)
                    }
                // EIEXPFLAG 1 replaces the text with LIKELABEL.
                if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1)
                    vpbinding.vpsupeimpLayout.tvSndMailSub.text =
                        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.LIKELABEL
                else vpbinding.vpsupeimpLayout.tvSndMailSub.text = AppState.getInstance().vp_btm_txt
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies an interest reply: updates the header, counts the interest for rate prompts, tracks
     * analytics, or resets the list entry on failure.
     */
    fun setEIUndo(response: ActionResponse?, fragment: Fragment, vpbinding: FragmentViewprofileBinding) {
        try {
            // Success needs RECORDLIST, RESPONSECODE 1 and ERRCODE 0.
            if (response?.RECORDLIST != null && response.RESPONSECODE == 1 && response.ERRCODE == 0) {
                // The reply is packed into an Intent with the keys a result screen returns, then
                // applied through callforactivityresult as an interest (17).
                val bundle = Intent()
                if (response.RECORDLIST.COMACTIONTAG != null) {
                    bundle.putExtra("ComActionTag", response.RECORDLIST.COMACTIONTAG)
                }
                bundle.putExtra("ComActionType", response.RECORDLIST.COMACTIONTYPE.toInt())
                if (response.RECORDLIST.COMACTIONHEADING != null) {
                    bundle.putExtra("ComActionHeading", response.RECORDLIST.COMACTIONHEADING)
                }
                if (response.RECORDLIST.COMACTIONCONTENT != null) {
                    bundle.putExtra("ComActionContent", response.RECORDLIST.COMACTIONCONTENT)
                }
                if (response.RECORDLIST.COMDATE != null) {
                    bundle.putExtra("ComDate", response.RECORDLIST.COMDATE)
                }
                if (response.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                    bundle.putExtra("PrimaryId", response.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID.toInt())
                    bundle.putExtra("PrimaryLabel", response.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL)
                }
                if (response.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                    bundle.putExtra("SecondaryId", response.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID.toInt())
                    bundle.putExtra("SecondaryLabel", response.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL)
                }

                // A null or empty pending count is sent as "0".
                if (response.RECORDLIST.PENDINGCOUNT != null && response.RECORDLIST.PENDINGCOUNT != "") {
                    bundle.putExtra("PendingCount", response.RECORDLIST.PENDINGCOUNT)
                } else {
                    bundle.putExtra("PendingCount", "0")
                }

                callforactivityresult(bundle, 17, fragment, vpbinding)
                // The interest count is increased and stored per member.
                ++AppState.getInstance().Interest_count
                PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), AppState.getInstance().Interest_count)

                var checknewmatch = true
                // From a new-matches push, the third interest shows the rate bar if more than
                // 1296000000 ms (15 days) have passed since LastRateUsShownTime; showing it there
                // skips the count-of-10 check.
                if (HomeScreen.tab_selected == 1 && HomeScreen.fromPushNotification) {
                    ++AppState.getInstance().RateUs_newMatches
                    if (AppState.getInstance().RateUs_newMatches == 3) {
                        val time = System.currentTimeMillis()
                        val rateInterval: Long = (1296000000).toLong()
                        val lastTime = PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().getMemberMatriID(), 0L) as Long
                        val diff = time - lastTime
                        if (diff > rateInterval) {
                            checknewmatch = false
                            activity.runOnUiThread(Runnable {
                                showRateBar()
                            })
                        }
                    }
                }
                if (checknewmatch) {
                    // The tenth interest shows the rate bar under the same 15-day rule and, when
                    // it shows, resets the count to 0.
                    if (AppState.getInstance().Interest_count == 10) {
                        val rateInterval: Long = (1296000000).toLong() // 15 days in milliseconds
                        val time = System.currentTimeMillis()
                        val lastTime = PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().getMemberMatriID(), 0L) as Long
                        val diff = time - lastTime

                        if (diff > rateInterval) {
                            PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), 0)
                            AppState.getInstance().Interest_count = 0
                            activity.runOnUiThread(Runnable {
                                showRateBar()
                            })
                        }
                    }
                }
                // Photo_allow "1" calls photoAllowAPI for the Basiclist entry at temp_position.
                if (Photo_allow != null && Photo_allow == "1") {
                    val mMatriID = AppState.getInstance().Basiclist.get(this.temp_position).MATRIID
                    ConstantsNew.photoAllowAPI(mMatriID, mListener, RetrofitApiCall)
                }

                // The first matching source picks the analytics event, and that source's one-shot
                // flag is cleared.
                if (marguments?.getString("FROMPAGE") != null && marguments?.getString("FROMPAGE") == "BULKEI") {
                    AnalyticsManager.sendEvent("EI", AppState.screenname, "Send")
                } else if (GAVariables.POST_SHORTLIST_VP.equals("PostShortlist_VP", ignoreCase = true)) {
                    AnalyticsManager.sendEvent("EI", "PostShortlist_VP", "Send Interest")
                    GAVariables.POST_SHORTLIST_VP = ""
                } else if (GAVariables.POST_REQUEST_VP.equals("PostRequest", ignoreCase = true)) {
                    AnalyticsManager.sendEvent("EI", GAVariables.POST_REQUEST_DETAILS, "Send Interest")
                    GAVariables.POST_REQUEST_VP = ""
                } else if (GAVariables.SHORTLISTTOEI.equals("SHORTLISTTOEI", ignoreCase = true)) {
                    AnalyticsManager.sendEvent("EI", AppState.screenname, "Send Interest")
                    GAVariables.SHORTLISTTOEI = ""
                } else if (GAVariables.DISCOVER_PROMO_8th.equals("DiscoverPromo_8thPosition", ignoreCase = true)) {
                    AnalyticsManager.sendEvent("EI", AppState.screenname, "Send Interest")
                    GAVariables.DISCOVER_PROMO_8th = ""
                } else if (fromswipelay) {
                    AnalyticsManager.sendEvent("EI", "RegProf-SameDay-Profile-Rec", "Send")
                } else if (CATEGORY_ACTION != null && CATEGORY_ACTION.equals("MatchScore", ignoreCase = true)) {
                    if (confirm_ei_flg == 1) {
                        AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Send Interest Confirm Popup")
                    } else {
                        AnalyticsManager.sendEvent("EI", "ViewProfile-MatchScore", "Send Interest")
                    }
                    CATEGORY_ACTION = ""
                } else if (CATEGORY_ACTION != null && CATEGORY_ACTION.equals("Notes", ignoreCase = true)) {
                    var sendemail = "Send Interest"
                    if (confirm_ei_flg == 1) {
                        sendemail = "Send Interest Confirm Popup"
                    }
                    AnalyticsManager.sendEvent("EI", CATEGORY_ACTION, sendemail)
                    CATEGORY_ACTION = ""
                } else {
                    if (confirm_ei_flg == 1) {
                        AnalyticsManager.sendEvent("EI", "ViewProfile", "Send Interest Confirm Popup")
                    } else {
                        AnalyticsManager.sendEvent("EI", "ViewProfile", "Send")
                    }
                }

                // The interest flag, or 0 when it is absent, is sent as a user property.
                if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null) {
                    Constants.sendEIUserProperty(vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG)
                } else {
                    Constants.sendEIUserProperty(0)
                }
                val ParentEIFlag = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0) as Int
                val SelfEIFlag = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0) as Int

                if (vpParser?.PROFILEDET != null) {
                    if (vpParser?.PROFILEDET?.PERSONALINFO != null) {
                        if (vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY
                                .equals("parent", true)) {
                            // Parent-created profiles: a counter of 1 or a multiple of 3 (0
                            // included) after a click shows the rate bar in 500 ms and skips the
                            // self check.
                            if (ParentEIFlag == 1 || ParentEIFlag % 3 == 0) {
                                if (Constants.clicked) {
                                    val handler = Handler()
                                    handler.postDelayed({ showRateBar() }, 500)
                                    return
                                }
                            }
                        }
                    }
                }

                if (vpParser?.PROFILEDET != null) {
                    if (vpParser?.PROFILEDET?.PERSONALINFO != null) {
                        if (vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY
                                .equals("self", true)) {
                            // Self-created profiles: a counter of 2 or a multiple of 5 after a
                            // click does the same.
                            if (SelfEIFlag == 2 || SelfEIFlag % 5 == 0) {
                                if (Constants.clicked) {
                                    val handler = Handler()
                                    handler.postDelayed({ showRateBar() }, 500)
                                }
                            }
                        }
                    }
                }

            } else if (response != null && response.RESPONSECODE == 2) {
                // RESPONSECODE 2: the error is tracked, a bounced-email member (status 3) stops
                // here, any message is shown, and the list entry's communication state is reset to
                // 0.
                AnalyticsManager.sendErrorCode(response.ERRCODE, Constants.str_ExURL, ViewProfileNewFragment.TAG)
                if (response.MEMBERSTATUS == 3) {
                    Config.getInstance().updateMemberStatusInShared(response.MEMBERSTATUS, activity)
                    if (Config.getInstance().bouncedEmailCheck(activity)) {
                        return
                    }
                }
                if (response.OUTPUTMESSAGE != null) {
                    Config.getInstance().showToast(activity, response.OUTPUTMESSAGE)
                }
                AppState.getInstance().Basiclist.get(this.temp_position).LASTCOMMUNICATION = 0
                AppState.getInstance().Basiclist.get(this.temp_position).EIPMDET = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the details block as tall as the screen is wide.
     */
    fun setFullDetails(mActivity: Activity, FullProfDetails: RelativeLayout) {
        val displayMetrics = mActivity.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val verticalSize = width
        val layoutParams = FullProfDetails.layoutParams
        // A 1080 px wide screen gives a 1080 px tall, square block.
        layoutParams.height = verticalSize.toInt()
        FullProfDetails.layoutParams = layoutParams
    }


    // Marks the profile detail matching the given action as already requested
    fun setRequestSentSuccefullyValue(pAction: Int) {

        // Codes 1-5 and 7-11 each mark one REQUESTINFO field as "1", 19 sets the horoscope request
        // status, and 6 or any other code changes nothing.
        when (pAction) {
            1 -> {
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


            19 -> {
                vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEREQCOMSTATUS=1
            }
        }

    }


    /**
     * Shows or fetches discover lists unless the entry came from shortlist notify or an excluded
     * source.
     */
    fun setVpDiscoverList(activity: Activity, fragment: Fragment, vpbinding: FragmentViewprofileBinding) {

        if (!VpCommonDet.mFromshortlistNotify) {
            try {

                // Show the cached discover lists, or request them when none are cached yet
                if (displayDiscover == 1 && (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0 || AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0 || AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0 || AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0 || AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) && !fromawaiting && !fromownprofile && !fromDaily6 && !fromdiscover && !AppState.getInstance().fromSearchResultActivity && !isdisSamegender) {
                    displayDiscoverList(activity, fragment, vpbinding)
                } else if (displayDiscover == 1 && (AppState.getInstance().DiscoverPreferredEduc == null || AppState.getInstance().DiscoverPreferredEduc.size == 0) && (AppState.getInstance().DiscoverPreferredLocation == null || AppState.getInstance().DiscoverPreferredLocation.size == 0) && (AppState.getInstance().DiscoverPreferredProf == null || AppState.getInstance().DiscoverPreferredProf.size == 0) && (AppState.getInstance().DiscoverCompatibleStar == null || AppState.getInstance().DiscoverCompatibleStar.size == 0) && (AppState.getInstance().DiscoverFeaturedProfiles == null || AppState.getInstance().DiscoverFeaturedProfiles.size == 0) && !fromawaiting && !fromownprofile && !fromDaily6 && !fromdiscover && !AppState.getInstance().fromSearchResultActivity &&!isdisSamegender) {
                    Constants.getppprefvalues()
                    val matchurl = AppState.getInstance().Getdiscovermatchesprof()
                    if (matchurl != null && matchurl != "") {
                        val params = arrayOf(matchurl)
                        val parser = UrlparserNew()
                        val t = parser.getAPIParam(RequestTypeNew.DISCOVERMATCHES, params)
                        val url = if (RetrofitApiCall == null) null else RetrofitApiCall!!.Discovermatches(ConstantsNew.memberMatriId, t)
                        if (url != null) {
                            RetroConnectNew.INSTANCE.addToEnqueue(url, this, RequestTypeNew.DISCOVERMATCHES)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                exe_track?.TrackLog(e)
            }

        }

    }



    /**
     * Adds or removes the shortlist through the API, or asks for unblock or unignore first.
     */
    fun shortlist(vpbinding : FragmentViewprofileBinding)
    {
        if (Config.getInstance().isNetworkAvailable()) {
            // The shortlist dialog intent, with SHORTLISTTOEI, is used only by the block and
            // ignore confirmation path below.
            val intent = Intent(BmAppstate.getInstance().context, ShortlistDialogActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ShortlistState.shortlistId = profileMatriId?.uppercase()
            intent.putExtra("MatriId", profileMatriId)
            intent.putExtra("Member_Name", profileName)
            intent.putExtra("ShortlistProfileCheck", vp_shortlist_check)
            intent.putExtra("PRIMARYACTION", PRIMARYACTION)
            intent.putExtra("ACTIONPAGETYPE", 1030)
            if (vpParser?.PROFILEDET?.PHOTOINFO != null && vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL != null) {
                intent.putExtra("MEMBER_PHOTO", vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0))
            }
            intent.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg))
            var contactsuccess = true
            // Free members: any interest or message status makes SHORTLISTTOEIDECLINED false, and
            // a communication with a decline makes it true. SHORTLISTTOEI becomes false when
            // COMINFOID is "0" or "", or when there is a communication without privacy data or
            // without declines.
            if (AppState.getInstance().memberType == "F") {
                var privacyopen = true
                if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                    val msgcomstatus = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMSTATUS == 0
                    if (msgcomstatus) {
                        val intcomstatus = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMSTATUS == 0
                        if (!intcomstatus) {
                            intent.putExtra("SHORTLISTTOEIDECLINED", false)
                            privacyopen = false
                        }
                    } else {
                        intent.putExtra("SHORTLISTTOEIDECLINED", false)
                        privacyopen = false
                    }
                }
                if (privacyopen) {
                    if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != "0" && vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != "") {
                        if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                            val messagedecline = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMDECLINED == 0
                            if (messagedecline) {
                                val interestdecline = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMDECLINED == 0
                                if (interestdecline) {
                                    contactsuccess = false
                                } else {
                                    intent.putExtra("SHORTLISTTOEIDECLINED", true)
                                }
                            } else {
                                intent.putExtra("SHORTLISTTOEIDECLINED", true)
                            }
                        } else {
                            contactsuccess = false
                        }
                    } else {
                        contactsuccess = false
                    }
                }
            } else {
                // Paid members: SHORTLISTTOEI becomes false when an interest or message status is
                // set or a communication has a decline. Otherwise it stays true, for example with
                // COMINFOID "0" and statuses 0.
                var privacyopen = true
                if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {

                    val msgcomstatus = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMSTATUS == 0
                    if (msgcomstatus) {
                        val intcomstatus = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMSTATUS == 0
                        if (!intcomstatus) {
                            contactsuccess = false
                            privacyopen = false
                        }
                    } else {
                        contactsuccess = false
                        privacyopen = false
                    }
                }
                if (privacyopen) {
                    if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != "0" && vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != "") {
                        if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                            val messagedecline = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMDECLINED == 0
                            if (messagedecline) {
                                val interestdecline = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMDECLINED == 0
                                if (!interestdecline) {
                                    contactsuccess = false
                                }
                            } else {
                                contactsuccess = false
                            }
                        }
                    }
                }
            }
            intent.putExtra("SHORTLISTTOEI",contactsuccess)
            if (page_type == 1270) {
                intent.putExtra("FROMINBOXPENDING", true)
            }
            intent.putExtra("ACTIONPAGETYPE", 1030)
            intent.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg))
            // The position is added only with a PREV_NEXT argument.
            if (marguments!!.getString("PREV_NEXT") != null) {
                intent.putExtra("position", searchlist_position)
            }
            // Blocked or ignored: type 1032 and a confirmation alert with ReqType 1134, which
            // posts this intent after an unignore.
            if (blocked_profile != null && blocked_profile.equals("Y", ignoreCase = true) || ignored_profile != null && ignored_profile.equals("Y", ignoreCase = true)) {
                ReqType = 1134
                intent.putExtra("type", 1032)
                intent.putExtra("blocked_profile", blocked_profile)
                intent.putExtra("IGNORED_PROFILE", ignored_profile)
                if (marguments!!.getString("Status") != null) {
                    if (marguments!!.getString("Status").equals("Y", ignoreCase = true)) {
                        intent.putExtra("position", marguments!!.getInt("position"))
                    }
                }
                if (blocked_profile.equals("Y", ignoreCase = true)) {
                    showBlockIgnoreAlert(
                        activity,
                        vpParser,
                        ReqType,
                        intent,
                        activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName + activity?.resources?.getString(R.string.unblk_mem_confrm_lang),
                        "&BLK=1",
                        profileMatriId!!,
                        mListener, Block_Check
                    )
                } else if (ignored_profile.equals("Y", ignoreCase = true)) {
                    showBlockIgnoreAlert(
                        activity,
                        vpParser,
                        ReqType,
                        intent,
                        activity?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity?.resources?.getString(R.string.frm_ign_lst),
                        "&IGN=1",
                        profileMatriId!!,
                        mListener, Block_Check
                    )
                }

            } else {
                // Bulk-interest and match-of-the-day entries use the screen name as the event
                // action.
                if (marguments!!.getString("FROMPAGE") != null && marguments!!.getString("FROMPAGE") == "BULKEI") {
                    GAVariables.EVENT_ACTION = AppState.screenname
                } else if (marguments!!.getString("FROMPAGE") != null && marguments!!.getString("FROMPAGE") == "MATCHOFTHEDAY") {
                    GAVariables.EVENT_ACTION = AppState.screenname
                } else {
                    GAVariables.EVENT_ACTION = "ViewProfile"
                }
                // "N" adds through the API (1032) and counts the first-ever shortlist in
                // ideal_shortlistcount. Any other value, null included, deletes (1021). No screen
                // opens in this branch.
                if (vp_shortlist_check.equals("N", ignoreCase = true)) {
                    val shortlistProfile = RetroApiCall!!.shortlist(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortlistProfile", *arrayOf(""))))
                    val loadcount = PreferenceHelper().getValueOrDefault("ideal_shortlistcount",0) as Int
                    if (loadcount ==0){
                        PreferenceHelper().putValue("ideal_shortlistcount", loadcount + 1)
                    }
                    RetroConnectNew.INSTANCE.addToEnqueue(shortlistProfile, this, 1032)
                    ApiClient.activeCalls.add(shortlistProfile)
                } else {
                    val shortlistProfileDelete = RetroApiCall!!.deleteshortlist(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortlistProfile", *arrayOf(""))))
                    RetroConnectNew.INSTANCE.addToEnqueue(shortlistProfileDelete, this, 1021)
                    ApiClient.activeCalls.add(shortlistProfileDelete)
                }
            }
        }
    }



    /**
     * Shows the unblock, unignore or report confirmation; Yes goes to onBlockIgnoreConfirm or to
     * report abuse.
     */
    fun showBlockIgnoreAlert(activity: Activity?, vpn: ViewprofileParserNew?,
                             type: Int, intent: Intent?, text: String, block_ignore: String,
                             profileMatriId: String, receiver: NetRequestListenerNew, action: String?) {
        try {

            // The dialog is non-cancelable, so only Yes or No closes it.
            val alertDialogBuilder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)

            val alertTxt = Constants.fromAppHtml(text)

            alertDialogBuilder.apply {
                setMessage(alertTxt)
                setCancelable(false)
                setNegativeButton(activity.resources.getString(R.string.no)) { di, which ->
                    cancelBlockIgnoreAlert(di, which)
                }
                setPositiveButton(activity.resources.getString(R.string.yes)) { di, which ->
                    if (action == "Report") {
                        VpCommonDetNew.instanceOf().vpReportAbuse(activity, profileMatriId)
                    } else {
                        onBlockIgnoreConfirm(action, profileMatriId, intent, block_ignore, type, vpn, activity, di, which)
                    }
                }
            }

            val alertDialog = alertDialogBuilder.create()
            try {

                // getButton returns the buttons only once the dialog is shown, so their colours
                // are set in the show listener.
                alertDialog.setOnShowListener {
                    val btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    val btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    btnPositive.setTextColor(ContextCompat.getColor(activity,R.color.app_color1))
                    btnNegative.setTextColor(ContextCompat.getColor(activity,R.color.app_color1))
                }

                alertDialog.show()
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the interest-sent toast with undo and sends the interest once its 4000 ms window ends.
     */
    fun showEIUndo(eiType: Int, vpbinding: FragmentViewprofileBinding) {
        try {
            val ParAcp_id = profileMatriId!!
            // A tag that is still set means an earlier undo window is open. That interest is sent
            // now and its runnable removed before the new window starts.
            if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
                call_EI_Info(vpbinding, ParAcp_id)
                if (eiunRunnable != null) {
                    eiunHandler!!.removeCallbacks(eiunRunnable!!)
                }
            }
            vpbinding.vpToastLayout.myPmUndo.setVisibility(View.GONE)
            if (eiType == 1) {
                vpbinding.vpToastLayout.myEiUndo.setVisibility(View.VISIBLE)
            }
            if (eiType == 2) {
                vpbinding.vpToastLayout.myEiUndo.setVisibility(View.GONE)
            }
            vpbinding.vpToastLayout.ViewUndo.setVisibility(View.GONE)
            // The tag holds the receiver ID until the interest is sent or the tag is cleared.
            vpbinding.vpToastLayout.eiAcceptUndo.tag = ParAcp_id


            // Names over 10 characters are cut to 10 plus "...".
            if (profileName!!.length > 10) {
                val myEiMsg = String.format(activity?.resources?.getString(R.string.Int_sent)!!, profileName!!.substring(0, 10) + "...")
                vpbinding.vpToastLayout.myEiResult.text = Constants.fromAppHtml(myEiMsg)
            } else {
                val myEiMsg = String.format(activity?.resources?.getString(R.string.Int_sent)!!, profileName)
                vpbinding.vpToastLayout.myEiResult.text = Constants.fromAppHtml(myEiMsg)
            }

            // With EIEXPFLAG 1, the server's UNDOEITEXT replaces the message, with ##NAME## filled
            // in.
            if (vpParser != null && vpParser!!.PROFILEDET != null && vpParser!!.PROFILEDET!!.COMMUNICATIONACTION != null && vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG == 1) {
                vpbinding.vpToastLayout.myEiResult.setText(vpParser?.PROFILEDET?.COMMUNICATIONACTION?.UNDOEITEXT?.replace("##NAME##", profileName!!, false) )
            }
            vpbinding.vpToastLayout.eiAcceptUndo.setVisibility(View.VISIBLE)

            // After 4000 ms the toast hides, the local not-accepted interest record is removed,
            // and hideEIUndo sends the interest if the tag is still set.
            eiunRunnable = Runnable {
                vpbinding.vpToastLayout.eiAcceptUndo.setVisibility(View.GONE)
                vpbinding.vpToastLayout.ViewUndo.setVisibility(View.GONE)
                if (ParAcp_id.isNotEmpty()) {
                    MessageUtil.getInstance(activity).deleteFromMsgDatabaseEi(ParAcp_id, MessageUtil.NOTACCEPTEDEI)
                    if (VpCommonDet.mvp_prof_img_path == "My Interests") {
                        requestForUnAndUnignore(ParAcp_id,vpbinding,"UNDOEI")
                    }else{
                        requestForUnAndUnignore(ParAcp_id,vpbinding,"UNDOEI")
                    }
                }
            }
            eiunHandler!!.postDelayed(eiunRunnable!!, 4000)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Shows the astro match offer, requests the astro match report, or offers an upgrade.
     */
    fun showHoroCompatibility(matchPercent: Int,vpbinding: FragmentViewprofileBinding) {
        try {
            // Paid members with an astro package (non-zero count and duration) get the offer
            // dialog, and other paid members request the report (VIEW_ASTROMATCH). Free members
            // get the upgrade dialog.
            if (AppState.getInstance().memberType == "P") {

                if ((AppState.getInstance().Astrocheck && AppState.getInstance().ADDONPKGINFO != null
                                && AppState.getInstance().ADDONPKGINFO.ASTROMATCH != null
                                && AppState.getInstance().ADDONPKGINFO.ASTROMATCH.MATCHCOUNT != 0
                                && AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGDURATION != 0)) {
                    knowmoreDialog?.setContentView(R.layout.know_more_am)
                    knowmoreDialog?.show()
                    val mText = knowmoreDialog?.findViewById<View>(R.id.know_more_content) as TextView
                    mText.text = activity?.resources?.getString(R.string.astrocheck, profileName, "" + matchPercent + "%")
                    val astrovalidit = knowmoreDialog?.findViewById<View>(R.id.astro_validity) as TextView
                    astrovalidit.visibility = View.VISIBLE
                    // The validity text shows the package's match count and duration.
                    val validity = activity?.resources?.getString(R.string.validity_am, AppState.getInstance().ADDONPKGINFO.ASTROMATCH.MATCHCOUNT.toString(), AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGDURATION.toString())
                    astrovalidit.text = validity
                    val cancel = knowmoreDialog?.findViewById<View>(R.id.know_more_close) as TextView
                    val view = knowmoreDialog?.findViewById<View>(R.id.know_more_buy) as TextView
                    view.visibility = View.VISIBLE
                    cancel.setOnClickListener { knowmoreDialog?.dismiss() }
                    view.setOnClickListener {
                        knowmoreDialog?.dismiss()
                        onHoroPayClick(it)
                    }
                } else {
                    val view_astromatch =  RetrofitApiCall?.appgenhoromatchastrovision(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ViewAstroMatch", *arrayOf(profileMatriId!!, "0"))))
                        view_astromatch?.let {  RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.VIEW_ASTROMATCH) }


                }
            } else {
                Member_Name = profileName
                if (Member_Name.equals("Later", ignoreCase = true) || profileName.equals("OnRequest", ignoreCase = true)) {
                    Member_Name = activity?.resources?.getString(R.string.mem)
                }
                GenderCheckContent = "To view " + Member_Name +
                        "'s horoscope compatibility report,<br />you need to <b>upgrade!</b>"
                AppState.getInstance().horoimageenable = true
                InvokeCommonDialog(activity!!, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, GenderCheckContent!!,
                        false, fromparentcontact, "93", 7, vp_phone_hidden,vp_phone_comstatus.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Shows the message-sent toast with undo and sends the message once its 4000 ms window ends.
     */
    fun showPMUndo(vpbinding: FragmentViewprofileBinding, activity:Activity,fragment: Fragment) {
        try {
            // Same structure as showEIUndo: a tag that is still set sends the earlier message and
            // drops its runnable before a new 4000 ms window starts.
            val Parpm_id = profileMatriId!!
            if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
                call_PM_Info(Parpm_id, vpbinding)
                if (pmunRunnable != null) {
                    pmunHandler!!.removeCallbacks(pmunRunnable!!)
                }
            }
            vpbinding.vpToastLayout.myPmUndo.setVisibility(View.VISIBLE)
            vpbinding.vpToastLayout.myEiUndo.setVisibility(View.GONE)
            vpbinding.vpToastLayout.ViewUndo.setVisibility(View.GONE)
            vpbinding.vpToastLayout.eiAcceptUndo.tag = Parpm_id
            // mail_to_message 1 uses the message-sent string, otherwise the "Mail sent to" text;
            // names over 10 characters are cut to 10 plus "...".
            var myPMMsg = if (mail_to_message== 1) activity.resources?.getString(R.string.Msg_Sent).toString() else "Mail sent to %1\$s"
            if (profileName!!.length > 10) {
                myPMMsg = String.format(myPMMsg, profileName!!.substring(0, 10) + "...")
                vpbinding.vpToastLayout.myEiResult.text = myPMMsg
            } else {
                myPMMsg = String.format(myPMMsg, profileName)
                vpbinding.vpToastLayout.myEiResult.text = myPMMsg
            }
            vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.VISIBLE
            // When the window ends, the toast hides, the local message record is deleted, and
            // hidePMUndo sends if the tag is still set.
            pmunRunnable = Runnable {
                vpbinding.vpToastLayout.myPmUndo.visibility = View.GONE
                vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                vpbinding.vpToastLayout.ViewUndo.visibility = View.GONE
                if (Parpm_id.isNotEmpty()) {
                    MessageUtil.getInstance(this.activity).deleteFromMsgDatabase(Parpm_id)
                    if (VpCommonDet.mvp_prof_img_path == "My Interests") {
                        requestForUnAndUnignore(Parpm_id,vpbinding,"UNDOPM")
                    }else{
                        requestForUnAndUnignore(Parpm_id,vpbinding,"UNDOPM")
                    }
                }
            }
            // The first similar-profiles page is also requested here, unless the entry is from
            // shortlist notify.
            if(similarProfileAdapter == null && !VpCommonDet.mFromshortlistNotify) {
                viewSimilarProfileList?.clear()
                VSStartLimit = 0
                similarApiCall = false
                viewSimilarRequest(activity,fragment)
            }
            pmunHandler!!.postDelayed(pmunRunnable!!, 4000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fills the also-viewed section with held-back similar profiles, or hides it when there are
     * none.
     */
    fun showsimilarmemberalsoviewed(activity: Activity?,vpbinding: FragmentViewprofileBinding,fragment:ViewProfileNewFragment){
        try {
            if(viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0){
                // Similar profiles are re-mapped into the member-also-viewed item type via a JSON round trip
                val simlarprofjson = ApiClient.getInstance().createGson().toJson(viewSimilarmavProfileList)
                memberAlsoViewedProfileList = ApiClient.getInstance().createGson().fromJson(
                        simlarprofjson, object : TypeToken<ArrayList<MemberAlsoViewedProfile>>() {}.type)
                // Only the first fill creates the adapter, sets mavsimilarprofshown, sizes the
                // list and turns view-more off; later calls only notify an existing adapter.
                if (memberAlsoViewedProfileList!!.size > 0 && memberAlsoViewedAdapter == null){
                    mavsimilarprofshown = 1
                    vpbinding.vpMAVLayout.memberalsoviewedContainer.setVisibility(View.VISIBLE)
                    memberAlsoViewedAdapter = MemberAlsoViewedAdapter(activity, memberAlsoViewedProfileList,fragment)
                    vpbinding.vpMAVLayout.mavRecycler.setAdapter(memberAlsoViewedAdapter)
                    memberAlsoViewedAdapter?.VIEWMOREAVAILABLE = false;
                    val lp = vpbinding.vpMAVLayout.mavRecycler.getLayoutParams()
                    lp.width = LinearLayout.LayoutParams.MATCH_PARENT
                    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    vpbinding.vpMAVLayout.mavRecycler.setLayoutParams(lp)
                    vpbinding.vpScroll.isSmoothScrollingEnabled = true
                    memberAlsoViewedAdapter?.notifyDataSetChanged()
                }else if(memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0){
                    memberAlsoViewedAdapter?.VIEWMOREAVAILABLE = false;
                    memberAlsoViewedAdapter?.notifyDataSetChanged()
                }else{
                    vpbinding.vpMAVLayout.memberalsoviewedContainer.setVisibility(View.GONE)
                }
            }else{
                vpbinding.vpMAVLayout.memberalsoviewedContainer.setVisibility(View.GONE)
            }
        }catch (e:Exception){
            e.printStackTrace()
            exe_track.TrackLog(e)
        }
    }


    /**
     * Reverses blockLayoutChange: alpha 1 on every child and on the row, the unblock background
     * colour, and all three actions enabled. The do-while is guarded by count > 0.
     */
    fun unblockLayoutChange(vpbinding: FragmentViewprofileBinding) {
        try {
            val count = vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.childCount
            if (count > 0) {
                var index = 0
                do {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.getChildAt(index).alpha = 1.0f
                    index++
                } while (index < count)
            }

            vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.setBackgroundColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.bm_unblock_communication
                )
            )
            vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.alpha = 1f
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.isEnabled = true
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.isEnabled = true
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.isEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Saves the note text for the viewed profile through the node service.
     */
    fun updateSavedNotes(text: String) {
        // The form holds the member's own IDs and token, VIEWEDID, the COMMENTS text and METHOD
        // UPDATE; the reply reaches observers as 1363.
        val addressbook_param = ArrayMap<String, String?>()
        addressbook_param["ID"] = AppState.getInstance().getMemberMatriID()
        addressbook_param["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())
        addressbook_param["APPVERSION"] = Constants.APPVERSION.toDouble().toString()
        addressbook_param["OUTPUTTYPE"] = "2"
        addressbook_param["APPTYPE"] = Constants.APPTYPE.toString()
        addressbook_param["TOKENID"] = AppState.getInstance().getMemberTokenID()
        addressbook_param["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        addressbook_param["VIEWEDID"] = this.profileMatriId
        addressbook_param["COMMENTS"] = text
        addressbook_param["METHOD"] = "UPDATE"

        if (Config.getInstance().isNetworkAvailable) {
            val notecall = RetrofitApiCallNode!!.saveNotesAPI(
                "${ConstantsNew.memberMatriId}~${Constants.APPVERSIONCODE}",
                addressbook_param
            )
            if (notecall != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(notecall, this@ViewProfileViewModel, 1363)
            }
            ApiClient.activeCalls.add(notecall)
        }
    }

    /**
     * Routes COMMUNICATION_ID to a request dialog, photo, photo upload, profile editing, horoscope
     * or phone flow.
     */
    fun viewCommunicationDialogActivity(
        activity: Activity,
        vpn: ViewprofileParserNew?,
        vpbinding: FragmentViewprofileBinding
    ) {

        try {
            if (Config.getInstance().isNetworkAvailable) {

                // Codes in the first group open the communication dialog with that code as the
                // request code. 21 enlarges photos, 20 adds a photo, 36 and 23 open profile
                // editing, 24 views the horoscope and 13 the phone. Other codes do nothing.
                when (COMMUNICATION_ID) {
                    1, 4, 11, 32, 33, 38, 39, 6, 7, 22, 25, 1200, 1201, 1202, 1203, 1204, 1205, 1206, 1207 -> {
                        VpCommonDet.instanceOf()
                            .chooseGAType(COMMUNICATION_ID)

                        val profileMatriId = this.profileMatriId
                        val profileName = this.profileName
                        callIntentForResult(
                            2, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "",
                            COMMUNICATION_ID, 0, true
                        )
                    }
                    // Named arguments select tappedPhoto 0.
                    21 -> callEnlargePhoto(vpbinding = vpbinding, tappedPhoto = 0)
                    20 -> {
                        AnalyticsManager.sendEvent("AddPhoto", "ViewProfile", "Click")
                        VpCommonDet.instanceOf().AddPhotoDialog(activity, profileMatriId)
                    }
                    36 -> callEditProfile(req_type = 2)
                    23 -> {
                        AnalyticsManager.sendEvent("Add My Horoscope", "ViewProfile", "Click")
                        callEditProfile(req_type = 1)
                    }

                    24 -> callViewHoroscope(activity, vpn, vpbinding)

                    13 -> callViewPhone("50", vpbinding)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds the held-back similar profiles locally, or requests the next similar-profiles page.
     */
    fun viewSimilarRequest(activity: Activity?, fragment: androidx.fragment.app.Fragment) {
        try {
            var callsimilar: Call<SimilarProfilesResponse>? = null

            // Held-back similar profiles not already shown in also-viewed are appended locally,
            // without a request, and the held list is cleared.
            if (viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0 && mavsimilarprofshown == 0) {
                if (viewSimilarProfileList != null)
                    viewSimilarProfileList!!.addAll(viewSimilarmavProfileList!!)


                if (similarProfileAdapter == null) {
                    similarProfileAdapter = SimilarProfileAdapter(activity, viewSimilarProfileList, fragment)
                } else {
                    similarProfileAdapter!!.notifyDataSetChanged()
                }
                val isEqualTo = viewSimilarProfileList != null && viewSimilarProfileList!!.size == viewsimilar_totalcnt

                if (isEqualTo)
                    similarProfileAdapter!!.VIEWMOREAVAILABLE = false

                viewSimilarmavProfileList!!.clear()

            } else {
                // The first page asks for 40 and later pages for 20; the start then advances 0,
                // 40, 60.
                if (VSStartLimit == 0)
                    VSEndLimit = 40
                else
                    VSEndLimit = 20


                val similarProfiles_Params = arrayOf(
                    this.profileMatriId!!,
                    Integer.toString(VSStartLimit),
                    Integer.toString(VSEndLimit)
                )

                val urlparser = UrlparserNew()
                val map = urlparser.getAPIParam(RequestTypeNew.VIEW_SIMILAR_PROFILES, similarProfiles_Params)

                val preferenceHelper = PreferenceHelper()
                val nodeCall = preferenceHelper.getValueOrDefault("NodeCallFromApi", 0) as Int

                // NodeCallFromApi 1 uses the node service and other values the REST one; both
                // reply as VIEW_SIMILAR_PROFILES.
                if (nodeCall == 1) {
                    if (RetrofitApiCallNode != null)
                        callsimilar =
                            RetrofitApiCallNode!!.appviewsimilarprofileNode(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, map)

                    if (callsimilar != null)
                        RetroConnectNew.INSTANCE.addToEnqueue(callsimilar, this@ViewProfileViewModel, RequestTypeNew.VIEW_SIMILAR_PROFILES)
                } else {
                    if (RetrofitApiCall != null)
                        callsimilar =
                            RetrofitApiCall!!.appviewsimilarprofile(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, map)

                    if (callsimilar != null)
                        RetroConnectNew.INSTANCE.addToEnqueue(callsimilar, this@ViewProfileViewModel, RequestTypeNew.VIEW_SIMILAR_PROFILES)
                }


                VSStartLimit = VSStartLimit + VSEndLimit
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Builds a chooser that shares the profile link with selected apps and stores the shared name,
     * phone and photo.
     */
    fun vpshareProfile(activity: Activity?, vpn: ViewprofileParserNew?) {
        try {
            AnalyticsManager.sendEvent("ProfileShare-" + activity?.getString(R.string.app_name), "View Profile", "Clicked")

            val secondarylist = ArrayList<Intent>()

            val shareIntent = Intent()

            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            // Lists every app that accepts plain-text sends.
            val list = activity!!.packageManager.queryIntentActivities(shareIntent, 0)

            if (!list.isEmpty()) {
                for (info in list) {
                    val packageName = info.activityInfo.packageName
                    val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity!!.applicationContext)
                    // Keeps targets from a fixed set of package names plus the default SMS app,
                    // each as an explicit component; one upload activity is left out.
                    if (packageName.contains("com.whatsapp") || (defaultSmsPackageName != null && packageName.contains(defaultSmsPackageName)) || packageName.contains("com.android.email") || packageName.contains("com.bsb.hike") || packageName.contains(
                            "com.google.android.gm"
                        ) || packageName.contains("com.tencent.mm") || packageName.contains("com.google.android.apps.docs")
                    ) {
                        val share = Intent()
                        share.component = ComponentName(packageName, info.activityInfo.name)
                        share.action = Intent.ACTION_SEND
                        share.type = "text/plain"
                        // A missing or empty share URL is replaced in the parser by a fixed
                        // default.
                        if (vpn?.PROFILEDET?.OTHERINFO?.SHAREURL == null || vpn!!.PROFILEDET.OTHERINFO.SHAREURL.equals(
                                "",
                                true
                            )
                        )
                            vpn?.PROFILEDET?.OTHERINFO?.SHAREURL = "http://m.profiles.example"

                        share.putExtra(Intent.EXTRA_TEXT, vpn?.PROFILEDET?.OTHERINFO?.SHAREURL)

                        // The subject is the text before the first "http", so "See profile
                        // http..." gives "See profile ".
                        share.putExtra(Intent.EXTRA_SUBJECT, vpn?.PROFILEDET?.OTHERINFO?.SHAREURL?.substring(0, vpn!!.PROFILEDET.OTHERINFO.SHAREURL!!.indexOf("http", 0)))
                        share.setPackage(packageName)

                        if (!info.activityInfo.name.equals(
                                "com.google.android.apps.docs.shareitem.UploadSharedItemActivity",
                                true
                            )
                        )
                            secondarylist.add(share)
                    }
                }
                if (secondarylist.isNotEmpty() && vpn?.PROFILEDET?.OTHERINFO?.SHAREURL!!.length > 0) {
                    val chooserIntent: Intent

                    // For Android 10 and above show the secondarylist
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                        // Below Android 10, the first target becomes the chooser's main intent and
                        // is removed from the list.
                        chooserIntent = Intent.createChooser(secondarylist.removeAt(0), "Share profile with")
                    } else {
                        var intent: Intent? = null
                        for (intent1 in secondarylist) {
                            intent = Intent.createChooser(intent1, "Share profile with")
                        }
                        chooserIntent = intent!!
                    }

                    // Add remaining intents
                    val i = secondarylist.toTypedArray<Parcelable>()

                    // The remaining targets are added as initial intents.
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, i)
                    // Name, phone and first photo are saved to preferences, then the chooser is
                    // posted with 222.
                    PreferenceHelper().putValue("SHARE_NAME", vpn!!.PROFILEDET?.PERSONALINFO?.NAME)
                    PreferenceHelper().putValue("SHARE_MOBILE", vpn!!.PROFILEDET.OTHERINFO.PHONENO)
                    if (null != vpn!!.PROFILEDET.PHOTOINFO && null != vpn!!.PROFILEDET.PHOTOINFO.PHOTOURL[0])
                        PreferenceHelper().putValue("SHARE_PHOTO", vpn!!.PROFILEDET.PHOTOINFO.PHOTOURL[0])
                    setChanged()
                    notifyObservers(IntentResult(chooserIntent, 222))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Opens ViewCmmnDialogActivity for a header action chosen in ChooseAction.
     */
    fun viewCommunicationDialogActivity(
        matriid: String?,
        memname: String?,
        commuid: Int,
        actionTag: String,
        image: ImageView,
        declineid: Int
    ) {
        try {
            if (Config.getInstance().isNetworkAvailable) {
                VpCommonDet.instanceOf()
                    .chooseGAType(commuid)

                // ComInfoId also carries the action ID, forDecline is 1 for secondary and 0 for
                // primary actions, and the action ID is the request code.
                val i1 = Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity::class.java)
                i1.putExtra("CommunicationId", commuid)
                i1.putExtra("MatriId", matriid)
                i1.putExtra("Member_Name", memname)
                i1.putExtra("ComInfoId", commuid)
                i1.putExtras(Config.getInstance().CompressImage(image))
                i1.putExtra("forDecline", declineid)
                i1.putExtra("declineText", actionTag)
                setChanged()
                notifyObservers(IntentResult(i1, commuid))

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /* Once the undo window has passed: sends the interest ("UNDOEI") or the message ("UNDOPM") unless Undo was tapped */
    private fun requestForUnAndUnignore(receiverid: String, vpbinding: FragmentViewprofileBinding, type: String) {
        if (type == "UNDOEI") hideEIUndo(vpbinding, receiverid) else hidePMUndo(vpbinding, receiverid)
    }

    /* The call-patching reply (1410): closes the call dialog, and shows the server's message when the call could not be patched */
    private class IntermediateCallback(val viewModel: ViewProfileViewModel, val dialog: Dialog?, val callInterMediateParserObj: CallIntermediateParser) : ResultCallback {
        override fun onReceiveResult(apiId: Int, response: Response<*>?, apiUrl: String?) {
            // The call dialog closes on any reply, and ERRCODE 1 also shows ERRMSG.
            dialog?.dismiss()
            val result = response?.body() as CallPatchingResponse?
            if (result != null && result.ERRCODE == 1) Toast.makeText(viewModel.activity, result.ERRMSG, Toast.LENGTH_SHORT).show()
        }

        override fun onReceiveError(apiId: Int, errorCode: String?) {
            // Errors only close the dialog.
            dialog?.dismiss()
        }
    }
}
