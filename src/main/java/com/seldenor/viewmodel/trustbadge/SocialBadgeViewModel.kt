/*
 * Submits a social badge built from fbToken and fbId through a BmApiInterface created by
 * ApiClient. The call still goes through RetroConnectNew's queue, so replies come back through
 * this object's listener callbacks. Observers then receive a CommonResult with request code 1414:
 * status 1 with the response, or status 2 with an empty message.
 */
package com.seldenor.viewmodel.trustbadge

import RetrofitBase.BmApiInterface
import androidx.lifecycle.LifecycleObserver
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import app.network.ApiClient
import app.params.RequestParams
import java.util.Observable
import retrofit2.Response

class SocialBadgeViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    /**
     * This is non-null because the getter always returns the built Retrofit, so calls need no
     * safe-call checks.
     */
    private val retroApiCall: BmApiInterface


    init {
        // The getter builds the client on first use (the field alone is null until then).
        val retrofit = ApiClient.getInstance().getAppRetrofit()
        retroApiCall = retrofit.create(BmApiInterface::class.java)
    }


    fun addSocialBadge(fbToken: String, fbId: String) {
        // No network check happens here; the first argument joins the member id and app version
        // code with "~", and the fields go in order, token then id, under "SocialBadge".
        var call = retroApiCall.addSocialBadge(ConstantsNew.getMemberMatriId() + "~" + Constants.APPVERSIONCODE, RequestParams().NameValueGenerator("SocialBadge", arrayOf(fbToken, fbId)))
        RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1414)
    }

    override fun onReceiveResult(reqCode: Int, response: Response<*>, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(reqCode, response, apiurl, 1, ""))
    }

    override fun onReceiveError(reqCode: Int, Error: String, apiurl: String) {
        setChanged()
        notifyObservers(CommonResult(reqCode, null, apiurl, 2, ""))
    }


}
