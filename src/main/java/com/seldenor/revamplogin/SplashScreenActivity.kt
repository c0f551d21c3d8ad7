/*
 * Hosts the splash and login screen. onCreate inflates the binding, obtains LoginViewModel,
 * registers its observers, then starts token generation. It also creates notification channels,
 * closes a duplicate launcher instance, sets up the forgot-password drawer, looks up the
 * NavController, starts install-referrer and ad-conversion tracking, and requests the login
 * restriction flags. Country picks from the drawer list return through getUserSelectedVal into the
 * view model, and the loginUserName observer turns them into a UserIdInput. The companion's static
 * token fields are staged by other code and moved into AppState by updateTokenValues.
 */
package com.seldenor.revamplogin

import app.prefs.PreferenceHelper
import Util.LoginUiHelper

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.NavController

import bmserver.bmserver.type.Country
import bmserver.bmserver.type.UserIdInput
import bmserver.bmserver.type.UserIdType

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.apollographql.apollo3.api.Optional
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.OnBoardingAlarmReceiver
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ArrayClassNew
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.ActivitySplashScreenBinding
import com.seldenor.home.BaseActivityHome

/**
 * Implements RegSearchListInterfaceNew so the selection list shown in the right drawer can hand
 * the picked entry back through getUserSelectedVal.
 */
class SplashScreenActivity : BaseActivityHome(), RegSearchSelectListNew.RegSearchListInterfaceNew {
    /**
     * Filled from applicationContext in onCreate and onResume; the cast assumes the application
     * object is a BmAppstate and throws ClassCastException otherwise.
     */
    private var appstate: BmAppstate? = null
    private val exe_track: ExceptionTrack = ExceptionTrack.getInstance()
    /**
     * Assigned only in appsflyercheck, and only when the onboarding alarm is actually scheduled;
     * it stays null on every other path.
     */
    var uob_alarm_schedule: OnBoardingAlarmReceiver? = null
    /**
     * Holds the referrer client created in installReferrerClient; the listener ends the connection
     * itself after a successful read.
     */
    private var referrerClient: InstallReferrerClient? = null
    private var navController: NavController? = null
    var logincount: Int = 0
    var SENDERID: String = ""
    private var mDrawerLayout: DrawerLayout? = null
    private var rightFrame: FrameLayout? = null

    /**
     * Companion fields are process-wide statics, so every instance of this activity shares them;
     * closeApp is consumed in onResume.
     */
    companion object {
        var closeApp = false
        var GammogaEnableFlag = false
        var tokenExpiresIn : Int = 0
        var accessToken : String = ""
        var refreshToken : String = ""
        var deeplinkingUrl : String = ""
        var confirm_mobile : String = ""
        var firstLogin = true
        var RetroTimerFlag : Int = 1
        var NodeRetroTimerFlag : Int = 1
        var baseUrl: String = ""

        /**
         * Resets every token-related AppState field, using empty strings, zero, the string "0" for
         * the generation time and false for temp storage; it leaves the companion's staged fields
         * untouched.
         */
        fun emptyTokenValues(){
            Log.d("nativeLog", "emptyTokenValues:activtiy-82 ")
            AppState.getInstance().setAccessToken("")
            AppState.getInstance().setAccessRefreshToken("")
            AppState.getInstance().setAccessTokenExpiresIn(0)
            AppState.getInstance().setencId("")
            AppState.getInstance().setMemberTokenID("");
            AppState.getInstance().setAccessTokenGeneratedOn("0")
            AppState.getInstance().setTokenOnTempStorage(false)
        }
        /**
         * Callers must fill accessToken, refreshToken and tokenExpiresIn first; the values are
         * then persisted and the statics cleared, so a second call without re-staging writes empty
         * values. The timestamp is in seconds, e.g. 1700000000123 ms / 1000 = 1700000000.
         */
        fun updateTokenValues(){
            val timestamp = System.currentTimeMillis() / 1000
            AppState.getInstance().setAccessToken(accessToken, 1)
            AppState.getInstance().setAccessRefreshToken(refreshToken, 1)
            AppState.getInstance().setAccessTokenExpiresIn(tokenExpiresIn, 1)
            AppState.getInstance().setAccessTokenGeneratedOn(timestamp.toString(),1)
            accessToken = ""
            refreshToken = ""
            tokenExpiresIn = 0
        }
    }
    /**
     * Assigned in onCreate before handleLiveData runs; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Non-null only after onCreate inflates it; every later use dereferences it with !!.
     */
    private var splashBinding : ActivitySplashScreenBinding? = null


    /**
     * Runs only while the network is available, and only when the stored member id is an empty
     * string rather than null. In that case it schedules the onboarding alarm unless the
     * ONBOARDING preference is 3, registers the launch intent's data as referrer and enables
     * automated usage reporting. Any exception, including a failed Int cast of the preference, is
     * logged through exe_track instead of propagating.
     */
    private fun appsflyercheck() {
        if (Config.getInstance().isNetworkAvailable) {
            try {
                if (AppState.getInstance().memberMatriID != null && AppState.getInstance().memberMatriID == "") {
                    val onboardingType = PreferenceHelper().getValueOrDefault("ONBOARDING", 0) as Int
                    if (onboardingType != 3) {
                        uob_alarm_schedule = OnBoardingAlarmReceiver()
                        uob_alarm_schedule!!.setAlarm(applicationContext)
                    }
                    com.google.ads.conversiontracking.AdWordsConversionReporter.registerReferrer(
                        applicationContext,
                        intent.data
                    )
                    com.google.ads.conversiontracking.AdWordsAutomatedUsageReporter.enableAutomatedUsageReporting(
                        applicationContext,
                        resources.getString(R.string.conversion_id)
                    )
                }
            } catch (e: Exception) {
                exe_track.TrackLog(e)
            }
        }
    }

    /**
     * Creates four channels with the same pattern: id and label from string resources, default
     * importance and badges on. Each block is skipped below Android O. Re-creating an existing
     * channel id on later launches only updates its name and description.
     */
    private fun createNotificationChannels() {
        val name = getString(R.string.channel_user_comm_id)
        val description = getString(R.string.channel_user_comm)
        /**
         * Notification channels are created from Android O onwards.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val userChannel = NotificationChannel(name, description, NotificationManager.IMPORTANCE_DEFAULT)
            userChannel.setShowBadge(true)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(userChannel)
        }
        val systemName = getString(R.string.channel_system_comm_id)
        val systemDescription = getString(R.string.channel_system_comm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val systemChannel = NotificationChannel(systemName, systemDescription, NotificationManager.IMPORTANCE_DEFAULT)
            systemChannel.setShowBadge(true)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(systemChannel)
        }
        val paymentName = getString(R.string.channel_payment_comm_id)
        val paymentDescription = getString(R.string.channel_payment_comm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val paymentChannel = NotificationChannel(paymentName, paymentDescription, NotificationManager.IMPORTANCE_DEFAULT)
            paymentChannel.setShowBadge(true)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(paymentChannel)
        }
        val wvmpName = getString(R.string.channel_wvmp_comm_id)
        val wvmpDescription = getString(R.string.channel_wvmp_comm_comm)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val wvmpChannel = NotificationChannel(wvmpName, wvmpDescription, NotificationManager.IMPORTANCE_DEFAULT)
            wvmpChannel.setShowBadge(true)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(wvmpChannel)
        }

        // Asked only after the channels exist, on every call regardless of SDK level.
        LoginUiHelper.requestNotificationPermission(this)

    }


    /**
     * handleLiveData must run before generateToken and constructloginInput so the observers are in
     * place when their LiveData changes. Token generation and channel creation run even when the
     * duplicate-instance check below finishes the activity.
     */
    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        var intent: Intent
        super.onCreate(savedInstanceState)
        Log.d("nativeLog", "onCreate: 29-08-2023  LIVE")
        splashBinding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(splashBinding!!.root)
        Constants.transparentStatusbar(this@SplashScreenActivity)
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        handleLiveData()
        loginViewModel.generateToken("splash")
        createNotificationChannels()

        /**
         * Finish when launched again from the launcher while the task already exists.
         */
        if (!isTaskRoot()) {
            intent = getIntent()
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }
        // The duplicate-instance check above returns early, so this assignment is skipped for a
        // finished duplicate.
        if (appstate == null) appstate = applicationContext as BmAppstate

        Log.d("nativeLog", " Splash-createNotificationChannels-Completed  ")
        /**
         * For Forgot Password
         */
        splashBinding!!.forgotRightMenuFrame.layoutParams.width = Config.getInstance().getDeviceWidth(this)
        splashBinding!!.forgotDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, splashBinding!!.forgotRightMenuFrame)
        // The toggle is used only for its closed callback, which hides the soft keyboard once the
        // drawer settles shut; the opened callback does nothing.
        val actionbarDrawerToggle: androidx.appcompat.app.ActionBarDrawerToggle = object : androidx.appcompat.app.ActionBarDrawerToggle(
            this,
            splashBinding!!.forgotDrawer,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            /**
             * Called when a drawer has settled in a completely closed state.
             */
            override fun onDrawerClosed(view: View) {
                try {
                    val inputMethodManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    if(this@SplashScreenActivity.currentFocus != null) {
                        inputMethodManager.hideSoftInputFromWindow(this@SplashScreenActivity.currentFocus!!.windowToken, 0)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            override fun onDrawerOpened(drawerView: View) {
            }
        }
        splashBinding!!.forgotDrawer.addDrawerListener(actionbarDrawerToggle)
        splashBinding!!.forgotDrawer.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START)
        // On API 28 and later requireViewById throws by itself when the id is missing; the older
        // branch reproduces that with an explicit IllegalArgumentException.
        val navHostFragment: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            androidx.core.app.ActivityCompat.requireViewById<View>(this, R.id.container)
        else
            findViewById<View?>(R.id.container)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")

        // Walk up from the container view to find the attached NavController
        navController = Navigation.findNavController(navHostFragment)
        if (navController == null) {
            throw IllegalStateException("Activity $this does not have a NavController set on ${R.id.container}")
        }
        AppState.getInstance().getCountryCode(this@SplashScreenActivity)
        // The referrer result arrives asynchronously, so onCreate continues without waiting for
        // it.
        installReferrerClient()
        appsflyercheck()
        // Without a network the restriction flags are not requested at all during this launch, so
        // the MatriIdRestrictDataList observer does not fire from here.
        if (Config.getInstance().isNetworkAvailable) {
            loginViewModel.MatriIdRestrictionFlagApiCall()
        } else {
            val mStringMessage = resources.getString(R.string.we_are_unable_to_connect_to_the_server_please_try_again)
            Toast.makeText(this@SplashScreenActivity, mStringMessage, Toast.LENGTH_LONG).show()
        }
        // When the stored failure state is one of the two blocked states, the saved user name is
        // put back into the field. That setValue triggers the loginUserName observer, which
        // rebuilds userId.
        if (AppState.getInstance().getFailureCounts() == "LOGIN_FAILED_ATTEMPT_4_AND_PROFILE_BLOCKED_30MINS" || AppState.getInstance()
                .getFailureCounts() == "LOGIN_FAILED_ATTEMPT_7_AND_PROFILE_BLOCKED_30DAYS"){
            loginViewModel.loginUserName.setValue(PreferenceHelper().getValueOrDefault("user_name", "").toString())
        }
        // Runs last, after any prefill above, so the login input sees the restored user name.
        loginViewModel.constructloginInput()
    }

     private fun handleLiveData() {
         loginViewModel.loginUserName.observe(this@SplashScreenActivity){
             Log.d("nativeLog", "handleLiveDabbta: ${loginViewModel.loginUserName.value}")
             when(loginViewModel.userIdType){
                 UserIdType.MATRIID -> {
                     val userName = loginViewModel.loginUserName.value
                     loginViewModel.userId.setValue(UserIdInput(loginViewModel.userIdType,
                         if (userName == null) Optional.Absent else Optional.Present(userName),Optional.Absent,Optional.Absent,Optional.Absent))
                 }
                 UserIdType.PHONE_NUMBER-> {
                     val userName = loginViewModel.loginUserName.value
                     // The country is read when the user name changes; a later country pick does
                     // not rebuild userId until loginUserName changes again.
                     val country = loginViewModel.country
                     loginViewModel.userId.setValue(UserIdInput(loginViewModel.userIdType,
                         Optional.Absent,if (userName == null) Optional.Absent else Optional.Present(userName),if (country == null) Optional.Absent else Optional.Present(country),Optional.Absent))
                 }
                 UserIdType.EMAIL-> {
                     val userName = loginViewModel.loginUserName.value
                     loginViewModel.userId.setValue(UserIdInput(loginViewModel.userIdType,
                         Optional.Absent,Optional.Absent,Optional.Absent,if (userName == null) Optional.Absent else Optional.Present(userName)))
                 }
                 else -> {
                     // For any other type userId keeps its previous value.
                     Toast.makeText(this@SplashScreenActivity, "Invalid User Type", Toast.LENGTH_LONG).show()
                 }
             }
         }
         // parseBoolean yields true only for "true" in any letter case; null or any other text
         // gives false. The result is mirrored into both AppState and the view model.
         loginViewModel.MatriIdRestrictDataList.observe(this@SplashScreenActivity) {
             if(it.getGlassBox())
                 AppState.getInstance().glassBoxFlag = true
             else
                 AppState.getInstance().glassBoxFlag = false
             AppState.getInstance().matriIdRestrictedFlag = java.lang.Boolean.parseBoolean(it.getMATRIDLOGINRESTRICTED())
             loginViewModel.MatriIdRestriction.setValue(java.lang.Boolean.parseBoolean(it.getMATRIDLOGINRESTRICTED()))
         }
         loginViewModel.deviceToken.observe(this) { }
    }




    /**
     * Method to observe and use value of Install referrer
     */
    private fun installReferrerClient() {
        val referrerClient = InstallReferrerClient.newBuilder(this).build()
        this.referrerClient = referrerClient
        referrerClient?.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val referralUrl: String = response.installReferrer

                            var decodereferralUrl: String? = Config.getInstance().bmUrlDecode(referralUrl)
                            decodereferralUrl = decodereferralUrl!!.replace("=", "\$\$").replace("&", "~~")
                            if (!decodereferralUrl.isNullOrEmpty()) {
                                    PreferenceHelper().putValue("CampaignTypeCustom", decodereferralUrl)
                                    PreferenceHelper().putValue("RegCampaignTypeCustom", decodereferralUrl)
                            }
                            // Analytics calls run even when the decoded string is empty; only the
                            // preference writes are guarded.
                            AnalyticsManager.sendEvent("Campaign", "referrer::$decodereferralUrl", "Click")
                            AnalyticsManager.sendCampaign("referrer::$decodereferralUrl")


                            // End the connection
                            referrerClient.endConnection()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // A dropped connection is neither logged nor retried.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })

    }




    /**
     * A grant resets the stored denial counter to 0. Each denial increments it and reads it back;
     * from the third denial on, the settings prompt appears, e.g. stored 2, another denial makes 3
     * and shows it. Other request codes go to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            // Notification permission request
            99 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("TAG", "onRequestPermissionsResult: REQUEST_CODE_ASK_PERMISSIONS_NOTIFICATION Home${grantResults[0]}")
                PreferenceHelper().putValue("notificationCount", 0)
                return
            } else {
                var count: Int = PreferenceHelper().getValueOrDefault("notificationCount", 0) as Int
                PreferenceHelper().putValue("notificationCount", ++count)
                count = PreferenceHelper().getValueOrDefault("notificationCount", 0) as Int

            if(count>=3){
                    Constants.showPermissionSettings(this@SplashScreenActivity, "Notification")
            }
                return
            }
            else -> return super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * Replacing the stored intent makes later getIntent calls see the newest launch data rather
     * than the one that created this instance.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }


    /**
     * closeApp is set elsewhere and consumed once: it is reset before finish so the next instance
     * is not closed as well.
     */
    override fun onResume() {
        super.onResume()
        Log.d("nativeLog", "onResume: Splash $closeApp")
        if (appstate == null) appstate = applicationContext as BmAppstate
        if (closeApp) {
            closeApp = false
            finish()
        }


    }
    /**
     * Hides the keyboard whenever the activity leaves the screen; failures are only printed.
     */
    override fun onStop() {
        super.onStop()
        try {
            Config.getInstance().hideSoftKeyboard(this@SplashScreenActivity)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Opens the right drawer; for option 1 the selection list is loaded into it.
     */
    fun LoadRightFragment(option: Int) {
        // The keyboard is hidden before the drawer slides in. Any option other than 1 opens the
        // drawer with whatever fragment it already holds.
        Config.getInstance().hideSoftKeyboard(this@SplashScreenActivity)
        splashBinding!!.forgotDrawer.openDrawer(splashBinding!!.forgotRightMenuFrame)
        if (option == 1) {
            val fragmentManager = supportFragmentManager
            val transaction: androidx.fragment.app.FragmentTransaction = fragmentManager.beginTransaction()
            // Each call for option 1 replaces the frame content with a fresh list instance,
            // discarding any earlier selection state.
            transaction.replace(R.id.forgot_right_menu_frame, RegSearchSelectListNew(), null)
            transaction.commit()
        }
    }

    /**
     * Closes the drawer with animation, then stores the entry's value and key as strings.
     * Country.valueOf(key) throws IllegalArgumentException when the key is not an exact Country
     * constant name, and a null entry fails at the !!. Setting country here does not rebuild
     * userId; that happens only on the next loginUserName change.
     */
    override fun getUserSelectedVal(acn: ArrayClassNew?) {
        splashBinding!!.forgotDrawer.closeDrawer(splashBinding!!.forgotRightMenuFrame, true)
        loginViewModel.countrySelectedVal.setValue(acn!!.value.toString())
        loginViewModel.countrySelectedkey.setValue(acn.key.toString())
        Log.d("nativeLog", "getUserSelectedVal: ${loginViewModel.countrySelectedVal.value}")
        loginViewModel.country = Country.valueOf(acn.key.toString())
        Log.d("nativeLog", "getUserSelectedVal: ${loginViewModel.country.toString()}")

    }
}
