/*
 * Requests one page of the user's chat list over Retrofit and publishes the outcome through
 * LiveData. myChatList builds the call and enqueues it with this view model as the
 * NetRequestListenerNew. The two callbacks then send MY_CHATLIST results to the list LiveData and
 * MY_CHATLIST failures to error. A caller starts a fetch with myChatList and watches getMyChatList
 * and error for what comes back.
 */
package com.seldenor.ui.myChats

import app.text.UiUtils
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ChatListResponse2
import app.params.ApiUrlBuilder
import retrofit2.Call
import retrofit2.Response

class ChatViewModel : ViewModel(), NetRequestListenerNew {

    /**
     * Stays null when RetroConnectNew gives no Retrofit instance; myChatList then builds no
     * request and enqueues nothing.
     */
    private var mRetrofitApiCall: ApiInterface? = null
    private var myChatList: MutableLiveData<ChatListResponse2> = MutableLiveData<ChatListResponse2>()
    val error = MutableLiveData<String>()

    init {
        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }

    fun myChatList(blockLimit: Int) {
        val request: Call<ChatListResponse2>?
        val limit = "^stlimit=$blockLimit^endlimit=20"

        request = mRetrofitApiCall?.let { api ->
            val version: String = StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString()

            val params = Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("mychatslist", *arrayOf(limit)))
            // The version string from appendMatriIdChar plus APPVERSIONCODE goes as the first
            // argument and the map built from the URL goes as the second.
            api.appchathistui_1(version, params)
        }

        request?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.MY_CHATLIST)
        }
    }

    fun getMyChatList(): MutableLiveData<ChatListResponse2> {
        return myChatList
    }

    /**
     * Only MY_CHATLIST errors are published, and others are dropped. LiveData.setValue throws off
     * the main thread, so this relies on the callback arriving there.
     */
    override fun onReceiveError(reqType: Int, error: String, url: String) {
        when (reqType) {
            RequestTypeNew.MY_CHATLIST -> this.error.setValue(error)
        }
    }

    override fun onReceiveResult(reqType: Int, response: Response<*>, url: String) {
        when (reqType) {
            // Converted results go to myChatList, which MyChatActivity observes through
            // getMyChatList().
            RequestTypeNew.MY_CHATLIST    -> UiUtils.deliverConverted(RetroConnectNew, response, ChatListResponse2::class.java, myChatList)
        }
    }
}
