/*
 * Two entry points, static for Java callers, that look up the profile at the given index of
 * AppState's Basiclist and quietly do nothing when it is missing. ExpressInterestInvoke sends the
 * request through RetroConnectNew with a member-ID~version token, and on response code 1 it
 * updates the shared list entry itself. ShortListProfileInvoke starts ShortlistDialogActivity for
 * a result, and its request code tells the caller which way the toggle goes.
 */
package com.seldenor.daily6

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.Toast
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.viewprofile.ShortlistDialogActivity
import app.model.ActionResponse
import retrofit2.Response

/**
 * The actions on a Daily 6 recommendation (AppState.Basiclist[position]) that the photo screens
 * start for it: send an interest (17, source DAILY6) and shortlist.
 */
class daily6_action {

    companion object {

        /** Sends an interest to the Daily 6 profile at [position]; a sent interest is marked on the list entry. */
        @JvmStatic
        fun ExpressInterestInvoke(position: Int, image: ImageView?, activity: Activity) {
            // getOrNull gives null for a negative or out-of-range position, so a stale index ends
            // the call without a message.
            val profile = AppState.getInstance().Basiclist.getOrNull(position) ?: return
            val matriId = profile.MATRIID ?: return
            // Each ?: return in this chain ends the call silently when the ID, the parameters or
            // the Retrofit instance is missing.
            val params = UrlparserNew().getAPIParam(17, arrayOf(matriId, "DAILY6")) ?: return
            val api = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java) ?: return
            val call = api.appeisend2(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, params)
            RetroConnectNew.INSTANCE.addToEnqueue(call, object : NetRequestListenerNew {
                override fun onReceiveResult(requestType: Int, response: Response<*>?, apiUrl: String?) {
                    // A null response or a failed parse shows no toast; the server's message is
                    // shown only when it is non-empty.
                    val result = if (response == null) null else RetroConnectNew.INSTANCE.dataConverter(response, ActionResponse::class.java)
                    if (result != null && result.RESPONSECODE == 1) {
                        // These fields change on the object held in Basiclist, so every screen
                        // reading that list sees the sent interest.
                        profile.LASTCOMMUNICATION = 9
                        profile.EIPMDET = 2
                        Toast.makeText(activity, activity.getString(R.string.profile_interest_sent, profile.NAME ?: matriId), Toast.LENGTH_SHORT).show()
                    } else if (result?.OUTPUTMESSAGE != null && result.OUTPUTMESSAGE != "") {
                        Toast.makeText(activity, result.OUTPUTMESSAGE, Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onReceiveError(requestType: Int, error: String?, apiUrl: String?) {
                    Toast.makeText(activity, activity.getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show()
                }
            }, 17)
        }

        /** Opens the shortlist dialog for the Daily 6 profile at [position] (1032 adds, 1021 removes). */
        @JvmStatic
        fun ShortListProfileInvoke(position: Int, image: ImageView?, activity: Activity) {
            val profile = AppState.getInstance().Basiclist.getOrNull(position) ?: return
            val intent = Intent(activity, ShortlistDialogActivity::class.java)
            intent.putExtra("MatriId", profile.MATRIID)
            intent.putExtra("Member_Name", profile.NAME)
            intent.putExtra("position", position)
            intent.putExtra("LASTCOMM", profile.LASTCOMMUNICATION)
            // Only "Y" in any case counts as shortlisted, and null or any other value becomes "N".
            // For example, "y" gives "Y" and request code 1021.
            val shortlisted = if ("Y".equals(profile.PROFILESHORTLISTED, ignoreCase = true)) "Y" else "N"
            intent.putExtra("ShortlistProfileCheck", shortlisted)
            if (image != null) {
                intent.putExtras(Config.getInstance().CompressImage(image))
            }
            activity.startActivityForResult(intent, if (shortlisted == "Y") 1021 else 1032)
        }
    }
}
