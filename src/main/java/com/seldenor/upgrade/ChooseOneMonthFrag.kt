/*
 * Shows the one-month classic membership package (package id 322) on the upgrade screen and starts
 * its payment. When the view is set up, onActivityCreated reads the package list and currency that
 * ChooseUpgradePackages holds statically. It fills in the price, description and offer text,
 * stores the package's benefit string in preferences, and reads it back through setPackageBenefits
 * so displayPackageBenefits can build one row per benefit. The pkgId, pkgName and pkgPrice fields
 * set there are what a Pay Now tap later hands to PaymentSettings and to the host activity's
 * subscribeMemberShip. The assistance buttons open the phone dialer or a chat.
 */
package com.seldenor.upgrade

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.payment.PaymentSettings
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.databinding.FragmentChooseOneMonthBinding
import com.gamooga.livechat.client.LiveChatActivity

/**
 * Handles its own clicks; onActivityCreated registers it on the toll number, chat now and pay now
 * views.
 */
class ChooseOneMonthFrag : Fragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentChooseOneMonthBinding
    /**
     * Holds the bundle passed to newInstance under PROMOBUNDLE, copied out in onCreate; it is null
     * when none was given.
     */
    private var promoBundle: Bundle? = null
    private val exeTrack = ExceptionTrack.getInstance()
    /* package Benefits Details */
    private var pkgId = 0
    /**
     * Price shown on screen and sent on Pay Now; it stays 0, like pkgId, and pkgName stays empty
     * when the list has no package with id 322.
     */
    private var pkgPrice = 0
    private var pkgName = ""
    private var pkgBenefits = ""
    private var pkgBenefitsImg = ""
    /**
     * Benefit string read back from preferences by setPackageBenefits; it is an empty string when
     * nothing was stored.
     */
    private var calssicBenefits = ""
    companion object {
        private const val ARG_POSITION = "position"
        /**
         * Packs the position and the optional promo bundle into the fragment arguments, so they
         * are kept when the fragment is re-created.
         */
        fun newInstance(position: Int,bundle: Bundle?): ChooseOneMonthFrag {
            val f = ChooseOneMonthFrag()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            args.putBundle("PROMOBUNDLE",bundle)
            f.arguments = args
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Check Promo Bundle */
        if (arguments != null) {
            promoBundle = arguments?.getBundle("PROMOBUNDLE")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The generic inflate result is cast to the generated binding for
        // fragment_choose_one_month; mBinding must be set here before onActivityCreated uses it.
        mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_choose_one_month, container, false) as FragmentChooseOneMonthBinding
        /* Open Gamooga */
        Constants.openGamooga(activity, "0",null)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AnalyticsManager.sendScreenViewFA(activity, "Membership Packages Screen/1Month")
        mBinding.assistanceView.paymentAssistance.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.bm_gray))
        mBinding.assistanceView.membershipTollNumber.setOnClickListener(this@ChooseOneMonthFrag)
        mBinding.assistanceView.tvChatnow.setOnClickListener(this@ChooseOneMonthFrag)
        mBinding.tvPayNow.setOnClickListener(this@ChooseOneMonthFrag)
        // The number shown comes from ChooseUpgradePackages, while a tap dials
        // PaymentSettings.helplineNumber in onClick.
        mBinding.assistanceView.membershipTollNumber.setText(ChooseUpgradePackages.tollfree_number)
        /* Showing Upgrade offers */
        if (AppState.getInstance().MEMPACKAGEOFFER != null && AppState.getInstance().MEMPACKAGEOFFER != "") {
            // Shown only when the app-wide offer text is neither null nor empty; it is rendered
            // through Constants.fromAppHtml in bold.
            mBinding.newOfferLayTxt.visibility = View.VISIBLE
            mBinding.newOfferLayTxt.text = Constants.fromAppHtml(AppState.getInstance().MEMPACKAGEOFFER)
            mBinding.newOfferLayTxt.setTypeface(null, Typeface.BOLD)
        } else
            mBinding.newOfferLayTxt.visibility = View.GONE
        /* Show Package Details */
        val tempUpgradePackage = ChooseUpgradePackages.upgrade_pkg
        // Package details are filled in both inside and outside the registration flow.
        if (tempUpgradePackage != null && tempUpgradePackage.size > 0) {
            // Every entry is scanned with no break, so if the list held two packages with id 322,
            // the later one would set the fields and views last.
            for (getpackagedet in ChooseUpgradePackages.upgrade_pkg) {
                if (getpackagedet.PKGID == 322) {
                    // The benefit string is written to preferences first because
                    // setPackageBenefits reads it back from there, not from this entry.
                    PreferenceHelper("RememberPassword").putSecondaryValue("CLASSIC_1_BENIFITS", getpackagedet.PKGBENIFIT)
                    pkgId = getpackagedet.PKGID
                    pkgName = getpackagedet.PKGNAME
                    pkgBenefits = getpackagedet.PKGBENIFIT
                    pkgBenefitsImg = getpackagedet.PKGBENIFITIMG
                    // A discounted rate of 0 means the actual rate is shown; otherwise PKGRATE is
                    // used. For example, PKGDISCOUNTEDRATE 300, PKGRATE 900 and PKGACTUALRATE 1200
                    // give a price of 900.
                    pkgPrice = if (getpackagedet.PKGDISCOUNTEDRATE == 0) {
                        getpackagedet.PKGACTUALRATE
                    } else {
                        getpackagedet.PKGRATE
                    }
                    // pkgId must already be assigned here, since setPackageBenefits does nothing
                    // unless it is 322.
                    setPackageBenefits(pkgBenefitsImg)
                    mBinding.pkgName.text = getString(R.string.classic)
                    mBinding.tvCurrency.text = ChooseUpgradePackages.pkg_currency
                    mBinding.tvPkgPrice.text = pkgPrice.toString()
                    /* Discounted Package material */
                    if (pkgPrice != getpackagedet.PKGACTUALRATE) {
                        // With the example above, 900 differs from 1200, so 1200 is shown beside
                        // the price; when the two match, this view is hidden.
                        mBinding.tvActualPkgPrice.visibility = View.VISIBLE
                        mBinding.tvActualPkgPrice.setText(getpackagedet.PKGACTUALRATE.toString(),
                                TextView.BufferType.SPANNABLE)
                    } else {
                        mBinding.tvActualPkgPrice.visibility = View.GONE
                    }
                    /* package desc detail */
                    if (getpackagedet.LINEARCONTENT != null) {
                        // Falls back to the one-month classic text when the entry has no content.
                        mBinding.tvPkgContent.text = getpackagedet.LINEARCONTENT
                    } else {
                        mBinding.tvPkgContent.text = getString(R.string.one_month_classic_content)
                    }
                }
            }
        }
    }
    /**
     * Rebuilds the benefit list from a '~'-separated text string and a matching '~'-separated icon
     * key string. Both containers are cleared first, so repeated calls do not duplicate rows.
     * Nothing is drawn when the package list is empty or the text is null or empty.
     */
    private fun displayPackageBenefits(benefits: String?, benefitDrawables: String) {
        var benefits = benefits
        mBinding.classicPackagesBenifitsDrawable.removeAllViews()
        mBinding.classicBenifitsDetails.removeAllViews()
        val tempUpgradePackage = ChooseUpgradePackages.upgrade_pkg
        if (tempUpgradePackage != null && tempUpgradePackage.size > 0) {
            // Active icon set used by the when block below; indexes 10 to 13 are reached only by
            // the astro, add match, sms and video call keys.
            val drawable = intArrayOf(R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3,
                    R.drawable.img_plan4, R.drawable.img_plan5, R.drawable.img_plan7, R.drawable.img_plan8, R.drawable.img_plan9,
                    R.drawable.img_plan10, R.drawable.iimg_bullet, R.drawable.astro_match_circle, R.drawable.img_add_match, R.drawable.ic_pay_sms_icon, R.drawable.ic_video)
            // Icon set for keys marked with '#'; it has 11 entries, and the when block uses
            // indexes 0 to 10 from it.
            val bmDrawable = intArrayOf(R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4,
                    R.drawable.profile_highlighter_inactive, R.drawable.img_plan7, R.drawable.astro_match_inactive,
                    R.drawable.img_plan9, R.drawable.profile_visibility_inactive, R.drawable.iimg_bullet, R.drawable.ic_pay_sms_icon)
            if (benefits != null && benefits != "") {
                val benefitRows = benefits.split("~").toTypedArray()
                // Benefits with no icon key get an empty one, which draws the bullet icon.
                val pkgBenefitDrawable = benefitDrawables.split("~").let { d -> Array(benefitRows.size) { d.getOrElse(it) { "" } } }
                // Row n uses icon key n. For text "A~B~C" with keys "phoneicon~chaticon#", the
                // third row gets the padded empty key and the bullet icon; extra keys beyond the
                // row count are ignored.
                var drawableIndex = 0
                for (benefit in benefitRows) {
                    val benefitTxt = TextView(activity)
                    val scale = resources.displayMetrics.density
                    // Converts 32dp to pixels with rounding, for example 48 at density 1.5; both
                    // branches then set the same 14sp size.
                    val dpAsPixels = (32 * scale + 0.5f).toInt()
                    if (dpAsPixels <= 50) {
                        benefitTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14sp))
                    } else if (dpAsPixels > 50) {
                        benefitTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14sp))
                    }
                    if (benefit.contains("@^@")) {
                        // A row containing '@^@' is struck through: it is converted, turned into a
                        // plain string with the marker removed, then converted again before the
                        // span is set. The reassigned benefits variable does not affect the loop,
                        // since the rows were split earlier.
                        benefits = Constants.fromAppHtml(benefit).toString().replace("@^@", "")
                        val strikeThroughSpanText = StrikethroughSpan()
                        benefitTxt.setText(Constants.fromAppHtml(benefits), TextView.BufferType.SPANNABLE)
                        val spanText = benefitTxt.text as Spannable
                        // The span covers the whole re-parsed HTML text shown in the view.
                        spanText.setSpan(strikeThroughSpanText, 0, spanText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        benefitTxt.text = Constants.fromAppHtml(benefit)
                    }
                    benefitTxt.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bm_black))
                    benefitTxt.gravity = Gravity.CENTER_VERTICAL
                    // Each benefit text view becomes one row in classicBenifitsDetails, in the
                    // same order as the split text.
                    mBinding.classicBenifitsDetails.addView(benefitTxt)
                    val showdrawbullet = ImageView(activity)
                    /* Show benefit icon; a "#" marks the inactive variant */
                    val hasIcon = pkgBenefitDrawable[drawableIndex].contains("#")
                    if (hasIcon) {
                        // The key is overwritten in the array without the '#', so "chaticon#"
                        // becomes "chaticon" and selects bmDrawable[2] below.
                        pkgBenefitDrawable[drawableIndex] = pkgBenefitDrawable[drawableIndex].replace("#", "")
                    }
                    // The icon is looked up by the same index as the benefit text. Several names
                    // share one inactive image, and "astroicon" reuses index 6 of the inactive set.
                    val iconRes = when (pkgBenefitDrawable[drawableIndex]) {
                        "phoneicon" -> if (hasIcon) bmDrawable[0] else drawable[0]
                        "messagesicon" -> if (hasIcon) bmDrawable[1] else drawable[1]
                        "visibilityicon" -> if (hasIcon) bmDrawable[8] else drawable[8]
                        "horoscopeicon" -> if (hasIcon) bmDrawable[5] else drawable[5]
                        "highlightericon" -> if (hasIcon) bmDrawable[4] else drawable[4]
                        "premiumicon" -> if (hasIcon) bmDrawable[3] else drawable[3]
                        "chaticon" -> if (hasIcon) bmDrawable[2] else drawable[2]
                        "executiveicon" -> if (hasIcon) bmDrawable[7] else drawable[7]
                        "uninterruptedicon" -> if (hasIcon) bmDrawable[6] else drawable[6]
                        "astroicon" -> if (hasIcon) bmDrawable[6] else drawable[10]
                        "addmatchicon" -> if (hasIcon) bmDrawable[9] else drawable[11]
                        "smsicon" -> if (hasIcon) bmDrawable[10] else drawable[12]
                        "videocallicon" -> if (hasIcon) bmDrawable[9] else drawable[13]
                        else -> if (hasIcon) bmDrawable[9] else drawable[9]
                    }
                    // The chosen icon is drawn at the left of the text view itself, not in the
                    // ImageView.
                    benefitTxt.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                    // One ImageView is added per row, so this container's child count equals the
                    // row count.
                    mBinding.classicPackagesBenifitsDrawable.addView(showdrawbullet)
                    drawableIndex++
                }
            }
        }
    }
    /**
     * Runs only for package 322. The text comes from the preference written in onActivityCreated,
     * and its empty default makes displayPackageBenefits draw nothing.
     */
    private fun setPackageBenefits(benefitDrawables: String) {
        /* Classic package benefits */
        if (pkgId == 322) {
            calssicBenefits = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("CLASSIC_1_BENIFITS", "") as String
            displayPackageBenefits(calssicBenefits, benefitDrawables)
        }
    }
    override fun onClick(v: View?) {
        val viewId = v?.id
       // Both the toll number view and its _reg variant dial. Any open live chat activity is
       // finished first, and a failure there is logged without stopping the dial.
       if(viewId == R.id.membership_toll_number || viewId == R.id.membership_toll_number_reg){
            try {
                val livechatObj = LiveChatActivity.current
                if (livechatObj != null) {
                    try {
                        livechatObj!!.finish()
                    } catch (ex: Exception) {
                        exeTrack!!.TrackLog(ex)
                    }

                }
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call; exceptions, such as having no dialer app, are logged.
                val phoneIntent = Intent(Intent.ACTION_DIAL)
                phoneIntent.data = Uri.parse("tel:" + PaymentSettings.helplineNumber)
                startActivity(phoneIntent)
            } catch (ex: Exception) {
                exeTrack!!.TrackLog(ex)
            }

        }else if(viewId == R.id.tv_chatnow || viewId == R.id.tv_chatnow_reg){
            // Both chat views open the chat with the "OneMonth" tag and then clear the shared
            // gamoogaSendMsg flag.
            Constants.openGamoogaChat(activity, "1",null,"OneMonth")
            AppState.getInstance().gamoogaSendMsg = false
        }else if (viewId == R.id.tvPayNow && activity != null) {
            val prevPkgId = PaymentSettings.selectedPackageId
            // The chosen package id and name are stored in PaymentSettings before
            // subscribeMemberShip runs, so the payment flow can read them; the host activity must
            // be ChooseUpgradePackages for the cast to succeed.
            PaymentSettings.selectedPackageId = pkgId
            PaymentSettings.selectedPackageName = pkgName
            (activity as ChooseUpgradePackages).subscribeMemberShip(pkgId, pkgPrice.toString(), 1)
            AnalyticsManager.sendEvent("MembershipPackage", "Classic", "pack1-PayNow")
            /* Choosen Packages */
            GAVariables.EVENT_CATEGORY = "Subscribe Button"
            GAVariables.EVENT_LABEL = "Click"
            AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL + " " + pkgName)
           // An extra onboarding payment event is sent only when ChooseUpgradePackages.regsource
           // is true.
           if (ChooseUpgradePackages.regsource){
                AnalyticsManager.sendEvent("PaymentPackage", pkgName, "ParentProfOnboardPayment-Subscribe")
            }
        }

    }
}
