/*
 * A popup screen that fills its message, optional title, button label, terms line and note from
 * launch-intent extras, then sends the button tap to one of several screens. onCreate must read
 * the extras into viewedname, viewdid, viewmemimage and Frompage before the listeners run, because
 * the click handler, callViewPhone and InvokeCommonDialog read those fields rather than the
 * intent. The button opens the trust badge tabs when Frompage is "Name&Age". Otherwise the "ID"
 * extra picks between a web page built from a JSON payload and the phone path, or the popup
 * returns RESULT_OK. Every exit path through the button finishes the popup.
 */
package com.seldenor.editprof

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.databinding.DataBindingUtil

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.contextual_promo.ActivityContextualPromo
import com.seldenor.databinding.ActivityEditProfilePopupBinding
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.view.webapps.WebAppsActivity
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity

import androidx.appcompat.app.AppCompatActivity

import app.prefs.PreferenceHelper

import org.json.JSONObject

class EditProfilePopup : AppCompatActivity() {
    var viewedname = ""
    var viewdid      = ""
    var viewmemimage = ""
    private lateinit var mBinding: ActivityEditProfilePopupBinding

    var count: Int = 0
    var is_tc: Boolean = false
    var Frompage = ""


    /**
     * Forwards to the contextual promo screen with request code 999, passing the message, the
     * source code from the caller and the viewed member's name and ID. Then it closes this popup.
     */
    fun InvokeCommonDialog(display_msg: String, PackmentTrack: String) {
        val intent = Intent(this@EditProfilePopup, ActivityContextualPromo::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("CommonMsg", "" + display_msg)
        intent.putExtra("frm_src", "Chat")
        intent.putExtra("Name", viewedname)
        intent.putExtra("source", PackmentTrack)
        intent.putExtra("fromPage", 1)
        intent.putExtra("phonehidden", "")
        intent.putExtra("viewphonecomstatus", "")
        intent.putExtra("Matriid", viewdid)
        startActivityForResult(intent, 999)
        finish()
    }

    /**
     * A memberType of "F" in any letter case sends the user to the promo screen with source "39".
     * Any other type opens the phone number dialog, but only when the network is available. The
     * final finish() runs in every case, so with no network the popup just closes.
     */
    fun callViewPhone() {
        val viewPhoneConfMsg = if (AppState.getInstance().memberGender == "M") {
            getString(R.string.chat_with_promo, viewedname)

        } else {
            getString(R.string.chat_with_promo, viewedname)
        }
        if (AppState.getInstance().memberType.equals("F", true)) {
            InvokeCommonDialog(viewPhoneConfMsg, "39")
        } else {
            if (Config.getInstance().isNetworkAvailable()) {
                val intent = Intent(this, ViewPhoneNoDialogActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                viewdid.uppercase()
                intent.putExtra("MatriId", viewdid)
                intent.putExtra("Member_Name", viewedname)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("Member_type", AppState.getInstance().memberType)
                intent.putExtra("viewprofilegender", AppState.getInstance().memberGender)
                intent.putExtra("Member_Photo", viewmemimage)
                startActivityForResult(intent, 1031)
            }
        }
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_popup)

        Constants.transparentStatusbar(this)
        // Frompage stays "" when the extra is absent. The value "Name&Age" later changes both the
        // button label and what the button does.
        if (intent.getStringExtra("FromPage") != null) {
            Frompage = intent.getStringExtra("FromPage")!!
        }
        // Each text extra replaces the layout's text only when it is present and non-empty.
        if (intent.getStringExtra("MSG") != null && !(intent.getStringExtra("MSG")!!.isEmpty())) {
            mBinding.tvMsg.text = intent.getStringExtra("MSG")!!
        }
        if (intent.getStringExtra("TITLE") != null && !(intent.getStringExtra("TITLE")!!.isEmpty())) {
            mBinding.tvHeading.text = intent.getStringExtra("TITLE")!!
            mBinding.tvHeading.visibility = View.VISIBLE
        }

        if (intent.getStringExtra("LABEL") != null && !(intent.getStringExtra("LABEL")!!.isEmpty())) {
            mBinding.tvok.text = intent.getStringExtra("LABEL")!!
        }
        // The terms line appears only when TCAPPLY is exactly "1".
        if (intent.getStringExtra("TCAPPLY") != null && intent.getStringExtra("TCAPPLY") == "1") {
            mBinding.tvcondition.visibility = View.VISIBLE
            is_tc = true
        }
        if (intent.getStringExtra("NOTE") != null && !(intent.getStringExtra("NOTE")!!.isEmpty())) {
            mBinding.tvoffers.visibility = View.VISIBLE
            mBinding.tvoffers.text = intent.getStringExtra("NOTE")!!
        }

        // These three values feed the JSON payload and the phone and promo intents. A missing
        // extra leaves the field as "".
        if (intent.getStringExtra("Name") != null) {
            viewedname = intent.getStringExtra("Name")!!
        }
        if (intent.getStringExtra("Matriid") != null) {
            viewdid = intent.getStringExtra("Matriid")!!
        }
        if (intent.getStringExtra("MemImage") != null) {
            viewmemimage = intent.getStringExtra("MemImage")!!
        }
        // This runs after the LABEL handling, so for "Name&Age" it overrides any custom label.
        if (Frompage.equals("Name&Age")) {
            mBinding.tvok.text = resources.getString(R.string.verify_profile)
            mBinding.tvoffers.visibility = View.VISIBLE }
        mBinding.close.setOnClickListener(View.OnClickListener { finish() })


        mBinding.tvok.setOnClickListener(View.OnClickListener {
           // memtype is the opposite of the viewer's gender. A viewer with "M" gives "F", and any
           // other value gives "M". It is sent as LOGINGEN.
           var  memtype = "M"
            if (AppState.getInstance().memberGender == "M")
                memtype = "F"
            if (Frompage.equals("Name&Age")) {
                startActivity(Intent(this, TrustBadgeTabsActivity::class.java))
                finish()
                return@OnClickListener
            }
            // With no non-empty ID extra, the popup only reports RESULT_OK to its caller and
            // closes.
            if (intent.getStringExtra("ID") != null && !(intent.getStringExtra("ID")!!
                    .isEmpty())
            ) {
                val json = JSONObject()
                try {
                    json.put("ID", viewdid)
                    json.put("LOGINGEN", memtype)
                    json.put("FROMPAGE", "onetonechat")
                    json.put("LOGINNAME", AppState.getInstance().memberName)
                    // The image and name are joined with "~". For example, image "p.jpg" and name
                    // "N" give "p.jpg~N".
                    json.put("IMG_NAME", "$viewmemimage~$viewedname")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
              // "30" opens the mailbox web page, "13" the phone number view
              if (intent.getStringExtra("ID") == "30") {
                    val baseUrl = PreferenceHelper().getValueOrDefault(
                        Constants.KEY_WEBAPPS_BASE_URL,
                        ""
                    ) as String
                    // The URL is the stored base, then "/11/", then the URL-encoded JSON, then
                    // "/". It opens in WebAppsActivity as the mailbox page.
                    val draftUrl =
                        "$baseUrl/11/" + Config.getInstance().bmUrlEncode(json.toString()) + "/"
                    Log.d("draftUrl", "$draftUrl")
                    // This local intent shadows the activity's launch intent only inside this
                    // branch.
                    val intent = Intent(this, WebAppsActivity::class.java)
                    intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, draftUrl)
                    intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                    startActivity(intent)
                    finish()
                } else if (intent.getStringExtra("ID") == "13") {
                  callViewPhone()
                } else finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }
        })

    }
}
