/*
 * Fetches and submits the member's app rating through Retrofit and publishes the parsed replies as
 * LiveData. Each request method builds a string parameter map from AppState, PreferenceHelper and
 * Constants, then enqueues the call on RetroConnectNew with a request code: 1991 for the fetch,
 * 1990 for the submit. Replies come back through the NetRequestListenerNew callbacks, which route
 * each code to its own LiveData.
 */
package com.seldenor.ui.ratingBar

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface

import app.model.GenericResponse
import app.model.RatingBarResponse
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper
import app.text.UiUtils

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Call
import retrofit2.Response

class RatingViewModel : ViewModel(), NetRequestListenerNew {

    /**
     * Stays null when RetroConnectNew has no Retrofit instance; every request then quietly sends
     * nothing and no callback follows.
     */
    private var mRetrofitApiCall: ApiInterface? = null
    private var commonParser: MutableLiveData<GenericResponse>
    private var error: MutableLiveData<String>
    private var RatingRes: MutableLiveData<RatingBarResponse>

    init {
        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
        commonParser = MutableLiveData()
        RatingRes = MutableLiveData()
        error = MutableLiveData()
    }

    /**
     * Despite its name, this is the fetch result, filled by the 1991 branch of onReceiveResult.
     */
    val ratingReq: MutableLiveData<RatingBarResponse>
        get() = RatingRes

    /**
     * Carries the submit reply, filled by the 1990 branch.
     */
    val ratingRes: MutableLiveData<GenericResponse>
        get() = commonParser

    /**
     * Sends the fetch request; the RatingBarResponse arrives later in onReceiveResult and lands in
     * RatingRes.
     */
    fun getRatingApi() {
        val paramsmap = ArrayMap<String, String>()
        paramsmap.put("ID", AppState.getInstance().getMemberMatriID())

        paramsmap.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
        // Read as a secondary value of the RememberPassword preferences, with an empty string when
        // unset.
        paramsmap.put("ENTRYTYPE", PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Type", "").toString())
        paramsmap.put("APPVERSION", Constants.APPVERSIONCODE.toString())

        paramsmap.put("OUTPUTTYPE", "2")
        paramsmap.put("APPTYPE", Constants.APPTYPE.toString())

        paramsmap.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())

        paramsmap.put("TOKENID", AppState.getInstance().getMemberTokenID())

        paramsmap.put("LOGINGEN", AppState.getInstance().getMemberGender())
        paramsmap.put("DEFAULT", "1")
        paramsmap.put("RATEPOPUPDATE", PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE", "").toString())
        paramsmap.put("RATING", PreferenceHelper("RememberPassword").getValueOrDefault("RATING", "").toString())
        paramsmap.put("LASTLOGIN", AppState.getInstance().getLastLogin())
        paramsmap.put("INSTLDATE", AppState.getInstance().getInstalledDate())

        
        val call: Call<RatingBarResponse>? = mRetrofitApiCall?.getRating(paramsmap)
        // The code 1991 must match the branch in onReceiveResult, or the reply is dropped.
        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, 1991) }
    }

    /**
     * Only submit failures (1990) reach the error LiveData; fetch failures fall to the empty
     * branch.
     */
    override fun onReceiveError(mReq: Int, Error: String, apiurl: String) {
        when (mReq) {
            1990 -> error.value = Error
            else -> {
            }
        }
    }

    // 1990: rating submit, 1991: rating fetch
    override fun onReceiveResult(mReq: Int, response: Response<*>, apiurl: String) {
        when (mReq) {
            // UiUtils.deliverConverted gets the raw Response, the target class and the LiveData
            // that should receive the converted body.
            1990 -> UiUtils.deliverConverted(RetroConnectNew, response, GenericResponse::class.java, commonParser)
            1991 -> UiUtils.deliverConverted(RetroConnectNew, response, RatingBarResponse::class.java, RatingRes)
            else -> {
            }
        }
    }

    /**
     * Posts the rating and its source; the reply reaches onReceiveResult under code 1990.
     */
    fun ratingSubmit(rating: String, source: String) {
        val paramsmap = ArrayMap<String, String>()
        paramsmap.put("MATRIID", AppState.getInstance().getMemberMatriID())
        paramsmap.put("APPTYPE", Constants.APPTYPE.toString())
        paramsmap.put("ENCID",
                ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
        paramsmap.put("APPVERSION", Constants.APPVERSION.toString())
        paramsmap.put("TOKENID", AppState.getInstance().getMemberTokenID())
        paramsmap.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
        paramsmap.put("RATING", rating)
        paramsmap.put("SOURCE", source)
        // Saved before the call is enqueued, so the value is kept even if the request fails or is
        // never sent.
        PreferenceHelper("RememberPassword").putSecondaryValue("RATING", rating)
        
        val call: Call<GenericResponse>? = mRetrofitApiCall?.appRating(paramsmap)
        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, 1990) }
    }

}
