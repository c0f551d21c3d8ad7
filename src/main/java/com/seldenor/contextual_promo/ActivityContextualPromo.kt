/*
 * Builds a promotion screen that sits in front of the upgrade flow. It copies the caller's profile
 * name, id, entry page, phone flags and prime value from the intent into the view model. It then
 * asks the view model for promotion content and fills the heading, body, offer and bullet list
 * when the reply arrives. The view model is a java.util.Observable. Bound view clicks and network
 * results both reach update(), which tells them apart by the argument's type. The progress bar
 * stays up until a result or an error comes back.
 */
package com.seldenor.contextual_promo

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivityContextualPromoBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.upgrade.UpgradeMain

import app.prefs.PreferenceHelper

import java.util.Observable
import java.util.Observer

class ActivityContextualPromo : AppCompatActivity(), Observer,LifecycleOwner, ContextualPromoViewModel.OnReceiveErrorUpdate {

    private lateinit var mBinding: ActivityContextualPromoBinding
    /**
     * The view model is created with the activity, so it exists before onCreate binds it and
     * registers this activity as its observer.
     */
    private var mViewModel =  ContextualPromoViewModel()
    /**
     * Assigned only when a successful promotion response is parsed.
     */
    private lateinit var listdata: ArrayList<PromoList>
    private lateinit var mAdapter : AdapterContextualPromo
    /**
     * Together with viewphonecomstatus, this decides the phone_protected value sent in the
     * request.
     */
    private var phoneno_hiden = ""
    private var viewphonecomstatus = ""
    /**
     * Passed on as the "source" extra to UpgradeMain on both click paths.
     */
    private var Source = ""
    /**
     * Fallback offer text from preferences, used when the response has no OFFER_CONTENT.
     */
    private var offer = ""

    /**
     * Used on the chat path of the call-to-action click. It copies all of the caller's extras into
     * the upgrade intent. putExtras runs after the three putExtra calls above it, so a same-named
     * key in the caller's bundle replaces those values. Member_Name is set last and always keeps
     * the given name.
     */
    private fun gopaymentpage(memberName: String) {
        val upgradeIntent = Intent(BmAppstate.getInstance().getContext(), UpgradeMain::class.java)
        upgradeIntent.putExtra("IntermediateCall", 1)
        upgradeIntent.putExtra("fromvp_phone", 1)
        upgradeIntent.putExtra("source", Source)
        val bundle = intent.extras!!
        bundle.putParcelable("imagebitmap", bundle.getParcelable<Bitmap>("imagebitmap"))
        upgradeIntent.putExtras(bundle)
        upgradeIntent.putExtra("Member_Name", memberName)
        startActivity(upgradeIntent)
        AnalyticsManager.sendEvent("UpgradePromoBanner", "EIPendingPromo/Listview", "Clicked")


    }

    /**
     * Maps the entry-page code to an analytics label. Both "1" and "8" log Viewphoneno. Any other
     * code, including the default "0", sends no event.
     */
    private fun trackga(fromPage: String, action: String) {
        when (fromPage) {
            "1" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "Viewphoneno", action)
            "2" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "Viewhoroscope", action)
            "3" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "SendSMS", action)
            "4" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "Message", action)
            "5" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "Chat", action)
            "6" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "VideoCall", action)
            "7" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "ViewAstromatchreport", action)
            "8" -> AnalyticsManager.sendEvent("UpgradePromoBanner", "Viewphoneno", action)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_contextual_promo)
        mBinding.setViewModel(mViewModel)
        // The observer is registered before getPaymentData runs at the end of onCreate, so the
        // result cannot be missed.
        mViewModel.addObserver(this)
        lifecycle.addObserver(mViewModel)
        mViewModel.setCallback(this)
        // The content stays hidden behind the progress bar until update() receives a result or an
        // error.
        mBinding.progress.visibility = View.VISIBLE
        mBinding.parent.visibility = View.GONE
        mBinding.listview.layoutManager=LinearLayoutManager(this)
        val linearLayoutManager = mBinding.listview.layoutManager as LinearLayoutManager

        if (intent.getStringExtra("Name") != null) mViewModel.profileName = intent.getStringExtra("Name")!!
        if (intent.getStringExtra("Matriid") != null) mViewModel.profileid = intent.getStringExtra("Matriid")!!
        if (PreferenceHelper().getValue<Any>("MENU_PKG_OFFER") != null) {
            offer = PreferenceHelper().getValue<Any>("MENU_PKG_OFFER").toString()
        }
        // A chat upgrade entry takes precedence and uses code "5". Otherwise a fromPage of 0
        // counts as absent, and the view model keeps "0".
        if (intent.getBooleanExtra("fromchatupgrade", false)) {
            mViewModel.fromPage = "5"
        } else if (intent.getIntExtra("fromPage", 0) != 0) {
            mViewModel.fromPage = intent.getIntExtra("fromPage", 0).toString()
        }
        if (intent.getStringExtra("phonehidden") != null && intent.getStringExtra("phonehidden") != "") {
            phoneno_hiden = intent.getStringExtra("phonehidden")!!
        }
        if (intent.getStringExtra("viewphonecomstatus") != null && intent.getStringExtra("viewphonecomstatus") != "")
            viewphonecomstatus = intent.getStringExtra("viewphonecomstatus")!!

        val i = intent.getIntExtra("Prime", 0)

        mViewModel.prime = intent.getIntExtra("Prime", 0)

        // phone_protected becomes "Y" only when phonehidden is "Y" and viewphonecomstatus is
        // neither "1" nor "3". For example, "Y" with status "3" gives "N", and "Y" with status "2"
        // gives "Y". In all other cases it keeps the default "N".
        if (phoneno_hiden != "" && phoneno_hiden == "Y") {
            mViewModel.phone_protected = "Y"
            if (viewphonecomstatus != "" && (viewphonecomstatus == "1" || viewphonecomstatus == "3")) {
                mViewModel.phone_protected = "N"
            }
        }

        Source = if (intent.getStringExtra("source") != null)
            intent.getStringExtra("source")!! else ""

        // Sets a default avatar based on the member's gender. A bitmap passed in the extras
        // replaces it below.
        if (AppState.getInstance().memberGender == "M") {
            mBinding.imProfile.setImageResource(R.drawable.ic_f_avadhar_round)
        } else {
            mBinding.imProfile.setImageResource(R.drawable.ic_m_avadhar_round)
        }

        // With no extras, extras!! throws and the catch keeps the default avatar.
        try {
            val extras = intent.extras
            val imagebitmap = extras!!.getParcelable<Bitmap>("imagebitmap")
            if (imagebitmap != null)
            mBinding.imProfile.setImageBitmap(imagebitmap)
        } catch (e: Exception) {
            // keep the default avatar
        }

        // The Served event is logged once per creation, before any data arrives.
        trackga(mViewModel.fromPage, "Served")

        // This call must come last because getPaymentData reads the view model fields set above.
        mViewModel.getPaymentData()
    }


    /**
     * A View argument comes from the view model's onClick. A CommonResult comes from its network
     * callbacks.
     */
    override fun update(o: Observable?, arg: Any?) {

        if (arg is View) {
            val id = arg.id
            when (id) {
                R.id.close -> finish()
                R.id.tvfmcnctav -> {
                    trackga(mViewModel.fromPage, "Clicked")
                    // When frm_src is "Chat", the caller's extras and profile name go to
                    // UpgradeMain. Otherwise only the source is passed.
                    if (intent.getStringExtra("frm_src") != null && intent.getStringExtra("frm_src") == "Chat") {
                        gopaymentpage(mViewModel.profileName)}
                    else {
                        val upgradeIntent = Intent(this, UpgradeMain::class.java)
                        upgradeIntent.putExtra("source", Source)
                        startActivity(upgradeIntent)}
                }
            }
        }


        if (arg is CommonResult) {
            try {
                // The view model uses responseType 1 for results and 2 for errors. Any value other
                // than 1 just reveals the panel without filling it.
                when (arg.responseType) {
                    1 -> {
                        if (arg.reqType == RequestTypeNew.PAYMENT_PROMOTION) {
                            val response = RetroConnectNew.INSTANCE.dataConverter(arg.response!!, ParserContextualPromo::class.java)
                            mBinding.progress.visibility = View.GONE
                            mBinding.parent.visibility = View.VISIBLE

                            mBinding.relativeparent.setBackgroundColor(android.graphics.Color.parseColor("#B3000000"))

                            if (response != null) {
                                // Text and the list are filled only when RESPONSECODE is 1 and
                                // ERRCODE is 0. Otherwise the panel is shown with whatever the
                                // layout already holds.
                                if ((response as ParserContextualPromo).RESPONSECODE == 1 && response.ERRCODE == 0) {

                                    mBinding.tvConetnt.text = Constants.fromAppHtml(response.UPGRADE_MAIN_CONTENT)
                                    mBinding.tvHeading.text = Constants.fromAppHtml(response.HEADING_CONTENT)
                                    mBinding.tvfmcnctav.text = Constants.fromAppHtml(response.CTA_CONTENT)

                                    // A null or empty OFFER_CONTENT falls back to the preference
                                    // offer read in onCreate.
                                    if (response.OFFER_CONTENT != null && (response.OFFER_CONTENT != ""))
                                        mBinding.tvoffers.text = Constants.fromAppHtml(response.OFFER_CONTENT)
                                    else
                                        mBinding.tvoffers.text = Constants.fromAppHtml(offer)
                                    listdata = ArrayList<PromoList>()
                                    // A null RECORDLIST throws here. The catch below handles it,
                                    // and the panel has already been made visible above.
                                    for (data in response.RECORDLIST!!) {
                                        listdata.add(PromoList(data.ICON, data.CONTENT, data.ICON_1))
                                    }

                                    // Each successful response builds a new list and adapter
                                    // instead of updating the old one.
                                    mAdapter = AdapterContextualPromo(this, listdata)
                                    mBinding.listview.adapter = mAdapter
                                }
                            }
                        }

                    }
                    else -> {
                        mBinding.progress.visibility = View.GONE
                        mBinding.parent.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // The progress bar is hidden and the panel shown even when parsing fails, so the
                // screen never stays stuck on loading.
                e.printStackTrace()
                mBinding.progress.visibility = View.GONE
                mBinding.parent.visibility = View.VISIBLE
            }
        }
    }

    override fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String) {
        // Only logs the error. The view model also sends the error to observers as a CommonResult,
        // and update() reveals the panel from there.
        Log.d("Stringrrrrrrrrr", "$error")
    }


}
