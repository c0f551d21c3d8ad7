package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.newviewprofile.VpCommonDet

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import app.prefs.PreferenceHelper

import java.util.Observable

class ViewProfileViewModel(private val activity: Activity?) : Observable(), LifecycleObserver,
    NetRequestListenerNew {
    private var vpParser: ViewprofileParserNew? = null
    lateinit var COMACTIONTAG: String
    lateinit var COMACTIONHEADING: String
    lateinit var COMACTIONCONTENT: String
    lateinit var COMDATE: String
    var CATEGORY: String? = null
    var CATEGORY_ACTION: String? = null
    var COMMUNICATION_ID: Int = 0
    var COMACTIONTYPE: Int = 0
    var COMM_DATE: String? = null
    var Block_Check: String? = null
    var blur_value: String? = null
    var confirm_ei_flg: Int = 0
    var Drinking: String? = null
    var COMINFOID: String? = null
    var COMM_MSG: String? = null
    var checkGender: String? = null
    var displayDiscover: Int = 0
    var chk: Boolean = false
    private var fromownprofile: Boolean = false
    var blocked_profile: String? = null
    private var mail_to_message: Int = 0
    var discoversimilarProfileAdapter: SimilarProfileAdapter? = null
    var deleteDialog: AlertDialog? = null
    var deleteDialogView: View? = null

    /**
     * Copies the result of a communication screen back into the cached parser so the action
     * buttons reflect it. Integer extras that are absent reset the ids and action type to 0, while
     * string extras that are absent leave the earlier label, tag, heading, content and date
     * unchanged.
     */
    fun setCommunicationvalue(data: Intent, ActionContent: String?) {
        try {
            vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getPRIMARYACTION()
                ?.setID(data.getIntExtra("PrimaryId", 0))
            // Only the first secondary action is updated; an empty list throws and the catch skips
            // every later update in this call.
            vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getSECONDARYACTION()?.get(0)
                ?.setID(data.getIntExtra("SecondaryId", 0))

            if (data.getStringExtra("PrimaryLabel") != null) vpParser?.getPROFILEDET()
                ?.getCOMMUNICATIONACTION()?.getPRIMARYACTION()
                ?.setLABEL(data.getStringExtra("PrimaryLabel")!!)
            if (data.getStringExtra("SecondaryLabel") != null) vpParser?.getPROFILEDET()
                ?.getCOMMUNICATIONACTION()?.getSECONDARYACTION()?.get(0)
                ?.setLABEL(data.getStringExtra("SecondaryLabel")!!)

            vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()
                ?.setACTIONTYPE(data.getIntExtra("ComActionType", 0))

            if (data.getStringExtra("ComActionTag") != null) vpParser?.getPROFILEDET()
                ?.getCOMMUNICATIONACTION()?.setACTIONTAG(data.getStringExtra("ComActionTag")!!)
            if (data.getStringExtra("ComActionHeading") != null) vpParser?.getPROFILEDET()
                ?.getCOMMUNICATIONACTION()?.setACTIONHEADING(data.getStringExtra("ComActionHeading")!!)
            if (data.getStringExtra("ComActionContent") != null) vpParser?.getPROFILEDET()
                ?.getCOMMUNICATIONACTION()?.setACTIONCONTENT(data.getStringExtra("ComActionContent")!!)
            if (data.getStringExtra("ComDate") != null) vpParser?.getPROFILEDET()
                ?.getCOMMUNICATIONACTION()?.setCOMMUNICATIONDATE(data.getStringExtra("ComDate")!!)
            // A non-null ActionContent argument is applied last, so it overrides the content taken
            // from the intent.
            if (ActionContent != null) vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()
                ?.setACTIONCONTENT(ActionContent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun setEIPMdetails(vpbinding: FragmentViewprofileBinding) {
        try {
            // When the viewed profile is blocked, every contact and payment action is hidden and
            // only the centred unblock message stays visible; the null and empty checks are
            // redundant with the case-insensitive "Y" match but keep the same result.
            if (Block_Check != null && Block_Check != "" && Block_Check!!.equals("Y", ignoreCase = true)) {
                vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                vpbinding.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                vpbinding.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                vpbinding.vpSubiconsContainerPaymen.vpVsmAlreadyPaidUser.visibility = View.GONE
                vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                vpbinding.vpsupUnblckLayout.tvVpInnerlayIntUnblockSub.visibility = View.VISIBLE
                vpbinding.vpsupUnblckLayout.tvVpInnerlayIntUnblockSub.gravity = Gravity.CENTER
            } else {
                vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
                // A stored value of 1 switches the single action label to the mail-to-message
                // text; the default 0 keeps the basic mail label.
                mail_to_message = PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int
                var heShe: String? = activity?.resources?.getString(R.string.his)
                // The pronoun refers to the viewed member, so a male viewer gets "her" and any
                // other gender value, including null, keeps "his".
                if ("M".equals(AppState.getInstance().getMemberGender(), ignoreCase = true))
                    heShe = activity?.resources?.getString(R.string.her)
                // Paid members viewing another member's profile get the single mail action
                if ("P" == AppState.getInstance().getMemberType() && !fromownprofile) {
                    vpbinding.vpsupeimpLayout.singleclick.visibility = View.VISIBLE
                    vpbinding.vpsupeimpLayout.vpNoBtn.visibility = View.VISIBLE
                    vpbinding.vpsupeimpLayout.tvSndMailSub.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        activity?.resources?.getDimension(R.dimen.font_size_xsmall)!!
                    )
                    vpbinding.vpsupeimpLayout.ivVpNo.visibility = View.GONE
                    vpbinding.vpsupeimpLayout.tvVpInnerlayIntMailSub.visibility = View.GONE
                    vpbinding.vpsupeimpLayout.vpYesBtn.visibility = View.GONE
                    if (mail_to_message == 1) vpbinding.vpsupeimpLayout.actionSingleclick
                        .setText(R.string.mail_to_message_text)
                    else vpbinding.vpsupeimpLayout.actionSingleclick
                        .setText(R.string.srch_basic_mail)
                } else {
                    vpbinding.vpsupeimpLayout.singleclick.visibility = View.GONE
                    // Cleared here so later handling does not treat this view as opened from the
                    // shortlist.
                    VpCommonDet.mFromShortlist = false
                    // Only an explicit value of 1 shows the yes and no buttons; any other value,
                    // or a missing profile or info block, shows the mail icon and subtitle
                    // instead.
                    if (vpParser?.getPROFILEDET()?.getOTHERINFO()?.getACTIONBUTTONENABLE() == 1) {
                        vpbinding.vpsupeimpLayout.vpYesBtn.visibility = View.VISIBLE
                        vpbinding.vpsupeimpLayout.vpNoBtn.visibility = View.VISIBLE
                        vpbinding.vpsupeimpLayout.ivVpNo.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.tvVpInnerlayIntMailSub.visibility = View.GONE
                    } else {
                        vpbinding.vpsupeimpLayout.vpYesBtn.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.vpNoBtn.visibility = View.GONE
                        vpbinding.vpsupeimpLayout.ivVpNo.visibility = View.VISIBLE
                        vpbinding.vpsupeimpLayout.tvVpInnerlayIntMailSub.visibility = View.VISIBLE
                    }
                }

                // For an English device locale a stored bottom text from the "RememberPassword"
                // preferences wins, and the formatted like_profile string is used only when that
                // value is empty. Other locales always use the formatted resource string, so a
                // stored English text is never shown to them.
                if (Constants.getcurrentlocaleofdevice(1) == "en") {
                    AppState.getInstance().vp_btm_txt =
                        PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("VP_BTM_TXT", "") as String
                    if (AppState.getInstance().vp_btm_txt == "") AppState.getInstance().vp_btm_txt =
                        activity?.resources?.getString(R.string.like_profile)?.let {
                            String.format(it, heShe)
                        }
                } else AppState.getInstance().vp_btm_txt =
                    activity?.resources?.getString(R.string.like_profile)?.let {
                        String.format(it, heShe)
                    }
                // A flag of 1 on the communication action overrides the bottom text with the
                // server's like label; any other value, including a missing action, falls back to
                // vp_btm_txt computed above.
                if (vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getEIEXPFLAG() == 1)
                    vpbinding.vpsupeimpLayout.tvSndMailSub.text =
                        vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getLIKELABEL()
                else vpbinding.vpsupeimpLayout.tvSndMailSub.text = AppState.getInstance().vp_btm_txt
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
