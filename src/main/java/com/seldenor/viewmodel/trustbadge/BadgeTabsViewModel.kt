package com.seldenor.viewmodel.trustbadge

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

/**
 * Fetches the member's trust badge status when the observed lifecycle reaches ON_CREATE and the
 * network is available, then passes the outcome on to Observable observers. The request goes
 * through RetroConnectNew's queue with this object as listener, and the reply returns through
 * onReceiveResult or onReceiveError wrapped in a CommonResult.
 */
class BadgeTabsViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    private var retrofitApiCall: ApiInterface? = null
    /**
     * This is the only parameter of the badge request; assign it before ON_CREATE fires, since
     * onCreate reads it then.
     */
    var landingpage : String = ""

    init {
        val retrofit = RetroConnectNew.INSTANCE.retrofit()
        retrofitApiCall = retrofit?.create(ApiInterface::class.java)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (ConstantsNew.isNetworkAvailable()) {
            val optValue = arrayOf(landingpage)
            val apiParams = UrlparserNew().getAPIParam(RequestTypeNew.GET_TRUST_BADGES_NEW,optValue)
            // With no network or a null Retrofit instance, no request is made and observers are
            // never notified.
            retrofitApiCall?.getTrustBadgeStatus(ConstantsNew.getMemberMatriId(), apiParams)?.let {
                    call ->  RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.GET_TRUST_BADGES_NEW)
            }
        }
    }

    override fun onReceiveResult(reqCode: Int , response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(reqCode,response,apiurl,1,""))
    }

    override fun onReceiveError(reqCode: Int, Error: String, apiurl: String) {
        setChanged()
        // The error text is not passed on: observers get status 2 with a null response and an
        // empty message.
        notifyObservers(CommonResult(reqCode,null, apiurl, 2,""))
    }
}
