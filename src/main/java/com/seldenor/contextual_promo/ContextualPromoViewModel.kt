/*
 * Holds the request parameters set by the activity, sends the payment promotion request, and
 * forwards every outcome to observers. Layout clicks, successful responses and errors all go out
 * through notifyObservers. Each call is preceded by setChanged, because Observable sends nothing
 * unless it is marked changed. Errors are also passed to the registered OnReceiveErrorUpdate
 * callback.
 */
package com.seldenor.contextual_promo

import android.view.View

import androidx.lifecycle.LifecycleObserver

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface

import java.util.Observable

import retrofit2.Response

class ContextualPromoViewModel :Observable(),NetRequestListenerNew,LifecycleObserver {

    var fromPage = "0"
    var phone_protected = "N"
    private var onReceiveErrorUpdate: OnReceiveErrorUpdate? = null
    var prime = 0
    var profileid = ""
    var profileName = ""
    /**
     * If retrofit() yields null, this stays null and the null-safe call below sends nothing.
     */
    private var retroApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)

    fun getPaymentData() {
        try {
            // Without a network connection, no request is made and no observer is notified.
            if(ConstantsNew.isNetworkAvailable()) {
                // The parameter order is fixed: id, name, entry page, phone_protected, then prime
                // as text.
                val argumentss = arrayOf(profileid, profileName, fromPage, phone_protected, prime.toString())
                val request = UrlparserNew().getAPIParam(RequestTypeNew.PAYMENT_PROMOTION,argumentss)
                // The first argument joins the member's id and the app version code with "~".
                val call = retroApiCall?.getPaidPromotions("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",request!!)
                if (call != null)
                    RetroConnectNew.INSTANCE.addToEnqueue(call,this,RequestTypeNew.PAYMENT_PROMOTION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(errorCode: Int, Error: String, apiurl: String) {
        setChanged()
        // responseType 2 marks an error. The activity only uses it to hide its progress bar.
        notifyObservers(CommonResult(errorCode, null, apiurl, 2, Error))
        onReceiveErrorUpdate?.updateOnreceiveError(errorCode,Error,apiurl)
    }

    override fun onReceiveResult(resultCode: Int, response: Response<*>, apiurl: String) {
        setChanged()
        // responseType 1 marks a result, which the activity parses when reqType is
        // PAYMENT_PROMOTION.
        notifyObservers(CommonResult(resultCode, response, apiurl, 1,""))
    }

    interface OnReceiveErrorUpdate {
        fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String)
    }

    /**
     * The callback is held strongly until it is replaced.
     */
    fun setCallback(onReceiveErrorUpdate : OnReceiveErrorUpdate){
        this.onReceiveErrorUpdate = onReceiveErrorUpdate
    }


}
