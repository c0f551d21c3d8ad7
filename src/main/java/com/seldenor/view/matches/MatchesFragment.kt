/*
 * Shows one list of profiles whose kind comes from the ApiRequestType argument, loading pages
 * through MatchesViewModel, which reports each call back through the java.util.Observer update()
 * that dispatches on request type. The list mViewModel.mMatchesList is shared with MatchesAdapter
 * and mixes profile rows with footer, banner and end rows, so the code here edits it in place and
 * then notifies the adapter. Interests, skips, messages and photo requests change the row at once
 * and show an undo bar; the real call waits until the undo window ends or a later action flushes
 * it. onCreateView must run before onActivityCreated, which starts the first load.
 */
package com.seldenor.view.matches

import Util.LinearlayoutManager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.BmAppstate
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.LogBuilder
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.SearchResultActivity
import com.seldenor.ui.discover.DiscoverViewModel
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.seldenor.viewprofile.PaidPromoDialogActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import model.BasicProfile
import app.model.MembershipParser
import app.model.SimilarProfilesResponse

import java.util.Observer
import android.Manifest
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.ActionResponse
import app.model.BaseResponse
import app.model.GenericResponse
import app.model.SearchResponse
import app.network.ApiClient
import app.payment.EIParams
import app.payment.PaymentSettings
import app.payment.ShortlistState
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.seldenor.AppState
import com.seldenor.PCScontextualpromo
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.BranchLocator
import com.seldenor.home.HomeScreen
import com.seldenor.home.OnAppDestroy
import com.seldenor.home.PPAwarenessPage
import com.seldenor.home.RateBar
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.photo.AddPhotoScreen
import com.seldenor.search.RefineNewActivity
import com.seldenor.search.SearchResultFragment
import com.seldenor.services.ServicesActivity
import com.seldenor.services.WeddingServiceActivity
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.ui.discover.DiscoverActivity
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.upgrade.UpgradePayment
import com.seldenor.view.AddDetail.AddDetailPopup
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity
import com.seldenor.view.enlargePhoto.EnlargePhoto
import com.seldenor.view.search.SearchActivity
import com.seldenor.view.whatsapp.WhatsappNotification
import com.seldenor.viewprofile.EIActivity
import com.seldenor.viewprofile.PMActivity
import com.seldenor.viewprofile.ShortlistDialogActivity
import com.seldenor.viewprofile.reply_activity
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Observable
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Hosted either under a MatchesTabFragment or directly in an activity such as SearchActivity,
 * DiscoverActivity or HomeScreen. Many steps check whether parentFragment is a MatchesTabFragment
 * and do nothing, or take another branch, when it is not. It also acts as the adapter's click
 * listener and the parent tab's bottom-sheet callback, so row clicks and sheet changes arrive
 * through the override methods further down.
 */
class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    companion object {
        /**
         * Argument key for the list type. onActivityCreated reads the same text as a literal into
         * both apiRequestType and yetToViewRequestType, so this value and those literals must stay
         * equal.
         */
        const val KEY_API_REQUEST_TYPE = "ApiRequestType"
        /**
         * Argument key for the list type used when the header switches to the viewed tab;
         * callMatchesApiFromHeader(true) makes it the active type.
         */
        const val KEY_VIEWED_API_REQUEST_TYPE = "ViewedApiRequestType"
        /**
         * Argument key for an id string. onActivityCreated copies it to the view model only when
         * the list type is 1612 and the string is not empty.
         */
        const val KEY_INAPP_IDS = "InAppIds"
        /**
         * Argument key for the push-notification flag; a missing value reads as false. When true,
         * the scroll listener pages through the current list and then through a second,
         * yesterday-based set.
         */
        val KEY_FROM_PUSH_NOTIFICATION = "FromPushNotification"

        const val CLICK_FROM_MATCHES_LIST = 1
        const val CLICK_FROM_SIMILAR_MATCHES = 2

        // log tag
        private val TAG = LogBuilder.makeLogTag("SearchResultFragment")

        /**
         * Returns a bare instance and ignores its activity argument. The caller must still set
         * arguments that hold at least the list type, because onActivityCreated calls
         * requireArguments(), which throws when no arguments were set.
         */
        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }
    }

    // variables

    private lateinit var mBinding: MatchesFragmentBinding
    /**
     * Activity-scoped DiscoverViewModel shared with the hosting screen. This fragment observes its
     * bottom-sheet state in onCreateView and posts parsed discover results into its
     * discoverPPSelected.
     */
    private var mSharedViewModel: DiscoverViewModel? = null
    /**
     * Created directly in onCreateView rather than through a ViewModelProvider, so every new view
     * gets a fresh instance. It owns the row list, paging indices, counters and API calls, and
     * reports each result back through update().
     */
    private lateinit var mViewModel: MatchesViewModel
    /**
     * Used by the scroll listener both for the position of the last visible row and for the count
     * of attached child views.
     */
    private lateinit var mMatchesListManager: LinearlayoutManager
    /**
     * Built in onActivityCreated over the same list object as mViewModel.mMatchesList, so the
     * fragment edits that list in place and then calls a notify method. Using it before
     * onActivityCreated throws, because it is lateinit.
     */
    private lateinit var mMatchesAdapter: MatchesAdapter
    private var exceptiontrack: ExceptionTrack = ExceptionTrack.getInstance()
    /**
     * Becomes true when a response of request type 1526 arrives and is not reset in this class.
     * While it is true, a successful unshortlist response also removes the row from the list.
     */
    private var dashboard_from_shortlisted = false
    /**
     * 0 until the one-time search-tracking event has been emitted from the scroll listener, then
     * 1, so that event goes out at most once per fragment instance.
     */
    private var loadScrollStates = 0
    /**
     * Filled from the request-1259 response in update() and read by subscribeMemberShip right
     * after. While it is null, subscribeMemberShip does not build the payment screen.
     */
    private var memberShipParser: MembershipParser? = null
    /**
     * Family detail flags, with Mother_Status and Father_Status below, loaded from preferences in
     * onActivityCreated with "0" as the default. A value of "0" in any of them counts as missing
     * in the family prompt check of confirm_EI_Popup.
     */
    private var Sibling_Details: String? = null
    private var Mother_Status: String? = null
    private var Father_Status: String? = null
    /**
     * Set when a successful interest response belongs to a match-of-the-day row at tempPosition.
     */
    private var MOD_interest_sent = false
    /**
     * Hobbies flag from preferences, default "N"; "N" counts as missing in the
     * self-created-profile prompt check.
     */
    private var Hobbieinterest: String? = null
    /**
     * Photo flag from preferences, default "0". The prompt check in confirm_EI_Popup treats only
     * "N" as missing.
     */
    private var Photo_available: String? = null
    /**
     * Screen intent saved by PhotoInvoke before it asks to unblock or un-ignore. onSendMailResp
     * starts it for result 30 after a successful unblock.
     */
    private var unblock_intent: Intent? = null
    /**
     * Set to 17 or 1134 in expressInterestInvoke for blocked or ignored targets. onSendMailResp
     * parses the response as an unblock result only when this equals 30.
     */
    private var unblock_type = 0
    /**
     * Format string for the message-sent undo text, with one %1$s slot for the name. It is set in
     * onActivityCreated, and showPMUndo and showHorizontalPMUndo dereference it with !!, so they
     * must not run before that.
     */
    private var content: String? = null
    /**
     * Latest bottom-sheet state pushed by the shared DiscoverViewModel. It picks which loader
     * setupApiCallFirstTime shows for discover lists and whether their count title stays visible.
     */
    private var mDiscoverBottomSheetState: Boolean = false
    /**
     * Last state reported through onStateChanged; setUndoMargin raises the undo bar higher while
     * this is collapsed.
     */
    private var bottomSheetLastState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * Count shown for discover lists, -1 until a title or an empty result sets it.
     * onDiscoverBottomSheetChanged uses 0 to decide whether the count title is shown.
     */
    private var mDiscoverMatchesCount = -1
    /**
     * Profile of the row last passed to shortListProfileInvoke. It is lateinit, so it is only
     * valid after that call.
     */
    private lateinit var actionProfile: BasicProfile
    /**
     * Text flag "1" or "0" passed to the confirm-interest popup to say whether the photo is
     * blurred. Confirm_EI_popup_PhotoURL or Confirm_Post_EI_popup_PhotoURL sets it just before
     * each popup opens.
     */
    private var blur_value: String? = "0"
    private var loc_check = 0
    private var loc_check_user = 0
    /**
     * Screen label sent with analytics events and screen views. getScreen and onActivityCreated
     * overwrite it per list type, and onResume copies it to SearchResultFragment.currentScreen
     * when it is not empty.
     */
    var faScreenName = "MatchesYTV-List"
    /**
     * Lifestyle values, with Smoking and eating below, loaded in onActivityCreated with default
     * "0". Any "0" counts as missing and adds the LIFESTYLE extra to the self-profile prompt.
     */
    private var Drinking: String? = null
    private var Smoking: String? = null
    private var eating: String? = null
    /**
     * When true, a successful interest response removes shortlist_to_ei_pos from
     * HomeScreen.SHORTLISTTOEILIST and may show the assisted dialog, and analytics use the
     * Cards-ShortlistToEI action. The response handler and the interest undo set it back to false.
     */
    private var shortlist_to_ei_undo = false
    private var shortlist_to_ei_pos = 0
    /**
     * Undo bar container. Its tag carries the matri id of a message still waiting to be sent:
     * showPMUndo and showHorizontalPMUndo set it, call_PM_Info clears it before sending, and the
     * message undo clears it to cancel. A non-null tag therefore means a send is pending.
     */
    private lateinit var toastRoot: LinearLayout
    /**
     * Whether the parent tab shows the viewed tab. It is taken from the VIEWTAB field of the
     * first-page response and passed on with the header text.
     */
    private var viewedFlag = true
    /**
     * Allows the profile-completion prompts and their counters in confirm_EI_Popup. Request type
     * 1016 turns it off for one call, and the normal interest path turns it back on.
     */
    private var enablePCSpromo = true
    /**
     * True once the location permission dialog has returned, here or in HomeScreen.
     * makeLocationQuery then skips the settings check and searches by city directly.
     */
    private var isLocPermissionCalled: Boolean = false
    /**
     * True when the current interest or message came from the similar-profiles strip, false when
     * it came from a list row. It is set on each click and read by responses, undo handlers and
     * activity results to pick the list and the analytics label.
     */
    private var fromSimilarAction = false
    private var Horoscope_available: Int = 0
    private var uploadHoroscope_available: Int = 0
    /**
     * List positions of interests waiting in the undo window, one entry per showUndo call with
     * layType 1. confirm_EI_Popup clears it whenever OnAppDestroy.EISentMatriids is empty, so
     * positions of interests already sent do not carry into the next batch.
     */
    private val EISentPos = ArrayList<Int>()
    /**
     * Positions of rows whose photo request waits in the undo window. The photo-request undo
     * resets PHOTOREQUESTSENT on each of them.
     */
    private val ReqSentPos = ArrayList<Int>()
    /**
     * Maps matri id to position for pending photo requests. Insertion order is the order
     * callPhotoRequest sends them; putting an id again keeps its place and only replaces the
     * position.
     */
    private val PhotoRequestMatriIds = LinkedHashMap<String, Int>()
    /**
     * Pending message-send task and the main-thread handler that runs it after UNDO_TIME_OUT; the
     * message undo removes the task from the handler.
     */
    private var pmunRunnable: Runnable? = null
    private var pmunHandler = Handler()
    /**
     * Set when a quick message starts from the suggestion strip. onSendMailResp then asks for
     * photo access with the suggestion flag and clears it.
     */
    private var pm_via_posteisugg = false
    /**
     * True while the current interest came from the suggestion strip. It switches the response and
     * undo handlers to POST_EI_SUGGESTIONS_LIST instead of the main list.
     */
    private var ei_via_posteisugg = false
    /**
     * Pending task that commits queued interests or skipped profiles, posted on showEiUndoHandler.
     * The task sets this field to null when it finishes, and showUndo runs a task that is still
     * pending at once before it queues a new one.
     */
    private var showEiUndoRunnable: Runnable? = null
    private var showEiUndoHandler = Handler()
    private var sendMailfromPostei = false
    /**
     * Profile and list position removed by the last skip, kept so the skip undo can put it back
     * where it was.
     */
    private var ViewPopupItem: SearchResultActivity.SearchProfileAndPosition? = null
    /**
     * Pending photo-request send and its handler; the photo-request undo removes the task before
     * it runs.
     */
    private var ReqUndoRunnable: Runnable? = null
    private var ReqUndohandler = Handler()
    /**
     * Phone number from the last successful interest response, or empty when the response carries
     * none.
     */
    private var Phone_Number: String = ""
    private var profile_matriid: String = ""
    /**
     * Value of the Photo_allow extra from a photo-consent result. "1" makes the send responses
     * call callPhotoAllowAPI.
     */
    private var Photo_allow: String = ""
    /**
     * Which action last opened the similar-profiles strip: "sendinterest", "sendmail", "shortlist"
     * or empty. An undo of an interest or message, or an unshortlist, removes the strip only when
     * this names that same action. A response with fewer than 3 suggestions empties it.
     */
    private var postEiVia: String = ""
    /**
     * Set by the interest undo and by every interest response. While it is true, the commit task
     * skips the sent-interest notice; the task sets it back to false after each queued id.
     */
    private var eiundo = false
    /**
     * Position of the last row whose action button was clicked. The interest undo reads that row's
     * EIEXPFLAG and cancel text to pick its toast.
     */
    private var lastEIPosition = 0
    private var viewedIdsList = ArrayList<String>()
    /**
     * Undo window in milliseconds. Interests, skips, messages and photo requests show as done at
     * once, but their call waits for this delay unless undone or flushed by a newer action.
     */
    private val UNDO_TIME_OUT = 4000L
    /**
     * Row positions stored when an interest or quick message starts and later given to
     * setPostEiShortList to place the suggestion strip. The message result resets the PM position
     * to 0.
     */
    private var adapterClickPosition_EI = 0
    private var adapterClickPosition_PM = 0
    /**
     * Passed to Constants.sendEIUserProperty after every successful interest response.
     */
    private var eiExpFlag = 0

    // horoscope request code
    val ADD_HOROSCOPE_REQUEST_CODE = 10

    /**
     * Created only on the nearby path of callMatchesFirstTime. stopLocationUpdates uses it with
     * !!, so the location code must run after that assignment.
     */
    var mFusedLocationClient: FusedLocationProviderClient? = null
    var mLocationSettingsRequest: LocationSettingsRequest? = null
    /**
     * Request built in checkLocationSettings with a 10 s interval, a 5 s fastest interval and high
     * accuracy.
     */
    private var mLocationRequest: LocationRequest? = null
    private var mCurrentLocation: Location? = null
    /**
     * Receives location fixes. On the first non-null fix it stores the coordinates, stops updates
     * and starts the nearby search.
     */
    private var mLocationCallback: LocationCallback? = null
    /**
     * Request code handled in onActivityResult: RESULT_OK reloads, and any other result sets the
     * SearchResultFragment location flags and reloads as well.
     */
    val LOCATION_REQUEST_RESOLVE = 11

    // Keeps the matches list in step with shortlist, message, interest, ignore and block actions done elsewhere
    private val communicationReceiver = object : BroadcastReceiver() {
        // Reads type, id and value from the broadcast extras and acts only when all three are
        // non-empty and the list has rows. Each branch changes the first profile row whose matri
        // id matches, ignoring case, and refreshes the adapter. The receiver is registered in
        // onActivityCreated after the adapter exists, so the lateinit adapter is already set here.
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = intent?.extras
            val type = bundle?.getString(ConstantsNew.KEY_COMMUNICATION_TYPE, "")
            val matriId = bundle?.getString(ConstantsNew.KEY_COMMUNICATION_MATRI_ID, "")
            val value = bundle?.getString(ConstantsNew.KEY_COMMUNICATION_VALUE, "")

            if (type != "" && matriId != "" && value != "" && mMatchesAdapter != null && mViewModel.mMatchesList.size > 0) {
                // Shortlist: the value is stored as it is in PROFILESHORTLISTED, which
                // shortListProfileInvoke later compares with "N" to choose between shortlisting
                // and unshortlisting.
                if (type == ConstantsNew.COMMUNICATION_SHORTLIST) {
                    for (dao in mViewModel.mMatchesList) {
                        if (dao.viewType == MatchesAdapter.VIEW_TYPE_MATCHES && value != "") {
                            if (dao.profile.MATRIID.equals(matriId, true)) {
                                dao.profile.PROFILESHORTLISTED = value
                                mMatchesAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                } else if ((type == ConstantsNew.COMMUNICATION_MESSAGE_SENT) || (type == ConstantsNew.COMMUNICATION_INTEREST_SENT)) {
                    for (dao in mViewModel.mMatchesList) {
                        // Message or interest sent: the value must be whole-number text, because
                        // it is stored into EIPMDET through toInt(), and any other text makes
                        // toInt() throw.
                        if (dao.viewType == MatchesAdapter.VIEW_TYPE_MATCHES && value?.toInt() != null) {
                            if (dao.profile.MATRIID.equals(matriId, true)) {
                                dao.profile.EIPMDET = value.toInt()
                                mMatchesAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                } else if ((type == ConstantsNew.COMMUNICATION_IGNORED) || (type == ConstantsNew.COMMUNICATION_BLOCKED)) {
                    // Ignored or blocked: only the value "1" removes the row; any other value
                    // leaves the list untouched.
                    if (value == "1") {
                        var position = -1
                        for ((i, dao) in mViewModel.mMatchesList.withIndex()) {
                            if (dao.viewType == MatchesAdapter.VIEW_TYPE_MATCHES) {
                                if (dao.profile.MATRIID.equals(matriId, true)) {
                                    position = i
                                    break
                                }
                            }
                        }

                        // Removal happens only when a matching row was found. Ignored ids are also
                        // counted as viewed, so the viewed total in setHeaderText includes them;
                        // blocked ids are not counted.
                        if (position > -1 && position < mViewModel.mMatchesList.size) {
                            if (type == ConstantsNew.COMMUNICATION_IGNORED) {
                                viewedIdsList.add(mViewModel.mMatchesList[position].profile.MATRIID)
                            }
                            // removeFromMatchesList keeps banners between the same profiles
                            // instead of only deleting the index.
                            removeFromMatchesList(position)
                            mMatchesAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets blur_value for the confirm popup. It is "1" only when the member has a photo, a
     * thumbnail exists and protection is Y or C in either case. For example, PHOTOPROTECTED "c"
     * gives "1", while "N" or a missing thumbnail gives "0".
     */
    private fun Confirm_EI_popup_PhotoURL(profile: BasicProfile) {
        if (profile.PHOTOAVAILABLE == "Y" && profile.THUMBNAME != null && (profile.PHOTOPROTECTED.equals("Y", true) || profile.PHOTOPROTECTED.equals("C", true))) {
            blur_value = "1"
        } else {
            blur_value = "0"
        }
    }

    /**
     * Suggestions never get a blurred photo in the confirm popup; the suggestion argument is not
     * read.
     */
    private fun Confirm_Post_EI_popup_PhotoURL(suggestion: SimilarProfilesResponse.EiSuggestion) {
        blur_value = "0"
    }

    /**
     * Opens the assisted-contact dialog for the profile at mViewModel.tempPosition, so
     * tempPosition must point at a profile row. A visible photo is passed as it is, a protected
     * photo (Y or C) is passed with blur_value "1", and no photo passes no image. The type
     * argument is not read, and the dialog starts for request code 999.
     */
    private fun InvokeAssistedDialog(Message: String, type: Int) {
        val assisteddialogclicked_intent = Intent(BmAppstate.getInstance().context, PaidPromoDialogActivity::class.java)
        assisteddialogclicked_intent.putExtra("CommonMsg", "" + Message)
        if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOAVAILABLE.equals("Y", true) && mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOPROTECTED.equals("N", true)) {
            assisteddialogclicked_intent.putExtra("MemPhoto", mViewModel.mMatchesList[mViewModel.tempPosition].profile.THUMBNAME)
        }
        if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOAVAILABLE.equals("Y", true) && (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOPROTECTED.equals("Y", true) || mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOPROTECTED.equals("C", true))) {
            assisteddialogclicked_intent.putExtra("MemPhoto", mViewModel.mMatchesList[mViewModel.tempPosition].profile.THUMBNAME)
            assisteddialogclicked_intent.putExtra("blur_value", "1")
        }
        assisteddialogclicked_intent.putExtra("flag_assisted", 1)
        assisteddialogclicked_intent.putExtra("assisted_from_search", 1)
        assisteddialogclicked_intent.putExtra("Matriid", mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID)
        startActivityForResult(assisteddialogclicked_intent, 999)
    }


    private fun addListScrollListener() {
        // Paging appends a footer row, moves the start index forward and calls the view model,
        // whose result returns through update() and loadMatchesResp. isLoading keeps a second page
        // from being requested while one is in flight.
        mBinding.lvRVMatches.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Holds the adapter position of the last visible row, from
                // findLastVisibleItemPosition. A load starts when the end of the list is within a
                // few rows of it.
                var visibleItemCount = mMatchesListManager.findLastVisibleItemPosition()
                // Push-notification lists page through two sources. First comes the current type
                // until totalMatchesCount profile rows are loaded, then a yesterday set counted by
                // yesterdayMatchesCount and indexed by yesterdayStartIndex.
                if(mViewModel.fromPushNotification){
                    val matchesCount = getMatchesCount()
                    // First source: not loading, fewer profile rows than the total, yesterday
                    // paging not started, start index below the row count, and the end within 3
                    // rows. Example: 20 rows in the list and last visible position 17 give 20 <=
                    // 20, so the next page loads.
                    if (!mViewModel.isLoading && mViewModel.totalMatchesCount > matchesCount && !mViewModel.isYesterdayApiCalled && mViewModel.startIndex < matchesCount && mViewModel.mMatchesList.size <= (visibleItemCount + 3)) {
                        mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                        mMatchesAdapter.notifyDataSetChanged()

                        // The index moves before the call because callMatchesAPI reads startIndex
                        // to choose the page.
                        mViewModel.startIndex += mViewModel.fetchNextCount
                        mViewModel.callMatchesAPI()
                    }
                    else if(!mViewModel.isLoading && (mViewModel.yesterdayMatchesCount > matchesCount) && (mViewModel.yesterdayStartIndex < matchesCount - mViewModel.totalMatchesCount)) {
                        // Second source: profile rows beyond totalMatchesCount came from the
                        // yesterday set. Example: 30 profile rows with a total of 25 mean 5
                        // yesterday rows are loaded, so a yesterdayStartIndex of 0 is below 5, and
                        // more load while yesterdayMatchesCount exceeds 30.
                        if (mViewModel.mMatchesList.size <= (visibleItemCount + 3)) {
                            mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                            mMatchesAdapter.notifyDataSetChanged()

                            // Setting this stops the first branch from firing again, so later
                            // scrolling only pages the yesterday set.
                            mViewModel.isYesterdayApiCalled = true
                            mViewModel.yesterdayStartIndex += mViewModel.fetchNextCount
                            mViewModel.callMatchesAPI()
                        }
                    }
                }
                else{
                    // Horoscope lists ignore isEndResult and wait until the last row itself is
                    // visible (margin 1) before loading more.
                    if(mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES){
                        val matchesCount = getMatchesCount()
                        if (!mViewModel.isLoading && mViewModel.totalMatchesCount > matchesCount) {
                            if (mViewModel.mMatchesList.size <= (visibleItemCount + 1)) {
                                mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                                mMatchesAdapter.notifyDataSetChanged()

                                mViewModel.startIndex += mViewModel.fetchNextCount
                                mViewModel.callMatchesAPI()
                            }
                        }
                    }
                    else if(mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ALL_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES){
                        if (!mViewModel.isLoading && mViewModel.needViewedScroll) {
                            if (mViewModel.mMatchesList.size <= (visibleItemCount + 1)) {
                                mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                                mMatchesAdapter.notifyDataSetChanged()

                                mViewModel.startIndex += mViewModel.fetchNextCount
                                mViewModel.callMatchesAPI()
                            }
                        }
                    }
                    else{
                        // All other lists stop at isEndResult or once the profile rows reach
                        // totalMatchesCount. They load when the end is within 3 rows.
                        val matchesCount = getMatchesCount()
                        if (!mViewModel.isLoading && !mViewModel.isEndResult && mViewModel.totalMatchesCount > matchesCount) {
                            if (mViewModel.mMatchesList.size <= (visibleItemCount + 3)) {
                                mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                                mMatchesAdapter.notifyDataSetChanged()

                                mViewModel.startIndex += mViewModel.fetchNextCount
                                mViewModel.callMatchesAPI()
                            }
                        }
                    }

                }

                // Search tracking runs once, on the first scroll of an all-matches or new-matches
                // list, and only when the app-wide tracking switch is 1.
                if (AppState.getInstance().SEARCHTRACKINGLOG == 1 &&
                        loadScrollStates == 0 &&
                        (mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES
                                ||
                                mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES)
                ) {

                    loadScrollStates = 1

                    var MatchiIds = ""
                    var matchID = ""
                    // childCount counts attached row views, not list entries. When it is larger
                    // than the list, one is taken off so the loop below reads only existing
                    // indices.
                    var Datacount = mMatchesListManager.childCount
                    if (Datacount > mViewModel.mMatchesList.size) {
                        Datacount -= 1
                    }
                    if (Datacount > 0) {
                        // Joins the matri ids of the profile rows among the first Datacount
                        // entries as "id1~id2~", skipping banners and other rows.
                        Loop01@ for (position in 0..Datacount - 1) {
                            if (mViewModel.mMatchesList.get(position).viewType == MatchesAdapter.VIEW_TYPE_MATCHES) {
                                val matchId = mViewModel.mMatchesList.get(position).profile.MATRIID
                                matchID = matchID + matchId + '~'
                            }
                        }
                        MatchiIds = matchID
                    }

                    // The event goes out only over a connected socket. Otherwise the ids are
                    // dropped and, since loadScrollStates is already 1, not sent later.
                    if (AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected()) {
                        if (MatchiIds != "") {
                            // Drop the trailing '~' separator before sending
                            AppState.getInstance().mSocket.emit("searchTrack", jsonMySearchData(AppState.getInstance().memberMatriID, MatchiIds.substring(0, MatchiIds.length - 1), mViewModel.apiRequestType))
                        }
                    }
                }
            }
        })
    }
    /**
     * Inserts a row and moves each banner-type row after it back by one, undoing the shift
     * removeFromMatchesList made. Example: [A,B,Banner,C] loses B and becomes [A,C,Banner];
     * putting B back at 1 gives [A,B,C,Banner], and the swap at index 3 restores [A,B,Banner,C].
     * The row right after the insert is not checked. Errors while swapping are ignored and the
     * insert stays.
     */
    private fun addToMatchesList(position: Int, matchesListDAO: MatchesListDAO) {
        mViewModel.mMatchesList.add(position, matchesListDAO)
        try {
            // Move each non-profile row after the inserted item back up by one place
            var idx = position + 2
            while ((idx < mViewModel.mMatchesList.size)) {
                if(
                        !mViewModel.mMatchesList.get(idx).viewType.equals(MatchesAdapter.VIEW_TYPE_MATCHES) &&
                        !mViewModel.mMatchesList.get(idx).viewType.equals(MatchesAdapter.VIEW_TYPE_FOOTER) &&
                        !mViewModel.mMatchesList.get(idx).viewType.equals(MatchesAdapter.VIEW_TYPE_END_OF_MATCHES)
                ) {
                    Collections.swap(mViewModel.mMatchesList, idx, idx - 1)
                }
                idx++
            }
        }catch (e:Exception){

        }

    }
    private fun callExtendedMatches() {
        // Opens SearchActivity for the extended-matches list, using the literal argument key that
        // onActivityCreated reads.
        val intent = Intent(activity?.applicationContext, SearchActivity::class.java)
        intent.putExtra("ApiRequestType",RequestTypeNew.NODE_EXTENDED_MATCHES)
        startActivity(intent)
    }
    /**
     * Starts a fresh load for the current type. It resets the view and start index, prepares the
     * view model, then chooses how to fetch. Without a network the try-again view is shown
     * instead.
     */
    private fun callMatchesFirstTime() {
        if (Config.getInstance().isNetworkAvailable) {
            setupApiCallFirstTime()
            mViewModel.initMatchesApiUtil()
            // Nearby, horoscope and viewed-by-you matches are loaded separately in the else branch
            if (mViewModel.apiRequestType != RequestTypeNew.NODE_NEARBY_MATCHES && mViewModel.apiRequestType != RequestTypeNew.NODE_HORO_MATCHES && mViewModel.apiRequestType!= RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES){
                // A stored sort/refine URL applies only to the list type it was saved for,
                // selected by its SortRefineActive slot. When one applies, the call carries it and
                // the sort icon shows as active; otherwise the plain icon is restored.
                when {
                    (AppState.getInstance().SortRefineActive[0] && AppState.getInstance().SortRefine_Matches != null && !AppState.getInstance().SortRefine_Matches.equals("")) && mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES -> {
                        mViewModel.sortRefineChangedUrl = AppState.getInstance().SortRefine_Matches
                        mViewModel.isSortRefineCall = true
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    (AppState.getInstance().SortRefineActive[1] && AppState.getInstance().SortRefine_NewMatches != null && !AppState.getInstance().SortRefine_NewMatches.equals("")) && mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES -> {
                        mViewModel.sortRefineChangedUrl = AppState.getInstance().SortRefine_NewMatches
                        mViewModel.isSortRefineCall = true
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    (AppState.getInstance().SortRefineActive[2] && AppState.getInstance().SortRefine_NearYou != null && !AppState.getInstance().SortRefine_NearYou.equals("")) && mViewModel.apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES -> {
                        mViewModel.sortRefineChangedUrl = AppState.getInstance().SortRefine_NearYou
                        mViewModel.isSortRefineCall = true
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    (AppState.getInstance().SortRefineActive[4] && AppState.getInstance().SortRefine_Premium != null && !AppState.getInstance().SortRefine_Premium.equals("")) && mViewModel.apiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES -> {
                        mViewModel.sortRefineChangedUrl = AppState.getInstance().SortRefine_Premium
                        mViewModel.isSortRefineCall = true
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    else ->{
                        mViewModel.isSortRefineCall = false
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.sort_icon)
                    }
                }

                when {
                    (mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES && AppState.getInstance().getMemberType().equals("P", true)) -> mViewModel.callMatchOfTheDayApi()
                    else -> {
                        // Members of type "P" on the all-matches list get the match-of-the-day
                        // call instead; every other case loads the list here.
                        mViewModel.callMatchesAPI()
                    }
                }
            }
            else{
                if (mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                    // Horoscope status comes from the RememberPassword preferences; only 2 or 3
                    // lets the horoscope list load.
                    val horoStatus = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
                    if (horoStatus ==2|| horoStatus ==3) {
                        mViewModel.callMatchesAPI()
                    } else {
                        // Any other status hides the list and shows the add-horoscope view. Its
                        // button opens the profile editor for ADD_HOROSCOPE_REQUEST_CODE, whose
                        // result calls this method again.
                        mBinding!!.pbLoader!!.setVisibility(View.GONE)
                        mBinding!!.lvRVMatches!!.setVisibility(View.GONE)
                        mBinding.lvImgSortRefine.setVisibility(View.INVISIBLE)
                        mBinding!!.tvMatchesTitle1!!.setVisibility(View.GONE)
                        mBinding.tryAgainView.root.setVisibility(View.GONE)
                        mBinding.editPPView.root.setVisibility(View.GONE)
                        mBinding.lvImgSortRefine.setEnabled(false)
                        mBinding.horoAddView.root.setVisibility(View.VISIBLE)
                        mBinding.horoAddView.tvAddHoro.setOnClickListener {
                            val intent = Intent(activity, ActivityEditProfile::class.java)
                            intent.putExtra("HOROSTATUS", "YES")
                            startActivityForResult(intent, ADD_HOROSCOPE_REQUEST_CODE)
                        }
                    }
                } else if (mViewModel!!.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES) {
                    // Viewed-by-you starts with callMatchesCount rather than a list call.
                    mViewModel!!.callMatchesCount()
                }else{
                    // Nearby matches first need a location. The client is created here, and
                    // makeLocationQuery leads to searchByCity, which makes the list call.
                    mFusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(requireActivity())
                    makeLocationQuery()
                }
            }
        }else{
            // The try-again view is shown through the root view's message queue, after this call
            // returns.
            mBinding.root.post { showTryAgainView() }
        }
    }
    private fun callPhotoRequest(idList: LinkedHashMap<String, Int>) {
        // Sends one photo request per matri id in insertion order; the stored positions are not
        // used here.
        for ((key) in idList) {
            mViewModel!!.callPhotoRequest(key)
        }
    }
    /**
     * viewtype 2 opens a profile from the suggestion strip, where position indexes
     * POST_EI_SUGGESTIONS_LIST. Any other value opens a main-list row, where position indexes
     * mMatchesList. Both paths set AppState.Basiclist first, so the profile screen pages through
     * the same set.
     */
    private fun callViewProfile(position: Int, viewtype: Int) {

        if (viewtype == 2) {
            // Suggestion mode records the strip position and sets POST_EI_VP, which the send
            // handlers read to leave main-list rows unchanged.
            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = position
            AppState.getInstance().POST_EI_VP = true
            val basicProfile = AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(position)
            if (activity is SearchResultActivity) {
                SearchResultActivity.SearchResult_Basiclist = AppState.getInstance().Basiclist
                AppState.getInstance().POST_EI_VP_SERACH_RESULT = true
            }
            createDuplicateBasiclist()
            val viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf()
            viewProfileIntentData.MatriId = basicProfile.ID
            viewProfileIntentData.Member_Name = basicProfile.NAME
            viewProfileIntentData.inbox_photoviewer ="inbox_photoviewer"
            viewProfileIntentData.position = position


            GAVariables.POST_EI_VIEW_PROFILE = "Post_EI_View_Profile"
            Constants.callViewProfile(activity, viewProfileIntentData, true, 1)

            GAVariables.EVENT_PRE_ACTION = "PST-After-SHT-EI/${faScreenName}"
        } else {

            // Main list: a match-of-the-day row opens alone, with Basiclist holding only that
            // profile and position 0. Other rows rebuild Basiclist from all profile rows and use
            // their index among them. If reading the row throws, the general path is tried again.
            var profilePosition=0
            try {
                if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                    GAVariables.EVENT_PRE_ACTION = "Matchoftheday"
                    AppState.getInstance().Basiclist = ArrayList()
                    AppState.getInstance().Basiclist.add(mViewModel.mMatchesList[position].profile)
                } else {
                    GAVariables.EVENT_PRE_ACTION = faScreenName
                    profilePosition = getProfilePosition(position)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                GAVariables.EVENT_PRE_ACTION = faScreenName
                profilePosition = getProfilePosition(position)
            }

            // The interest label, undo text and flag of the opened row are kept in AppState for
            // the profile screen.
            AppState.getInstance().vpEIExpFlag=mViewModel.mMatchesList[position].profile.EIEXPFLAG
            AppState.getInstance().vpEILabel=mViewModel.mMatchesList[position].profile.LIKELABEL
            AppState.getInstance().vpEIUndoText=mViewModel.mMatchesList[position].profile.UNDOEITEXT
            val viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf()
            viewProfileIntentData.position = profilePosition
            viewProfileIntentData.page_type = mViewModel.apiRequestType
            Constants.callViewProfile(activity, viewProfileIntentData, false, 1)

            // For yet-to-view lists other than the types named here, opening a profile counts it
            // as viewed once. The id goes into viewedIdsList, the yet-to-view count drops by one,
            // and the header and adapter counts are refreshed. Opening the same id again changes
            // nothing.
            if (!ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType) &&
                mViewModel.apiRequestType != RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES &&
                mViewModel.apiRequestType != 1526
                && mViewModel.apiRequestType != RequestTypeNew.NODE_VIEWED_ME_MATCHES
                && mViewModel.apiRequestType != RequestTypeNew.NODE_HORO_MATCHES) {
                if (!viewedIdsList.contains(mViewModel.mMatchesList[position].profile.MATRIID)) {
                    viewedIdsList.add(mViewModel.mMatchesList[position].profile.MATRIID)
                    mViewModel.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount - 1
                    setHeaderText()
                    mMatchesAdapter.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount
                    mMatchesAdapter.viewedMatchesCount = mViewModel.viewedMatchesCount
                }
            }
            // A match-of-the-day row is dropped after it opens, and the total shrinks by one.
            if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                mViewModel.mMatchesList.removeAt(position)
                mViewModel.totalMatchesCount = mViewModel.totalMatchesCount - 1
                mMatchesAdapter.notifyDataSetChanged()
            }

            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }
    private fun call_PM_Info(id: String) {
        // The tag is cleared first, so a pending message is sent once even when another path also
        // reaches here.
        toastRoot.tag = null
        var templateName = ""
        // The template is the last draft saved under MAIL_DRAFT, or the default template when none
        // is saved. It is set in EIParams before the send is queued.
        val lastReadTempName = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
        templateName = if (lastReadTempName != "") {
            lastReadTempName
        } else {
            resources.getString(R.string.mailer_def_temp)
        }
        EIParams.mailTemplate = templateName

        // Posting the send to a new main-thread Handler runs it after the current call returns.
        Handler().post { mViewModel.callSendMailApi(id) }
    }
    private fun checkLocationSettings() {
        // Builds the location request, checks the device location settings and reacts. With
        // settings met and no stored coordinate it asks for fresh fixes; with a stored coordinate
        // it searches at once; when settings need changing it searches without location and shows
        // the near-you banner. Does nothing when the fragment is not attached.
        if(isAdded && activity!=null){
            val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
            val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
            mLocationRequest = LocationRequest()
            mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val locationRequestList = ArrayList<LocationRequest>()
            locationRequestList.add(mLocationRequest!!)
            mLocationSettingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).setAlwaysShow(true).build()

            mLocationCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Only a non-null fix counts. It is stored in the view model and in
                    // preferences as text, updates stop, and nearby list types start their search
                    // without the banner.
                    mCurrentLocation = locationResult?.lastLocation
                    if (mCurrentLocation != null) {
                        mViewModel.userLat = mCurrentLocation!!.latitude
                        mViewModel.userLng = mCurrentLocation!!.longitude
                        PreferenceHelper().putValue("Member_City_Lat",mCurrentLocation!!.latitude.toString())
                        PreferenceHelper().putValue("Member_City_Lon",mCurrentLocation!!.longitude.toString())
                        stopLocationUpdates()
                        if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES||mViewModel.apiRequestType==RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
                            mViewModel.showNearUBanner = false
                            searchByCity()
                        }
                    }
                }
            }
            val client = GoogleApiClient.Builder(requireActivity()).addApi(LocationServices.API).build()
            client.connect()
            val highAccuracyRequest = LocationRequest()
            highAccuracyRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            val result = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(mLocationSettingsRequest!!)

            result.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<LocationSettingsResponse> { locationSettingsResponse ->
                // All location settings are satisfied. The client can initialize location
                // requests here.
                if(mViewModel.userLat == 0.0 || mViewModel.userLng == 0.0){
                    // A zero in either coordinate counts as no location. Updates are requested on
                    // the calling thread's looper only when fine or coarse permission is granted;
                    // without either permission no updates are requested here.
                    if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        mFusedLocationClient!!.requestLocationUpdates(
                            mLocationRequest!!,
                            mLocationCallback!!,
                            Looper.myLooper()
                        )
                    }
                }else{
                    // A coordinate is already known, so the search runs at once without the
                    // banner.
                    mViewModel.showNearUBanner = false
                    searchByCity()
                }
            })

            result.addOnFailureListener(requireActivity(), OnFailureListener { e ->
                when ((e as ApiException).statusCode) {
                    // Settings that need a change are not offered for resolution here. The search
                    // runs with coordinates reset to 0.0 and the banner on.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        // Location settings are not satisfied: search without the
                        // user's location and show the banner.
                        try {
                            mViewModel.userLat = 0.0
                            mViewModel.userLng= 0.0
                            mViewModel.showNearUBanner = true
                            searchByCity()

                        } catch (sie: IntentSender.SendIntentException) {
                            stopLocationUpdates()
                        }
                    }
                    // Other failures stop location updates, which needs mFusedLocationClient and
                    // mLocationCallback to be set.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        stopLocationUpdates()
                    }
                    else -> {
                        stopLocationUpdates()
                    }
                }

            })
        }
    }
    /**
     * Queues an interest from a list row. It updates the per-member prompt counters, may divert to
     * a profile-completion prompt, and otherwise marks the row, sets the undo text, fetches
     * suggestions when needed and starts the undo window through showUndo.
     */
    private fun confirm_EI_Popup(item: BasicProfile, position: Int) {
        // Counters are stored per logged-in member under "<memberId>_EI_PARENT" and "_EI_SELF".
        // Each grows by one per interest to a parent- or self-created profile while prompts are
        // enabled, and the interest undo lowers them again, never below 0.
        var profilefor_count = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID+"_EI_PARENT", 0) as Int
        var parentself_count = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID+"_EI_SELF", 0) as Int

        // Request type 1016 turns prompts off for this call; the flag is set back to true after
        // the prompt checks.
        if(mViewModel.apiRequestType == 1016){
            enablePCSpromo = false
        }

        if(item.PROFILECREATEDFOR.equals("parents",ignoreCase = true) && enablePCSpromo){
            profilefor_count++
            PreferenceHelper().putValue(AppState.getInstance().memberMatriID+"_EI_PARENT",profilefor_count)
        }else if(item.PROFILECREATEDFOR.equals("myself",ignoreCase = true) && enablePCSpromo){
            parentself_count++
            PreferenceHelper().putValue(AppState.getInstance().memberMatriID+"_EI_SELF",parentself_count)
        }

        // Parent-created profiles with incomplete family or horoscope details are prompted to update them
        if(item.EIEXPFLAG != 1) {
            // The family/horoscope prompt fires on the 1st, 3rd, 6th, 9th... interest to a
            // parent-created profile (count 1 or a multiple of 3). It needs list type 1526 and
            // either a family field of "0" or both horoscope flags at 0.
            if (mViewModel.apiRequestType == 1526 && item.PROFILECREATEDFOR.equals(
                    "parents",
                    ignoreCase = true
                ) && enablePCSpromo
            ) {
                if (((Father_Status == "0") || (Mother_Status == "0") || Sibling_Details.equals(
                        "0",
                        ignoreCase = true
                    ) || ((Horoscope_available == 0) && (uploadHoroscope_available == 0))) && (profilefor_count == 1 || profilefor_count % 3 == 0)
                ) {
                    if (com.seldenor.home.OnAppDestroy.EISentMatriids.size == 0)
                        EISentPos.clear()

                    // The row is still marked as contacted and suggestions are fetched, but the
                    // method returns before showUndo. So this call adds nothing to
                    // OnAppDestroy.EISentMatriids and shows no undo bar.
                    mViewModel.mMatchesList[position].profile.EIPMDET = 2
                    mMatchesAdapter.notifyDataSetChanged()
                    viewSimilarRequest(item.MATRIID)

                    val in_familyupdate = Intent(activity, PCScontextualpromo::class.java)
                    in_familyupdate.putExtra("Member_Name", item.NAME)
                    in_familyupdate.putExtra("UPDATEFORFIELD", "FAMILY")
                    // HOROVAL and FAMILYVAL tell the prompt which sections are missing; both can
                    // be set together.
                    if (Horoscope_available == 0 && uploadHoroscope_available == 0) {
                        in_familyupdate.putExtra("HOROVAL", 1)
                    }

                    if (Father_Status == "0" || Mother_Status == "0" || Sibling_Details.equals(
                            "0",
                            ignoreCase = true
                        )
                    ) {
                        in_familyupdate.putExtra("FAMILYVAL", 1)
                    }
                    in_familyupdate.putExtra("MatriId", item.MATRIID)
                    startActivity(in_familyupdate)
                    showSimilarProfilesLoader(position)
                    return
                }
            }
        }
        // Self-created profiles with incomplete hobbies, lifestyle or photo are prompted to update them
        if(item.EIEXPFLAG != 1) {
            if (mViewModel.apiRequestType == 1526 && item.PROFILECREATEDFOR.equals(
                    "myself",
                    ignoreCase = true
                ) && enablePCSpromo
            ) {
                // The hobbies/lifestyle prompt fires on the 2nd, 5th, 10th, 15th... interest to a
                // self-created profile (count 2 or a multiple of 5), when hobbies or photo are "N"
                // or a lifestyle field is "0".
                if ((parentself_count == 2 || parentself_count % 5 == 0) && (Hobbieinterest.equals(
                        "N",
                        ignoreCase = true
                    ) || Smoking.equals("0", ignoreCase = true) || Drinking.equals(
                        "0",
                        ignoreCase = true
                    ) || eating.equals("0", ignoreCase = true) || Photo_available.equals(
                        "N",
                        ignoreCase = true
                    ))
                ) {
                    if (com.seldenor.home.OnAppDestroy.EISentMatriids.size == 0)
                        EISentPos.clear()

                    mViewModel.mMatchesList[position].profile.EIPMDET = 2
                    mMatchesAdapter.notifyDataSetChanged()
                    viewSimilarRequest(item.MATRIID)

                    val in_self = Intent(activity, PCScontextualpromo::class.java)
                    in_self.putExtra("Member_Name", item.NAME)
                    in_self.putExtra("UPDATEFORFIELD", "HOBBIES")
                    if (Smoking.equals("0", ignoreCase = true) || Drinking.equals("0", ignoreCase = true) || eating.equals("0", ignoreCase = true))
                        in_self.putExtra("LIFESTYLE", 1)
                    in_self.putExtra("MatriId", item.MATRIID)

                    startActivity(in_self)
                    showSimilarProfilesLoader(position)
                    return
                }
            }
        }
        enablePCSpromo = true

        val confirmefalg = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int

        val Matriid = item.MATRIID
        // Normal path: the row shows as interest-sent at once, before any request goes out.
        mViewModel.mMatchesList[position].profile.EIPMDET = 2
        mMatchesAdapter.notifyDataSetChanged();

        val undoArgs = arrayOf(item.MATRIID, item.NAME)

        val message: String
        val expressInterestMessage = item.UNDOEITEXT
        // With EIEXPFLAG 1, the undo text comes from the profile's UNDOEITEXT with ##NAME##
        // replaced case-sensitively. Otherwise the Int_sent string is formatted with the name. A
        // null UNDOEITEXT also takes the second form.
        if(item.EIEXPFLAG==1 && expressInterestMessage!=null){
            val pattern = "##NAME##"
            val expInterestMessage = expressInterestMessage.replace(pattern,item.NAME,ignoreCase = false)
            mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(expInterestMessage)
        }
        else{
            message = resources.getString(R.string.Int_sent)
            mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(String.format(message,item.NAME))
        }

        val EI_sent_flag: Int = 1

        // When no interest is waiting, old positions are dropped before showUndo adds this one.
        if (com.seldenor.home.OnAppDestroy.EISentMatriids.size == 0)
            EISentPos.clear()

        // POST_EI_APICALL_FOR holds the id suggestions were last requested for. For the same id
        // nothing is fetched again; for a different id, viewSimilarRequest replaces it.
        var performPostEIShortlist = false

        // Suggestions are requested only when they were not already fetched for this profile
        if (AppState.getInstance().POST_EI_APICALL_FOR.isNotEmpty() && (AppState.getInstance().POST_EI_APICALL_FOR.equals(
                mViewModel.mMatchesList[position].profile.MATRIID,
                ignoreCase = true
            ))
        ) {
            performPostEIShortlist = false

        } else {
            performPostEIShortlist = true
            viewSimilarRequest(Matriid)

        }
        // Either way the strip now belongs to the interest action. Only a new fetch clears the old
        // suggestions and shows the row's loader.
        if (AppState.getInstance().POST_EI_APICALL_FOR.isNotEmpty() && AppState.getInstance().POST_EI_APICALL_FOR.equals(
                mViewModel.mMatchesList[position].profile.MATRIID,
                ignoreCase = true
            )) {
            postEiVia = "sendinterest"
        } else {
            postEiVia = "sendinterest"
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
            showSimilarProfilesLoader(position)
        }

        ei_via_posteisugg = false
        // With the confirm-popup preference at 1, the extra argument hides the interest undo
        // button, so the interest cannot be cancelled from the bar. It is still sent after the
        // delay.
        if (confirmefalg==1) {
            showUndo(this.toastRoot, HomeScreen.tab_selected, Matriid, undoArgs,position, EI_sent_flag, 1)
        } else {
            showUndo(this.toastRoot, HomeScreen.tab_selected, Matriid, undoArgs,position, EI_sent_flag)
        }
        // The strip position only moves when a new fetch started and ViewType in AppState is
        // false.
        if (performPostEIShortlist) {
            if(!AppState.getInstance().ViewType)
                setPostEiShortList(position, adapterClickPosition_EI ,item)
        }
    }
    /**
     * Queues an interest to a suggestion. basiclist[position] supplies the id and name, showUndo
     * records the suggestion index as the pending position, and the suggestion is marked sent at
     * once.
     */
    private fun confirm_POST_EI_Popup(basiclist: ArrayList<SimilarProfilesResponse.EiSuggestion>, position: Int) {

        val confirmefalg = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int

        val undoArgs = arrayOf(basiclist[position].ID, basiclist[position].NAME)
        mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(String.format(resources.getString(R.string.Int_sent),basiclist[position].NAME))
        val EI_sent_flag: Int = 1

        if (confirmefalg==1) {
            showUndo(this.toastRoot, HomeScreen.tab_selected, basiclist[position].ID, undoArgs,position, EI_sent_flag, 1)
        } else {
            showUndo(this.toastRoot, HomeScreen.tab_selected,basiclist[position].ID, undoArgs,position, EI_sent_flag)
        }

        basiclist[position].INTERESETSENT = 1
    }
    /**
     * Rebuilds AppState.Basiclist from the suggestions so the profile screen can page through
     * them. Each suggestion becomes a BasicProfile with status 0. A photo flag of "N" is copied as
     * "N"; any other flag is copied as it is, with protection "N" and the first photo URL as
     * thumbnail.
     */
    private fun createDuplicateBasiclist(){
        AppState.getInstance().Basiclist = ArrayList()
        for (suggestion in AppState.getInstance().POST_EI_SUGGESTIONS_LIST) {
            val basicProfile: BasicProfile = BasicProfile()
            basicProfile.MATRIID = (suggestion.ID)
            basicProfile.NAME = (suggestion.NAME)
            basicProfile.AGE = (suggestion.AGE)
            basicProfile.CITY = (suggestion.CITY)
            basicProfile.PROFILESTATUS = 0
            basicProfile.HEIGHT = (suggestion.HEIGHT)
            basicProfile.RELIGION = (suggestion.RELIGION)
            basicProfile.CASTE = (suggestion.CASTE)
            basicProfile.SUBCASTE = (suggestion.SUBCASTE)
            basicProfile.STAR = (suggestion.STAR)
            basicProfile.STATE = (suggestion.STATE)
            basicProfile.COUNTRY = (suggestion.COUNTRY)
            basicProfile.EDUCATION = (suggestion.EDUCATION)
            basicProfile.OCCUPATION = (suggestion.OCCUPATION)
            if (suggestion.PHOTOAVAILABLE.equals("N", ignoreCase = true)) {
                basicProfile.PHOTOAVAILABLE = ("N")
            } else {
                basicProfile.PHOTOAVAILABLE = (suggestion.PHOTOAVAILABLE)
                basicProfile.PHOTOPROTECTED = ("N")
                if (suggestion.PHOTOURL[0] != null) {
                    basicProfile.THUMBNAME = (suggestion.PHOTOURL[0])
                }
            }
            AppState.getInstance().Basiclist.add(basicProfile)
        }
    }
    /**
     * Counts only profile rows. Footers, banners, end rows and match-of-the-day rows are left out,
     * so paging compares real profiles with totalMatchesCount. It walks the whole list on each
     * call.
     */
    private fun getMatchesCount(): Int {

        var cnt =0

        for (matchesPlusSeparator in mViewModel.mMatchesList) {
            if (matchesPlusSeparator.viewType == MatchesAdapter.VIEW_TYPE_MATCHES) {
                cnt++
            }
        }
        return cnt
    }
    /**
     * Rebuilds AppState.Basiclist from profile and match-of-the-day rows and returns the index,
     * within that list, of the first row with the same matri id as mMatchesList[position].
     * Example: [Banner, A, B, Footer] with position 2: the banner brings cnt and nomatches to 1, A
     * brings cnt to 2, and B gives 2 - 1 = 1, its index in [A, B]. 0 means both first row and not
     * found.
     */
    private fun getProfilePosition(position: Int): Int {
        AppState.getInstance().Basiclist = ArrayList()
        var cnt =0
        var positn = 0
        var nomatches = 0
        for (matchesPlusSeparator in mViewModel.mMatchesList) {

            if(matchesPlusSeparator.viewType != MatchesAdapter.VIEW_TYPE_MATCHES && matchesPlusSeparator.viewType != MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY){
                nomatches++
                cnt++
            }
            else {
                AppState.getInstance().Basiclist.add(matchesPlusSeparator.profile)
                if (positn == 0) {
                    if(matchesPlusSeparator.profile.MATRIID.equals(mViewModel.mMatchesList[position].profile.MATRIID, ignoreCase = true)){
                        positn = cnt - nomatches
                    }
                }
                cnt++
            }
        }
        return positn
    }
    // After interests sent to parent- or self-created profiles the member is offered WhatsApp
    // alerts.
    private fun openWhatsApp(activity: Activity) {
        activity.startActivity(Intent(activity, WhatsappNotification::class.java))
    }
    private fun getPromo(position: Int) {
        // The promo request runs on a new thread. Its text is written to the row at the given
        // position on the UI thread; when the fragment has no activity by then, the result is
        // dropped.
        val thread = Thread {
            val promoText = mViewModel.promoMediaRequest()
            activity?.runOnUiThread {
                mViewModel.mMatchesList[position].profile.PHOTON_PROMO.setPromoText(promoText)
                mMatchesAdapter.notifyItemChanged(position)
            }
        }
        thread.start()
    }
    /**
     * Shows the contextual EI promo for the profile at the given list position.
     */
    private fun showContextualPromo(profPos: Int) {
        if (activity != null) {
            var vp_pass_photo_url = ""
            var vp_pass_profilename = ""

            if (!AppState.getInstance().POST_EI_VP && !ei_via_posteisugg
                    && (null != mViewModel.mMatchesList) && mViewModel.mMatchesList.size > profPos) {
                vp_pass_photo_url = mViewModel.mMatchesList[profPos].profile.THUMBNAME
                vp_pass_profilename = mViewModel.mMatchesList[profPos].profile.NAME
                AppState.getInstance().vpEIExpFlag = mViewModel.mMatchesList[profPos].profile.EIEXPFLAG
                if (AppState.getInstance().vpEIExpFlag == 1) {
                    AppState.getInstance().contextualEIShortlist = mViewModel.mMatchesList[profPos].profile.CONTEXUALEISHORTLIST
                }
            }
            else if (!ei_via_posteisugg && AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).size > profPos) {
                vp_pass_photo_url = AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected)[profPos].THUMBNAME
                vp_pass_profilename = AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected)[profPos].NAME
            } else if (ei_via_posteisugg) {
                if ((mViewModel.tempPosition >= 0) && mViewModel.tempPosition < AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size) {
                    if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].PHOTOURL[0] != null) {
                        vp_pass_photo_url = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].PHOTOURL[0]
                    }
                    vp_pass_profilename = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].NAME
                }
            }

            var passPhotoUrl: Bitmap? = null
            if (!vp_pass_photo_url.equals("", true)) {
               passPhotoUrl = Constants.loadImage(activity?.applicationContext, vp_pass_photo_url, -1)
            } else if (AppState.getInstance().memberGender == "M")
                passPhotoUrl = Constants.loadImage(activity?.applicationContext, "", R.drawable.add_photo_f_75x75_avatar)
            else
                passPhotoUrl = Constants.loadImage(activity?.applicationContext, "", R.drawable.add_photo_m_75x75_avatar)
            if (mViewModel.apiRequestType == 1526 && !Constants.search_by_ID) {
                Constants.checkContextualEnable(activity, "SHORTLIST",  vp_pass_profilename, null, Phone_Number, passPhotoUrl)
            }
            else if (mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES && HomeScreen.tab_selected != 1030){
                Constants.checkContextualEnable(activity, "WSMEI",  vp_pass_profilename, null, Phone_Number, passPhotoUrl)
            }
            else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES && HomeScreen.tab_selected != 1030){
                Constants.checkContextualEnable(activity, "WVMYPEI",  vp_pass_profilename, null, Phone_Number, passPhotoUrl,vp_pass_photo_url)
            }
        }

    }
    /**
     * Sets the analytics screen name for the current list type.
     */
    private fun getScreen() {
        // Sets faScreenName only under a MatchesTabFragment; types not listed keep the previous
        // name.
        if(this@MatchesFragment.parentFragment is MatchesTabFragment) {
            if (mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES) {
                faScreenName = "MatchesYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ALL_MATCHES) {
                faScreenName = "MatchesViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES) {
                faScreenName = "NewMatchesYTV"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES) {
                faScreenName = "NewMatchesViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES) {
                faScreenName = "PremiumMembersYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES) {
                faScreenName = "PremiumMembersViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES) {
                faScreenName = "MutualMatchesYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES) {
                faScreenName = "MutualMatchesViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_MLFM_MATCHES) {
                faScreenName = "LookingforMeYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_MLFM_MATCHES) {
                faScreenName = "LookingforMeViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES) {
                faScreenName = "NearyouYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
                faScreenName = "NearyouViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) {
                faScreenName = "ShortlistedMeYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                faScreenName = "HoroscopeMatchesYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES) {
                faScreenName = "ViewedByYou-List"
            } else if (mViewModel.apiRequestType == 1526) {
                faScreenName = "ShortlistedYTV-List"
            }
        }
    }
    /**
     * Build search track data.
     */
    private fun jsonMySearchData(track: String, defaultUrl: String, apiType: Int): JSONObject {
        // Builds the searchTrack payload. For all-matches the track is
        // "REGSRCH.<uidMatches>-<track>@" followed by defaultUrl; for new-matches the prefix is
        // "NEWMATCHES.<uidNewMatches>-<track>@". Other types send the base tracking URL alone and
        // defaultUrl without a prefix. The scroll listener passes the member id as track and the
        // "~"-joined row ids as defaultUrl.
        val json = JSONObject()
        var url = "appsrchdisptrack"
        var trackPrefix = ""

        when (apiType) {
            RequestTypeNew.NODE_ALL_MATCHES -> {
                trackPrefix = "REGSRCH.${AppState.getInstance().uidMatches}-$track@"
            }
            RequestTypeNew.NODE_NEW_MATCHES -> {
                trackPrefix = "NEWMATCHES.${AppState.getInstance().uidNewMatches}-$track@"
            }
            else -> {
                url = ""
            }
        }

        try {
            json.put("url", AppState.getInstance().SearchTrackURl + url)
            json.put("track", trackPrefix + defaultUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
            exceptiontrack!!.TrackLog(e)
        }

        return json
    }
    // Handles the matches list response: empty-state views, the viewed tabs and the bottom sheet.
    private fun loadMatchesResp(requestType: Int, result: CommonResult) {
        // Success means RESPONSECODE 1 with ERRCODE 0. The 2/2 pair shows try-again and logs the
        // response; anything else only shows try-again. Try-again appears only for the list type
        // now shown, so a late response from an earlier type does not replace the view. The
        // response must not be null, because of the !!.
        val baseResponse = RetroConnectNew.INSTANCE.dataConverter(result.response!!, BaseResponse::class.java)
        if (null != baseResponse && baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0) {
            // Empty state, counts, header and tab setup happen only for the first page (startIndex
            // 0); later pages only refresh the list below.
            if (mViewModel.startIndex == 0) {
                when(requestType) {
                    // The yesterday-verified first page skips this setup.
                    RequestTypeNew.NODE_YESTERDAY_VERIFIED -> {}
                    else -> {
                        // For viewed lists, the ids marked viewed locally since the last first
                        // page are added to the server count, then the local list is cleared for
                        // the new page.
                        if (ConstantsNew.isViewedMatchesApi(result.reqType) ) {
                            mViewModel.fromApiViewedMatchesCount =  (mViewModel.fromApiViewedMatchesCount + viewedIdsList.size)
                            mMatchesAdapter.setApiRequestType(mViewModel.viewedApiRequestType)
                        } else {
                            mMatchesAdapter.setApiRequestType(mViewModel.yetToViewRequestType)
                        }

                        viewedIdsList.clear()
                        // No profile rows came back. For the main yet-to-view types an
                        // end-of-matches row is added, and the check keeps it to one. Other types
                        // show the edit-preferences view with a type-specific text and empty the
                        // list.
                        if (getMatchesCount() < 1) {
                            mBinding.pbLoader.visibility = View.GONE
                            mBinding.lvRVMatches.visibility = View.VISIBLE
                            mBinding.tryAgainView.root.visibility = View.GONE
                            if (!ConstantsNew.isViewedMatchesApi(result.reqType) &&
                                (result.reqType == RequestTypeNew.NODE_ALL_MATCHES || result.reqType == RequestTypeNew.NODE_PREMIUM_MATCHES ||
                                        result.reqType == RequestTypeNew.NODE_NEW_MATCHES || result.reqType == RequestTypeNew.NODE_MUTUAL_MATCHES ||
                                        result.reqType == RequestTypeNew.NODE_HORO_MATCHES)
                            ) {
                                var hasEndView = false
                                for (matchesDao in mViewModel.mMatchesList) {
                                    if (matchesDao.viewType == MatchesAdapter.VIEW_TYPE_END_OF_MATCHES) {
                                        hasEndView = true
                                        break
                                    }
                                }
                                if (!hasEndView) {
                                    val dao = MatchesListDAO(MatchesAdapter.VIEW_TYPE_END_OF_MATCHES)
                                    mViewModel.mMatchesList.add(dao)
                                    mMatchesAdapter.notifyDataSetChanged()
                                }
                            } else {
                                mBinding.editPPView.root.visibility = View.VISIBLE
                                when (mViewModel.apiRequestType) {
                                    RequestTypeNew.SEARCH_PROFILES, RequestTypeNew.NODE_SAVE_SEARCH_RESULT -> {
                                        mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_search_results)
                                        // For search and saved-search results the text also links
                                        // back to HomeScreen and closes this activity.
                                        mBinding.editPPView.lvTxtEditPP.setOnClickListener { startActivity(Intent(activity, HomeScreen::class.java))
                                            activity?.finish() }
                                    }
                                    RequestTypeNew.NODE_DISCOVER_LOCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_location)
                                    RequestTypeNew.NODE_DISCOVER_PROFESSION -> {
                                        mBinding.tvMatchesTitle1.visibility = View.VISIBLE
                                        mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_profession)
                                    }

                                    RequestTypeNew.NODE_DISCOVER_STAR -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_star)
                                    RequestTypeNew.NODE_DISCOVER_EDUCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_edu)
                                    RequestTypeNew.NODE_DISCOVER_FEATURE -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_feature)
                                    1526 ->  mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_shrt_prof)
                                    RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_prof_shortlisted_me)
                                    // The viewed-me type uses the try-again view instead, with its
                                    // button closing the activity.
                                    RequestTypeNew.NODE_VIEWED_ME_MATCHES -> {
                                        mBinding.editPPView.lvTxtEditPP.visibility = View.GONE
                                        mBinding.tryAgainView.root.visibility = View.VISIBLE
                                        mBinding.tryAgainView.lvTxtTryAgainLbl.text = getString(R.string.no_prof_viewed_me)
                                        mBinding.tryAgainView.lvBtnTryAgain.text = getString(R.string.daily_go_matching)
                                        mBinding.tryAgainView.lvBtnTryAgain.setOnClickListener { activity?.finish() }
                                    }
                                    else -> {
                                        mBinding.editPPView.lvTxtEditPP.text = getString(R.string.srch_no_profiles)
                                        mBinding.editPPView.lvTxtEditPP.setOnClickListener { startActivity(Intent(activity, HomeScreen::class.java))
                                            activity?.finish() }
                                        }
                                }
                                mViewModel.mMatchesList.clear()
                                mMatchesAdapter.notifyDataSetChanged()
                            }
                            // A server viewed count above 1 becomes the viewed total; 0 or 1
                            // leaves the total unchanged.
                            if(mViewModel.fromApiViewedMatchesCount > 1){
                                mViewModel.viewedMatchesCount = mViewModel.fromApiViewedMatchesCount
                            }
                        } else {
                            // Profiles exist: the empty view hides and the list scrolls to its
                            // top, and the sheet is set to state 4 for every type except
                            // yesterday-verified.
                            mBinding.editPPView.root.visibility = View.GONE
                            if (requestType != RequestTypeNew.NODE_YESTERDAY_VERIFIED) {
                            setBottomSheetState(4)
                            mBinding.lvRVMatches.scrollToPosition(0)
                            }
                        }

                        if (parentFragment is MatchesTabFragment && baseResponse is SearchResponse) {
                            // Viewed-tab visibility comes from the response's VIEWTAB for
                            // yet-to-view types; viewed types leave the tabs as they are.
                            if (!ConstantsNew.isViewedMatchesApi(requestType)) {
                                viewedFlag = ConstantsNew.showViewedTab(requestType, baseResponse.VIEWTAB)
                                (parentFragment as MatchesTabFragment).showHideViewedTabs(viewedFlag, mViewModel.viewedMatchesCount)
                            }
                        }
                        if (parentFragment is MatchesTabFragment) {
                            (parentFragment as MatchesTabFragment).setApiRequestType(requestType)
                            setHeaderText()
                        }
                        if (activity is SearchActivity) {
                            mBinding.cnslMatchesHeader.visibility = View.GONE
                            (activity as SearchActivity).setTitleText(mViewModel.yetToViewMatchesCount)
                        }
                        if (activity is DiscoverActivity) {
                            mBinding.cnslMatchesHeader.visibility = View.VISIBLE
                            setHeaderText()
                        }
                        mMatchesAdapter.viewedMatchesCount = mViewModel.viewedMatchesCount
                        mMatchesAdapter.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount

                        // The demo view shows for all-matches with some viewed matches, only while
                        // the ShowMatchesDemo preference is true, which is then set to false.
                        if (parentFragment is MatchesTabFragment && HomeScreen.Menupos == 2 && HomeScreen.completepermissioncheck) {
                            if (mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES) {
                                if (mViewModel.viewedMatchesCount > 0 && PreferenceHelper().getValueOrDefault(
                                        "ShowMatchesDemo",true) as Boolean) {
                                    (parentFragment as MatchesTabFragment).showDemoView()
                                    PreferenceHelper().putValue("ShowMatchesDemo",false)
                                }
                            }
                        }
                    }
                }
            }

            // The list has no rows of any kind. Sort/refine hides and is disabled, discover lists
            // keep the count title only while their sheet is open, and the sheet goes to state 3
            // unless a server viewed count exists.
            if (mViewModel.mMatchesList.size < 1) {
                mBinding.lvImgSortRefine.visibility = View.INVISIBLE
                when (mViewModel.apiRequestType) {
                    RequestTypeNew.NODE_DISCOVER_PROFESSION, RequestTypeNew.NODE_DISCOVER_LOCATION, RequestTypeNew.NODE_DISCOVER_EDUCATION,
                    RequestTypeNew.NODE_DISCOVER_FEATURE, RequestTypeNew.NODE_DISCOVER_STAR -> {
                        mDiscoverMatchesCount = mViewModel.mMatchesList.size
                        if (!mDiscoverBottomSheetState) {
                            mBinding.tvMatchesTitle1.visibility = View.GONE
                        } else {
                            mBinding.tvMatchesTitle1.visibility = View.VISIBLE
                        }
                    }

                    else -> mBinding.tvMatchesTitle1.visibility = View.GONE
                }
                mBinding.lvImgSortRefine.isEnabled = false
                if(mViewModel.fromApiViewedMatchesCount < 1)
                    setBottomSheetState(3)
                else
                    mViewModel.viewedMatchesCount = mViewModel.fromApiViewedMatchesCount
            } else {
                // With rows present, the sort/refine button shows only for all, premium and new
                // matches.
                showRefineVisibility()

            }
            mBinding.pbLoader.visibility = View.GONE
            mBinding.lvRVMatches.visibility = View.VISIBLE
            mBinding.lvRVMatches.stopScroll()
            mMatchesAdapter.notifyDataSetChanged()
            // Each successful page republishes the profile rows and the paging limit to the parent
            // tab and AppState.
            setProfileListToAppState()

            // These types call setBottomSheetAlwaysExpand(true), as do recently-joined and
            // yesterday-verified results opened from a push; every other list passes false.
            if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES ||
                mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES ||
                mViewModel.apiRequestType == 1526) {
                setBottomSheetAlwaysExpand(true)
            }else{
                if(mViewModel.fromPushNotification && (requestType == RequestTypeNew.NODE_RECENTLY_JOINED || requestType == RequestTypeNew.NODE_YESTERDAY_VERIFIED)){
                    setBottomSheetAlwaysExpand(true)
                }else{
                    setBottomSheetAlwaysExpand(false)
                }
            }

        } else if (null != baseResponse && baseResponse.RESPONSECODE == 2 && baseResponse.ERRCODE == 2) {
            if (requestType == mViewModel.apiRequestType)
                showTryAgainView()
            exceptiontrack.TrackAPISearchResponseCatch(result.reqType.toString(), result.response,
                    result.apiUrl, "${AppState.getInstance().SEARCH_TOTAL_CNT}#REQTYPE ${result.reqType}")
        } else {
            if (requestType == mViewModel.apiRequestType)
                showTryAgainView()
        }
    }
    private fun finishActivity(view: View?) {
        activity?.finish()
    }
    private fun onTryAgainClicked(view: View?) {
        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).onItemClick(mBinding.tryAgainView.lvBtnTryAgain, 0)
        }
    }
    private fun onEditProfileClicked(view: View?) {
        openEditPPScreen()
    }
    private fun makeLocationQuery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isLocPermissionCalled) {
                if (Constants.checkPermissions(activity, "LOCATION") == 1) {
                    checkLocationSettings()
                }
            } else {
                searchByCity()
            }
        } else {
            checkLocationSettings()
        }
    }
    /**
     * Stores the discover sheet state. Closing the sheet swaps the discover loader for the normal
     * one and shows the count title unless the count is 0. Opening it only brings the title back
     * when the count is 0.
     */
    private fun onDiscoverBottomSheetChanged(discoverState: Boolean) {
        mDiscoverBottomSheetState = discoverState
        if (!mDiscoverBottomSheetState) {
            mBinding.tvMatchesTitle1.visibility = View.VISIBLE
            mBinding.discoverMatchesLoader.visibility = View.GONE
            mBinding.pbLoader.visibility = View.VISIBLE
            if (mDiscoverMatchesCount == 0) {
                mBinding.tvMatchesTitle1.visibility = View.GONE
            } else {
                mBinding.tvMatchesTitle1.visibility = View.VISIBLE
            }
        } else {
            if (mDiscoverMatchesCount == 0) {
                mBinding.tvMatchesTitle1.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Handles the interest-send result. Code 1 finalises the queued rows, may open the assisted,
     * notification or rating prompts and sends analytics. Code 2 rolls back the rows whose id
     * matches the response and shows the server message.
     */
    private fun onSendEIResponse(response: Response<*>) {
        val actionResponse = ApiClient.getInstance().parseBody(response, ActionResponse::class.java)
        eiundo = true
        // 1: interest sent, 2: interest failed
        when (actionResponse.RESPONSECODE) {
            1 -> {
                actionResponse.RATINGBARDET?.let { ratingbar ->
                    Constants.openRatingPop(requireActivity(), ratingbar)
                }
                // Main-list interests: for each queued position, the row gets LASTCOMMUNICATION 9.
                // The AppState profile list is used instead when POST_EI_VP is set or there is no
                // tab parent. Free members who contacted an "AM" highlighted profile also get the
                // assisted dialog.
                if (EISentPos.size > 0 && !ei_via_posteisugg) {
                    for (response_Status in EISentPos) {
                        AppState.getInstance().EI_UNDO_POPUP = 1
                        if (actionResponse.RECORDLIST != null && actionResponse.RECORDLIST.PHONENO != null) {
                            Phone_Number = actionResponse.RECORDLIST.PHONENO
                        } else Phone_Number = ""
                        var lastNudgeMessage = false
                        // The "AM" check reads the row at tempPosition, not the row at each queued
                        // position.
                        if (!AppState.getInstance().POST_EI_VP && (parentFragment is MatchesTabFragment) && mViewModel.mMatchesList != null && mViewModel.mMatchesList.size > mViewModel.tempPosition) {
                            if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.HIGHLIGHTTYPE.equals("AM", ignoreCase = true)) {
                                lastNudgeMessage = true
                            }
                        } else if (AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType) != null && AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType).size > mViewModel.tempPosition) {
                            if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.HIGHLIGHTTYPE.equals("AM", ignoreCase = true)) {
                                lastNudgeMessage = true
                            }
                        }
                        if (UiUtils.memberTypeMatches("F") && lastNudgeMessage) {
                            if (!AppState.getInstance().POST_EI_VP && (parentFragment is MatchesTabFragment) && mViewModel.mMatchesList != null && mViewModel.mMatchesList.size > response_Status) {
                                profile_matriid = mViewModel.mMatchesList[response_Status].profile.MATRIID
                            } else if (AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType) != null && AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType).size > response_Status) {
                                profile_matriid = AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType)[response_Status].MATRIID
                            }
                            InvokeAssistedDialog(
                                if (AppState.getInstance().memberGender == "M") "Contact her right away through her Relationship Manager - " else "Contact him right away through his Relationship Manager - ",
                                1
                            )
                        }
                        if (!AppState.getInstance().POST_EI_VP && (parentFragment is MatchesTabFragment) && mViewModel.mMatchesList != null && mViewModel.mMatchesList.size > response_Status) {
                            (mViewModel.mMatchesList[response_Status]).profile.LASTCOMMUNICATION = 9
                        } else if (AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType) != null && AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType).size > response_Status) {
                            AppState.getInstance().getProfileArrayList(mViewModel.apiRequestType)[response_Status].LASTCOMMUNICATION = 9
                        }
                    }
                    // Photo_allow "1" asks for photo access once after the loop, with the
                    // main-list flag.
                    if (Photo_allow != null && Photo_allow == "1") mViewModel.callPhotoAllowAPI(
                        false
                    )
                } else if (ei_via_posteisugg) {
                    if (Photo_allow != null && Photo_allow == "1") mViewModel.callPhotoAllowAPI(true)
                } else if (shortlist_to_ei_undo) {
                    removeShortListToEIPage(shortlist_to_ei_pos)
                    val isAssistedProfile = HomeScreen.SHORTLISTTOEILIST[shortlist_to_ei_pos].PROFILE.HIGHLIGHTTYPE.equals(
                        "AM", ignoreCase = true
                    )
                    if (UiUtils.memberTypeMatches("F") && isAssistedProfile) {
                        InvokeAssistedDialog(
                            if (AppState.getInstance().memberGender != "M") "Contact him right away through his Relationship Manager - " else "Contact her right away through her Relationship Manager - ",
                            1
                        )
                    }
                }
                val eiParentCount = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_PARENT" ,0) as Int
                val eiSelfCount = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_SELF" ,0) as Int

                // On list type 1526, the notification screen opens 500 ms later when the
                // per-member counter is at a prompt step (parent: 1 or a multiple of 3; self: 2 or
                // a multiple of 5) and Constants.clicked is set. Otherwise the interest counts
                // toward the rate-us prompt.
                if (mViewModel.apiRequestType == 1526 && mViewModel.mMatchesList[mViewModel.tempPosition].profile.PROFILECREATEDFOR.equals("parents", ignoreCase = true) &&
                    (eiParentCount == 1 || eiParentCount % 3 == 0) && Constants.clicked) {
                    val handler = Handler()
                    handler.postDelayed({ openWhatsApp(requireActivity()) }, 500)
                } else if (mViewModel.apiRequestType == 1526 && mViewModel.mMatchesList[mViewModel.tempPosition].profile.PROFILECREATEDFOR.equals("myself", ignoreCase = true) &&
                    (eiSelfCount == 2 || eiSelfCount % 5 == 0) && Constants.clicked) {
                    Constants.EISENT_ID = ""
                    Constants.clicked = false
                    val handler = Handler()
                    handler.postDelayed({ openWhatsApp(requireActivity()) }, 500)
                }else{
                    // Interest_count grows with each successful interest that reaches here and is
                    // saved per member; the interest undo lowers it.
                    AppState.getInstance().Interest_count++
                    PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().memberMatriID ,AppState.getInstance().Interest_count )
                    var runGeneralRateCheck = false
                    // A push-opened new-matches list gets its own prompt on the 3rd interest. If
                    // that prompt does not show, because this is not the 3rd interest or 15 days
                    // have not passed, runGeneralRateCheck lets the general check below run.
                    if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES && HomeScreen.fromPushNotification) {
                        AppState.getInstance().RateUs_newMatches++
                        if (AppState.getInstance().RateUs_newMatches == 3) {
                            val lastTime =  PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().memberMatriID ,0L) as Long
                            val currentTime = System.currentTimeMillis()
                            // Rate-us prompt at most once every 15 days
                            if ((currentTime - lastTime) > 1296000000L) {
                                activity?.runOnUiThread {
                                    Constants.openRatingPop(requireActivity(), null)
                                }
                                runGeneralRateCheck = false
                            } else {
                                runGeneralRateCheck = true
                            }
                        } else {
                            runGeneralRateCheck = true
                        }
                    } else {
                        runGeneralRateCheck = true
                    }
                    if (runGeneralRateCheck) {
                        // General rate-us rule: at exactly the 10th counted interest, if the last
                        // prompt was over 15 days ago, the counter resets to 0 in memory and in
                        // preferences and the prompt opens. Example: a count of 10 with the last
                        // prompt 20 days ago gives a prompt and a count of 0.
                        if (AppState.getInstance().Interest_count == 10) {
                            val lastTime =  PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().memberMatriID ,0L) as Long
                            val currentTime = System.currentTimeMillis()
                            if ((currentTime - lastTime) > 1296000000L){
                                PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().memberMatriID ,0 )
                                AppState.getInstance().Interest_count = 0
                                activity?.runOnUiThread {
                                    Constants.openRatingPop(requireActivity(), null)
                                }
                            }
                        }
                    }
                }

                // A COMACTIONHEADING from the server replaces the undo bar text.
                var msgHeading: String? = null
                if (actionResponse.RECORDLIST != null) {
                    if (actionResponse.RECORDLIST.COMACTIONHEADING != null) {
                        msgHeading = actionResponse.RECORDLIST.COMACTIONHEADING
                        if (msgHeading != null) mBinding.acceptUndoView.myEiResult.text =
                                Constants.fromAppHtml(msgHeading)
                    }
                }

                val confirmcontck =  PreferenceHelper().getValueOrDefault("confirm_EI_falg" ,0) as Int
                val confirmpopup = if (confirmcontck == 1) "Send Interest Confirm Popup" else "Send Interest"

                // Exactly one analytics event is sent, checked in this order: new matches opened
                // from a push with message type 5, suggestion strip, shortlist-to-interest, match
                // of the day, then the plain list.
                if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES && HomeScreen.fromPushNotification && HomeScreen.msgType == 5) {
                    if (AppState.getInstance().Viewprofile_Status == 1) {
                        AnalyticsManager.sendEvent(
                            GAVariables.EVENT_CATEGORY,
                            "NewMatchesNot-" + GAVariables.EVENT_ACTION_PUSH_NOTI + "/ViewProfile",
                            GAVariables.EVENT_LABEL
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            GAVariables.EVENT_CATEGORY,
                            "NewMatchesNot-" + GAVariables.EVENT_ACTION_PUSH_NOTI,
                            GAVariables.EVENT_LABEL
                        )
                    }
                } else if (fromSimilarAction) {
                    AnalyticsManager.sendEvent("EI", "ListviewEisuggested/" + faScreenName, confirmpopup)
                    GAVariables.POST_EI_SEND_INTREST = ""
                } else if (shortlist_to_ei_undo) {
                    AnalyticsManager.sendEvent("EI", "Cards-ShortlistToEI", "Send Interest")
                    shortlist_to_ei_undo = false
                } else if (mViewModel.mMatchesList.size > mViewModel.tempPosition && (mViewModel.mMatchesList)[mViewModel.tempPosition].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                    HomeScreen.MATCHOFTHEDAY_INTEREST = 0
                    MOD_interest_sent = true
                    AnalyticsManager.sendEvent("EI", "Matchoftheday","Send Interest")
                } else {
                    AnalyticsManager.sendEvent("EI", faScreenName, confirmpopup)
                }
                Constants.sendEIUserProperty(eiExpFlag)
            }

            // Code 2 from the strip resets that suggestion's sent flag and hides the undo bar.
            2 -> if (ei_via_posteisugg) {
                if (mViewModel.tempPosition >= 0 && mViewModel.tempPosition < AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size) {
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].INTERESETSENT = 0
                }
                mMatchesAdapter.notifyDataSetChanged()
                toastRoot.visibility = View.GONE
            } else if (EISentPos.size > 0) {
                var matriID: String?
                for (response_Status in EISentPos) {
                    matriID = if (!AppState.getInstance().POST_EI_VP && parentFragment is MatchesTabFragment) {
                        mViewModel.mMatchesList[response_Status].profile.MATRIID
                    } else {
                        mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID
                    }
                    if (actionResponse.MATRIID.equals(matriID, ignoreCase = true)) {
                        AnalyticsManager.sendErrorCode(actionResponse.ERRCODE, Constants.str_ExURL, TAG)
                        if (!AppState.getInstance().POST_EI_VP) {
                            mViewModel.mMatchesList[response_Status].profile.EIPMDET = 0
                            (mViewModel.mMatchesList[response_Status]).profile.LASTCOMMUNICATION = 0
                        }
                        when (actionResponse.ERRCODE) {
                            // Errors 235 and 236 show the server MESSAGE, or the error236 string
                            // when MESSAGE is empty; other errors show OUTPUTMESSAGE only when it
                            // is not empty.
                            235, 236 -> if (actionResponse.MESSAGE != null && actionResponse.MESSAGE != "") {
                                Config.getInstance().showToast(
                                    activity?.applicationContext, actionResponse.MESSAGE
                                )
                            } else {
                                Config.getInstance().showToast(
                                    activity?.applicationContext,
                                    R.string.error236
                                )
                            }

                            else -> if (actionResponse.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != "") {
                                Config.getInstance().showToast(
                                    activity?.applicationContext, actionResponse.OUTPUTMESSAGE
                                )
                            }
                        }
                    }
                }
                mMatchesAdapter.notifyDataSetChanged()
            } else if (shortlist_to_ei_undo) {
                when (actionResponse.ERRCODE) {
                    235, 236 -> if (actionResponse.MESSAGE != null && actionResponse.MESSAGE != "") Config.getInstance()
                        .showToast(activity?.applicationContext, actionResponse.MESSAGE) else Config.getInstance()
                        .showToast(activity?.applicationContext, R.string.error236)

                    else -> if (actionResponse.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != "") Config.getInstance()
                        .showToast(activity?.applicationContext, actionResponse.OUTPUTMESSAGE)
                }
                mMatchesAdapter.notifyDataSetChanged()
            }
        }
    }
    private fun openSelfPcsPopup() {
        if (Constants.show_self_pcs.equals("hobbies", true)) {
            startActivity(Intent(activity, AddHobbiesPopUpActivity::class.java))
        } else if (Constants.show_self_pcs.equals("lifestyle", true)) {
            val intent = Intent(activity, AddDetailPopup::class.java)
            intent.putExtra("ADDDETAIL", "1")
            startActivity(intent)
        } else if (Constants.show_self_pcs.equals("photo", true)) {
            startActivity(Intent(activity, AddPhotoScreen::class.java))
        }
    }
    private fun showRateNowPopup() {
        val intent = Intent(activity?.applicationContext, RateBar::class.java)
        intent.putExtra("Content", 4)
        intent.putExtra("latertext", resources.getString(R.string.later_text))
        intent.putExtra("submittext", resources.getString(R.string.Rate_Now))
        intent.putExtra("visibility", 0)
        startActivity(intent)
    }
    private fun showRatePopup() {
        val intent = Intent(activity?.applicationContext, RateBar::class.java)
        intent.putExtra("Content", 3)
        intent.putExtra("latertext", activity?.resources?.getString(R.string.may_be_later))
        intent.putExtra("submittext", activity?.resources?.getString(R.string.Rate))
        intent.putExtra("visibility", 0)
        startActivity(intent)
    }
    private fun openParentPcsPopup() {
        Constants.EISENT_ID = ""
        Constants.clicked = false
        if (Constants.show_parent_pcs.equals("family", true)) {
            val intent = Intent(activity, AddDetailPopup::class.java)
            if (Father_Status == "0") {
                intent.putExtra("ADDDETAIL", "2")
            } else if (Mother_Status == "0") {
                intent.putExtra("ADDDETAIL", "3")
            } else if (Sibling_Details == "0") {
                intent.putExtra("ADDDETAIL", "4")
            }
            startActivity(intent)
        } else if (Constants.show_parent_pcs.equals("horo", true)) {
            val intent = Intent(activity, ActivityEditProfile::class.java)
            intent.putExtra("HOROSTATUS", "YES")
            startActivityForResult(intent, 1142)
            requireActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }
    private fun onSendMailResp(response: Response<*>) {
        // unblock_type 30 means the response answers an unblock: on success the row is marked
        // unblocked and the saved screen intent opens for result 30. Otherwise the response is a
        // message-send result.
        if(unblock_type == 30){
            var mGenericResponse = ApiClient.getInstance().parseBody(response, GenericResponse::class.java)
            if (mGenericResponse.RESPONSECODE == 1 && mGenericResponse.ERRCODE == 0) {
                mViewModel.mMatchesList[mViewModel.tempPosition].profile.BLOCKED = "N"
                startActivityForResult(unblock_intent, 30)
            } else {
                AnalyticsManager.sendErrorCode(mGenericResponse.ERRCODE, "", TAG)
            }
        }else{
            try {
                val actionResponse = ApiClient.getInstance().parseBody(response, ActionResponse::class.java)
                if (!fromSimilarAction) {

                    // Main-list message: success marks the row at tempPosition as message-sent (5)
                    // and may open the rating prompt; failure resets both fields to 0 and shows
                    // OUTPUTMESSAGE. Rows are left unchanged while POST_EI_VP is set.
                    if (actionResponse.RESPONSECODE == 1) {
                        if (!AppState.getInstance().POST_EI_VP) {
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 5
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.EIPMDET = 5
                            if (actionResponse.RATINGBARDET != null) {
                                Constants.openRatingPop(requireActivity(), actionResponse.RATINGBARDET!!)
                            }
                        }
                    }
                    else {

                        if (!AppState.getInstance().POST_EI_VP) {
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 0
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.EIPMDET = 0
                        }
                        Config.getInstance().showToast(requireActivity().applicationContext, actionResponse.OUTPUTMESSAGE)

                    }

                    mMatchesAdapter.notifyDataSetChanged()



                }


                // Photo access is requested with the main-list flag when the message was not from
                // the strip, or with the strip flag, which is then cleared, when it was. In both
                // cases only for Photo_allow "1".
                if (!pm_via_posteisugg && Photo_allow == "1") {
                    mViewModel.callPhotoAllowAPI(false)
                }
                else{
                    if(pm_via_posteisugg) {
                        if (Photo_allow == "1") {
                            pm_via_posteisugg = false
                            mViewModel.callPhotoAllowAPI(true)
                        }
                    }
                }

                // A message from the strip marks the suggestion at tempPosition as sent when that
                // index exists.
                if (fromSimilarAction) {

                    if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > mViewModel.tempPosition) {
                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].INTERESETSENT = 1
                        sendMailfromPostei = false
                        if (Photo_allow == "1") {
                            mViewModel.callPhotoAllowAPI(true)
                        }
                        mMatchesAdapter.notifyDataSetChanged()
                    }

                }

                if (fromSimilarAction) {
                    AnalyticsManager.sendEvent("PM", faScreenName, "Send")
                    GAVariables.POST_EI_SEND_INTREST = ""

                } else {
                    if (mViewModel.mMatchesList.size > mViewModel.tempPosition && mViewModel.mMatchesList[mViewModel.tempPosition].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                        AnalyticsManager.sendEvent("PM", faScreenName, "Send-Direct")
                        GAVariables.MATCHOFTHEDAY = ""
                    } else {
                        AnalyticsManager.sendEvent("PM", faScreenName, "Send-Direct")
                    }
                }
            }catch (e:Exception){

            }
        }
    }
    /**
     * The strip shows under at most one row: every row's flag is cleared, then the row at
     * tempPosition is flagged when POST_EI_SUGGESTIONS_LIST has entries. The response argument is
     * not read; the AppState list is used. With fewer than 3 suggestions, postEiVia is emptied, so
     * a later undo does not remove the strip.
     */
    private fun onSimilarProfilesResponse(posteISuggResponse: Response<*>) {

        for(similarProf in mViewModel.mMatchesList){
            similarProf.showSimilarProfile = false
        }


        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null && AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > 0) {
            mViewModel.mMatchesList[mViewModel.tempPosition].showSimilarProfile = true
        }
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size < 3) {
            postEiVia = ""
        }
        mMatchesAdapter.notifyDataSetChanged()
    }
    /**
     * Opens the chat window. Members of type "P" open it only when chatEnable is 2; all other
     * members open it with FreeMemberChatTrail 1. A visible photo (protection N) is passed as it
     * is, and a protected one (Y or C) with blur "1". The city text is the city for INDIA, "city,
     * USA" for USA and the country otherwise, comparing country ignoring case.
     */
    private fun openChatScreen(profile: BasicProfile) {
        try {
            if (AppState.getInstance().memberType.equals("P",true)) {
                if (AppState.getInstance().chatEnable == 2) {
                    val intent = Intent(requireActivity().applicationContext, SocketChatWindow::class.java)
                    intent.putExtra("MemID", profile.MATRIID)
                    intent.putExtra("MemName", profile.NAME)

                    if (profile.PHOTOAVAILABLE.equals("Y",true) && profile.PHOTOPROTECTED.equals("N",true)) {
                        intent.putExtra("MemPhoto", profile.THUMBNAME)
                    }
                    if (profile.PHOTOAVAILABLE.equals("Y",true) && (profile.PHOTOPROTECTED.equals("Y",true) || profile.PHOTOPROTECTED.equals("C",true))) {
                        intent.putExtra("MemPhoto", profile.THUMBNAME)
                        intent.putExtra("blur_value", "1")
                    }

                    intent.putExtra("MemAge", profile.AGE)

                    when {
                        profile.COUNTRY.equals("INDIA",true) -> {
                            intent.putExtra("MemCity", profile.CITY)
                        }
                        profile.COUNTRY.equals("USA",true) -> {
                            intent.putExtra("MemCity", profile.CITY + ", USA")
                        }
                        else -> {
                            intent.putExtra("MemCity", profile.COUNTRY)
                        }
                    }

                    intent.putExtra("BLOCKED", profile.BLOCKED)
                    intent.putExtra("IGNORED", profile.IGNORED)

                    intent.putExtra("MemOnlineStatus", profile.ONLINESTATUS)
                    requireActivity().startActivity(intent)
                }
            } else {

                val intent = Intent(requireActivity().applicationContext, SocketChatWindow::class.java)
                intent.putExtra("MemID", profile.MATRIID)
                intent.putExtra("MemName", profile.NAME)

                if (profile.PHOTOAVAILABLE.equals("Y",true)&& profile.PHOTOPROTECTED.equals("N",true)) {
                    intent.putExtra("MemPhoto", profile.THUMBNAME)
                }
                if (profile.PHOTOAVAILABLE.equals("Y",true) && (profile.PHOTOPROTECTED.equals("Y",true) || profile.PHOTOPROTECTED.equals("C",true))) {
                    intent.putExtra("MemPhoto", profile.THUMBNAME)
                    intent.putExtra("blur_value", "1")
                }
                intent.putExtra("MemAge", profile.AGE)
                when {
                    profile.COUNTRY.equals("INDIA",true) -> {
                        intent.putExtra("MemCity", profile.CITY)
                    }
                    profile.COUNTRY.equals("USA",true) -> {
                        intent.putExtra("MemCity", profile.CITY + ", USA")
                    }
                    else -> {
                        intent.putExtra("MemCity", profile.COUNTRY)
                    }
                }

                intent.putExtra("BLOCKED", profile.BLOCKED)
                intent.putExtra("IGNORED", profile.IGNORED)
                intent.putExtra("FreeMemberChatTrail", 1)
                intent.putExtra("MemOnlineStatus", profile.ONLINESTATUS)
                activity?.startActivity(intent)
            }
            AnalyticsManager.sendEvent("Chat", faScreenName, "Click")
        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }
    /**
     * Opens the own-profile editor with the fromEditPreference and FromMatches extras and records
     * the click.
     */
    private fun openEditPPScreen() {
        val intent = Intent(activity?.applicationContext,OwnProfileEdit::class.java)
        intent.putExtra("fromEditPreference", 1)
        intent.putExtra("FromMatches", true)
        startActivity(intent)
        AnalyticsManager.sendEvent("EditPreference", GAVariables.EVENT_ACTION, "Click")
    }
    /**
     * Queues a quick message for a list row. It marks the row as sent (5), starts the message undo
     * window, and fetches suggestions for this id unless they were already fetched for it,
     * ViewType is set or a match-of-the-day message is pending. The strip position only moves when
     * a new fetch started.
     */
    private fun popup_PM_photoprotect(profile: BasicProfile, position: Int) {
        var isApicall = false

        mViewModel.mMatchesList[position].profile.EIPMDET = 5
        mMatchesAdapter.notifyDataSetChanged()
        showPMUndo(position, profile)

        if (!AppState.getInstance().ViewType && HomeScreen.MATCHOFTHEDAY_SENDMAIL != 1 && !AppState.getInstance().ViewType && (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() || !AppState.getInstance().POST_EI_APICALL_FOR.equals(profile.MATRIID, true))){
            isApicall = true
            viewSimilarRequest(profile.MATRIID)
            postEiVia = "sendmail"
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()

            showSimilarProfilesLoader(position)
        }
        else if(!AppState.getInstance().ViewType && AppState.getInstance().POST_EI_APICALL_FOR.equals(profile.MATRIID, true)) {
            postEiVia = "sendmail"
        }

        if(isApicall && !AppState.getInstance().ViewType) {
            setPostEiShortList(position, adapterClickPosition_PM, profile)
        }
    }
    private fun registerCommunicationReceiver() {
        // Registered with LocalBroadcastManager for ACTION_COMMUNICATION and released in
        // onDestroy.
        if (isAdded && requireActivity() != null) {
            val intentFilter = IntentFilter(ConstantsNew.ACTION_COMMUNICATION)
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(communicationReceiver, intentFilter)
        }
    }
    /**
     * Removes a row and keeps each banner after the same number of profiles. A banner followed by
     * a profile swaps with it once; a banner followed by anything else is removed and saved in
     * removedBannersMap under its index. Example: [A,B,Banner,C] without B is [A,Banner,C], and
     * the banner swaps with C, giving [A,C,Banner]. Errors while repacking are ignored.
     */
    private fun removeFromMatchesList(index: Int) {
        mViewModel.mMatchesList.removeAt(index)
        try {
            val bannerpos = ArrayList<Int>()
            val startIndex = index
            val size = mViewModel.mMatchesList.size
            if (index < size) {
                var isSwapElements = false
                var i = startIndex
                do {
                    // A banner followed by a match is swapped once; otherwise it is marked for removal
                    if (mViewModel.mMatchesList[i].viewType != MatchesAdapter.VIEW_TYPE_MATCHES
                        && mViewModel.mMatchesList[i].viewType != MatchesAdapter.VIEW_TYPE_FOOTER
                        && mViewModel.mMatchesList[i].viewType != MatchesAdapter.VIEW_TYPE_END_OF_MATCHES
                        && i + 1 < mViewModel.mMatchesList.size && !isSwapElements) {
                        if (mViewModel.mMatchesList[i + 1].viewType ==
                            MatchesAdapter.VIEW_TYPE_MATCHES) {
                            Collections.swap(mViewModel.mMatchesList, i, i + 1)
                            // isSwapElements stops a just-swapped banner from being handled again
                            // at the next index; a non-banner row clears it.
                            isSwapElements = true
                        } else {
                            bannerpos.add(i)
                            mViewModel.removedBannersMap.put(i, mViewModel.mMatchesList[i])
                        }
                    } else {
                        isSwapElements = false
                    }
                    i += 1
                } while (i < size)
            }
            // Positions are removed in descending order.
            for (pos in bannerpos.reversed()) {
                mViewModel.mMatchesList.removeAt(pos)
            }
        } catch (e: Exception) {
            // Errors while rearranging the list are ignored
        }
    }
    /**
     * Publishes only plain profile rows to the parent tab, together with the total and start
     * index, and sets ST_LIMIT to 20 past the start index. For example, startIndex 40 gives 60.
     */
    private fun setProfileListToAppState() {
        val mProfileList = ArrayList<BasicProfile>()
        for (item in mViewModel.mMatchesList) {
            if (item.viewType == MatchesAdapter.VIEW_TYPE_MATCHES)
                mProfileList.add(item.profile)
        }

        (parentFragment as? MatchesTabFragment)?.setHomeScreenTabSelectedValues(
            mProfileList, mViewModel.allResultMatchesCount, mViewModel.startIndex)
        AppState.getInstance().ST_LIMIT = 20 + mViewModel.startIndex
    }
    /**
     * Clears every piece of suggestion-strip state in AppState and hides the strip on all rows.
     * Afterwards, the next interest, message or shortlist fetches suggestions again.
     */
    private fun removepost_ei() {
        for (basicProfileResult in mViewModel.mMatchesList) {
            basicProfileResult.showSimilarProfile = false
        }
        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
        AppState.getInstance().POST_EI_APICALL_FOR = ""
        AppState.getInstance().POST_EI_SUGGESTIONS = 0
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
        AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
        postEiVia = ""
        mMatchesAdapter.notifyDataSetChanged()
    }
    /**
     * Both sheet helpers do nothing unless the parent is a MatchesTabFragment.
     */
    private fun setBottomSheetAlwaysExpand(isAlwaysExpand: Boolean) {
        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).setBottomSheetAlwaysExpand(isAlwaysExpand)
        }
    }
    private fun setBottomSheetState(state: Int) {
        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).setBottomSheetState(state)
        }
    }
    /**
     * Recomputes viewedMatchesCount as local viewed ids plus the server count and pushes the
     * counts to the parent tab, except for horoscope lists. The title is then reset in its short
     * form.
     */
    private fun setHeaderText() {
        if (mViewModel.apiRequestType != RequestTypeNew.NODE_HORO_MATCHES
            && parentFragment is MatchesTabFragment) {
            mViewModel.viewedMatchesCount = viewedIdsList.size + mViewModel.fromApiViewedMatchesCount
            (parentFragment as MatchesTabFragment).setHeaderText(
                mViewModel.allResultMatchesCount, mViewModel.yetToViewMatchesCount,
                mViewModel.viewedMatchesCount, viewedFlag)
        }
        setYetToViewTitle(false)
    }
    /**
     * Sets the strip label to the profile name and derives POST_EI_SUGGESTIONS from the clicked
     * row position. Example with a click at 4: a stored 0 becomes 5, a stored 3 becomes 4, and a
     * stored 6 becomes 5.
     */
    private fun setPostEiShortList(position: Int, suggestionPosition: Int, profile: BasicProfile) {
        if (mMatchesAdapter != null) {
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = profile.NAME
            // Long names are shortened to 13 characters
            if (AppState.getInstance().POST_EI_SIMILARTOPROFILE.length > 15) {
                // Example: a 20-letter name becomes its first 13 letters plus "..", 15 characters
                // in all.
                AppState.getInstance().POST_EI_SIMILARTOPROFILE =
                    AppState.getInstance().POST_EI_SIMILARTOPROFILE.substring(0, 13) + ".."
            }
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE
            if (AppState.getInstance().POST_EI_SUGGESTIONS <= suggestionPosition
                && AppState.getInstance().POST_EI_SUGGESTIONS != 0) {
                AppState.getInstance().POST_EI_SUGGESTIONS = suggestionPosition
            } else {
                AppState.getInstance().POST_EI_SUGGESTIONS = suggestionPosition + 1
            }
            mMatchesAdapter.notifyDataSetChanged()
        }
    }
    // The undo bar's buttons go to this fragment's undo handlers; the photo-request undo is set in
    // setUndoActions(mBinding).
    private fun setUndoActions() {
        mBinding.acceptUndoView.myEiUndo.setOnClickListener { onUndoInterestClick(it) }
        mBinding.acceptUndoView.myPmUndo.setOnClickListener { onUndoPmClick(it) }
        mBinding.acceptUndoView.ViewUndo.setOnClickListener { onUndoViewClick(it) }
        setUndoActions(mBinding)
    }
    val FIRST_MATCHES_POSITION = 0
    private val mHandler = Handler()
    private var requestPaymentCall = false
    private var requestType = -1
    private var emptyResponseReloadCount = 0
    private var lastEIPmgSent = false
    private var lastPINInterestHandle = false
    private lateinit var nudgePopupRunnable: Runnable
    private var isViewCreated = false
//  ============================================= On Undo Click Methods ============================================
    private fun onUndoViewClick(view: View) {
        if (Config.getInstance().isNetworkAvailable()) {

            // The tag has the form "id~name"; only the id is used.
            var emailUname: Array<String> = (mBinding.acceptUndoView.ViewUndo.getTag() as String).split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val dao = MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCHES)
            dao.profile = ViewPopupItem!!.profile

            addToMatchesList(ViewPopupItem!!.position, dao)


            mViewModel.totalMatchesCount++


            if (AppState.getInstance().SEARCH_TOTAL_CNT > 0) {
                AppState.getInstance().SEARCH_TOTAL_CNT++
                AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected, AppState.getInstance().SEARCH_TOTAL_CNT)
            }

            mMatchesAdapter.notifyDataSetChanged()
            OnAppDestroy.AViewedMatriids.remove(emailUname[0])

            showEiUndoRunnable = null
            toastRoot.visibility = View.GONE

            AnalyticsManager.sendEvent("Mark As viewed", faScreenName, "Undo")
        }
    }
    /**
     * Undoes a pending message. The send task is removed first. For a strip message, the undo tag
     * holds the suggestion index, whose sent flag resets, and the method returns. Otherwise, while
     * the bar's tag still holds the id, the row or match of the day goes back to unsent, and the
     * strip goes when this row's message opened it. Clearing the tag at the end stops call_PM_Info
     * from sending later.
     */
    private fun onUndoPmClick(view: View) {
        if (Config.getInstance().isNetworkAvailable()) {
            toastRoot.visibility = View.GONE
            pmunRunnable?.run { pmunHandler.removeCallbacks(this) }


            // undo for post ei send mail in similar action click
            if(fromSimilarAction && AppState.getInstance().POST_EI_SUGGESTIONS_LIST!=null && mBinding.acceptUndoView.myPmUndo.getTag() != null){
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST[Integer.valueOf(mBinding.acceptUndoView.myPmUndo.getTag().toString())].INTERESETSENT=0
                mMatchesAdapter.notifyDataSetChanged()
                mBinding.acceptUndoView.myPmUndo.tag=null
                AnalyticsManager.sendEvent("PM", faScreenName + "/PST-After-SHT-EI", "Undo")
                toastRoot.tag = null
                return
            }

            if (toastRoot.tag != null) {
                if(HomeScreen.MATCHOFTHEDAY_SENDMAIL==1){
                    HomeScreen.MATCHOFTHEDAYLIST.get(0).EIPMDET=0
                    HomeScreen.MATCHOFTHEDAY_SENDMAIL=0
                 }else{
                    mViewModel.mMatchesList!![mViewModel.tempPosition].profile.EIPMDET = 0
                    mViewModel.mMatchesList!![mViewModel.tempPosition].showSimilarProfile = false
                }
                if(mBinding.acceptUndoView.myPmUndo.tag != null && AppState.getInstance().POST_EI_APICALL_FOR.equals(mViewModel.mMatchesList!!.get(Integer.valueOf(mBinding.acceptUndoView.myPmUndo.getTag().toString())).profile.MATRIID, true)){
                    if(postEiVia==null || postEiVia.equals("sendmail",ignoreCase = true)){
                        removepost_ei()
                        mBinding.acceptUndoView.myPmUndo.tag=null
                    }
                }
            }
            mMatchesAdapter.notifyDataSetChanged()
            if (GAVariables.MATCHOFTHEDAY=="MATCHOFTHEDAY") {
                AnalyticsManager.sendEvent("PM", "Matchoftheday", "Undo")
                GAVariables.MATCHOFTHEDAY=""
              }else{
                AnalyticsManager.sendEvent("PM", faScreenName, "Undo")
             }
            toastRoot.tag = null
        }
    }
    /**
     * Undoes pending interests. The per-member prompt counters for the row at tempPosition drop by
     * one, never below 0, the commit task is removed, the row or suggestion returns to unsent, and
     * the id leaves OnAppDestroy.EISentMatriids. The strip goes only when this row's interest
     * opened it.
     */
    private fun onUndoInterestClick(v: View) {
        if (Config.getInstance().isNetworkAvailable()) {
            toastRoot.visibility = View.GONE
            eiundo=true
            var resultListTemp: ArrayList<MatchesListDAO>? = mViewModel.mMatchesList
            var tempPosition: Int = mViewModel.tempPosition
            if (resultListTemp != null && resultListTemp.size > 0 && resultListTemp[tempPosition].profile.PROFILECREATEDFOR.equals("parents", ignoreCase = true)) {
                var EI_PARENT = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0) as Int
                if (EI_PARENT > 0) {
                    EI_PARENT--
                    PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", EI_PARENT)
                }
            }
            if (resultListTemp != null && resultListTemp.size > 0 && resultListTemp[tempPosition].profile.PROFILECREATEDFOR.equals("myself", ignoreCase = true)) {
                var EI_SELF = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0) as Int
                if (EI_SELF > 0) {
                    EI_SELF--
                    PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_SELF", EI_SELF)
                }
            }
            showEiUndoRunnable?.run { showEiUndoHandler.removeCallbacks(this) }
            showEiUndoRunnable = null

            if (shortlist_to_ei_undo){
                shortlist_to_ei_undo=false
                   mMatchesAdapter.notifyDataSetChanged()
            }else {
                if (ei_via_posteisugg) {
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST[tempPosition].INTERESETSENT = 0
                    mViewModel.mMatchesList!![mViewModel.tempPosition].showSimilarProfile = false
                    mMatchesAdapter.notifyDataSetChanged()
                    ei_via_posteisugg = false
                } else {
                    mViewModel.mMatchesList!![tempPosition].profile.EIPMDET = 0
                    mViewModel.mMatchesList!![tempPosition].profile.LASTCOMMUNICATION = 0

                    if (AppState.getInstance().POST_EI_APICALL_FOR.equals(resultListTemp!!.get(tempPosition).profile.MATRIID, true) && (postEiVia == null || postEiVia.equals("sendinterest", ignoreCase = true))) {
                        removepost_ei()
                    }
                    mMatchesAdapter.notifyDataSetChanged()
                }

                EIParams.apiCallFor = ""
                EIParams.postVia = ""
                AppState.getInstance().Interest_count--
                var emailUname = (mBinding.acceptUndoView.myEiUndo.tag as String).split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                OnAppDestroy.EISentMatriids.remove(emailUname[0])
            }

            // The toast uses the row at lastEIPosition: its UNDOEICANCELTEXT when EIEXPFLAG is 1
            // and that text is not empty, the undo_consider string when only the flag is 1, and
            // the generic cancelled text otherwise.
            if (mViewModel.mMatchesList!!.get(lastEIPosition).profile.EIEXPFLAG == 1 && mViewModel.mMatchesList!!.get(lastEIPosition).profile.UNDOEICANCELTEXT != null && mViewModel.mMatchesList!!.get(lastEIPosition).profile.UNDOEICANCELTEXT != "") {
                Toast.makeText(activity,mViewModel.mMatchesList!!.get(lastEIPosition).profile.UNDOEICANCELTEXT, Toast.LENGTH_SHORT).show()
            } else if (mViewModel.mMatchesList!!.get(lastEIPosition).profile.EIEXPFLAG == 1) {
                Toast.makeText(activity,getString(R.string.undo_consider), Toast.LENGTH_SHORT).show()
            } else {
                Config.getInstance().showToast(requireActivity().applicationContext,Constants.fromAppHtml(resources.getString(R.string.swipe_exp_int_cancelled)).toString())
            }

            toastRoot.visibility = View.GONE

            if (fromSimilarAction) {
                AnalyticsManager.sendEvent("EI", "ListviewEisuggested/" + faScreenName, "Undo Interest")
                GAVariables.POST_EI_SEND_INTREST = ""
            } else  if (shortlist_to_ei_undo) {
                AnalyticsManager.sendEvent("EI", "Cards-ShortlistToEI", "Undo Interest")
            } else{
                AnalyticsManager.sendEvent("EI", faScreenName, "Undo Interest")
            }
        }
    }
    private fun setUndoActions(mBinding: MatchesFragmentBinding) {
        with(mBinding.acceptUndoView) {
            // Photo-request undo, only online and with something pending. The send task is
            // removed, each pending row resets PHOTOREQUESTSENT and its id leaves the map, then
            // the bar hides.
            myReqUndo.setOnClickListener {
                if (Config.getInstance().isNetworkAvailable && PhotoRequestMatriIds.size > 0) {
                    if (ReqUndoRunnable != null)
                        ReqUndoRunnable?.run { ReqUndohandler.removeCallbacks(this) }
                     if (ReqSentPos.size > 0) {
                         for (i in ReqSentPos) {
                             mViewModel.mMatchesList[i].profile.PHOTOREQUESTSENT = 0
                             PhotoRequestMatriIds.remove(mViewModel.mMatchesList[i].profile.MATRIID)
                         }
                         ReqSentPos.clear()
                     }
                    toastRoot.visibility = View.GONE
                    mMatchesAdapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * The bar sits higher (_180sdp) while the sheet was last collapsed and lower (_100sdp)
     * otherwise.
     */
    private fun setUndoMargin() {
        val lp = mBinding.acceptUndoView.eiAcceptUndo.layoutParams as ConstraintLayout.LayoutParams
        if (bottomSheetLastState == BottomSheetBehavior.STATE_COLLAPSED)
            lp.bottomMargin=resources.getDimension(R.dimen._180sdp).toInt()
        else
            lp.bottomMargin=resources.getDimension(R.dimen._100sdp).toInt()
        mBinding.acceptUndoView.eiAcceptUndo.layoutParams = lp
    }
    // Sets the title text shown above the match list, based on the current API request type and
    // the yet-to-view and viewed match counts.
    private fun setYetToViewTitle(IsSingularText: Boolean) {

        // Viewed lists count viewed matches; other lists count yet-to-view matches.
        var matchesCount = mViewModel.yetToViewMatchesCount
        if (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType)) {
            matchesCount = mViewModel.viewedMatchesCount
        }
        var isHoroMatch: Boolean = false

        if (matchesCount > 0 || (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType) && mViewModel.viewedMatchesCount > 0)) {

            mBinding.tvMatchesTitle1.visibility = View.VISIBLE

            val isPremiumMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES
            val isNewMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES
            val isMutualMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES
            val isHoroScopeMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES
            val isNearByMatches = mViewModel.apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES

            var matchesType = ""

            // The viewed-me, shortlisted, viewed-by-you and discover types write their full title
            // with a count and return. Discover types also store the count and hide their loader.
            when {
                mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES -> {
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Members who viewed you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Member who viewed you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES -> {
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Members who shortlisted you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Member who shortlisted you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == 1526 -> {
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Members shortlisted by you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Member shortlisted by you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES -> {
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.viewedMatchesCount) + " Members viewed by you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.viewedMatchesCount) + " Member viewed by you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                else -> {
                    // Other types get a label, singular when the count is 1 or less.
                    matchesType = when {
                        isPremiumMatch -> {
                            if (matchesCount > 1) {
                                "Premium Matches"
                            } else {
                                "Premium Match" //to handle single case
                            }
                        }
                        isNewMatch -> {
                            if (matchesCount > 1) {
                                "New Matches"
                            } else {
                                "New Match" //to handle single case
                            }
                        }
                        isMutualMatch -> {
                            if (matchesCount > 1) {
                                "Mutual Matches"
                            } else {
                                "Mutual Match" //to handle single case
                            }
                        }
                        isHoroScopeMatch -> {
                            isHoroMatch = true
                            if (matchesCount > 1) {
                                "Horoscope Matches"
                            } else {
                                "Horoscope Match" //to handle single case
                            }
                        }
                        isNearByMatches -> {
                            if (matchesCount > 1) {
                                "Nearby Matches"
                            } else {
                                "Nearby Match" //to handle single case
                            }
                        }

                        else -> {
                            if (matchesCount > 1) {
                                "Matches"
                            } else {
                                "Match" //to handle single case
                            }
                        }
                    }
                }
            }
            // The long form with a count shows when requested (sheet state 3) or for horoscope
            // lists, though horoscope and push-opened new-matches lists still omit the count.
            // Example: 1 new match in long form gives formatMatchCount(1) + " New Match Yet To
            // View".
            if (IsSingularText || isHoroMatch) {
                if (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType)) {
                    mBinding.tvMatchesTitle1.text = AppState.getInstance()!!.formatMatchCount(mViewModel.viewedMatchesCount) + " $matchesType Viewed"
                } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                    mBinding.tvMatchesTitle1.text = "$matchesType Yet To View"
                } else if (mViewModel.fromPushNotification && mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES) {
                    mBinding.tvMatchesTitle1.text = "$matchesType Yet To View"
                } else {
                    mBinding.tvMatchesTitle1.text = AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " $matchesType Yet To View"
                }
            } else {
                // Short form without a count, for example "Premium Matches Viewed".
                if (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType)) {
                    mBinding.tvMatchesTitle1.text = "$matchesType Viewed"

                } else {
                    mBinding.tvMatchesTitle1.text = "$matchesType Yet To View"
                }
            }
        } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR) {
            // Discover lists with nothing left show a zero count; every other type with no count
            // gets a single space as its title.
            mBinding.tvMatchesTitle1.text = "0 Matches yet to view"
            mBinding.discoverMatchesLoader.visibility = View.GONE
        } else {
            mBinding.tvMatchesTitle1.text = " "
        }
    }
    /**
     * Puts the view into its loading state and resets startIndex to 0, which loadMatchesResp
     * relies on to treat the next result as a first page. Discover lists use their animated loader
     * while the sheet is open.
     */
    private fun setupApiCallFirstTime() {
        mBinding.pbLoader.visibility = View.VISIBLE
        mBinding.lvRVMatches.visibility = View.GONE
        mBinding.lvImgSortRefine.visibility = View.INVISIBLE
        mBinding.tvMatchesTitle1.visibility = View.GONE

        if (mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION ||
            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION ||
            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR ||
            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION) {
            if (mDiscoverBottomSheetState) {
                mBinding.discoverMatchesLoader.visibility = View.VISIBLE
                mBinding.pbLoader.visibility = View.GONE
                mBinding.discoverMatchesLoader.startAnimation()
            } else {
                mBinding.discoverMatchesLoader.visibility = View.GONE
                mBinding.pbLoader.visibility = View.VISIBLE
                mBinding.discoverMatchesLoader.stopAnimation()
            }
        }
        mBinding.tryAgainView.root.visibility = View.GONE
        mBinding.editPPView.root.visibility = View.GONE
        mBinding.horoAddView.root.visibility = View.GONE
        mBinding.lvImgSortRefine.isEnabled = false
        setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        mViewModel.startIndex = 0
    }
    private fun showBlockIgnoreAlert(pageType: Int, screenIntent: Intent, act: Activity, header: String, blockIgnore: String, matriId: String) {
        // Asks to confirm an unblock or un-ignore and cannot be dismissed without a button. Yes
        // adds the Block_Ignore extra and, for page type 1134, opens the screen for result 1134;
        // for other page types it calls the unblock API for the id instead. No only closes the
        // dialog.
        val builder = AlertDialog.Builder(requireActivity(),R.style.MyAlertDialogStyle)
        val title = getString(R.string.app_name)
        builder.setTitle(title)
        builder.setMessage(header)
        builder.setCancelable(false)
        val cancel = DialogInterface.OnClickListener { dialog, _ ->
           dialog!!.cancel()
        }
        builder.setNegativeButton("No", cancel)
        val proceed = DialogInterface.OnClickListener { _, _ ->
                      Handler().post {
                        screenIntent.putExtra("Block_Ignore", blockIgnore)
                        if (pageType == 1134)
                            startActivityForResult(screenIntent, 1134)
                        else {
                            Handler().post {
                                // The label built here is not used further.
                                when (pageType) {
                                    7 -> "APPEIACC=1^EIID=$blockIgnore"
                                    11 -> "APPEIDEC=1$blockIgnore"
                                    1032 -> "APPSHORTLIST=1$blockIgnore"
                                    2, 30 -> "APPMSG=1$blockIgnore"
                                    1046,
                                    1134 ->
                                                                     "APPMSG=1$blockIgnore"
                                    17 -> "APPEISEND=1$blockIgnore"
                                }
                                mViewModel.callUnblockAPI( matriId)
                            }
                        }
                    }
        }
        builder.setPositiveButton("Yes", proceed)
        val alert = builder.create()
        try {
            alert.show()

        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }
    /**
     * Quick message to a suggestion. A message still pending from before is sent now and its timer
     * removed. Then the bar points at this suggestion's id, the suggestion shows as sent, and
     * after UNDO_TIME_OUT the bar hides and call_PM_Info sends it, unless undo cleared the tag.
     * The message undo gets the suggestion index through the undo button's tag.
     */
    private fun showHorizontalPMUndo(position: Int) {
        val mId = AppState.getInstance()
                .POST_EI_SUGGESTIONS_LIST[position].ID
        if (toastRoot.tag != null) {
            call_PM_Info(toastRoot.tag.toString())
            pmunRunnable?.run { pmunHandler.removeCallbacks(this) }
        }
        mMatchesAdapter.notifyDataSetChanged()
        mBinding.acceptUndoView.myPmUndo.visibility = View.VISIBLE
        mBinding.acceptUndoView.myPmUndo.tag = position
        mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
        mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
        mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
        toastRoot.tag = mId
        // Names over 10 characters are cut to 10 plus "...", so "Abcdefghijkl" shows as
        // "Abcdefghij...".
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST[position].NAME.length > 10) {
            mBinding.acceptUndoView.myEiResult.text = String.format(content!!, AppState.getInstance()
                    .POST_EI_SUGGESTIONS_LIST[position].NAME
                    .substring(0, 10) + "...")
        } else {
            mBinding.acceptUndoView.myEiResult.text = String.format(content!!, AppState.getInstance()
                    .POST_EI_SUGGESTIONS_LIST[position].NAME)
        }
        toastRoot.visibility = View.VISIBLE
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST[position].INTERESETSENT = 1
        pmunRunnable = Runnable {
            toastRoot.visibility = View.GONE
            if (toastRoot.tag != null) {
                call_PM_Info(toastRoot.tag.toString())
            }
        }
        pmunHandler.postDelayed(pmunRunnable!!, UNDO_TIME_OUT)
    }
    /**
     * Same flow for a main-list row: the row is marked as message-sent (5) at once, and the undo
     * button's tag carries its position.
     */
    private fun showPMUndo(position: Int, pmSendDAO: BasicProfile) {
        val mId = pmSendDAO.MATRIID
        setUndoMargin()
        if (toastRoot.tag != null) {
            call_PM_Info(toastRoot.tag.toString())
            pmunRunnable?.run { pmunHandler.removeCallbacks(this) }
        }
        mViewModel.mMatchesList[position].profile.LASTCOMMUNICATION = 5
        mViewModel.mMatchesList[position].profile.EIPMDET = 5
        mMatchesAdapter.notifyDataSetChanged()
        mBinding.acceptUndoView.myPmUndo.visibility = View.VISIBLE
        mBinding.acceptUndoView.myPmUndo.tag = position
        mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
        mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
        mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
        toastRoot.tag = mId
        if (pmSendDAO.NAME.length > 10) {
            mBinding.acceptUndoView.myEiResult.text = String.format(content!!, pmSendDAO.NAME.substring(0, 10) + "...")
        } else {
            mBinding.acceptUndoView.myEiResult.text = String.format(content!!, pmSendDAO.NAME)
        }
        toastRoot.visibility = View.VISIBLE

        pmunRunnable = Runnable {
            toastRoot.visibility = View.GONE
            if (toastRoot.tag != null) {
                call_PM_Info(toastRoot.tag.toString())
            }
        }
        pmunHandler.postDelayed(pmunRunnable!!, UNDO_TIME_OUT)
    }
    /**
     * Sort/refine can be used only on all, premium and new matches.
     */
    private fun showRefineVisibility() {
        val getMatchesType = mViewModel.apiRequestType
        if (getMatchesType == RequestTypeNew.NODE_ALL_MATCHES ||
             getMatchesType == RequestTypeNew.NODE_PREMIUM_MATCHES ||
             getMatchesType == RequestTypeNew.NODE_NEW_MATCHES) {
            mBinding.lvImgSortRefine.visibility = View.VISIBLE
            mBinding.lvImgSortRefine.isEnabled = true
        } else {
            mBinding.lvImgSortRefine.visibility = View.INVISIBLE
            mBinding.lvImgSortRefine.isEnabled = false
        }
    }
    /**
     * Photo request with undo. If the undo bar carries a tag, pending photo requests are sent now
     * and their timer removed. A row whose PHOTOREQUESTSENT is not 0 (checked at tempPosition)
     * gets a toast; otherwise the row is marked, its id and position are queued, and after
     * UNDO_TIME_OUT every queued request is sent and the queues are cleared. Without a two-part
     * id/name array, the profile opens instead.
     */
    private fun showRequestUndo(layout: View, requestPosition: Int, matriid_name: Array<String>?, position: Int) {
        setUndoMargin()
        if (toastRoot.tag != null) {
            if (PhotoRequestMatriIds.size > 0) {
                callPhotoRequest(PhotoRequestMatriIds)
            }

            ReqUndoRunnable?.run { ReqUndohandler.removeCallbacks(this) }
        }

        if (matriid_name != null && matriid_name.size == 2) {
            // Pronoun for the toast: "her" when the member's gender is M, "him" otherwise.
            var VGender = "him"
            val activeUser = AppState.getInstance()
            val gender = activeUser.getMemberGender()
            if (gender.equals("M", ignoreCase = true))
                VGender = "her"

            if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOREQUESTSENT != 0) {
                Toast.makeText(requireActivity().applicationContext, Constants.fromAppHtml("You already sent a request to " + VGender), Toast.LENGTH_SHORT).show()
            } else {
                mViewModel.mMatchesList.get(position).profile.PHOTOREQUESTSENT = 1
                mMatchesAdapter.notifyDataSetChanged()

                mBinding.acceptUndoView.myEiResult.text = getString(R.string.photo_request_sent)
                mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
                mBinding.acceptUndoView.myReqUndo.visibility = View.VISIBLE
                mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE

                mBinding.acceptUndoView.myReqUndo.tag = matriid_name[0] + "~" + position
                layout.visibility = View.VISIBLE

                PhotoRequestMatriIds.put(matriid_name[0], position)
                ReqSentPos.add(position)
                ReqUndoRunnable = Runnable {
                    try {
                        layout.visibility = View.GONE
                        if (PhotoRequestMatriIds.size > 0) {
                            callPhotoRequest(PhotoRequestMatriIds)
                            PhotoRequestMatriIds.clear()
                            ReqSentPos.clear()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ReqUndohandler.postDelayed(ReqUndoRunnable!!, UNDO_TIME_OUT)
            }
        } else {
            callViewProfile(position, 1)
        }
    }
    /**
     * Turns on the strip loader for one row; out-of-range positions are ignored.
     */
    private fun showSimilarProfilesLoader(position: Int) {
        if (mViewModel.mMatchesList.size > position) {
            mViewModel.mMatchesList[position].showSimilarProfile = true
            mMatchesAdapter.notifyDataSetChanged()
        }
    }
    private fun showTryAgainView() {
        // Shows only the try-again view, disables sort/refine, points its button at a full reload
        // and sets the sheet to state 3.
        mBinding.apply {
            lvImgSortRefine.visibility = View.INVISIBLE
            tvMatchesTitle1.visibility = View.GONE
            pbLoader.visibility = View.GONE
            lvRVMatches.visibility = View.GONE
            tryAgainView.root.visibility = View.VISIBLE
            editPPView.root.visibility = View.GONE
            horoAddView.root.visibility = View.GONE
            lvImgSortRefine.isEnabled = false

            tryAgainView.lvBtnTryAgain.setOnClickListener { callMatchesFirstTime() }

            setBottomSheetState(3)
        }
    }
    /**
     * Shows the undo bar for one action and restarts the commit timer. layType 1 queues an
     * interest (tag "id~name", id in EISentMatriids, position in EISentPos), 2 queues a skip (id
     * in AViewedMatriids), and 3 records a sent mail. An extra eiboost_status argument hides the
     * interest undo button. The position and gender parameters are not read.
     */
    private fun showUndo(view: View, position: Int, gender: String?, mem_detail: Array<String>, recPos: Int, layType: Int, vararg eiboost_status: Int) {
        setUndoMargin()
        when (layType) {
            1 -> {
                mBinding.acceptUndoView.myEiUndo.tag = mem_detail[0] + "~" + mem_detail[1]
                OnAppDestroy.EISentMatriids.put(mem_detail[0], recPos)
                EISentPos.add(recPos)
                if (eiboost_status.isNotEmpty()) {
                    mBinding.acceptUndoView.myEiUndo.visibility = View.GONE// do not show ei undo layout
                } else {
                    mBinding.acceptUndoView.myEiUndo.visibility = View.VISIBLE
                }
                mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
                mBinding.acceptUndoView.ViewUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE
                view.visibility = View.VISIBLE
            }

            2 -> {
                mBinding.acceptUndoView.ViewUndo.tag = mem_detail[0] + "~" + mem_detail[1]
                OnAppDestroy.AViewedMatriids.put(mem_detail[0], recPos)
                mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
                mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE
                mBinding.acceptUndoView.ViewUndo.visibility = View.VISIBLE
                view.visibility = View.VISIBLE
            }

            3 -> {
                mBinding.acceptUndoView.myEiUndo.tag = mem_detail[0] + "~" + mem_detail[1]
                OnAppDestroy.MailSentMatriids.put(mem_detail[0], recPos)
                mBinding.acceptUndoView.myEiUndo.visibility = View.GONE
                mBinding.acceptUndoView.myReqUndo.visibility = View.GONE
                mBinding.acceptUndoView.myPmUndo.visibility = View.GONE
                view.visibility = View.VISIBLE
            }
        }

        // When interests or skips are queued, a task still waiting from an earlier action runs now
        // and commits everything queued so far, and a new task gets a fresh UNDO_TIME_OUT. So each
        // new action ends the undo window of the previous one.
        if (OnAppDestroy.EISentMatriids.size > 0 || OnAppDestroy.AViewedMatriids.size > 0) {
            if (showEiUndoRunnable != null) {
                // The pending runnable clears the field when it runs, so keep a reference to remove it
                val pendingRunnable = showEiUndoRunnable!!
                pendingRunnable.run()
                showEiUndoHandler.removeCallbacks(pendingRunnable)
                view.visibility = View.VISIBLE
            }
            // The task commits the queued entries of this call's layType. Interests go through
            // callSendEIApi, followed by a promo request under the tab parent and a sent notice
            // for profiles with a thumbnail unless eiundo is set. Skipped profiles go through
            // callMarkAsViewedProfile and count as viewed once for yet-to-view lists. It then
            // clears showEiUndoRunnable.
            showEiUndoRunnable = Runnable {

                try {
                    if (layType == 1 && OnAppDestroy.EISentMatriids.size > 0) {
                        for (sentmatriid in OnAppDestroy.EISentMatriids.entries) {
                            val matriid = sentmatriid.key
                            val EISentPos = sentmatriid.value
                            view.visibility = View.GONE
                            if (OnAppDestroy.EISentMatriids.containsKey(matriid)) {
                                mViewModel.callSendEIApi(matriid)
                                OnAppDestroy.EISentMatriids.remove(matriid)
                                if (parentFragment is MatchesTabFragment) {
                                    getPromo(EISentPos!!)
                                }
                            } else {
                                OnAppDestroy.EISentMatriids.remove(matriid)
                            }

                            if (parentFragment is MatchesTabFragment) {
                                if (!eiundo) {
                                    if (mViewModel.mMatchesList[EISentPos!!].profile.THUMBNAME != null && !mViewModel.mMatchesList[EISentPos].profile.THUMBNAME.equals("", ignoreCase = true)) {
                                        Config.getInstance().EINotify(mViewModel.mMatchesList[EISentPos].profile.THUMBNAME, mViewModel.mMatchesList[EISentPos].profile.NAME)
                                    }
                                }
                            } else {
                                if (!eiundo) {
                                    if (mViewModel.mMatchesList[EISentPos!!].profile.THUMBNAME != null && !mViewModel.mMatchesList[EISentPos].profile.THUMBNAME.equals("", ignoreCase = true)) {
                                        Config.getInstance().EINotify(mViewModel.mMatchesList[EISentPos].profile.THUMBNAME, mViewModel.mMatchesList[EISentPos].profile.NAME)
                                    }
                                }
                            }
                            eiundo = false
                        }
                        mMatchesAdapter.notifyDataSetChanged()
                    } else if (layType == 2 && OnAppDestroy.AViewedMatriids.size > 0) {
                        for ((matriid) in OnAppDestroy.AViewedMatriids) {
                            view.visibility = View.GONE
                            if (OnAppDestroy.AViewedMatriids.containsKey(matriid)) {
                                mViewModel.callMarkAsViewedProfile(matriid, recPos)

                                OnAppDestroy.AViewedMatriids.remove(matriid)
                                try {
                                    if (!ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType) && !viewedIdsList.contains(matriid)) {
                                        viewedIdsList.add(matriid)
                                        if (mViewModel.yetToViewMatchesCount > 0) {
                                            mViewModel.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount-1
                                            setHeaderText()
                                            mMatchesAdapter.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount
                                            mMatchesAdapter.viewedMatchesCount = mViewModel.viewedMatchesCount
                                        }
                                    }
                                } catch (ignored: Exception){}
                            } else {
                                OnAppDestroy.AViewedMatriids.remove(matriid)
                            }
                        }
                    }
                    showEiUndoRunnable = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            showEiUndoHandler.postDelayed(showEiUndoRunnable!!, UNDO_TIME_OUT)
        }
    }
    private fun subscribeMemberShip(pkgID: Int, price: Int, pkgMonths: Int, pkgName: String) {
        // Prepares payment settings for the chosen add-on and opens the payment screen for result
        // 1111. The package id is saved to preferences and PaymentSettings; the country is
        // AppState.CN, or "IN" when CN is null or empty. Gateway and card-type flags are copied
        // from ADDONPKGINFO. Without parsed membership data, nothing opens.
        PreferenceHelper().putValue("UpgradePackageIDForPay", pkgID)
        val bundle = Bundle()
        bundle.putString("urlConstant", "subscriptions")
        bundle.putString("Page_type", "2")
        PaymentSettings.packageId = pkgID
        mViewModel.callSubscription()

        if (AppState.getInstance().CN != null && AppState.getInstance().CN != "") {
            PaymentSettings.countryCode = AppState.getInstance().CN
        } else {
            PaymentSettings.countryCode = "IN"
        }

        PaymentSettings.paymentCurrency = memberShipParser?.ADDONPKGINFO?.PKGCURRENCY
        PaymentSettings.helplineNumber = memberShipParser?.PAYMENTHELPLINE?.PHONENO1

        memberShipParser?.let {
            it.MOBILENO?.let { mobileNo ->
                PreferenceHelper().putValue("Mem_Mobile", mobileNo)
            }

            it.EMAILID?.let { emailId ->
                PreferenceHelper().putValue("Mem_Email", emailId)
            }

            AppState.getInstance().removal_flag = it.REMOVALFLAG
            PaymentSettings.citrusGatewayStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS
            PaymentSettings.citrusDebitCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS
            PaymentSettings.citrusCreditCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS
            PaymentSettings.citrusNetBankingStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS

            PaymentSettings.citrusCreditMasterCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS
            PaymentSettings.citrusCreditVisaStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS
            PaymentSettings.citrusCreditMaestroStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS
            PaymentSettings.citrusCreditAmexStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS
            PaymentSettings.citrusCreditDiscoverStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS

            PaymentSettings.citrusDebitMasterCardStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS
            PaymentSettings.citrusDebitVisaStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS
            PaymentSettings.citrusDebitMaestroStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS
            PaymentSettings.citrusDebitAmexStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS
            PaymentSettings.citrusDebitDiscoverStatus = it.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS

            PaymentSettings.juspayCreditCardStatus = it.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS
            PaymentSettings.juspayDebitCardStatus = it.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS

            val upgrade = Intent(activity, UpgradePayment::class.java)
            upgrade.putExtra("PCKGNAME", pkgName)
            upgrade.putExtra("PCKGCURRENCY", it.ADDONPKGINFO.PKGCURRENCY)
            upgrade.putExtra("PCKGPRICE", price)
            // For the viewed-me list, a WVMP price text, when present, replaces the general one.
            if (AppState.getInstance().ADDON_PKGRATEDISPLAY != null) {
                upgrade.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().ADDON_PKGRATEDISPLAY).toString())
            }
            if (AppState.getInstance().WVMPADDON_PKGRATEDISPLAY != null) {
                if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES) {
                    upgrade.putExtra("PCKGPRICEVALUE", Constants.fromAppHtml(AppState.getInstance().WVMPADDON_PKGRATEDISPLAY).toString())
                }
            }
            upgrade.putExtra("PKGID", pkgID)

            startActivityForResult(upgrade, 1111)
        }
    }
    private fun viewSimilarRequest(bs: String) {

        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
        AppState.getInstance().POST_EI_APICALL_FOR = bs
        mViewModel.viewSimilarRequest(bs)
    }
    fun Banner(position: Int) {
        // Banner clicks send analytics, except when the previous action was the plain list or
        // grid. PROMOLANDING "4" opens services; anything else opens the upgrade screen, with the
        // assisted promo for PAYMENTPROMOTYPE 2. The source is PaymenttrackInGeneral(tab) for
        // positions other than 0, "16" or "23" for position 0 on tab 4 or 6, and absent otherwise.
        var mEventPreAction: String? = GAVariables.EVENT_PRE_ACTION
        if (mEventPreAction == "Matches-List" || mEventPreAction == "Matches-Grid") {
        } else {
            AnalyticsManager.sendEvent("UpgradePromoBanner", mEventPreAction, "Clicked")
        }

        if (AppState.getInstance().PROMOLANDING != null && AppState.getInstance().PROMOLANDING.equals("4", ignoreCase = true)) {
            AppState.getInstance().promolanding = true
            val intent = Intent(BmAppstate.getInstance().context, ServicesActivity::class.java)
            if (position != 0) {
                intent.putExtra("source", PaymenttrackInGeneral(HomeScreen.tab_selected))
            } else if (position == 0 && HomeScreen.tab_selected == 4) {
                intent.putExtra("source", "16")
            } else if (position == 0 && HomeScreen.tab_selected == 6) {
                intent.putExtra("source", "23")
            }
            startActivity(intent)
        } else {
            val intent = Intent(requireActivity().applicationContext, UpgradeMain::class.java)
            if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
                intent.putExtra("asistedpromo", 1)
            }
            if (position != 0) {
                intent.putExtra("source", PaymenttrackInGeneral(HomeScreen.tab_selected))
            } else if (position == 0 && HomeScreen.tab_selected == 4) {
                intent.putExtra("source", "16")
            } else if (position == 0 && HomeScreen.tab_selected == 6) {
                intent.putExtra("source", "23")
            }
            startActivity(intent)
            // Promo types 2 and 3 mark the elite page; type 2 also records the assisted promo.
            if (AppState.getInstance().PAYMENTPROMOTYPE == 2 || AppState.getInstance().PAYMENTPROMOTYPE == 3) {
                AppState.getInstance().elitepage = true
            }
            if (AppState.getInstance().PAYMENTPROMOTYPE == 2) {
                AppState.getInstance().matcheseliteassist = true
                AnalyticsManager.sendEvent(GAVariables.CATEGORY_ELITEASSISTEDPROMO, "Assisted", "Matches-Clicked")
            }
        }
    }
    /**
     * Starts an interest or message from the suggestion strip. The first argument is an index into
     * POST_EI_SUGGESTIONS_LIST, and only position 1 does anything. Free members get the confirm
     * popup when the confirm preference is 1 or their own photo is protected; otherwise the
     * interest is queued at once. Others with an undo argument get the popup only for a protected
     * photo, else a quick message with undo; without that argument, the message screen opens for
     * result 999.
     */
    fun ExpressInterestInvokeFromHorizontal(
        matriID: Int,
        profimage: ImageView,
        position: Int,
        vararg undo: Int
    ) {

        fromSimilarAction = true
        val eiObj: Intent

        try {
            GAVariables.EVENT_PRE_ACTION = "PST-After-SHT-EI"

            if (AppState.getInstance().memberType == "F") {
                eiObj = Intent(requireActivity().applicationContext, EIActivity::class.java)
            } else {
             sendMailfromPostei = false;
             eiObj = Intent(requireActivity().applicationContext, PMActivity::class.java)
              AppState.getInstance().draftprefill = true;
            }
            when(position){
                1->{
                    mViewModel.tempPosition = matriID
                    val item = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID]

                    val confirmBasicDetails = Constants.Confirm_EI_popup_BasicDetails(item.COUNTRY, item.STATE, item.CITY, item.HEIGHT,item.AGE)

                    // The photo URL is the first suggestion photo when PHOTOAVAILABLE is "Y", and
                    // empty otherwise.
                    val photoUrl: String = if (item.PHOTOAVAILABLE == "Y") item.PHOTOURL.get(0) else ""
                    AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = matriID
                    ei_via_posteisugg = true

                    if (AppState.getInstance().memberType.equals( "F",ignoreCase = true)) {

                        val confirm_EI_flag = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
                        val photoProtectedFlag = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String?

                        if (confirm_EI_flag == 1 || photoProtectedFlag == "Y") {
                            Confirm_Post_EI_popup_PhotoURL(item)
                            val profileId = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].ID
                            val profileName = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].NAME
                            Constants.openConfirmEIpoup(null, this, profileId, profileName, confirmBasicDetails, photoUrl, blur_value)
                        } else {
                            val confirm_popup_obj = AppState.getInstance().POST_EI_SUGGESTIONS_LIST
                            confirm_POST_EI_Popup(confirm_popup_obj, matriID)
                        }
                    } else {
                        if (undo.size > 0) {
                            pm_via_posteisugg = true
                            val photoProtectedFlag = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String?
                            if (photoProtectedFlag == "Y") {
                                Confirm_Post_EI_popup_PhotoURL(item)
                                val profileId = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].ID
                                val profileName = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].NAME
                                Constants.openConfirmEIpoup(null, this, profileId, profileName, confirmBasicDetails, photoUrl, blur_value)
                            } else {
                                showHorizontalPMUndo(matriID)
                            }
                        } else {
                            // Full message screen for a suggestion: it gets the id, name, index,
                            // photo when available, basic details, compressed picture and the
                            // strip flag.
                            sendMailfromPostei = true
                            eiObj.putExtra("MatriId", AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].ID)
                            eiObj.putExtra("Member_Name", AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].NAME)
                            eiObj.putExtra("position", matriID)
                            if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].PHOTOAVAILABLE.equals("Y",ignoreCase = true)) {

                                eiObj.putExtra("MEMBERIMAGE", AppState.getInstance().POST_EI_SUGGESTIONS_LIST[matriID].PHOTOURL.get(0))
                            }
                            eiObj.putExtra("profBasicDetails", confirmBasicDetails)
                            eiObj.putExtras(Config.getInstance()
                                .CompressImage(profimage))
                            eiObj.putExtra("TABSELECTED", HomeScreen.tab_selected)
                            eiObj.putExtra("POST_EI_SUGGESTIONS", true)
                            startActivityForResult(eiObj, 999)
                        }
                    }
                    mMatchesAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }
    private fun stopLocationUpdates() {
        // Both the client and the callback must be set, since each is forced with !!; the
        // completion listener is empty.
        mFusedLocationClient!!.removeLocationUpdates(mLocationCallback!!).addOnCompleteListener(TaskExecutors.MAIN_THREAD, OnCompleteListener {
        })
    }
    private fun unregisterCommunicationReceiver() {

        // When the fragment is not attached, the app context is used, since requireActivity()
        // would throw.
        val ctx = activity ?: BmAppstate.getInstance().context
        if (ctx != null) {

            val localBroadcastManager = LocalBroadcastManager.getInstance(ctx)
            localBroadcastManager.unregisterReceiver(communicationReceiver)
        }
    }
    private fun enableSortRefine() {
        if (isAdded && activity != null && !requireActivity().isFinishing) {
            mBinding.lvImgSortRefine.setEnabled(true)
        }
    }
    /**
     * Photo click on a list row. A visible photo opens the enlarged view for result 1078, with
     * Basiclist rebuilt from profile rows; for a blocked or ignored member, the screen intent is
     * saved and an unblock or un-ignore confirm opens instead. With no photo, a photo request with
     * undo is queued; a protected photo opens the profile. Errors are printed and logged.
     */
    fun PhotoInvoke(position: Int,profimage:ImageView) {
        try {
            mViewModel.tempPosition = position
            var profile: BasicProfile

            // getProfilePosition also replaces AppState.Basiclist.
            val profilePosition = getProfilePosition(position)

            profile = mViewModel.mMatchesList[position].profile

            // Keep the selected profile's EI state in AppState
            AppState.getInstance().vpEIExpFlag =mViewModel.mMatchesList[position].profile.EIEXPFLAG
            AppState.getInstance().vpEILabel =  mViewModel.mMatchesList[position].profile.LIKELABEL
            AppState.getInstance().vpEIUndoText =  mViewModel.mMatchesList[position].profile.UNDOEITEXT

            if (profile.PHOTOPROTECTED.equals("N", ignoreCase = true) && profile.PHOTOAVAILABLE.equals("Y", ignoreCase = true)) {
                if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                    GAVariables.EVENT_PRE_ACTION = "Matchoftheday"
                } else {
                    GAVariables.EVENT_PRE_ACTION = faScreenName
                }
                val intent = Intent(requireActivity().applicationContext, EnlargePhoto::class.java)
                intent.putExtra("MatriId", profile.MATRIID)
                intent.putExtra("Horo_Protected", profile.PHOTOPROTECTED)
                intent.putExtra("page_type", 1078)
                intent.putExtra("LASTLOGIN", profile.LASTLOGIN)
                intent.putExtra("LastCommunication", profile.LASTCOMMUNICATION)
                intent.putExtra("LastCommunicationDate", profile.LASTCOMMUNICATIONDATE)
                intent.putExtra("Member_Name", profile.NAME)
                intent.putExtra("ONLINESTATUS", profile.ONLINESTATUS)
                intent.putExtra("Blocked", profile.BLOCKED)
                intent.putExtra("ShortlistProfileCheck", profile.PROFILESHORTLISTED)
                intent.putExtra("position", profilePosition)
                intent.putExtra("Country", profile.COUNTRY)
                intent.putExtra("State", profile.STATE)
                intent.putExtra("City", profile.CITY)
                intent.putExtra("Height", profile.HEIGHT)
                intent.putExtra("Age", profile.AGE)
                intent.putExtra("MemPhoto", profile.THUMBNAME)
                intent.putExtras(Config.getInstance().CompressImage(profimage))
                // A null BLOCKED or IGNORED counts as not blocked or not ignored.
                if ((profile.BLOCKED == null || profile.BLOCKED.equals("Y", ignoreCase = true).not()) && (profile.IGNORED == null || profile.IGNORED.equals("Y", ignoreCase = true).not())) {
                    AppState.getInstance().Basiclist = ArrayList()
                    for (matches in mViewModel.mMatchesList ) {
                        if ((matches.viewType == MatchesAdapter.VIEW_TYPE_MATCHES) || (matches.viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY)) {
                            AppState.getInstance().Basiclist.add(matches.profile)
                        }
                    }
                    startActivityForResult(intent, 1078)
                } else {
                    unblock_intent = intent
                    if ("Y".equals(profile.BLOCKED, ignoreCase = true)) {
                        showBlockIgnoreAlert(0, intent, requireActivity(), getString(R.string.unblk_mem_confrm)+ profile.NAME + "("+profile.MATRIID + ") "+ getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profile.MATRIID)
                    } else if ("Y".equals(profile.IGNORED, ignoreCase = true)) {
                        // The name, id and position are kept in the view model for the ignore
                        // removal.
                        mViewModel.ignoreRemovedName = mViewModel.mMatchesList[position].profile.NAME
                        mViewModel.ignoreRemovedId = mViewModel.mMatchesList[position].profile.MATRIID
                        mViewModel.ignoreRemovedPosition = position
                        showBlockIgnoreAlert(0, intent, requireActivity(), getString(R.string.rem_mem_confrm)+ profile.NAME + "("+profile.MATRIID + ") "+getString(R.string.frm_ign_lst), "&IGN=1", profile.MATRIID)
                    }
                }
            } else if (profile.PHOTOAVAILABLE != "Y") {
                // getPhoto for a member
                showRequestUndo(toastRoot, HomeScreen.tab_selected, arrayOf(profile.MATRIID , profile.NAME), position)
            } else {
                callViewProfile(position, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }

    }
    /**
     * Skips a row. The row is removed with banner repacking, the totals drop by one, and a skip is
     * queued through showUndo type 2, so the server marks it viewed once the undo window ends. An
     * out-of-range position only updates tempPosition and the strip state below.
     */
    fun ViewPopupInvoke(position: Int, vararg adapterclickposition: Int) {

        // Skipping the row whose index is POST_EI_SUGGESTIONS - 1 clears all suggestion-strip
        // state. Example: a strip placed with the value 5 belongs to position 4, so skipping row 4
        // clears it.
        if(adapterclickposition.isNotEmpty() && adapterclickposition[0] == AppState.getInstance().POST_EI_SUGGESTIONS  - 1 ){
            // Remove Post EI Flags.
            AppState.getInstance().POST_EI_APICALL_FOR  =""
            AppState.getInstance().POST_EI_SUGGESTIONS  = 0
            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
            AppState.getInstance().POST_EI_VP = false
            if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null){
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
            }else{
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST = ArrayList()
            }

        }
        mViewModel.tempPosition = position
        val profile: BasicProfile
        if(position < mViewModel.mMatchesList.size) {

            profile = mViewModel.mMatchesList[position].profile
            val profileMatriId = profile.MATRIID
            val matriIdName= arrayOf(profileMatriId, profile.NAME)
            mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(resources?.getString(R.string.skiped_profile))
            ViewPopupItem = SearchResultActivity.SearchProfileAndPosition(profile,position)
            removeFromMatchesList(position)
            mViewModel.totalMatchesCount = mViewModel.totalMatchesCount- 1

            if(AppState.getInstance().SEARCH_TOTAL_CNT>0){
                AppState.getInstance().SEARCH_TOTAL_CNT= AppState.getInstance().SEARCH_TOTAL_CNT-1
                AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected,AppState.getInstance().SEARCH_TOTAL_CNT)
            }
            // A positive strip position moves up by one along with the removed row.
            if(AppState.getInstance().POST_EI_SUGGESTIONS > 0){
                AppState.getInstance().POST_EI_SUGGESTIONS  -= 1
            }
            mMatchesAdapter.notifyDataSetChanged()
            showUndo(toastRoot,HomeScreen.tab_selected,profileMatriId,matriIdName ,position,
                2)
        }
    }
    /**
     * Opens the upgrade screen for an interest promo banner with the row's name and URL. The
     * source code comes from PaymenttrackInHome: for example, tab 0 gives "4" for type 1 and "6"
     * for type 2. Only types 1 and 2 send analytics.
     */
    override fun acceptPromo(name: String, url: String,type: Int) {
        if(isAdded && activity!= null) {
            val intent = Intent(BmAppstate.getInstance().context, UpgradeMain::class.java)
            intent.putExtra("IntermediateCall", 1)
            intent.putExtra("source",PaymenttrackInHome(HomeScreen.tab_selected,type))
            intent.putExtra("fromsrchURL", url)
            intent.putExtra("Member_Name", name)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
            AppState.getInstance().eiacceptpromo = true
            when (type){
                1-> AnalyticsManager.sendEvent("UpgradePromoBanner","EIAcceptPromo/Listview","Clicked")
                2-> AnalyticsManager.sendEvent("UpgradePromoBanner","EIPendingPromo/Listview","Clicked")
            }
        }
    }
    /**
     * on banner click inside of Matches fragment [to go to paid page]
     */
    fun bannerPaid(){
        // Comparing with "" also lets a null PAYMENTEXPIRYBANNER through. Landing 1 or 2, or WVMP
        // landing 1, fetches membership data whose response (1259) opens payment; landing 4 opens
        // services; 5 or 3 opens upgrade; any other value does nothing.
        if("" != AppState.getInstance().PAYMENTEXPIRYBANNER || (AppState.getInstance().WVMPPAIDBANNER != null && "" != AppState.getInstance().WVMPPAIDBANNER)){
            if("1" == AppState.getInstance().PROMOLANDING || "2" == AppState.getInstance().PROMOLANDING || (AppState.getInstance().WVMPPROMOLANDING != null && "1" == AppState.getInstance().WVMPPROMOLANDING)){
                mViewModel.callMemberShipApi()
            } else if("4" == AppState.getInstance().PROMOLANDING){
                AppState.getInstance().promolanding = true
                val intent = Intent(BmAppstate.getInstance().context, ServicesActivity::class.java)
                startActivity(intent)
            } else if("5" == AppState.getInstance().PROMOLANDING || "3" == AppState.getInstance().PROMOLANDING){
                val intent = Intent(requireActivity().applicationContext, UpgradeMain::class.java)
                startActivity(intent)
            }
        }
    }
    fun callDiscoverAPI(fromTab: Int, map: ArrayMap<String, String>) {
        // Tabs 0 to 4 pick the discover type and keep its filter map; any other tab keeps the
        // previous type. A fresh load starts in every case.
        when (fromTab){
            0 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_LOCATION
                mViewModel.mDiscoverMap = map
            }

            1 -> {
                mViewModel.apiRequestType= com.seldenor.common.RequestTypeNew.NODE_DISCOVER_PROFESSION
                mViewModel.mDiscoverMap = map
            }

            2 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_STAR
                mViewModel.mDiscoverMap = map
            }

            3 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_EDUCATION
                mViewModel.mDiscoverMap = map
            }

            4 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_FEATURE
                mViewModel.mDiscoverMap = map
            }
        }
        callMatchesFirstTime()
    }
    /**
     * true switches to the viewed type and false back to the yet-to-view type, followed by a fresh
     * load, a new screen name and a screen-view event.
     */
    fun callMatchesApiFromHeader(select:Boolean){
        if(select){
            mViewModel.apiRequestType = mViewModel.viewedApiRequestType
        }else{
            mViewModel.apiRequestType = mViewModel.yetToViewRequestType
        }
        callMatchesFirstTime()
        getScreen()
        if(faScreenName!=""){
            AnalyticsManager.sendScreenViewFA(activity,faScreenName)
        }
    }
    fun callPPStarAPI(starCount:Int){
        // Ratings 1 to 3 open the preference awareness page. Any other value submits the rating
        // and stores a submitted flag and a GMT timestamp per member. The awareness card hides in
        // both cases.
        if(starCount ==1 || starCount ==2 || starCount ==3){
            val intent = Intent(activity, PPAwarenessPage::class.java)
            intent.putExtra("starCount",starCount)
            intent.putExtra("fromHome",true)
            startActivity(intent)
        }else{
            mViewModel.callPPStarAPI(starCount)
            PreferenceHelper().putValue("RatingSubmit${AppState.getInstance().memberMatriID}",1)
            PreferenceHelper().putValue("RatingSubmitDate${AppState.getInstance().memberMatriID}",Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis)
            Toast.makeText(activity,  Constants.fromAppHtml("Happy to show you relevant matches."), Toast.LENGTH_LONG).show()
        }
        HomeScreen.PP_AWARENESS_CARD = 0
        AppState.getInstance().PP_AWARENESS = 0
        mMatchesAdapter.notifyDataSetChanged()
    }
    fun getLastEIPosition(): Int{
        return lastEIPosition
    }
    /**
     * Interest or message from a list row. Free members use EIActivity; others use the reply
     * screen when the profile carries a COMM_MSG, and the message screen otherwise. Blocked or
     * ignored targets first need a confirm, which opens the screen for result 1134. Otherwise free
     * members queue the interest directly or through the confirm popup; others with an undo
     * argument send a quick message or see the popup for a protected photo, and without it open
     * the screen for result 30.
     */
    fun expressInterestInvoke(position: Int, profimage: ImageView, adapterClickPosition_EI: Int, vararg undo: Int) {
        mViewModel.tempPosition = position
        val profile = mViewModel.mMatchesList[position].profile
        val sendIntent: Intent
        if(UiUtils.memberTypeMatches("F")){
            sendIntent = Intent(requireActivity().applicationContext, EIActivity::class.java)
        }else{
            val comm_msg = profile.COMM_MSG
            if (comm_msg != null && comm_msg.isNotEmpty()) {
                sendIntent = Intent(requireActivity().applicationContext, reply_activity::class.java)
                sendIntent.putExtra("CommunicationMsg", comm_msg)
                sendIntent.putExtra("CommunicationId", 30)
            } else {
                GAVariables.EVENT_CATEGORY = "PM"
                GAVariables.EVENT_ACTION =  GAVariables.EVENT_PRE_ACTION
                GAVariables.EVENT_LABEL = "Send"
                sendIntent = Intent(requireActivity().applicationContext, PMActivity::class.java)
                AppState.getInstance().draftprefill = true
            }
        }
        EIParams.matriId = profile.MATRIID
        sendIntent.putExtra("MatriId", EIParams.matriId)
        sendIntent.putExtra("Member_Name", profile.NAME)
        sendIntent.putExtra("position", position)
        sendIntent.putExtra("MEMBERIMAGE", profile.THUMBNAME)
        val displayparam = Config.getInstance().CompressImage(profimage)
        sendIntent.putExtras(displayparam)
        sendIntent.putExtra("TABSELECTED", HomeScreen.tab_selected)
        val member_details = profile.NAME
        val profileMatriId = profile.MATRIID
        val confirm_ei = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY, profile.STATE, profile.CITY, profile.HEIGHT, profile.AGE)
        sendIntent.putExtra("profBasicDetails", confirm_ei)
        if (profile.BLOCKED.equals("Y", ignoreCase = true)
                || profile.IGNORED.equals("Y", ignoreCase = true)) {
            if(UiUtils.memberTypeMatches("F")){
                unblock_type = 17
                sendIntent.putExtra("type", 17)
            }else{
                unblock_type = 1134
                sendIntent.putExtra("type", 1134)
            }
            if(profile.BLOCKED.equals("Y", ignoreCase = true)) {
                sendIntent.putExtra("blocked_profile", profile.BLOCKED)
                val unblock = getString(R.string.unblk_mem_confrm) + member_details + "(" + profileMatriId + ") " +activity?.resources?.getString(R.string.unblk_mem_confrm_lang)//Format the unblock alert message
                showBlockIgnoreAlert(1134, sendIntent, requireActivity(), unblock, "&BLK=1", profileMatriId)
            }else if(profile.IGNORED.equals("Y", ignoreCase = true)){
                sendIntent.putExtra("IGNORED_PROFILE", profile.IGNORED)
                val unblock = getString(R.string.rem_mem_confrm) + member_details + "(" + profileMatriId + ") " +activity?.resources?.getString(R.string.frm_ign_lst)
                showBlockIgnoreAlert(1134, sendIntent, requireActivity(), unblock, "&IGN=1", profileMatriId)
            }
        }else{
            //If confirm EI popup is enabled show it.
            if (UiUtils.memberTypeMatches("F")) {
                this.adapterClickPosition_EI = adapterClickPosition_EI
                val confirmEIFlag = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
                // The popup is skipped only when the confirm preference is not 1 and the member's
                // own photo is not protected.
                val photoProtected = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String?
                if (confirmEIFlag != 1 && photoProtected != "Y") {
                    confirm_EI_Popup(profile, position)
                } else {
                    Confirm_EI_popup_PhotoURL(profile)
                    Constants.openConfirmEIpoup(null, this, profileMatriId, member_details, confirm_ei, profile.THUMBNAME, blur_value)
                }
            } else {
                adapterClickPosition_PM = adapterClickPosition_EI
                if (undo.isNotEmpty()) {
                    if(PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String? == "Y"){
                        Confirm_EI_popup_PhotoURL(profile)
                        Constants.openConfirmEIpoup(null, this, profileMatriId, member_details, confirm_ei, profile.THUMBNAME, blur_value)
                    }else{
                        popup_PM_photoprotect(profile, position)
                    }
                } else {
                    startActivityForResult(sendIntent, 30)
                }
            }
        }
    }
    /**
     * Runs after onCreateView, which created mViewModel and mBinding. The list type and flags come
     * from the arguments and the adapter is built on the view model's list. The scroll listener
     * and the first load then start before the profile-completion preferences and the message
     * format are read.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        exceptiontrack = ExceptionTrack.getInstance()
        mViewModel.apiRequestType = requireArguments().getInt("ApiRequestType")
        mViewModel.yetToViewRequestType = requireArguments().getInt("ApiRequestType")
        mViewModel.viewedApiRequestType = requireArguments().getInt("ViewedApiRequestType")
        mViewModel.fromPushNotification = requireArguments().getBoolean(KEY_FROM_PUSH_NOTIFICATION, false)
        // Type 1612 also takes the InAppIds argument when it is not empty.
        if(mViewModel.apiRequestType == 1612)
        {
            if(requireArguments().getString("InAppIds","") != "") {
                mViewModel.inappIds = requireArguments().getString("InAppIds", "")

            }
        }
        //Set the adapter to recyclerview
        mMatchesAdapter = MatchesAdapter(activity, mViewModel.mMatchesList, mViewModel.apiRequestType)
        mBinding.lvRVMatches.adapter = mMatchesAdapter
        mMatchesAdapter.setMatchesItemClickListener(this)
        // The divider is hidden for these list types and outside the matches tab
        if(parentFragment is MatchesTabFragment){
            if (mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES ||
                    mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES || mViewModel.apiRequestType == 1526 ||
                    mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES)
                mBinding.ivDivider.visibility = View.INVISIBLE
            else
                mBinding.ivDivider.visibility = View.VISIBLE
        }else{
            mBinding.ivDivider.visibility = View.INVISIBLE
        }

        if (activity is HomeScreen){
            isLocPermissionCalled = (activity as HomeScreen).isLocPermissionCalled
        }
        addListScrollListener()
        callMatchesFirstTime()
        Father_Status = PreferenceHelper("RememberPassword").getValueOrDefault("FatherOccupation", "0") as String
        Mother_Status = PreferenceHelper("RememberPassword").getValueOrDefault("MotherOccupation", "0") as String
        Sibling_Details = PreferenceHelper("RememberPassword").getValueOrDefault("Sibling_Details", "0") as String
        Hobbieinterest = PreferenceHelper().getValueOrDefault("HOBBIESINTEREST", "N") as String
        Smoking = PreferenceHelper("RememberPassword").getValueOrDefault("Smoking", "0") as String
        Drinking = PreferenceHelper("RememberPassword").getValueOrDefault("Drinking", "0") as String
        eating = PreferenceHelper("RememberPassword").getValueOrDefault("Eating", "0") as String
        Photo_available = PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "0") as String
        Horoscope_available = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
        uploadHoroscope_available = PreferenceHelper("RememberPassword").getValueOrDefault("UploadHoroScope_available", 0) as Int
        Constants.reset_preference(Photo_available, Hobbieinterest, Horoscope_available, uploadHoroscope_available, eating, Drinking, Smoking, Father_Status, Mother_Status, Sibling_Details)
        // MAILTOMESSAGE 1 picks the Msg_Sent resource; otherwise a literal format with the name
        // slot is used.
        if ((PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int) == 1 )
            content = resources.getString(R.string.Msg_Sent)
        else
            content = "Mail sent to %1\$s"

        registerCommunicationReceiver()
        if (parentFragment is MatchesTabFragment)
            getScreen()

        // Discover lists take the screen name from DiscoverActivity.fromVpScreen when it is set,
        // and a fixed dashboard label otherwise.
        if(!faScreenName.equals("")){
            if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesCity"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesProfession"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesStar"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesEducation"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "DashboardDiscoverFeaturedProfile"
            }
        }
    }
    /**
     * The first when reacts to the request code; the second reacts to the result code alone,
     * whatever request produced it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            30 -> {
                if(requestCode==999){
                    mMatchesAdapter.notifyDataSetChanged()
                }else if (resultCode == 30) {
                    mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 5
                    mViewModel.mMatchesList[mViewModel.tempPosition].profile.EIPMDET = 5

                    if( !AppState.getInstance().ViewType && HomeScreen.MATCHOFTHEDAY_SENDMAIL != 1) {
                        if (AppState.getInstance().POST_EI_APICALL_FOR.isNotEmpty() && AppState.getInstance().POST_EI_APICALL_FOR.equals(mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID, true)) {
                            if (AppState.getInstance().POST_EI_APICALL_FOR.equals(mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID, true))
                                postEiVia = "sendmail"
                        } else {
                            viewSimilarRequest(mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID)
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            postEiVia = "sendmail"
                            setPostEiShortList(mViewModel.tempPosition, adapterClickPosition_PM,mViewModel.mMatchesList[mViewModel.tempPosition].profile)
                            showSimilarProfilesLoader(mViewModel.tempPosition)
                        }
                    }
                    mMatchesAdapter.notifyDataSetChanged()
                    adapterClickPosition_PM = 0
                }
            }

            // Refine result: the cached profile list for the selected tab and all suggestion state
            // in AppState are reset and the list is cleared. A non-empty URL marks the filter icon
            // active and loads the first page with it; an empty URL clears it and runs the normal
            // first load.
            1327 -> if (data != null && Config.getInstance().isNetworkAvailable()) {

                AppState.getInstance().POST_EI_APICALL_FOR = ""
                AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                AppState.getInstance().POST_EI_SUGGESTIONS = 0
                AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                AppState.getInstance().POST_EI_VP = false
                if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null) AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear() else AppState.getInstance().POST_EI_SUGGESTIONS_LIST = ArrayList()

                AppState.getInstance().Basiclist = ArrayList()
                AppState.getInstance().check_matriId = LinkedHashSet()
                AppState.getInstance().ST_LIMIT = 0
                AppState.getInstance().resetProfileArrayList(HomeScreen.tab_selected)
                AppState.getInstance().setProfileArrayList(HomeScreen.tab_selected, AppState.getInstance().Basiclist,
                        AppState.getInstance().check_matriId, AppState.getInstance().ST_LIMIT)
                mViewModel.mMatchesList.clear()
                mMatchesAdapter.notifyDataSetChanged()

                val url = if (data.extras?.getString("URL") != null) data.extras!!.getString("URL")!! else ""
                // A non-empty URL means sort/refine filters are applied
                if (url.length > 0) {
                    mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    if (activity is SearchActivity) {
                        (activity as SearchActivity).setFilterIcon(true)
                    }
                } else {
                    mBinding.lvImgSortRefine.setImageResource(R.drawable.sort_icon)
                    if (activity is SearchActivity)
                        (activity as SearchActivity).setFilterIcon(false)
                }
                mViewModel.startIndex = 0
                mViewModel.isSortRefineCall = url.trim().length > 0
                if (mViewModel.isSortRefineCall) {
                    mBinding.pbLoader.visibility = View.VISIBLE
                    mBinding.lvRVMatches.visibility = View.GONE
                    mBinding.lvImgSortRefine.visibility = View.INVISIBLE
                    mBinding.tvMatchesTitle1.visibility = View.GONE
                    mBinding.tryAgainView.root.visibility = View.GONE
                    mBinding.editPPView.root.visibility = View.GONE
                    mBinding.horoAddView.root.visibility = View.GONE
                    mBinding.lvImgSortRefine.isEnabled = false
                    mViewModel.sortRefineChangedUrl = url
                    mViewModel.callMatchesAPI()

                } else {
                    mViewModel.sortRefineChangedUrl = ""
                    callMatchesFirstTime()
                }
            }

            ADD_HOROSCOPE_REQUEST_CODE -> {
                callMatchesFirstTime()
            }

            // Location settings result: OK reloads, and any other result sets the
            // SearchResultFragment location flags and reloads too.
            LOCATION_REQUEST_RESOLVE -> if (resultCode == Activity.RESULT_OK) {
                callMatchesFirstTime()
            } else {
                SearchResultFragment.loc_check = 1
                SearchResultFragment.loc_check_again = 0
                callMatchesFirstTime()
            }
        }

        when (resultCode) {
            // Result 1047 resets the last communication of the row at tempPosition to 0.
            1047 -> {
                mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 0
                mMatchesAdapter.notifyDataSetChanged()
            }
            // Photo-consent results store the Photo_allow extra, then continue the action that was
            // waiting: an interest for free members, a message for others, each on the strip or on
            // the row at tempPosition.
            1377, 1378 -> {
                if (data != null) {
                    Photo_allow = data.getStringExtra("Photo_allow")!!
                    if (UiUtils.memberTypeMatches("F")) {
                        if (fromSimilarAction)
                            confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, mViewModel.tempPosition)
                        else
                            confirm_EI_Popup(mViewModel.mMatchesList[mViewModel.tempPosition].profile, mViewModel.tempPosition)
                    } else {
                        if (fromSimilarAction)
                            showHorizontalPMUndo(mViewModel.tempPosition)
                        else
                            popup_PM_photoprotect(mViewModel.mMatchesList[mViewModel.tempPosition].profile, mViewModel.tempPosition)
                    }
                }
            }

            // 1374 continues a pending interest; 1379 only records that the confirm popup was
            // skipped.
            1374 -> {
                if (fromSimilarAction)
                    confirm_POST_EI_Popup(AppState.getInstance().POST_EI_SUGGESTIONS_LIST, mViewModel.tempPosition)
                else
                    confirm_EI_Popup(mViewModel.mMatchesList[mViewModel.tempPosition].profile, mViewModel.tempPosition)
            }

            1379 -> {

                if (fromSimilarAction)
                    AnalyticsManager.sendEvent("EI", "ListviewEisuggested/" + faScreenName, "Skip Confirm Popup ")
                else
                    AnalyticsManager.sendEvent("EI", faScreenName, "Skip Confirm Popup ")
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Creates the binding and a new view model, registers this fragment as its observer and
        // the view model as an observer of this fragment's lifecycle. The shared sheet state is
        // observed with the activity as lifecycle owner. toastRoot must be set before
        // setUndoActions runs.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.matches_fragment,container,false)
        mViewModel = MatchesViewModel(activity)
        mBinding.viewModel = mViewModel
        mViewModel.addObserver(this)
        lifecycle.addObserver(mViewModel)
        mSharedViewModel = ViewModelProvider(requireActivity()).get(DiscoverViewModel::class.java)

        mMatchesListManager = LinearlayoutManager(activity)
        mBinding.lvRVMatches.layoutManager = mMatchesListManager
        toastRoot = mBinding.acceptUndoView.eiAcceptUndo
        setUndoActions()
        mSharedViewModel!!.bottomsheetState.observe(requireActivity()) {
            onDiscoverBottomSheetChanged(it)
        }

        if (parentFragment is MatchesTabFragment) {
            (parentFragment as MatchesTabFragment).setAppBottomSheetCallback(this)
        }

        return mBinding.root
    }
    override fun onDestroy() {
        // The broadcast receiver is released only here.
        super.onDestroy()
        unregisterCommunicationReceiver()
    }
    override fun onItemClick(clickView: View, parent: View, position: Int) {
        // Dispatches clicks inside list rows by view id; positions index mMatchesList.
        when (clickView.id) {
            R.id.cnslProfileDetails -> {
                callViewProfile(position, 1)
            }
            R.id.lvTxtTapToRetry -> {
                if (Config.getInstance().isNetworkAvailable()) {
                    mViewModel.callMatchesAPI()
                    mMatchesAdapter.notifyDataSetChanged()
                }
            }
            R.id.lvTxtShortlist -> {
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)!!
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
            // Promo banner: analytics by test variant, then the third banner opens Banner, a
            // payment-expiry banner opens bannerPaid, a wedding banner with HomeScreen services
            // opens the services list, a retail banner opens the store locator, and anything else
            // opens Banner.
            R.id.search_img_promo, R.id.pymt_search_banner -> {
                if (AppState.getInstance().rand == 1) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant1", "Clicked")
                } else if (AppState.getInstance().rand == 2) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant2", "Clicked")
                } else if (AppState.getInstance().rand == 3) {
                    AnalyticsManager.sendEvent("UpgradePromoBanner", "MatchesAPI_Banner/Variant3", "Clicked")
                }
                if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_THIRD_BANNER) {
                    Banner(position)
                } else {
                    if (mViewModel.mMatchesList[position].viewType != MatchesAdapter.VIEW_TYPE_WEDDING_PROMO_BANNER && AppState.getInstance().PAYMENTEXPIRYBANNER != null && !AppState.getInstance().PAYMENTEXPIRYBANNER.equals("", true)) {
                        bannerPaid()
                    } else{
                        if (mMatchesAdapter.weddingPromoBanner_flag && (activity as HomeScreen).weddingservicelist.size > 0) {
                            val intent = Intent(
                                activity,
                                WeddingServiceActivity::class.java
                            )
                            val WeddingLinkList = ArrayList<String>()
                            val WeddingName = ArrayList<String>()
                            var i = 0
                            // size is the last index, so the loop covers every service; names lose
                            // their "Dashboard/" prefix.
                            val size =
                                (activity as HomeScreen).weddingservicelist.size - 1
                            while (i <= size) {
                                WeddingLinkList.add(
                                    (activity as HomeScreen).weddingservicelist[i].mweddinglink
                                )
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
                if (parentFragment is MatchesTabFragment)
                    (parentFragment as MatchesTabFragment).performViewedClick()
            }
            // The position value of a star click is passed on as the star count.
            R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5 -> {
                callPPStarAPI(position)
            }
            R.id.rlPPAwarenessParent, R.id.preference_to_view_more_rl -> {
                openEditPPScreen()
                if (parentFragment is MatchesTabFragment) {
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
        // Action clicks on a row record the position as lastEIPosition. The action text passes an
        // undo argument (quick path) and the icons do not; skip and photo clicks go to their own
        // handlers.
        fromSimilarAction = false
        lastEIPosition = position
        when (clickView.id) {
            R.id.lvTxtAction -> {
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)!!
                expressInterestInvoke(
                    lastEIPosition,
                    mprofileimg, lastEIPosition, 1
                )
            }
            R.id.ivActionIcon, R.id.lvImgSendEI -> {
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)!!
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
                val mprofileimg = parent.findViewById<ImageView>(R.id.lvImgProfPic)!!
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
        // Both this fragment and HomeScreen remember that the dialog returned, so
        // makeLocationQuery searches by city next time. permissionsGranted is set when any
        // permission was refused, which leads to the search without location and with the banner.
        // When all were granted, or the result arrays are empty, the settings check runs.
        if (requestCode == 125) {
            if (activity is HomeScreen) {
                isLocPermissionCalled = true
                (activity as HomeScreen).isLocPermissionCalled = true
            }
            var permissionsGranted = false
            for (index in permissions.indices) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted = true
                    break
                }
            }
            if (permissionsGranted) {
                mViewModel.showNearUBanner = true
                searchByCity()
            } else {
                checkLocationSettings()
            }
        }
    }
    override fun onResume() {
        // Copies the total to AppState on every resume. A change flagged by
        // OwnProfileEdit.isPPChanged forces a full reload outside push mode and then clears the
        // flag.
        super.onResume()
        AppState.getInstance().SEARCH_TOTAL_CNT = mViewModel.allResultMatchesCount
        if (OwnProfileEdit.isPPChanged) {
            AppState.getInstance().SEARCH_TOTAL_CNT = 0
            mViewModel.fromPushNotification = false
            callMatchesFirstTime()
            OwnProfileEdit.isPPChanged = false
        }
        if (faScreenName != "")
            SearchResultFragment.currentScreen = faScreenName
    }
    override fun onSimilarProfileActionClick(clickView: View, parent: View, position: Int) {
        // Strip action buttons always take the quick path: position 1 with an undo argument.
        val mprofileimg = parent.findViewById<ImageView>(R.id.ivProfilePic)!!
        ExpressInterestInvokeFromHorizontal(position, mprofileimg, 1, 1)
    }
    override fun onSimilarProfileClick(clickView: View, parent: View, position: Int) {
        // The photo or name in the strip opens that suggestion's profile (viewtype 2).
        when (clickView.id) {
            R.id.ivProfilePic, R.id.tvName -> {
                callViewProfile(position, 2)
            }
        }
    }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // State 3 shows the long title and state 4 the short one, except for the four types named
        // here, whose title does not change with the sheet. Other states are not recorded.
        when (newState) {
            3 -> {
                if (mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES
                    || mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                } else {
                    setYetToViewTitle(true)
                }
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
    /**
     * Drops one card from the shortlist-to-interest strip; when none remain, the strip hides and
     * its flags reset.
     */
    fun removeShortListToEIPage(position: Int) {
        HomeScreen.SHORTLISTTOEITOTALCOUNT = HomeScreen.SHORTLISTTOEITOTALCOUNT.plus(-1)
        HomeScreen.SHORTLISTTOEILIST.removeAt(position)
        if (HomeScreen.SHORTLISTTOEILIST.size == 0 || HomeScreen.SHORTLISTTOEITOTALCOUNT == 0L) {
            SearchResultFragment.VHeiHSNew.horizontalView.visibility = View.GONE
            HomeScreen.SHORTLIST_TO_EI_AVAILABLE = 0
            AppState.getInstance().HEADER_FOR_MATCHES = 0
            HomeScreen.SHORTLISTTOEITOTALCOUNT = 0
            mMatchesAdapter.notifyDataSetChanged()
        } else {
            if (HomeScreen.SHORTLISTTOEILIST.size > 0) {
                mMatchesAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Loads the list for the current type once a location step is done. Does nothing when
     * detached; offline it shows tap-to-retry.
     */
    fun searchByCity() {
        if (isAdded) {
            if (Config.getInstance().isNetworkAvailable()) {
                setupApiCallFirstTime()
                mViewModel.callMatchesAPI()
            } else {
                mBinding.root.post {
                    mBinding.progbarLayout.visibility = View.GONE
                    mBinding.mSearching.visibility = View.GONE
                    mBinding.tvTapToRetry.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Shortlist toggle. A blocked or ignored member first needs a confirm that opens the shortlist
     * dialog for result 1134. Otherwise "N" calls the shortlist API, while any other value is set
     * to "N" at once and the unshortlist API is called; both responses return through update().
     */
    fun shortListProfileInvoke(currentPosition: Int, profimage: ImageView) {

        try {
            mViewModel.tempPosition = currentPosition
            val strShortListCheck = mViewModel.mMatchesList.get(currentPosition).profile.PROFILESHORTLISTED
            val intent = Intent(activity?.applicationContext, ShortlistDialogActivity::class.java)
            actionProfile = mViewModel.mMatchesList.get(currentPosition).profile
            ShortlistState.selectedMatriId = actionProfile.MATRIID
            intent.putExtra("MatriId", ShortlistState.selectedMatriId)
            intent.putExtra("position", currentPosition)
            intent.putExtra("Member_Name", actionProfile.NAME)
            intent.putExtra("ShortlistProfileCheck", strShortListCheck)
            intent.putExtra("LASTCOMM", actionProfile.LASTCOMMUNICATION)
            intent.putExtras(Config.getInstance().CompressImage(profimage))
            val profileMatriId = actionProfile.MATRIID
            val BLK: String? = actionProfile.BLOCKED
            val IGN: String? = actionProfile.IGNORED
            // Blocked or ignored profiles need a confirmation before the shortlist action goes on
            if ((BLK != null && BLK.equals("Y", ignoreCase = true)) || (IGN != null && IGN.equals("Y", ignoreCase = true))) {
                if (actionProfile.BLOCKED.equals("Y", ignoreCase = true)) {
                    val message = "${getString(R.string.unblk_mem_confrm)}${actionProfile.NAME}($profileMatriId) ${activity?.resources?.getString(R.string.unblk_mem_confrm_lang)}"
                    showBlockIgnoreAlert(1134, intent, activity!!, message, "View&BLK=1", profileMatriId)
                } else if (actionProfile.IGNORED.equals("Y", ignoreCase = true)) {
                    val message = "${getString(R.string.rem_mem_confrm)}${actionProfile.NAME}($profileMatriId) ${activity?.resources?.getString(R.string.frm_ign_lst)}"
                    showBlockIgnoreAlert(1134, intent, activity!!, message, "&IGN=1", profileMatriId)
                }
                return
            }
            // The strip now belongs to shortlisting, so only an unshortlist of this row removes
            // it.
            postEiVia = "shortlist"
            if (strShortListCheck.equals("N", ignoreCase = true)) {
                mViewModel.callShortlistAPI(profileMatriId)
            } else {
                mViewModel.mMatchesList.get(currentPosition).profile.PROFILESHORTLISTED = "N"
                Constants.SHORTLIST_PROFILE_ID = mViewModel.mMatchesList.get(currentPosition).profile.MATRIID
                mViewModel.callUnShortlistAPI()
                mMatchesAdapter.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }
    override fun update(observable: Observable?, data: Any?) {
        // Observer entry for every view model result; ignored when the fragment is detached.
        // CommonResult values with responseType 1 go to the success handlers by request type and
        // others to the failure handlers; any other data opens the refine screen.
        if(!isAdded || activity == null){
            return
        }

        if (data is CommonResult) {
            val apiResponse = data

            if (apiResponse.responseType == 1) {
                when (apiResponse.reqType) {

                    RequestTypeNew.NODE_ALL_MATCHES, RequestTypeNew.NODE_NEW_MATCHES,
                    RequestTypeNew.NODE_PREMIUM_MATCHES, RequestTypeNew.NODE_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_MLFM_MATCHES, RequestTypeNew.NODE_VIEWED_ME_MATCHES,
                    RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES, RequestTypeNew.NODE_NEARBY_MATCHES,
                    RequestTypeNew.NODE_HORO_MATCHES, RequestTypeNew.NODE_VIEWED_ALL_MATCHES,
                    RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES, RequestTypeNew.NODE_VIEWED_NEW_MATCHES,
                    RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES, RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES, RequestTypeNew.NODE_VIEWED_MLFM_MATCHES,
                    RequestTypeNew.SEARCH_PROFILES, RequestTypeNew.NODE_EXTENDED_MATCHES, 1526, 1301,
                    RequestTypeNew.NODE_SAVE_SEARCH_RESULT, RequestTypeNew.NODE_RECENTLY_JOINED, RequestTypeNew.NODE_YESTERDAY_VERIFIED, RequestTypeNew.NODE_DISCOVER_FEATURE,RequestTypeNew.NODE_HORO_IDS_LIST,
                    1387, 1612 -> {
                        setProfileListToAppState()
                        loadMatchesResp(apiResponse.reqType, apiResponse)
                    }

                    RequestTypeNew.CITY_LOAD -> {
                        mBinding.pbLoader.visibility = View.GONE
                        mBinding.lvRVMatches.visibility = View.VISIBLE
                        mMatchesAdapter.notifyDataSetChanged()
                    }

                    RequestTypeNew.NODE_DISCOVER_LOCATION, RequestTypeNew.NODE_DISCOVER_PROFESSION,
                    RequestTypeNew.NODE_DISCOVER_STAR, RequestTypeNew.NODE_DISCOVER_EDUCATION -> {
                        setProfileListToAppState()
                        loadMatchesResp(apiResponse.reqType, apiResponse)
                        val mSearchApi =
                                ApiClient.getInstance()
                                        .parseBody(apiResponse.response, SearchResponse::class.java)
                        // The parsed search result is also handed to the shared DiscoverViewModel.
                        mSharedViewModel?.discoverPPSelected?.value = mSearchApi

                    }

                    // shortlist
                    1032 -> {
                        AnalyticsManager.sendEvent("Shortlist", faScreenName, "Shortlisted")
                        setProfileListToAppState()
                        mMatchesAdapter.notifyDataSetChanged()
                        AppState.getInstance().shortlisted_chk_dash = true
                    }

                    17 -> onSendEIResponse(apiResponse.response!!)

                    1280 -> onSimilarProfilesResponse(apiResponse.response!!)

                    // add-on membership details
                    1259 -> {
                        // Membership data response: the viewed-me list with a WVMP paid banner
                        // uses the WVMP package values, and other lists use the general add-on
                        // values. toInt() on them throws for non-numeric text.
                        memberShipParser =
                                ApiClient.getInstance()
                                        .parseBody(apiResponse.response, MembershipParser::class.java)

                        if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES
                                && AppState.getInstance().WVMPPAIDBANNER != null
                                && !AppState.getInstance().WVMPPAIDBANNER.equals("", true)) {
                            subscribeMemberShip(AppState.getInstance().WVMPADDON_PKGID.toInt(), AppState.getInstance()
                                    .WVMPADDON_PKGRATE.toInt(), AppState.getInstance().WVMPADDON_PKGDURATION.toInt(), AppState.getInstance()
                                    .WVMPADDON_PKGNAME)
                        } else {
                            subscribeMemberShip(AppState.getInstance().ADDON_PKGID.toInt(), AppState.getInstance()
                                    .ADDON_PKGRATE.toInt(), AppState.getInstance().ADDON_PKGDURATION.toInt(), AppState.getInstance()
                                    .ADDON_PKGNAME)
                        }
                    }

                    30 -> onSendMailResp(apiResponse.response!!)

                    // remove from shortlist
                    1021 -> {
                        var genericResponse=ApiClient.getInstance().parseBody(apiResponse.response, GenericResponse::class.java)
                        // Unshortlist success: when the row at tempPosition is the one the strip
                        // was fetched for, is no longer shortlisted and the strip came from
                        // shortlisting, the strip goes away. The toast fills ##RECEIVERNAME## with
                        // the row's name. Once dashboard_from_shortlisted is set, the row is also
                        // removed and the yet-to-view count drops.
                        if (genericResponse.RESPONSECODE==1 && genericResponse.ERRCODE==0) {
                            if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID.equals(AppState.getInstance().POST_EI_APICALL_FOR, true))
                                if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PROFILESHORTLISTED.equals("N", true))
                                    if (postEiVia == null || postEiVia.equals("shortlist", true))
                                        removepost_ei()
                            Config.getInstance().showToast(activity?.applicationContext, genericResponse.MESSAGE.replace("##RECEIVERNAME##",
                                    mViewModel.mMatchesList[mViewModel.tempPosition].profile.NAME))
                            AnalyticsManager.sendEvent("Shortlist", faScreenName, "UnShortlisted")
                            AppState.getInstance().shortlisted_chk_dash = true
                            try {
                                if (mViewModel.mMatchesList.size > mViewModel.tempPosition) {
                                   if(dashboard_from_shortlisted) {
                                        mViewModel.mMatchesList.removeAt(mViewModel.tempPosition)
                                        mMatchesAdapter.notifyDataSetChanged()

                                        mViewModel.yetToViewMatchesCount = mViewModel.yetToViewMatchesCount - 1
                                        setHeaderText();
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            AnalyticsManager.sendErrorCode(genericResponse.ERRCODE,"",TAG)
                            (activity as? HomeScreen)?.showCommonWarn(getString(R.string.un_del),1)
                        }
                    }
                    // mark as viewed
                    1320 -> {
                        when{
                            mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION
                                    || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION
                                    || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR->{
                                // Discover lists with nothing left to view get their empty text
                                // set; the view's visibility is not changed here.
                                if (mViewModel.yetToViewMatchesCount == 0) {
                                    when (mViewModel.apiRequestType) {
                                        RequestTypeNew.NODE_DISCOVER_LOCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_location)
                                        RequestTypeNew.NODE_DISCOVER_PROFESSION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_profession)
                                        RequestTypeNew.NODE_DISCOVER_STAR -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_star)
                                        RequestTypeNew.NODE_DISCOVER_EDUCATION -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_edu)
                                        RequestTypeNew.NODE_SAVE_SEARCH_RESULT -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_search_profile)
                                        RequestTypeNew.NODE_DISCOVER_FEATURE -> mBinding.editPPView.lvTxtEditPP.text = getString(R.string.no_discover_feature)
                                    }
                                }
                            }
                        }
                        val triggerResponse =
                                ApiClient.getInstance().parseBody(apiResponse.response, GenericResponse::class.java)
                        if (triggerResponse.RESPONSECODE == 1) {
                            AnalyticsManager.sendEvent("Mark As viewed", faScreenName, "Selected")
                        }
                    }

                    1262 -> {
                        mMatchesAdapter.notifyDataSetChanged()
                    }
                }


                if (apiResponse.reqType == 1526) {
                    dashboard_from_shortlisted = true

                }
            } else {
                when (apiResponse.reqType) {
                    RequestTypeNew.NODE_ALL_MATCHES, RequestTypeNew.NODE_NEW_MATCHES, RequestTypeNew.NODE_PREMIUM_MATCHES, RequestTypeNew.NODE_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_MLFM_MATCHES, RequestTypeNew.NODE_VIEWED_ME_MATCHES, RequestTypeNew.NODE_NEARBY_MATCHES,
                    RequestTypeNew.NODE_HORO_MATCHES, RequestTypeNew.NODE_VIEWED_ALL_MATCHES, RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES,
                    RequestTypeNew.NODE_VIEWED_NEW_MATCHES, RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES, RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES,
                    RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES, RequestTypeNew.NODE_VIEWED_MLFM_MATCHES, RequestTypeNew.SEARCH_PROFILES, RequestTypeNew.NODE_EXTENDED_MATCHES,
                    RequestTypeNew.NODE_SAVE_SEARCH_RESULT, 1612, 1387, RequestTypeNew.NODE_RECENTLY_JOINED -> {
                        // A failed list call shows try-again only for the first page of the type
                        // now shown.
                        if (mViewModel.startIndex == 0 && apiResponse.reqType == mViewModel.apiRequestType) {
                            showTryAgainView()
                        }
                    }

                    1280 -> {
                        // A failed suggestion fetch hides the strip loader on the row at
                        // tempPosition.
                        if (mViewModel.mMatchesList.size > mViewModel.tempPosition) {
                            mMatchesAdapter.similarActionIndex = 0
                            mViewModel.mMatchesList[mViewModel.tempPosition].showSimilarProfile = false
                            mMatchesAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }else{
            // Non-result notifications open the refine screen for result 1327. The button stays
            // disabled for 1500 ms, so a second tap does not open it twice.
            mBinding.lvImgSortRefine.isEnabled=false
            // re-enable the refine button after a short delay
            Handler().postDelayed({ mBinding.lvImgSortRefine.isEnabled = true }, 1500)
            val mSearchRefineIntent = Intent(activity?.applicationContext, RefineNewActivity::class.java).apply {
                putExtra("ApiRequestType", mViewModel.apiRequestType)
            }
            startActivityForResult(mSearchRefineIntent, 1327)
            AnalyticsManager.sendScreenViewFA(activity, faScreenName + "/Refine")
        }
    }
    private fun PaymenttrackInGeneral(mPaymentTrack : Int) : String{
        // Maps a tab index from 0 to 7 to a payment source code, for example tab 3 gives "25";
        // other values give an empty string.
        var paymentTrackCode = ""
        when (mPaymentTrack) {
            0 -> paymentTrackCode = "5"
            1 -> paymentTrackCode = "8"
            2 -> paymentTrackCode = "11"
            3 -> paymentTrackCode = "25"
            4 -> paymentTrackCode = "14"
            5 -> paymentTrackCode = "18"
            6 -> paymentTrackCode = "21"
            7 -> paymentTrackCode = "28"
        }
        return paymentTrackCode
    }
    private fun PaymenttrackInHome(mPaymentTrack : Int , mtracknum : Int) : String{
        // Same mapping with two tables chosen by the second argument, 1 or 2; for example, tab 5
        // with 2 gives "19". Any other second argument gives an empty string.
        var paymentTrackCode = ""
        if (mtracknum == 1) {
            when (mPaymentTrack) {
                0 -> paymentTrackCode = "4"
                1 -> paymentTrackCode = "7"
                2 -> paymentTrackCode = "10"
                3 -> paymentTrackCode = "24"
                4 -> paymentTrackCode = "13"
                5 -> paymentTrackCode = "17"
                6 -> paymentTrackCode = "20"
                7 -> paymentTrackCode = "27"
            }
        } else if (mtracknum == 2) {
            when (mPaymentTrack) {
                0 -> paymentTrackCode = "6"
                1 -> paymentTrackCode = "9"
                2 -> paymentTrackCode = "12"
                3 -> paymentTrackCode = "26"
                4 -> paymentTrackCode = "15"
                5 -> paymentTrackCode = "19"
                6 -> paymentTrackCode = "22"
                7 -> paymentTrackCode = "29"
            }
        }
        return paymentTrackCode
    }
    private fun stopLocationUpdates(it: Task<*>) {
        it.let {
        }
    }
}
