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

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {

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

    private lateinit var mMailBoxViewModel: MailBoxViewModel
    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private var mContext: Context? = null

    private var mProfileItemObj: MailBoxRecord? = null
    private var mPendingHighLightsImg = ""

    private var mMailBoxList = ArrayList<MailBoxRecord>()
    private var mHeaderList: ArrayList<String> = ArrayList()

    private var chipList: ArrayList<Chips> = ArrayList()
    private var mChipsAdapter: ChipAdapter? = null

    private var mProfilesFetchedInt = 0
    private var mPendingHighlights = 0
    private var mPendingEIPMCnt = 0

    private var mAdapter: MailBoxItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /* set when an inbox request is started */
    private var mReqHit = false

    private var chipEndScroll = false
    private var EIEXPFLAG = 0
    private var eiFilterLabel: String? = null

    private var mPreviousTotalInt = 0
    private var mTotalRecordCount = 0

    private var mPrimaryActionBool = false
    private var mSecondaryActionBool = false

    private var mIsLongClickBool = false
    private var mItemClickedPos = 0

    private var mDialog: Dialog? = null
    private var mImageView: ImageView? = null

    private var mListener: OnFragmentInteractionListener? = null

    private val exe_track = ExceptionTrack.getInstance()
    private var mPhotoAllowStr = ""
    private val mExceptionTrack = ExceptionTrack.getInstance()

    interface OnFragmentInteractionListener {
        fun onMailboxDrawerOpened()

        fun updateNewCount(pendingCount: Int, acceptedCount: Int, declinedCount: Int, sentCount: Int)

        fun selectionAvail(isAvail: Boolean)

        fun getChips(chiplist: ArrayList<Chips>)
        fun retainFilterData(globalTabPos: Int, mAcceptedFilterList: ArrayList<Int>, mDeclinedFilterList: ArrayList<Int>, mPendingFilterList: ArrayList<Int>, mSentFilterList: ArrayList<Int>, mFilterList: ArrayList<Int>,
                             mAcceptedFilterStr: String, mDeclinedFilterStr: String, mPendingFilterStr: String, mSentFilterStr: String, mFilterStr: String)
    }

    private var mCheckTick: ArrayList<Int>? = null

    /**
     * Opens the profile at a list position. Pending opens the native profile screen; every other
     * tab opens a web page, and only when the network is up. Offline, those tabs do nothing.
     */
    private fun ViewProfileCall(position: Int, page_data: String) {
        AppState.getInstance().vpLanding = 0

        val filterString: String
        val filterType: String
        val tabName = mMailBoxViewModel.tabType
        val subTabName = mMailBoxViewModel.readType

        // Each tab sends its own filter string. filterType is "1" for pending, accepted and
        // declined, "2" for sent and "3" for filtered. Any other request type sends empty values.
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

        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
            val viewProfileIntentData = ViewProfileIntentData.ViewProfileIntentOf()
            viewProfileIntentData.position = position
            viewProfileIntentData.page_type = 1270
            viewProfileIntentData.page_from_VP = Constants.KEY_WEBAPPS_PAGE_FROM_MPENDING
            // The tapped position is kept on AppState so the pending list can refer to it after
            // the profile screen returns.
            AppState.getInstance().pending_pos = position
        viewProfileIntentData.page_data = page_data
            viewProfileIntentData.mailboxParam = getMailBoxData(filterType, filterString, tabName, subTabName,
                    mMailBoxViewModel.primeTabFlag!!).toString()
            Constants.callViewProfile(activity, viewProfileIntentData, false, 1)
            // This flips the flag instead of setting it, so each pending profile open toggles it
            // once.
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG
        } else {
            if (Config.getInstance().isNetworkAvailable) {
                val fromModule: String = when (mMailBoxViewModel.mRequestType) {
                    RequestTypeNew.ACCEPTED_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MACCEPTED
                    RequestTypeNew.DECLINED_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MAILBOX_DEC
                    RequestTypeNew.FILTERED_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MAILBOX_FILTERED
                    RequestTypeNew.SENT_UNIFIED -> Constants.KEY_WEBAPPS_PAGE_FROM_MAILBOX_SENT
                    else -> ""
                }

                // The position must index mMailBoxList directly. Any header or banner records
                // added at the front must already be counted in it.
                val mailboxRecord = mMailBoxList[position].PROFILE
                if (!mailboxRecord?.MATRIID.equals("", true)) {
                    // These are global flags read by the web view. They mark the user as inside
                    // web apps and the page as not yet fully loaded.
                    Constants.UserInWebApps = 1
                    Constants.WebAppsFullyLoaded = 0

                    val searchParams = JSONObject()
                    searchParams.put("ViewerID", mailboxRecord?.MATRIID)
                    // Position is always 0 here, whatever item was tapped.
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

                    // The URL is the stored base URL, then "/3/", then the URL-encoded JSON
                    // params, then a trailing slash. If no base URL is stored, it starts with
                    // "/3/".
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
            // Only the pending tab gets banners. On other tabs this does nothing.
            if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
                try {
                    // Where the placeholder goes depends on list size. If size > position, it goes
                    // at position. If size == position, it goes at position-1, just before the
                    // last item: size 5, position 5 puts it at index 4. If size == position-1,
                    // index position-1 is the end, so it is appended: size 5, position 6 puts it
                    // at index 5. Any larger position adds nothing.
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
        // Every header is inserted at index 0, which shifts all existing positions by one. This
        // must run before positions are handed out for clicks.
        if (mMailBoxViewModel.mRequestType == RequestTypeNew.PENDING_UNIFIED) {
            //store the pending highlight count
            if (mMailBoxViewModel.mStartLimit == 0)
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
                mMailBoxList.add(0,MailBoxRecord("",0,0,"","","",
                        "","","",0,"",
                        "",null,null,0,"",
                        0,"",false,0,0,"","","","",true,"",0,0))
            }
        } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.DECLINED_UNIFIED) {
            //if the list has at least 3 records, add a header record
            if (mMailBoxList.size >= 3) {
                // All four prompt flags come from the "RememberPassword" preference file. The last
                // two keys are prefixed with the member's ID.
                val mHoroscopeWarning = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
                val mHoroscopeStarWarning = PreferenceHelper("RememberPassword").getValueOrDefault("Star", "") as String
                val mProfileAnalyzer = PreferenceHelper("RememberPassword").getValueOrDefault(AppState.getInstance().memberMatriID + "_Profile_Analyzer", 0) as Int
                val mAssistCount = PreferenceHelper("RememberPassword").getValueOrDefault(AppState.getInstance().memberMatriID + "_" + "Assist_decline_promo", 0) as Int
                // Visit-count parity picks between the two conditions. In both, && binds tighter
                // than ||. So the header appears when mAssistCount is 0, or when the profile
                // analyzer is 0 and one of these holds: no photo, no horoscope, or an empty or "0"
                // star.
                if (AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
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
            // In the sent tab, the header needs no photo thumb in memberStats and an even visit
            // count. A null memberStats also counts as no thumb.
            if (AppState.getInstance().memberStats?.get("PHOTOTHUMB") == null && AppState.getInstance().MAILBOX_VISIT_COUNT % 2 == 0) {
                mMailBoxList.add(0,MailBoxRecord("",0,0,"","","",
                        "","","",0,"",
                        "",null,null,0,"",
                        0,"",false,0,0,"","","","",true,"",0,0))
            }
        }
    }

    private fun apiCall() {
        // mReqHit is set before the network check, so it stays true even when the offline retry
        // view is shown instead.
        mReqHit = true
        if (ConstantsNew.isNetworkAvailable()) {
            // The try-again layout is hidden before the request, so a previous failure view does
            // not stay on screen during the load.
            mBinding?.mbBottomLay?.mbTryAgainLay?.visibility = View.GONE
            mMailBoxViewModel.getInboxApiCall()
        } else {
            netWorkFailureViews(requireContext().getString(R.string.Tap_to_Retry_advance))
        }
    }

}
