/*
 * Sends the login flow's network requests and publishes each reply as LiveData for the UI to
 * observe. GraphQL operations go out through GraphqlApiConnect and Retrofit calls through
 * ApiClient, each tagged with a number, and this object receives both kinds of callback and routes
 * each reply by that number to one LiveData field. Most GraphQL calls embed loginInput, which
 * constructloginInput builds from AppState. That method, and for the password and OTP calls a set
 * userId, must come first, or the `!!` reads throw. GraphQL errors are sent on to trackingAPI and
 * published as a code in `error`. Three of the four callbacks first close the shared progress
 * dialog in Util.LoginUiHelper.
 */
package com.seldenor.revamplogin

import RetrofitBase.BmApiInterface
import app.network.ApiClient
import app.network.ResultCallback


import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import bmserver.bmserver.ChangePasswordMutation
import bmserver.bmserver.GetUserInfoQuery
import bmserver.bmserver.LoginSubmitQuery
import bmserver.bmserver.LoginWithOtpQuery
import bmserver.bmserver.RefreshAccessTokenMutation
import bmserver.bmserver.RegistrationFlowQuery
import bmserver.bmserver.SendOTPQuery
import bmserver.bmserver.TrackLoginEventMutation
import bmserver.bmserver.UpdateSessionIdMutation
import bmserver.bmserver.type.AuthInput
import bmserver.bmserver.type.Country
import bmserver.bmserver.type.LoginInput
import bmserver.bmserver.type.LoginSource
import bmserver.bmserver.type.NetworkInfoInput
import bmserver.bmserver.type.OtpLoginInput
import bmserver.bmserver.type.OtpType
import bmserver.bmserver.type.PasswordLoginInput
import bmserver.bmserver.type.TrackingEventInput
import bmserver.bmserver.type.UserIdInput
import bmserver.bmserver.type.UserIdType

import com.apollographql.apollo3.api.Optional
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.common.ArrayClassNew
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.home.FeedBack
import com.seldenor.qltest.ApiRequestListener
import com.seldenor.qltest.GraphqlApiConnect
import com.seldenor.registration.LocalData
import com.google.firebase.messaging.FirebaseMessaging

import parser.DynamicPopulateResponse
import parser.TrackingSessionResponse
import parser.MatriIdRestrictResponse

import retrofit2.Call
import retrofit2.Response

class LoginViewModel : ViewModel(), ApiRequestListener, ResultCallback {
    var loginUserName: MutableLiveData<String> = MutableLiveData()
    var MatriIdRestriction: MutableLiveData<Boolean> = MutableLiveData()
    var userId: MutableLiveData<UserIdInput> = MutableLiveData()
    /**
     * Set only by the Retrofit error callback, and only for the api types it lists; it holds the
     * failed api type number.
     */
    var errorType: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds the "code" entry of a GraphQL error's nonStandardFields as a string, or "0" when the
     * error has no such map.
     */
    var error: MutableLiveData<String> = MutableLiveData()
    var updatedSessionId: MutableLiveData<String> = MutableLiveData()
    /**
     * Records the request number of the most recent GraphQL error.
     */
    var apiReqType: Int = 0
    var sourceType: Int = 0
    /**
     * Seconds since the epoch, taken once when the view model is created and not refreshed
     * afterwards.
     */
    val tslong = System.currentTimeMillis() / 1000

    /**
     * Written only by constructloginInput; the GraphQL methods read whatever input was built last.
     */
    val loginInput: MutableLiveData<LoginInput> = MutableLiveData()
    private val mListener: ApiRequestListener = this
    private var mRetrofitApiCall: BmApiInterface =
        ApiClient.getInstance().getAppRetrofit().create(BmApiInterface::class.java)
    /**
     * Each Retrofit call built in this class is appended here before it is enqueued.
     */
    private val mCallList: MutableList<Call<*>> = ArrayList()
    var dynamicDataList: MutableLiveData<DynamicPopulateResponse> = MutableLiveData()
    var MatriIdRestrictDataList: MutableLiveData<MatriIdRestrictResponse> = MutableLiveData()
    var ATRTData: MutableLiveData<ATRTParser> = MutableLiveData()
    var loginDataList: MutableLiveData<LoginSubmitQuery.Data> = MutableLiveData()
    var refreshTokenData: MutableLiveData<RefreshAccessTokenMutation.Data> = MutableLiveData()
    var sessionData: MutableLiveData<UpdateSessionIdMutation.Data> = MutableLiveData()
    var trackingSessionData: MutableLiveData<TrackingSessionResponse> = MutableLiveData()

    var getUserInfoData: MutableLiveData<GetUserInfoQuery.Data> = MutableLiveData()
    var loginlogdata: MutableLiveData<TrackLoginEventMutation.Data> = MutableLiveData()
    var registrationFlagData: MutableLiveData<RegistrationFlowQuery.Data> = MutableLiveData()
    var sendOtpData: MutableLiveData<SendOTPQuery.Data> = MutableLiveData()
    var loginViaOtpData: MutableLiveData<LoginWithOtpQuery.Data> = MutableLiveData()
    var changePasswordData: MutableLiveData<ChangePasswordMutation.Data> = MutableLiveData()
    var countrySelectedVal: MutableLiveData<String> = MutableLiveData()
    var countrySelectedkey: MutableLiveData<String> = MutableLiveData("INDIA")
    var isTokenActive: MutableLiveData<Boolean> = MutableLiveData()
    var deviceToken:MutableLiveData<String> = MutableLiveData()

    /**
     * updateSessionId switches this to STAYLOGIN, and nothing in this class sets it back.
     */
    var loginSource: LoginSource = LoginSource.DIRECT
    var deeplinkData: String =""

    var catalogVersion: String = ""

    val url = "https://mobile.appserver.example/static_arrays/push_notification_mapping.json"

    var userIdType: UserIdType = UserIdType.MATRIID
    var country: Country = Country.INDIA
    var apolloClient = GraphqlApiConnect.apolloClient()

    var TAG = "loginLogs"


    /**
     * Reads device id, registration id, session flag, auth type and failure count from AppState or
     * Config, and collects network info afresh on each run. presentIfNotNull turns a null value
     * into Absent. The last argument is not optional: UserIdType.valueOf throws
     * IllegalArgumentException when AppState's userIdType string is not the exact name of a
     * constant.
     */
    fun constructloginInput() {
        // The login input is rebuilt from current AppState values each time this runs. Callers
        // that change loginSource or sourceType must call it again afterwards. The two Optional.Absent slots
        // are sent as absent.
        loginInput.value = LoginInput(
            Optional.presentIfNotNull(Config.getInstance().versionCode()),
            Optional.presentIfNotNull("11.14".toDouble()),
            Optional.presentIfNotNull(Config.getInstance().getDeviceId(BmAppstate.getInstance().applicationContext)),
            Optional.presentIfNotNull(AppState.getInstance().regId.toString()),
            Optional.presentIfNotNull(loginSource),
            Optional.presentIfNotNull(sourceType),
            Optional.presentIfNotNull(AppState.getInstance().sessionFlag),
            Optional.presentIfNotNull(isNotificationEnabled()),
            Optional.presentIfNotNull(AppState.getInstance().authType),
            Optional.presentIfNotNull(deeplinkData),
            Optional.Absent,
            Optional.presentIfNotNull(getNetworkInfo(BmAppstate.getInstance().applicationContext)),
            Optional.Absent,
            Optional.presentIfNotNull(AppState.getInstance().failureCount),
            UserIdType.valueOf(AppState.getInstance().userIdType)
        )
    }

    /**
     * Rebuilds the input, then sends a login-tracking mutation under task 10, but only when the
     * stored access token is not the empty string. Its reply lands in loginlogdata.
     */
    fun logouttrackingAPI(status: Int, request: String, reason: String){
        Log.d("TrackTAG", "onCreateView: 9" + AppState.getInstance().getAccessToken())
        constructloginInput()
        if(AppState.getInstance().accessToken != ""){
            val teInput = TrackingEventInput(
                Optional.Present(request),
                Optional.Present(reason),
                Optional.Present(status))
            val mutation = TrackLoginEventMutation(
                Optional.Present(teInput),
                loginInput.value.let { if (it == null) Optional.Absent else Optional.Present(it) },
                Optional.Present(1))
            // GQLReqType is always given the same number as the task id passed to the enqueue
            // call. onReceiveResult routes by that task id.
            AppState.getInstance().GQLReqType = 10
            GraphqlApiConnect.addToEnqueuePOST(mutation, this, 10)
        }
    }

    /**
     * Needs both userId and loginInput set, or the `!!` reads throw before anything is sent. The
     * password goes out twice, in PasswordLoginInput and in AuthInput. The reply arrives as task 1
     * in loginDataList.
     */
    fun loginSubmit(password: String) {
        Log.d(TAG, "loginSubmit:${loginInput.value!!}  == ${userId.value!!}")
        val passwordInput = PasswordLoginInput(
            userId.value!!,
            password
        )

        val query = LoginSubmitQuery(
            Optional.Present(passwordInput),
            loginInput.value!!,
            Optional.Present(AuthInput(userId.value!!, Optional.Present(password)))
        )

        AppState.getInstance().GQLReqType = 1
        GraphqlApiConnect.addToEnqueueGET(query, this, 1)
    }

    /**
     * Same preconditions as loginSubmit. The login input is passed both as a required argument and
     * wrapped in Optional, and AuthInput leaves its password slot Absent. The reply arrives as
     * task 5 in loginViaOtpData.
     */
    fun loginWithOtp(otp: String, otpType: OtpType) {
        val userInput = OtpLoginInput(
            userId.value!!,
            otp,
            otpType
        )

        val query = LoginWithOtpQuery(
            userInput,
            loginInput.value!!,
            Optional.Present(loginInput.value!!),
            Optional.Present(AuthInput(userId.value!!, Optional.Absent, Optional.Present(otp), Optional.Present(otpType)))
        )

        AppState.getInstance().GQLReqType = 5
        GraphqlApiConnect.addToEnqueueGET(query, this, 5)
    }

    /**
     * Does not rebuild loginInput, so the input from the last constructloginInput run is sent,
     * together with the member id from AppState. The reply arrives as task 2 in refreshTokenData.
     */
    fun refreshAccessToken(token: String) {
        Log.d(TAG, "resfreshAccessToken: ")
        val mutation = RefreshAccessTokenMutation(
            Optional.Present(token),
            AppState.getInstance().getMemberMatriID().toString(),
            loginInput.value!!
        )
        AppState.getInstance().GQLReqType = 2
        GraphqlApiConnect.addToEnqueuePOST(mutation, this, 2)
    }

    /**
     * Sends the given encId with the last built login input. The reply arrives as task 3 in
     * getUserInfoData.
     */
    fun getUserInfo(encId:String) {
        Log.d(
            TAG,
            "getUserInfo: " + AppState.getInstance().accessToken + "   ==////==   " + AppState.getInstance().getencId()
        )
        val query = GetUserInfoQuery(
            encId,
            loginInput.value!!
        )

        AppState.getInstance().GQLReqType = 3
        GraphqlApiConnect.addToEnqueueGET(query, this, 3)
    }

    fun updateSessionId() {
        Log.d(TAG, "updateSessionId: ${loginInput.value}")
        // STAYLOGIN must be set before constructloginInput, because the login source is captured
        // when the input is built. The log line above prints the previous input, which may be
        // null.
        loginSource = LoginSource.STAYLOGIN
        constructloginInput()
        // With no access token nothing is sent, and sessionData and updatedSessionId keep their
        // old values.
        if (AppState.getInstance().accessToken != null && AppState.getInstance().getAccessToken().isNotEmpty()) {
            val mutation = UpdateSessionIdMutation(
                loginInput.value!!
            )
            AppState.getInstance().GQLReqType = 7
            GraphqlApiConnect.addToEnqueuePOST(mutation, this, 7)
        }
    }
    /**
     * Needs neither userId nor loginInput. The reply arrives as task 6 in changePasswordData.
     */
    fun changePassword(password: String){
        val mutation = ChangePasswordMutation(
            password
        )
        AppState.getInstance().GQLReqType = 6
        GraphqlApiConnect.addToEnqueuePOST(mutation, this, 6)
    }

    /**
     * Needs userId but not loginInput, because device id, registration id and the notification
     * flag are passed directly. The reply arrives as task 4 in sendOtpData.
     */
    fun sendOTP(otpType: OtpType, otpRequestType: Int){
        val query = SendOTPQuery(
            userId.value!!,
            otpType,
            otpRequestType,
            Config.getInstance().getDeviceId(BmAppstate.getInstance().applicationContext),
            AppState.getInstance().getRegId().toString(),
            isNotificationEnabled()
        )

        AppState.getInstance().GQLReqType = 4
        GraphqlApiConnect.addToEnqueueGET(query, this, 4)
    }

    /**
     * Unlike the other GraphQL calls, this one leaves GQLReqType unchanged. The reply arrives as
     * task 11 in registrationFlagData.
     */
    fun registrationFlow() {
        Log.d(TAG, "GetRegistrationFlow: ")
        val query = RegistrationFlowQuery()
        GraphqlApiConnect.addToEnqueueGET(query, this, 11)
    }

    override fun <D : com.apollographql.apollo3.api.Operation.Data> onReceiveResult(
        taskId: Int,
        response: com.apollographql.apollo3.api.ApolloResponse<D>
    ) {
        // Drops the saved request text for this task from the same AppState store that trackingAPI
        // reads with getRequest.
        AppState.getInstance().removeRequest(taskId)
        Log.d(TAG, "onReceiveResult:  $response")
        try {
            // Closing the dialog is wrapped in a try so that any exception here is swallowed and
            // routing still happens.
            if (Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing) {
                Util.LoginUiHelper.progressDialog.cancel()
                Util.LoginUiHelper.progressDialog.dismiss()
            }
        } catch (anfe: Exception) {

        }
        // Each branch expects response.data to be non-null, because the casts are to non-null
        // types. Task 9, the tracking mutation sent by trackingAPI, has no branch, so its reply
        // changes no LiveData.
        when (taskId) {
            1 ->  {
                loginDataList.value = response.data as LoginSubmitQuery.Data
                Log.d(TAG, "onReceiveResult: ${loginDataList.value}")
            }

            2 -> {
                refreshTokenData.value = response.data as RefreshAccessTokenMutation.Data
                Log.d(TAG, "onReceiveResult: ${refreshTokenData.value}")
            }

            3 -> {
                getUserInfoData.value = response.data as GetUserInfoQuery.Data
                Log.d(TAG, "onReceiveResult: ${getUserInfoData.value}")
            }

            4 -> {
                sendOtpData.value = response.data as SendOTPQuery.Data
                Log.d(TAG, "onReceiveResult: ${sendOtpData.value}")
            }

            5 -> {
                loginViaOtpData.value = response.data as LoginWithOtpQuery.Data
                Log.d(TAG, "onReceiveResult: ${loginViaOtpData.value}")
            }

            6 -> {
                changePasswordData.value = response.data as ChangePasswordMutation.Data
                Log.d(TAG, "onReceiveResult: ${changePasswordData.value}")
            }

            7 -> {
                sessionData.value = response.data as UpdateSessionIdMutation.Data
                // Stores the new session id in AppState and publishes it in updatedSessionId. The
                // creation time is recorded as whole epoch seconds, so 1234567890123 ms is stored
                // as "1234567890".
                AppState.getInstance().setSessionId(sessionData.value!!.updateSessionId.sessionId,1)
                updatedSessionId.value = sessionData.value!!.updateSessionId.sessionId
                AppState.getInstance().setSessionCreatedAt(
                    (System.currentTimeMillis() / 1000).toString(),1)
                Log.d(TAG, "onReceiveResult:sessionData ${System.currentTimeMillis() / 1000}")
            }
            10 ->{
                loginlogdata.value = response.data as TrackLoginEventMutation.Data
            }
            11->{
                registrationFlagData.value = response.data as RegistrationFlowQuery.Data
            }
        }
    }

    /**
     * Reports the error through trackingAPI with status 2 and the request number as code, then
     * publishes the error code. If nonStandardFields exists but has no "code" key, the published
     * string is "null". Unlike the other callbacks, this one does not close the progress dialog.
     */
    override fun onReceiveError(reqType: Int, apiError: com.apollographql.apollo3.api.Error) {
        Log.d("TrackTAG", "onCreateView: 10" + AppState.getInstance().getAccessToken())
        trackingAPI(2, apiError.toString(), reqType)
        Log.d(TAG, "onReceiveResult:2 $reqType = $apiError = ${AppState.getInstance().invalidlogout}")
        apiReqType = reqType
        apiError.nonStandardFields?.let { error.value = it["code"].toString() }?:run {
            error.value = "0"
        }
    }

    // Builds the network info (signal strength, network class, carrier name) sent with the login input
    private fun getNetworkInfo(ctx: Context): NetworkInfoInput {
        Log.d(
            "loginLogs",
            "Inside getNetworkInfo: "
        )
        // The default of three empty strings is returned on API levels below P, or when reading
        // telephony data throws.
        var networkInfo = NetworkInfoInput(Optional.Present(""), Optional.Present(""), Optional.Present(""))
        val telephonyManager = ctx
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkType: String = FeedBack.getNetworkClass(ctx)
        // The signalStrength and simCarrierIdName getters exist only from API 28 (P). The network
        // class is read before this check but is used only inside it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val signalStrength = telephonyManager.signalStrength.toString()
                val carrierName = telephonyManager.simCarrierIdName.toString()
                networkInfo = NetworkInfoInput(Optional.Present(signalStrength), Optional.Present(networkType), Optional.Present(carrierName))
            } catch (e: java.lang.Exception) {
                ExceptionTrack.getInstance().GraphQlErrorsTrackLog(
                    "GRAPHQLINPUTERRORS $e",
                    "from",
                    "networkInfo"
                )
            }
        }
        Log.d("loginLogs", "response getNetworkInfo: $networkInfo")
        return networkInfo
    }

    /**
     * Returns an Int, 1 or 0, because the request inputs take the flag in that form.
     */
    fun isNotificationEnabled(): Int {
        val context: Context = BmAppstate.getInstance().applicationContext
        val notificationManager = androidx.core.app.NotificationManagerCompat.from(context)
        return if (notificationManager.areNotificationsEnabled()) 1 else 0
    }

    override fun onReceiveResult(apiType: Int, response: Response<*>?, message: String?) {
        Log.d(TAG, "onReceiveResult: 123 $apiType ${response?.code()}")
        try {
            if (Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing) {
                Util.LoginUiHelper.progressDialog.cancel()
                Util.LoginUiHelper.progressDialog.dismiss()
            }
        } catch (anfe: Exception) {
        }

        when (apiType) {

            1126 -> {
                // The Retrofit results are routed by the same apiType numbers passed to
                // ApiClient.enqueueRequest when each call is made.
                dynamicDataList.value = ApiClient.getInstance().parseBody(response, DynamicPopulateResponse::class.java)
            }

            // Reply to MatriIdRestrictionFlagApiCall.
            918 -> {
                MatriIdRestrictDataList.value = ApiClient.getInstance().parseBody(response, MatriIdRestrictResponse::class.java)

            }
            1421 -> {
                Log.d(TAG, "onReceiveResult: 123")
                ATRTData.value = ApiClient.getInstance().parseBody(response, ATRTParser::class.java)
                Log.d(TAG, "onReceiveResult: 123" + ATRTData.value)
            }
            // The `!!` chain requires the parsed body to contain data and setTrackingSession. The
            // session value is kept in AppState as preSessionId.
            15611 -> {
                trackingSessionData.value = ApiClient.getInstance().parseBody(response,TrackingSessionResponse::class.java )
                Log.d(TAG, "onReceiveResult: SPLASH_TRACKING_TYPE"+trackingSessionData.value)
                AppState.getInstance().preSessionId=
                    trackingSessionData.value!!.data!!.setTrackingSession!!.sessionValue.toString()
            }

        }
    }

    /**
     * Api type 1125, used by assetVersionApiCall, has no branch in the result callback, so its
     * error here is its only handling.
     */
    override fun onReceiveError(apiType: Int, errorMessage: String?) {
        Log.d("LoginTrack", "onReceiveResult: onReceiveError $apiType $errorMessage")

        try {
            if (Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing) {
                Util.LoginUiHelper.progressDialog.cancel()
                Util.LoginUiHelper.progressDialog.dismiss()
            }
        } catch (anfe: Exception) {

        }

        // Only these api types publish to errorType; others, such as 918 and 15611, are only
        // logged.
        when(apiType){
            1118,
            1356,
            1421,
            1125,
            1126-> errorType.value = apiType
        }
    }

    /**
     * Replaces the three static AppState lists before reading, so their old contents are dropped
     * even when nothing is read back. The three dynamic arrays are read from LocalData by the ids
     * 120, 121 and 122.
     */
    fun setmappingvalue() {
        AppState.notification_mapping = ArrayList()
        AppState.mailer_mapping = ArrayList()
        AppState.sms_mapping = ArrayList()

        //get mapping value from db
        val hashNotification =
            LocalData.getDynamicArray(BmAppstate.getInstance().applicationContext, 120, null, false)

        val hashEmail =
            LocalData.getDynamicArray(BmAppstate.getInstance().applicationContext, 121, null, false)

        val hashSmsMapping =
            LocalData.getDynamicArray(BmAppstate.getInstance().applicationContext, 122, null, false)



        // Each element is treated as a map entry, and entries with key "0" are skipped. For
        // example, entries "0"→"a" and "5"→"b" give one ArrayClassNew("5", "b").
        if(hashNotification != null && hashNotification.size > 0) {
            for (item in hashNotification){
                val entry = item as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                if (!key.toString().equals("0", ignoreCase = true)) {
                    AppState.notification_mapping.add(
                        ArrayClassNew(key.toString(), "" + value.toString())
                    )
                    Log.d(TAG, "onPostExecute: $value")
                }
            }
        }
        // Same filtering as the notification list, applied to the mailer mapping.
        if(hashEmail != null && hashEmail.size > 0) {
            for (item in hashEmail){
                val entry = item as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                if(!key.toString().equals("0", ignoreCase = true)){
                    AppState.mailer_mapping.add(
                        ArrayClassNew(key.toString(), "" + value.toString())
                    )
                    Log.d(TAG, "onPostExecute:3 $value")
                }
            }
        }

        // Same filtering again, applied to the SMS mapping.
        if(hashSmsMapping != null && hashSmsMapping.size > 0) {
            for (item in hashSmsMapping){
                val entry = item as Map.Entry<*, *>
                val key = entry.key
                val value = entry.value
                if(!key.toString().equals("0", ignoreCase = true)){
                    AppState.sms_mapping.add(
                        ArrayClassNew(key.toString(), "" + value.toString())
                    )
                    Log.d(TAG, "onPostExecute: $value")
                }
            }
        }
    }


    // MatriId check api call

    fun MatriIdRestrictionFlagApiCall(){
        // Enqueued as api type 918; the parsed reply goes to MatriIdRestrictDataList.
        val call = mRetrofitApiCall.getMatriIdFlag(
            Constants.constructApiUrlMap(app.params.ApiUrlBuilder().buildUrl("Matriidflag"))
        )
        mCallList.add(call)
        ApiClient.getInstance().enqueueRequest(call,this, 918)
    }

    // asset version api call for the current app version code

    fun assetVersionApiCall(){
        // The first argument is "~" followed by the version code constant, so a code of 346 gives
        // "~346". The result callback has no branch for api type 1125.
        val call = mRetrofitApiCall.getArrayVersionAPI(
            "" + "~" + Constants.APPVERSIONCODE,
            Constants.constructApiUrlMap(app.params.ApiUrlBuilder().buildUrl("AssetVersion"))
        )
        mCallList.add(call)
        ApiClient.getInstance().enqueueRequest(call,this,1125)
    }

    fun dynamicPopulateApiCall() {
        Log.d(TAG, "dynamicPopulateApiCall: callled")
        // The flag is set before the request is sent, whether or not it later succeeds.
        AppState.getInstance().New_Version_Update = true

        // The reply is parsed into dynamicDataList under api type 1126, and an error for that type
        // publishes to errorType.
        val call = mRetrofitApiCall.getDynamicPopulateAPI(
            "" + "~" + Constants.APPVERSIONCODE,
            Constants.constructApiUrlMap(app.params.ApiUrlBuilder().buildUrl("NewAssetVersion"))
        )
        mCallList.add(call)
        Log.d(TAG, "dynamicPopulateApiCall: ${call.request().url}==>>>${call.request().body}")
        ApiClient.getInstance().enqueueRequest(call,this,1126)
    }

    //get ATRT Api call
    fun getATRTApiCall(username: String, password: String){

        Log.d(TAG, "getATRTApiCall: $username")
        // The values are sent as a map. MID is the given username, ENCID is the member id from
        // AppState after ApiUrlBuilder.encrypt, and the password goes through Config.bmUrlDecode
        // first. The reply arrives under 1421 in ATRTData.
        val values=androidx.collection.ArrayMap<String, String>()
        values.put("APPTYPE","133")
        values.put("APPVERSION","11.14")
        values.put("APPVERSIONCODE","346")
        values.put("MID",username)
        values.put("ENCID",app.params.ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
        values.put("TOKENID", AppState.getInstance().memberTokenID)
        values.put("PASSWORD",Config.getInstance().bmUrlDecode(password))
        val call=mRetrofitApiCall.getATRT(values)
        mCallList.add(call)
        Log.d(TAG, "getATRTApiCall: $call")
        ApiClient.getInstance().enqueueRequest(call,this,1421)
    }


    fun getcountrySelectedVal(): MutableLiveData<String> {
        return countrySelectedVal
    }

    /**
     * Publishes the FCM token on success. Only when there is no access token (null or empty) and
     * the caller passed "splash" does it also start the splash tracking session. On failure the
     * error is logged and deviceToken is left unchanged.
     */
    fun generateToken(from:String) {
        val mTask = FirebaseMessaging.getInstance().token
        mTask.addOnSuccessListener { s: String? ->
            deviceToken.value=s
            if (AppState.getInstance().accessToken.isNullOrEmpty()) {
                if(from=="splash")
                    trackingSessionId("SplashScreen_Landing")
            }
            Log.d("FCMToken", "addOnSuccessListener: $s")
        }.addOnFailureListener { e: Exception ->
            ExceptionTrack.getInstance()
                .FirebaseErrorsTrackLog("FcmToken# $e ", "message", e.message.toString())
            Log.d("FCMToken", "addOnFailureListener: " + e.message)
        }

    }

    /**
     * Enqueued as api type 15611; its reply sets AppState.preSessionId.
     */
    fun trackingSessionId(pagename: String) {
        val call: Call<TrackingSessionResponse?> =
            mRetrofitApiCall.splashTracking(
                Constants.constructApiUrlMap(
                    app.params.ApiUrlBuilder().buildUrl("SPLASH_TRACKING",
                        pagename.toString()
                    )
                )
            )
        mCallList.add(call)
        ApiClient.getInstance().enqueueRequest(call,this,15611)
    }

    /**
     * Runs when AppState's request map is non-empty, or always for codes 0, 100, 101 and 102. The
     * request text is the saved request for the code, except that 100 takes
     * AppState.requestString, 101 and 102 take fixed labels, and 0 rebuilds loginInput and reuses
     * the reason. For example, an error on task 1 with saved text "X" sends request "X", the error
     * text as reason and status 2.
     */
    fun trackingAPI(status: Int, reason: String, code: Int){
        val requestMap: Map<Int, String>? = AppState.getInstance().requestMap
        if (requestMap != null && !requestMap.isEmpty()
            || (code == 0 || code == 100 ||code == 101||code == 102)
        ){
            val savedRequest = AppState.getInstance().getRequest(code)
            var request: String = if (savedRequest != null && savedRequest.length != 0) {
                AppState.getInstance().getRequest(code).toString()
            } else{
                ""
            }
            if (code != 0) {
                when(code){
                    100-> { request=AppState.getInstance().requestString}
                    101-> { request="SPLASH_SCREEN_TIMER_ENDED" }
                    102-> { request="WEB_SCREEN_TIMER_ENDED" }
                }
            } else {
                // Only code 0 rebuilds the input; other codes send the last built input, or Absent
                // if none was ever built.
                constructloginInput()
                request = reason
            }
            // Codes 9 and 10 are the task ids of the tracking mutations themselves, so a failed
            // tracking call does not start another tracking call.
            if(AppState.getInstance().accessToken != "" && code!=9 && code!=10){
                val teInput = TrackingEventInput(
                    Optional.Present(request),
                    Optional.Present(reason),
                    Optional.Present(status),
                )

                val mutation = TrackLoginEventMutation(
                    Optional.Present(teInput),
                    loginInput.value.let { if (it == null) Optional.Absent else Optional.Present(it) },
                    Optional.Present(1)
                )
                AppState.getInstance().GQLReqType = 9
                GraphqlApiConnect.addToEnqueuePOST(mutation, this, 9)
            }
            val requestMap: Map<Int, String>? = AppState.getInstance().requestMap
            // A non-zero code's saved request is removed once it has been reported, whether or not
            // a mutation was sent.
            if (requestMap != null && !requestMap.isEmpty() && (code != 0)) {
                AppState.getInstance().removeRequest(code)
            }
        }
    }

}
