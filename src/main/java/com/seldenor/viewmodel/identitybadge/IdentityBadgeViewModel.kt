/*
 * Asks for the member's trust badge status when its lifecycle reaches ON_CREATE and passes the
 * reply to java.util.Observer instances as a CommonResult. Clicks go to the same observers as the
 * View. Errors go only to the callback given through setErrorCallBack and are dropped until it is
 * set. onCreate runs only once this object has been added as an observer of a Lifecycle.
 */
package com.seldenor.viewmodel.identitybadge

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface

import java.util.Observable

import retrofit2.Response

class IdentityBadgeViewModel : Observable(), LifecycleObserver, NetRequestListenerNew{

    private var onReceiveErrorUpdate: OnReceiveErrorUpdate? =null
    private var retrofitApiCall: ApiInterface?

    init {
        val retro = RetroConnectNew.INSTANCE.retrofit()
        retrofitApiCall = retro?.create(ApiInterface::class.java)
    }

    fun onClick(view: View){
        setChanged()
        notifyObservers(view)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // When offline, or when no ApiInterface was created, no request is sent and no result or
        // error follows.
        if (ConstantsNew.isNetworkAvailable()) {
            UrlparserNew().getAPIParam(RequestTypeNew.GET_TRUST_BADGE, arrayOf("")).let{
                // The header here is ConstantsNew.memberMatriId alone, with no version code.
                retrofitApiCall?.getBadgeStatus(ConstantsNew.memberMatriId, it)?.let {
                    RetroConnectNew.INSTANCE.addToEnqueue(it,this,RequestTypeNew.GET_TRUST_BADGE)
                }
            }
        }
    }

    override fun onReceiveError(statusCode: Int, statusMsg: String, requestType: String) {
       onReceiveErrorUpdate?.updateOnreceiveError(statusCode, statusMsg, requestType)
    }

    /**
     * The three arguments go into CommonResult in the order they arrive, so the request code is
     * its first argument.
     */
    override fun onReceiveResult(requestType: Int, statusCode: Response<*>, statusMsg: String) {
        setChanged()
        notifyObservers(CommonResult(requestType, statusCode, statusMsg, 1, ""))
    }

    interface OnReceiveErrorUpdate{
        fun updateOnreceiveError(statusCode: Int, statusMsg: String, requestType: String)
    }

    fun setErrorCallBack(errorUpdate: OnReceiveErrorUpdate){
        this.onReceiveErrorUpdate = errorUpdate
    }
}
