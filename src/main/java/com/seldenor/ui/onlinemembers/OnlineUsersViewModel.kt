/*
 * Fetches the online buddy list through the shared RetroConnectNew client and publishes the
 * outcome as LiveData. A caller observes getOnLineUsers() and error, then calls
 * getPreferredOnlineUsers(). The reply comes back through the NetRequestListenerNew callbacks,
 * tagged with CHAT_BUDDYLIST_SL_AC_PM. Results with that tag are converted into onlineUsers, and
 * failures put their message into error.
 */
package com.seldenor.ui.onlinemembers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface

import app.model.OnlineUsersResponse
import app.params.ApiUrlBuilder
import app.text.UiUtils

import retrofit2.Response

class OnlineUsersViewModel : ViewModel(), NetRequestListenerNew {

    private var mRetrofitApiCall: ApiInterface? = null
    private val onlineUsers: MutableLiveData<OnlineUsersResponse> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()

    init {
        // If retrofit() returns null, this stays null and getPreferredOnlineUsers quietly sends
        // nothing.
        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }

    fun getOnLineUsers(): MutableLiveData<OnlineUsersResponse> {
        return onlineUsers
    }

    fun getPreferredOnlineUsers() {

        val call = mRetrofitApiCall?.let {
            // The path part is '~' followed by the version code. For example, code 45 gives "~45".
            val middle: String = '~'.toString()+Constants.APPVERSIONCODE;
            val params = Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ChatBuddyListSLACPM", *arrayOf<String>()))
            it.appbuddylistsphinx_sub(middle, params)
        }

        // Passing this as the listener, with the request type tag, is what routes the reply back
        // to onReceiveResult or onReceiveError below.
        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this,
            RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM) }
    }

    override fun onReceiveError(requestType: Int, errorMessage: String, apiurl: String) {

        when(requestType) {
            RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM -> {
                // setValue, unlike postValue, must run on the main thread, so this relies on the
                // callback arriving there.
                error.setValue(errorMessage)
            }
            else -> {}
        }
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {

        // Replies with any other request type are ignored.
        when(requestType) {
            RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM -> {
                // The response is converted to OnlineUsersResponse and delivered into onlineUsers.
                UiUtils.deliverConverted(RetroConnectNew, response, OnlineUsersResponse::class.java, onlineUsers)
            }
            else -> {}
        }

    }

}
