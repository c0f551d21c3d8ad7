/*
 * Runs an identity-badge promo screen where the user picks a licence or passport, opens an image
 * picker for its front or back page, and reacts when an upload is broadcast. The view model sends
 * clicks and API results to update through the Observer callback. API results set a badge status,
 * and clickAction uses it to switch the page type to "back". After a front-page upload, the
 * receiver adds a "Change Id" link and turns the button into a back-page upload; any other upload
 * opens the badge tabs screen.
 */
package com.seldenor.view.identitybadge

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.databinding.ActivityIdentityBadgeLayBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.trustbadge.TrustImagePickerActivity
import com.seldenor.viewmodel.identitybadge.IdentityBadgeViewModel

import app.model.BadgesResponse

import java.util.Observable
import java.util.Observer

class IdentityBadgeActivity : AppCompatActivity(), Observer, LifecycleObserver, SelectCertificate,
        IdentityBadgeViewModel.OnReceiveErrorUpdate {
    lateinit var mIdentityBadgeLayBinding: ActivityIdentityBadgeLayBinding
    private lateinit var mIdentityViewModel: IdentityBadgeViewModel
    /**
     * Starts empty and is later replaced by the IDENTITYVERIFIED value of a badges response, which
     * may be null; only the value "5" changes what clickAction sends.
     */
    private var mBadegStatus: String? = ""
    /**
     * Set by each clickAction call so the receiver and the back-upload button know which document
     * was last sent to the picker.
     */
    private var mDocName: String = ""
    /**
     * Holds the page type actually sent to the picker, after any switch to "back", so the
     * receiver's front check sees the final value.
     */
    private var mDocPageType: String = ""

    /**
     * Built fresh on every read and matches only the "TrustBadgeImageUpload" action, which the
     * uploader must broadcast through LocalBroadcastManager.
     */
    private val localIntentFilter: IntentFilter
        get() {
            val intentFilter = IntentFilter()
            intentFilter.addAction("TrustBadgeImageUpload")
            return intentFilter
        }

    private val myReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (mDocPageType.contains("front")) {
                val content = getString(R.string.badge_doc_not_single_page_text) + " - Change Id"
                // The suffix begins with space, hyphen, space, so adding 3 makes the span cover
                // only "Change Id"; e.g. a 40-character base text gives a link from 43 to the end.
                val startindex = getString(R.string.badge_doc_not_single_page_text).length + 3
                val uploadInfoText = SpannableString(content)
                uploadInfoText.setSpan(object : ClickableSpan() {

                    // Restores the first prompt and button text, so the next button tap opens the
                    // document chooser instead of a back-page upload.
                    override fun onClick(textView: View) {
                        mIdentityBadgeLayBinding.tvContentImg1?.visibility = View.GONE
                        mIdentityBadgeLayBinding.tvContent1.visibility = View.GONE
                        mIdentityBadgeLayBinding.badgeUploadInfoTxt.setText(R.string.to_get_identity)
                        mIdentityBadgeLayBinding.chooseDocumentTxt.setText(R.string.choose_document)
                    }
                }, startindex, content.length, 0)
                // Without LinkMovementMethod the TextView would not pass taps to the
                // ClickableSpan.
                mIdentityBadgeLayBinding.badgeUploadInfoTxt.setMovementMethod(LinkMovementMethod.getInstance())
                mIdentityBadgeLayBinding.badgeUploadInfoTxt.setText(uploadInfoText, TextView.BufferType.SPANNABLE)
                mIdentityBadgeLayBinding.tvContentImg1?.visibility = View.VISIBLE
                mIdentityBadgeLayBinding.tvContent1.visibility = View.VISIBLE
                // update compares the button text with this string to decide that the next tap
                // uploads the back page.
                mIdentityBadgeLayBinding.chooseDocumentTxt.setText(R.string.upload_back)
                if (mDocName.contains("licence")) {
                    mIdentityBadgeLayBinding.tvContent1.setText(getString(R.string.driving_licence_front))
                } else {
                    mIdentityBadgeLayBinding.tvContent1.setText(getString(R.string.passport_front))
                }
            } else {
                // Reached for any page type without "front", such as "back", and leaves this
                // screen for the badge tabs.
                val mBadgeTabsIntent = Intent(applicationContext, TrustBadgeTabsActivity::class.java)
                startActivity(mBadgeTabsIntent)
                finish()
            }
        }
    }

    private fun registerUploadReceiver() {
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(myReceiver, localIntentFilter)
    }

    /**
     * Sets the bits with OR when on and clears them with AND of their inverse when off, then
     * writes the attributes back so the window applies them; failures are ignored.
     */
    private fun setWindowFlag(activity: Activity, bits: Int, on: Boolean) {
        try {
            val win = activity.window
            val winParams = win.attributes
            if (on) {
                winParams.flags = winParams.flags or bits
            } else {
                winParams.flags = winParams.flags and bits.inv()
            }
            win.attributes = winParams
        } catch (e: Exception) {
        }

    }

    private fun statusBarTransparent() {
        try {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
            }
            // A stable fullscreen layout lets content draw under the status bar, which is then
            // made transparent.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
        }

    }

    /**
     * Example: clickAction("passport", "front") with status "5" stores and sends "back", so the
     * later broadcast goes to the badge tabs branch.
     */
    override fun clickAction(docName: String, pagetype: String) {
        mDocName = docName
        mDocPageType = pagetype
        val mCertifiIntent = Intent(this@IdentityBadgeActivity, TrustImagePickerActivity::class.java)
        mCertifiIntent.putExtra("DocumentType", docName)
        if (docName == "licence") {
            if (mBadegStatus == "5")
                mDocPageType = "back"
        } else if (docName == "passport") {
            if (mBadegStatus == "5") {
                mDocPageType = "back"
            }
        }
        mCertifiIntent.putExtra("DocumentPageType", mDocPageType)
        mCertifiIntent.putExtra("from", "IdentityPromo")
        startActivity(mCertifiIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this@IdentityBadgeActivity)
        AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "Served")
        mIdentityBadgeLayBinding = DataBindingUtil.setContentView(this@IdentityBadgeActivity, R.layout.activity_identity_badge_lay)
        mIdentityViewModel = IdentityBadgeViewModel()
        mIdentityBadgeLayBinding.viewmodel = mIdentityViewModel
        // Registering as lifecycle observer and adding this activity as Observer must both happen
        // before user clicks or API results can reach update.
        lifecycle.addObserver(mIdentityViewModel)
        mIdentityViewModel.addObserver(this)
        mIdentityViewModel.setErrorCallBack(this)
        // Registered here and unregistered in onDestroy with the same receiver instance.
        registerUploadReceiver()
        statusBarTransparent()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(myReceiver)
    }

    override fun update(o: Observable?, arg: Any?) {
        when (arg) {
            is View -> when (arg.id) {
                R.id.arrow_img,
                R.id.view_badges_txt -> {
                    AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "ViewAllBadges")
                    startActivity(Intent(this@IdentityBadgeActivity, TrustBadgeTabsActivity::class.java))
                    finish()
                }
                R.id.close_img -> {
                    AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "Closed")
                    finish()
                }
                R.id.choose_document_txt -> {
                    // After a front upload, this reuses the stored document name and requests its
                    // back page.
                    if (mIdentityBadgeLayBinding.chooseDocumentTxt.text == getString(R.string.upload_back)) {
                        clickAction(mDocName, "back")
                    } else {
                        DialogManagerNew.INSTANCE.chooseCertificate(this@IdentityBadgeActivity, this)
                    }
                }
            }
            is CommonResult -> {
                // Only results with this response type are parsed as a badges response; other
                // results are ignored.
                if (arg.responseType == 1) {
                    // The !! throws if the response is null; a null BADGES or converter result
                    // leaves the status null.
                    mBadegStatus = RetroConnectNew.INSTANCE.dataConverter(arg.response!!, BadgesResponse::class.java)?.BADGES?.IDENTITYVERIFIED
                }
            }
        }
    }

    /**
     * Every reported error closes the screen, whatever its code, message or URL.
     */
    override fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String) {
        finish()
    }
}
