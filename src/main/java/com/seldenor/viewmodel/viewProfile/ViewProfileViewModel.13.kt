package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.GAVariables
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.viewprofile.PMActivity
import com.seldenor.viewprofile.reply_activity
import app.prefs.PreferenceHelper
import androidx.lifecycle.LifecycleObserver
import java.util.Observable

/**
 * Builds the intent for sending or replying to a personal message from a viewed profile and hands
 * it to observers. When the profile is blocked or ignored, it asks for confirmation through
 * showBlockIgnoreAlert instead.
 */
class ViewProfileViewModel(private val mListener: NetRequestListenerNew, val activity: Activity?) : Observable(), LifecycleObserver, NetRequestListenerNew {

    private var ReqType = 0
    private var profileMatriId: String? = null
    private var Block_Check: String? = null
    private var COMM_MSG: String? = null
    private var profBasicDetails: String? = null

    private var COMM_DATE: String? = null
    private var blocked_profile: String? = null
    private var ignored_profile: String? = null
    private var unblock_type: Int? = null
    private var COMMUNICATION_ID = 0
    private var SECONDARYACTION = 0
    private var page_type = 0
    private var fromPMReplied = false
    private var fromInterestAccept = false
    private var searchlist_position = 0
    private var photoavail = false
    private var COMINFOID: String? = null
    private var mDate = ""
    private var mTag = ""
    private var mHead = ""
    private var mActType = 0
    private var mPrimaryLabel = ""
    private var mSecLabel = ""
    private var mIdPrimary = 0
    private var mIdSec = 0
    private var mPendingCnt = 0
    private var profileName: String? = null
    private var vpParser: ViewprofileParserNew? = null

    /**
     * Picks the screen from COMMUNICATION_ID. 30 or an accepted interest opens PMActivity, and
     * anything else opens reply_activity. Every failure is caught and only logged, so in that case
     * no screen opens.
     */
    fun callSendorReplyActivity() {

        try {
            var intent: Intent? = null

            // Only ids 2 and 30 set analytics fields and unblock_type. Any other id leaves both as
            // they were on the last call.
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

            if (COMMUNICATION_ID == 30) {
                intent = Intent(BmAppstate.getInstance().context, PMActivity::class.java)
                AppState.getInstance().draftprefill = true
            } else if (fromInterestAccept) {
                intent = Intent(BmAppstate.getInstance().context, PMActivity::class.java)
                AppState.getInstance().draftprefill = true
            } else {
                // This flag is set only when the reply screen is chosen, never for PMActivity.
                fromPMReplied = true
                intent = Intent(BmAppstate.getInstance().context, reply_activity::class.java)
            }

            if (page_type == 1270) {
                intent!!.putExtra("FROMINBOXPENDING", true)
            }

            intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Assigning flags replaces the earlier value rather than adding to it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("MatriId", profileMatriId)
            intent.putExtra("Member_Name", profileName)
            intent.putExtra("FROMPAGE", "VIEWPROFILE")

            // Id 40 is passed on to the next screen as 2. Every other id is passed as it is.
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

            // This runs before profBasicDetails is read on the next line, so the extra carries
            // whatever value it leaves.
            confirm_ei_basicdetails()
            intent!!.putExtra("profBasicDetails", profBasicDetails)
            // The member image is taken from THUMBIMGS or THUMBIMGSDET depending on the NodeCallFromApi setting
            if (photoavail && (PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 0  && vpParser?.pROFILEDET?.pHOTOINFO?.tHUMBIMGS != null && vpParser?.pROFILEDET?.pHOTOINFO?.tHUMBIMGS?.tHUMBIMG != null && !vpParser?.pROFILEDET?.pHOTOINFO?.tHUMBIMGS?.tHUMBIMG?.get(0).equals("", true)) {
                intent!!.putExtra("MEMBERIMAGE", vpParser?.pROFILEDET?.pHOTOINFO?.tHUMBIMGS?.tHUMBIMG?.get(0))
            } else if (photoavail && (PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 1  && vpParser?.pROFILEDET?.pHOTOINFO?.tHUMBIMGSDET != null  && !vpParser?.pROFILEDET?.pHOTOINFO?.tHUMBIMGSDET?.get(0).equals("", true)) {
                intent!!.putExtra("MEMBERIMAGE", vpParser?.pROFILEDET?.pHOTOINFO?.tHUMBIMGSDET?.get(0))
            }
            // A blocked or ignored profile goes through the confirmation alert and is never sent
            // straight to observers. If both flags are "Y", the blocked branch wins.
            if ((blocked_profile != null) && (blocked_profile.equals("Y", ignoreCase = true)) || ((ignored_profile != null) && (ignored_profile.equals("Y", ignoreCase = true)))) {
                intent!!.putExtra("type", 30);
                ReqType = 1134;
                if (blocked_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("blocked_profile", blocked_profile);
                    // A null profileMatriId or Block_Check throws here. The catch below swallows
                    // it, so neither the alert nor the screen appears.
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,  activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profileMatriId!!, mListener, Block_Check!!)
                } else if (ignored_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("IGNORED_PROFILE", ignored_profile);
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,   activity?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity?.resources?.getString(R.string.frm_ign_lst), "&IGN=1", profileMatriId!!, mListener, Block_Check!!)
                }

            } else {
                // setChanged must come first, or Observable skips the notification.
                setChanged()
                notifyObservers(IntentResult(intent, COMMUNICATION_ID))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Used for the first personal-message acceptance. It adds the m* display fields and the
     * photo-protection status but never attaches a member image. It also has no fromInterestAccept
     * branch.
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
                // Every id other than 30 opens the reply screen.
                fromPMReplied = true
                intent = Intent(BmAppstate.getInstance().context, reply_activity::class.java)
            }

            if (page_type == 1270) {
                intent!!.putExtra("FROMINBOXPENDING", true)
            }


            intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("firstPMAccept", "firstPMAccept")
            // Appending "" makes these extras plain strings.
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
            // If any link in this chain is null, toString() yields the text "null" rather than a
            // null extra.
            intent.putExtra("PHOTOPROTECTED_STATUS", vpParser?.pROFILEDET?.cOMMUNICATIONACTION?.sKIPPRIVPWDSENT.toString())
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

            if ((blocked_profile != null) && (blocked_profile.equals("Y", ignoreCase = true)) || ((ignored_profile != null) && (ignored_profile.equals("Y", ignoreCase = true)))) {
                intent!!.putExtra("type", 30);
                ReqType = 1134;
                if (blocked_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("blocked_profile", blocked_profile);
                    // Block_Check is passed as it is here, so a null value does not throw at this
                    // call. profileMatriId!! still does.
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,  activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profileMatriId!!, mListener, Block_Check)
                } else if (ignored_profile.equals("Y", ignoreCase = true)) {
                    intent!!.putExtra("IGNORED_PROFILE", ignored_profile);
                    showBlockIgnoreAlert(activity, vpParser, ReqType, intent,   activity?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity?.resources?.getString(R.string.frm_ign_lst), "&IGN=1", profileMatriId!!, mListener, Block_Check)
                }

            } else {
                // Observers receive the intent together with the raw COMMUNICATION_ID, including
                // 40, even though the extra carries 2.
                setChanged()
                notifyObservers(IntentResult(intent, COMMUNICATION_ID))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
