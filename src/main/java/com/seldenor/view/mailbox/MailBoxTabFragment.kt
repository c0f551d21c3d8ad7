/*
 * Hosts the mailbox screen: a row of cards (pending, accepted, declined, sent, filtered), a
 * regular/prime toggle, chat and search icons, and a container in which a MailBoxFragment child is
 * swapped. onCreateView chooses the first tab, either from the dashboard request type or through
 * landing() for notification message types. Every tab switch then goes through changeFragment,
 * which packs the per-tab filter lists, filter strings, prime flag and chips into the new child's
 * arguments. The public methods retainValues, updateNewCount, enablePrimeView and getChips store
 * values that the next changeFragment call sends on. State is also shared through ConstantsNew,
 * Constants.PRIMEENABLED, AppState and preferences.
 */
package com.seldenor.view.mailbox

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.network.ApiClient

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragTabMailboxLayBinding
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.MailBoxParser
import com.seldenor.modifiedunified.UnifiedSearchActivity
import com.seldenor.ui.myChats.MyChatActivity
import com.seldenor.view.webapps.WebAppsActivity
import com.seldenor.view.webapps.WebAppsFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.model.InboxCounts
import app.prefs.PreferenceHelper

import org.json.JSONException
import org.json.JSONObject

class MailBoxTabFragment : Fragment() {

    /**CLASS LEVEL VARIABLES**/
    private lateinit var mBinding: UiFragTabMailboxLayBinding
    /**
     * Assigned in onActivityCreated only when the fragment is added and has an activity;
     * enablePrimeView reads it under the same condition, so it must run after onActivityCreated.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Both this flag and mFromDashboard must be true for onCreateView to take the request-type
     * path; in that case changeFragment also sends no screen view for the life of the fragment.
     */
    private var mFromLeftMenu: Boolean = false
    private var mFromDashboard: Boolean = false
    /**
     * Read from arguments and passed unchanged to each child as NOTIFICATION and MESSAGETYPE.
     */
    private var mNotificationType: Int = 0
    private var mMsgType: Int = 0
    /**
     * Defaults to PENDING_UNIFIED when the argument is missing; onResume may overwrite it with
     * 1270, 1271 or 1273 from a web app landing.
     */
    private var reqType: Int = 0
    /**
     * 0 while the regular toggle is active and 1 while prime is active; sent to each child as
     * PrimeTab.
     */
    private var primeTab = 0
    /**
     * Per-tab filter lists. onCreateView seeds each with 0, landing and the dashboard path append
     * to them, and retainValues replaces them whole.
     */
    private var PendingFilterList: ArrayList<Int> = ArrayList()
    private var AcceptedFilterList: ArrayList<Int> = ArrayList()
    private var DeclinedFilterList: ArrayList<Int> = ArrayList()
    private var sentAllList: ArrayList<Int> = ArrayList()
    private var filterAllList: ArrayList<Int> = ArrayList()
    /**
     * Replaced by getChips and sent to the child as GETCHIPS on the next changeFragment.
     */
    private var mInboxChipsList: ArrayList<Chips> = ArrayList()

    /** Selected filter strings of each tab */
    var mPendingFilterStr = "1"
    /**
     * Filter strings start as "1"; several filters are joined with "~", as in the "2~3" that
     * landing sets.
     */
    var mAcceptedFilterStr = "1"
    var mDeclinedFilterStr = "1"
    var mSentFilterStr = "1"
    var mFilterStr = "1"
    /**
     * Last request type shown. The toggle handlers reload this tab, and chooseGAScreen and
     * sendNameSearchGA report it.
     */
    private var mReqType = RequestTypeNew.PENDING_UNIFIED

    /**
     * Lets updateNewCount save the total counts only on its first call for this fragment instance.
     */
    private var mFirstTimeBool = true

    /**
     * Stays empty until enablePrimeView receives a non-empty promo URL; once set, tapping the
     * prime toggle opens a web page instead of switching to prime.
     */
    private var PRIME_PROMOURL = ""
    /**
     * resetSelection calls clearSelection on ConstantsNew.mClearSelectionInterface when one is
     * registered.
     */
    interface ResetSelection {
        fun clearSelection()
    }

    var IntermediateCnt = 0

    /**
     * Runs in this order: count the visit and maybe open the web app, seed the filter lists, read
     * arguments, load the first tab, set the chat dot, then set up the prime toggle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        //Binding the xml resource to the java class
        mBinding = DataBindingUtil.inflate(inflater, R.layout.ui_frag_tab_mailbox_lay, container, false)
        // Lets the layout route card clicks to onClick; the code below also calls onClick through
        // this variable to behave like a user tap.
        mBinding.clickAction = this //XML and the java handling

        // Incremented on every view creation, including when the view is recreated.
        AppState.getInstance().MAILBOX_VISIT_COUNT++
        // EI Intermediate
        val intervalCount = PreferenceHelper().getValueOrDefault("INTERMEDIATEVISITCOUNT", "1") as String
        val EIPMPENDINGCNT = PreferenceHelper().getValueOrDefault("EIPMPENDINGCNT", "1") as String
        Log.e("EIINTERMEDIATE","$intervalCount / $EIPMPENDINGCNT /${AppState.getInstance().MAILBOX_VISIT_COUNT}")
        // Both stored values must be numeric strings, since toInt is applied to them. Example:
        // interval "3" and pending count "5" open the web app on visits 3, 6 and 9 but not on 4.
        // An interval of "0" fails the first check, so the modulo is never evaluated with zero.
        if (intervalCount.toInt() > 0 && AppState.getInstance().MAILBOX_VISIT_COUNT % intervalCount.toInt() == 0 && EIPMPENDINGCNT.toInt() >= 3) {
            try {
                var baseUrl = PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "") as String
                val url = "$baseUrl/12/"
                val intent = Intent(context, WebAppsActivity::class.java)
                intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, "")
                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, url)
                Log.e("EIINTERMEDIATEurl", "" + url)
                // The web app opens on top, and the mailbox setup below still runs.
                startActivity(intent)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        //First Visited by default filter will be applied
        PendingFilterList.add(0)
        AcceptedFilterList.add(0)
        DeclinedFilterList.add(0)
        sentAllList.add(0)
        filterAllList.add(0)

        val bundleData = arguments //Getting the bundled data
        if (bundleData != null) {
            //Coming From Left Menu and Initializing it
            if (bundleData.getInt("fromLeftMenu", 0) == 1)
                mFromLeftMenu = true

            mFromDashboard = bundleData.getBoolean("FROMDASHBOARD", false)
            mNotificationType = bundleData.getInt("notificationType", 0)
            mMsgType = bundleData.getInt("messagetype", 0)
            reqType = bundleData.getInt("RequestType", RequestTypeNew.PENDING_UNIFIED)

        }

        if (mFromLeftMenu && mFromDashboard) {
            //Depending on the condition of request type the fragment will be changed and adding the mail filter
            when (reqType) {
                // Goes to changeFragment directly, not through onClick, so setSelection does not
                // run; changeFragment itself marks the pending card selected.
                RequestTypeNew.PENDING_UNIFIED -> changeFragment(RequestTypeNew.PENDING_UNIFIED)
                RequestTypeNew.ACCEPTED_UNIFIED -> {
                    AcceptedFilterList.add(19)
                    // Through onClick, the accepted card is selected, INBOXSELECTED is set and the
                    // card row scrolls, as if the user had tapped it.
                    if (mBinding.clickAction != null && mBinding.acceptedCardTxt != null) mBinding.clickAction!!.onClick(mBinding.acceptedCardTxt)
                }
                else -> {
                    // Any request type other than pending or accepted, including declined or
                    // filtered, opens the sent tab with 30 appended to its list.
                    sentAllList.add(30)
                    if (mBinding.clickAction != null && mBinding.sentCardTxt != null) mBinding.clickAction!!.onClick(mBinding.sentCardTxt)
                }
            }


        } else
            landing()

        // AppState's total unread count drives the chat dot; onResume repeats this so the dot
        // follows changes made while the fragment was away.
        if (AppState.getInstance().TOTALUNREADCOUNT > 0) {
            mBinding.mbChatDotIcon.visibility = View.VISIBLE
        } else
            mBinding.mbChatDotIcon.visibility = View.GONE



        // Runs after the first tab is loaded, so if it switches to prime, changeFragment runs
        // again and replaces that child with one whose PrimeTab is 1.
        initPrimeView()
        return mBinding.root

    }

    /**
     * Starts every time in the regular state and then wires both toggles; the last line may switch
     * straight to prime.
     */
    private fun initPrimeView(){
        mBinding.rlRegularSelected.visibility = View.VISIBLE
        mBinding.rlPrimeSelected.visibility = View.GONE
        mBinding.ivPrimeBg.setImageResource(0)
        mBinding.ivPrimeBg.setBackgroundResource(0)
        mBinding.tvPrimeUnselect.setOnClickListener { it
            // With a promo URL, the toggle does not switch. It opens the web app at base URL +
            // "/10/" + Config's bmUrlEncode form of {"InApp":1,"FROM_MODULE":promo} + "/".
            if (PRIME_PROMOURL!=null && PRIME_PROMOURL!!.isNotEmpty()) {
                val jsonObject = JSONObject()
                jsonObject.put("InApp", 1)
                jsonObject.put("FROM_MODULE", "$PRIME_PROMOURL")
                var baseUrl = PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "") as String
                baseUrl = "$baseUrl/10/"+ Config.getInstance().bmUrlEncode(jsonObject.toString()) +"/"
                Log.d("IntermediateUrl","$baseUrl")
                val intent = Intent(activity, WebAppsActivity::class.java)
                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, baseUrl)
                intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                activity?.startActivity(intent)
            }else{
                // Switches to prime in three places (primeTab, the global PRIMEENABLED and the
                // PRIMETOGGLE preference "2") and then reloads the current tab so the child gets
                // PrimeTab 1.
                primeTab=1
                Constants.PRIMEENABLED = 1
                PreferenceHelper().putValue("PRIMETOGGLE","2")
                mBinding.rlRegularSelected.visibility = View.GONE
                mBinding.rlPrimeSelected.visibility = View.VISIBLE
                mBinding.ivPrimeBg.setImageResource(R.drawable.prime_user_bg)
                mBinding.mbTopLay.setBackgroundResource(R.drawable.prime_user_gradient)
                changeFragment(mReqType)
            }
        }

        // Mirrors the prime branch: 0, 0 and "1", the standard gradient, and a reload of the
        // current tab.
        mBinding.tvRegularUnSelect.setOnClickListener { it ->
            primeTab = 0
            Constants.PRIMEENABLED=0
            PreferenceHelper().putValue("PRIMETOGGLE","1")
            mBinding.rlRegularSelected.visibility = View.VISIBLE
            mBinding.rlPrimeSelected.visibility = View.GONE
            mBinding.ivPrimeBg.setImageResource(0)
            mBinding.mbTopLay.setBackgroundResource(R.drawable.app_gradient)
            changeFragment(mReqType)
        }
        //Open the Prime tab when Prime is enabled and there is no promo URL
        if (Constants.PRIMEENABLED == 1 && (PRIME_PROMOURL == null || PRIME_PROMOURL!!.isEmpty()))
            // When the view is first created the promo URL is still empty, so PRIMEENABLED alone
            // decides whether the fragment opens in prime.
            mBinding.tvPrimeUnselect.performClick()
    }

    /**
     * Goes through the same click handler, so the preference, the global flag and the child reload
     * all update together.
     */
    fun changeRegularTab() {
        mBinding.tvRegularUnSelect.performClick()
    }

    override fun onResume() {
        super.onResume()

        if (AppState.getInstance().TOTALUNREADCOUNT > 0) {
            mBinding.mbChatDotIcon.visibility = View.VISIBLE
        } else
            mBinding.mbChatDotIcon.visibility = View.GONE


        /** Open the mailbox tab and the Prime tab requested from the web app */
        if (WebAppsFragment.landingPrimeTab != null) {
            // Only read when landingPrimeTab is non-null. Each handled value is reset to "" so
            // that it applies once; unknown values are left in place.
            if (!WebAppsFragment.landingMailTab.isNullOrEmpty()) {
                when (WebAppsFragment.landingMailTab) {
                    "MAILBOX_PENDING" -> {
                        reqType = 1270
                        // Calls changeFragment directly rather than through onClick, so
                        // setSelection and the card-row scroll do not run here.
                        changeFragment(reqType)
                        WebAppsFragment.landingMailTab = ""
                    }
                    "MAILBOX_ACCEPTED" -> {
                        reqType = 1271
                        changeFragment(reqType)
                        WebAppsFragment.landingMailTab = ""
                    }
                    "MAILBOX_SENT" -> {
                        reqType = 1273
                        changeFragment(reqType)
                        WebAppsFragment.landingMailTab = ""
                    }
                }
            }

            // Runs after the mail tab switch. The prime click reloads mReqType, which is the tab
            // just chosen, so that tab ends up in prime mode.
            if (!WebAppsFragment.landingPrimeTab.isNullOrEmpty() && WebAppsFragment.landingPrimeTab == "1") {
                mBinding.tvPrimeUnselect.performClick()
                WebAppsFragment.landingPrimeTab = ""
            }
        }

    }


    /**
     * Clears the filter selection through the registered interface
     */
    fun resetSelection() {
        // Does nothing when no interface is registered.
        if (ConstantsNew.mClearSelectionInterface != null)
            ConstantsNew.mClearSelectionInterface?.clearSelection()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards the result to the first MailBoxFragment child only. changeFragment replaces the
        // container content, so normally there is one.
        for (frag in childFragmentManager.fragments) {
            if (frag is MailBoxFragment) {
                frag.onActivityResult(requestCode, resultCode, data)
                break
            }
        }

    }

    /**
     * This method is used for changing the Child fragment present in the activity
     *
     * @param requestType - Fragment type like Pending, Accept, Declined, Sent,....
     */
    private fun changeFragment(requestType: Int) {
        // Set first so that chooseGAScreen reports the new type, and so that later toggle reloads
        // reuse it.
        mReqType = requestType
        if (!mFromLeftMenu || !mFromDashboard) {
            chooseGAScreen()
        }
            // Only pending is marked selected here; the other cards get their selected state from
            // onClick.
            if(requestType == RequestTypeNew.PENDING_UNIFIED){
            mBinding.pendingCardTxt.isSelected = true
            ConstantsNew.INBOXSELECTED = 1
        }

        // last visited time
        if (ConstantsNew.MAIL_BOX_PAGE_OPENED == 0) {
            ConstantsNew.MAIL_BOX_PAGE_OPENED = 1
            ConstantsNew.MAILBOX_LAST_OPENED_TIME = AppState.getInstance().PREVIOUSLOGINTIME.toString()
        } else
            ConstantsNew.MAILBOX_LAST_OPENED_TIME = ConstantsNew.FINALSAVE_TIME

        //Switching the child fragment
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()

        val bundle = Bundle()
        // A new child is built on each switch, so earlier child state survives only through what
        // retainValues stored here.
        val fragment = MailBoxFragment() //The child fragment class


        bundle.putInt("PrimeTab", primeTab)
        bundle.putInt("ApiRequestType", requestType)
        // Renaming any key here changes what the child receives in its arguments.
        bundle.putIntegerArrayList("PendingFilerList", PendingFilterList)
        bundle.putIntegerArrayList("AcceptedFilterList", AcceptedFilterList)
        bundle.putIntegerArrayList("DeclinedFilterList", DeclinedFilterList)
        bundle.putIntegerArrayList("SentFilterList", sentAllList)
        bundle.putIntegerArrayList("Filtered", filterAllList)
        bundle.putString("Pending", mPendingFilterStr)
        bundle.putString("Accepted", mAcceptedFilterStr)
        bundle.putString("Declined", mDeclinedFilterStr)
        bundle.putString("Sent", mSentFilterStr)
        bundle.putString("Filter", mFilterStr)
        bundle.putBoolean("FROMDASHBOARD", mFromDashboard)
        bundle.putBoolean("FROMLEFTMENU", mFromLeftMenu)
        bundle.putInt("NOTIFICATION", mNotificationType)
        bundle.putInt("MESSAGETYPE", mMsgType)
        // Sends whatever chips getChips last stored, or an empty list.
        bundle.putSerializable("GETCHIPS",mInboxChipsList)
        fragment.arguments = bundle

        transaction.replace(mBinding.mbContainerLay.id, fragment, null)
        // commit schedules the replacement; it is not applied synchronously.
        transaction.commit()
    }

    /**
     * Opens the tab and filter that match the message type of a push notification or
     * landing, otherwise the pending tab
     */
    fun landing() {
        // Needs arguments. One of the three landing flags selects a mapping from message type to
        // tab and filter. A flagged message type that no branch matches loads no tab here.
        val bundle = arguments

        if (bundle!!.getInt("fromPushNotification", 0) == 1 || bundle.getInt("diylanding", 0) == 1 || bundle.getBoolean("notifytray", false)) {
            val type = bundle.getInt("messagetype", 0)

            // Each branch appends its filter after the seeded 0 and sets the matching string. For
            // example, type 32 makes the pending list [0, 3] with "3" and opens pending through a
            // card click.
            if (type == 32) {
                PendingFilterList.add(3)
                mPendingFilterStr = "3"
                mBinding.clickAction?.onClick(mBinding.pendingCardTxt)
            } else if (type == 73) {
                PendingFilterList.add(2)
                mPendingFilterStr = "2"
                changeFragment(RequestTypeNew.PENDING_UNIFIED)
            } else if (type == 81) {
                PendingFilterList.add(3)
                mPendingFilterStr = "3"
                changeFragment(RequestTypeNew.PENDING_UNIFIED)
            } else if (type == 82) {
                PendingFilterList.add(2)
                mPendingFilterStr = "2"
                changeFragment(RequestTypeNew.PENDING_UNIFIED)
            } else if (type == 1005) {
                sentAllList.add(3)
                mSentFilterStr = "3"
                mBinding.clickAction?.onClick(mBinding.sentCardTxt)
            } else if (type == 1006) {
                sentAllList.add(2)
                mSentFilterStr = "2"
                mBinding.clickAction?.onClick(mBinding.sentCardTxt)
            } else if (type == 1000) {
                // notificationType 16→11, 17→12, 3→3, 1→2 and 61→8, with any other value giving
                // 13; all of them open pending.
                if (bundle.getInt("notificationType", 0) == 16) {
                    PendingFilterList.add(11)
                    mPendingFilterStr = "11"
                } else if (bundle.getInt("notificationType", 0) == 17) {
                    PendingFilterList.add(12)
                    mPendingFilterStr = "12"
                } else if (bundle.getInt("notificationType", 0) == 3) {
                    PendingFilterList.add(3)
                    mPendingFilterStr = "3"
                } else if (bundle.getInt("notificationType", 0) == 1) {
                    PendingFilterList.add(2)
                    mPendingFilterStr = "2"
                }else if (bundle.getInt("notificationType", 0) == 61) {
                    PendingFilterList.add(8)
                    mPendingFilterStr = "8"
                }else{
                    PendingFilterList.add(13)
                    mPendingFilterStr = "13"
                }
                changeFragment(RequestTypeNew.PENDING_UNIFIED)
            } else if (type == 28) {
                mBinding.clickAction?.onClick(mBinding.sentCardTxt)
            } else if (type == 29) {
                // Two filters give the list [0, 2, 3] and the string "2~3".
                PendingFilterList.add(2)
                PendingFilterList.add(3)
                mPendingFilterStr = "2~3"
                changeFragment(RequestTypeNew.PENDING_UNIFIED)
            } else if (type == 27 || type == 31) {
                AcceptedFilterList.add(2)
                AcceptedFilterList.add(3)
                mAcceptedFilterStr = "2~3"
                mBinding.clickAction?.onClick(mBinding.acceptedCardTxt)
                // Sends a screen view in addition to the one changeFragment sends for the accepted
                // tab.
                AnalyticsManager.sendScreenViewFA(context, "Notification/Inbox EI Accepted")
            }
        } else {
            changeFragment(RequestTypeNew.PENDING_UNIFIED)
        }
    }

    /**
     * Sets up the bottom sheet behaviour of the frame container
     *
     * @param savedInstanceState - Bundle of data
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only when attached; otherwise mBottomSheetBehavior stays unassigned.
        if (isAdded && activity != null) {
            //Get the bottom sheet behaviour of the frame container
            mBottomSheetBehavior = BottomSheetBehavior.from<View>(mBinding.llFrameContainer)
        }
    }

    /**
     * This method is used for selecting a mailbox card or opening chat or search
     * via onclick event
     *
     * @param view - Card view
     * @return - No return
     */
    fun onClick(view: View) {
        // Removes the pending badge on every click, including the chat and search icons.
        mBinding.pendingCardTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        when (view.id) {
            // Each card sets INBOXSELECTED (1 for pending, accepted and declined, 2 for sent, 0
            // for filtered), loads the child, clears all cards and then selects itself.
            R.id.pendingCardTxt -> {
                ConstantsNew.INBOXSELECTED = 1
                changeFragment(RequestTypeNew.PENDING_UNIFIED)
                setSelection()
                mBinding.pendingCardTxt.isSelected = true
                mBinding.pendingCardTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            R.id.acceptedCardTxt -> {
                ConstantsNew.INBOXSELECTED = 1
                changeFragment(RequestTypeNew.ACCEPTED_UNIFIED)
                setSelection()
                mBinding.acceptedCardTxt.isSelected = true
                // The accepted badge is removed only when the accepted card is tapped.
                mBinding.acceptedCardTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Posted so the scroll runs after layout; accepted scrolls left and sent scrolls
                // right.
                mBinding.mbButtonHorizontalLay.post { mBinding.mbButtonHorizontalLay.fullScroll(View.FOCUS_LEFT) }
            }
            R.id.declineCardTxt -> {
                ConstantsNew.INBOXSELECTED = 1
                changeFragment(RequestTypeNew.DECLINED_UNIFIED)
                setSelection()
                mBinding.declineCardTxt.isSelected = true
            }
            R.id.sentCardTxt -> {
                ConstantsNew.INBOXSELECTED = 2
                changeFragment(RequestTypeNew.SENT_UNIFIED)
                setSelection()
                mBinding.sentCardTxt.isSelected = true
                mBinding.mbButtonHorizontalLay.post { mBinding.mbButtonHorizontalLay.fullScroll(View.FOCUS_RIGHT) }
            }
            R.id.filterCardTxt -> {
                ConstantsNew.INBOXSELECTED = 0
                changeFragment(RequestTypeNew.FILTERED_UNIFIED)
                setSelection()
                mBinding.filterCardTxt.isSelected = true
            }
            // The chat and search icons leave the current tab and selection unchanged.
            R.id.mbChatIcon -> {
                startActivity(Intent(activity, MyChatActivity::class.java))
            }
            R.id.mbSearchIcon -> {
                sendNameSearchGA()
                val intent = Intent(activity, UnifiedSearchActivity::class.java)
                intent.putExtra("MailBoxType", GAVariables.EVENT_ACTION_MOD_UNIFIED)
                startActivity(intent)
            }
        }
    }

    /**
     * Unselects all five cards; callers select one card afterwards.
     */
    fun setSelection() {
        mBinding.pendingCardTxt.isSelected = false
        mBinding.acceptedCardTxt.isSelected = false
        mBinding.declineCardTxt.isSelected = false
        mBinding.sentCardTxt.isSelected = false
        mBinding.filterCardTxt.isSelected = false
    }


    /**
     * Example: (10, 4, 2, 0) saves PENNEWCNT 2 and ACCNEWCNT 0 and badges pending only; on the
     * first call it also saves totals 10 and 4. Zero counts do not remove an existing badge here.
     */
    fun updateNewCount(pendingTotalCnt: Int, accTotalCnt: Int, pendingCount: Int, accCount: Int ) {

        PreferenceHelper().putValue("PENNEWCNT", pendingCount)
        PreferenceHelper().putValue("ACCNEWCNT", accCount)

        if(pendingCount > 0)
            // Requires the fragment to be attached, since activity and context are dereferenced.
            mBinding.pendingCardTxt.setCompoundDrawablesWithIntrinsicBounds(null,null,activity!!.getDrawable(R.drawable.mb_notifiy_badge_vector),null)
        if(accCount > 0)
            mBinding.acceptedCardTxt.setCompoundDrawablesWithIntrinsicBounds(null,null,context!!.getDrawable(R.drawable.mb_notifiy_badge_vector),null)

        if(mFirstTimeBool) {
            mFirstTimeBool = false
            PreferenceHelper().putValue("PENTOTCNT", pendingTotalCnt)
            PreferenceHelper().putValue("ACCTOTCNT", accTotalCnt)
        }

    }

    /**
     * This method is used for sending GA regarding condition which card is selected
     *
     * @return - No return value
     */
    fun chooseGAScreen() {
        // A request type that is not listed sends no screen view.
        when (mReqType) {
            RequestTypeNew.PENDING_UNIFIED -> AnalyticsManager.sendScreenViewFA(context, "InboxPending")
            RequestTypeNew.ACCEPTED_UNIFIED -> AnalyticsManager.sendScreenViewFA(context, "InboxAccepted")
            RequestTypeNew.DECLINED_UNIFIED -> AnalyticsManager.sendScreenViewFA(context, "InboxDeclined")
            RequestTypeNew.SENT_UNIFIED -> AnalyticsManager.sendScreenViewFA(context, "InboxSent")
            RequestTypeNew.FILTERED_UNIFIED -> AnalyticsManager.sendScreenViewFA(context, "InboxFiltered")
        }
    }

    /**
     * Keeps the filter list and filter string of the given request type
     */
    fun retainValues(tempType: Int, pendingList: ArrayList<Int>,
                     acceptedList: ArrayList<Int>, declinedList: ArrayList<Int>,
                     sentList: ArrayList<Int>, filterList: ArrayList<Int>,
                     penStr: String, accStr: String,
                     decStr: String, sentStr: String, filterStr: String) {

        // Only the list and string that belong to tempType are used; the other arguments are
        // ignored. The list is assigned by reference.
        if (tempType == RequestTypeNew.PENDING_UNIFIED) {
            PendingFilterList = pendingList
            mPendingFilterStr = penStr
        } else if (tempType == RequestTypeNew.ACCEPTED_UNIFIED) {
            AcceptedFilterList = acceptedList
            mAcceptedFilterStr = accStr
        } else if (tempType == RequestTypeNew.DECLINED_UNIFIED) {
            DeclinedFilterList = declinedList
            mDeclinedFilterStr = decStr
        } else if (tempType == RequestTypeNew.SENT_UNIFIED) {
            sentAllList = sentList
            mSentFilterStr = sentStr
        } else if (tempType == RequestTypeNew.FILTERED_UNIFIED) {
            filterAllList = filterList
            mFilterStr = filterStr
        }

    }


    fun sendNameSearchGA() {
        if (mReqType == RequestTypeNew.PENDING_UNIFIED) {
            AnalyticsManager.sendEvent("SearchById", "InboxPending", "Click")
        } else if (mReqType == RequestTypeNew.ACCEPTED_UNIFIED) {
            AnalyticsManager.sendEvent("SearchById", "InboxAccepted", "Click")
        } else if (mReqType == RequestTypeNew.DECLINED_UNIFIED) {
            AnalyticsManager.sendEvent("SearchById", "InboxDeclined", "Click")
        } else if (mReqType == RequestTypeNew.SENT_UNIFIED) {
            // Sent reports "SentAll" and filtered reports "Filtered", unlike the "Inbox…" labels
            // of the other tabs.
            AnalyticsManager.sendEvent("SearchById", "SentAll", "Click")
        } else if (mReqType == RequestTypeNew.FILTERED_UNIFIED) {
            AnalyticsManager.sendEvent("SearchById", "Filtered", "Click")
        }
    }

    /**
     * Set prime view if mail box parser prime tab flag exists
     *
     * @param mailBoxParser
     */
    fun enablePrimeView(mailBoxParser: MailBoxParser, tabType: Int) {
        val mMarginTopProfileCard = resources.getDimension(R.dimen._5sdp).toInt()


        // A null or empty promo URL keeps the one stored earlier.
        if (mailBoxParser.PRIME_PROMOURL !=null && mailBoxParser.PRIME_PROMOURL!!.isNotEmpty())
            PRIME_PROMOURL = mailBoxParser.PRIME_PROMOURL!!

        // Both dots are hidden first, so at most one is shown after this call.
        mBinding.ivPrimeUnSelect.visibility = View.GONE
        mBinding.ivRegUnSelect.visibility = View.GONE

        if(mailBoxParser.PRIME_TABENABLE == 1){

            mBinding.ivPrimeBg.visibility = View.VISIBLE
            mBinding.rlRegPrime.visibility = View.VISIBLE

            try {
                // COUNTDET is converted to JSON and back to read it as InboxCounts; any failure
                // leaves both dots hidden.
                val countJson = ApiClient.getInstance().createGson().toJson(mailBoxParser.COUNTDET)
                val inboxCounts: InboxCounts = ApiClient.getInstance().createGson().fromJson(countJson, InboxCounts::class.java)

                // tabType 1 shows the regular dot from REGULAR_TAB_NEW_CNT; any other value shows
                // the prime dot from PRIME_TAB_NEW_CNT.
                if (tabType == 1){
                    if (inboxCounts.REGULAR_TAB_NEW_CNT > 0)
                        mBinding.ivRegUnSelect.visibility = View.VISIBLE
                }else{
                    if (inboxCounts.PRIME_TAB_NEW_CNT > 0)
                        mBinding.ivPrimeUnSelect.visibility = View.VISIBLE
                }

            }catch (e:Exception){}


        }else{
            mBinding.ivPrimeBg.visibility = View.GONE
            mBinding.rlRegPrime.visibility = View.GONE

        }
        if (isAdded && activity != null) {
            // Posted so the heights are measured. Example: a parent of 1600 px and a top bar of
            // 400 px give a peek height of 1200 px.
            mBinding.mbTabParent.post {
                val parentHeight = mBinding.mbTabParent.measuredHeight
                val topLayHeight = mBinding.mbTopLay.measuredHeight
                mBottomSheetBehavior.setPeekHeight(parentHeight - topLayHeight)
            }
            // Example: a top bar of 400 px and an 80sdp default of 200 px give 600; 10% of that is
            // 60, so the frame height becomes the root height minus 60.
            mBinding.mbTopLay.post {
                val topLayHeight = mBinding.mbTopLay.measuredHeight
                val defaultPeekHeight = resources.getDimension(R.dimen._80sdp).toInt()
                val peekHeightToShow = defaultPeekHeight + topLayHeight
                val llFrameParams = mBinding.llFrameContainer.layoutParams
                val mWindowShownHeight = (peekHeightToShow * 0.1).toInt()
                llFrameParams.height = mBinding.getRoot().measuredHeight - mWindowShownHeight
            }

            // Sets the card row's top margin to 5sdp.
            val BtnTopMargin = (mBinding.mbButtonHorizontalLay.layoutParams as ConstraintLayout.LayoutParams)
            BtnTopMargin.topMargin = mMarginTopProfileCard
            mBinding.mbButtonHorizontalLay.layoutParams = BtnTopMargin
        }
    }


    /**
     * Resets the selected inbox state when the fragment is destroyed
     */
    override fun onDestroy() {
        super.onDestroy()
        // Resets the global INBOXSELECTED flag that onClick and changeFragment set, so it does not
        // outlive the mailbox.
        ConstantsNew.INBOXSELECTED = 0
    }

    /**
     * Stores the list by reference without reloading; the child sees it only after the next
     * changeFragment.
     */
    fun getChips(chipsList : ArrayList<Chips>){
        mInboxChipsList = chipsList
    }

}
