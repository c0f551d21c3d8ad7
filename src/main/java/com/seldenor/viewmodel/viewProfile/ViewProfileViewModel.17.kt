package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.network.ApiClient
import app.model.NotesResponse
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import retrofit2.Call

class ViewProfileViewModel(private val activity: Activity) : Observable(),
    NetRequestListenerNew, LifecycleObserver {

    private var vpParser: ViewprofileParserNew? = null
    private var memPhotoUrl: String? = null
    private var blurValue: String? = null
    private var profileMatriId: String? = ""
    private var profBasicDetails: String = ""

    private var retrofitApiCallNode: ApiInterface? = null

    private var audioPerBool: Boolean = false
    private var phonePerBool: Boolean = false

    fun callgetSavedNotes_ContentAPI() {

        if (Config.getInstance().isNetworkAvailable()) {
            var call: Call<NotesResponse>? = null
            // Request code 1364 identifies this response in the listener callback. Requires
            // retrofitApiCallNode and profileMatriId to be non-null, or !! throws.
            call = retrofitApiCallNode!!.saveNotesAPI(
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

    fun checkVoiceCallPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Both flags are reset before each check; moveVoiceCallActivity runs only when
                // checkPermissions returns 1, or always below API 23.
                audioPerBool = false
                phonePerBool = false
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

    fun confirm_ei_basicdetails() {

        try {
            // Null parts are concatenated as the text "null", e.g. a missing LIVESIN gives "25
            // Yrs, 5 Ft, null".
            profBasicDetails =
                vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT + ", " + vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN

            if ((vpParser?.PROFILEDET?.PHOTOINFO != null)) {
                // The !! on the PHOTOPROTECTED check throws when PHOTOPROTECTED is null; the catch
                // below then skips the rest of the method, so blurValue is not defaulted to "0".
                if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y"
                    && vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOPROTECTED?.equals(
                        "N", ignoreCase = true
                    )!!
                ) {
                    // Thumbnail source follows the "NodeCallFromApi" preference: 0 reads
                    // THUMBIMGS.THUMBIMG, 1 reads THUMBIMGSDET. Any other value, or a missing
                    // list, leaves memPhotoUrl unchanged.
                    if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 0) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)

                    } else if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 1) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0)
                    }
                }
            }

            if ((vpParser?.PROFILEDET?.PHOTOINFO != null)) {
                // Protected photos ("Y" or "C", any case) still take the first thumbnail but also
                // mark blurValue as "1"; unprotected ones above leave blurValue unset.
                if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOAVAILABLE == "Y"
                    && (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOPROTECTED?.equals("Y", ignoreCase = true)!!
                    || vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOPROTECTED?.equals("C", ignoreCase = true)!!)
                ) {

                    if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 0) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)

                    } else if (((PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int) == 1) && (vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET != null)) {
                        memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET!![0]
                    }
                    blurValue = "1"
                }
            }

            // Defaults blurValue to "0" only when no earlier branch set it, so a "1" from a
            // previous call is kept.
            if (blurValue == null) {
                blurValue = "0"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }



    fun dialogClose(dialog: Dialog) {
        // Dismisses the dialog 60 seconds later on the main thread; the posted runnable holds the
        // dialog until then.
        Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, 60000)
    }
}
