/*
 * Turns a mailbox record and the signed-in member's state into Intents that open the screens a
 * mailbox item can lead to: upgrade promos, the conversation thread, photo upload, profile
 * editing, message compose and reply, horoscope, a confirmation popup and a web view of a profile.
 * Each method reads member type or gender from AppState, copies profile fields into extras, and
 * starts the target from the caller's Activity or Fragment, usually for a result under a fixed
 * request code or the communication ID. Several methods first write shared static state such as
 * GAVariables event fields, ConstantsNew.REQMATRIID, EIParams.matriId, LoginSession.matriId or
 * AppState flags. Those writes must stay before the start call. Most entry points do nothing while
 * Config reports no network.
 */
package com.seldenor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.contextual_promo.ActivityContextualPromo
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.editprof.AddRequestPopup
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.modifiedunified.UniMoreConversationActivity
import com.seldenor.photo.AddPhotoScreen
import com.seldenor.view.confirmEI.ConfirmEIPopup
import com.seldenor.view.webapps.WebAppsActivity
import com.seldenor.viewprofile.EIActivity
import com.seldenor.viewprofile.HoroDialogActivity
import com.seldenor.viewprofile.PMActivity
import com.seldenor.viewprofile.ViewCmmnDialogActivity
import com.seldenor.viewprofile.reply_activity

import app.model.RatingDetails
import app.payment.EIParams
import app.prefs.PreferenceHelper
import app.text.UiUtils
import app.login.LoginSession

import org.json.JSONObject

import java.util.Locale

class MailBoxActionUtil {
    companion object {
        /**
         * Resolved lazily on first access from the holder object below, so callers of INSTANCE
         * share the one MailBoxActionUtil built there. The constructor stays public, so other
         * instances can still be created.
         */
        val INSTANCE: MailBoxActionUtil by lazy { Instance.INSTANCE }
    }

    object Instance {
        val INSTANCE = MailBoxActionUtil()
    }

    /**
     * Opens the contextual promo screen for a paid mailbox action. Free members ("F") send an
     * analytics event first. The Intent is built against the app-level context from BmAppstate and
     * marked FLAG_ACTIVITY_NEW_TASK, but it is started through the passed activity. Extras carry
     * the message, the compressed image bundle made from the ImageView, the payment source,
     * fromPage 4 and the profile's phone, name and ID fields, each null when PROFILE is null.
     */
    fun InvokePaidPromoDialog(activity :Activity,displayMsg :String, image: ImageView,paymentTrack :String,profile:MailBoxRecord,prime :Int){
        if (AppState.getInstance().getMemberType() == "F"){
            AnalyticsManager.sendEvent("Payment-Promo_Popup_BM",GAVariables.EVENT_PRE_ACTION+"-sendmail","Clicked")
        }
        val paidPromo = Intent(BmAppstate.getInstance().context, ActivityContextualPromo::class.java)
        paidPromo.putExtra("CommonMsg", displayMsg)
        paidPromo.putExtras(Config.getInstance().CompressImage(image))
        paidPromo.putExtra("FROMPAIDMAILBOX", "1")
        paidPromo.putExtra("source", paymentTrack)
        paidPromo.putExtra("fromPage", 4)
        paidPromo.putExtra("phonehidden", profile.PROFILE?.PHONEHIDDEN)
        paidPromo.putExtra("Name", profile.PROFILE?.NAME)
        paidPromo.putExtra("Matriid", profile.PROFILE?.MATRIID)
        paidPromo.putExtra("Prime", prime)
        // viewphonecomstatus is sent as a String only for 1 or 3. Example: 3 puts "3", while 0 or
        // 2 leave the key out, so the receiver reads null.
        if (profile.VIEWPHONECOMSTATUS == 1 || profile.VIEWPHONECOMSTATUS == 3) {
            paidPromo.putExtra("viewphonecomstatus", profile.VIEWPHONECOMSTATUS.toString())
        }
        paidPromo.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(paidPromo)
    }
    /**
     * Opens the conversation thread for one record and waits for a result under request code 1155.
     * position is forwarded unchanged. Unlike the promo methods, viewphonecomstatus is always put
     * here, with its raw type rather than as a String.
     */
    fun InvokeThreadView(activity :Activity,position :Int, profile :MailBoxRecord,imageView: ImageView,prime :Int){
        val intent = Intent(activity.applicationContext, UniMoreConversationActivity::class.java)
        intent.putExtra("MatriId", profile.PROFILE?.MATRIID)
        intent.putExtra("position", position)
        intent.putExtra("Member_Name", profile.PROFILE?.NAME)
        intent.putExtra("fromWhichActivity", 1030)
        // Uses equals on a nullable String, so a null PROFILE or PHOTOAVAILABLE compares false and
        // takes the "NO" branch. PHOTOPROTECTED is forwarded only when a photo is marked "Y".
        if (profile.PROFILE?.PHOTOAVAILABLE.equals("Y")) {
            intent.putExtra("UnifiedPhotoProtected", profile.PROFILE?.PHOTOPROTECTED)
        } else {
            intent.putExtra("UnifiedPhotoProtected", "NO")
        }
        if (profile.PROFILE?.PHONEHIDDEN != null) {
            intent.putExtra("phonehidden", profile.PROFILE?.PHONEHIDDEN)
        }
        profile.VIEWPHONECOMSTATUS
        intent.putExtra("viewphonecomstatus",profile.VIEWPHONECOMSTATUS)
        intent.putExtras(Config.getInstance().CompressImage(imageView))
        intent.putExtra("Horo_Check", profile.PROFILE?.HOROSCOPEAVAILABLE)
        intent.putExtra("Horo_Protected", profile.PROFILE?.HOROPROTECTED)
        intent.putExtra("viewprofilegender", profile.PROFILE?.GENDER)
        intent.putExtra("horoavilable", profile.PROFILE?.HOROTYPE)
        intent.putExtra("PHOTOPROTECTED_STATUS", profile.SKIPPRIVPWDSENT)
        // Both actions are force-unwrapped. A record without COMMUNICATIONACTION throws here
        // before the thread view opens; an empty secondary list sends 0.
        intent.putExtra("PrimaryId", profile.COMMUNICATIONACTION!!.PRIMARYACTION.ID)
        intent.putExtra("SecondaryId", profile.COMMUNICATIONACTION!!.SECONDARYACTION.getOrNull(0)?.ID ?: 0)
        intent.putExtra("Prime", prime)
        // MEMBER_PHOTO is set only for a thumbnail that is neither null nor empty. In every other
        // case the key is absent.
        if (profile.PROFILE?.THUMBNAME != null) {
            if (profile.PROFILE?.THUMBNAME != "") {
                intent.putExtra("MEMBER_PHOTO", profile.PROFILE?.THUMBNAME)
            }
        }
        // Online only for an active profile (status 6 or 3 passes), a verified phone and not blocked
        if (profile.PROFILE?.ONLINESTATUS == "Y") {
            // No Online_status extra is put at all unless ONLINESTATUS is "Y". PROFILESTATUS is
            // force-unwrapped, so a null status throws. Worked example: status 5 gives "N", while
            // status 0, 3 or 6 falls through to the phone and block checks below.
            if (profile.PROFILE?.PROFILESTATUS!! > 0 && profile.PROFILE?.PROFILESTATUS != 6 && profile.PROFILE?.PROFILESTATUS != 3) {
                intent.putExtra("Online_status", "N")
            } else if (profile.PROFILE?.PHONEVERIFIED != null) {
                if (profile.PROFILE?.PHONEVERIFIED == "N")
                    intent.putExtra("Online_status", "N")
                else if (profile.PROFILE?.BLOCKED != null) {
                    if (profile?.PROFILE?.BLOCKED.equals("Y", ignoreCase = true)) {
                        intent.putExtra("Online_status", "N")
                    } else {
                        intent.putExtra("Online_status", "Y")
                    }
                } else {
                    intent.putExtra("Online_status", "Y")
                }
            } else if (profile.PROFILE?.BLOCKED != null) {
                if (profile.PROFILE?.BLOCKED.equals("Y", ignoreCase = true)) {
                    intent.putExtra("Online_status", "N")
                } else {
                    intent.putExtra("Online_status", "Y")
                }
            } else {
                intent.putExtra("Online_status", "Y")
            }
        }
        // These fields are copied as they stand and are all null when PROFILE is null.
        intent.putExtra("Blocked", profile.PROFILE?.BLOCKED)
        intent.putExtra("Ignored", profile.PROFILE?.IGNORED)
        intent.putExtra("Country", profile.PROFILE?.COUNTRY)
        intent.putExtra("State", profile.PROFILE?.STATE)
        intent.putExtra("City", profile.PROFILE?.CITY)
        intent.putExtra("Height", profile.PROFILE?.HEIGHT)
        intent.putExtra("Age", profile.PROFILE?.AGE)
        intent.putExtra("Photo_available", profile.PROFILE?.PHOTOAVAILABLE)
        // The transition override follows the start call so that it applies to this launch.
        activity.startActivityForResult(intent, 1155)
        activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }
    /**
     * Opens the photo upload screen unless the member already has 40 or more photos, in which case
     * a short toast is shown instead. A non-empty matriID is written to ConstantsNew.REQMATRIID
     * first, and an empty one keeps the previous value. When activity is null, the safe calls skip
     * startActivity.
     */
    fun addPhotoDialog(activity :Activity?,matriID:String){
        if (Config.getInstance().isNetworkAvailable()) {
            if(!matriID.equals("",true)){
                ConstantsNew.REQMATRIID = matriID
            }
            if (UiUtils.memberTypeMatches("F")) {
                AnalyticsManager.sendEvent("AddPhoto", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click")
            } else {
                AnalyticsManager.sendEvent("AddPhoto", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click")
            }
            val total_photo_count = AppState.getInstance().total_photo_count
            // Example: a stored count of 39 opens the screen, and 40 shows the limit toast.
            if (total_photo_count < 40) {
                val photoActivity = Intent(activity?.applicationContext, AddPhotoScreen::class.java)
                photoActivity.putExtra("AddPhotoPageSource", "MailboxUtil")
                activity?.startActivity(photoActivity)
            } else {
                Toast.makeText(activity, activity?.getString(R.string.cannot_more_than_40_photos), Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Writes matriID to ConstantsNew.REQMATRIID, then routes by editmode. Mode 2 opens
     * ActivityEditProfile with HOROSTATUS "YES" for result 1142. Mode 1 opens OwnProfileEdit for
     * result 1048. Any other mode only sets REQMATRIID and opens nothing. particularFrag uses mode
     * 1 as its fallback.
     */
    fun callEditProfile(activity:Activity,matriID:String,editmode:Int){
        if (Config.getInstance().isNetworkAvailable()) {
            ConstantsNew.REQMATRIID = matriID
            when (editmode) {
                2 -> {
                    val editProfileIntent = Intent(activity.applicationContext, ActivityEditProfile::class.java)
                    editProfileIntent.putExtra("HOROSTATUS", "YES")
                    activity.startActivityForResult(editProfileIntent, 1142)
                }
                1 -> {
                    val ownBundle = Bundle()
                    ownBundle.putInt("OwnProfile", 1048)
                    ownBundle.putString("HOROSTATUS", "UNIFIED")
                    // Mode 1 ignores matriID for the bundle and uses the signed-in member's own
                    // ID, upper-cased with the default locale.
                    val matriId = AppState.getInstance().getMemberMatriID()
                    val formatHID = matriId.uppercase(Locale.getDefault())
                    ownBundle.putString("MatriId", formatHID)
                    val intent = Intent(activity.applicationContext, OwnProfileEdit::class.java)
                    intent.putExtra("OwnProfileBundle", ownBundle)
                    ownBundle.putInt("page_type", 1048)
                    activity.startActivityForResult(intent, 1048)
                }
            }

        }
    }
    /**
     * Opens the compose screen for a first message. Free members ("F") get EIActivity and all
     * others get PMActivity. The analytics category and label are written to the shared
     * GAVariables fields before the launch. record may be null, and then MatriId, Member_Name and
     * EIParams.matriId are all null.
     */
    fun callExpressSendMail(activity :Activity,record: MailBoxRecord?,profileImage :ImageView) {
        if (Config.getInstance().isNetworkAvailable()) {
            var intent: Intent? = null
            var requestCode: Int
            if (UiUtils.memberTypeMatches("F")) {
                GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                GAVariables.EVENT_CATEGORY = "EI"
                GAVariables.EVENT_LABEL = "New"
            } else {
                GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                GAVariables.EVENT_CATEGORY = "PM"
                GAVariables.EVENT_LABEL = "Send"
            }
            // The request code is 30 only for member type "P" and 17 for every other type,
            // including "F". The code therefore follows a different test from the activity choice
            // below, which checks for "F".
            requestCode = if(UiUtils.memberTypeMatches("P")) {
                30
            }else {
                17
            }
            if (UiUtils.memberTypeMatches("F")) {
                intent = Intent(activity,
                    EIActivity::class.java)
            } else {
                intent = Intent(activity,
                    PMActivity::class.java)
            }
            // draftprefill is raised before the launch, as sendEmailActivity also does.
            // EIParams.matriId holds the upper-cased ID, while the MatriId extra keeps the
            // record's original case.
            AppState.getInstance().draftprefill = true
            EIParams.matriId = record?.PROFILE?.MATRIID?.uppercase(Locale.getDefault())
            intent.putExtra("MatriId", record?.PROFILE?.MATRIID)
            intent.putExtra("Member_Name", record?.PROFILE?.NAME)
            intent.putExtras(Config.getInstance().CompressImage(profileImage))
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Opens the reply screen, but only when viewType is 1 and the network is up. Other view types
     * do nothing. For communicationId 2 or 30 the GAVariables fields are set by member type, and
     * any other ID leaves them as they were. communicationId is both an extra and the request
     * code. The launch goes through the fragment when one is given, so the result is delivered to
     * that fragment.
     */
    fun callReplyActivity(viewType :Int,fragment:Fragment?,activity: Activity, communicationId: Int,profile :MailBoxRecord,imageView  :ImageView) {
        if (viewType == 1) {
            if (Config.getInstance().isNetworkAvailable()) {
                when (communicationId) {
                    2 -> if (UiUtils.memberTypeMatches("F")) {
                        GAVariables.EVENT_CATEGORY = "EI"
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                        GAVariables.EVENT_LABEL = "Replied"
                    } else {
                        GAVariables.EVENT_CATEGORY = "PM Replied"
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                        GAVariables.EVENT_LABEL = "Replied"
                    }
                    30 -> if (UiUtils.memberTypeMatches("F")) {
                        GAVariables.EVENT_CATEGORY = "EI"
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                        GAVariables.EVENT_LABEL = "New"
                    } else {
                        GAVariables.EVENT_CATEGORY = "PM"
                        GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                        GAVariables.EVENT_LABEL = "Send"
                    }
                }
                val replyIntent = Intent(activity, reply_activity::class.java)
                replyIntent.putExtra("MatriId", profile.PROFILE?.MATRIID)
                replyIntent.putExtra("Member_Name", profile.PROFILE?.NAME)
                replyIntent.putExtra("CommunicationId", communicationId)
                // CommunicationMsg is added only for non-null content. LastCommunicationDate is
                // always put, even when it is null.
                if (profile.COMACTIONCONTENT != null) {
                    replyIntent.putExtra("CommunicationMsg", profile.COMACTIONCONTENT)
                }
                replyIntent.putExtra("LastCommunicationDate", profile.COMDATE)
                replyIntent.putExtras(Config.getInstance().CompressImage(imageView))
                // The secondary action ID is forwarded only when it is positive; otherwise 0 is
                // sent. An absent or empty SECONDARYACTION list also sends 0.
                replyIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", if (!profile.COMMUNICATIONACTION?.SECONDARYACTION.isNullOrEmpty() && profile.COMMUNICATIONACTION!!.SECONDARYACTION[0].ID > 0) profile.COMMUNICATIONACTION!!.SECONDARYACTION[0].ID else 0)
                if (fragment != null) {
                    fragment.startActivityForResult(replyIntent, communicationId)
                }else{
                    activity.startActivityForResult(replyIntent, communicationId)
                }
            }
        }
    }
    /**
     * Variant of the reply launch marked with firstPMAccept. It forwards the caller's pre-rendered
     * tag, heading, date, labels, action type, IDs and pending count as Strings, plus the
     * RatingDetails. It applies the same analytics branching for IDs 2 and 30 and always launches
     * from the activity, with communicationId as the request code.
     */
    fun callReplyActivityFirstTime(activity :Activity,record: MailBoxRecord?,ratingbardet: RatingDetails,communicationId: Int,
        tag:String,head:String,date:String,primaryLab:String,secLab:String,actionType:String,idPrimary:String,idSec:String,
        pendingCnt:String){
        if (Config.getInstance().isNetworkAvailable){
            when (communicationId) {
                2 -> if (UiUtils.memberTypeMatches("F")) {
                    GAVariables.EVENT_CATEGORY = "EI"
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                    GAVariables.EVENT_LABEL = "Replied"
                } else {
                    GAVariables.EVENT_CATEGORY = "PM Replied"
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                    GAVariables.EVENT_LABEL = "Replied"
                }
                30 -> if (UiUtils.memberTypeMatches("F")) {
                    GAVariables.EVENT_CATEGORY = "EI"
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                    GAVariables.EVENT_LABEL = "New"
                } else {
                    GAVariables.EVENT_CATEGORY = "PM"
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED
                    GAVariables.EVENT_LABEL = "Send"
                }
            }
            val replyIntent = Intent(activity, reply_activity::class.java)
            replyIntent.putExtra("firstPMAccept","firstPMAccept")
            replyIntent.putExtra("mTag", tag)
            replyIntent.putExtra("mHead", head)
            replyIntent.putExtra("mDate", date)
            replyIntent.putExtra("mPrimaryLabel", primaryLab)
            replyIntent.putExtra("mSecLabel", secLab)
            replyIntent.putExtra("mActType", actionType)
            replyIntent.putExtra("mIdPrimary", idPrimary)
            replyIntent.putExtra("mIdSec", idSec)
            replyIntent.putExtra("mPendingCnt", pendingCnt)
            replyIntent.putExtra("ratingBar", ratingbardet)
            // With a null record, toString on the null value yields the String "null", so the
            // extra is never null.
            replyIntent.putExtra("PHOTOPROTECTED_STATUS", record?.SKIPPRIVPWDSENT.toString())
            replyIntent.putExtra("MatriId", record?.PROFILE?.MATRIID)
            replyIntent.putExtra("Member_Name", record?.PROFILE?.NAME)
            replyIntent.putExtra("CommunicationId", communicationId)
            if (record?.COMACTIONCONTENT != null) {
                replyIntent.putExtra("CommunicationMsg", record.COMACTIONCONTENT)
            }
            replyIntent.putExtra("LastCommunicationDate", record?.COMDATE)

            // Follows the same rule as callReplyActivity. A first secondary ID of 12 sends 12, a
            // first ID of 0 or below sends 0, and a null record, action or empty list sends 0.
            // isNullOrEmpty is checked before the force-unwraps, so those cases never reach them.
            replyIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION",
                if (!record?.COMMUNICATIONACTION?.SECONDARYACTION.isNullOrEmpty() && record!!.COMMUNICATIONACTION!!.SECONDARYACTION[0].ID > 0) record!!.COMMUNICATIONACTION!!.SECONDARYACTION[0].ID else 0)
            activity.startActivityForResult(replyIntent, communicationId)
        }
    }
    fun callViewHoroscope(activity :Activity,profile :MailBoxRecord,image :ImageView,prime :Int){
       // Premium members ("P") open the horoscope dialog, and every other member type gets the
       // upgrade promo instead.
       if (AppState.getInstance().getMemberType() == "P") {
            // Overwrites GENDER on the passed record with the opposite of the signed-in member's
            // gender: "M" gives "F", and anything else gives "M". The record stays changed for any
            // later reader. A null PROFILE throws here.
            if(AppState.getInstance().getMemberGender() == "M"){
                profile.PROFILE!!.GENDER="F"
            }else{
                profile.PROFILE!!.GENDER="M"
            }
            // LoginSession.matriId is set as shared state before the dialog starts, and the dialog
            // is opened without waiting for a result.
            LoginSession.matriId = profile.PROFILE?.MATRIID
            val HoroDialog = Intent(BmAppstate.getInstance().context, HoroDialogActivity::class.java)
            HoroDialog.putExtra("Member_Name", profile.PROFILE?.NAME)
            HoroDialog.putExtra("MatriId", profile.PROFILE?.MATRIID)
            HoroDialog.putExtra("Horo_Check", profile.PROFILE?.HOROSCOPEAVAILABLE)
            HoroDialog.putExtra("Horo_Protected", profile.PROFILE?.HOROPROTECTED)
            HoroDialog.putExtra("viewprofilegender", profile.PROFILE?.GENDER)
            HoroDialog.putExtra("horoavilable", profile.PROFILE?.HOROTYPE)
            HoroDialog.putExtras(Config.getInstance().CompressImage(image))
            activity.startActivity(HoroDialog)
        } else {
            val horoPromo = Intent(activity, ActivityContextualPromo::class.java)
            // Names stored as "Later" or "OnRequest", in any case, are replaced by the mem string
            // resource. Any other name is used as it stands, and a null name throws. The result
            // feeds both the HTML message and the Name extra.
            val name1 = if (profile.PROFILE?.NAME.equals("Later", ignoreCase = true)) {
                activity.getString(R.string.mem)
            } else if (profile.PROFILE?.NAME.equals("OnRequest", ignoreCase = true)) {
                activity.getString(R.string.mem)
            } else {
                profile.PROFILE?.NAME!!
            }
            horoPromo.putExtra("CommonMsg", "To view $name1's horoscope,<br />you need to <b>upgrade!</b>")
            horoPromo.putExtra("Member_type", AppState.getInstance().getMemberType())
            horoPromo.putExtras(Config.getInstance().CompressImage(image))
            horoPromo.putExtra("fromPage", 2)
            horoPromo.putExtra("phonehidden", profile.PROFILE?.PHONEHIDDEN)
            horoPromo.putExtra("Name", name1)
            horoPromo.putExtra("Matriid", profile.PROFILE?.MATRIID)
            horoPromo.putExtra("Prime", prime)
            if (profile.VIEWPHONECOMSTATUS == 1 || profile.VIEWPHONECOMSTATUS == 3) {
                horoPromo.putExtra("viewphonecomstatus", profile.VIEWPHONECOMSTATUS.toString())
            }
            // horoimageenable is raised before the promo opens. This promo uses fromPage 2, where
            // the paid mailbox promo uses 4 and the call promo uses 1.
            AppState.getInstance().horoimageenable = true
            activity.startActivity(horoPromo)
        }
    }
    /**
     * Opens the confirmation popup for result 1374. MEMBER_CONF_PROT is 0 when the stored confirm
     * flag is 1 and the member is free. Otherwise it is 1 only when the saved Mem_Photo_protected
     * value is "Y", and it is absent in all other cases. Example: flag 0, type "F", protected "Y"
     * gives 1.
     */
    fun openConfirmEIPopup(activity :Activity,profile:MailBoxRecord,details:String,imageUrl:String,blur:String) {
        val memphotoProtected = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", "") as String
        val confirmFlag : Int = UiUtils.getRequiredInt(0,PreferenceHelper(),"confirm_EI_falg","null cannot be cast to non-null type kotlin.Int") as Int
        val confirmPopup = Intent(BmAppstate.getInstance().getContext(), ConfirmEIPopup::class.java)
        confirmPopup.putExtra("MEMBER_MATRIID", profile.PROFILE?.MATRIID)
        confirmPopup.putExtra("MEMBER_NAME", profile.PROFILE?.NAME)
        confirmPopup.putExtra("MEMBER_DETAILS", details)
        confirmPopup.putExtra("MEMBER_IMAGE_URL", imageUrl)
        confirmPopup.putExtra("MEMBER_IMAGE_BLUR", blur)
        if (confirmFlag == 1 && UiUtils.memberTypeMatches("F")) {
            confirmPopup.putExtra("MEMBER_CONF_PROT", 0)
        } else {
            if (memphotoProtected == "Y") {
                confirmPopup.putExtra("MEMBER_CONF_PROT", 1)
            }
        }
        activity.startActivityForResult(confirmPopup, 1374)
    }
    /**
     * Maps a communication type code to the screen and edit section that open for it. Six codes
     * (108, 132, 136, 185, 197, 199) open ActivityEditProfile. All others open AddRequestPopup,
     * which receives COMTYPE only when highlightpopup is true. The second when sets ADDREQUEST and
     * editpart. A code listed there launches for result 111 after REQMATRIID is set, while an
     * unlisted code discards the built Intent and calls callEditProfile in mode 1.
     */
    fun particularFrag(activity :Activity,comtype :Int,matriId  :String,highlightpopup :Boolean,vararg higlihtpos :Int){

        val intent = when (comtype) {
            108,
            132,
            136,
            185,
            197,
            199 -> {
                Intent(activity, ActivityEditProfile::class.java)
            }
            else ->
                Intent(activity, AddRequestPopup::class.java).apply {
                    if (highlightpopup) {
                        putExtra("COMTYPE", comtype)
                    }
                }
        }
        // Only the first vararg value is used. Further positions are ignored, and an empty vararg
        // puts no highlight extra.
        if (higlihtpos.isNotEmpty()) {
            intent.putExtra("POPUPHIGHLIGHTPOSITION", higlihtpos[0])
        }
        // Worked example: comtype 100 opens AddRequestPopup with fromunified_star, ADDREQUEST 4
        // and editpart 3. Comtype 50 matches nothing, so notFind is set and callEditProfile runs,
        // which still writes REQMATRIID itself.
        var notFind = false
        when (comtype) {
            // Codes come in pairs that produce the same extras, such as 84 and 173. 132 and 197
            // stand alone.
            84, 173 -> {
                intent.putExtra("fromunified_eating", true)
                intent.putExtra("ADDREQUEST", 3)
                intent.putExtra("editpart", 2)
            }
            88, 175 -> {
                intent.putExtra("fromunified_drinking", true)
                intent.putExtra("ADDREQUEST", 2)
                intent.putExtra("editpart", 2)
            }
            92, 177 -> {
                intent.putExtra("fromunified_smoking", true)
                intent.putExtra("ADDREQUEST", 1)
                intent.putExtra("editpart", 2)
            }
            96, 179 -> {
                intent.putExtra("fromunified_gothram", true)
                intent.putExtra("ADDREQUEST", 10)
                intent.putExtra("editpart", 3)
            }
            100, 181 -> {
                intent.putExtra("fromunified_star", true)
                intent.putExtra("ADDREQUEST", 4)
                intent.putExtra("editpart", 3)
            }
            104, 183 -> {
                intent.putExtra("fromunified_raasi", true)
                intent.putExtra("ADDREQUEST", 5)
                intent.putExtra("editpart", 3)
            }
            // The codes that open ActivityEditProfile put editpart with no ADDREQUEST value, and
            // only 132 adds a fromunified flag.
            108, 185 -> intent.putExtra("editpart", 5)
            112, 187 -> {
                intent.putExtra("fromunified_education", true)
                intent.putExtra("ADDREQUEST", 7)
                intent.putExtra("editpart", 5)
            }
            116, 189 -> {
                intent.putExtra("fromunified_occupation", true)
                intent.putExtra("ADDREQUEST", 8)
                intent.putExtra("editpart", 5)
            }
            120, 191 -> {
                intent.putExtra("fromunified_income", true)
                intent.putExtra("ADDREQUEST", 9)
                intent.putExtra("editpart", 5)
            }
            124, 193 -> {
                intent.putExtra("fromunified_ancestralorigin", true)
                intent.putExtra("ADDREQUEST", 6)
                intent.putExtra("editpart", 4)
            }
            128, 195 -> {
                intent.putExtra("fromunified_desc", true)
                intent.putExtra("ADDREQUEST", 11)
                intent.putExtra("editpart", 7)
            }
            132 -> {
                intent.putExtra("fromunified_familydetails", true)
                intent.putExtra("editpart", 6)
            }
            136, 199 -> intent.putExtra("editpart", 8)
            197 -> intent.putExtra("editpart", 6)
            else -> notFind = true
        }
        if (!notFind) {
            intent.putExtra("fromUnifiedInbox", 1)
            ConstantsNew.REQMATRIID = matriId
            activity.startActivityForResult(intent, 111)
        } else {
            callEditProfile(activity,matriId,1)
        }
    }
    /**
     * Opens PMActivity to send a message. FROM_PAGE is "UNIFIED" for pageType 1 and "UNIMORE" for
     * any other value. communicationId is both an extra and the request code. As in
     * callExpressSendMail, AppState.draftprefill is raised before the launch.
     */
    fun sendEmailActivity(activity :Activity,pageType :Int,profile:MailBoxRecord,communicationId:Int){
        val fromPage: String
        fromPage = if (pageType == 1) {
            "UNIFIED"
        } else {
            "UNIMORE"
        }
        val pmintent = Intent(BmAppstate.getInstance().context, PMActivity::class.java)
        pmintent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        pmintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        pmintent.putExtra("MatriId", profile.PROFILE?.MATRIID)
        pmintent.putExtra("Member_Name", profile.PROFILE?.NAME)
        pmintent.putExtra("CommunicationId", communicationId)
        pmintent.putExtra("FROM_PAGE", fromPage)
        val imgThumpUrl: String
        // A PHOTOAVAILABLE of "N" sends no MEMBERIMAGE. Any other value force-reads THUMBNAME, so
        // a null PROFILE throws here, and an empty thumbnail still leaves the extra out.
        imgThumpUrl = if (profile.PROFILE?.PHOTOAVAILABLE == "N") {
            ""
        } else {
            profile.PROFILE!!.THUMBNAME
        }
        if (imgThumpUrl.isNotEmpty()) {
            pmintent.putExtra("MEMBERIMAGE", imgThumpUrl)
        }
        AppState.getInstance().draftprefill = true
        activity.startActivityForResult(pmintent, communicationId)
        activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
    }
    /**
     * Sends one analytics event per action code, and some events are shared by two codes, such as
     * 32 and 1207 or 33 and 1203. Codes 78, 41 and 42 send nothing and store the code in
     * GAVariables.reqDecline instead. 1202 and any unlisted code do nothing.
     * viewCommunicationDialog calls this before it opens its dialog.
     */
    fun trackGAaction(actionCode :Int){
        when (actionCode) {
            //For Req Photo
            22 -> {
                AnalyticsManager.sendEvent("Request Photo", "Viewprofile", "Accept")
            }
            32, 1207 -> {
                //For Horo Req
                AnalyticsManager.sendEvent("Horoscope Request", GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ViewProfile", "Decline")
            }
            20 -> AnalyticsManager.sendEvent("Add photo", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Clicked")
            33, 1203 -> AnalyticsManager.sendEvent("Request Photo", "Viewprofile", "Decline")
            else -> when (actionCode) {
                7, 38, 39 -> AnalyticsManager.sendEvent("EI Accept", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Accepted")
                11 -> AnalyticsManager.sendEvent("EI Decline", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Declined")
                4 -> AnalyticsManager.sendEvent("PM Decline", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Declined")
                25, 1206 -> AnalyticsManager.sendEvent("Horoscope Request", GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ViewProfile", "Accept")
                78, 41, 42 -> GAVariables.reqDecline = actionCode
                6 -> AnalyticsManager.sendEvent("EI Reminder", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Reminder Sent")
                1 -> AnalyticsManager.sendEvent("PM", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Reminder Sent")
                1202 -> {}
                1200 -> AnalyticsManager.sendEvent("Request Photo", GAVariables.EVENT_ACTION_MOD_UNIFIED + "/Viewprofile", "Send")
                1201 -> AnalyticsManager.sendEvent("Request Photo", GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ViewProfile", "Send")
                1204 -> AnalyticsManager.sendEvent("Horoscope Request", GAVariables.EVENT_ACTION_MOD_UNIFIED + "/Viewprofile", "Send")
                1205 -> AnalyticsManager.sendEvent("Horoscope Request", GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ViewProfile", "Send")
            }
        }
    }
    /**
     * Builds an HTML upgrade message with item shown in colour, followed by a line break and the
     * upgrade text, and opens the contextual promo with fromPage 1. item also becomes the Name
     * extra. viewphonecomstatus follows the same rule as the other promos: it is added as a String
     * only for 1 or 3.
     */
    fun viewCallDisplay(activity :Activity,item :String,image :ImageView,PaymentTrack :String,profile:MailBoxRecord,prime: Int){
        val msg: String
        msg = if (AppState.getInstance().getMemberGender() == "M") {
            BmAppstate.getInstance().context.getString(R.string.to_call) + " <Font color='#4ab883'> " + item + " </Font> " + BmAppstate.getInstance().context.getString(R.string.now) + "<br />" + BmAppstate.getInstance().context.getString(R.string.upgrade_membership)
        } else {
            BmAppstate.getInstance().context.getString(R.string.to_call) + " <Font color='#4ab883'> " + item + " </Font> " + BmAppstate.getInstance().context.getString(R.string.now) + "<br />" + BmAppstate.getInstance().context.getString(R.string.upgrade_membership)
        }
        val intent = Intent(BmAppstate.getInstance().context, ActivityContextualPromo::class.java)
        intent.putExtra("CommonMsg", msg)
        intent.putExtra("source", PaymentTrack)
        intent.putExtras(Config.getInstance().CompressImage(image))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("FROMPAIDMAILBOX", "1")
        intent.putExtra("fromPage", 1)
        intent.putExtra("Prime", prime)
        intent.putExtra("phonehidden", profile.PROFILE?.PHONEHIDDEN)
        intent.putExtra("Name", item)
        intent.putExtra("Matriid", profile.PROFILE?.MATRIID)
        if (profile.VIEWPHONECOMSTATUS == 1 || profile.VIEWPHONECOMSTATUS == 3) {
            intent.putExtra("viewphonecomstatus", profile.VIEWPHONECOMSTATUS.toString())
        }
        activity.startActivity(intent)
    }
    /**
     * Logs the action through trackGAaction, then opens the communication dialog with
     * communicationId as the request code. position is sent as POPUPHIGHLIGHTPOSITION only when
     * highlightpopup is true, and highlightpopup defaults to false. COMACTIONTAG goes out as
     * declineText alongside the caller's forDecline value and payment source.
     */
    fun viewCommunicationDialog(activity :Activity,position :Int,profile:MailBoxRecord,communicationId:Int,image :ImageView,forDecline: Int,payTrack : String,highlightpopup :Boolean=false){
        if (Config.getInstance().isNetworkAvailable()) {
            trackGAaction(communicationId)
            val intent = Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity::class.java)
            intent.putExtra("CommunicationId", communicationId)
            intent.putExtra("PHOTOPROTECTED_STATUS", profile.SKIPPRIVPWDSENT)
            intent.putExtra("MatriId", profile.PROFILE?.MATRIID)
            intent.putExtra("Member_Name", profile.PROFILE?.NAME)
            intent.putExtra("ComInfoId", profile.COMINFOID)
            intent.putExtras(Config.getInstance().CompressImage(image))
            intent.putExtra("forDecline", forDecline)
            intent.putExtra("source", payTrack)
            if (highlightpopup) {
                intent.putExtra("POPUPHIGHLIGHTPOSITION", position)
            }
            intent.putExtra("declineText", profile.COMACTIONTAG)
            activity.startActivityForResult(intent, communicationId)
        }
    }
    /**
     * Opens a profile in WebAppsActivity, but only with a non-empty ID while the network is up.
     * Constants.UserInWebApps is set to 1 and WebAppsFullyLoaded to 0 before the launch. The URL
     * is the stored web-apps base URL, then "/3/", then the URL-encoded text of a JSON object
     * holding ViewerID and Position 0, then a closing slash.
     */
    fun viewProfileCall(activity :Activity,matriID: String,name:String){
        if (Config.getInstance().isNetworkAvailable()) {
            if(!matriID.equals("",true)) {
                Constants.UserInWebApps = 1
                Constants.WebAppsFullyLoaded = 0
                val ViewProfileObj = JSONObject()
                ViewProfileObj.put("ViewerID", matriID)
                ViewProfileObj.put("Position", 0)

                val vpUrl = (PreferenceHelper().getValueOrDefault(
                    com.seldenor.common.Constants.KEY_WEBAPPS_BASE_URL,"") as String)+"/3/"+ Config.getInstance().bmUrlEncode(
                    ViewProfileObj.toString())+"/"
                val viewProfileIntent = Intent(activity,WebAppsActivity::class.java)
                viewProfileIntent.putExtra(com.seldenor.common.Constants.KEY_WEBAPPS_WEBVIEW_URL, vpUrl)
                viewProfileIntent.putExtra(
                    com.seldenor.common.Constants.KEY_WEBAPPS_PAGE_VIEW,
                    com.seldenor.common.Constants.KEY_WEBAPPS_PAGE_MAILBOX
                )
                activity.startActivity(viewProfileIntent)
            }
        }
    }
}
