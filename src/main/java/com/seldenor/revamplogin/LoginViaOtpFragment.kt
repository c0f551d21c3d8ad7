/*
 * A login screen where the member asks for a one-time code using a Matri ID, an e-mail or a mobile
 * number, then types the code to sign in. onCreateView takes a LoginViewModel scoped to the
 * activity, registers the back handler, sets up the LiveData observers in handleLiveData and then
 * wires the inputs in initview. A valid request goes through loginViewModel.sendOTP. On SUCCESS
 * the sendOtpData observer switches the `page` field to the code-entry half and starts listening
 * for the code's text message. Submitting the code calls loginWithOtp, and the loginViaOtpData
 * observer either offers an account picker when several profiles come back, or stores the session
 * in AppState and preferences, builds the web URL and opens HomeScreen or UpdateNumberConfirm. The
 * `page` field, the registered receiver and the shared view-model LiveData are the state that the
 * back handler must unwind, in that order.
 */
package com.seldenor.revamplogin

import app.prefs.PreferenceHelper
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import bmserver.bmserver.LoginWithOtpQuery
import bmserver.bmserver.type.LoginSource
import bmserver.bmserver.type.OtpType
import bmserver.bmserver.type.Status
import bmserver.bmserver.type.UserIdType
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.ListAdapterNew
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.VersionControl
import com.seldenor.databinding.FragmentLoginViaOtpBinding
import com.seldenor.editprof.UpdateNumberConfirm
import com.seldenor.home.HomeScreen
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implementing View.OnClickListener lets one onClick handle the four views registered in initview,
 * dispatching on the view id.
 */
class LoginViaOtpFragment : androidx.fragment.app.Fragment(), View.OnClickListener  {
    /**
     * Assigned in onCreateView. Any use before that, including the companion helpers that reach
     * into it, throws UninitializedPropertyAccessException.
     */
    internal lateinit var otpBinding : FragmentLoginViaOtpBinding
    /**
     * Guards the SMS receiver so the code field is filled at most once while this flag stays true.
     * The account picker's Go button resets it to false.
     */
    internal var is_otp_received = false
    /**
     * Registered against the activity in otppinreceive. It is unregistered when back is pressed on
     * the code page and in onDestroy. Setting it back to null after unregistering keeps later code
     * from unregistering it a second time, which would throw IllegalArgumentException.
     */
    var otp_receiver : BroadcastReceiver? = null
    /**
     * A Handler built without a Looper binds to the looper of the thread that creates the
     * fragment. Here it only delays the SMS receiver setup by one second.
     */
    private val handler = Handler()
    /**
     * Holds the trimmed text of the code field, written by otpSubmit just before it is validated
     * and sent.
     */
    private var otp_sent = ""
    private var drawerview: DrawerLayout? = null
    private var rightMenuView: FrameLayout? = null
    /**
     * Taken from the activity's ViewModelProvider, so its LiveData values outlive this view and
     * are shared with other fragments of the same activity. This is why leaving the screen posts
     * null into them.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * 1 means the ID/mobile form is showing and 2 means the code-entry container is showing. The
     * SUCCESS branch sets 2, back resets it to 1, and the sendOtpData error branch uses it to
     * choose where a failure is shown.
     */
    var page = 1

    /**
     * Constructed enabled, so while the view lifecycle is active it takes over system back. The
     * toolbar back button calls handleOnBackPressed directly, so both paths behave the same.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            // Both views are looked up in the activity on every press. checkNotNull throws
            // IllegalStateException when the drawer is missing, and the `!!` on rightMenuView
            // throws when the frame is missing.
            rightMenuView = requireActivity().findViewById(R.id.forgot_right_menu_frame)
            drawerview = requireActivity().findViewById(R.id.forgot_drawer)

            checkNotNull(drawerview)
            // An open right drawer, the country-code list, takes priority: it is closed and
            // nothing else changes on that press.
            if (drawerview!!.isDrawerOpen(rightMenuView!!)) {
                drawerview?.closeDrawer(rightMenuView!!, true)
            } else { if (page == 2) {
                page = 1
                otpBinding.LoginViaOtpScroll.visibility = View.VISIBLE
                otpBinding.otpPinContainer.visibility = View.GONE
                if(otp_receiver != null){
                    requireActivity().unregisterReceiver(otp_receiver)
                    otp_receiver = null;
                }
                otpBinding.OtpPinTxt.setText("")
                // postValue hands the value to the main thread later, so these clears reach
                // observers after this handler returns, not synchronously.
                loginViewModel.sendOtpData.postValue(null)
                loginViewModel.loginViaOtpData.postValue(null)
                loginViewModel.error.postValue(null)
                SplashScreenActivity.emptyTokenValues()
            } else {
                // On the form page the same LiveData and token clearing happens, then the
                // navigation back stack is popped, which leaves this fragment.
                loginViewModel.sendOtpData.postValue(null)
                loginViewModel.loginViaOtpData.postValue(null)
                loginViewModel.error.postValue(null)
                SplashScreenActivity.emptyTokenValues()
                NavHostFragment.findNavController(this@LoginViaOtpFragment).popBackStack()
            } }
        }
    }

    /**
     * Blocking GET that returns the whole body. It must run off the main thread, which
     * FetchJsonTask ensures. The address is whatever app.network.HostOverride.url returns for the
     * given string, and the connection is wrapped for Firebase Performance monitoring. Each line
     * gets a trailing newline, so a two-line body "a","b" becomes "a\nb\n". For an HTTP error
     * status, getInputStream throws an IOException, which the caller catches.
     */
    private fun fetchJson(urlString: String): String {
        val result = StringBuilder()
        val url = URL(app.network.HostOverride.url(urlString))
        val urlConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        try {
            val reader = BufferedReader(InputStreamReader(urlConnection.inputStream))
            var line: String? = null
            while (reader.readLine()?.also { line = it } != null) {
                result.append(line)
                result.append("\n")
            }
        } finally {
            // disconnect runs in finally, so the connection is released whether reading succeeds
            // or throws.
            urlConnection.disconnect()
        }
        return result.toString()
    }

    /**
     * Registers every LiveData observer for this screen. It is called once per onCreateView, and
     * most observers are bound to viewLifecycleOwner so they are dropped with the view.
     */
    private fun handleLiveData() {

        // Runs after the catalogue refresh. Files are saved only for a success response
        // (RESPONSECODE 1, ERRCODE 0). Otherwise the error code is reported to analytics.
        // The login finishes this screen before the refresh answers, so the one observer stays
        // past the view and uses the application context.
        if (!loginViewModel.dynamicDataList.hasObservers()) loginViewModel.dynamicDataList.observeForever {

            Log.d(TAG, "handleLiveData: callledddonsplash")
            try{
                // Closes the dialog held in Util.LoginUiHelper.progressDialog if it is showing. Exceptions are swallowed
                // because the dialog may already be detached from its window.
                if(Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing ){
                    Util.LoginUiHelper.progressDialog.cancel()
                    Util.LoginUiHelper.progressDialog.dismiss()
                }
            }catch (e:java.lang.Exception){
            }
            if (it.RESPONSECODE == 1 && it.ERRCODE == 0) {
                // Even after a success response, the new catalogue version is recorded only if
                // VersionControl then finds every file present. If a file is missing, AppState
                // keeps the old version, so the comparison in the login observer differs again on
                // the next login and triggers another refresh.
                VersionControl.saveNewVersionObjectsasJson(BmAppstate.getInstance(), it)
                if (VersionControl.CheckAllfileExistance()) {
                    AppState.getInstance().setCatlogueVersion(loginViewModel.catalogVersion)
                } else {
                    Toast.makeText(BmAppstate.getInstance(), R.string.no_sup_file, Toast.LENGTH_LONG).show()

                }
            } else {
                AnalyticsManager.sendErrorCode(it.ERRCODE, Constants.str_ExURL, "Login")
            }
            // Clears the flag set in the login observer whatever the outcome, including the
            // analytics-only error branch.
            AppState.getInstance().New_Version_Update = false

        }

        // A null value, such as the one posted when leaving the code page, is ignored.
        loginViewModel.sendOtpData.observe(viewLifecycleOwner) {

            it?.let { response ->
                Log.d(TAG, "sendOtpData: ${response.sendOTP}")
                when (response.sendOTP) {
                    // A successful send switches to page 2, shows the code-entry container,
                    // explains the code by toast and starts listening for the text message.
                    Status.SUCCESS -> {
                        page = 2
                        otpBinding.LoginViaOtpScroll.visibility = View.GONE
                        otpBinding.otpPinContainer.visibility = View.VISIBLE
                        Toast.makeText(
                            requireContext(), Constants.fromAppHtml(
                                resources.getString(R.string.messageOTPPIN)
                            ).toString(), Toast.LENGTH_LONG
                        ).show()
                        otppinreceive()
                    }
                    // On page 1 the message goes under the field that was used: MATRIID and EMAIL
                    // under the ID field, every other type under the mobile field. On page 2 this
                    // came from a resend: the limit case hides the resend row and puts the error
                    // on the code field, while invalid credentials are toasted.
                    Status.OTP_LIMIT_EXCEEDED, Status.INVALID_CREDENTIALS -> {
                        Log.d(TAG, "sendOtpData:1 "+page)
                        Log.d(TAG, "sendOtpData:2 "+Config.getInstance().DisplayErrorString(requireActivity(), response.sendOTP.toString(), ""))
                        if (page == 1) {
                                if (loginViewModel.userIdType == UserIdType.MATRIID || loginViewModel.userIdType == UserIdType.EMAIL) {
                                    otpBinding.errmatriidTxt.text = Config.getInstance().DisplayErrorString(requireActivity(), response.sendOTP.toString(), "")
                                } else {
                                    otpBinding.errmblnoTxt.text = Config.getInstance().DisplayErrorString(requireActivity(), response.sendOTP.toString(), "")
                                }

                        } else {
                            when (response.sendOTP) {
                                Status.OTP_LIMIT_EXCEEDED -> {
                                    otpBinding.resendLayout.visibility = View.GONE
                                    otpBinding.layoutOtpPinTxt.error = Config.getInstance().DisplayErrorString(requireActivity(), response.sendOTP.toString(), "")
                                }
                                else -> Toast.makeText(requireContext(), Config.getInstance().DisplayErrorString(requireActivity(), response.sendOTP.toString(), ""), Toast.LENGTH_LONG).show()

                            }
                        }
                    }
                    else -> {
                        // Any other status is shown as its own name, passed through
                        // Constants.fromAppHtml.
                        Toast.makeText(requireContext(), Constants.fromAppHtml(response?.sendOTP.toString())
                            .toString(), Toast.LENGTH_LONG).show()
                    }
                }

                // Runs for every non-null response whatever the status. It re-enables the buttons
                // that onClick disabled through layoutVisibility and closes the progress dialog.
                layoutVisibility(true, "")
                try {
                    if (Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing) {
                        Util.LoginUiHelper.progressDialog.cancel()
                        Util.LoginUiHelper.progressDialog.dismiss()
                    }
                } catch (e: java.lang.Exception) {
                }

            }
        }

        // The account chosen where a number has several (getUserInfo) logs in as a single account does.
        loginViewModel.getUserInfoData.observe(viewLifecycleOwner) { it?.let { loginViewModel.loginViaOtpData.value = LoginWithOtpQuery.Data(it.getUserInfo) } }

        // A null value is ignored. A response without loginWithOtp only hides the progress and
        // shows a "server Error" toast.
        loginViewModel.loginViaOtpData.observe(viewLifecycleOwner) {

            it?.let { response ->
                val childResponse = response.loginWithOtp
                if (childResponse != null) {


                // With several profiles, the tokens go only into SplashScreenActivity's static
                // fields, not AppState, and the member picks an account. `expiresIn!!` requires
                // both token and expiresIn in the reply.
                if (childResponse.profiles.size > 1) {
                    SplashScreenActivity.accessToken = childResponse.token?.accessToken.toString()
                    SplashScreenActivity.refreshToken = childResponse.token?.refreshToken.toString()
                    SplashScreenActivity.tokenExpiresIn = childResponse.token?.expiresIn!!
                    val arrayList: MutableList<String> = ArrayList()
                    for (i  in 0..<(childResponse.profiles.size)) {
                        val matriId = childResponse.profiles[i]!!.matriId
                        // Masks characters 3 to 5 of each Matri ID: "ABC123456" becomes "ABC" +
                        // "XXX" + "456" = "ABCXXX456", followed by "(name)". substring(6) requires
                        // an ID of at least six characters.
                        val partMatriId = matriId.substring(0, 3) + "XXX" + matriId.substring(6)
                        arrayList.add("$partMatriId(${childResponse.profiles[i]!!.name})")
                    }
                    // The picker's Go button calls getUserInfo, and the getUserInfoData observer
                    // wraps that reply back into this LiveData. It then comes through this
                    // observer again as a single-account login.
                    loginviaotpmultipleids(arrayList, response)
                    try{
                        if(Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing ){
                            Util.LoginUiHelper.progressDialog.cancel()
                            Util.LoginUiHelper.progressDialog.dismiss()
                        }}catch (e:java.lang.Exception){
                    }
                } else {




                    // Seconds since the Unix epoch. The same value is stored as the token's
                    // generation time in AppState and as the TokenGeneratedOn preference, so the
                    // two agree.
                    val curTimeInSecs: Long = System.currentTimeMillis() / 1000
                    AppState.getInstance().logout = false
                    AppState.getInstance().setAccessToken(childResponse.token?.accessToken, 1)
                    AppState.getInstance().setAccessRefreshToken(childResponse.token?.refreshToken, 1)
                    AppState.getInstance().setAccessTokenExpiresIn(childResponse.token?.expiresIn,1)
                    AppState.getInstance().setAccessTokenGeneratedOn(curTimeInSecs.toString(),1)
                    // Only the first profile is read. When its catalogVersion differs from the
                    // stored one, the flag is raised and the new version is kept in the view
                    // model. dynamicPopulateApiCall then starts the refresh handled by the
                    // dynamicDataList observer, and FetchJsonTask downloads the mapping JSON from
                    // loginViewModel.url. The version is committed to AppState only after the
                    // files are saved.
                    if (AppState.getInstance().getCatlogueVersion().toString() !=childResponse.profiles?.get(0)?.details!!.catalogVersion
                        ){
                        AppState.getInstance().New_Version_Update = true
                        loginViewModel.catalogVersion =
                            childResponse.profiles?.get(0)?.details!!.catalogVersion.toString()
                        loginViewModel.dynamicPopulateApiCall()
                        val fetchJsonTask = FetchJsonTask()
                        fetchJsonTask.execute(loginViewModel.url)

                        Log.d(
                            TAG, "catlogueVersion:3 " + AppState.getInstance()
                                .getCatlogueVersion()
                        )
                    }

                    AppState.getInstance().setMemberMatriID(childResponse.profiles?.get(0)?.matriId)
                    AppState.getInstance().setMemberName(childResponse.profiles?.get(0)?.name)
                    AppState.getInstance().setMemberGothra(childResponse.profiles?.get(0)?.details!!.gothraId)
                    AppState.getInstance().setSessionId(childResponse.profiles?.get(0)?.details!!.sessionId,1)
                    AppState.getInstance().setSessionCreatedAt((System.currentTimeMillis()/1000).toString(),1)
                    // A reply without a country falls back to "IN". The chosen code is then
                    // mirrored into the ipcountryname preference.
                    if(childResponse.profiles?.get(0)?.details!!.country!=null)
                    {
                        AppState.getInstance().CN=childResponse.profiles?.get(0)?.details!!.country
                    }
                    else
                    {
                        AppState.getInstance().CN="IN"
                    }
                        PreferenceHelper().putValue("ipcountryname", AppState.getInstance().CN,1)

                    // A gender rawValue of exactly "MALE" stores "M", and any other value stores
                    // "F". A null gender throws at `!!`.
                    if( childResponse.profiles?.get(0)?.details!!.gender!!.rawValue =="MALE"){
                        AppState.getInstance().setMemberGender("M");
                    }
                    else {
                        AppState.getInstance().setMemberGender("F");
                    }
                    // isPaid true stores member type "P", false stores "F". The value must not be
                    // null.
                    if( childResponse.profiles?.get(0)?.details!!.isPaid!!) {
                        AppState.getInstance().setMemberType("P");
                    }
                    else {
                        AppState.getInstance().setMemberType("F");
                    }
                    AppState.getInstance().setNotificationflag(1)
                    // chatUrl and daysOfRegistration must be present in the reply, or the `!!`
                    // throws before the login completes.
                    PreferenceHelper().putValue("ChatUrl",childResponse.profiles?.get(0)?.details!!.chatUrl!!)
                    AppState.getInstance().DAYSOFREGISTRATION =childResponse.profiles?.get(0)?.details!!.daysOfRegistration!!
                    // Inapp_update is written as "1" only when the flag is true. A false reply
                    // leaves any earlier stored value unchanged.
                    if(childResponse.profiles?.get(0)?.details!!.inAppUpdate!!){
                        PreferenceHelper().putValue("Inapp_update","1")
                    }
                    AppState.getInstance().setPhotoDomain(childResponse.profiles?.get(0)?.details!!.photoDomain)

                    AppState.getInstance().setMemberTokenID(childResponse.profiles?.get(0)?.tokenId)
                    // The Matri ID is stored after Constants.getEncryptText. The payload's MATRIID
                    // below reads back whatever getSecondaryValueOrDefault returns for this same
                    // key.
                    PreferenceHelper("RememberPassword").putSecondaryValue("UserMatriId", Constants.getEncryptText(childResponse.profiles?.get(0)?.matriId.toString()))
                    // The id ConstantsNew keeps is read again: a member logged in earlier in this process no longer holds.
                    ConstantsNew.MatriId = null
                    AppState.getInstance().setencId(childResponse.profiles?.get(0)?.encId.toString(),1)
                    PreferenceHelper().putValue("TokenGeneratedOn",curTimeInSecs)
                    PreferenceHelper("RememberPassword").putSecondaryValue("User_Token", childResponse.profiles?.get(0)?.tokenId.toString(),1)
                    // DIRECT when intermediatePages is null or empty, otherwise INTERMEDIATE. The
                    // value becomes a path segment of webUrl.
                    var redirectCategory = if (childResponse.profiles?.get(0)?.details!!.intermediatePages
                            .isNullOrEmpty()
                    ) "DIRECT" else "INTERMEDIATE"

                    // A JSON array string of the intermediate pages, built by interMediateObj. It
                    // is URL-encoded as the last segment of webUrl.
                    var mandatory = interMediateObj(childResponse.profiles?.get(0)?.details!!.intermediatePages)
                    // isFirstLogin collects the login payload (identity, device, tokens, feature
                    // flags, helpline, version) that is URL-encoded into webUrl and into the
                    // web-apps base URL.
                    var isFirstLogin = JSONObject()
                    var helpline = JSONObject()

                        isFirstLogin.put("MATRIID", PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("UserMatriId", ""))


                    isFirstLogin.put("USERTYPE", loginViewModel.userIdType)
                    isFirstLogin.put("AUTHTYPE", AppState.getInstance().authType)
                    isFirstLogin.put("NAME", PreferenceHelper().getValueOrDefault("User_Name", ""))
                    isFirstLogin.put(
                        "ENCID", AppState.getInstance().getencId()
                    )
                    isFirstLogin.put(
                        "TOKENID",
                        AppState.getInstance().getMemberTokenID()
                    )
                    isFirstLogin.put(
                        "DEVICETOKEN",
                        AppState.getInstance().getRegId().toString()
                    )
                    isFirstLogin.put(
                        "DEVICEDETAILS",
                        Util.LoginUiHelper.getDeviceDetails(requireContext(), 1).toString()
                    )
                    isFirstLogin.put("SOURCE", loginViewModel.loginSource)
                    // The same literal 133 is passed to sendOTP in onClick.
                    isFirstLogin.put("APPTYPE", 133)
                    isFirstLogin.put("FEATUREFLAGS", childResponse.profiles?.get(0)?.details!!.featureFlags.toString())
                    // featureFlags is parsed as a JSON object, with null replaced by "{}". For
                    // example, {"FRESHCHAT":1} gives 1, and a missing key or null flags give
                    // optInt's default of 0. Text that is not a JSON object throws JSONException.
                    AppState.getInstance().setFreshchatflag(JSONObject(childResponse.profiles?.get(0)?.details!!.featureFlags ?: "{}").optInt("FRESHCHAT"))
                    isFirstLogin.put("CHATASSISTURL",childResponse.profiles?.get(0)?.details!!.chatAssistUrl)
                    AppState.getInstance().CHATBOT_PARAM = childResponse.profiles?.get(0)?.details!!.chatAssistUrl
                    // helpline must be present. The payment number is kept three ways: in the
                    // helpline JSON, encrypted in the MobileNumber preference, and in
                    // Constants.CCNUM.
                    helpline.put("payment", childResponse.profiles?.get(0)?.details!!.helpline!!.payment.toString())
                    PreferenceHelper().putValue("MobileNumber", Constants.getEncryptText(childResponse.profiles?.get(0)?.details!!.helpline!!.payment.toString()))
                    Constants.CCNUM = childResponse.profiles?.get(0)?.details!!.helpline!!.payment.toString()
                    helpline.put("paid", childResponse.profiles?.get(0)?.details!!.helpline!!.paid.toString())
                    helpline.put("prime", childResponse.profiles?.get(0)?.details!!.helpline!!.prime.toString())
                    helpline.put("whatsApp", childResponse.profiles?.get(0)?.details!!.helpline!!.whatsApp.toString())
                    isFirstLogin.put("HELPLINE", helpline.toString())

                    // FIRSTLOGIN is put with the current static value before webUrl is built. It
                    // is set to false and put again before the web-apps base URL is built, so only
                    // webUrl carries a true value.
                    isFirstLogin.put("FIRSTLOGIN", SplashScreenActivity.firstLogin)
                    isFirstLogin.put("IPCOUNTRY", childResponse.profiles?.get(0)?.details!!.country)
                    // The app version name and code are written as literals here, not read from
                    // the package.
                    isFirstLogin.put("APPVERSION", "11.14")


                    isFirstLogin.put("APPVERSIONCODE", 346)



                    isFirstLogin.put("languageChanged", AppState.getInstance().getsplashLang())

                        // The tokens stored a few lines above are read back from AppState and
                        // embedded in the payload. The expiry is narrowed to Int.
                        isFirstLogin.put("AT",AppState.getInstance().getAccessToken())
                        isFirstLogin.put("RT",AppState.getInstance().getAccessRefreshToken())
                        isFirstLogin.put("ATEXPIREIN",AppState.getInstance().getAccessTokenExpiresIn().toInt())



                    val order = Constants.profilecratedForKeyFromvalue(
                        childResponse.profiles?.get(0)?.details!!.profileCreatedFor!!.rawValue.toString()
                    )

                    // With base B this gives B + "webviewrevamp/" + category + "/" + encoded
                    // payload + "/" + encoded pages. No slash is inserted after B here, while the
                    // web-apps base URL below adds "/webviewrevamp/".
                    var webUrl =
                        childResponse.profiles?.get(0)?.details!!.webBaseUrl + "webviewrevamp/" + redirectCategory + "/" + Config()
                            .bmUrlEncode(isFirstLogin.toString()) + "/" + Config()
                            .bmUrlEncode(
                                mandatory.toString()
                            )

                    AppState.getInstance()
                        .setClearcacheFlag(childResponse.profiles?.get(0)?.details!!.webBaseUrl.toString())
                    // Cleared so any later login in the same process reports FIRSTLOGIN false.
                    SplashScreenActivity.firstLogin = false
                    isFirstLogin.put("FIRSTLOGIN", SplashScreenActivity.firstLogin)
                    // This base URL always uses the DIRECT category and has no intermediate-page
                    // segment, unlike webUrl. A reply naming no web-apps address leaves none, as
                    // the registration does (UpgradeMain then opens the native packages).
                    AppState.getInstance().setWebAppsBaseUrl(
                        if (childResponse.profiles?.get(0)?.details!!.webBaseUrl == null) "" else childResponse.profiles?.get(0)?.details!!.webBaseUrl + "/webviewrevamp/DIRECT/" + Config()
                            .bmUrlEncode(
                                isFirstLogin.toString()
                            )
                    )
                    // sessionInfo is appended as one extra encoded segment, but only to
                    // SplashScreenActivity.baseUrl.
                    val sessionInfo = JSONObject()
                    sessionInfo.put("SOURCE",loginViewModel.loginSource)
                    sessionInfo.put("SESSIONID",AppState.getInstance().getSessionId().toString())
                    sessionInfo.put("SOURCEID",AppState.getInstance().sourceId.toString())
                    sessionInfo.put("SUBSOURCEID",AppState.getInstance().sourceType.toString())
                    // Buttons are re-enabled and the progress is hidden before either next screen
                    // starts.
                    layoutVisibility(true, "")

                    Util.LoginUiHelper.hideProgress()
                    // mobileVerified decides the next screen. When it is true, the home screen opens
                    // with the web URL plus the encoded session and source info. When it is false,
                    // the number-confirmation screen opens.
                    if (childResponse.profiles[0]!!.details!!.mobileVerified!!) {
                        // The stored baseUrl carries the extra sessionInfo segment, while the
                        // Intent's "url" extra below is webUrl without it.
                        SplashScreenActivity.baseUrl = webUrl+"/"+Config().bmUrlEncode(sessionInfo.toString());
                        val intent = Intent(requireContext(), HomeScreen::class.java)
                        intent.putExtra("From", "revamp")
                        intent.putExtra("url", webUrl)
                        AppState.getInstance().FirstLoad = true
                        requireContext().startActivity(intent)
                        // Finishing this activity keeps back from the next screen from returning
                        // to the login flow.
                        requireActivity().finish()
                    } else {
                        // The first intermediate entry's buildParams is parsed as a JSON string. It
                        // must contain "COUNTRY_CODE" and "MOBILE_NO", or getString throws
                        // JSONException.
                        val phoneDetail = JSONObject(
                            childResponse.profiles[0]!!.details!!.intermediatePages!![0]!!.buildParams!!
                        )
                        Log.d("TAG", "MOBILE_NO: ${phoneDetail.getString("COUNTRY_CODE")}")
                        Log.d("TAG", "MOBILE_NO: ${phoneDetail.getString("MOBILE_NO")}")
                        val intent= Intent(activity, UpdateNumberConfirm::class.java)
                        intent.putExtra("passcountrycode",phoneDetail.getString("COUNTRY_CODE"))
                        intent.putExtra("phonedet",phoneDetail.getString("MOBILE_NO"))
                        intent.putExtra("PhoneNonVerified",true)
                        startActivity(intent)
                        requireActivity().finish()
                    }
                }
            } else {
                Util.LoginUiHelper.hideProgress()
                Util.LoginUiHelper.showLongToast(requireContext(),"server Error")
            }
            }
        }


        // Bound to the activity, not the view, so it outlives this view. The value must contain
        // "(" before ")": "India(+91)" gives indexOf values 5 and 9 and substring(6, 9) = "+91".
        // Without parentheses, substring(0, -1) throws.
        loginViewModel.countrySelectedVal.observe(requireActivity()) {
            Log.d(TAG, "handleLiveData: ${loginViewModel.countrySelectedVal.value}")
            otpBinding.logOtpMobileNoCode.setText(it.substring(it.indexOf("(") + 1, it.indexOf(")")))
        }

        // Every emission, null included, re-enables the buttons and closes the progress dialog.
        // "0" shows a generic toast. The listed codes are translated by DisplayErrorString.
        // MATRIID_RESTRICTED is shown under the ID field, and any other string is toasted as it
        // is.
        loginViewModel.error.observe(viewLifecycleOwner) {

            layoutVisibility(true, "")

            if (it != null) {
                Log.d(TAG, "errorObj: $it ==," + loginViewModel.apiReqType)
                if (it == "0")
                    Toast.makeText(requireContext(), "Server Error", Toast.LENGTH_LONG).show()
                else {
                    when(it){
                        "INVALID_USER","SUSPENDED_USER","BLOCKED_USER","CONNECTION_ERROR","INTERNAL_SERVER_ERROR","INVALID_OTP" -> Toast.makeText(requireContext(), Config.getInstance().DisplayErrorString(requireActivity(), it.toString(), ""), Toast.LENGTH_LONG).show()

                        "MATRIID_RESTRICTED" -> otpBinding.errmatriidTxt.text = Config.getInstance().DisplayErrorString(requireActivity(), it.toString(), "")
                        else ->  Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()

                    }

                }
            } else {

                Log.d("LoginTrack", "$it ")
            }
            try{
                if(Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing ){
                    Util.LoginUiHelper.progressDialog.cancel()
                    Util.LoginUiHelper.progressDialog.dismiss()
                }}catch (e:java.lang.Exception){
            }
        }


    }

    /**
     * Suppressed because the touch listeners below do not call performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initview() {

        // The preferred country code uses the same "name(code)" format as the country picker and
        // keeps the text between the parentheses. An empty preference falls back to "+91".
        val c_code = PreferenceHelper().getValueOrDefault("ipcountry_code", "") as String
        if(c_code!=""){
            otpBinding.logOtpMobileNoCode.text = c_code.substring(c_code.indexOf("(") + 1, c_code.indexOf(")"))
        }
        else{
            otpBinding.logOtpMobileNoCode.text = "+91"
        }

        // The restricted flag switches the hint and title to wording without Matri ID.
        // validate_login_OTP checks the same flag to choose its messages.
        var matriIdRestrictedFlag = AppState.getInstance().getMatriIdRestrictedFlag()

        if (matriIdRestrictedFlag){
            otpBinding.logOtpMatriIdHint.setText(R.string.remove_matriid)
            otpBinding.LoignViaOtpEmailaddress.hint = getString(R.string.matri_id_email_id_removal)
            otpBinding.titleSubstring.setText(R.string.login_via_otp_str_matri_removal)
        }else{
            otpBinding.LoignViaOtpEmailaddress.hint = getString(R.string.enter_matri_id)
            otpBinding.logOtpMatriIdHint.setText(R.string.matri_id_email_id)
            otpBinding.titleSubstring.setText(R.string.login_via_otp_str)
        }

        // The toolbar back button runs the same handler as the system back press.
        otpBinding.toolbar.back.setOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        otpBinding.loginViaOtpSubBtn.setOnClickListener(this)
        otpBinding.logOtpMobileNoCode.setOnClickListener(this)
        otpBinding.otpBtnContinue.setOnClickListener(this)
        otpBinding.otpPinResend.setOnClickListener(this)

        // The ID field and the mobile field are mutually exclusive. Text in one disables the
        // other, and the send button is enabled only while the edited field is non-empty.
        otpBinding.LoignViaOtpEmailaddress.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The trim predicate removes every character up to and including a space, control
                // characters included, as Java's String.trim does.
                val usermati_id = otpBinding.LoignViaOtpEmailaddress.text.toString().trim({ it <= ' ' })

                if (usermati_id.isNotEmpty()) {
                    otpBinding.logOtpMobileno.setEnabled(false);
                    otpBinding.logOtpMobileNoCode.setEnabled(false);

                    otpBinding.fpMobileNoHint.setTextColor(resources.getColor(R.color.star_gray));
                    otpBinding.loginViaOtpSubBtn.setEnabled(true);
                    otpBinding.logOtpMobileNoCode.setTextColor(resources.getColor(R.color.star_gray));
                }
                else {
                    otpBinding.logOtpMobileno.setEnabled(true);
                    otpBinding.logOtpMobileNoCode.setEnabled(true);
                    otpBinding.fpMobileNoHint.setTextColor(resources.getColor(R.color.black));
                    otpBinding.logOtpMobileNoCode.setTextColor(resources.getColor(R.color.black));
                    otpBinding.loginViaOtpSubBtn.setEnabled(false);
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        otpBinding.OtpPinTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears the code field's error, such as one set by otpSubmit or the
                // send-limit branch.
                otpBinding.layoutOtpPinTxt.error = null
            }

            override fun afterTextChanged(single: Editable) {}
        })

        otpBinding.logOtpMobileno.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val userMobileNo = otpBinding.logOtpMobileno.text.toString().trim({ it <= ' ' })

                if (userMobileNo.isNotEmpty()) {
                    otpBinding.LoignViaOtpEmailaddress.setEnabled(false);
                    otpBinding.logOtpMatriIdHint.setTextColor(resources.getColor(R.color.star_gray));
                    otpBinding.loginViaOtpSubBtn.setEnabled(true);
                }
                else {
                    otpBinding.LoignViaOtpEmailaddress.setEnabled(true);
                    otpBinding.logOtpMatriIdHint.setTextColor(resources.getColor(R.color.black));
                    otpBinding.loginViaOtpSubBtn.setEnabled(false);
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Touching either input clears both inline error labels. Returning false lets the EditText
        // still handle the touch for focus and the cursor.
        otpBinding.LoignViaOtpEmailaddress.setOnTouchListener({ v, event ->
                otpBinding.errmatriidTxt.text = " "
                otpBinding.errmblnoTxt.text = ""
                false
            })

        otpBinding.logOtpMobileno.setOnTouchListener({ v, event ->
                otpBinding.errmblnoTxt.text = ""
                otpBinding.errmatriidTxt.text = ""
                false
            })

    }

    /**
     * Builds a single-choice dialog with nothing preselected (-1). Each tap stores the chosen
     * profile's encId in AppState. Go calls getUserInfo with whatever encId AppState holds at that
     * moment, so without a tap it sends the value stored before the dialog opened. Close only
     * cancels the dialog.
     */
    private fun loginviaotpmultipleids(
        arrayList: List<String>,
        it: LoginWithOtpQuery.Data
    ) {
        val dialog_builder =
            AlertDialog.Builder(requireContext(), R.style.MyAlertDialogStyle)

        val listarr = arrayList.toTypedArray<CharSequence>()

        dialog_builder.setTitle(resources.getString(R.string.choose_matriid))
            .setPositiveButton(
                resources.getString(R.string.go),
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 and above, the stored code and flags are cleared and the SMS
                        // receiver is restarted before the chosen account's info is requested.
                        AppState.getInstance().smscode = ""
                        AppState.getInstance().sendotp_topage = false
                        is_otp_received = false
                        Config.getInstance().startSmsReceiver(requireActivity())
                    }
                    Util.LoginUiHelper.showProgress(requireContext(),resources.getString(R.string.processing))
                    SplashScreenActivity.updateTokenValues()
                    val encdata = AppState.getInstance().getencId()
                    loginViewModel.getUserInfo(encdata)
                   dialog.cancel()

                })
            .setNegativeButton(
                resources.getString(R.string.close),
                DialogInterface.OnClickListener { dialog, which -> cancelDialog(dialog, which) })
            .setSingleChoiceItems(listarr, -1, DialogInterface.OnClickListener { dialog, which ->
              AppState.getInstance().setencId(it.loginWithOtp!!.profiles[which]!!.encId)
            })
        val dialog = dialog_builder.create()


        // The button colours are set in the show listener because AlertDialog.getButton returns
        // null until the dialog has been shown.
        dialog.setOnShowListener { dialogInterface ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        requireContext(),
                        R.color.theme_orange
                    )
                )
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(
                    androidx.core.content.ContextCompat.getColor(
                        requireContext(),
                        R.color.mat_font_subtitle
                    )
                )
        }

        dialog.show()
    }

    /**
     * Works only on API 23 and above. After a one-second delay it updates the AppState flags,
     * starts the SMS receiver through Config and registers otp_receiver for
     * EDITMOBILE_SMSRECEIVED. The callback calls requireActivity, which throws if the fragment is
     * detached before the delay ends.
     */
    private fun otppinreceive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Log.d("SMSReceiver", "otppinreceive:1131 " + AppState.getInstance().receiver_timedout)
            handler.postDelayed({
                AppState.getInstance().sendotp_topage = true
                AppState.getInstance().receiver_timedout = false
                Config.getInstance().startSmsReceiver(requireActivity())
                Log.d("SMSReceiver", "otppinreceive222 ")
                val filter =
                    IntentFilter()
                filter.addAction("EDITMOBILE_SMSRECEIVED")
                // Any earlier receiver is removed first, so at most one is registered across
                // resends.
                otp_receiver?.let { requireActivity().unregisterReceiver(it) }
                otp_receiver = object : BroadcastReceiver() {
                    // Fills the OTP field with the code read from the SMS
                    override fun onReceive(context: Context, intent: Intent) {
                        // The code is read from AppState.smscode rather than from the Intent. It
                        // is written into the field only once and only when non-empty.
                        if (!is_otp_received && !AppState.getInstance().smscode.isNullOrEmpty()) {
                            is_otp_received = true
                            otpBinding.OtpPinTxt.setText(AppState.getInstance().smscode)
                        }
                    }
                }
                // On API 26 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so it
                // is not exported to other apps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    requireActivity().registerReceiver(otp_receiver, filter, Context.RECEIVER_NOT_EXPORTED
                    )
                }
                else{
                    requireActivity().registerReceiver(
                        otp_receiver,
                        filter
                    )
                }

            }, 1000)
        }
    }

    /**
     * Returns true only for a valid entry, after setting userIdType in both the view model and
     * AppState and writing loginUserName. The ID field is checked before the mobile field, and
     * within it a Matri ID is tried before an e-mail. Only the Matri ID path also requires the
     * network, and without it the method returns false with no message. Invalid input shows a
     * message, and the field is cleared three seconds later.
     */
    private fun validate_login_OTP(): Boolean {

       if ((otpBinding.LoignViaOtpEmailaddress.text.toString().trim({ it <= ' ' })).length > 0 || (otpBinding.logOtpMobileno.text.toString().trim({ it <= ' ' })).length > 0) {
            if ((otpBinding.LoignViaOtpEmailaddress.text.toString().trim({ it <= ' ' })).length > 0) {

                if(Config.getInstance().ValidMatriId(otpBinding.LoignViaOtpEmailaddress.text.toString().trim({ it <= ' '})))
                {
                    if(Config.getInstance().isNetworkAvailable()) {
                        loginViewModel.userIdType = UserIdType.MATRIID
                        AppState.getInstance().setUserIdType("MATRIID")
                        loginViewModel.loginUserName.value =
                            otpBinding.LoignViaOtpEmailaddress.text.toString().trim()
                        return true
                    }
                }
                else if(Config.getInstance().ValidEmailId(otpBinding.LoignViaOtpEmailaddress.text.toString().trim({ it <= ' '})))
                {
                    loginViewModel.userIdType = UserIdType.EMAIL
                    AppState.getInstance().setUserIdType("EMAIL")
                    loginViewModel.loginUserName.value = otpBinding.LoignViaOtpEmailaddress.text.toString().trim()
                    return true
                }
                else{

                    var matriIdRestrictedFlag = AppState.getInstance().getMatriIdRestrictedFlag()
                    if (matriIdRestrictedFlag){
                        otpBinding.errmatriidTxt.text = "Invalid Enter E-Mail ID"
                    }else{
                        otpBinding.errmatriidTxt.text = "Invalid Enter Matri ID / E-Mail ID"
                    }

                    // Posted to the main looper, so clearEmailField runs three seconds later even
                    // if the user has started typing again.
                    Handler(Looper.getMainLooper()).postDelayed({
                        clearEmailField(this)
                    }, 3000)


                }


            } else if ((otpBinding.logOtpMobileno.text.toString().trim({ it <= ' ' })).length > 0) {
                if(Config.getInstance().ValidMobileNumber(otpBinding.logOtpMobileno.text.toString().trim({ it <= ' ' })))
                {
                    loginViewModel.userIdType = UserIdType.PHONE_NUMBER
                    AppState.getInstance().setUserIdType("PHONE_NUMBER")
                    loginViewModel.loginUserName.value = otpBinding.logOtpMobileno.text.toString().trim()
                    return true
                }
                else{

                    otpBinding.errmblnoTxt.text = resources.getString(R.string.mblno_invalid_msg)
                  Handler(Looper.getMainLooper()).postDelayed({
                                clearMobileField(this)
                    }, 3000)
                }
            }

        } else {
            // With both fields empty, both inline messages are shown. The ID-field wording depends
            // on the restricted flag.
            var matriIdRestrictedFlag = AppState.getInstance().getMatriIdRestrictedFlag()
            if (matriIdRestrictedFlag){
                otpBinding.errmatriidTxt.text = "Enter E-Mail ID"
            }else{
                otpBinding.errmatriidTxt.text = "Enter Matri ID / E-Mail ID"
            }

            otpBinding.errmblnoTxt.text = resources.getString(R.string.mbl_empty_msg)
        }

        return false
    }

    // mandatory
    fun interMediateObj(ChildResponse: List<LoginWithOtpQuery.IntermediatePage?>?): String {
        // Maps each intermediate page to an object with type, url and intermediatePageType as
        // strings, plus buildParams. A null list gives "[]". A null element makes the whole result
        // "[]", even after earlier entries, so [A, null] gives "[]". Android's JSONObject.put with
        // a null value removes the key, so a null buildParams is left out.
        var arrayResult: JSONArray = JSONArray()
        if (ChildResponse != null) {
                for (k  in 0..<(ChildResponse.size)) {
                    Log.d(TAG, "secondsss:9 ${ChildResponse[k]}")
                    val jsonObject = JSONObject()

                    if(ChildResponse[k]== null) return "[]"
                        jsonObject.put("type", ChildResponse[k]!!.type.toString())
                        jsonObject.put("buildParams", ChildResponse[k]!!.buildParams)
                        jsonObject.put("url", ChildResponse[k]!!.url.toString())
                        jsonObject.put("intermediatePageType", ChildResponse[k]!!.intermediatePageType.toString())
                        arrayResult.put(jsonObject)

                }
        }
        else return "[]"
        return arrayResult.toString()
    }

                    /**
                     * Passing false with "sendotp", "resendotp" or "submit" disables only that
                     * button. Every other call, including false with an unknown type, enables all
                     * three.
                     */
                    fun layoutVisibility(show: Boolean, type: String) {
                        if (!show && type == "sendotp") {
                            otpBinding.loginViaOtpSubBtn.isEnabled = false
                        } else if (!show && type == "resendotp") {
                            otpBinding.otpPinResend.isEnabled = false
                        } else if (!show && type == "submit") {
                            otpBinding.otpBtnContinue.isEnabled = false
                        } else {
                            otpBinding.loginViaOtpSubBtn.isEnabled = true
                            otpBinding.otpPinResend.isEnabled = true
                            otpBinding.otpBtnContinue.isEnabled = true
                        }
                    }

                    override fun onClick(view: View) {
                        val id = view.id
                        when (id) {
                            // Fills AppState's shared adapter from countrycodeArray and asks the
                            // host to open the right-hand drawer. The cast requires the host
                            // activity to be SplashScreenActivity. The pick comes back through
                            // countrySelectedVal.
                            R.id.log_otp_mobile_no_code -> {
                                Log.d(TAG, "onClick: " + AppState.countrycodeArray)
                                for (acn in AppState.countrycodeArray) {
                                    Log.d(TAG, "onClickValues:" + acn.key + " == " + acn.value)
                                }
                                AppState.getInstance().Search_Array_List_Adpter_New = ListAdapterNew(
                                    requireActivity(),
                                    AppState.countrycodeArray,
                                    -99, 99
                                )
                                AppState.getInstance().loadType = 7
                                (activity as SplashScreenActivity?)!!.LoadRightFragment(1)
                            }

                            // The source fields are written to the view model and AppState before
                            // validation runs, so they change even when the input is rejected.
                            R.id.login_via_otp_sub_btn -> {

                                layoutVisibility(false, "sendotp")
                                loginViewModel.loginSource=LoginSource.DIRECT
                                AppState.getInstance().loginSource = LoginSource.DIRECT
                                AppState.getInstance().sourceType = 3001
                                loginViewModel.sourceType =3001
                                AppState.getInstance().sourceId = 3
                                AppState.getInstance().authType = Constants.AUTHOTP
                                loginViewModel.deeplinkData = ""
                                if (validate_login_OTP()) {
                                    if (Config.getInstance().isNetworkAvailable()) {
                                        // The login input is built from the userIdType and
                                        // loginUserName that validate_login_OTP has just set, so
                                        // it must follow validation and come before sendOTP.
                                        loginViewModel.constructloginInput()
                                        Util.LoginUiHelper.showProgress(
                                            requireContext(),
                                            resources.getString(R.string.processing)
                                        )
                                        loginViewModel.sendOTP(OtpType.LOGIN, 133)
                                    }
                                }

                            }

                            // The button is disabled first. otpSubmit re-enables it on invalid
                            // input, and otherwise the login or error observers do.
                            R.id.otp_btn_continue -> {
                                layoutVisibility(false, "submit")
                                otpSubmit()
                            }

                            // A resend reuses the first request's call. Because page is now 2,
                            // failures are handled by the code-page branch of the sendOtpData
                            // observer.
                            R.id.otp_pin_resend -> {

                                if (Config.getInstance().isNetworkAvailable()) {
                                    layoutVisibility(false, "resendotp")
                                    Util.LoginUiHelper.showProgress(
                                        requireContext(),
                                        resources.getString(R.string.processing)
                                    )

                                    loginViewModel.sendOTP(OtpType.LOGIN, 133)
                                }

                            }
                        }
                    }

                    companion object {
                        private const val TAG = "TAG"

                        /**
                         * Both helpers reach into otpBinding, so they work only after onCreateView
                         * has assigned it.
                         */
                        fun clearMobileField(fragment: LoginViaOtpFragment) {
                            fragment.otpBinding.logOtpMobileno.setText("")
                        }

                        fun clearEmailField(fragment: LoginViaOtpFragment) {
                            fragment.otpBinding.LoignViaOtpEmailaddress.setText("")
                        }

                        fun cancelDialog(dialog: DialogInterface, id: Int) {
                            dialog.cancel()
                        }
                    }

                    /**
                     * Clearing the stored code keeps the receiver from filling in a code left from
                     * an earlier request.
                     */
                    override fun onCreate(savedInstanceState: Bundle?) {
                        super.onCreate(savedInstanceState)
                        AppState.getInstance().smscode = ""
                        val args = arguments
                    }

                    override fun onCreateView(
                        inflater: LayoutInflater, container: ViewGroup?,
                        savedInstanceState: Bundle?
                    ): View {
                        otpBinding = FragmentLoginViaOtpBinding.inflate(inflater, container, false)
                        // Fails with an exception when there is no host activity. The view model
                        // is shared with the activity's other fragments.
                        loginViewModel =
                            activity?.let { ViewModelProvider(it).get(LoginViewModel::class.java) }
                                ?: throw Exception("Invalid Activity")
                        // Tied to viewLifecycleOwner, so the callback is removed when this view is
                        // destroyed.
                        requireActivity().onBackPressedDispatcher.addCallback(
                            viewLifecycleOwner,
                            onBackPressedCallback
                        )
                        otpBinding.toolbar.toolbarTitle.setText(R.string.login_via_otp_titile_txt)
                        otpBinding.toolbar.back.visibility = View.VISIBLE
                        AppState.getInstance().fromFileName = "LoginViaOtpFragment"
                        // Observers are registered before the inputs are wired. Both steps need
                        // otpBinding and loginViewModel, which are assigned above.
                        handleLiveData()
                        initview()
                        return otpBinding.root
                    }

                    /**
                     * Closes the dialog held in Util.LoginUiHelper.progressDialog so it does not outlive the fragment,
                     * and stops listening for the code's text message.
                     */
                    override fun onDestroy() {
                        otp_receiver?.let { requireActivity().unregisterReceiver(it) }
                        try {
                            if (Util.LoginUiHelper.progressDialog != null && Util.LoginUiHelper.progressDialog.isShowing) {
                                Util.LoginUiHelper.progressDialog.cancel()
                                Util.LoginUiHelper.progressDialog.dismiss()
                            }
                        } catch (e: Exception) {
                        }

                        super.onDestroy()
                    }

                    // OTP Submit
                    fun otpSubmit() {
                        // Accepts only a code of 4 to 6 digits while the network is available:
                        // "12345" passes, while "123", "1234567" and "12a4" do not. Any failure,
                        // no network included, shows the incorrect-code error and re-enables the
                        // buttons. Empty input gets its own message. The reply reaches the
                        // loginViaOtpData or error observer.
                        Config.getInstance().hideSoftKeyboard(requireActivity())
                        otp_sent = otpBinding.OtpPinTxt.getText().toString().trim()
                        if (otp_sent != "") {
                            if (TextUtils.isDigitsOnly(otp_sent) &&
                                Config.getInstance().isNetworkAvailable() &&
                                otp_sent.length > 3 && otp_sent.length < 7
                            ) {
                                Util.LoginUiHelper.showProgress(requireContext(), resources.getString(R.string.processing))
                                loginViewModel.loginWithOtp(otp_sent, OtpType.LOGIN)
                                AnalyticsManager.sendEvent(
                                    "LoginViaOTP",
                                    "LoginvViaOTP \u2013 Enter OTP",
                                    "Continue"
                                )
                            }
                            else {
                                otpBinding.layoutOtpPinTxt.setError(resources.getString(R.string.otp_msg_incorrect))
                                layoutVisibility(true, "")
                            }
                        } else {
                            otpBinding.layoutOtpPinTxt.setError(resources.getString(R.string.otp_msg_empty))
                            layoutVisibility(true, "")
                        }
                    }

                    /**
                     * An inner class, so it holds this fragment. doInBackground runs fetchJson on
                     * a worker thread. An IOException posts a toast to the main thread and returns
                     * "Error: ..." text, which onPostExecute then fails to parse, showing the same
                     * toast a second time.
                     */
                    inner class FetchJsonTask : AsyncTask<String, Void, String>() {
                        override fun doInBackground(vararg params: String): String {
                            return try {
                                fetchJson(params[0])
                            } catch (e: IOException) {
                                Handler(Looper.getMainLooper()).post {
                                    context?.let { ctx -> Toast.makeText(
                                        ctx,
                                        R.string.no_sup_file,
                                        Toast.LENGTH_LONG
                                    ).show() }
                                }
                                "Error: " + e.message
                            }
                        }

                        /**
                         * Runs on the main thread. The body must contain NOTIFICATION, MAILER and
                         * SMS objects. All three are read before any preference is written, so a
                         * missing key stores none of them.
                         */
                        override fun onPostExecute(result: String) {
                            try {
                                val jsonObject = JSONObject(result)
                                val notificationArray = jsonObject.getJSONObject("NOTIFICATION")
                                val mailarArray = jsonObject.getJSONObject("MAILER")
                                val smsarray = jsonObject.getJSONObject("SMS")
                                Log.d(TAG, "getDynamicArray11: $notificationArray")
                                val notificationArray1 = com.google.gson.Gson().toJson(notificationArray)
                                PreferenceHelper().putValue("NOTIFICATIONMAPPING_array.json", notificationArray.toString())
                                PreferenceHelper().putValue("MAILERMAPPING_array.json", mailarArray.toString())
                                PreferenceHelper().putValue("SMSMAPPING_array.json", smsarray.toString())
                                loginViewModel.setmappingvalue()

                            } catch (e: JSONException) {
                                // context is null once the fragment is detached, and in that case
                                // no toast is shown.
                                context?.let { ctx -> Toast.makeText(
                                    ctx,
                                    R.string.no_sup_file,
                                    Toast.LENGTH_LONG
                                ).show() }
                                Log.d(TAG, "Error parsing JSON: " + e.message)
                            }
                        }
                    }
                }
