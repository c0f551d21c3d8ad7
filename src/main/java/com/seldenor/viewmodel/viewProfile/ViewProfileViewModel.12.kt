package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.ExceptionTrack
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.view.viewProfile.ShowCommonAlertDialog
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewprofile.SMSActivity

import androidx.lifecycle.LifecycleObserver
import java.util.Observable

/**
 * Besides its View Profile work, this class hands intents to observers through
 * java.util.Observable. It also receives API responses as NetRequestListenerNew.
 */
class ViewProfileViewModel(private val activity: Activity?): Observable(), LifecycleObserver, NetRequestListenerNew {

    private var marguments: Bundle? = null
    private var payment_success_progressbar: LinearLayout? = null
    private var assisted_pop: LinearLayout? = null
    lateinit var text_call: TextView
    lateinit var text_chat: TextView
    lateinit var Rm_details: TextView
    lateinit var Rm_number: TextView
    private var deleteDialogView: View? = null
    private var ReqType: Int = 0
    private val exe_track = ExceptionTrack.getInstance()
    /**
     * This is the same object, passed to the API and alert calls so their responses come back to
     * this class.
     */
    private val mListener: NetRequestListenerNew = this

    private var deleteDialog: AlertDialog? = null
    private var unblock_type: Int? = null
    private var view_mobile_flag: Boolean = false
    private var searchlist_position = 0
    private var status: String = ""
    private var profileMatriId: String? = null
    private var vpParser: ViewprofileParserNew? = null
    private var profileName: String? = null
    private var blocked_profile: String? = null
    private var ignored_profile: String? = null
    private var Block_Check: String? = null

    fun callRmDetail(vpbinding: FragmentViewprofileBinding) {
        val intent_unblock = Intent()
        // Blocked or ignored profiles skip the popup. These branches are empty, so control falls
        // through to the unblock/un-ignore path below. "Y" is matched ignoring case.
        if (this.blocked_profile != null && blocked_profile.equals("Y", true)) {
        }
        else if (this.ignored_profile != null && ignored_profile.equals("Y", true)) {
        } else {
            val inflater: LayoutInflater? = LayoutInflater.from(vpbinding.vpPIinfo.vpRMContact.context)
            deleteDialogView = inflater?.inflate(R.layout.custom_popup_assisted, null)
            assisted_pop = deleteDialogView?.findViewById(R.id.assisted_pop) as LinearLayout
            var lay = deleteDialogView?.findViewById(R.id.linear_assisted_lay) as LinearLayout
            val closeImageButton = deleteDialogView?.findViewById(R.id.image_cross) as ImageButton
            var assist_know_more : TextView = deleteDialogView?.findViewById(R.id.assist_know_more) as TextView

            deleteDialog = AlertDialog.Builder(vpbinding.vpPIinfo.vpRMContact.context).create()
            // The transparent inset leaves 20 px of margin around the popup, so the dialog's own
            // background does not show.
            deleteDialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
            deleteDialog?.setView(deleteDialogView)

            payment_success_progressbar = deleteDialogView?.findViewById(R.id.payment_success_progressbar)

            var image_profile_mini = deleteDialogView?.findViewById(R.id.image_add_assisted) as ImageView
            var bottomlayout = deleteDialogView?.findViewById(R.id.bottomlayout) as LinearLayout

            // The header photo is copied from its drawing cache into the popup's small image. If
            // the copy fails, the error is logged and the popup still opens without the photo.
            try {
                if (vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg != null){
                    vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg.buildDrawingCache()
                    val bitmap: Bitmap = vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg.drawingCache
                    image_profile_mini.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
                exe_track.TrackLog(e)
            }
            bottomlayout.visibility = View.GONE
            val rmscheduleget = deleteDialogView?.findViewById(R.id.rm_assist_get) as TextView

            val rmscheduleget1 = deleteDialogView?.findViewById(R.id.call_back) as TextView
            Rm_details = deleteDialogView?.findViewById(R.id.Rm_details) as TextView
            text_chat = deleteDialogView?.findViewById(R.id.text_chat) as TextView
            val rmchatview = deleteDialogView?.findViewById(R.id.rm_chat_now) as TextView
            text_call = deleteDialogView?.findViewById(R.id.text_call) as TextView
            Rm_number = deleteDialogView?.findViewById(R.id.Rm_number) as TextView

            val rmcallview = deleteDialogView?.findViewById(R.id.rm_call_now) as TextView

            // This requires profileMatriId and the two layouts found above to be non-null.
            // Otherwise `!!` throws before the dialog is shown.
            VpCommonDetNew.instanceOf()
                .callAPI(payment_success_progressbar!!, assisted_pop!!, profileMatriId!!, mListener)

            rmchatview.setOnClickListener {
            }

            Rm_number.setOnClickListener {
            }
            rmcallview.setOnClickListener {

            }

            rmscheduleget1.setOnClickListener {
            }

            if (AppState.getInstance().memberGender.equals("M", true)) {
                Rm_details.text = profileName +" " + this.activity?.resources?.getString(R.string.you_can_contact_this_member_through_her_relationship_manager)
            } else {
                Rm_details.text = profileName +" " + this.activity?.resources?.getString(R.string.you_can_contact_this_member_through_his_relationship_manager)
            }
            // Assisted Matrimony members get no schedule option and no close button. For them the
            // popup has no cross to dismiss it.
            if (AppState.getInstance().membershipname == "Assisted Matrimony") {
                rmscheduleget.visibility = View.GONE
                lay.visibility = View.GONE
                closeImageButton.visibility = View.GONE
            }

            closeImageButton.setOnClickListener {
                deleteDialog!!.dismiss()
                assisted_pop!!.visibility = View.GONE
            }

            // Tapping the small photo toggles the bottom layout. "Know more" is made visible only
            // on the way to showing it and is not hidden again.
            image_profile_mini.setOnClickListener {
                val bottom: LinearLayout? = deleteDialogView?.findViewById(R.id.bottomlayout)
                if (bottom?.visibility == View.GONE) {
                    bottom?.visibility = View.VISIBLE
                    assist_know_more.visibility = View.VISIBLE
                }
                else
                    bottom?.visibility = View.GONE
            }

            // The return keeps the unblock intent below from being built when the profile is
            // neither blocked nor ignored.
            deleteDialog?.show()
            return
        }
        // The other method, callSMSActivity, passes this ReqType unchanged, so there it is 0 until
        // this path has run once.
        ReqType = 1134
        // ********************intent for block and ignore open*****************//

        intent_unblock.putExtra("type", 1036)
        intent_unblock.putExtra("blocked_profile", blocked_profile)
        intent_unblock.putExtra("IGNORED_PROFILE", ignored_profile)
        // The list position is attached only when the "Status" argument equals "Y", ignoring case.
        if (marguments?.getString("Status") != null) {
            if (marguments?.getString("Status").equals("Y", true)) {
                val matriid_position = marguments?.getInt("position")
                intent_unblock.putExtra("position", matriid_position)
            }
        }
        // Blocked takes priority over ignored when both flags are "Y".
        if (blocked_profile.equals("Y", true)) {
            showBlockIgnoreAlert(
                this.activity, vpParser, ReqType, intent_unblock,
                    this.activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName + this.activity?.resources?.getString(
                    R.string.unblk_mem_confrm_lang
                ), "&BLK=1", profileMatriId!!, mListener, Block_Check!!
            )
        } else if (ignored_profile.equals("Y", true)) {
            // This flag is set only on the un-ignore path.
            view_mobile_flag = true
            ShowCommonAlertDialog.instanceOf().setIgnoreAlert(
                activity!!, this.activity.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + this.activity.resources?.getString(
                    R.string.rem_frm_ignore_confirm_txt), mListener, profileMatriId!!, 1)
        }
    }

    fun callSMSActivity(activity: Activity, vpParser: ViewprofileParserNew, vpbinding: FragmentViewprofileBinding) {
        try {
            // Without a network the method returns quietly. No intent is built and no message is
            // shown.
            if (!Config.getInstance().isNetworkAvailable) {
                return
            }
            val intent = Intent(BmAppstate.getInstance().context, SMSActivity::class.java).apply {
                putExtra("MatriId", profileMatriId)
                putExtra("Member_Name", profileName)
                putExtras(
                    Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg)
                )
            }
            // For a normal profile the SMS intent goes straight to observers with request code 1.
            // setChanged() must come first, because Observable skips notifyObservers() otherwise.
            if (!blocked_profile.equals("Y", true) && !ignored_profile.equals("Y", true)) {
                setChanged()
                notifyObservers(IntentResult(intent, 1))
                return
            }

            // ********************intent for block and ignore open*****************//
            unblock_type = 1211
            // Unlike callRmDetail, the type is recorded both in unblock_type and in the intent.
            intent.putExtra("type", 1211)
            intent.putExtra("blocked_profile", blocked_profile)
            intent.putExtra("IGNORED_PROFILE", ignored_profile)
            // Position is attached only when status is exactly "Y". This comparison is
            // case-sensitive, unlike the flag checks.
            if (status.isNotEmpty()) {
                if (status == "Y") {
                    intent.putExtra("position", searchlist_position)
                }
            }
            if (blocked_profile.equals("Y", true)) {
                // The prepared SMS intent is kept in ViewProfileNewFragment.unblock_intent before
                // the confirmation alert is shown.
                ViewProfileNewFragment.unblock_intent = intent
                showBlockIgnoreAlert(activity, vpParser, ReqType, intent,
                        activity.resources.getString(R.string.unblk_mem_confrm) + " " + profileName + activity.resources.getString(
                        R.string.unblk_mem_confrm_lang
                ), "&BLK=1", profileMatriId!!, mListener, Block_Check)
            } else if (ignored_profile.equals("Y", true)) {
                ViewProfileNewFragment.unblock_intent = intent
                val msg: String = activity.resources.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity.resources.getString(
                        R.string.frm_ign_lst)
                // Ignored profiles use the same alert helper as blocked ones, but with the
                // "&IGN=1" parameter instead of "&BLK=1".
                showBlockIgnoreAlert(activity, vpParser, ReqType, intent,
                        msg, "&IGN=1", profileMatriId!!, mListener, Block_Check)

            }
        } catch (e: Exception) {
            // Failures here are only printed. Unlike callRmDetail, they are not sent to
            // ExceptionTrack.
            e.printStackTrace()
        }
    }


}
