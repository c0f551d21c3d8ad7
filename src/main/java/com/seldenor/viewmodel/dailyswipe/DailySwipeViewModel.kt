/*
 * A ViewModel for a daily-recommendation swipe screen. It builds form-parameter requests, queues
 * them through RetroConnectNew with itself as the listener, and sorts each callback by request
 * code into a LiveData that the screen observes. makeApiCall loads the list of profiles. The
 * action methods send interest, message, photo-access, shortlist and viewed-profile requests.
 * Every request built here starts from getDefaultParams, except callMatchesApi, which goes through
 * MatchesApiUtil. makeApiCall must run before its DAILY_YETTOVIEW result arrives, because
 * onReceiveResult measures the load time against the timestamp that makeApiCall stores.
 */
package com.seldenor.viewmodel.dailyswipe

import app.network.ApiClient
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ActionResponse
import app.model.GenericResponse
import app.model.MessageResponse
import model.GrantPhotoAcceptResult
import app.model.SearchResponse
import model.StatusResponse
import app.model.ViewedListResponse
import app.params.ApiUrlBuilder
import app.payment.EIParams
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.view.matches.MatchesApiUtil
import retrofit2.Call
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as the NetRequestListenerNew for all of its own requests, so it must tell results apart by
 * request code alone.
 */
class DailySwipeViewModel : ViewModel(), NetRequestListenerNew {

    var mInterestSuccessRes = MutableLiveData<ActionResponse>()
    var mGrantPhotoAcceptData = MutableLiveData<GrantPhotoAcceptResult>()
    private var mLanguage = ""
    /**
     * This is nullable because retrofit() may give null. When it is null, each method below builds
     * no call and enqueues nothing.
     */
    private var mRetrofitApiCall : ApiInterface? = null
    /**
     * A second client, built from the ng Retrofit instance. Only viewProfileInsert uses it, and
     * only when the NodeCallFromApi preference is 1.
     */
    private val RetroApiCall_ForNode = ApiClient.getInstance().getNgRetrofit().create(ApiInterface::class.java)
    var mShortListData = MutableLiveData<StatusResponse>()
    var mMatchesListData = MutableLiveData<SearchResponse>()
    var mErrorData = MutableLiveData<Int>()

    private var mSwipeDataList = MutableLiveData<ViewedListResponse>()
    /**
     * Holds System.currentTimeMillis() from the latest makeApiCall. The DAILY_YETTOVIEW result
     * subtracts it to get the load time.
     */
    private var mLoadTimeSec = 0L
    /**
     * IDs already reported by viewProfileInsert during this ViewModel's life. The code never
     * clears it, so each ID is sent at most once per instance.
     */
    private var mViewedIDsList = ArrayList<String>()

    init {
        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
        mLanguage = Constants.getcurrentlocaleofdevice(0)
    }

    /**
     * Returns a new map on every call, so callers can add keys without touching other requests. A
     * missing token falls back to an empty TOKENID, and a missing TIMECREATED falls back to "0".
     * ENCID carries the stored UserMatriId after ApiUrlBuilder.encrypt.
     */
    private fun getDefaultParams(): ArrayMap<String, String> {
        val paramMap = ArrayMap<String, String>()
        paramMap.put("ID", AppState.getInstance().memberMatriID)
        paramMap.put("APPTYPE", "133")
        paramMap.put("APPVERSIONCODE", "258")
        paramMap.put("OUTPUTTYPE", "2")
        paramMap.put("APPVERSION", "8.3")
        paramMap.put("LOGINGEN", AppState.getInstance().memberGender)
        paramMap.put("TOKENID", PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Token", "") as String)

        val queryParamsEncid = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("UserMatriId", "") as String
        paramMap.put("ENCID", ApiUrlBuilder.encrypt(queryParamsEncid))
        paramMap.put("TIMECREATED", PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String)
        return paramMap
    }

    /**
     * The result comes back through onReceiveResult with code 1403 and is posted to
     * mMatchesListData.
     */
    fun callMatchesApi() {
        val matchesApiUtil = MatchesApiUtil()
        matchesApiUtil.setMatchesApiUtilCallback(this)
        // 1403: request code of the matches list
        matchesApiUtil.callMatchesAPI(1403, 0, 8, ArrayMap(), "")
    }

    fun getError() : MutableLiveData<Int> {
        return mErrorData
    }

    fun getSwipeDataList(): MutableLiveData<ViewedListResponse> {
        return mSwipeDataList
    }

    /**
     * Keeps a per-day swipe counter in preferences. If the saved date differs from today's
     * dd/MM/yyyy string, which includes the first use when nothing is saved, the counter becomes
     * 1. Otherwise it goes up by one, so the third call on the same day stores 3. Members of type
     * "F" then send appeisend2 (code 17). All others send sendmsg (code 30) with a message.
     */
    fun interestApiCall(matriId: String, name: String, imageCount: Int){
        val currentDate = SimpleDateFormat("dd/MM/yyyy").format(Date())
        val savedDate = UiUtils.getFromNewMapOther("RememberPassword", "DAILYSWIPEDDATE", "")
        var position = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DAILYSWIPEPOSITION", 0) as Int
        // A new day saves the date and restarts the stored position at 1; the same day increases it
        // by one.
        if (currentDate != savedDate) {
            PreferenceHelper("RememberPassword").putValue("DAILYSWIPEDDATE", currentDate.toString())
            position = 1
            PreferenceHelper("RememberPassword").putSecondaryValue("DAILYSWIPEPOSITION", position)
        } else {
            position = position + 1
            PreferenceHelper("RememberPassword").putSecondaryValue("DAILYSWIPEPOSITION", position)
        }
        if (UiUtils.memberTypeMatches("F")) {
            val paramMap = getDefaultParams()
            paramMap.put("DAILY6", "1")
            paramMap.put("EISENDFROM", "1")
            // This reads back the position just written, so for "F" members the count sent equals
            // the daily counter rather than imageCount.
            paramMap.put("DAILY6COUNT", PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DAILYSWIPEPOSITION", 0).toString())
            paramMap.put("RATEPOPUPDATE", PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE", "") as String)
            paramMap.put("RATING", PreferenceHelper("RememberPassword").getValueOrDefault("RATING", "").toString())
            paramMap.put("USERTIMEDET", System.currentTimeMillis().toString())
            paramMap.put("EIOPTID", "1")
            paramMap.put("BLOCKFLAG", "1")
            paramMap.put("RECEIVERID", matriId)
            paramMap.put("IGNOREFLAG", "1")
            paramMap.put("ACTION", "1")
            paramMap.put("LASTLOGIN", AppState.getInstance().lastLogin)
            paramMap.put("INSTLDATE", AppState.getInstance().installedDate)
            paramMap.get(mLanguage)

            val call = mRetrofitApiCall?.appeisend2(
                AppState.getInstance().memberMatriID, paramMap
            )
            // 17: request code of the express-interest call
            if (call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, 17)
        } else {

            val paramMap = getDefaultParams()
            // The !! throws if memberType is null. Only type "P" sets EIParams.message here, from
            // the saved draft or a fixed text. For any other type, MESSAGE sends whatever value
            // EIParams.message already holds.
            if (AppState.getInstance().memberType!!.contentEquals("P")) {
                val mailDraft = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
                if (mailDraft != "")
                    EIParams.message = mailDraft
                else
                    EIParams.message = "Hi, I am interested in your profile. Would you like to communicate further?"
            }
            paramMap.put("ACTION", "11")
            paramMap.put("DAILY6", "1")
            // In this branch the count comes from the caller's imageCount, not from the daily
            // counter updated above.
            paramMap.put("DAILY6COUNT", imageCount.toString())
            paramMap.put("RATEPOPUPDATE", PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE", "") as String)
            paramMap.put("RATING", PreferenceHelper("RememberPassword").getValueOrDefault("RATING", "").toString())
            paramMap.put("RECEIVERID", matriId)
            paramMap.put("MESSAGE", EIParams.message)
            paramMap.put("LASTLOGIN", AppState.getInstance().lastLogin)
            paramMap.put("INSTLDATE", AppState.getInstance().installedDate)
            val call = mRetrofitApiCall?.sendmsg(
                AppState.getInstance().memberMatriID, paramMap
            )
            // 30: request code of the send-message call
            if (call != null)
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, 30)
        }
    }

    /**
     * The same timestamp is sent as USERTIMEDET and kept for timing. A second call before the
     * first result arrives overwrites it.
     */
    fun makeApiCall(){
        val param = getDefaultParams()
        mLoadTimeSec = System.currentTimeMillis()
        param.put("DAILY6", "1")
        param.put("USERTIMEDET", mLoadTimeSec.toString())
        param.put("MEMBERID", AppState.getInstance().memberMatriID)
        param.get(mLanguage)
        val call : Call<ViewedListResponse>? = mRetrofitApiCall?.yetTobeViewed(AppState.getInstance().memberMatriID, param)
        if (call != null)
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.DAILY_YETTOVIEW)
    }

    /**
     * Only a failed DAILY_YETTOVIEW request reaches the UI. Observers get the request code, not
     * the error text, and errors from other requests are dropped.
     */
    override fun onReceiveError(requestType: Int, Error: String, apiurl: String) {
        if (requestType == RequestTypeNew.DAILY_YETTOVIEW)
            mErrorData.value = requestType
    }

    /**
     * Each branch converts the response with UiUtils.deliverConverted into the matching type and
     * posts it to that type's LiveData. Codes 17 and 30 share mInterestSuccessRes, so observers
     * cannot tell which branch of interestApiCall produced the result.
     */
    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        if (requestType == RequestTypeNew.DAILY_YETTOVIEW) {
            // For example, a start at 1000 ms and a result at 1850 ms sends a timing of 850.
            AnalyticsManager.sendTiming("Loading Time", System.currentTimeMillis() - mLoadTimeSec, "Time taken for Daily Recommendations")
            UiUtils.deliverConverted(RetroConnectNew, response, ViewedListResponse::class.java, mSwipeDataList)
        } else if (requestType == 17 || requestType == 30) {
            UiUtils.deliverConverted(RetroConnectNew, response, ActionResponse::class.java, mInterestSuccessRes)
        } else if (requestType == RequestTypeNew.GRANT_PHOTO_ACCESS) {
            UiUtils.deliverConverted(RetroConnectNew, response, GrantPhotoAcceptResult::class.java, mGrantPhotoAcceptData)
        } else if (requestType == RequestTypeNew.DAILY6_NO) {
            // Viewed-profile inserts deliver no data
        } else if (requestType == RequestTypeNew.SHORTLIST_PROFILE) {
            UiUtils.deliverConverted(RetroConnectNew, response, StatusResponse::class.java, mShortListData)
        } else if(requestType == 1403){
            UiUtils.deliverConverted(RetroConnectNew, response, SearchResponse::class.java, mMatchesListData)
        }
    }

    /**
     * The request path is built by UiUtils.appendMatriIdChar with '~', followed by
     * Constants.APPVERSIONCODE. The same pattern is used by the shortlist and viewed-profile
     * calls. The result is delivered under GRANT_PHOTO_ACCESS to mGrantPhotoAcceptData.
     */
    fun photoAllowApi(viewId: String){
        val paramMap = getDefaultParams()
        paramMap["PhotoAccess"] = "1"
        paramMap["matriId"] = AppState.getInstance().memberMatriID
        paramMap["viewid"] = viewId
        paramMap["mode"] = "1"
        paramMap["map"] = Constants.APPTYPE.toString()

        // The call stays null when there is no client, and the call?.let below then skips the
        // enqueue.
        var call : Call<MessageResponse>? = null
        mRetrofitApiCall?.let { retrofit ->
            call = retrofit.grantPhotoAccess(StringBuilder().apply { UiUtils.appendMatriIdChar(this, '~') }.append(Constants.APPVERSIONCODE).toString(), paramMap)

        }
        call?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.GRANT_PHOTO_ACCESS)
        }
    }

    /**
     * Sends an empty COMMENTS value. The StatusResponse result lands in mShortListData under
     * SHORTLIST_PROFILE.
     */
    fun profileShortList(matriID: String) {
        val paramMap = getDefaultParams()
        paramMap["SHLSTID"] = matriID
        paramMap["USERTIMEDET"] = System.currentTimeMillis().toString()
        paramMap["COMMENTS"] = ""
        paramMap["DAILY6"] = "1"
        var call : Call<GenericResponse>? = null
        mRetrofitApiCall?.let { retrofit ->
            call = retrofit.shortlistProfile(StringBuilder().apply { UiUtils.appendMatriIdChar(this, '~') }.append(Constants.APPVERSIONCODE).toString(), paramMap)
        }
        call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.SHORTLIST_PROFILE) }
    }

    fun viewProfileInsert(matriId : String) {
        // The ID is recorded before any request is built. If the client is null or the request
        // fails, the same ID is still skipped on later calls.
        if (!mViewedIDsList.contains(matriId)) {
            mViewedIDsList.add(matriId)
            val paramMap = getDefaultParams()
            paramMap["VIEWEDID"] = matriId
            paramMap["DAILY6"] = "1"
            // A value of 1 picks the node endpoint. Any other value, including the default 0, uses
            // appviewprofile with ACTION "3".
            val is_node = PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int
            var call : Call<GenericResponse>? = null
            if (is_node == 1) {
                RetroApiCall_ForNode?.let { retrofit ->
                    call = retrofit.appviewedprofileinsertNode(StringBuilder().apply { UiUtils.appendMatriIdChar(this, '~') }.append(Constants.APPVERSIONCODE).toString(), paramMap)
                }
                // Both paths enqueue with DAILY6_NO, and onReceiveResult deliberately does nothing
                // with that result.
                call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DAILY6_NO) }
            } else {
                paramMap["ACTION"] = "3"
                mRetrofitApiCall?.let { retrofit ->
                    call = retrofit.appviewprofile(StringBuilder().apply { UiUtils.appendMatriIdChar(this, '~') }.append(Constants.APPVERSIONCODE).toString(), paramMap)
                }
                call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.DAILY6_NO) }
            }
        }
    }
}
