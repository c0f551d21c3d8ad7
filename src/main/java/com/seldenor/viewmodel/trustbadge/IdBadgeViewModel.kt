/*
 * Holds an ApiInterface built from RetroConnectNew.retrofit() and passes request outcomes on to
 * Observable observers as a CommonResult. A result arrives as status 1 with its response, and an
 * error as status 2 with neither a response nor the error text.
 */
package com.seldenor.viewmodel.trustbadge

import androidx.lifecycle.LifecycleObserver
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import java.util.Observable
import retrofit2.Response

class IdBadgeViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    private var retrofitApiCall: ApiInterface? = null

    init {
        val retrofit = RetroConnectNew.INSTANCE.retrofit()
        retrofitApiCall = retrofit?.create(ApiInterface::class.java)
    }

    override fun onReceiveResult(reqCode: Int , response: Response<*>, apiurl: String) {
        // The changed flag must be set, or notifyObservers delivers nothing.
        setChanged()
        notifyObservers(CommonResult(reqCode,response,apiurl,1,""))
    }

    override fun onReceiveError( reqCode: Int, Error: String, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(reqCode,null, apiurl, 2,""))
    }
}
