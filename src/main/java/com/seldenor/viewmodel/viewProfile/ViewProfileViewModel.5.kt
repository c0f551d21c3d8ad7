package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.home.RateBar
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.photo.AddPhotoScreen
import com.seldenor.trustbadge.TrustBadgeTabsActivity
import com.seldenor.view.AddDetail.AddDetailPopup
import com.seldenor.view.AddDetail.AddHobbiesPopup
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewmodel.VpCommonDetNew
import app.model.ProfileSummaryItem
import java.util.Observable

class ViewProfileViewModel(private val activity: Activity?) : Observable(), LifecycleObserver, NetRequestListenerNew {

    private var vpParser: ViewprofileParserNew? = null
    private var confirm_ei_flg: Int= 0
    private var vp_phone_number: String? = null
    private var vp_phone_hidden: String? = null
    private var vp_phone_comstatus: Int = 0
    private var COMMUNICATION_ID: Int = 0
    private var Photo_protected: String? = null
    private var blur_value: String? = null
    private var fromparentcontact: Boolean = false
    private var marguments: Bundle? = null
    private var memPhotoUrl: String? = null
    private var profBasicDetails: String? = null
    private var profileMatriId: String? = null
    private var profileName: String? = null
    private var returnIntent: Intent? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener

    private fun showRateBar() {
        val intent = Intent(BmAppstate.getInstance().context, RateBar::class.java)
        // Content 3 and visibility 0 select the rate bar variant; the activity must be non-null or
        // this throws.
        intent.putExtra("Content", 3)
        intent.putExtra("latertext", getActivity()!!.resources.getString(R.string.may_be_later))
        intent.putExtra("submittext", getActivity()!!.resources.getString(R.string.Rate))
        intent.putExtra("visibility", 0)
        getActivity()!!.startActivity(intent)
    }

    /* OPENS THE PROMPT ASKING FOR THE MEMBER'S PARENT / HOROSCOPE / IDENTITY DETAILS AFTER AN INTEREST */
    private fun showParentPcsPopup() {
        // Runs only for the profile the interest was just sent to and only after a click; the
        // shared flags are cleared first so the prompt shows once per interest.
        if (Constants.EISENT_ID == getProfileMatriId() && Constants.clicked) {
            Constants.EISENT_ID = ""
            Constants.clicked = false
            Constants.clickedFromPhoto = false
            if (Constants.show_parent_pcs.equals("family", ignoreCase = true)) {
                val intent = Intent(getActivity(), AddDetailPopup::class.java)
                // Asks for the first family detail still marked "0", in the order father, mother,
                // siblings; when none is "0" the popup opens with no ADDDETAIL extra.
                if (getFather_Status() == "0") {
                    intent.putExtra("ADDDETAIL", "2")
                } else if (getMother_Status() == "0") {
                    intent.putExtra("ADDDETAIL", "3")
                } else if (getSibling_Details() == "0") {
                    intent.putExtra("ADDDETAIL", "4")
                }
                getActivity()?.startActivity(intent)
            } else if (Constants.show_parent_pcs.equals("horo", ignoreCase = true)) {
                val intent = Intent(getActivity(), ActivityEditProfile::class.java)
                intent.putExtra("HOROSTATUS", "YES")
                setChanged()
                notifyObservers(IntentResult(intent, 1142))
                getActivity()?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
            } else if (Constants.show_parent_pcs.equals("identity", ignoreCase = true)) {
                AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "PCS-Popup-GetIdBadge-Click")
                val intent = Intent(getActivity(), TrustBadgeTabsActivity::class.java)
                intent.putExtra("FromPage", "Intermediate")
                getActivity()?.startActivity(intent)
            }
        }
    }

    /* OPENS THE PROMPT ASKING FOR THE MEMBER'S OWN HOBBIES / LIFESTYLE / PHOTO / IDENTITY DETAILS */
    private fun showSelfPcsPopup() {
        // Clears the shared interest flags without checking the profile id, unlike the parent
        // prompt, so any pending parent prompt is dropped.
        Constants.EISENT_ID = ""
        Constants.clicked = false
        Constants.clickedFromPhoto = false
        if (Constants.show_self_pcs.equals("hobbies", ignoreCase = true)) {
            val intent = Intent(getActivity(), AddHobbiesPopup::class.java)
            getActivity()?.startActivity(intent)
        } else if (Constants.show_self_pcs.equals("lifestyle", ignoreCase = true)) {
            val intent = Intent(getActivity(), AddDetailPopup::class.java)
            intent.putExtra("ADDDETAIL", "1")
            getActivity()?.startActivity(intent)
        } else if (Constants.show_self_pcs.equals("photo", ignoreCase = true)) {
            val intent = Intent(getActivity(), AddPhotoScreen::class.java)
            getActivity()?.startActivity(intent)
        } else if (Constants.show_self_pcs.equals("identity", ignoreCase = true)) {
            AnalyticsManager.sendEvent("TrustBadgePromo", "trust badge promo source", "PCS-Popup-GetIdBadge-Click")
            val intent = Intent(getActivity(), TrustBadgeTabsActivity::class.java)
            intent.putExtra("FromPage", "Intermediate")
            getActivity()?.startActivity(intent)
        }
    }

    private fun setRecyclerViewScrollListener(view: RecyclerView, view1: CardView) {
        scrollListener = object : RecyclerView.OnScrollListener() {
        }
        view.addOnScrollListener(scrollListener)
    }

    private fun cancelBlockIgnoreAlert(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

    private fun onBlockIgnoreConfirm(
        blockedStatus: String?, profileMatriId: String, intent: Intent?, block_ignore: String,
        requestType: Int, vpn: ViewprofileParserNew?, activity: Activity, dialog: DialogInterface, which: Int
    ) {
        // Posting to a handler defers the work until the dialog click callback has returned.
        Handler().post {
            handleBlockIgnoreConfirm(blockedStatus, profileMatriId, intent, block_ignore, requestType, vpn, activity)
        }
    }

    /* UNBLOCKS A BLOCKED PROFILE, OTHERWISE UNDOES THE IGNORE OR THE BLOCK FROM CHAT */
    private fun handleBlockIgnoreConfirm(
        blockedStatus: String?, profileMatriId: String, intent: Intent?, block_ignore: String,
        requestType: Int, vpn: ViewprofileParserNew?, activity: Activity
    ) {
        // Only an exact "Y" counts as blocked; null or any other value takes the ignore or
        // chat-unblock path.
        if (blockedStatus != null && blockedStatus == "Y") {
            val bundle = Bundle()
            bundle.putString("urlConstant", "unblock_profile")
            bundle.putString("UnBlockMatriId", profileMatriId)
            VpCommonDetNew.instanceOf().callVPService(bundle, 1262, getMListener())
        } else {
            intent?.putExtra("Block_Ignore", block_ignore)
            // Request 1134 undoes the ignore locally, clearing the flag in the parsed profile and
            // the view state before telling observers; intent must be non-null on this path.
            if (requestType == 1134) {
                vpn?.PROFILEDET?.OTHERINFO?.IGNORED = "N"
                setIgnored_profile("N")
                setIgnore_Check("N")
                setChanged()
                notifyObservers(IntentResult(intent!!, 1134))
            } else {
                val params = arrayOf(profileMatriId, block_ignore)
                val urlParser = UrlparserNew()
                val apiParam = urlParser.getAPIParam(RequestTypeNew.UNBLOCK, params)
                // The caller id is the member id and app version code joined by "~"; when no API
                // call is available nothing is enqueued.
                val call = getRetrofitApiCall()?.unblockfromChat(
                    ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam
                )
                if (call != null) {
                    RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.UNBLOCK)
                }
            }
            // Rebuilds the options menu so block and ignore items reflect the new state; the
            // unblock-profile branch skips this.
            activity.invalidateOptionsMenu()
        }
    }

    private fun styleBlockIgnoreButtons(alertDialog: AlertDialog, activity: Activity, dialog: DialogInterface) {
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.theme_orange))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.mat_font_subtitle))
    }

    /* HIDES THE UNDO TOAST AND SENDS THE INTEREST IF IT WAS NOT UNDONE */
    private fun hideEIUndo(vpbinding: FragmentViewprofileBinding, receiverid: String) {
        // Lowers the priority of the thread this runs on to background.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
        // The tag stays set unless the undo was tapped, so a null tag means the interest was
        // undone and is not sent.
        if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
            call_EI_Info(vpbinding, receiverid)
        }
    }

    private fun dismissKnowmoreDialog(view: View) {
        getKnowmoreDialog()?.dismiss()
    }

    private fun onHoroPayClick(view: View) {
        callPayment()
    }

    /* HIDES THE UNDO TOAST AND SENDS THE MESSAGE IF IT WAS NOT UNDONE */
    private fun hidePMUndo(vpbinding: FragmentViewprofileBinding, receiverid: String) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
        // Same undo rule as for interests: a null tag means the message was undone.
        if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
            call_PM_Info(receiverid, vpbinding)
        }
    }

    fun ChooseAction(vpbinding: FragmentViewprofileBinding, fragment: Fragment) {

        try {

            // Any missing level of the parsed profile throws here; the catch below swallows it, so
            // the tap does nothing and no branch runs.
            val Actiontag = vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.ACTIONTAG!!

            // Routes the main action button by the numeric communication id; ranges are matched
            // top to bottom, so the exact ids listed above win over the range branches below.
            when (COMMUNICATION_ID) {

                18 -> {
                    InvokeCommonDialog(
                        activity!!, vp_phone_number, profileMatriId, profileName,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, "", false, fromparentcontact, "43", 4,
                        vp_phone_hidden, vp_phone_comstatus.toString()
                    )
                }

                5, 35 -> VpCommonDet.instanceOf().viewMatchingProfile(activity, returnIntent)

                2, 30 -> callSendorReplyActivity()

                17 -> {
                    // A confirm flag of 1 or a protected photo opens the confirm dialog, which
                    // needs the photo url and blur value prepared first; otherwise the interest
                    // goes out through the undo toast.
                    if (confirm_ei_flg == 1 || (Photo_protected != null && Photo_protected == "Y")) {
                        /*Confirm EI meta data Details*/
                        confirm_ei_basicdetails()
                        Constants.openConfirmEIpoup(
                            null, fragment, profileMatriId, profileName,
                            profBasicDetails, memPhotoUrl, blur_value
                        )
                    } else {
                        //Undo animation
                        showEIUndo(1, vpbinding)
                    }
                }

                20 -> VpCommonDet.instanceOf().AddPhotoDialog(activity, profileMatriId)

                40 -> {
                    // The first-time reply screen opens only when msgtype is 1 and the arguments
                    // carry InterestPromo = 1; a missing key reads as 0 and falls to
                    // firstTimePMAccept.
                    if (ViewProfileNewFragment.msgtype == 1 && marguments != null && marguments!!.getInt(
                            "InterestPromo",
                            0
                        ) == 1
                    ) {
                        callSendorReplyActivityFirstTime()
                    } else {
                        firstTimePMAccept(profileMatriId)
                    }
                }

                in 41..57, 59, in 77..93 -> {
                    val individualid = this.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.SECONDARYACTION!![0]!!.ID!!

                    viewCommunicationDialogActivity(
                        profileMatriId,
                        profileName,
                        individualid,
                        Actiontag,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        1
                    )
                }

                // Ids 58 and 60..76 take the primary action id instead and pass 0, the counterpart
                // of the secondary branch above.
                58, in 60..76 -> {
                    val interesttag = this.vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.PRIMARYACTION!!.ID!!

                    viewCommunicationDialogActivity(
                        profileMatriId,
                        profileName,
                        interesttag,
                        Actiontag,
                        vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        0
                    )
                }

                else -> viewCommunicationDialogActivity(activity!!, vpParser, vpbinding)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /* SET THE PHOTO URL AND BLUR VALUE FOR PASSING TO CONFIRM EI DIALOG */
    fun Confirm_EI_popup_PhotoURL(profile: ProfileSummaryItem) {

        try {
            // Only an unprotected photo ("N") sets the url here; "N" availability clears it to an
            // empty string and any other state leaves the previous url.
            if (profile.PHOTOAVAILABLE == "Y" && profile.PHOTOURL != null
                && profile.PHOTOPROTECTED.equals("N", ignoreCase = true)
            ) {

                memPhotoUrl = profile.PHOTOURL

            } else if (profile.PHOTOAVAILABLE == "N") {

                memPhotoUrl = ""
            }
            // Protected ("Y") or password-protected ("C") photos still pass their url, marked with
            // blur value "1" so the dialog blurs them.
            if (profile.PHOTOAVAILABLE == "Y" && profile.PHOTOURL != null
                && (
                        profile.PHOTOPROTECTED.equals("Y", ignoreCase = true)
                                || profile.PHOTOPROTECTED.equals("C", ignoreCase = true))
            ) {
                memPhotoUrl = profile.PHOTOURL
                blur_value = "1"
            }
            // Defaults to "0" only when no earlier call set it, so a "1" from a previous protected
            // profile is kept for later profiles.
            if (blur_value == null) {
                blur_value = "0"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
