/*
 * Holds the LiveData behind a video-call initiation popup and sends two requests for it: an
 * interest request and a message. Both requests are queued through RetroConnectNew with this view
 * model as the listener. onReceiveResult then passes each reply to UiUtils.deliverConverted with
 * eiParser and sets requestType to the request code, so observers can tell which request answered.
 * The video and user-detail LiveData are filled only through their setters. The Retrofit service
 * is built once in init and stays null if retrofit() returns null.
 */
package com.seldenor.ui.videocommunication

import android.os.Handler
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.databinding.FragmentVideoCommunicationIntiationPopupBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import app.model.ActionResponse
import app.model.VideoCallInitiationResponse
import app.payment.EIParams
import app.prefs.PreferenceHelper
import app.text.UiUtils
import app.params.ApiUrlBuilder
import retrofit2.Response

class VideoCommunicationViewModel : ViewModel(), NetRequestListenerNew {
    /**
     * Null when RetroConnectNew gives no client; sendEI then queues nothing because of its safe
     * call.
     */
    var RetrofitApiCall : ApiInterface?=null
    var videoParser = MutableLiveData<VideoCallInitiationResponse>()
    var eiParser = MutableLiveData<ActionResponse>()
    var userDetailsParser = MutableLiveData<OppositeMemberUserDetailsParser>()
    /**
     * Holds 17 or 30 after a reply, and is set after the reply is converted. One observer of
     * eiParser can use it to tell an interest reply from a message reply.
     */
    var requestType = MutableLiveData<Int?>()
    
    init {
        val apiClient = RetroConnectNew.INSTANCE.retrofit()
        RetrofitApiCall = apiClient?.create(ApiInterface::class.java)
    }

    

    /**
     * Only codes 17 and 30 are handled, and both go to the same ActionResponse LiveData; any other
     * code is ignored.
     */
    override fun onReceiveResult(reqCode: Int, response: Response<*>, apiurl: String) {
        when(reqCode){
            // express interest request
            17 ->{
               UiUtils.deliverConverted(RetroConnectNew, response, ActionResponse::class.java,eiParser)
                requestType.value=reqCode
            }
            // send message request
            30 ->{
                UiUtils.deliverConverted(RetroConnectNew, response, ActionResponse::class.java,eiParser)
                requestType.value=reqCode
            }
            
        }
    }

    fun sendEI(ProfileNumber :String?){
        try {
            if(ConstantsNew.isNetworkAvailable()) {
                // A null ProfileNumber throws here, and the catch below swallows it, so no request
                // is made.
                val matriIds = mutableListOf(ProfileNumber!!, "GALLERY")
                val jsonObj = UrlparserNew().getAPIParam(17,matriIds.toTypedArray())
                // The path argument joins the member ID and app version code with a tilde, for
                // example ID M1 and code 45 give "M1~45". sendMail builds the same form.
                val datas = RetrofitApiCall?.appeisend2(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, jsonObj!!)
                // Code 17 sends the reply to the first branch of onReceiveResult.
                datas?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this@VideoCommunicationViewModel, 17) }
            }
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    fun sendMail(ProfileNumber : String?,vpbinding: FragmentVideoCommunicationIntiationPopupBinding){
        try {
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            var MailDef = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
            var ap_defid = PreferenceHelper().getValueOrDefault("APPDEFAULT", "0") as String
            // A saved draft becomes the message when it is non-empty; otherwise the fixed default
            // text is used. The posted block below reads it from EIParams.message.
            if (MailDef != "") EIParams.message = MailDef else EIParams.message = "Hi, I am interested in your profile. Would you like to communicate further?"

            // The parameters are built and the call queued in a posted runnable. Exceptions thrown
            // there happen later, outside this try, and are not caught by it.
            Handler().post {
                //Pass sender ID in Postparam
                val SendMsgPostParam = ArrayMap<String, String>()
                SendMsgPostParam["ID"] = AppState.getInstance().memberMatriID
                SendMsgPostParam["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
                SendMsgPostParam["APPVERSION"] = Constants.APPVERSION.toString()
                SendMsgPostParam["OUTPUTTYPE"] = "2"
                SendMsgPostParam["SINGLECLICK"] = "1"
                SendMsgPostParam["APPDEFAULT"] = ap_defid
                SendMsgPostParam["APPTYPE"] = Constants.APPTYPE.toString()
                SendMsgPostParam["TOKENID"] = AppState.getInstance().memberTokenID
                SendMsgPostParam["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
                SendMsgPostParam["DEVICEDET"] = AppState.getInstance().DeviceDetail
                SendMsgPostParam["RECEIVERID"] = ProfileNumber
                SendMsgPostParam["RATEPOPUPDATE"] = UiUtils.getRequiredFromMap("RememberPassword","RATINGDATE","", "null cannot be cast to non-null type kotlin.String") as String
                SendMsgPostParam["RATING"] =  PreferenceHelper("RememberPassword").getValueOrDefault("RATING", "").toString()
                SendMsgPostParam["MESSAGE"] = EIParams.message
                SendMsgPostParam["LASTLOGIN"] = AppState.getInstance().lastLogin
                SendMsgPostParam["INSTLDATE"] = AppState.getInstance().installedDate

                val mailApiCall = SendMsgPostParam.let {
                    RetrofitApiCall!!.sendmsg(
                        AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, SendMsgPostParam
                    )
                }

                if (mailApiCall != null) {
                    // Code 30 sends the reply to the second branch of onReceiveResult, which also
                    // sets requestType to 30.
                    RetroConnectNew.INSTANCE.addToEnqueue(mailApiCall, this, 30)
                }
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Filled only by the caller, never by a request in this class; setuserDetailsParser works the
     * same way.
     */
    fun setVideoCommunicationParser(VIDEOCALLINTIATION : VideoCallInitiationResponse){
        videoParser.value=VIDEOCALLINTIATION

    }

    fun setuserDetailsParser(UserDetailsParser: OppositeMemberUserDetailsParser){
        userDetailsParser.value=UserDetailsParser
    }

    /**
     * Errors reported here are ignored, so neither eiParser nor requestType changes.
     */
    override fun onReceiveError(reqCode: Int, Error: String, apiurl: String) {

    }

    fun getVideoCommunicationParser() :MutableLiveData<VideoCallInitiationResponse>{
      return videoParser
    }

    fun getEIParser() :MutableLiveData<ActionResponse>{
        return eiParser
    }

    fun getuserDetailsParser() :MutableLiveData<OppositeMemberUserDetailsParser>{
        return userDetailsParser
    }

    /**
     * Returns the same object that onReceiveResult updates, so observers get each request code as
     * it is set.
     */
    fun getEIPMRequestType() :MutableLiveData<Int?>{
        return requestType
    }


}
