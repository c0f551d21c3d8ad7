package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.GAVariables
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.viewprofile.EIActivity
import com.seldenor.viewprofile.PMActivity
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import app.payment.EIParams

/**
 * Prepares and dispatches the send-interest or personal-message screen for the viewed profile,
 * first asking to restore a blocked or ignored profile.
 */
class ViewProfileViewModel(private val activity: Activity?) : LifecycleObserver, NetRequestListenerNew, Observable() {

    private val mListener: NetRequestListenerNew = this
    private var vpParser: ViewprofileParserNew? = null

    // Global Variables
    private var COMMUNICATION_ID = 0
    private var ReqType = 0
    private var unblock_type: Int? = null

    private var Block_Check: String? = null

    private var request_callback_undo = 0
    private var searchlist_position = 0

    private var profileMatriId: String? = null
    private var profileName: String? = null
    private var blocked_profile: String? = null
    private var ignored_profile: String? = null

    private var marguments: Bundle? = null

    fun callExpressSendMail() {
        try {
            // With no network the method returns without notifying observers or showing any
            // message.
            if (Config.getInstance().isNetworkAvailable()) {
                request_callback_undo = 0
                val intent: Intent
                if (AppState.getInstance().memberType == "F") {

                    // GA Impl - Start
                    GAVariables.EVENT_CATEGORY = "EI"
                    // An action carried over from the enlarged-photo interest flow is kept for
                    // tracking; any other prior action is reported as ViewProfile.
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
                    // Only the PM path asks for the message draft to be prefilled.
                    AppState.getInstance().draftprefill = true
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // setFlags replaces the whole flag set, so FLAG_ACTIVITY_NEW_TASK from the line
                // above is dropped and only FLAG_ACTIVITY_CLEAR_TOP stays on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Throws if profileMatriId is still null; the catch below then swallows it and
                // nothing is launched or notified.
                EIParams.matriId = profileMatriId!!.toUpperCase()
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
                    ReqType = 1134

                    if (AppState.getInstance().memberType == "F") {
                        // The type sent with the unblock request depends on member type, 17 for
                        // "F" members and 30 otherwise, and is kept in unblock_type as well as put
                        // on the intent.
                        unblock_type = 17
                        intent.putExtra("type", 17)
                    } else {
                        unblock_type = 30
                        intent.putExtra("type", 30)
                    }

                    intent.putExtra("blocked_profile", blocked_profile)
                    intent.putExtra("IGNORED_PROFILE", ignored_profile)
                    intent.putExtra("FROMPAGE", "VIEWPROFILE")

                    // Only when the passed arguments carry Status "Y" is the position from those
                    // arguments used, replacing searchlist_position put earlier under the same
                    // key.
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
                    // Blocked wins over ignored: when both are "Y" only the unblock confirmation
                    // is shown.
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
                    // Without setChanged, notifyObservers does nothing, so observers would never
                    // receive the intent to start.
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
}
