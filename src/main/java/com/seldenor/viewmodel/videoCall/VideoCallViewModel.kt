/*
 * Requests the video-call intermediate data for another profile. callInterMediateAPI shows a
 * non-cancellable progress dialog, sends the member's details plus the opposite profile id as a
 * form map, and enqueues the call on RetroConnectNew with this object as listener. Results go to
 * observers as a CommonResult and clicks as the clicked View, both via java.util.Observable.
 * Errors go only to onReceiveErrorUpdate, a public field that is assigned directly because there
 * is no setter.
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

class VideoCallViewModel(activity: Activity?) :
    Observable(), LifecycleObserver, NetRequestListenerNew {

    lateinit var progressPM: ProgressDialog
    var retrofitApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null
    val mListener : NetRequestListenerNew = this
    /**
     * The non-null assertion makes a null activity fail at construction.
     */
    val activity: Activity = activity!!

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(code: Int, error: String, apiUrl: String)
    }

    /**Video Call InterMediate API Call**/
    fun callInterMediateAPI(profileMatriId : String) {
        try {

            progressPM = ProgressDialog(activity)
            progressPM.isIndeterminate = true
            progressPM.setCancelable(false)
            progressPM.setMessage(activity.resources.getString(R.string.load_pls_w))
            progressPM.show()

            val map = ArrayMap<String, String>()
            map.put("OUTPUTTYPE", "2")
            map.put("APPTYPE", Constants.APPTYPE.toString())
            map.put("ID", AppState.getInstance().getMemberMatriID())
            // A version that isn't numeric throws here, and the catch below reports it, so no
            // request is sent.
            map.put("APPVERSION", Constants.APPVERSION.toDouble().toString())
            // OPPOSITEID carries profileMatriId unchanged. Apart from FROMPAGE, which is absent
            // here, it is the only field that differs from the notification request's map.
            map.put("OPPOSITEID", profileMatriId)
            map.put("TOKENID", AppState.getInstance().getMemberTokenID())
            map.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
            map.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
            map.put("BUILDVERSION", Build.VERSION.SDK_INT.toString())
            map.put("ENTRYTYPE", AppState.getInstance().getMemberType())

            // The header argument is the id, then "~", then the version code, for example "A1~7".
            // A null retrofitApiCall leaves call null, so nothing is enqueued and the catch is not
            // reached.
            val call = retrofitApiCall?.videoInterMediateApiCall(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, map)
            call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.VIDEO_INTER_MEDIATE) }
        } catch (ex: Exception) {
            // Failures close the dialog and are passed on to onReceiveErrorUpdate.
            ex.printStackTrace()
            // isInitialized covers the case where the ProgressDialog constructor threw before
            // progressPM was first set.
            if (::progressPM.isInitialized && progressPM.isShowing) progressPM.dismiss()
            onReceiveError(RequestTypeNew.VIDEO_INTER_MEDIATE, ex.message ?: ex.toString(), "")
        }
    }

    fun onClick(view: View) {
        // setChanged is required here, or java.util.Observable skips the notification.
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
