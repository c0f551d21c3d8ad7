package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.model.ActionResponse
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import androidx.lifecycle.LifecycleObserver
import java.util.Observable

class ViewProfileViewModel(private val mListener: NetRequestListenerNew, private val activity: Activity) : Observable(),
    LifecycleObserver, NetRequestListenerNew {

    private var marguments: Bundle? = null
    private var vpParser: ViewprofileParserNew? = null

    private var RetrofitApiCall: ApiInterface? = null

    var LASTCOMMUNICATIONID: String? = null
    var eiHandler: Handler? = null
    var eiunHandler: Handler? = null
    var eiRunnable: Runnable? = null
    var eiunRunnable: Runnable? = null
    var HOROSCOPERESULT_CALLBACK = 0
    var HOROSCOPETYPE_CALLBACK = 0
    var Ignore_Check: String? = null

    var HOROSCOPEURL: String? = null

    var invite_info = ""

    var Horoscope_available = 0
    var temp_position = 0
    var Horo_Check: String? = null
    var GenderCheckContent: String? = null
    var eating: String? = null
    var Horo_Protected: String? = null
    var Hobbieinterest = ""
    private var Photo_allow: String? = null
    var Father_Status = ""
    var ignored_profile: String? = null
    private var COMACTIONTAG: String? = null
    private var COMACTIONHEADING: String? = null
    private var COMACTIONCONTENT: String? = null
    private var COMDATE: String? = null

    private var PRIMARYACTION = 0
    private var SECONDARYACTION = 0
    var mSecLabel: String? = null
    var mIdSec = 0

    var mHead: String? = null
    var fromInterestAccept = false
    var isdisSamegender = false

    var horo_payment = false
    var knowmoreDialog: Dialog? = null
    var jsonInString = ""
    var mPartnerRegID = ""
    var mPartnerAppType = ""
    var eipmsubflag = false
    var fromownprofile = false
    var frombulkei = false
    var fromawaiting = false
    var fromdiscover = false
    var fromDaily6 = false
    var fromswipelay = false
    var hidecontrol = false
    var fromPMReplied = false
    var factory: LayoutInflater? = null
    var fromparentcontact = false

    var mActType = 0

    var lastClick: Long = 0
    var loadingViewprofileSecs: Long = 0

    var mTag: String? = null
    var mPhonePerBool = false
    var mAudioPerBool = false
    var HidePromo = false

    var mDate: String? = null
    var mPrimaryLabel: String? = null

    var mPendingCnt = 0
    var mIdPrimary = 0

    // EI
    private var COMACTIONTYPE = 0
    private var CATEGORY_ACTION: String? = null
    private var confirm_ei_flg = 0   // 0 -> Simple 1-> Show confirm Interest form

    /**
     * Handles the reply to an express-interest send. A success needs RECORDLIST non-null,
     * RESPONSECODE 1 and ERRCODE 0. A reply with RESPONSECODE 2 resets the stored communication
     * state of the profile at temp_position. Any exception thrown inside is caught and printed, so
     * a failure part-way leaves the earlier steps applied.
     */
    fun setEIUndo(response: ActionResponse?, fragment: Fragment, vpbinding: FragmentViewprofileBinding) {
        try {
            if (response?.RECORDLIST != null && response.RESPONSECODE == 1 && response.ERRCODE == 0) {
                val bundle = Intent()
                if (response.RECORDLIST.COMACTIONTAG != null) {
                    bundle.putExtra("ComActionTag", response.RECORDLIST.COMACTIONTAG)
                }
                bundle.putExtra("ComActionType", response.RECORDLIST.COMACTIONTYPE)
                if (response.RECORDLIST.COMACTIONHEADING != null) {
                    bundle.putExtra("ComActionHeading", response.RECORDLIST.COMACTIONHEADING)
                }
                if (response.RECORDLIST.COMACTIONCONTENT != null) {
                    bundle.putExtra("ComActionContent", response.RECORDLIST.COMACTIONCONTENT)
                }
                if (response.RECORDLIST.COMDATE != null) {
                    bundle.putExtra("ComDate", response.RECORDLIST.COMDATE)
                }
                // An action id and label are added only when the server supplied that action. The
                // receiver must therefore tolerate a missing PrimaryId or SecondaryId.
                if (response.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
                    bundle.putExtra("PrimaryId", response.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.getID())
                    bundle.putExtra("PrimaryLabel", response.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.getLABEL())
                }
                if (response.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
                    bundle.putExtra("SecondaryId", response.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.getID())
                    bundle.putExtra("SecondaryLabel", response.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.getLABEL())
                }

                // A null or empty pending count is sent as "0" so the receiver always gets a
                // numeric string.
                if (response.RECORDLIST.PENDINGCOUNT != null && response.RECORDLIST.PENDINGCOUNT != "") {
                    bundle.putExtra("PendingCount", response.RECORDLIST.PENDINGCOUNT)
                } else {
                    bundle.putExtra("PendingCount", "0")
                }

                // Request code 17 marks this result as the interest-sent action. The extras built
                // above are handed over in the same call.
                callforactivityresult(bundle, 17, fragment, vpbinding)
                // The counter is raised first and then persisted under a key scoped to the member
                // id, so it survives restarts per account.
                ++AppState.getInstance().Interest_count
                PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), AppState.getInstance().Interest_count)

                var checknewmatch = true
                // The new-matches push path gets first claim on the rate prompt. When it shows the
                // dialog, checknewmatch turns false so the interest-count prompt below cannot open
                // a second one for the same send.
                if (HomeScreen.tab_selected == 1 && HomeScreen.fromPushNotification) {
                    ++AppState.getInstance().RateUs_newMatches
                    // The prompt fires only when the counter equals exactly 3. Later sends push it
                    // past 3, so no further prompt comes from this path unless something else
                    // resets the counter.
                    if (AppState.getInstance().RateUs_newMatches == 3) {
                        val time = System.currentTimeMillis()
                        val rateInterval: Long = (1296000000).toLong()
                        val lastTime = PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().getMemberMatriID(), 0L) as Long
                        val diff = time - lastTime
                        if (diff > rateInterval) {
                            checknewmatch = false
                            activity.runOnUiThread(Runnable {
                                confirmCancelDialog()
                            })
                        }
                    }
                }
                if (checknewmatch) {
                    // Fires only at exactly 10 sends. When the 15-day gap has passed, the counter
                    // is zeroed in memory and in preferences so the next prompt needs another 10
                    // sends. Inside the 15 days, the count keeps climbing past 10 and this path
                    // stays closed.
                    if (AppState.getInstance().Interest_count == 10) {
                        // 1296000000 ms is 15 × 24 × 3600 × 1000, so the rate prompt can show at
                        // most once per 15 days after the last stored "LastRateUsShownTime".
                        val rateInterval: Long = (1296000000).toLong() // 15 days in milliseconds
                        val time = System.currentTimeMillis()
                        val lastTime = PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().getMemberMatriID(), 0L) as Long
                        val diff = time - lastTime

                        if (diff > rateInterval) {
                            PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().getMemberMatriID(), 0)
                            AppState.getInstance().Interest_count = 0
                            activity.runOnUiThread(Runnable {
                                confirmCancelDialog()
                            })
                        }
                    }
                }
                // For a "1" flag, a photo-allow request is also made for the profile at
                // temp_position. temp_position must index a live entry of Basiclist.
                if (Photo_allow != null && Photo_allow == "1") {
                    val mMatriID = AppState.getInstance().Basiclist.get(this.temp_position).MATRIID
                    ConstantsNew.photoAllowAPI(mMatriID, mListener, RetrofitApiCall)
                }

                // Only one analytics event is sent per send, picked in the order listed. The
                // one-shot GAVariables flags and CATEGORY_ACTION are cleared after use so they do
                // not tag the next interest.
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

                // Falls back to 0 when the profile has no EI expiry flag.
                if (vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getEIEXPFLAG() != null) {
                    Constants.sendEIUserProperty(vpParser!!.getPROFILEDET()!!.getCOMMUNICATIONACTION()!!.getEIEXPFLAG())
                } else {
                    Constants.sendEIUserProperty(0)
                }
                val ParentEIFlag = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0) as Int
                val SelfEIFlag = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0) as Int

                if (vpParser?.getPROFILEDET() != null) {
                    if (vpParser?.getPROFILEDET()?.getPERSONALINFO() != null) {
                        if (vpParser?.getPROFILEDET()?.getPERSONALINFO()?.getPROFILECREATEDBY()
                                .equals("parent", true)) {
                            // For profiles created by a parent, the dialog is shown on the first
                            // such send and on every multiple of 3, but only when
                            // Constants.clicked is set. A 0 flag also passes the % 3 test. The
                            // early return skips the self-created check below.
                            if (ParentEIFlag == 1 || ParentEIFlag % 3 == 0) {
                                if (Constants.clicked) {
                                    val handler = Handler()
                                    // The dialog is posted 500 ms later, so it opens after the
                                    // activity result above has been handled.
                                    handler.postDelayed({ confirmCancelDialog() }, 500)
                                    return
                                }
                            }
                        }
                    }
                }

                if (vpParser?.getPROFILEDET() != null) {
                    if (vpParser?.getPROFILEDET()?.getPERSONALINFO() != null) {
                        if (vpParser?.getPROFILEDET()?.getPERSONALINFO()?.getPROFILECREATEDBY()
                                .equals("self", true)) {
                            // For self-created profiles the rule is the second send and every
                            // multiple of 5, again gated by Constants.clicked. A 0 flag also
                            // passes the % 5 test.
                            if (SelfEIFlag == 2 || SelfEIFlag % 5 == 0) {
                                if (Constants.clicked) {
                                    val handler = Handler()
                                    handler.postDelayed({ confirmCancelDialog() }, 500)
                                }
                            }
                        }
                    }
                }

            } else if (response != null && response.RESPONSECODE == 2) {
                AnalyticsManager.sendErrorCode(response.ERRCODE, Constants.str_ExURL, ViewProfileNewFragment.TAG)
                // A member status of 3 is saved first. If the bounced-email check then takes over,
                // the toast and the list reset below are skipped.
                if (response.MEMBERSTATUS == 3) {
                    Config.getInstance().updateMemberStatusInShared(response.MEMBERSTATUS, activity)
                    if (Config.getInstance().bouncedEmailCheck(activity)) {
                        return
                    }
                }
                if (response.OUTPUTMESSAGE != null) {
                    Config.getInstance().showToast(activity, response.OUTPUTMESSAGE)
                }
                // Clears the last communication and the EI/PM detail of the listed profile so it
                // no longer shows as contacted after the failed send.
                AppState.getInstance().Basiclist.get(this.temp_position).LASTCOMMUNICATION = 0
                AppState.getInstance().Basiclist.get(this.temp_position).EIPMDET = 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the details layout as tall as the screen is wide, so it is square. For example, a
     * 1080-pixel-wide display gives a height of 1080 pixels.
     */
    fun setFullDetails(mActivity: Activity, FullProfDetails: RelativeLayout) {
        val displayMetrics = mActivity.resources.displayMetrics
        val width = displayMetrics.widthPixels
        val verticalSize = width
        val layoutParams = FullProfDetails.layoutParams
        layoutParams.height = verticalSize.toInt()
        FullProfDetails.layoutParams = layoutParams
    }

}
