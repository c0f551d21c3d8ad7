/*
 * Loads the daily swipe recommendations and sends the actions a member takes on them: interest or
 * message, photo access, shortlist, and viewed-profile inserts. Every request starts from
 * getDefaultParams, which adds the caller's own keys and queues the call on RetroConnectNew with
 * an integer request id. Results come back through onReceiveResult. There the id picks the
 * response type that UiUtils.deliverConverted converts to and the LiveData it fills. Only the
 * yet-to-view load reports failures, through mErrorData. mViewedIDsList lets this instance send
 * each viewed profile once.
 */
package com.seldenor.viewmodel

import app.text.UiUtils
import app.network.ApiClient

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seldenor.AppState
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.view.matches.MatchesApiUtil
import app.payment.EIParams
import app.prefs.PreferenceHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import app.model.ViewedListResponse
import app.model.ActionResponse
import app.model.SearchResponse
import model.GrantPhotoAcceptResult
import model.StatusResponse

import retrofit2.Response

/**
 * Every queued call, and the matches utility in callMatchesApi, reports back to this instance. The
 * request id is the only link between a sent call and the LiveData that receives its result.
 */
class DailySwipeViewModel : ViewModel(), NetRequestListenerNew {

    /**
     * Private backing for swipeDataList, filled only by DAILY_YETTOVIEW results.
     */
    private val mSwipeDataList: MutableLiveData<ViewedListResponse> = MutableLiveData()
    /**
     * Filled by both id 17 (the F-type interest) and id 30 (the message send), so an observer
     * cannot tell which path produced a given ActionResponse.
     */
    var mInterestSuccessRes: MutableLiveData<ActionResponse> = MutableLiveData()
    var mGrantPhotoAcceptData: MutableLiveData<GrantPhotoAcceptResult> = MutableLiveData()
    var mShortListData: MutableLiveData<StatusResponse> = MutableLiveData()
    var mMatchesListData: MutableLiveData<SearchResponse> = MutableLiveData()

    /**
     * Holds the failed request id, not an error text. Only DAILY_YETTOVIEW failures are ever
     * posted here.
     */
    var mErrorData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Nullable because retrofit() is reached through ?.; when it is null, every method that uses
     * this client skips queuing its request without any error.
     */
    private var mRetrofitApiCall: ApiInterface?
    private val RetroApiCall_ForNode: ApiInterface
    /**
     * Start time of the latest makeApiCall, used for the loading-time measure in onReceiveResult.
     */
    private var mLoadTimeSec: Long = 0
    /**
     * Read once when the instance is built, so a later change of device locale is not picked up.
     */
    private var mLanguage = ""

    /**
     * Ids already sent by viewProfileInsert. The list lives only as long as this ViewModel, so a
     * new instance sends them again.
     */
    private var mViewedIDsList: ArrayList<String>

    val swipeDataList: MutableLiveData<ViewedListResponse>
        get() = mSwipeDataList

    val error: MutableLiveData<Int>
        get() = mErrorData
    init {

        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
        RetroApiCall_ForNode = ApiClient.getInstance().getAppRetrofit().create(ApiInterface::class.java)
        mLanguage = Constants.getcurrentlocaleofdevice(0)
        mViewedIDsList = arrayListOf()
    }

    /**
     * Builds a fresh map on each call, so callers can add keys freely without affecting one
     * another. AppState and the RememberPassword preferences are read again every time, so a
     * changed token applies to the next request. A missing token gives "" and a missing
     * TIMECREATED gives "0".
     */
    private fun getDefaultParams(): ArrayMap<String, String> {
        val defaultParams = ArrayMap<String, String>()
        defaultParams["ID"] = AppState.getInstance().memberMatriID
        defaultParams["APPTYPE"] = "133"
        defaultParams["APPVERSIONCODE"] = "346"
        defaultParams["OUTPUTTYPE"] = "2"
        defaultParams["APPVERSION"] = "11.14"
        defaultParams["LOGINGEN"] = AppState.getInstance().memberGender
        defaultParams["TOKENID"] = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Token", "") as String
        defaultParams["ENCID"] =
            app.params.ApiUrlBuilder.encrypt(PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("UserMatriId", "") as String)
        defaultParams["TIMECREATED"] = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
        return defaultParams
    }

    /**
     * Updates the daily swipe counter first, then chooses the request by member type. F members
     * send an interest under id 17, and everyone else sends a message under id 30. mSend is used
     * only on the message path; the interest path reports the stored counter instead.
     */
    fun interestApiCall(matriId: String, name: String, mSend: Int) {
        // Send message in BG
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = sdf.format(Date())
        // The date lives in the default preference file, while the counter lives in
        // RememberPassword, so the two are stored apart.
        val dailySwipedDate = PreferenceHelper().getValueOrDefault("DAILYSWIPEDDATE", "")
        var dailySwipePosition = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DAILYSWIPEPOSITION", 0) as Int
        // The stored date is compared as a "dd/MM/yyyy" string, so a new calendar day is detected
        // by text inequality; a new day restarts the counter at 1, and the same day increments
        // and persists it.
        if (currentDate != dailySwipedDate) {
            PreferenceHelper().putValue("DAILYSWIPEDDATE", currentDate)
            dailySwipePosition = 1
            PreferenceHelper("RememberPassword").putSecondaryValue("DAILYSWIPEPOSITION", dailySwipePosition)
        } else {
            // Example: the stored date equals today and the counter is 4, so it becomes 5 and is
            // saved before any request is built.
            dailySwipePosition++
            PreferenceHelper("RememberPassword").putSecondaryValue("DAILYSWIPEPOSITION", dailySwipePosition)
        }

        if (UiUtils.memberTypeMatches("F")) {
            val posparams = getDefaultParams()
            posparams.put("DAILY6", "1")
            posparams.put("EISENDFROM", "1")
            // Reads the counter back just after it was written, so it carries the value set above,
            // for example "1" on the first swipe of a new day.
            posparams.put("DAILY6COUNT", PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DAILYSWIPEPOSITION", 0).toString() + "")
            posparams.put("RATEPOPUPDATE", PreferenceHelper().getValueOrDefault("RATINGDATE", "") as String)
            posparams.put("RATING", PreferenceHelper().getValueOrDefault("RATING", "").toString() + "")
            posparams.put("USERTIMEDET", "" + System.currentTimeMillis())
            posparams.put("EIOPTID", "1")
            posparams.put("BLOCKFLAG", "1")
            posparams.put("RECEIVERID", matriId)
            posparams.put("IGNOREFLAG", "1")
            posparams.put("ACTION", "1")
            posparams.put("LASTLOGIN", AppState.getInstance().lastLogin)
            posparams.put("INSTLDATE", AppState.getInstance().installedDate)
            posparams[mLanguage]

            val call = mRetrofitApiCall?.appeisend2(AppState.getInstance().memberMatriID, posparams)

            if (call != null) {
                // Id 17 routes the result to mInterestSuccessRes.
                RetroConnectNew.INSTANCE.addToEnqueue(call, this@DailySwipeViewModel, 17)
            }

        } else {
            val sendmsgparams = getDefaultParams()
            // memberType must be non-null here, because !! throws on null.
            if (AppState.getInstance().memberType!!.contentEquals("P")) {
                val message = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
                // An empty stored draft falls back to the fixed default text, and EIParams.message keeps
                // whichever value was set last for later sends.
                if (message != "") {
                    EIParams.message = message
                } else {
                    EIParams.message = "Hi, I am interested in your profile. Would you like to communicate further?"
                }
            }
            sendmsgparams.put("ACTION", "11")
            sendmsgparams.put("DAILY6", "1")
            sendmsgparams.put("DAILY6COUNT", mSend.toString() + "")
            sendmsgparams.put("RATEPOPUPDATE", PreferenceHelper().getValueOrDefault("RATINGDATE", "") as String)
            sendmsgparams.put("RATING", PreferenceHelper().getValueOrDefault("RATING", "").toString() + "")
            sendmsgparams.put("RECEIVERID", matriId)
            // For members other than P, EIParams.message is not set in this method, so it carries
            // whatever value it held before.
            sendmsgparams.put("MESSAGE", EIParams.message)
            sendmsgparams.put("LASTLOGIN", AppState.getInstance().lastLogin)
            sendmsgparams.put("INSTLDATE", AppState.getInstance().installedDate)
            val call = mRetrofitApiCall?.sendmsg(AppState.getInstance().memberMatriID, sendmsgparams)
            if (call != null) {
                // Id 30 shares mInterestSuccessRes with id 17.
                RetroConnectNew.INSTANCE.addToEnqueue(call, this@DailySwipeViewModel, 30)
            }
        }
    }

    /**
     * Requests the not-yet-viewed list for today. Its result fills swipeDataList and its failure
     * fills mErrorData.
     */
    fun makeApiCall() {
        // The same timestamp is sent as USERTIMEDET and later subtracted to measure the load time.
        mLoadTimeSec = System.currentTimeMillis()
        val swipeParams = getDefaultParams()
        swipeParams["DAILY6"] = "1"
        swipeParams["USERTIMEDET"] = "$mLoadTimeSec"
        swipeParams["MEMBERID"] = AppState.getInstance().memberMatriID
        swipeParams[mLanguage]
        val call = mRetrofitApiCall?.yetTobeViewed(AppState.getInstance().memberMatriID, swipeParams)

        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this@DailySwipeViewModel, RequestTypeNew.DAILY_YETTOVIEW)
        }

    }

    /**
     * onReceiveResult delivers id 1403 to mMatchesListData, the same number passed as the first
     * argument here.
     */
    fun callMatchesApi() {
        val util = MatchesApiUtil()
        util.setMatchesApiUtilCallback(this)
        util.callMatchesAPI(1403, 0, 8, ArrayMap(), "")
    }

    /**
     * Failures for every other id are ignored, so their LiveData simply stay unchanged.
     */
    override fun onReceiveError(requestId: Int, Error: String, apiurl: String) {
        if (requestId == RequestTypeNew.DAILY_YETTOVIEW) {
            mErrorData.value = requestId
        }
    }

    /**
     * Ids not matched by any branch are dropped silently.
     */
    override fun onReceiveResult(requestId: Int, response: Response<*>, apiurl: String) {
        if (requestId == RequestTypeNew.DAILY_YETTOVIEW) {
            // Example: a start time of 1000 ms and a result at 1850 ms send a timing of 850.
            AnalyticsManager.sendTiming(
                "Loading Time",
                System.currentTimeMillis() - mLoadTimeSec,
                "Time taken for Daily Recommendations"
            )
            UiUtils.deliverConverted(
                RetroConnectNew,
                response,
                ViewedListResponse::class.java,
                mSwipeDataList
            )
        } else if (requestId == 17 || requestId == 30) {
            UiUtils.deliverConverted(
                RetroConnectNew,
                response,
                ActionResponse::class.java,
                mInterestSuccessRes
            )
        }else if (requestId == RequestTypeNew.GRANT_PHOTO_ACCESS) {
            UiUtils.deliverConverted(
                RetroConnectNew,
                response,
                GrantPhotoAcceptResult::class.java,
                mGrantPhotoAcceptData
            )
        } else if (requestId == RequestTypeNew.DAILY6_NO) {
            // Viewed-profile insert responses need no handling
        } else if (requestId == RequestTypeNew.SHORTLIST_PROFILE) {
            UiUtils.deliverConverted(
                RetroConnectNew,
                response,
                StatusResponse::class.java,
                mShortListData
            )
        } else if (requestId == 1403) {
            UiUtils.deliverConverted(
                RetroConnectNew,
                response,
                SearchResponse::class.java,
                mMatchesListData
            )
        }
    }

    /**
     * The first argument is built by UiUtils.appendMatriIdChar with '~' and then
     * Constants.APPVERSIONCODE. The shortlist and viewed-profile calls build it the same way.
     */
    fun photoAllowApi(viewId: String) {
        val photoDefaultParams = getDefaultParams()
        photoDefaultParams.put("PhotoAccess", "1")
        photoDefaultParams.put("matriId", AppState.getInstance().memberMatriID)
        photoDefaultParams.put("viewid", viewId)
        photoDefaultParams.put("mode", "1")
        photoDefaultParams.put("map", Constants.APPTYPE.toString())
        val call = mRetrofitApiCall?.grantPhotoAccess(
            StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
            photoDefaultParams
        )
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this@DailySwipeViewModel, RequestTypeNew.GRANT_PHOTO_ACCESS)
        }

    }

    /**
     * Adds the given profile to the shortlist with an empty COMMENTS value. The result arrives
     * under SHORTLIST_PROFILE in mShortListData.
     */
    fun profileShortList(matriID: String) {
        val shortlistparams = getDefaultParams()
        shortlistparams.put("SHLSTID", matriID)
        shortlistparams.put("USERTIMEDET", System.currentTimeMillis().toString() + "")
        shortlistparams.put("COMMENTS", "")
        shortlistparams.put("DAILY6", "1")
        val call = mRetrofitApiCall?.shortlistProfile(
            StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
            shortlistparams
        )

        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this@DailySwipeViewModel, RequestTypeNew.SHORTLIST_PROFILE)
        }
    }

    /**
     * The id is recorded before the request is sent. A failed insert is therefore not retried for
     * that id while this ViewModel lives, and repeat calls for the same id do nothing.
     */
    fun viewProfileInsert(matriId: String) {
        //If still not viewed,
        if (!mViewedIDsList.contains(matriId)) {
            mViewedIDsList.add(matriId)
            val viewPro_param = getDefaultParams()
            viewPro_param.put("VIEWEDID", matriId)
            viewPro_param.put("DAILY6", "1")

            // Only the value 1 selects the RetroApiCall_ForNode client. Any other value, including
            // the default 0, uses the main client and adds ACTION=3.
            val nodeFlag = PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) as Int

            if (nodeFlag == 1) {
                val call = RetroApiCall_ForNode.appviewedprofileinsertNode(
                    StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
                    viewPro_param
                )
                // Both branches queue under DAILY6_NO, whose results onReceiveResult discards.
                if (call != null) {
                    RetroConnectNew.INSTANCE.addToEnqueue(call, this@DailySwipeViewModel, RequestTypeNew.DAILY6_NO)
                }
            } else {
                viewPro_param.put("ACTION", "3")
                val call =
                    mRetrofitApiCall?.appviewprofile(
                        StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
                        viewPro_param
                    )
                if (call != null) {
                    RetroConnectNew.INSTANCE.addToEnqueue(call, this@DailySwipeViewModel, RequestTypeNew.DAILY6_NO)
                }
            }
        }
    }
}
