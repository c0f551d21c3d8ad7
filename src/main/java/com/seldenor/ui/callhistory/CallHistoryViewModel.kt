/*
 * Sends device-list, device-update and paged call-history requests for the signed-in member and
 * publishes the parsed replies through LiveData. Each request method fills an ArrayMap from
 * AppState session values and Constants. It then builds a path string from
 * UiUtils.appendMatriIdChar plus the app version code, creates the call on the Retrofit
 * ApiInterface, and enqueues it on RetroConnectNew with this view model as listener and a
 * RequestTypeNew tag. onReceiveResult and onReceiveError use that tag to choose which LiveData
 * receives the converted body or the error text.
 */
package com.seldenor.ui.callhistory

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.CallHistoryResponse
import app.model.DeviceListResponse
import app.model.GenericResponse
import app.params.ApiUrlBuilder
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface

import retrofit2.Response

class CallHistoryViewModel : ViewModel(),NetRequestListenerNew{
    /**
     * Null if RetroConnectNew yields no Retrofit instance. In that case every request method
     * builds no call and silently sends nothing.
     */
    private var mRetrofitApiCall: ApiInterface? = null
    val deviceList = MutableLiveData<DeviceListResponse>()
    /**
     * Receives the converted UPDATE_DEVICE_LIST reply. It shares its name with the updateDevice
     * request method.
     */
    var updateDevice = MutableLiveData<GenericResponse>()
    var callHistoryparser = MutableLiveData<CallHistoryResponse>()
    /**
     * Written only by setSelectedDevice; no request here touches it.
     */
    var mSelectedDevice = MutableLiveData<String>()
    val error = MutableLiveData<String>()
    init {
        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    }
    /**
     * These getters return the same LiveData instances as the public fields, so observers of
     * either see the same values.
     */
    fun getCallHistory(): MutableLiveData<CallHistoryResponse> {
        return callHistoryparser
    }

    fun getDeviceUpdateResponse(): MutableLiveData<GenericResponse> {
        return updateDevice
    }

    fun getSelectedDevice(): MutableLiveData<String> {
        return mSelectedDevice
    }

    fun getDeviceListRequest(){
        val params = ArrayMap<String, String>()
        params["ID"] = AppState.getInstance().memberMatriID
        params["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        params["TOKENID"] = AppState.getInstance().memberTokenID
        params["APPTYPE"] = Constants.APPTYPE.toString()
        params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        // VIDEOCHAT is fixed to "1" here and in updateDevice, but it is not sent with the
        // call-history request.
        params["VIDEOCHAT"] ="1"

        // The let block runs only with a non-null ApiInterface. The builder is prefixed by
        // appendMatriIdChar with '~', the version code is appended, and the resulting string is
        // passed as the first argument.
        val lModelCall = mRetrofitApiCall?.let {
            val builder = StringBuilder()
            UiUtils.appendMatriIdChar(builder, '~')
            it.getDeviceList(
                builder.append(Constants.APPVERSIONCODE).toString(),
                params
            )
        }

        // The request type passed here is what routes the reply to deviceList in onReceiveResult.
        lModelCall?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(
                it, this@CallHistoryViewModel,
                RequestTypeNew.GET_DEVICE_LIST
            )
        }

    }

    /**
     * startVlue is sent as START alongside a fixed NOOFREC of 20, and the reply goes to
     * callHistoryparser through GET_CALL_LIST.
     */
    fun getListApi(startVlue:Int){
        val params = ArrayMap<String, String>()
        params["ID"] = AppState.getInstance().memberMatriID
        params["OUTPUTTYPE"] = "2"
        params["TOKENID"] = AppState.getInstance().memberTokenID
        params["APPTYPE"] = Constants.APPTYPE.toString()
        params["APPVERSION"] = Constants.APPVERSIONCODE.toString()
        params["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        params["START"] = startVlue.toString()
        params["NOOFREC"] = "20"
        params["LOGINGEN"] = AppState.getInstance().memberGender
        // A stored gender of exactly "M" sends REQTYPE "1", and any other value sends "2".
        params["REQTYPE"] = if (AppState.getInstance().memberGender == "M") "1" else "2"
        params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        params["CASTE"] = AppState.getInstance().Caste

        val lModelCall = mRetrofitApiCall?.let {
            val builder = StringBuilder()
            UiUtils.appendMatriIdChar(builder, '~')
            it.getCallHistory(
                builder.append(Constants.APPVERSIONCODE).toString(),
                params
            )
        }

        lModelCall?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(
                it, this@CallHistoryViewModel,
                RequestTypeNew.GET_CALL_LIST
            )
        }

    }


    /**
     * CHAT_BUDDYLIST_SL_AC_PM errors and errors for the three requests sent here are posted to
     * error.
     */
    override fun onReceiveError(
        requestType: Int,
        Error: String,
        apiurl: String
    ) {
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there. Errors for other request types are ignored.
        if (requestType == RequestTypeNew.CHAT_BUDDYLIST_SL_AC_PM ||
            requestType == RequestTypeNew.GET_DEVICE_LIST ||
            requestType == RequestTypeNew.UPDATE_DEVICE_LIST ||
            requestType == RequestTypeNew.GET_CALL_LIST) {
            error.setValue(Error)
        }
    }

    /**
     * Each reply is matched to its LiveData by request type, and unknown types are dropped.
     */
    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {

        if(requestType == RequestTypeNew.GET_DEVICE_LIST){
            UiUtils.deliverConverted(
                RetroConnectNew.Companion,
                response,
                DeviceListResponse::class.java,
                deviceList
            )
        }
        else if(requestType == RequestTypeNew.UPDATE_DEVICE_LIST){
            UiUtils.deliverConverted(
                RetroConnectNew.Companion,
                response,
                GenericResponse::class.java,
                updateDevice
            )
        }
        else if(requestType == RequestTypeNew.GET_CALL_LIST){
            UiUtils.deliverConverted(
                RetroConnectNew.Companion,
                response,
                CallHistoryResponse::class.java,
                callHistoryparser
            )
        }
    }

    fun setSelectedDevice(deviceName : String){
        // setValue requires the main thread, so callers must be on it.
        mSelectedDevice.setValue( deviceName)
    }

    /**
     * regID and reqAppType are sent as REGISTERID and REQAPPTYPE with EDIT set to "1", and the
     * reply lands in the updateDevice LiveData.
     */
    fun updateDevice(regID  : String,reqAppType : String){
        val params = ArrayMap<String, String>()
        params["ID"] = AppState.getInstance().memberMatriID
        params["EDIT"] = "1"
        params["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        params["TOKENID"] = AppState.getInstance().memberTokenID
        params["APPTYPE"] = Constants.APPTYPE.toString()
        params["VIDEOCHAT"] ="1"
        params["REGISTERID"] = regID
        params["REQAPPTYPE"] = reqAppType
        params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()

        val lModelCall = mRetrofitApiCall?.let {
            val builder = StringBuilder()
            UiUtils.appendMatriIdChar(builder, '~')
            it.upDateDeviceCall(
                builder.append(Constants.APPVERSIONCODE).toString(),
                params
            )
        }

        lModelCall?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(
                it, this@CallHistoryViewModel,
                RequestTypeNew.UPDATE_DEVICE_LIST
            )
        }

    }
}
