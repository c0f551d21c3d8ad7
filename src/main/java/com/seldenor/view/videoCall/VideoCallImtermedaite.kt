/*
 * Decides whether a video call to another member may start and, if so, launches it in
 * WebViewActivity. onCreate either shows an upgrade-message popup or goes straight to
 * makeVideoChat, which checks the WebView version and network and then asks the view model to call
 * the intermediate API. The result comes back through update as a CommonResult. Depending on the
 * parsed codes, update continues to intremedaite, opens a payment promo, shows an info popup,
 * shows the initiation fragment, or finishes. The partner fields are filled in intremedaite and
 * read in moveVoiceCallActivity; the permission flags are cleared in checkVoiceCallPermissions and
 * set in onRequestPermissionsResult.
 */
package com.seldenor.view.videoCall

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import app.model.CallIntermediateParser
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.contextual_promo.ActivityContextualPromo
import com.seldenor.databinding.ActivityVideoCallImtermedaiteBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.ui.videocommunication.OppositeMemberUserDetailsParser
import com.seldenor.ui.videocommunication.VideoCommunicationInitiationPopupFragment
import com.seldenor.ui.videocommunication.VideoCommunicationViewModel
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.viewmodel.videoCall.VideoCallViewModel
import java.util.Observable
import java.util.Observer

/**
 * Implements java.util.Observer to receive clicks and API results from VideoCallViewModel, and
 * OnReceiveErrorUpdate to receive API failures.
 */
class VideoCallImtermedaite : AppCompatActivity(),Observer, LifecycleObserver,
    VideoCallViewModel.OnReceiveErrorUpdate {


    /**
     * Each of the three flags becomes true when the matching permission is denied in
     * onRequestPermissionsResult. Any true flag stops the call there.
     */
    var mPhonePerBool:Boolean = false
    var mAudioPerBool:Boolean = false
    var mCameraPerBool:Boolean = false
    private lateinit var videoCallImtermedaiteBinding: ActivityVideoCallImtermedaiteBinding
    private var photourl: String? = ""
    private var profileName: String? = ""
    private var profileMatriId: String? = ""
    lateinit var videoCallViewModel: VideoCallViewModel

    /**
     * Filled from the API response in intremedaite and forwarded as extras by
     * moveVoiceCallActivity. They stay empty if that method never copies them.
     */
    var mPartnerRegID:String = ""
    var mPartnerAppType:String = ""
    var mVoipToken:String = ""

    private val exe_track = ExceptionTrack.getInstance()
    /**
     * Holds the last parsed intermediate-API response. It is null when the conversion yields
     * nothing.
     */
    private var mCallInterMediateParserObj : CallIntermediateParser? = null

    /**
     * Activity-scoped ViewModel, so a fragment shown by this activity can get the same instance to
     * read the parsers set in update.
     */
    var mSharedViewModel: VideoCommunicationViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        videoCallImtermedaiteBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_video_call_imtermedaite)
        // Built directly with this activity as argument. It is registered as a lifecycle observer,
        // and this activity is added as its observer, so its notifications arrive in update.
        videoCallViewModel = VideoCallViewModel(this)
        videoCallImtermedaiteBinding.videoviewmodel = videoCallViewModel
        lifecycle.addObserver(videoCallViewModel)
        videoCallViewModel.addObserver(this)

        mSharedViewModel = ViewModelProvider(this).get(VideoCommunicationViewModel::class.java)

        // A missing extra leaves the field at its empty-string default rather than null.
        if (intent.getStringExtra("PHOTOURL") != null)
            photourl = intent.getStringExtra("PHOTOURL")

        if (intent.getStringExtra("PROFILENAME") != null)
            profileName = intent.getStringExtra("PROFILENAME")

        if (intent.getStringExtra("MATRIID") != null)
            profileMatriId = intent.getStringExtra("MATRIID")

        // A non-empty "Message" shows a popup labelled call_nowtxt instead of calling at once.
        // Pressing that button reaches makeVideoChat through update.
        val message = intent.getStringExtra("Message")
        if (message != null && message.isNotEmpty()) {
            videoCallImtermedaiteBinding.upgradeMessage.text =
                intent.getStringExtra("Message")
            videoCallImtermedaiteBinding.freememPopLayout.visibility = View.VISIBLE
            videoCallImtermedaiteBinding.chProfileCiv.visibility = View.GONE
            videoCallImtermedaiteBinding.chProfileBgCiv.visibility = View.GONE
            videoCallImtermedaiteBinding.memberName.visibility = View.GONE
            videoCallImtermedaiteBinding.chOnlineMembersTv.text =
                resources.getString(R.string.call_nowtxt)
        } else
            makeVideoChat()
    }

    private fun makeVideoChat() {

        // Stays 0 if the package lookup or number parse fails. A value of 0 falls below the
        // threshold further down and leads to the update dialog.
        var webViewMajorVersion = 0
        try {
            val pm = BmAppstate.getInstance().context.packageManager
            val info = pm.getPackageInfo("com.google.android.webview", 0)
            if (info.applicationInfo!!.enabled) {
                // Dots are swapped for '#' before splitting, because split on "." would treat the
                // dot as a regex wildcard. Example: "87.0.4280" gives "87", so webViewMajorVersion = 87.
                info.versionName = info.versionName!!.replace(".", "#")
                val versionValue = info.versionName!!.split("#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                webViewMajorVersion = Math.round(Integer.parseInt(versionValue[0]).toFloat())
            } else {
                // When the WebView package is disabled, Chrome's version is used instead:
                // "120.0.6099" is cut at the first dot, giving 120.
                val chromeInfo = pm.getPackageInfo("com.android.chrome", 0)
                webViewMajorVersion = Integer.parseInt(
                    chromeInfo.versionName!!.substring(
                        0,
                        chromeInfo.versionName!!.indexOf(".")
                    )
                )
            }
        }catch (ex: PackageManager.NameNotFoundException) {

        }catch (e: NumberFormatException) {

        }
        try {
            if (Config.getInstance().isNetworkAvailable) {
                // Below 46, including the 0 default, the API is not called and the user is offered
                // a WebView update instead.
                if (webViewMajorVersion >= 46) {

                        videoCallViewModel.callInterMediateAPI(profileMatriId.toString())

                } else {
                    val dialog = Dialog(this, R.style.Theme_D1NoTitleDim)
                    dialog.setContentView(R.layout.updatewebview)
                    val cancelbtn = dialog.findViewById<View>(R.id.cancel) as TextView
                    val okbtn = dialog.findViewById<View>(R.id.okbutton) as TextView
                    okbtn.setOnClickListener {

                        try {
                            // Tries the store app's market: scheme first. If no activity handles
                            // it, the catch opens the same listing as a web page.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.google.android.webview")
                            )
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {

                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(
                                        "https://play.google.com/store/apps/details?id=com.google.android.webview"
                                    )
                                )
                            )

                        }

                        // The dialog closes after either attempt, and this activity stays open
                        // behind it.
                        dialog.cancel()

                    }

                    cancelbtn.setOnClickListener {
                        dialog.cancel()
                    }

                    dialog.show()
                }

            } else {
                Toast.makeText(
                    this,
                    resources?.getString(R.string.check_network_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }

    /**
     * Called only after a successful API check. Runtime permissions do not exist below API level
     * M, so older devices go straight to the call.
     */
    fun checkVoiceCallPermissions(){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Clearing the flags means a denial from an earlier request cannot block this
                // attempt.
                mAudioPerBool = false
                mPhonePerBool = false
                mCameraPerBool = false

                // The call proceeds here only when checkPermissions returns 1. Otherwise the flow
                // resumes only if onRequestPermissionsResult arrives with code 132.
                if (Constants.checkPermissions(this, "VIDEO") == 1) {
                    moveVoiceCallActivity()
                }
            }else{
                moveVoiceCallActivity()
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Acts only when VIDEO is "1". An empty REGID closes the activity, and any other VIDEO value
     * leaves the activity open with nothing further done.
     */
    fun intremedaite(mCallInterMediateParserObj: CallIntermediateParser){

        try {
            if(mCallInterMediateParserObj.VIDEO == "1"){
                if(mCallInterMediateParserObj.REGID != "") {
                    mPartnerRegID = mCallInterMediateParserObj.REGID
                    mPartnerAppType = mCallInterMediateParserObj.APPTYPE
                    // The token is copied only when present, so mVoipToken otherwise keeps its
                    // empty default.
                    mCallInterMediateParserObj.VOIPTOKEN?.let {
                        mVoipToken = mCallInterMediateParserObj.VOIPTOKEN
                    }
                    checkVoiceCallPermissions()
                }
                else
                    finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun moveVoiceCallActivity(){

        try {
            if (Config.getInstance().isNetworkAvailable) {
                // These are static fields on Constants, so the receiver details outlive this
                // activity.
                Constants.VOIP_RECEIVER_ID = profileMatriId
                Constants.VOIP_RECEIVER_NAME = profileName
                Constants.VOIP_RECEIVER_IMAGE = photourl
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("EXTRA_VIDEO_CALL",false)
                // The room id joins caller id, "_", receiver id, the current millis and "_video".
                // For example, caller "A1", receiver "B2" and time 123 give "A1_B2123_video".
                intent.putExtra("EXTRA_ROOMID", AppState.getInstance().memberMatriID + "_"+ profileMatriId + System.currentTimeMillis()+"_video")

                intent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().memberMatriID)

                Constants.CHAT_UPDATE_FLAG = 1
                Constants.VIDEO_CALL_UPDATE_FLAG = 1

                intent.putExtra("EXTRA_RECEIVER_ID",profileMatriId)

                intent.putExtra("EXTRA_PARTNER_REG_ID",mPartnerRegID)
                intent.putExtra("EXTRA_PARTNER_APP_TYPE",mPartnerAppType)
                intent.putExtra("EXTRA_PARTNER_VOIP_TOKEN",mVoipToken)

                intent.putExtra("VoipCallType","3")

                intent.putExtra(
                    "EXTRA_PARTNER_ID",
                    profileMatriId
                )
                // A null or empty photo URL is sent as "", so EXTRA_USER_IMG always holds a
                // string.
                if(photourl != null && photourl.toString().isNotEmpty()){
                    intent.putExtra(
                        "EXTRA_USER_IMG",
                        photourl
                    )
                }else{
                    intent.putExtra(
                        "EXTRA_USER_IMG",
                        ""
                    )
                }

                intent.putExtra(
                    "EXTRA_USER_NAME",
                    profileName
                )
                intent.putExtra("WebViewTymlivepe", 1406)

                startActivity(intent)
                // Finishing removes this intermediate screen, so Back from the call does not
                // return to it.
                finish()
            } else {
                Toast.makeText(
                    this,
                    resources?.getString(R.string.check_network_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 132 is handled; results for other codes are ignored.
        if(requestCode == 132){

            // Walks the results from last to first, decrementing i before the check, so i + 1 is
            // the current index. With three permissions the checks hit indices 2, 1 and 0, and the
            // loop stops when i reaches -1. An empty array skips the loop, leaves every flag false
            // and lets the call go ahead.
            var i = permissions.size -1
            if(i >= 0) {
                do {
                    i--
                    if (grantResults[i + 1] != PackageManager.PERMISSION_GRANTED) {


                        // Matches by substring of the permission name, so
                        // android.permission.RECORD_AUDIO sets the audio flag and READ_PHONE_STATE
                        // sets the phone flag.
                        if(permissions[i+1].contains("PHONE")) {
                            mPhonePerBool = true
                        }

                        if(permissions[i+1].contains("AUDIO")) {
                            mAudioPerBool = true
                        }

                        if(permissions[i+1].contains("CAMERA")) {
                            mCameraPerBool = true
                        }

                    }
                } while (i >= 0)
            }
            // Records that the phone-state permission was asked, whatever the user chose.
            val prefs = PreferenceHelper()
            prefs.putValue(Constants.PHONE_STATE_ASKED,1)
            // A single denied phone, audio or camera permission closes the activity without
            // calling.
            if(!(mPhonePerBool || mAudioPerBool || mCameraPerBool)) {
                moveVoiceCallActivity()
                Constants.permissionsList.clear()
            }else {
                finish()
            }
        }
    }


    /**
     * Receives two kinds of argument: a clicked View from the layout's view model, or a
     * CommonResult from an API call. Anything else is ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        if (arg is View) {
            when (arg.id) {
                R.id.ch_online_members_holder -> {
                    // The action depends on the button's current label. upgrade_now opens
                    // UpgradeMain, call_nowtxt retries the call, and any other label, such as the
                    // ok label set below, closes the activity.
                    if (videoCallImtermedaiteBinding.chOnlineMembersTv.text == resources.getString(
                            R.string.upgrade_now
                        )
                    ) {
                        startActivity(Intent(this, UpgradeMain::class.java))
                        finish()
                    } else if (videoCallImtermedaiteBinding.chOnlineMembersTv.text == resources.getString(
                            R.string.call_nowtxt
                        )
                    ) {
                        videoCallImtermedaiteBinding.freememPopLayout.visibility = View.INVISIBLE


                        // Without a profile id there is no one to call, so the activity closes
                        // instead of calling the API.
                        if (!profileMatriId.isNullOrEmpty()) {
                            makeVideoChat()
                        } else {
                            finish()
                        }
                    } else
                        finish()
                }
            }
        }

        else if(arg is CommonResult){

            // A result with a null response closes the activity. A non-null response for any other
            // request type is left unhandled.
            if(arg.response != null) {
            when (arg.reqType) {
                RequestTypeNew.VIDEO_INTER_MEDIATE -> {

                    // Dismisses the progress shown by the view model while the API call ran.
                    videoCallViewModel.progressPM.dismiss()
                    mCallInterMediateParserObj = arg.response?.let {
                        RetroConnectNew.INSTANCE.dataConverter(
                            it,
                            CallIntermediateParser::class.java
                        )
                    }

                    // Success means RESPONSECODE 1 and ERRCODE 0. With no MESSAGE the call
                    // continues; with a MESSAGE the user sees a promo or an info popup instead.
                    if (mCallInterMediateParserObj != null && mCallInterMediateParserObj?.RESPONSECODE == 1 && mCallInterMediateParserObj?.ERRCODE == 0) {

                        if(mCallInterMediateParserObj?.MESSAGE.isNullOrEmpty()) {
                            intremedaite(mCallInterMediateParserObj!!)
                        }else{

                            if (AppState.getInstance().memberGender == "M")  //gender check
                            {

                            } else {

                            }

                            // The message is passed through Constants.fromAppHtml before being
                            // shown.
                            if (mCallInterMediateParserObj?.MESSAGE != null && mCallInterMediateParserObj?.MESSAGE != "") {
                                videoCallImtermedaiteBinding.upgradeMessage.text =
                                    Constants.fromAppHtml(
                                        mCallInterMediateParserObj?.MESSAGE
                                    )
                            }

                            // PAYMENTPROMO equal to 1 sends the user to ActivityContextualPromo
                            // with the partner's details, and this activity finishes.
                            if (mCallInterMediateParserObj?.PAYMENTPROMO == 1) {

                                try {
                                    // Uses the bitmap the caller passed under "imagebitmap".
                                    // Failures are ignored, so the image view keeps its previous
                                    // content.
                                    val bitmap = intent.extras?.getParcelable<Bitmap>("imagebitmap")
                                    if (bitmap != null) {
                                        videoCallImtermedaiteBinding.chProfileCiv.setImageBitmap(
                                            bitmap
                                        )
                                    }
                                } catch (ignored: Exception) {
                                }

                                if (profileName != null)
                                    videoCallImtermedaiteBinding.memberName.text = profileName

                                val profilepageIntent = Intent(
                                    getApplicationContext(),
                                    ActivityContextualPromo::class.java
                                )
                                profilepageIntent.putExtra(
                                    "source",
                                    RequestTypeNew.VIDEO_INTER_MEDIATE
                                )
                                if (profileName != null)
                                    profilepageIntent.putExtra("Name", profileName)

                                profilepageIntent.putExtra("Matriid", profileMatriId)
                                val configObj = Config.getInstance()
                                // Runs after the bitmap is set, so the compressed extras come from
                                // the image view in its updated state.
                                profilepageIntent.putExtras(
                                    configObj.CompressImage(videoCallImtermedaiteBinding.chProfileCiv)
                                )
                                profilepageIntent.putExtra(
                                    "fromPage",
                                    6
                                )

                                // The phone-visibility extras are forwarded only if the launching
                                // intent carried them.
                                if (intent.getStringExtra("phonehidden") != null) {
                                    profilepageIntent.putExtra(
                                        "phonehidden",
                                        intent.getStringExtra("phonehidden")
                                    )
                                }

                                if (intent.getStringExtra("viewphonecomstatus") != null) {
                                    profilepageIntent.putExtra(
                                        "viewphonecomstatus",
                                        intent.getStringExtra("viewphonecomstatus")
                                    )
                                }

                                startActivity(profilepageIntent)
                                finish()
                            } else {

                                // Without a promo, the popup shows the message with an ok label.
                                // Pressing it falls into the finish branch of the click handling
                                // above.
                                videoCallImtermedaiteBinding.freememPopLayout.visibility =
                                    View.VISIBLE
                                videoCallImtermedaiteBinding.chProfileCiv.visibility = View.GONE
                                videoCallImtermedaiteBinding.chProfileBgCiv.visibility = View.GONE
                                videoCallImtermedaiteBinding.memberName.visibility = View.GONE
                                videoCallImtermedaiteBinding.chOnlineMembersTv.text =
                                    resources.getString(R.string.ok)
                                videoCallImtermedaiteBinding.upgradeMessage.gravity = Gravity.LEFT

                            }
                        }
                    } else if (mCallInterMediateParserObj != null && mCallInterMediateParserObj?.ERRCODE == 0) {
                        finish()
                    } else {
                        // Any other outcome, including a null parse, shows the initiation popup
                        // when VIDEOCALLINTIATION is present. Otherwise it toasts MESSAGE and
                        // finishes.
                        if(mCallInterMediateParserObj?.VIDEOCALLINTIATION != null) {
                            val mDetailsParser = OppositeMemberUserDetailsParser()
                            mDetailsParser.oppositeMemberId = profileMatriId
                            mDetailsParser.profilePhoto = photourl
                            mDetailsParser.oppsiteMemberName = profileName

                            // The details go into the shared ViewModel before the fragment is
                            // shown, so they are in place when the fragment reads them.
                            mSharedViewModel?.setuserDetailsParser(mDetailsParser)
                            mSharedViewModel?.setVideoCommunicationParser(mCallInterMediateParserObj?.VIDEOCALLINTIATION!!)

                            // The activity stays open behind the fragment, and what happens next
                            // is left to the fragment.
                            val mVideoCommunicationInitiationPopupFragment = VideoCommunicationInitiationPopupFragment()
                            mVideoCommunicationInitiationPopupFragment.show(
                                this@VideoCallImtermedaite.getSupportFragmentManager(),
                                mVideoCommunicationInitiationPopupFragment.getTag()
                            )
                        }else {
                            Toast.makeText(
                                this@VideoCallImtermedaite,
                                mCallInterMediateParserObj?.MESSAGE,
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                    }
                }
            }
            } else {
                finish()
            }
        }
    }

    /**
     * Any API error simply closes the screen. The error code, message and URL are not used.
     */
    override fun updateOnreceiveError(errorcode: Int, error: String, apiurl: String) {
        try {
            finish()
        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }


}
