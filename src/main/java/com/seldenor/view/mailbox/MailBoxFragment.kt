/*
 * Shows one mailbox tab, chosen by the ApiRequestType argument, as a paged list of communication
 * records fetched through MailBoxViewModel. It adds filter chips, a filter sheet, multi-select
 * delete or mark-as-read, and actions on each record. onCreateView copies the arguments into the
 * view model, starts the first request and registers observers in handleLiveData. The list
 * observer appends each page to mMailBoxList, adds headers and a banner on the first page only,
 * and advances mStartLimit. onAdapItemClick records the tapped item and position that
 * onActivityResult and handleInboxAccept act on later. Chip clicks, the filter sheet and several
 * results clear paging with resetValues and reload.
 */
package com.seldenor.view.mailbox

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.Constants.KEY_WEBAPPS_BASE_URL
import com.seldenor.common.Constants.KEY_WEBAPPS_PAGE_DATA
import com.seldenor.common.Constants.KEY_WEBAPPS_PAGE_VIEW
import com.seldenor.common.Constants.KEY_WEBAPPS_PAGE_VIEWPROFILE
import com.seldenor.common.Constants.KEY_WEBAPPS_WEBVIEW_URL
import com.seldenor.common.Constants.getMailBoxData
import com.seldenor.common.Constants.getPageData
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.view.webapps.WebAppsActivity
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import org.json.JSONObject
import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.model.BaseResponse
import app.model.DeleteIgnoreResponse
import app.model.InboxCounts
import app.model.MessageResponse
import app.model.RatingDetails
import app.model.UnblockResponse
import app.network.ApiClient
import app.payment.SearchFilterState
import app.text.UiUtils
import com.seldenor.BmAppstate
import com.seldenor.MailBoxActionUtil
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.BmToast
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.ConstantsNew.Companion.UNIFIEDCOMMONFILTERLIST
import com.seldenor.common.ConstantsNew.Companion.Unifiedcustomfilter as unifiedcustomfilter
import com.seldenor.common.GAVariables
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.EachProfile
import com.seldenor.model.api.entity.MailBoxParser
import com.seldenor.modifiedunified.ReplyView
import com.seldenor.modifiedunified.UniMoreConversationActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.quickresponse.quick_response_main
import com.seldenor.search.SearchResultFragment
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.viewprofile.BounceEmailDialogActivity
import java.util.ArrayList

/**
 * Serves as the click listener for both the record adapter and the chip adapter, and as the
 * ResetSelection target that ConstantsNew.mClearSelectionInterface points at once the view exists.
 */
class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {

    /**
     * These are the argument keys a creator of this fragment fills in. onCreateView reads the same
     * key strings as literals rather than through these constants, so a renamed value has to be
     * changed in both places.
     */
    companion object {
        const val KEY_ACCEPTED_FILTER_LIST = "AcceptedFilterList"
        const val KEY_ACCEPT_FILTER = "Accepted"
        const val KEY_API_REQUEST_TYPE = "ApiRequestType"
        const val KEY_DECLINED_FILTER_LIST = "DeclinedFilterList"
        const val KEY_DECLINE_FILTER = "Declined"
        const val KEY_FILTER = "Filter"
        const val KEY_FILTERED_LIST = "Filtered"
        const val KEY_FROM_DASHBOARD = "FROMDASHBOARD"
        const val KEY_FROM_LEFT_MENU = "FROMLEFTMENU"
        const val KEY_FROM_MSGTYPE = "MESSAGETYPE"
        const val KEY_FROM_NOTIFICATION = "NOTIFICATION"
        const val KEY_GET_CHIPS = "GETCHIPS"
        const val KEY_PENDIG_FILTER = "Pending"
        const val KEY_PENDING_FILTER_LIST = "PendingFilerList"
        const val KEY_PRIME_TAB = "PrimeTab"
        const val KEY_SENTD_FILTER_LIST = "SentFilterList"
        const val KEY_SENT_FILTER = "Sent"
    }

    /**
     * Holds the request type, every filter list and filter string, and the paging offset
     * mStartLimit. It is assigned in onCreateView, so any method that runs before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMailBoxViewModel: MailBoxViewModel
    /**
     * Nullable binding. Every view access below goes through ?. so that calls made with no view do
     * nothing instead of throwing.
     */
    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private var mContext: Context? = null

    /**
     * Record whose action was tapped most recently in onAdapItemClick. The express-send calls in
     * onActivityResult read it with !!, and so does the reply screen opened from
     * handleInboxAccept.
     */
    private var mProfileItemObj: MailBoxRecord? = null
    /**
     * Image string taken from COUNTDET on the first page. It is passed into the highlights header
     * record that addHeaders puts at the top of the pending list.
     */
    private var mPendingHighLightsImg = ""

    /**
     * The same list instance is handed to MailBoxItemAdapter, so every add or remove here is
     * followed by a notify call for the change to be drawn.
     */
    private var mMailBoxList = ArrayList<MailBoxRecord>()
    /**
     * Holds the non-empty promo strings from the latest list response, at most four. addHeaders
     * decides the accepted tab's header from its size, and the adapter receives it through
     * setHeaderList.
     */
    private var mHeaderList: ArrayList<String> = ArrayList()

    /**
     * For the pending tab, chips are appended here from the server's FILTERS only while the view
     * model has no chips yet. The accepted, declined and sent tabs clear it and rebuild it from
     * fixed labels on every response.
     */
    private var chipList: ArrayList<Chips> = ArrayList()
    private var mChipsAdapter: ChipAdapter? = null

    /**
     * Size of mMailBoxList right after a page's records are appended, before that page's headers,
     * banner and trailing empty record are added. Local removals decrease it, and ContinuousScroll
     * compares the last visible position against it.
     */
    private var mProfilesFetchedInt = 0
    /**
     * Both counts come from COUNTDET on the first page only. addHeaders stores them in
     * preferences, and the highlight count decides whether the pending highlights header is shown.
     */
    private var mPendingHighlights = 0
    private var mPendingEIPMCnt = 0

    /**
     * The adapter and layout manager are created on the first response that has records, or on an
     * empty-result message. Before that, ContinuousScroll's use of layoutManager!! throws, and its
     * catch swallows the exception.
     */
    private var mAdapter: MailBoxItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /* set when an inbox request is started */
    private var mReqHit = false

    /**
     * This is a one-shot flag. setChipAdapter reads it once, scrolls the chip row to the right end
     * instead of the left, and clears it.
     */
    private var chipEndScroll = false
    /**
     * Reset to 0 on every successful list response and set from the response only on the sent tab.
     * loadFilterList uses it to choose the label for filter key 3.
     */
    private var EIEXPFLAG = 0
    private var eiFilterLabel: String? = null

    /**
     * Adapter item count already seen by ContinuousScroll. resetValues sets it back to 0, so the
     * first page of a reload counts as new.
     */
    private var mPreviousTotalInt = 0
    /**
     * TOTALREC from the latest response. Local deletions and removals reduce it by one, and it is
     * pushed to the adapter through setTotalCount.
     */
    private var mTotalRecordCount = 0

    /**
     * These flags record which action button was tapped last. onResume reloads after a primary
     * action on request type 1271, and the default result branch for pending and filtered checks
     * the secondary flag.
     */
    private var mPrimaryActionBool = false
    private var mSecondaryActionBool = false

    /**
     * True while the list is in multi-select mode. Taps then toggle selection instead of opening
     * anything, and displayViews is skipped after a page loads so the selection bar stays visible.
     */
    private var mIsLongClickBool = false
    /**
     * Position in mMailBoxList of the last tapped or unblocked record. onActivityResult and
     * handleUnBlockProfile index the list with it, after checking that it is below the list size.
     */
    private var mItemClickedPos = 0

    /**
     * Progress dialog from showDialog. Whichever response handler runs next dismisses it if it is
     * still showing.
     */
    private var mDialog: Dialog? = null
    /**
     * Set on each item tap. The express-send calls in onActivityResult pass it on, so a result
     * that arrives before any tap throws, and that exception is caught and logged there.
     */
    private lateinit var mImageView: ImageView

    /**
     * Host callbacks are bound in onAttach and cleared in onDetach. Every call below uses ?. and
     * so does nothing while the fragment is detached.
     */
    private var mListener: OnFragmentInteractionListener? = null

    /**
     * Both fields take the same getInstance() result. loadFilterList logs through exe_track, and
     * onActivityResult logs through mExceptionTrack.
     */
    private val exe_track = ExceptionTrack.getInstance()
    /**
     * Holds the Photo_allow extra from results 1377 and 1378. When result 17 arrives on the
     * accepted or declined tab and this is "1", photo access is granted to the clicked profile.
     */
    private var mPhotoAllowStr = ""
    private val mExceptionTrack = ExceptionTrack.getInstance()

    /**
     * Callbacks the host activity must provide. onAttach throws if the context does not implement
     * them.
     */
    interface OnFragmentInteractionListener {
        fun onMailboxDrawerOpened()

        fun updateNewCount(pendingCount: Int, acceptedCount: Int, declinedCount: Int, sentCount: Int)

        fun selectionAvail(isAvail: Boolean)

        fun getChips(chiplist: ArrayList<Chips>)
        // Called after every successful list response, so the host holds the current tab's filter
        // lists and strings for all five tabs.
        fun retainFilterData(globalTabPos: Int, mAcceptedFilterList: ArrayList<Int>, mDeclinedFilterList: ArrayList<Int>, mPendingFilterList: ArrayList<Int>, mSentFilterList: ArrayList<Int>, mFilterList: ArrayList<Int>,
                             mAcceptedFilterStr: String, mDeclinedFilterStr: String, mPendingFilterStr: String, mSentFilterStr: String, mFilterStr: String)
    }

    /**
     * Rebuilt on each loadFilterList call from the current tab's filter list. Its keys decide
     * which sheet entries start ticked.
     */
    private lateinit var mCheckTick: ArrayList<Int>

    /**
     * Opens a profile from the list. Pending profiles open in the native view-profile screen, and
     * profiles from the other tabs open in WebAppsActivity with a URL built from the profile ID
     * and the mailbox filter state.
     */
    private fun ViewProfileCall(position: Int, page_data: String) {
        AppState.getInstance().vpLanding = 0

        val filterString: String
        val filterType: String
        val tabName = mMailBoxViewModel.tabType
        val subTabName = mMailBoxViewModel.readType

        // The filter type passed to getMailBoxData is "1" for the pending, accepted and declined
        // tabs, "2" for sent and "3" for filtered. Any other request type sends empty strings.
        when (mMailBoxViewModel.mRequestType) {
            RequestTypeNew.PENDING_UNIFIED -> {
                filterString = mMailBoxViewModel.mPendingFilterStr
                filterType = "1"
            }
            RequestTypeNew.ACCEPTED_UNIFIED -> {
                filterString = mMailBoxViewModel.mAcceptedFilterStr
                filterType = "1"
            }
            RequestTypeNew.DECLINED_UNIFIED -> {
                filterString = mMailBoxViewModel.mDeclinedFilterStr
                filterType = "1"
            }
            RequestTypeNew.SENT_UNIFIED -> {
                filterString = mMailBoxViewModel.mSentFilterStr
                filterType = "2"
            }
            RequestTypeNew.FILTERED_UNIFIED -> {
                filterString = mMailBoxViewModel.mFilterStr
                filterType = "3"
            }
            else -> {
                filterString = ""
                filterType = ""
            }
        }

        // In this branch position is used only as the intent's position and as pending_pos, never
        // to index mMailBoxList. That is why invokeViewProfileCall passes the mapped index from
        // getMatIDPosition here.
        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
            val viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf()
            viewProfileIntentData.position = position
            viewProfileIntentData.page_type = 1270
            viewProfileIntentData.page_from_VP = Constants.KEY_WEBAPPS_PAGE_FROM_MPENDING
            AppState.getInstance().pending_pos = position
        viewProfileIntentData.page_data = page_data
            // primeTabFlag is filled from PRIME_TABENABLE on every successful list response. If no
            // response has arrived yet, this !! throws.
            viewProfileIntentData.mailboxParam = getMailBoxData(filterType, filterString, tabName, subTabName,
                    mMailBoxViewModel.primeTabFlag!!).toString()
            Constants.callViewProfile(activity, viewProfileIntentData, false, 1)
            // This sets the flag on each pending profile open.
            AppState.getInstance().VIEW_PROFILE_FLAG = true
        } else {
            // When there is no network, the non-pending tabs open nothing and give no feedback.
            if (Config.getInstance().isNetworkAvailable) {
                val fromModule: String = when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.ACCEPTED_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MACCEPTED
                    RequestTypeNew.DECLINED_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MAILBOX_DEC
                    RequestTypeNew.FILTERED_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MAILBOX_FILTERED
                    RequestTypeNew.SENT_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MAILBOX_SENT
                    else -> ""
                }

                // In the non-pending branch position indexes mMailBoxList directly, so the caller
                // passes an unmapped list position.
                val mailboxRecord = mMailBoxList[position].PROFILE
                if (!mailboxRecord?.MATRIID.equals("", true)) {
                    Constants.UserInWebApps = 1
                    Constants.WebAppsFullyLoaded = 0

                    // The web view-profile page receives the viewer ID, position 0, the module the
                    // profile came from and the mailbox filter state as one JSON object.
                    val searchParams = JSONObject()
                    searchParams.put("ViewerID", mailboxRecord?.MATRIID)
                    searchParams.put("Position", 0)
                    searchParams.put("FROM_APP", "1")
                    searchParams.put("FROM_MODULE", fromModule)
                    searchParams.put("mailboxParam", getMailBoxData(filterType, filterString, tabName, subTabName, mMailBoxViewModel.primeTabFlag!!))

                    // show the country name whenever one is given, else the state.
                    var state = mailboxRecord?.STATE
                    if (state == null || state.isEmpty())  {
                        state = ""
                    }

                    if (mailboxRecord != null && mailboxRecord.COUNTRY?.isNotEmpty() == true) {
                        state = mailboxRecord.COUNTRY
                    }

                    val pageData = getPageData(mailboxRecord?.MATRIID, mailboxRecord?.NAME,
                            mailboxRecord?.PHOTOIMAGE, mailboxRecord?.AGE,
                            mailboxRecord?.HEIGHT, state, mailboxRecord?.GENDER)

                    // The URL has the form "<base URL>/3/<URL-encoded JSON>/". The base URL comes
                    // from preferences and defaults to an empty string.
                    val mobileURL = (PreferenceHelper().getValueOrDefault(KEY_WEBAPPS_BASE_URL, "") as String) + "/3/" +
                            Config.getInstance().bmUrlEncode(searchParams.toString()) + "/"
                    //open the profile in web apps.
                    val intent = Intent(activity, WebAppsActivity::class.java)
                    intent.putExtra(KEY_WEBAPPS_WEBVIEW_URL, mobileURL)
                    intent.putExtra(KEY_WEBAPPS_PAGE_VIEW, KEY_WEBAPPS_PAGE_VIEWPROFILE)
                    intent.putExtra(KEY_WEBAPPS_PAGE_DATA, pageData)
                    activity?.startActivity(intent)
                }
            }
        }
    }

    /**
     * adds a banner record at the given position of the pending list
     *
     * @param position - position of selected item from the current list
     */
    private fun addBanner(position: Int) {
            // A banner record is inserted only on the pending tab. With more records than the
            // banner position, it goes at that position, so position 5 in a 12-record list pushes
            // the old fifth index down one.
            if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                try {
                    if (mMailBoxList.size > position)
                        mMailBoxList.add(position, MailBoxRecord("",0,0,"","","",
                                "","","",0,"",
                                "",null,null,0,"",
                                0,"",false,0,0,"","","","",false,"",position,0))
                    else if(mMailBoxList.size >= position)
                        mMailBoxList.add(position-1, MailBoxRecord("",0,0,"","","",
                                "","","",0,"",
                                "",null,null,0,"",
                                0,"",false,0,0,"","","","",false,"",position,0))
                    else if(mMailBoxList.size >= (position-1))
                        mMailBoxList.add(position-1, MailBoxRecord("",0,0,"","","",
                                "","","",0,"",
                                "",null,null,0,"",
                                0,"",false,0,0,"","","","",false,"",position,0))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * adding Headers for each tab
     */
    private fun addHeaders() {
        // Called only while mStartLimit is 0, that is on the first page. Every header is inserted
        // at index 0, so a header added here sits above the records of that page.
        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
            //store the pending highlight count
            if (mMailBoxViewModel.mStartLimit == 0)
                // Saved only on the first page, so later pages do not overwrite the count with
                // COUNTDET values they never read.
                PreferenceHelper().putValue("PENDINGHIGHLIGHT_CNT", mPendingHighlights)

            //store the pending EIPM count
            PreferenceHelper().putValue("EIPMPENDINGCNT", mPendingEIPMCnt.toString())

            //show highlights if highlights count is at least 3
            if (mMailBoxViewModel.primeTab != 1 && mPendingHighlights >= 3) {
                mMailBoxList.add(0,MailBoxRecord("",0,0,"","","",
                        "","","",0,"",
                        "",null,null,0,"",
                        0,"",false,0,0,"",mPendingHighLightsImg,"","",true,"",0,0))
            }
        } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.ACCEPTED_UNIFIED) {
            //show header in accepted tab depending on member type and header count
            if ((AppState.getInstance().memberType.equals("F", true) && mHeaderList.size == 4)
                || mHeaderList.size == 1
            ) {
                // The accepted header is added when the member type is "F" and all four promo
                // fields were filled, or when exactly one promo field was filled.
                mMailBoxList.add(0,MailBoxRecord("",0,0,"","","",
                        "","","",0,"",
                        "",null,null,0,"",
                        0,"",false,0,0,"","","","",true,"",0,0))
            }
        } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.DECLINED_UNIFIED) {
            //if the list has at least 3 records, add a header record
            if (mMailBoxList.size >= 3) {
                // These preference values decide the declined header. The profile-analyzer and
                // assist-promo flags are stored under keys prefixed with the member's own ID.
                val mHoroscopeWarning = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
                val mHoroscopeStarWarning = PreferenceHelper("RememberPassword").getValueOrDefault("Star", "") as String
                val mProfileAnalyzer = PreferenceHelper("RememberPassword").getValueOrDefault(AppState.getInstance().memberMatriID + "_Profile_Analyzer", 0) as Int
                val mAssistCount = PreferenceHelper("RememberPassword").getValueOrDefault(AppState.getInstance().memberMatriID + "_" + "Assist_decline_promo", 0) as Int
                if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
                // With && binding tighter than ||, this adds the header when the assist promo flag
                // is 0, or when the profile analyzer flag is 0 and the photo, horoscope or star
                // details are missing.
                if ((mProfileAnalyzer == 0 && (AppState.getInstance().memberStats != null && AppState.getInstance().memberStats!!["PHOTOAVAILABLE"] != "Y" || mHoroscopeWarning == 0 || mHoroscopeStarWarning == "" || mHoroscopeStarWarning == "0")) || mAssistCount == 0) {
                        mMailBoxList.add(0,MailBoxRecord("",0,0,"","","",
                                "","","",0,"",
                                "",null,null,0,"",
                                0,"",false,0,0,"","","","",true,"",0,0))
                    }
                } else if (mAssistCount == 0 || mProfileAnalyzer == 0 && (AppState.getInstance().memberStats != null && AppState.getInstance().memberStats!!["PHOTOAVAILABLE"] != "Y" || mHoroscopeWarning == 0 || mHoroscopeStarWarning == "" || mHoroscopeStarWarning == "0") || mAssistCount == 0) {
                    mMailBoxList.add(0,MailBoxRecord("",0,0,"","","",
                            "","","",0,"",
                            "",null,null,0,"",
                            0,"",false,0,0,"","","","",true,"",0,0))
                }
            }
        } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.SENT_UNIFIED) {
            // On the sent tab the header is added only when the member's stats have no PHOTOTHUMB
            // (or there are no stats) and MAILBOX_VISIT_COUNT is even.
            if (AppState.getInstance().memberStats?.get("PHOTOTHUMB") == null && AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
                mMailBoxList.add(0,MailBoxRecord("",0,0,"","","",
                        "","","",0,"",
                        "",null,null,0,"",
                        0,"",false,0,0,"","","","",true,"",0,0))
            }
        }
    }

    /**
     * Every list request goes through here. mReqHit is raised first, so chip clicks are ignored
     * until one of the observers clears it.
     */
    private fun apiCall() {
        mReqHit = true
        if (ConstantsNew.isNetworkAvailable()) {
            mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = View.GONE
            mMailBoxViewModel.getInboxApiCall()
        } else {
            // When offline, no request is sent and the retry layout is shown. Its button calls
            // apiCall again.
            netWorkFailureViews(requireContext().getString(R.string.Tap_to_Retry_advance))
        }
    }

    /**
     * To start the onCreateView event to inflate the xml
     *
     * @param inflater,
     * @param container
     * @param savedInstanceState
     * @return the view for the fragment UI
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reads the arguments into the view model, wires the click handlers and scroll paging, and
        // loads the first page only when this tab should load.
        mBinding = DataBindingUtil.inflate(inflater,R.layout.ui_frag_mailbox_refresh_lay,container,false)
        mMailBoxViewModel = MailBoxViewModel()
        // The view model is scoped to this fragment, so its filter lists and paging offset outlive
        // the view while the fragment itself lives.
        mMailBoxViewModel = ViewModelProvider(this).get(MailBoxViewModel::class.java)
        // When arguments exist, every key read here with !! must be present, or this throws a
        // NullPointerException.
        if (arguments != null) {
            mMailBoxViewModel.primeTab = arguments?.getInt("PrimeTab")!!
            mMailBoxViewModel.mRequestType = arguments?.getInt("ApiRequestType")!!
            // These lists are the ticked filter keys for each tab. Only the list that matches
            // mRequestType drives this fragment's requests and chips.
            mMailBoxViewModel.PendingFilterList = arguments?.getIntegerArrayList("PendingFilerList")!!
            mMailBoxViewModel.AcceptedFilterList = arguments?.getIntegerArrayList("AcceptedFilterList")!!
            mMailBoxViewModel.DeclinedFilterList =arguments?.getIntegerArrayList("DeclinedFilterList")!!
            mMailBoxViewModel.sentAllList = arguments?.getIntegerArrayList("SentFilterList")!!
            mMailBoxViewModel.filteredList = arguments?.getIntegerArrayList("Filtered")!!

            // Runs after primeTab is set, because the background colour depends on whether this is
            // the prime tab.
            changePrimeTabColor()

            mMailBoxViewModel.mPendingFilterStr = arguments?.getString("Pending")!!
            mMailBoxViewModel.mAcceptedFilterStr = arguments?.getString("Accepted")!!
            mMailBoxViewModel.mDeclinedFilterStr = arguments?.getString("Declined")!!
            mMailBoxViewModel.mSentFilterStr = arguments?.getString("Sent")!!
            mMailBoxViewModel.mFilterStr = arguments?.getString("Filter")!!

            // These navigation flags default to false, and the notification and message types
            // default to 0, when the keys are missing.
            mMailBoxViewModel.mFromDashboard = arguments?.getBoolean("FROMDASHBOARD", false)!!
            mMailBoxViewModel.mFromLeftMenu = arguments?.getBoolean("FROMLEFTMENU", false)!!

            mMailBoxViewModel.mNotificationType = arguments?.getInt("NOTIFICATION", 0)!!
            mMailBoxViewModel.mMessageType = arguments?.getInt("MESSAGETYPE", 0)!!

            // The chip list is consumed from the arguments and then removed, so a later
            // onCreateView with the same arguments does not overwrite the view model's chip list.
            if (arguments?.getSerializable("GETCHIPS") != null) {
                mMailBoxViewModel.mInboxChipsList = arguments?.getSerializable("GETCHIPS") as ArrayList<Chips>
                arguments?.remove("GETCHIPS")
            }

            // The analytics action name follows the tab. It is copied below into
            // SearchResultFragment.currentScreen and the previous-action variable.
            when (mMailBoxViewModel.mRequestType) {
                RequestTypeNew.PENDING_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxPending"
                RequestTypeNew.ACCEPTED_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxAccepted"
                RequestTypeNew.DECLINED_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxDeclined"
                RequestTypeNew.SENT_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxSent"
                RequestTypeNew.FILTERED_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxFiltered"
            }

            SearchResultFragment.currentScreen = GAVariables.EVENT_ACTION_MOD_UNIFIED
            GAVariables.EVENT_PRE_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED

        }

        // The bottom layout's clickAction is bound to this fragment, so its clickable views call
        // onClick(view). clearSelection relies on this binding.
        mBinding?.mbBottomLay?.clickAction = this
        mBinding?.mbProgressBar?.setVisibility(View.VISIBLE)

        // Paging is reset before the filter sheet opens, so the list and offset are empty while
        // the sheet is shown.
        mBinding?.mbBottomLay?.mbFilterImg?.setOnClickListener { view -> resetValues();openHomeFilters()}
        mBinding?.mbBottomLay?.mbTryAgainBtn?.setOnClickListener{ view -> apiCall()}

        // When PRIMEENABLED is 1, only the prime tab (primeTab 1) requests data and registers
        // observers here. Other tabs start with no request and no LiveData observers.
        if (Constants.PRIMEENABLED == 1) {
            if (mMailBoxViewModel.primeTab == 1) {
                apiCall()
                handleLiveData()
            }
        } else {
            apiCall()
            handleLiveData()
        }

        (activity as HomeScreen).registerApplyFiler {
            // Applying the filter sheet first deselects every inbox chip in the view model.
            // applyfilterSelected then reads the sheet's ticks and reloads. The cast requires the
            // host activity to be a HomeScreen.
            mMailBoxViewModel.mInboxChipsList = mMailBoxViewModel.mInboxChipsList.map { chip ->
                chip.apply {
                    isSelected = false
                }} as ArrayList<Chips>

            // The ticks handed on become the tab's filters; the observers set up above take the reply.
            applyfilterSelected()
        }

        // Adds paging. ContinuousScroll asks for the next page when the user nears the end of the
        // loaded records.
        mBinding?.mbBottomLay?.mbRecyclerView?.addOnScrollListener(ContinuousScroll())
        // Registers this fragment as the global ResetSelection target, so clearSelection can be
        // triggered from outside.
        ConstantsNew.mClearSelectionInterface = this
        return mBinding?.root
    }

    /**
     * Clears the interaction listener
     */
    override fun onDetach() {
        // Clearing the listener makes every mListener?. call a no-op once the fragment is
        // detached.
        super.onDetach()
        mListener = null
    }

    override fun onEndOfResultClick() {
        // The parent must be a MailBoxTabFragment. Any other parent makes this cast throw a
        // ClassCastException.
        val parentFragment = this.parentFragment
        var mailboxTabFragment = parentFragment as MailBoxTabFragment
        mailboxTabFragment.changeRegularTab()
    }

    /**
     * Shows the selection bar and selects the long-pressed item
     */
    override fun onLongClick(view: View, position: Int) {
        // Entering selection mode swaps the list header for the selection bar. performSelection
        // then toggles the pressed record and updates the selected count.
        mBinding?.mbBottomLay?.mbListHeader?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.VISIBLE
        mIsLongClickBool = true
        performSelection(position)
    }

    /**
     * Reloads the list when a refresh is pending
     */
    override fun onResume() {
        // Reloads from the first page in two cases: a primary action was tapped on request type
        // 1271, or MAILBOX_REFRESH_FLAG was set, as the trust badge paths do before starting
        // TrustBadgeTabsActivity.
        super.onResume()
        // The primary-action flag is cleared first, so coming back a second time does not reload
        // again.
        if (mMailBoxViewModel.mRequestType == 1271 && mPrimaryActionBool) {
            mPrimaryActionBool = false
            resetValues()
            mBinding?.mbBottomLay?.root?.visibility = View.GONE
            mBinding?.mbProgressBar?.visibility = View.VISIBLE
            apiCall()
        }
        // The global flag is cleared before reloading, so only the first fragment to resume after
        // it was set reloads.
        if (Constants.MAILBOX_REFRESH_FLAG) {
            Constants.MAILBOX_REFRESH_FLAG = false
            resetValues()

            mBinding?.mbBottomLay?.root?.visibility = View.GONE
            mBinding?.mbProgressBar?.visibility = View.VISIBLE


            apiCall()
        }
    }

    /**
     * Open First Highlights popup
     */
    override fun openPopupHighlight() {
        // Request code 222 is handled in the pending and filtered branch of onActivityResult,
        // which reloads the list from the first page.
        val intent = Intent(activity, quick_response_main::class.java)
        intent.putExtra("FROMHIGHLIGHTTYPE",1)
        startActivityForResult(intent, 222)
        AnalyticsManager.sendScreenViewFA(context, "InboxPending/Quick Response")
    }

    /**
     * Resets all the important values fetched
     */
    fun resetValues() { //this methods is used to clear data
        // Clears the list and paging state so the next apiCall starts from offset 0.
        // mTotalRecordCount, the adapter and the chip state are kept.
        mMailBoxList.clear()
        mAdapter?.notifyDataSetChanged()
        mMailBoxViewModel.mStartLimit = 0
        mProfilesFetchedInt = 0
        mPreviousTotalInt = 0
        mIsLongClickBool = false
    }

    /*
    * Continuous Scrolling code
    **/
    inner class ContinuousScroll : RecyclerView.OnScrollListener() {

        /**
         * A load starts when no more than 4 items sit beyond the first visible item past the
         * visible window.
         */
        private val visibleThreshold = 4

        /**
         * This flag is set after a page is requested and cleared once the adapter's count grows.
         * Requests themselves are gated by the view model's mIsLoadingBoolean.
         */
        private var loading = true

        /**
         * When scrolling stops or starts, and not while it settles, and the server reports more
         * records than the offset, the loading flag is cleared.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState != RecyclerView.SCROLL_STATE_SETTLING) {
                try {
                    if (mTotalRecordCount > mMailBoxViewModel.mStartLimit) {
                        if (loading) {
                            if (loading) {
                                loading = false
                            }
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        /**
         * Requests the next page as the user approaches the loaded end. Any exception, such as a
         * null layoutManager before the first page, is caught and printed.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            try {
                val visibleItemCount = layoutManager!!.childCount
                val totalItemCount = layoutManager!!.itemCount
                val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()

                // The checks run only when the last visible position plus 3 reaches the fetched
                // count. With 20 records fetched, they start at visible position 17.
                if (layoutManager!!.findLastVisibleItemPosition() + 3 >= mProfilesFetchedInt) {
                    // A grown item count means the previous page has arrived. The new count is
                    // remembered so the next page can be recognised the same way.
                    if (loading && totalItemCount > mPreviousTotalInt) {
                        loading = false
                        mPreviousTotalInt = totalItemCount
                    }

                    // Example: 60 records exist, 21 items are loaded, 6 are visible and the first
                    // visible is 12. Then 21 − 6 = 15 ≤ 12 + 4 = 16, so the next page is fetched.
                    if (mTotalRecordCount > totalItemCount && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                        // mIsLoadingBoolean is set true on each successful response and false
                        // right here, so a second request cannot start before the first one
                        // answers.
                        if (mTotalRecordCount > mMailBoxViewModel.mStartLimit && mMailBoxViewModel.mIsLoadingBoolean) {
                            // A zero offset means the first page has not arrived, and that page is
                            // requested by onCreateView or a reset, not by scrolling.
                            if (mMailBoxViewModel.mStartLimit != 0) {
                                apiCall()
                                loading = true
                                mMailBoxViewModel.mIsLoadingBoolean = false
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /*
     * Loading dialog
     * */
    fun showDialog() {
        // Shows a progress dialog and keeps it in mDialog, so the PM accept, identity banner and
        // error handlers can dismiss it when their response arrives.
        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(R.layout.load_more_footer)
        mDialog = builder.create()

        val loadMoreTab: TextView? = mDialog?.findViewById(R.id.load_more_tab_view)
        loadMoreTab?.visibility = View.VISIBLE
        loadMoreTab?.text = getString(R.string.load_pls_w)

        mDialog?.show()
    }

    /* UnBlock profile */
    override fun unBlockProfile(position: Int) {
        // The position is kept so handleUnBlockProfile can read the profile's name for its toast
        // before the list is reloaded.
        mItemClickedPos = position
        val eachProfile: EachProfile? = mMailBoxList[position].PROFILE
        mMailBoxViewModel.unblockProfileApi(eachProfile?.MATRIID)
    }

    // region Logic
    private fun changePrimeTabColor() {
        // Prime tabs get their own top colour. The colour is resolved through the application
        // context from BmAppstate.
        if (mMailBoxViewModel.primeTab == 1) {
            mBinding?.mbBottomLay?.cnslMailboxParent?.setBackgroundColor(ContextCompat.getColor(BmAppstate.getInstance().context,R.color.prime_mailbox_top_color))
        } else {
            mBinding?.mbBottomLay?.cnslMailboxParent?.setBackgroundColor(ContextCompat.getColor(BmAppstate.getInstance().context,R.color.mailbox_top_color))
        }
    }

    // Decides thumb URL + status string for the pop-up based on
    // PROFILE.PHOTOAVAILABLE / PROFILE.PHOTOPROTECTED / PROFILE.THUMBNAME.
    private fun confirmEIPopUpPhotoUrl(mMailbox: MailBoxRecord): Pair<String, String> {
        // When PHOTOAVAILABLE is "Y" and THUMBNAME is set, PHOTOPROTECTED "N" returns the
        // thumbnail with status "0". "Y" or "C" also return the thumbnail but with status "1", and
        // any other value returns an empty URL with "0". All remaining cases return an empty URL
        // with "0".
        var photoUrl = when {
            mMailbox.PROFILE?.PHOTOAVAILABLE == "Y" && mMailbox.PROFILE?.THUMBNAME != null -> {
                when {
                    mMailbox.PROFILE?.PHOTOPROTECTED.equals("N", ignoreCase = true) -> mMailbox.PROFILE?.THUMBNAME!!
                    mMailbox.PROFILE?.PHOTOAVAILABLE == "N" -> ""
                    else -> ""
                }
            }
            mMailbox.PROFILE?.PHOTOAVAILABLE == "N" -> ""
            else -> ""
        }
        // The status is computed after photoUrl, and the protected branch overwrites photoUrl with
        // the thumbnail, so a protected photo still yields a URL.
        val statusFlg = when {
            mMailbox.PROFILE?.PHOTOAVAILABLE == "Y" && mMailbox.PROFILE?.THUMBNAME != null -> {
                when {
                    mMailbox.PROFILE?.PHOTOPROTECTED.equals("Y", ignoreCase = true) ||
                            mMailbox.PROFILE?.PHOTOPROTECTED.equals("C", ignoreCase = true) -> {
                        photoUrl = mMailbox.PROFILE?.THUMBNAME!!
                        "1"
                    }
                    else -> "0"
                }
            }
            else -> "0"
        }
        return Pair(photoUrl, statusFlg)
    }

    /**
     * Collects the IDs of the selected records as a "~"-joined string and, when deleting, removes
     * those records locally. Example: selected records at indices 1 and 4 with IDs A and B return
     * "A~B".
     */
    private fun deleteOrMark(isDelete: Boolean): String {
        val matri_delete = StringBuilder("")
        if (mMailBoxList.size > 0) {
            val arrayList = ArrayList<Int>()
            // Indices are collected in ascending order, together with a "~" after each selected
            // ID.
            mMailBoxList.forEachIndexed { index, value ->
                println("the element at $index is $value")
                if (value.isSelected) {
                    matri_delete.append(value.PROFILE?.MATRIID).append('~')
                    arrayList.add(index)
                }
            }
            if (arrayList.size > 1)
                arrayList.sort()

            // Removing from the highest index down keeps the lower indices valid. Removing index 1
            // first would shift index 4 to 3.
            arrayList.reverse()
            if (isDelete) {
                for (s in arrayList) {
                    // For pending, the matching entry of unified_matriId_list is removed before
                    // the record leaves mMailBoxList, because getMatIDPosition is computed against
                    // the list as it still is.
                    if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                        val pendingObj = AppState.getInstance().unified_matriId_list
                        pendingObj.removeAt(mMailBoxViewModel.getMatIDPosition(s, mMailBoxList))
                    }
                    mMailBoxList.removeAt(s)
                    mTotalRecordCount -= 1
                    mProfilesFetchedInt -= 1
                }
            }
            // If the deletions empty the list, the no-messages view replaces it.
            if (mMailBoxList.size == 0) {
                noDisplayViews(getString(R.string.unified_no_msg_err))
            }

            for (value in mMailBoxList) {
                if (!isDelete && value.isSelected) {
                    // When only marking, the selected records get COMSTATUS 0 before their
                    // selection flags are cleared in this same loop.
                    value.COMSTATUS = 0
                }
                value.isSelected = false
            }
            mAdapter?.setTotalCount(mTotalRecordCount)
            mAdapter?.notifyDataSetChanged()
            mIsLongClickBool = false
            mListener?.selectionAvail(mIsLongClickBool)
            mBinding?.mbBottomLay?.mbListHeader?.visibility = VISIBLE
            mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = GONE
            // Drops the trailing "~" from the joined IDs before they are sent to the delete or
            // mark-read request.
            return matri_delete.toString().substring(0, matri_delete.length - 1)
        }
        return matri_delete.toString()
    }

    /**
     * Shows the list state: hides the progress bar, the retry layout and the selection bar, and
     * shows the list header and the records.
     */
    private fun displayViews() {
        mBinding?.mbProgressBar?.visibility = GONE
        mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = GONE
        mBinding?.mbBottomLay?.mbListHeader?.visibility = VISIBLE

        mBinding?.mbBottomLay?.root?.visibility = VISIBLE
        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = VISIBLE
        mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = GONE
    }

    private fun gaTrackUnified(id: ArrayList<Int>) {
        // Saves the assembled filter string and the raw ticked keys into the current tab's slots,
        // so later requests, chips and retainFilterData see them.
        when (mMailBoxViewModel.mRequestType) {
            RequestTypeNew.PENDING_UNIFIED -> {
                mMailBoxViewModel.mPendingFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.PendingFilterList = id
            }
            RequestTypeNew.ACCEPTED_UNIFIED -> {
                mMailBoxViewModel.mAcceptedFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.AcceptedFilterList = id
            }
            RequestTypeNew.DECLINED_UNIFIED -> {
                mMailBoxViewModel.mDeclinedFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.DeclinedFilterList = id
            }
            RequestTypeNew.SENT_UNIFIED -> {
                mMailBoxViewModel.mSentFilterStr = mMailBoxViewModel.mFilterList
                // The filter sheet for the sent tab has no key 30, so an active "Awaiting Reply"
                // chip (ID 30) is carried into the new list instead of being lost.
                if (mMailBoxViewModel.sentAllList.contains(30)) {
                    id.add(30)
                }
                mMailBoxViewModel.sentAllList = id
            }
            RequestTypeNew.FILTERED_UNIFIED -> {
                mMailBoxViewModel.mFilterStr = mMailBoxViewModel.mFilterList
                mMailBoxViewModel.filteredList = id
            }
            else -> {
            }
        }
    }

    /**
     * Registers all observers against the view lifecycle. It must run once for each view, after
     * the view model is set, or responses are never shown.
     */
    private fun handleLiveData() {
        mMailBoxViewModel.getMailBoxList().observe(viewLifecycleOwner) { parser ->
            mReqHit = false
            // The server's current time is stored in both globals whenever a response carries it,
            // even if the response is an error.
            parser.CURRENTTIME?.let {
                ConstantsNew.MAILBOX_LAST_OPENED_TIME = it
                ConstantsNew.FINALSAVE_TIME = it
            }
            // The list is updated only when RESPONSECODE is 1 and ERRCODE is 0. Any other response
            // just clears mReqHit.
            if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                mMailBoxViewModel.mIsLoadingBoolean = true
                mTotalRecordCount = parser.TOTALREC
                EIEXPFLAG = 0
                // The count text reads, for example, "5 Prime <pending label>" on the prime
                // pending tab and "5 <pending label>" otherwise. Counts above 1 take the plural
                // label.
                val primePrefix = if (mMailBoxViewModel.primeTab == 1) "Prime " else ""
                if (mTotalRecordCount > 0) {
                    when (mMailBoxViewModel.mRequestType) {
                        RequestTypeNew.PENDING_UNIFIED -> {
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount $primePrefix${getString(R.string.mb_no_pending)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount $primePrefix${getString(R.string.mb_no_pendings)}"
                            }
                        }

                        RequestTypeNew.ACCEPTED_UNIFIED -> {
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_accept)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_accept_single)}"
                            }
                        }

                        RequestTypeNew.DECLINED_UNIFIED -> {
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_decline)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "${mTotalRecordCount} ${getString(R.string.mb_no_decline_single)}"
                            }
                        }

                        RequestTypeNew.SENT_UNIFIED -> {
                            EIEXPFLAG = parser.EIEXPFLAG
                            if (parser.EIFILTERLABEL != null && parser.EIFILTERLABEL != "") {
                                eiFilterLabel = parser.EIFILTERLABEL
                            }
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_sent)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_sent_single)}"
                            }
                        }

                        RequestTypeNew.FILTERED_UNIFIED -> {
                            if (mTotalRecordCount > 1) {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_filtered)}"
                            }else{
                                mBinding?.mbBottomLay?.mbCountTxt?.text = "$mTotalRecordCount ${getString(R.string.mb_no_filtered_single)}"
                            }
                        }
                    }
                }else{
                    // With no records, a server message becomes a single display record whose
                    // profile status is 999, shown through a fresh adapter. Without a message,
                    // only the count text changes to "No …".
                    if (parser.EMPTYRESULTMSG != null && parser.EMPTYRESULTMSG != "") {

                        // Profile status 999 marks this display-only record. The record loop
                        // further down keeps such records aside and appends them after everything
                        // else.
                        val mEachProfile = EachProfile(999, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            parser.EMPTYRESULTMSG, parser.EMPTYRESULTMSGLINK, "", 0)
                        val emptyRecord = MailBoxRecord("", 0, 0, "", "", "", "", "", "", 0, "", "", mEachProfile, null,0,"",0,"",false,0,0,"","","","",false,"",0,0)

                        mMailBoxList.add(emptyRecord)

                        mAdapter = MailBoxItemAdapter(activity, mMailBoxList, this@MailBoxFragment)
                        layoutManager = LinearLayoutManager(activity)
                        mBinding?.mbBottomLay?.mbRecyclerView?.layoutManager = layoutManager
                        mBinding?.mbBottomLay?.mbRecyclerView?.adapter = mAdapter

                        displayViews()

                    } else {
                        // The "No" prefix is joined to the plural label of the tab, for example
                        // "No " plus the pending label.
                        when (mMailBoxViewModel.mRequestType) {

                            RequestTypeNew.PENDING_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_pending))
                            }

                            RequestTypeNew.ACCEPTED_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_accept))
                            }

                            RequestTypeNew.DECLINED_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_decline))
                            }

                            RequestTypeNew.SENT_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_sent))
                            }

                            RequestTypeNew.FILTERED_UNIFIED -> {
                                mBinding?.mbBottomLay?.mbCountTxt?.text = ("No "+getString(R.string.mb_no_filtered))
                            }
                        }
                    }
                }

                // A null RECORDLIST on an empty list shows the server's OUTPUTMESSAGE. If earlier
                // pages are already shown, nothing changes.
                if (parser.RECORDLIST != null) {
                    var mEmptyRecord: MailBoxRecord? = null
                    // Records with profile status 999 are held back and appended at the very end,
                    // after headers, the banner and unified_matriId_list have been built, so they
                    // stay last and out of that list.
                    parser.RECORDLIST!!.forEach {
                        if (it.PROFILE?.PROFILESTATUS == 999)
                            mEmptyRecord = it
                        else
                            mMailBoxList.add(it)
                    }

                    // Counts loaded records before this page's headers and banner are inserted.
                    // ContinuousScroll compares positions against this value.
                    mProfilesFetchedInt = mMailBoxList.size

                    // Counts and the pending total are read only on the first page of a load.
                    if (mMailBoxViewModel.mStartLimit == 0) {
                        if (parser.COUNTDET != null) {
                            // COUNTDET arrives untyped, so it is turned back into JSON and parsed
                            // as InboxCounts.
                            val mInboxCounts = ApiClient.getInstance().createGson().fromJson(ApiClient.getInstance().createGson().toJson(parser.COUNTDET),
                                InboxCounts::class.java)
                            mPendingHighlights = mInboxCounts.PENDINGHIGHLIGHTS
                            mPendingEIPMCnt = mInboxCounts.EIPMPENDINGCNT
                            mInboxCounts.PENDINGHIGHLIGHTSIMG?.apply {
                                mPendingHighLightsImg = mInboxCounts.PENDINGHIGHLIGHTSIMG
                            }
                            // Passes four COUNTDET totals to the host, in the parameter order that
                            // updateNewCount declares.
                            mListener?.updateNewCount(mInboxCounts.PENTOTCNT, mInboxCounts.ACCTOTCNT, mInboxCounts.PENNEWCNT, mInboxCounts.ACCNEWCNT)
                        }

                        // AppState's TOTALREC follows the pending total only.
                        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                            AppState.getInstance().TOTALREC = mTotalRecordCount
                        }
                    }

                    // The promo list is rebuilt on every page from the response's four promo
                    // fields, skipping empty ones.
                    mHeaderList.clear()
                    parser.PROMOCONTENT1?.also { if (it.isNotEmpty()) mHeaderList.add(it) }
                    parser.PROMOCONTENT2?.also { if (it.isNotEmpty()) mHeaderList.add(it) }
                    parser.PROMOBANNER1?.also { if (it.isNotEmpty()) mHeaderList.add(it) }
                    parser.PROMOBANNER2?.also { if (it.isNotEmpty()) mHeaderList.add(it)}

                    // Headers and the banner are added only on the first page. mStartLimit is
                    // still 0 here because it is advanced only after this block.
                    if(mMailBoxViewModel.mStartLimit == 0) {
                        addHeaders()

                        // The banner needs a URL that is neither null nor empty and a position
                        // other than 0. The URL is kept in AppState for the banner record to use.
                        if (parser.FEMALESAFETYBANNERURL != null && parser.FEMALESAFETYBANNERURL != "" && parser.FEMALESAFETYBANNERPOSITION != 0) {
                            addBanner(parser.FEMALESAFETYBANNERPOSITION)
                            AppState.getInstance().fms_milboxBanner = parser.FEMALESAFETYBANNERURL.toString()
                        }
                    }

                    // Add AppState Match id List
                    var mSelectedMatchList: ArrayList<MailBoxRecord> = ArrayList()
                    // unified_matriId_list is rebuilt from the loaded records, skipping headers
                    // and trust badge records. Later deletes and removals keep it in step by
                    // removing the mapped entry.
                    mMailBoxList.forEach {
                        if (!it.isHeader && it.TRUSTBADGE == null) {
                            mSelectedMatchList.add(it)
                        }
                    }

                    AppState.getInstance().unified_matriId_list.clear()
                    AppState.getInstance().unified_matriId_list.addAll(mSelectedMatchList)

                    // Increase the limit count
                    mMailBoxViewModel.mStartLimit += parser.RECORDLIST!!.size

                    // The held-back display record goes last. The return@observe would only run if
                    // the local var became null in between.
                    mEmptyRecord?.let { mMailBoxList.add(mEmptyRecord ?: return@observe) }

                    // Scrolling is stopped before the list is swapped or refreshed, so the layout
                    // does not keep flinging over changed data.
                    mBinding?.mbBottomLay?.mbRecyclerView?.stopScroll()

                    // The adapter is created once per load, on the first page with records. Later
                    // pages only notify it, because it already shares mMailBoxList.
                    if (mAdapter == null) {
                        mAdapter = MailBoxItemAdapter(activity, mMailBoxList, this@MailBoxFragment)
                        layoutManager = LinearLayoutManager(activity)
                        mBinding?.mbBottomLay?.mbRecyclerView?.layoutManager = layoutManager
                        mBinding?.mbBottomLay?.mbRecyclerView?.adapter = mAdapter
                    } else {
                        mAdapter?.notifyDataSetChanged()
                    }

                    // The mutual chip flag is set when the pending filter list contains 28, the ID
                    // that pending chips use for the mutual label.
                    mAdapter?.setTabType(mMailBoxViewModel.mRequestType)
                    mAdapter?.setMutualChip(mMailBoxViewModel.PendingFilterList.contains(28))
                    mAdapter?.setHeaderList(mHeaderList)
                    mAdapter?.setTotalCount(mTotalRecordCount)

                    // In selection mode displayViews is skipped, so the selection bar stays up
                    // while a new page arrives.
                    mListener?.selectionAvail(mIsLongClickBool)

                    if (!mIsLongClickBool) {
                        displayViews()
                    }
                }else{
                    if (mMailBoxList.size == 0) {
                        noDisplayViews(parser.OUTPUTMESSAGE)
                    }
                }

                when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.PENDING_UNIFIED -> {
                        // Pending chips come from the server only while the view model has none.
                        // Each chip gets its ID by matching the label text: 26 for match
                        // preference, 27 for premium, 28 for mutual.
                        if (mMailBoxViewModel.mInboxChipsList.size == 0 && parser.FILTERS != null) {
                            parser.FILTERS!!.forEach { loop->
                                val chips = Chips()
                                chips.PARAMS = loop.PARAMS
                                chips.LABEL = loop.LABEL
                                if (chips.LABEL!!.contains(getString(R.string.filter_profiletype_match_pref))) {
                                    chips.ID = 26
                                } else if (chips.LABEL!!.contains(getString(R.string.filter_profiletype_premium))) {
                                    chips.ID = 27
                                } else if (chips.LABEL!!.contains(getString(R.string.mutal))) {
                                    chips.ID = 28
                                }
                                chipList.add(chips)
                            }
                            mListener?.getChips(chipList)
                            mMailBoxViewModel.mInboxChipsList = chipList
                        }
                        // Nulling the chip adapter forces setChipAdapter to build a new one for
                        // the pending list on every response.
                        mChipsAdapter = null
                        setChipAdapter(mMailBoxViewModel.mInboxChipsList)
                    }

                    RequestTypeNew.ACCEPTED_UNIFIED -> {
                        chipList.clear()
                        // The accepted tab always gets two chips, accepted by me (18) and accepted
                        // by others (19).
                        for (y in 0..1) {
                            val chips = Chips()
                            if (y == 0) {
                                chips.LABEL = resources.getString(R.string.filter_accept_by_me)
                                chips.ID = 18
                            }
                            if (y == 1) {
                                chips.LABEL = resources.getString(R.string.filter_accept_by_others)
                                chips.ID = 19
                            }
                            chipList.add(chips)
                            if (y > 0) {
                                break
                            }
                        }
                        setChipAdapter(chipList)
                    }

                    RequestTypeNew.DECLINED_UNIFIED -> {
                        chipList.clear()
                        // The declined tab always gets two chips, declined by me (21) and declined
                        // by others (22).
                        for (y in 0..1) {
                            val chips = Chips()
                            if (y == 0) {
                                chips.LABEL = resources.getString(R.string.filter_declined_by_me)
                                chips.ID = 21
                            }
                            if (y == 1) {
                                chips.LABEL = resources.getString(R.string.filter_declined_by_others)
                                chips.ID = 22
                            }
                            chipList.add(chips)
                            if (y > 1) {
                                break
                            }
                        }
                        setChipAdapter(chipList)
                    }

                    RequestTypeNew.SENT_UNIFIED -> {
                        chipList.clear()
                        // The sent tab always gets three chips: Awaiting Reply (30), then seen
                        // (23) and not seen (24). The labels say "Her" for male members and "Him"
                        // otherwise.
                        for (y in 0..2) {
                            val chips = Chips()
                            if (y == 0) {
                                chips.LABEL = "Awaiting Reply"
                                chips.ID = 30
                            }
                            if (y == 1) {
                                if (UiUtils.isMemberGender("M")) {
                                    chips.LABEL = "Seen By Her"
                                    chips.ID = 23
                                } else {
                                    chips.LABEL = "Seen By Him"
                                    chips.ID = 23
                                }
                            }
                            if (y == 2) {
                                if (UiUtils.isMemberGender("M")) {
                                    chips.LABEL = "Not Seen By Her"
                                    chips.ID = 24
                                } else {
                                    chips.LABEL = "Not Seen By Him"
                                    chips.ID = 24
                                }
                            }
                            chipList.add(chips)
                            if (y > 2) {
                                break
                            }
                        }
                        setChipAdapter(chipList)
                    }
                }

                mBinding?.mbBottomLay?.mbChipRecyclerView?.isNestedScrollingEnabled = false

                // The filtered tab has no chips, so its chip row is hidden.
                if (mMailBoxViewModel.mRequestType != RequestTypeNew.FILTERED_UNIFIED) {
                    mBinding?.mbBottomLay?.mbChipRecyclerView?.visibility = View.VISIBLE
                } else {
                    mBinding?.mbBottomLay?.mbChipRecyclerView?.visibility = View.GONE
                }

                // The dot on the filter icon follows FILTERAPPLIED: "1" shows it and any other
                // value hides it. When the field is null, the dot is left as it was.
                if (parser.FILTERAPPLIED != null) {
                    if (parser.FILTERAPPLIED == "1") {
                        mBinding?.mbBottomLay?.mbFilterDotImg?.visibility = View.VISIBLE
                    } else {
                        mBinding?.mbBottomLay?.mbFilterDotImg?.visibility = View.GONE
                    }
                }

                // Runs on every successful response, so the host always holds the latest lists and
                // strings for all tabs.
                mListener?.retainFilterData(mMailBoxViewModel.mRequestType, mMailBoxViewModel.PendingFilterList,
                    mMailBoxViewModel.AcceptedFilterList, mMailBoxViewModel.DeclinedFilterList,
                    mMailBoxViewModel.sentAllList, mMailBoxViewModel.filteredList,
                    mMailBoxViewModel.mPendingFilterStr, mMailBoxViewModel.mAcceptedFilterStr,
                    mMailBoxViewModel.mDeclinedFilterStr, mMailBoxViewModel.mSentFilterStr,
                    mMailBoxViewModel.mFilterStr)
            }

            if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
                // A missing PRIME_TABENABLE is stored as 0, so ViewProfileCall's !! on
                // primeTabFlag succeeds after any successful response.
                if (parser.PRIME_TABENABLE == null) {
                    mMailBoxViewModel.primeTabFlag = 0
                } else {
                    mMailBoxViewModel.primeTabFlag = parser.PRIME_TABENABLE
                }
                // Lets the parent tab fragment show or hide its prime view from this response.
                if (parentFragment is MailBoxTabFragment) {
                    val fragment = parentFragment as MailBoxTabFragment
                    fragment.enablePrimeView(parser, mMailBoxViewModel.primeTab)
                }
            }
        }
        // Each action response has its own LiveData and handler, and every handler clears mReqHit
        // first.
        mMailBoxViewModel.mInboxAcceptData.observe(viewLifecycleOwner) { parser -> handleInboxAccept(parser) }
        mMailBoxViewModel.mGrantPhotoAcceptData.observe(viewLifecycleOwner) { response -> handleGrantPhotoAccept(response) }
        mMailBoxViewModel.mMailBoxDelete.observe(viewLifecycleOwner) { result -> handleMailBoxDelete(result) }
        mMailBoxViewModel.mIdentityReadStatus.observe(viewLifecycleOwner) { status -> handleIdentityReadStatus(status) }
        mMailBoxViewModel.mUnBlockProfileData.observe(viewLifecycleOwner) { result -> handleUnBlockProfile(result) }
        mMailBoxViewModel.mMarkAsReadData.observe(viewLifecycleOwner) { result -> handleMarkAsRead(result) }
        mMailBoxViewModel.getError().observe(viewLifecycleOwner) { errorCode -> handleError(errorCode) }
    }

    /** A first message accepted (action 40): the reply screen opens on it, with the accepted record's actions. */
    private fun handleInboxAccept(parser: MailBoxParser) {
        // The reply screen is opened with mProfileItemObj, the record tapped for action 40 in
        // onAdapItemClick, so that tap must precede this response.
        val ComActionTag: String
        val ComActionHeading: String
        val ComDate: String
        var PrimaryAction: String
        var PendingCount: String
        var PrimaryId: Int
        var SecondaryId: Int
        var SecondaryActionlabel: String
        mReqHit = false
        if (parser.RESPONSECODE == 1 && parser.ERRCODE == 0) {
            if (mDialog != null && mDialog!!.isShowing()) {
                mDialog!!.dismiss()
            }
            // The first record's tag, heading and date default to empty strings and its action IDs
            // to 0. RECORDLIST and its first record must exist, or the !! reads throw.
            ComActionTag = if (parser.RECORDLIST?.get(0)?.COMACTIONTAG != null) parser.RECORDLIST!!.get(0).COMACTIONTAG else ""
            val ActionTag: String = parser.RECORDLIST!!.get(0).COMACTIONTYPE
            ComActionHeading = if (parser.RECORDLIST?.get(0)?.COMACTIONHEADING != null) parser.RECORDLIST!!.get(0).COMACTIONHEADING else ""
            ComDate = if (parser.RECORDLIST?.get(0)?.COMDATE != null) parser.RECORDLIST!!.get(0).COMDATE else ""
            PrimaryId = parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.PRIMARYACTION?.ID ?: 0
            PrimaryAction = parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.PRIMARYACTION?.LABEL ?: ""
            SecondaryId = parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.SECONDARYACTION?.get(0)?.ID ?: 0
            SecondaryActionlabel = parser.RECORDLIST?.get(0)?.COMMUNICATIONACTION?.SECONDARYACTION?.get(0)?.LABEL ?: ""
            PendingCount = parser.RECORDLIST!!.get(0).PENDINGCOUNT.toString()
            AnalyticsManager.sendEvent("PM Accept", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Accepted")
            val mActivity: Activity = requireActivity()
            val mProfile: MailBoxRecord? = mProfileItemObj

            // The value 2 and all the labels and IDs are passed as strings, except the rating
            // details, which default to an empty RatingDetails.
            MailBoxActionUtil.INSTANCE.callReplyActivityFirstTime(mActivity, mProfile, parser.RATINGBARDET ?: RatingDetails(), 2,
                ComActionTag, ComActionHeading, ComDate, PrimaryAction, SecondaryActionlabel, ActionTag,
                PrimaryId.toString(), SecondaryId.toString(), PendingCount)
            if (parentFragment is MailBoxTabFragment) {
                (parentFragment as MailBoxTabFragment).enablePrimeView(parser, mMailBoxViewModel.primeTab)
            }
        } else {
            // An error always closes the dialog before the message is shown.
            if (mDialog != null && mDialog!!.isShowing()) {
                mDialog!!.dismiss()
            }
            // The server's OUTPUTMESSAGE is shown as HTML. Appending "" turns a null message into
            // the text "null" instead of throwing.
            Toast.makeText(activity, Constants.fromAppHtml(parser.OUTPUTMESSAGE + ""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleGrantPhotoAccept(a: MessageResponse) {
        mReqHit = false
        // Success shows the server's message. A failure shows nothing.
        if (a.ERRCODE == 0 && a.RESPONSECODE == 1) {
            Toast.makeText(activity, Constants.fromAppHtml(a.RESMESSAGE + ""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleMailBoxDelete(m: DeleteIgnoreResponse) {
        var memberids: String
        mReqHit = false
        // The delete succeeded on the server. The list was already trimmed locally before the
        // request, so only a toast follows.
        if (m.RESPONSECODE == 1) {
            memberids = m.SUCCESSIDS
            // Successful IDs arrive "~"-joined, so "A~B" is shown as "A, B" followed by the
            // server's message.
            if (memberids.contains("~")) {
                memberids = memberids.replace("~".toRegex(), ", ")
            }
            BmToast.DisplayToast(requireActivity(), (memberids + " " + m.RESPONSEMSG), Toast.LENGTH_LONG)
        }
    }

    private fun handleIdentityReadStatus(i: model.BaseResponse) {
        mReqHit = false
        // Dismisses the dialog that identityBannerReadTrack opened before sending this request.
        if (mDialog != null && mDialog!!.isShowing()) {
            mDialog!!.dismiss()
        }
        if (i.RESPONSECODE == 1 && i.ERRCODE == 0) {
            val TrustBadgeIntent = Intent(activity, TrustBadgeTabsActivity::class.java)
            TrustBadgeIntent.putExtra("FromPage", "Intermediate")
            // The refresh flag makes onResume reload the list when the member comes back from the
            // trust badge screen.
            Constants.MAILBOX_REFRESH_FLAG = true
            startActivity(TrustBadgeIntent)
        }
    }

    private fun handleUnBlockProfile(k: UnblockResponse) {
        mReqHit = false
        // Success needs RESPONSECODE 1 and UNBLOCK 1. Otherwise the list stays as it is.
        if (k.RESPONSECODE == 1 && k.UNBLOCK == 1) {
            // The name is read at mItemClickedPos before resetValues clears the list, so this line
            // has to stay ahead of the reload.
            Toast.makeText(BmAppstate.getInstance().context, Constants.fromAppHtml(getString(R.string.is_unblock_confrm) + " " + getString(R.string.mem) + " " +
                    mMailBoxList[mItemClickedPos].PROFILE?.NAME + " " + getString(R.string.is_unblock_confrm_after)), Toast.LENGTH_SHORT).show()
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_BLOCKUNBLOCK, "Unblock", "Inbox")
            // After an unblock, the whole list is reloaded from the first page instead of being
            // patched locally.
            resetValues()
            mBinding?.mbBottomLay?.root?.visibility = View.GONE
            mBinding?.mbProgressBar?.visibility = View.VISIBLE
            apiCall()
        }
    }

    private fun handleMarkAsRead(m: DeleteIgnoreResponse) {
        var memberids: String
        mReqHit = false
        if (m.RESPONSECODE == 1 && m.ERRCODE == 0) {
            memberids = m.SUCCESSIDS
            if (memberids.contains("~")) {
                memberids = memberids.replace("~".toRegex(), ", ")
            }
            BmToast.DisplayToast(requireActivity(), (memberids + " " + m.RESPONSEMSG), Toast.LENGTH_LONG)
            AnalyticsManager.sendEvent("MarkAsviewed", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Selected")
        }
    }

    private fun handleError(ReqType: Int) {
        mReqHit = false
        // Only list and PM accept failures show the retry view. Other request types only clear
        // mReqHit.
        if (ReqType == RequestTypeNew.PENDING_UNIFIED || ReqType == RequestTypeNew.ACCEPTED_UNIFIED || ReqType == RequestTypeNew.UNIFIED_INBOX_PMACCEPT || ReqType == RequestTypeNew.DECLINED_UNIFIED
            || ReqType == RequestTypeNew.SENT_UNIFIED || ReqType == RequestTypeNew.FILTERED_UNIFIED) {
            if (mDialog != null && mDialog!!.isShowing()) {
                mDialog!!.dismiss()
            }
            netWorkFailureViews(getString(R.string.TAP_TO_RETRY_NEW))
        }
    }

    private fun invokeViewProfileCall(position: Int) {
        // Opens the profile only when its status is 0, 3 or 6, BLOCKED is "N" and PHONEVERIFIED is
        // "Y", all compared ignoring case. Any other record is offered for deletion instead.
        if (position < mMailBoxList.size) {
            val Blocked = mMailBoxList[position].PROFILE?.BLOCKED
            val PhoneVerified = mMailBoxList[position].PROFILE?.PHONEVERIFIED
            val deleteStatus: Boolean = (mMailBoxList[position].PROFILE != null
                    && mMailBoxList[position].PROFILE?.PROFILESTATUS == 0)
            // Example: status 3 with BLOCKED "n" and PHONEVERIFIED "y" opens the profile. Status 3
            // with BLOCKED "Y" asks to delete it.
            if ((deleteStatus || (mMailBoxList[position].PROFILE != null
                        && mMailBoxList[position].PROFILE?.PROFILESTATUS == 3) || (mMailBoxList[position].PROFILE != null
                        && mMailBoxList[position].PROFILE?.PROFILESTATUS == 6))
                && Blocked != null && Blocked.equals("N", ignoreCase = true) && PhoneVerified != null && PhoneVerified.equals(
                    "Y",
                    ignoreCase = true
                )
            ) {
                // Records whose COMTYPE is not in AppState's COMTYPE list are marked read
                // (COMSTATUS 0) when opened.
                if (!AppState.getInstance().COMTYPE.contains(mMailBoxList[position].COMTYPE)) {
                    mMailBoxList[position].COMSTATUS = 0
                }
                var sState = ""
                if (mMailBoxList[position].PROFILE?.STATE != null && mMailBoxList[position].PROFILE?.STATE!!.isNotEmpty()) {
                    sState = mMailBoxList[position].PROFILE?.STATE!!
                }
                var sCountry = ""
                // The location shown is the country when it is non-empty, otherwise the state,
                // otherwise an empty string.
                sCountry = if (mMailBoxList[position].PROFILE?.COUNTRY?.isNotEmpty() == true) {
                    mMailBoxList[position].PROFILE?.COUNTRY!!
                } else {
                    sState
                }
                val pagedata = Constants.getPageData(
                    mMailBoxList[position].PROFILE?.MATRIID,
                    mMailBoxList[position].PROFILE?.NAME,
                    mMailBoxList[position].PROFILE?.PHOTOIMAGE,
                    mMailBoxList[position].PROFILE?.AGE,
                    mMailBoxList[position].PROFILE?.HEIGHT,
                    sCountry,
                    mMailBoxList[position].PROFILE?.GENDER
                )
                // Pending list positions are mapped to the matching profile index
                if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                    // Pending positions are translated because ViewProfileCall's pending branch
                    // passes the position to the profile pager rather than using it as a list
                    // index.
                    val mappingpos: Int = mMailBoxViewModel.getMatIDPosition(position, mMailBoxList)
                    ViewProfileCall(mappingpos, pagedata)
                } else {
                    ViewProfileCall(position, pagedata)
                }
            } else {
                // A repeated tap returns here without opening a second delete dialog.
                if (Constants.preventDoubleClick() == "") return
                val bottom_msg = "Are you sure you want to delete " + mMailBoxList[position].PROFILE?.MATRIID + " ?"
                showAlertDialog(position, bottom_msg)

            }
        }
        // Refreshes every row, so the COMSTATUS change above is drawn.
        mAdapter?.notifyDataSetChanged()
    }

    private fun loadFilterList() {
        try {
            // Builds the entries of the filter sheet for the current tab and the ticks they start
            // with, and publishes them through SearchFilterState.mailboxFilters.
            mCheckTick = ArrayList()
            UNIFIEDCOMMONFILTERLIST.clear()

            val mRequestType = mMailBoxViewModel.mRequestType
            // The shared map is cleared and refilled for this tab, so the sheet lists only this
            // tab's entries plus the common ones added after the branch.
            if (mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                mCheckTick = mMailBoxViewModel.PendingFilterList
                unifiedcustomfilter = 2
                //pending conversation filter cases
                UNIFIEDCOMMONFILTERLIST[505050] = resources.getString(R.string.filter_readstatus)

                // Keys 23 and 24 carry read and unread on pending, accepted and declined, but seen
                // and not seen on sent. The same key means a different filter on each tab.
                UNIFIEDCOMMONFILTERLIST[23] =resources.getString(R.string.filter_read)
                UNIFIEDCOMMONFILTERLIST[24] =resources.getString(R.string.filter_unread)

                UNIFIEDCOMMONFILTERLIST[505053] = resources.getString(R.string.filter_profiletype)

                UNIFIEDCOMMONFILTERLIST[26] = resources.getString(R.string.filter_profiletype_match_pref)
                UNIFIEDCOMMONFILTERLIST[27] =resources.getString(R.string.filter_profiletype_premium)
                UNIFIEDCOMMONFILTERLIST[28] = resources.getString(R.string.filter_profiletype_mutual_match)

                UNIFIEDCOMMONFILTERLIST[505051] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.ACCEPTED_UNIFIED) {
                mCheckTick = mMailBoxViewModel.AcceptedFilterList
                unifiedcustomfilter = 1
                UNIFIEDCOMMONFILTERLIST[505050] =resources.getString(R.string.filter_accept_by)

                UNIFIEDCOMMONFILTERLIST[18] = resources.getString(R.string.filter_accept_by_me)
                UNIFIEDCOMMONFILTERLIST[19] = resources.getString(R.string.filter_accept_by_others)


                UNIFIEDCOMMONFILTERLIST[505051] =resources.getString(R.string.filter_readstatus)

                UNIFIEDCOMMONFILTERLIST[23] = resources.getString(R.string.filter_read)
                UNIFIEDCOMMONFILTERLIST[24] =resources.getString(R.string.filter_unread)

                UNIFIEDCOMMONFILTERLIST[505052] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.DECLINED_UNIFIED) {
                mCheckTick = mMailBoxViewModel.DeclinedFilterList
                unifiedcustomfilter = 1

                UNIFIEDCOMMONFILTERLIST[505050] = resources.getString(R.string.filter_declined_by)

                UNIFIEDCOMMONFILTERLIST[21] = resources.getString(R.string.filter_declined_by_me)
                UNIFIEDCOMMONFILTERLIST[22] =resources.getString(R.string.filter_declined_by_others)


                UNIFIEDCOMMONFILTERLIST[505051] = resources.getString(R.string.filter_readstatus)

                UNIFIEDCOMMONFILTERLIST[23] = resources.getString(R.string.filter_read)
                UNIFIEDCOMMONFILTERLIST[24] = resources.getString(R.string.filter_unread)

                UNIFIEDCOMMONFILTERLIST[505052] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.SENT_UNIFIED) {
                // The sent labels insert "Her" when the member's gender is "M" and "Him"
                // otherwise, then render the result as HTML and keep its text.
                unifiedcustomfilter = 2
                mCheckTick = mMailBoxViewModel.sentAllList
                UNIFIEDCOMMONFILTERLIST[505051] = resources.getString(R.string.filter_seenstatus)
                val SeenByValue = if (AppState.getInstance().memberGender.equals("M")) {
                    "Her"
                } else {
                    "Him"
                }
                UNIFIEDCOMMONFILTERLIST[23] = Constants.fromAppHtml(
                        String.format(resources.getString(R.string.filter_seen_by), SeenByValue)
                ).toString()
                UNIFIEDCOMMONFILTERLIST[24] = Constants.fromAppHtml(
                        String.format(resources.getString(R.string.filter_seen_not_seen), SeenByValue)
                ).toString()
                UNIFIEDCOMMONFILTERLIST[505052] = resources.getString(R.string.filter_conversationtype)
            } else if (mRequestType == RequestTypeNew.FILTERED_UNIFIED) {
                // The filtered tab adds no entries of its own, only the common ones below.
                unifiedcustomfilter = 2
                mCheckTick = mMailBoxViewModel.filteredList
            }
            UNIFIEDCOMMONFILTERLIST[0] = resources.getString(R.string.filter_all)

            // On the sent tab, key 3 takes the server's EIFILTERLABEL when EIEXPFLAG is 1, or the
            // "considered" label when the server gave none. Otherwise it is labelled as interests.
            if (EIEXPFLAG == 1) {
                if (!eiFilterLabel.isNullOrEmpty()) {
                    UNIFIEDCOMMONFILTERLIST[3] = eiFilterLabel!!
                } else {
                    UNIFIEDCOMMONFILTERLIST[3] = resources.getString(R.string.filter_considered)
                }
            } else {
                UNIFIEDCOMMONFILTERLIST[3] = resources.getString(R.string.filter_interests)
            }

            UNIFIEDCOMMONFILTERLIST[2] = resources.getString(R.string.filter_messages)

            UNIFIEDCOMMONFILTERLIST[11] = resources.getString(R.string.filter_photo_req)

            UNIFIEDCOMMONFILTERLIST[12] = resources.getString(R.string.filter_horo_req)

            UNIFIEDCOMMONFILTERLIST[8] = resources.getString(R.string.filter_phone_no_view)


            UNIFIEDCOMMONFILTERLIST[13] = resources.getString(R.string.filter_other_req)



            // When none of the shared keys 0, 3, 2, 11, 12, 8 or 13 is ticked, 0 ("all") is
            // ticked. A pending list of [26] becomes [26, 0].
            if (!mCheckTick.contains(0) && !mCheckTick.contains(3) && !mCheckTick.contains(2) &&
                    !mCheckTick.contains(11) && !mCheckTick.contains(12) && !mCheckTick.contains(8) &&
                    !mCheckTick.contains(13)) {
                mCheckTick.add(0)
            }
            val filtersmap = LinkedHashMap<Int, LinkedHashMap<String, String>>()
            SearchFilterState.mailboxFilters = ArrayList()


            // Each map entry becomes a checkbox item, ticked when its key is in mCheckTick.
            for ((key, value) in UNIFIEDCOMMONFILTERLIST) {

                SearchFilterState.mailboxFilters.add(ChkBoxArrayClass(key, value, mCheckTick.contains(key)))
            }
            SearchFilterState.unifiedFilterMap = filtersmap
        } catch (e: Exception) {
            // Any failure, such as a missing resource, is logged, and the sheet keeps whatever was
            // built up to that point.
            exe_track.TrackLog(e)
        }
    }

    /**
     * Opens the filter sheet of the current tab: its filter list is prepared for the sheet and
     * the host opens it (the sheet applies through HomeScreen.registerApplyFiler).
     */
    private fun openHomeFilters() {
        // The entries are built before the host opens the drawer, so the sheet shows this tab's
        // options.
        loadFilterList()
        mListener?.onMailboxDrawerOpened()
    }

    // method is used to show failure views with message
    private fun netWorkFailureViews(msg: String) {
        // Shows the error text with a retry button and hides the list and the progress bar.
        // noDisplayViews is the same without the button.
        mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = View.VISIBLE
        mBinding?.mbBottomLay?.mbTryAgainBtn?.visibility = View.VISIBLE
        mBinding?.mbProgressBar?.visibility = View.GONE
        mBinding?.mbBottomLay?.root?.visibility = View.VISIBLE
        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbErrorTxt?.text = msg
    }

    /**
     * Turns the sheet's ticked keys into this tab's filter list and string, then reloads from the
     * first page.
     */
    fun applyfilterSelected()
    {

        // Filter keys in this list are left out of the view model's filter string
        val mFilterList = java.util.ArrayList<Int>()
        val PROFILE_DETAIL = 21
        mFilterList.add(PROFILE_DETAIL)
        val PROFILE_VIEW_SECRET = 22
        mFilterList.add(PROFILE_VIEW_SECRET)
        val MESSAGE = 18
        mFilterList.add(MESSAGE)
        val GENERAL = 19
        mFilterList.add(GENERAL)
        val SEARCH_EXCLUDE = 23
        mFilterList.add(SEARCH_EXCLUDE)
        val TICKET = 24
        mFilterList.add(TICKET)
        val ASSIST_SERVICE = 26
        mFilterList.add(ASSIST_SERVICE)
        val VERIFICATION = 27
        mFilterList.add(VERIFICATION)
        val TRUSTBADGE = 28
        mFilterList.add(TRUSTBADGE)

        // The unified filter call counter is reset each time filters are applied.
        AppState.getInstance().UnifiedFilterCall = 0

        val mFilterState = SearchFilterState.selectedFilterList

        val data_chk = java.util.ArrayList<Int>()

        if(mFilterState != null && mFilterState.size >0){

            // Every raw key is kept in data_chk for the tab's list. Only then is key 0 rewritten
            // to 1, and the rewrite changes the shared SearchFilterState entry itself.
            mFilterState.forEachIndexed { i, each_chk ->
                    data_chk.add(each_chk.key)
                if (each_chk.key == 0) {
                    each_chk.key = 1
                }

                // Keys not in the exclusion list are appended to the string with "~" between
                // entries. Ticks 0 and 2 give data_chk [0, 2] and the string "1~2".
                if (!mFilterList.contains( each_chk.key )) {

                    mMailBoxViewModel.mFilterList = mMailBoxViewModel.mFilterList + each_chk.key
                    if (i < mFilterState.size - 1) {
                        mMailBoxViewModel.mFilterList = mMailBoxViewModel.mFilterList + "~"
                    }
                }
            }
        }

        // The string is stored per tab before apiCall, because the request is built from the view
        // model's current state.
        gaTrackUnified(data_chk)


        resetValues()

        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE

        mBinding?.mbProgressBar?.visibility = View.VISIBLE

        apiCall()

        // Cleared after the request is started, so the next apply builds its string from empty.
        mMailBoxViewModel.mFilterList = ""

        // Keys 24, 28, 19 and 22 are the IDs of the last chip on the sent, pending, accepted and
        // declined rows, so the chip row will scroll to its right end.
        if (data_chk != null && (data_chk.contains(TICKET) ||
                    data_chk.contains(TRUSTBADGE) || data_chk.contains(GENERAL) || data_chk.contains(
                PROFILE_VIEW_SECRET
            ))
        ) {
            chipEndScroll = true
        }

        mMailBoxViewModel.filterTrackGA()


        try {

            if (arguments != null) {
                // Notification arguments with type 81, 82 or 1000 are dropped here, so later reads
                // of these argument keys find nothing.
                val trackType = arguments?.getInt("messagetype", 0)

                if (trackType == 81 || trackType == 82 || trackType == 1000) {

                    arguments?.remove("messagetype")
                    arguments?.remove("notificationType")
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Forwards the assist service action to the view model.
     */
    override fun assistSerVice() {

        mMailBoxViewModel.assistSerViceApiCall()

    }

    /**
     * Clears the selection the same way a tap on the back icon does, through the bound click
     * handler.
     */
    override fun clearSelection() {

        mBinding?.mbBottomLay?.clickAction?.onClick(mBinding?.mbBottomLay!!.mbBackIcon)

    }

    override  fun identityBannerReadTrack(position:Int) {

        // An unread banner (COMSTATUS 1) is first reported to the server, and
        // handleIdentityReadStatus opens the trust badge screen on success. A read banner opens it
        // at once.
        if (mMailBoxList[position].COMSTATUS == 1) {
            showDialog()
            mMailBoxViewModel.identityBannerReadTrackApi()
        }
        else{

            // The refresh flag makes onResume reload the list when the member returns.
            var intent = Intent(context, TrustBadgeTabsActivity::class.java)
            intent.putExtra("FromPage", "Intermediate")
            Constants.MAILBOX_REFRESH_FLAG = true
            startActivity(intent)

        }



    }

    /**
     * Shows the server's HTML message with no retry button and hides the selection bar, because
     * the list is empty rather than failed.
     */
    private fun noDisplayViews(erroMsgStr: String){

        mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = View.VISIBLE
        mBinding?.mbProgressBar?.visibility = View.GONE
        mBinding?.mbBottomLay?.root?.visibility = View.VISIBLE
        mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbTryAgainBtn?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbErrorTxt?.text = Constants.fromAppHtml(erroMsgStr)

    }

    /**
     * Toggles one record and recounts the selection, skipping headers and trust badge records. A
     * count of zero leaves selection mode, and the host is told either way.
     */
    @SuppressLint("SetTextI18n")
    private fun performSelection(position : Int){
        var selectItem = 0
        mMailBoxList[position].isSelected = !mMailBoxList[position].isSelected
        for (item in mMailBoxList) {
            if (!item.isHeader && item.TRUSTBADGE == null && item.isSelected) {
                ++selectItem
            }
        }
        if (selectItem == 0) {
            mIsLongClickBool = false
            mBinding?.mbBottomLay?.mbListHeader?.visibility = View.VISIBLE
            mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.GONE
        }
        // Example: two selected records show "2 " followed by the "items selected" label.
        mBinding?.mbBottomLay?.mbSelectCountTxt?.text = "$selectItem "+ getString(R.string.mb_item_selected)
        mAdapter?.notifyItemChanged(position)
        mListener?.selectionAvail(mIsLongClickBool)
    }

    /**
     * Marks which chips are active for this tab, creates the chip adapter on first use, and
     * scrolls the chip row to one end.
     */
    fun setChipAdapter(list: ArrayList<Chips>) {

        // Mark the chips whose filter is active for the current mailbox tab
        if (list.isNotEmpty()) {
            // The pending, accepted and declined tabs match chips by label text. The sent tab
            // matches by ID, because its labels vary by gender.
            for (i in 0 until list.size) {
                if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                    list[i].isSelected = mMailBoxViewModel.PendingFilterList.contains(26) && list[i].LABEL.contains(getString(R.string.filter_profiletype_match_pref)) || mMailBoxViewModel.PendingFilterList.contains(27) && list[i].LABEL.contains(getString(R.string.filter_profiletype_premium)) || mMailBoxViewModel.PendingFilterList.contains(28) && list[i].LABEL.contains(getString(R.string.mutal))
                } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.ACCEPTED_UNIFIED) {
                    list[i].isSelected = mMailBoxViewModel.AcceptedFilterList.contains(18) && list[i].LABEL.contains(getString(R.string.filter_accept_by_me)) || mMailBoxViewModel.AcceptedFilterList.contains(19) && list[i].LABEL.contains(getString(R.string.filter_accept_by_others))
                } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.DECLINED_UNIFIED) {
                    list[i].isSelected = mMailBoxViewModel.DeclinedFilterList.contains(21) && list[i].LABEL.contains(getString(R.string.filter_declined_by_me)) || mMailBoxViewModel.DeclinedFilterList.contains(22) && list[i].LABEL.contains(getString(R.string.filter_declined_by_others))
                } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.SENT_UNIFIED) {
                    list[i].isSelected = mMailBoxViewModel.sentAllList.contains(23) && list[i].ID == 23 || mMailBoxViewModel.sentAllList.contains(24) && list[i].ID == 24 || mMailBoxViewModel.sentAllList.contains(30) && list[i].ID == 30
                }
            }
        }
        // The adapter is built only when it is null. Otherwise only a notify follows, so a new
        // list passed to an existing adapter is not picked up. The pending branch of
        // handleLiveData nulls it first for that reason.
        if (mChipsAdapter == null) {
            mChipsAdapter = ChipAdapter(activity, list, this, mMailBoxViewModel, mMailBoxViewModel.mRequestType)
            val gridLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            mBinding?.mbBottomLay?.mbChipRecyclerView?.layoutManager = gridLayoutManager
            mBinding?.mbBottomLay?.mbChipRecyclerView?.adapter = mChipsAdapter
        } else {
            mChipsAdapter?.notifyDataSetChanged()
        }

        // Posting waits for layout, so fullScroll sees the final width of the chip row.
        if (chipEndScroll) {
            chipEndScroll = false
            mBinding?.mbBottomLay?.mbChipHorizontalLay?.post { mBinding?.mbBottomLay?.mbChipHorizontalLay?.fullScroll(View.FOCUS_RIGHT) }
        } else {
            mBinding?.mbBottomLay?.mbChipHorizontalLay?.post { mBinding?.mbBottomLay?.mbChipHorizontalLay?.fullScroll(View.FOCUS_LEFT) }
        }
    }

    /**
     * Asks before deleting one record. On yes, the record is removed locally first and the server
     * delete follows.
     */
    private fun showAlertDialog(position: Int, message: String) {
        val alertDialog = AlertDialog.Builder(requireActivity(),R.style.MyAlertDialogStyle)
        alertDialog.setTitle(resources.getString(R.string.app_name))
        alertDialog.setMessage(message)
        alertDialog.setNegativeButton(R.string.no) { _: DialogInterface?, _: Int ->

        }
        alertDialog.setPositiveButton(R.string.yes) { _: DialogInterface?, _: Int ->
            var name: EachProfile?


            name = mMailBoxList[position].PROFILE
            val matriId = name?.MATRIID
            // The counts drop first, then for pending the mapped unified_matriId_list entry is
            // removed while the record is still in mMailBoxList, and only then the record itself.
            mTotalRecordCount--
            mProfilesFetchedInt--
            if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(position, mMailBoxList))
            }

            mMailBoxList.removeAt(position)
            mAdapter?.setTotalCount(mTotalRecordCount)
            mAdapter?.notifyDataSetChanged()
            if (mMailBoxList.size == 0) {
                val msg = getString(R.string.unified_no_msg_err)
                noDisplayViews(msg)


            }

            // When offline, the record is gone from the screen but no delete request is sent.
            if (ConstantsNew.isNetworkAvailable()) {
                mMailBoxViewModel.mailBoxDelete(matriId!!)
            }

        }
        alertDialog.show()

    }

    // Applies the result of an activity opened from a mailbox item to the clicked record and the list,
    // depending on the current request type; some results reload the whole list.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // A position beyond the list size, for example after a reload shrank the list, skips
            // all handling.
            if (mItemClickedPos < mMailBoxList.size) {
                when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.SENT_UNIFIED -> when (requestCode) {
                        // On the sent tab, request codes 1 and 6 reload the list only when no
                        // result data came back.
                        1, 6 -> if (data == null) {
                            resetValues()
                            mBinding?.mbBottomLay?.root?.visibility = View.GONE
                            mBinding?.mbProgressBar?.visibility = View.VISIBLE
                            apiCall()
                        }
                        // Request code 1374 sends an interest with the stored item and image when
                        // the result code is also 1374.
                        1374 -> if (resultCode == 1374) {
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        // Photo_allow is required in these results. A missing extra throws here,
                        // and the outer catch logs it.
                        1377, 1378 -> if ((resultCode == 1377 || resultCode == 1378) && data != null) {
                            mPhotoAllowStr = data.getStringExtra("Photo_allow")!!
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        // Copies the returned action IDs, labels, content, tag and counts into the
                        // clicked record. Zero IDs and missing strings leave the old values.
                        1030, 1155 -> run {

                            if (data == null || data.getIntExtra("PrimaryId", 0) != 0) {
                                mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.PRIMARYACTION?.ID = data!!.getIntExtra("PrimaryId", 0)
                            }
                            if (data == null || data.getIntExtra("SecondaryId", 0) != 0) {
                                mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.SECONDARYACTION!![0].ID = data!!.getIntExtra("SecondaryId", 0)
                            }
                            if (data?.getStringExtra("PrimaryLabel") != null) {
                                mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.PRIMARYACTION?.LABEL = data.getStringExtra("PrimaryLabel")!!
                            }
                            if (data?.getStringExtra("SecondaryLabel") != null) {
                                mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.SECONDARYACTION!![0].LABEL = data.getStringExtra("SecondaryLabel")!!
                            }
                            if (data?.getStringExtra("ComActionContent") != null) {
                                mMailBoxList[mItemClickedPos].COMACTIONCONTENT = data.getStringExtra("ComActionContent")
                            }
                            if (data?.getStringExtra("ComActionHeading") != null) {
                                mMailBoxList[mItemClickedPos].COMACTIONHEADING = data.getStringExtra("ComActionHeading")!!
                            }
                            if (data?.getStringExtra("ComActionTag") != null) {
                                mMailBoxList[mItemClickedPos].COMACTIONTAG = data.getStringExtra("ComActionTag")!!
                            }
                            if (data?.getStringExtra("PendingCount") != null) {
                                mMailBoxList[mItemClickedPos].COMTOTALACTION = data.getStringExtra("PendingCount")!!.toInt()
                            }
                            if (data == null || data.getIntExtra("TOTALREC_COUNT", 0) != 0) {
                                mMailBoxList[mItemClickedPos].COMTOTALACTION = data!!.getIntExtra("TOTALREC_COUNT", 0)
                            }
                            // ACTIONTAKEN defaults to true, so a result without the extra also
                            // counts as an action taken.
                            if (data!!.getBooleanExtra("ACTIONTAKEN", true)) {
                                val profileItem = mMailBoxList[mItemClickedPos]
                                if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                    AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                }
                                // The total and fetched counters stay as they are, because the
                                // record is moved rather than removed.
                                // The acted-on record is moved to the top of the list rather than
                                // dropped, so the list size does not change here.
                                mMailBoxList.removeAt(mItemClickedPos)
                                mMailBoxList.add(0, profileItem)
                                mAdapter?.setTotalCount(mTotalRecordCount)
                                mAdapter?.notifyDataSetChanged()
                                if (mMailBoxList.size == 0) {
                                    noDisplayViews(getString(R.string.unified_no_msg_err))
                                }
                            }
                        }
                    }
                    RequestTypeNew.PENDING_UNIFIED, RequestTypeNew.FILTERED_UNIFIED -> when (requestCode) {
                        // An action taken on a record that is not one of the excluded COMTYPEs,
                        // and whose primary action is not 30, removes the record, lowers both
                        // counters and, for pending, drops its mapped ID.
                        100, 1030, 1155 -> {
                            if (data != null) {
                                if (data.hasExtra("ACTIONTAKEN") && data.getBooleanExtra("ACTIONTAKEN", false)) {
                                    val comType = mMailBoxList[mItemClickedPos].COMTYPE.toInt()
                                    if (comType != 128 && comType != 132 && comType != 124 && comType != 112 &&
                                            comType != 120 && comType != 116 && comType != 96 && comType != 60 &&
                                            mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.PRIMARYACTION?.ID != 30) {
                                        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                            AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                        }
                                        mTotalRecordCount = mTotalRecordCount - 1
                                        mProfilesFetchedInt = mProfilesFetchedInt - 1
                                        mMailBoxList.removeAt(mItemClickedPos)
                                        if (mMailBoxList.size == 0) {
                                            noDisplayViews(getString(R.string.unified_no_msg_err))
                                        }
                                        mAdapter?.setTotalCount(mTotalRecordCount)
                                        mAdapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        // 222 is the request code used by openPopupHighlight, so closing the
                        // highlights popup reloads the list.
                        222 -> {
                            resetValues()
                            mBinding?.mbBottomLay?.root?.visibility = View.GONE
                            mBinding?.mbProgressBar?.visibility = View.VISIBLE
                            apiCall()
                        }
                        1374 -> if (resultCode == 1374) {
                            AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Send Interest Confirm Popup")
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        1377, 1378 -> if ((resultCode == 1377 || resultCode == 1378) && data != null) {
                            mPhotoAllowStr = data.getStringExtra("Photo_allow")!!
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                        }
                        else -> {
                            // This branch handles any other request code. The COMTYPE of the
                            // clicked record picks among marking it read, removing it or leaving
                            // it.
                            val clickTrackValues = mMailBoxList[mItemClickedPos].COMTYPE.toInt()
                            // The accept-interest flag is consumed once. Only members of type "P"
                            // with a stored item go on to send an interest.
                            if (VpCommonDet.mAcceptInterest && requestCode == 7) {
                                VpCommonDet.mAcceptInterest = false
                                if (AppState.getInstance().memberType.equals("P", false)
                                    && mProfileItemObj != null
                                ) {
                                    MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                                }
                            }
                            // Without a secondary action, records of these COMTYPEs, or with
                            // primary action 30, are only marked read, and handling stops there.
                            if (!mSecondaryActionBool && (clickTrackValues == 128 || clickTrackValues == 132 || clickTrackValues == 124 || clickTrackValues == 112 || clickTrackValues == 120 || clickTrackValues == 116 || clickTrackValues == 96 || clickTrackValues == 60 || mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.PRIMARYACTION?.ID == 30)) {
                                mMailBoxList[mItemClickedPos].COMSTATUS = 0
                                mAdapter?.notifyDataSetChanged()
                                mSecondaryActionBool = false
                                return
                            }
                            // COMTYPE 100 is removed when ACTIONTAKEN is true and otherwise only
                            // marked read. Here ACTIONTAKEN defaults to false.
                            if (!mSecondaryActionBool && clickTrackValues == 100) {
                                if (data != null && data.getBooleanExtra("ACTIONTAKEN", false)) {
                                    if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                        AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                    }
                                    mTotalRecordCount = mTotalRecordCount - 1
                                    mProfilesFetchedInt = mProfilesFetchedInt - 1
                                    mMailBoxList.removeAt(mItemClickedPos)
                                    if (mMailBoxList.size == 0) {
                                        noDisplayViews(getString(R.string.unified_no_msg_err))
                                    }
                                    mAdapter?.setTotalCount(mTotalRecordCount)
                                    mAdapter?.notifyDataSetChanged()
                                } else {
                                    mMailBoxList[mItemClickedPos].COMSTATUS = 0
                                    mAdapter?.notifyDataSetChanged()
                                }
                            } else {
                                // A secondary action whose ID is 13 leaves the list untouched.
                                if (mSecondaryActionBool && mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.SECONDARYACTION!![0].ID == 13) {
                                    mSecondaryActionBool = false
                                    return
                                }
                                if (data != null) {
                                    // In this path ACTIONTAKEN defaults to true, so any returned
                                    // data without the extra removes the record.
                                    if (data.getBooleanExtra("ACTIONTAKEN", true)) {
                                        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                                            AppState.getInstance().unified_matriId_list.removeAt(mMailBoxViewModel.getMatIDPosition(mItemClickedPos, mMailBoxList))
                                        }
                                        mTotalRecordCount = mTotalRecordCount - 1
                                        mProfilesFetchedInt = mProfilesFetchedInt - 1
                                        mMailBoxList.removeAt(mItemClickedPos)
                                    }
                                }
                                mAdapter?.setTotalCount(mTotalRecordCount)
                                mAdapter?.notifyDataSetChanged()
                                if (mMailBoxList.size == 0) {
                                    noDisplayViews(getString(R.string.unified_no_msg_err))
                                }
                            }
                            mSecondaryActionBool = false
                        }
                    }
                    else -> {
                        // The accepted, declined and any other tab switch on the result code, not
                        // the request code.
                        when (resultCode) {
                            1, 2, 3, 6, 7, 10, 17, 20, 22, 25, 29, 30, 32, 33, 38, 39, 1030, 1144, 1156, 1181,
                            1200, 1201, 1202, 1203, 1204, 1205, 1206, 1207, 1211 -> {
                                if (data == null || data.getIntExtra("PrimaryId", 0) != 0) {
                                    mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.PRIMARYACTION?.ID = data!!.getIntExtra("PrimaryId", 0)
                                }
                                if (data == null || data.getIntExtra("SecondaryId", 0) != 0) {
                                    mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.SECONDARYACTION!![0].ID = data!!.getIntExtra("SecondaryId", 0)
                                }
                                if (data?.getStringExtra("PrimaryLabel") != null) {
                                    mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.PRIMARYACTION?.LABEL = data.getStringExtra("PrimaryLabel")!!
                                }
                                if (data?.getStringExtra("SecondaryLabel") != null) {
                                    mMailBoxList[mItemClickedPos].COMMUNICATIONACTION?.SECONDARYACTION!![0].LABEL = data.getStringExtra("SecondaryLabel")!!
                                }
                                if (data?.getStringExtra("ComActionContent") != null) {
                                    mMailBoxList[mItemClickedPos].COMACTIONCONTENT = data.getStringExtra("ComActionContent")
                                }
                                if (data?.getStringExtra("ComActionHeading") != null) {
                                    mMailBoxList[mItemClickedPos].COMACTIONHEADING = data.getStringExtra("ComActionHeading")!!
                                }
                                if (data?.getStringExtra("ComActionTag") != null) {
                                    mMailBoxList[mItemClickedPos].COMACTIONTAG = data.getStringExtra("ComActionTag")!!
                                }
                                if (data?.getStringExtra("PendingCount") != null) {
                                    mMailBoxList[mItemClickedPos].COMTOTALACTION = Integer.parseInt(data.getStringExtra("PendingCount"))
                                }
                                if (data == null || data.getIntExtra("TOTALREC_COUNT", 0) != 0) {
                                    mMailBoxList[mItemClickedPos].COMTOTALACTION = data!!.getIntExtra("TOTALREC_COUNT", 0)
                                }
                                // Result 17 grants photo access to the clicked profile only when
                                // the last 1377 or 1378 result set Photo_allow to "1".
                                if (resultCode == 17 && mPhotoAllowStr == "1") {
                                    val aPP_INFO_DET = mMailBoxList[mItemClickedPos].PROFILE
                                    mMailBoxViewModel.grantPhotoAccessApiCall(aPP_INFO_DET?.MATRIID)
                                }
                                // The list is redrawn only when the confirm-interest preference is
                                // 0.
                                val confirmFalg = PreferenceHelper.create().getValueOrDefault("confirm_EI_falg", 0) as Int
                                if (confirmFalg == 0) mAdapter?.notifyDataSetChanged()
                            }
                            1377, 1378 -> if (data != null) {
                                mPhotoAllowStr = data.getStringExtra("Photo_allow")!!
                                MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                            }
                            1374 -> MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), mProfileItemObj!!, mImageView)
                            1379 -> AnalyticsManager.sendEvent("EI", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Skip Confirm Popup ")
                            // 1155 reloads only when the more-conversation screen reports through
                            // its static actionTaken flag that an action happened.
                            1155 -> if (UniMoreConversationActivity.actionTaken) {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                            // 1185 opens profile editing for the clicked record with mode 1. The
                            // record must have a profile.
                            1185 -> MailBoxActionUtil.INSTANCE.callEditProfile(requireActivity(), mMailBoxList[mItemClickedPos].PROFILE!!.MATRIID, 1)
                            // Result codes 111, 4, 11 and 1282–1284 all reload the list from the
                            // first page.
                            111 -> {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                            4, 11 -> {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                            1282, 1283, 1284 -> {
                                resetValues()
                                mBinding?.mbBottomLay?.root?.visibility = View.GONE
                                mBinding?.mbProgressBar?.visibility = View.VISIBLE
                                apiCall()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Every failure here is printed and logged twice, the second time together with the
            // request code.
            e.printStackTrace()
            mExceptionTrack.TrackLog(e)
            mExceptionTrack.MailBoxFragmentTrackLog(e, requestCode)
        }
    }

    /**
     * Records the tapped record, its position and image for later results, then either toggles the
     * selection or dispatches on the tapped view and the action type.
     */
    override fun onAdapItemClick(
        view: View,
        mItemClickedPos: Int,
        item: MailBoxRecord,
        actionType: Int,
        imageView: ImageView
    ) {
        mProfileItemObj = item
        this.mItemClickedPos = mItemClickedPos
        mImageView = imageView
        // The code passed to the contact and promo dialogs is "55" on the sent tab, "53" on the
        // accepted tab and empty elsewhere.
        var unifiedCode = ""
        if (mMailBoxViewModel.mRequestType == RequestTypeNew.SENT_UNIFIED){
            unifiedCode = "55"
        } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.ACCEPTED_UNIFIED) {
            unifiedCode = "53"
        }

        val internalStatus = item.VIEWPHONECOMSTATUS
        // In selection mode, every tap only toggles the record's selection.
        if(mIsLongClickBool){
            performSelection(mItemClickedPos)
        } else {
            when (view.id) {
                R.id.mbChildParentLay -> {
                    invokeViewProfileCall(mItemClickedPos)
                }
                R.id.mbPrimaryAction, R.id.mbSecondaryAction, R.id.mbPendingPrimaryAction, R.id.mbPendingSecondaryAction -> {
                    when (actionType) {
                        // These action types count as reminders: an analytics event is sent, then
                        // the communication dialog opens with mode 0.
                        1, 4, 7, 11, 22, 25, 32, 33 -> {
                            AnalyticsManager.sendEvent("PM Reminder", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Reminder Sent")
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,0,"")
                        }
                        // Types 2 and 10 open the reply screen with mode 1.
                        2, 10 -> {
                            MailBoxActionUtil.INSTANCE.callReplyActivity(1, this, requireActivity(), actionType, item, mImageView)
                        }
                        // The sent-interest reminder passes code "57" to the dialog.
                        6 -> {
                            AnalyticsManager.sendEvent(" EIReminder", "InboxSent", "Sent")
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,0,"57")
                        }

                        // View Contact Details
                        13 -> {
                            // Members of type "F" whose record's VIEWPHONECOMSTATUS is neither 1
                            // nor 3 get the contact display. Everyone else goes straight to the
                            // profile.
                            if (AppState.getInstance().memberType.equals("F", true) && internalStatus != 1
                                && internalStatus != 3) {
                                val name = item.PROFILE!!.NAME
                                MailBoxActionUtil.INSTANCE.viewCallDisplay(requireActivity(), name, mImageView, unifiedCode, item,mMailBoxViewModel.primeTab)
                            } else {
                                MailBoxActionUtil.INSTANCE.viewProfileCall(requireActivity(), item.PROFILE!!.MATRIID, item.PROFILE!!.NAME)
                            }
                        }
                        17 -> {

                            // Both values are read with defaults, 0 for the flag and an empty
                            // string for the protected status.
                            val confirmEIFlag = UiUtils.getRequiredInt(0, PreferenceHelper(), "confirm_EI_falg", "null cannot be cast to non-null type kotlin.Int") as Int
                            val photoProtctedStatus = UiUtils.getRequiredFromMap("RememberPassword", "Mem_Photo_protected", "", "null cannot be cast to non-null type kotlin.String") as String

                            // The interest is sent at once unless the confirm flag is 1 or the
                            // member's own photo is protected ("Y"). In either of those cases the
                            // confirm popup opens with the record's details and photo state.
                            if(confirmEIFlag !=1 && photoProtctedStatus!="Y"){
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), item , mImageView)

                        }
                        else {
                                // Country, state, city, height and age are passed, in that order,
                                // as the popup's basic details.
                                val country = item.PROFILE?.COUNTRY
                                val state = item.PROFILE?.STATE
                                val city = item.PROFILE?.CITY
                                val height = item.PROFILE?.HEIGHT
                                val age = item.PROFILE?.AGE

                                val confirmEIPopUpBasicDetails = Constants.Confirm_EI_popup_BasicDetails(country, state, city, height, age)

                                val confirmEIPopUpPhotoUrl = confirmEIPopUpPhotoUrl(item)
                                MailBoxActionUtil.INSTANCE.openConfirmEIPopup(requireActivity(), item,confirmEIPopUpBasicDetails,confirmEIPopUpPhotoUrl.first, confirmEIPopUpPhotoUrl.second)

                            }
                        }
                        18 -> {
                            MailBoxActionUtil.INSTANCE.InvokePaidPromoDialog(requireActivity(), "", mImageView, unifiedCode, item,mMailBoxViewModel.primeTab)
                        }

                        // Add photo
                        20 -> {
                            MailBoxActionUtil.INSTANCE.addPhotoDialog(requireActivity(), item.PROFILE!!.MATRIID)
                        }
                        // A member with login status 3 sees the bounce email screen. Otherwise the
                        // dialog is shown and the PM accept request is sent, and handleInboxAccept
                        // takes its reply.
                        40 -> {
                            if (AppState.getInstance().loginMemberStatus == 3) {
                                val intent = Intent(activity, BounceEmailDialogActivity::class.java)
                                startActivity(intent)
                            } else {
                                showDialog()
                                mMailBoxViewModel.pmAcceptApiCall(item.PROFILE?.MATRIID)
                            }
                        }
                        // These two groups differ only in the sixth argument, 1 here and 0 in the
                        // next group.
                        41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56,57, 59, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93 ->
                        {
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,1,"")
                        }
                        58, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76 ->
                        {
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,0,"")
                        }
                        23 -> {
                            AnalyticsManager.sendEvent("Horoscope Request", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click")
                            MailBoxActionUtil.INSTANCE.callEditProfile(requireActivity(), item.PROFILE!!.MATRIID, 2)
                        }
                        24 -> {
                            MailBoxActionUtil.INSTANCE.callViewHoroscope(requireActivity(), item, mImageView,mMailBoxViewModel.primeTab)
                        }

                        30 -> {
                            MailBoxActionUtil.INSTANCE.sendEmailActivity(requireActivity(), 1, item , actionType)
                        }
                        // The COMTYPE and profile ID are stored in AppState before the
                        // add-information screen opens.
                        36 -> {
                            AppState.getInstance().UNIFIED_COMTYPE_ADD = item.COMTYPE
                            AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = item.PROFILE?.MATRIID
                            MailBoxActionUtil.INSTANCE.particularFrag(requireActivity(), item.COMTYPE.toInt(), item.PROFILE!!.MATRIID, true)
                        }
                        21, 37 -> {
                            // Opening the profile moves an unread record (COMSTATUS 1) to status
                            // 2.
                            if (item.COMSTATUS == 1) {
                                item.COMSTATUS = 2
                            }

                            MailBoxActionUtil.INSTANCE.viewProfileCall(requireActivity(), item.PROFILE!!.MATRIID, item.PROFILE!!.NAME)
                        }
                    }
                    // Only the two non-pending buttons record which action was tapped. The pending
                    // buttons leave both flags unchanged.
                    when (view.id) {
                        R.id.mbPrimaryAction -> {
                            mPrimaryActionBool = true
                            mSecondaryActionBool = false
                        }

                        R.id.mbSecondaryAction -> {
                            mSecondaryActionBool = true
                            mPrimaryActionBool=false
                        }
                    }
                }
                // Opening the thread also moves an unread record to status 2. It sets the
                // profile's gender to the opposite of the member's before the thread view opens.
                R.id.mbMoreConTxt -> {
                    if (item.COMSTATUS == 1) {
                        item.COMSTATUS = 2
                    }

                    when (AppState.getInstance().memberGender) {
                        "M" -> item.PROFILE?.GENDER = "F"
                        else -> item.PROFILE?.GENDER = "M"
                    }
                    MailBoxActionUtil.INSTANCE.InvokeThreadView(requireActivity(), mItemClickedPos, item, mImageView,(mMailBoxViewModel.primeTab))
                    AnalyticsManager.sendScreenViewFA(context, GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ThreadedView")

                }
                // Reading a message depends on the primary action. IDs 2 and 40 open the reply
                // screen, and any other ID, including none, shows the text in a dialog.
                R.id.mbMessageTxt -> {

                    val primaryAction = item.COMMUNICATIONACTION?.PRIMARYACTION


                    AnalyticsManager.sendScreenViewFA(activity, GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ReadMore")
                    when (item.COMMUNICATIONACTION?.PRIMARYACTION?.ID) {
                        2, 40 -> {
                            val dataStr = ApiClient.getInstance().createGson().toJson(item.COMMUNICATIONACTION)
                            val bundleData = Bundle()
                            bundleData.putString("BUNDLEDATA", dataStr)

                            val intent = Intent(BmAppstate.getInstance().context, ReplyView::class.java)
                            intent.putExtra("MEMBERNAME", item.PROFILE?.NAME)
                            intent.putExtra("MEMBERID", item.PROFILE?.MATRIID)
                            intent.putExtra("BUNDLESTRING", bundleData)
                            intent.putExtra("MEMBERMESSAGE", item.COMACTIONCONTENT)
                            intent.putExtra("PHOTOPROTECTED_STATUS", item.SKIPPRIVPWDSENT)
                            intent.putExtra("MEMBERPHOTO", item.PROFILE?.THUMBNAME)
                            // Request code 100 is one of the codes the pending and filtered branch
                            // of onActivityResult handles.
                            startActivityForResult(intent, 100)
                            activity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                        }
                        else -> {
                            val builder = AlertDialog.Builder(requireContext(), R.style.TransAlertTheme)
                            builder.setMessage(Constants.fromAppHtml(item.COMACTIONCONTENT))
                                .setPositiveButton(getString(R.string.ok),null)
                            val dialog = builder.show()
                            val textView = dialog.findViewById<TextView>(android.R.id.message)
                            // From Android 8 (API 26) on, the message text is made selectable.
                            // Earlier versions instead get clickable phone-number links.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                                textView!!.setTextIsSelectable(true)
                            } else {
                                textView!!.movementMethod = LinkMovementMethod.getInstance()
                                Linkify.addLinks(textView, Linkify.PHONE_NUMBERS)
                            }
                        }
                    } ?: run {
                        // No activity was attached after opening the reply screen: show the message in a plain dialog
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setMessage(Constants.fromAppHtml(item.COMACTIONCONTENT))
                            .setPositiveButton("OK", null)
                        val dialog = builder.show()
                        val textView = dialog.findViewById<TextView>(android.R.id.message)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            textView!!.setTextIsSelectable(true)
                        } else {
                            textView!!.movementMethod = LinkMovementMethod.getInstance()
                            Linkify.addLinks(textView, Linkify.PHONE_NUMBERS)
                        }
                    }

                }
            }
        }

    }

    /**
     * Binds the host callbacks, and throws when the host does not implement
     * OnFragmentInteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        mContext = context
        mListener = if (context is OnFragmentInteractionListener) {
            context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Toggles one chip, adds or removes its ID in the current tab's filter list, and reloads from
     * the first page.
     */
    override fun onChipClick(position: Int, dataList: ArrayList<Chips>) {
        // Clicks are ignored while a request is outstanding, so the chip state cannot drift from
        // the request being loaded.
        if (!mReqHit) {
            dataList[position].isSelected = !(dataList[position].isSelected)


            // Only added IDs send an analytics event. The filtered tab has no branch, so its chips
            // change no filter list.
            if (dataList[position].isSelected) {

                when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.PENDING_UNIFIED -> {
                        when {
                            dataList[position].ID == 26 -> {
                                mMailBoxViewModel.PendingFilterList.add(26)
                                AnalyticsManager.sendEvent("InboxTags","InboxPending-MMP", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 27 -> {
                                mMailBoxViewModel.PendingFilterList.add(27)
                                AnalyticsManager.sendEvent("InboxTags","InboxPending-Premium", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 28 -> {
                                mMailBoxViewModel.PendingFilterList.add(28)
                                AnalyticsManager.sendEvent("InboxTags","InboxPending-Mutual", "Clicked")
                            }
                        }
                    }
                    RequestTypeNew.ACCEPTED_UNIFIED -> {
                        when {
                            dataList[position].ID == 18 -> {
                                mMailBoxViewModel.AcceptedFilterList.add(18)
                                AnalyticsManager.sendEvent("InboxTags","InboxAccepted-Accepted By Me", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 19 -> {
                                mMailBoxViewModel.AcceptedFilterList.add(19)
                                AnalyticsManager.sendEvent("InboxTags","InboxAccepted-Accepted By Others", "Clicked")
                            }
                        }

                    }
                    RequestTypeNew.DECLINED_UNIFIED -> {
                        when {
                            dataList[position].ID == 21 -> {
                                mMailBoxViewModel.DeclinedFilterList.add(21)
                                AnalyticsManager.sendEvent("InboxTags","InboxDeclined-Declined By Me", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 22 -> {
                                mMailBoxViewModel.DeclinedFilterList.add(22)
                                AnalyticsManager.sendEvent("InboxTags","InboxDeclined-Declined By Others", "Clicked")
                            }
                        }

                    }
                    RequestTypeNew.SENT_UNIFIED -> {
                        when {
                            dataList[position].ID == 23 -> {
                                mMailBoxViewModel.sentAllList.add(23)
                                AnalyticsManager.sendEvent("InboxTags","InboxSent-Seen By", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 24 -> {
                                mMailBoxViewModel.sentAllList.add(24)
                                AnalyticsManager.sendEvent("InboxTags","InboxSent-Not Seen By", "Clicked")
                            }
                        }
                        when {
                            dataList[position].ID == 30 -> {
                                mMailBoxViewModel.sentAllList.add(30)
                                AnalyticsManager.sendEvent("InboxTags","InboxSent-Awaiting", "Clicked")
                            }
                        }

                    }
                }

            } else {
                when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.PENDING_UNIFIED -> {
                        when {
                            dataList[position].ID == 26 -> mMailBoxViewModel.PendingFilterList.remove(26)
                        }
                        when {
                            dataList[position].ID == 27 -> mMailBoxViewModel.PendingFilterList.remove(27)

                        }
                        when {
                            dataList[position].ID == 28 -> mMailBoxViewModel.PendingFilterList.remove(28)
                        }
                    }
                    RequestTypeNew.ACCEPTED_UNIFIED -> {
                        when {
                            dataList[position].ID == 18 -> mMailBoxViewModel.AcceptedFilterList.remove(18)
                        }
                        when {
                            dataList[position].ID == 19 -> mMailBoxViewModel.AcceptedFilterList.remove(19)

                        }

                    }
                    RequestTypeNew.DECLINED_UNIFIED -> {
                        when {
                            dataList[position].ID == 21 -> mMailBoxViewModel.DeclinedFilterList.remove(21)
                        }
                        when {
                            dataList[position].ID == 22 -> mMailBoxViewModel.DeclinedFilterList.remove(22)

                        }

                    }
                    RequestTypeNew.SENT_UNIFIED -> {
                        when {
                            dataList[position].ID == 23 -> mMailBoxViewModel.sentAllList.remove(23)
                        }
                        when {
                            dataList[position].ID == 24 -> mMailBoxViewModel.sentAllList.remove(24)

                        }
                        when {
                            dataList[position].ID == 30 -> mMailBoxViewModel.sentAllList.remove(30)

                        }

                    }
                }
            }

            // Tapping the last chip marks the row to scroll to its right end when the chips are
            // rebuilt.
            if (position == dataList.size - 1) {
                chipEndScroll = true
            }
            // The list is cleared and hidden behind the progress bar, and the request starts with
            // the updated filter list.
            resetValues()
            mBinding?.mbBottomLay?.mbRecyclerView?.visibility = View.GONE
            mBinding?.mbProgressBar?.visibility = View.VISIBLE
            apiCall()
            mChipsAdapter?.notifyDataSetChanged()

        }

    }

    /**
     * Handles the views of the bottom layout, which are bound through clickAction.
     */
    fun onClick(view: View) {
        when (view.id) {
            // Leaves selection mode: all records are deselected and the header returns. With an
            // empty list nothing happens.
            R.id.mbBackIcon -> {
                if (mMailBoxList.size > 0) {
                    for (i in mMailBoxList.indices) {
                        mMailBoxList[i].isSelected = false
                    }
                    mIsLongClickBool = false
                    mListener?.selectionAvail(false)
                    mBinding?.mbBottomLay?.mbListHeader?.visibility = View.VISIBLE
                    mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.GONE
                    mAdapter?.notifyDataSetChanged()
                }
            }
            // Selects every record except headers and trust badge records, and shows how many were
            // selected.
            R.id.mbSelectAllTxt -> {
                if (mMailBoxList.size > 0) {
                    var selectCount = 0
                    for (i in mMailBoxList.indices) {
                        if (!mMailBoxList[i].isHeader && mMailBoxList[i].TRUSTBADGE == null) {
                            mMailBoxList[i].isSelected = true
                            selectCount ++
                        }
                    }
                    mBinding?.mbBottomLay?.mbSelectCountTxt?.text = "$selectCount ${getString(R.string.mb_item_selected)}"

                    mAdapter?.notifyDataSetChanged()
                }
            }
            // The records are removed and the selection cleared only when online. Offline, the tap
            // does nothing and the selection stays.
            R.id.mbDeleteTxt -> {
                if (ConstantsNew.isNetworkAvailable()) {
                    mMailBoxViewModel.mailBoxDelete(deleteOrMark(true))
                }
            }
            // Marking as read sets the selected records to COMSTATUS 0 locally and sends their
            // "~"-joined IDs to the server.
            R.id.mbMarkRead -> {
                if (ConstantsNew.isNetworkAvailable()) {
                    mMailBoxViewModel.markAsReadApi(deleteOrMark(false))
                }
            }
        }
    }
}
