/*
 * Sends the dashboard video-call notification request and relays its outcome.
 * getInterMediateVideoContent shows a blocking progress dialog, builds a form map from AppState
 * and Constants, and enqueues the call on RetroConnectNew with this object as the
 * NetRequestListenerNew. Results reach observers through java.util.Observable as a CommonResult,
 * and clicks reach them as the clicked View. Errors go only to the OnReceiveErrorUpdate set via
 * setCallback, and are dropped when none is set.
 */
package com.seldenor.viewmodel.videoCall

import android.app.Activity
import android.app.ProgressDialog
import android.os.Build
import android.view.View
import app.params.ApiUrlBuilder
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import retrofit2.Response

class VideoCallNotificationViewModel(activity: Activity?):
        Observable(), LifecycleObserver,NetRequestListenerNew {

    lateinit var progressPM: ProgressDialog
    var retrofitApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(
        ApiInterface::class.java)

    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null
    val mListener: NetRequestListenerNew = this
    /**
     * The value is unwrapped eagerly, so constructing with a null activity throws at once rather
     * than when the dialog is built.
     */
    val activity: Activity = activity!!

    fun setCallback(callback: OnReceiveErrorUpdate) {
        this.onReceiveErrorUpdate = callback
    }

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(code: Int, error: String, apiUrl: String)
    }

    /**DashBoard Video Call Notification InterMediate API Call**/
    fun getInterMediateVideoContent(frompage: String) {
        try {

            // Each call assigns a new dialog to progressPM. The catch below checks isInitialized
            // because this constructor can throw before the first assignment.
            progressPM = ProgressDialog(activity)
            progressPM.isIndeterminate = true
            progressPM.setCancelable(false)
            progressPM.setMessage(activity.resources.getString(R.string.load_pls_w))
            progressPM.show()

            val map = ArrayMap<String, String>()
            map.put("OUTPUTTYPE", "2")
            map.put("APPTYPE", Constants.APPTYPE.toString())
            map.put("ID", AppState.getInstance().getMemberMatriID())
            // A numeric version such as "5" is sent as "5.0". A non-numeric one throws here, and
            // the catch reports it.
            map.put("APPVERSION", Constants.APPVERSION.toDouble().toString())
            map.put("TOKENID", AppState.getInstance().getMemberTokenID())
            map.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
            map.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
            map.put("BUILDVERSION", Build.VERSION.SDK_INT.toString())
            map.put("ENTRYTYPE", AppState.getInstance().getMemberType())
            map.put("FROMPAGE", frompage)

            // The first argument joins the member id and the version code, so id A1 with code 7
            // gives "A1~7". If retrofitApiCall is null, call is null and nothing is enqueued.
            val call = retrofitApiCall?.videoNotificationInterMediate(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, map)
            call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.VIDEO_INTER_MEDIATE_NOTIFICATION) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            if (::progressPM.isInitialized && progressPM.isShowing) progressPM.dismiss()
            onReceiveError(RequestTypeNew.VIDEO_INTER_MEDIATE_NOTIFICATION, ex.message ?: ex.toString(), "")
        }
    }

    fun onClick(view: View) {
        // java.util.Observable ignores notifyObservers unless setChanged runs first, so both steps
        // are needed.
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(code: Int, error: String, apiUrl: String) {
        if (onReceiveErrorUpdate != null)
            onReceiveErrorUpdate?.updateOnreceiveError(code, error, apiUrl)
    }

    override fun onReceiveResult(code: Int, response: Response<*>, apiUrl: String) {
        setChanged()
        notifyObservers(CommonResult(code, response, apiUrl, 1, ""))
    }
}
