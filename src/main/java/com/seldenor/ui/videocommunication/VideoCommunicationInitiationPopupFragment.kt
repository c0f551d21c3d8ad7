/*
 * Shows a bottom sheet that offers to start a video communication with another member and then
 * sends an interest or a mail after a short undo countdown. Views are filled in from LiveData in
 * the shared VideoCommunicationViewModel, which is scoped to the host activity. Tapping the
 * call-to-action hides it, shows an undo toast and posts a delayed runnable on pmunHandler. If
 * that runnable is not cancelled, it calls the view model to send. When the view model later
 * publishes eiParser, the response is copied into returnIntent, set as the activity result, and
 * both the sheet and the activity close.
 */
package com.seldenor.ui.videocommunication

import android.app.Activity.RESULT_CANCELED
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.model.ActionResponse
import app.payment.EIParams
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentVideoCommunicationIntiationPopupBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class VideoCommunicationInitiationPopupFragment : BottomSheetDialogFragment() {
    /**
     * The delayed send currently pending; shared by showUndo and showPMUndo, and cancelled by the
     * undo button and onDestroyView.
     */
    var pmunRunnable: Runnable? = null
    var pmunHandler: Handler? = null
    /**
     * Only the value 1 changes the toast text: the sent-message string resource replaces the
     * built-in "Mail sent to" format.
     */
    var mail_to_message = 0
    private var showEiUndoHandler: Handler? = null
    private var showEiUndoRunnable: Runnable? = null
    private lateinit var mBinding: FragmentVideoCommunicationIntiationPopupBinding
    var mSharedViewModel: VideoCommunicationViewModel? = null
    private var viewId: String = ""
    private var mGAction: String? = ""
    /**
     * Holds the last member details from the view model; showUndo and showPMUndo read the member
     * id and name from it.
     */
    private var profieDetailsParser: OppositeMemberUserDetailsParser? = OppositeMemberUserDetailsParser()
    /**
     * Result code handed to the activity; it stays RESULT_CANCELED until the call-to-action sets
     * 17 (member type "F") or 30 (any other type).
     */
    private var mRequestType: Int? = RESULT_CANCELED
    /**
     * Filled by setComminucationDetail and passed to setResult, so it carries whatever extras the
     * last response supplied.
     */
    private val returnIntent = Intent()
    /**
     * Primary action id from the view model; 0 makes the call-to-action just close the screen.
     */
    private var mCtaAction = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_communication_intiation_popup, container, false)
        // Applies FLAG_WATCH_OUTSIDE_TOUCH to the host activity's window, not to the dialog's
        // window.
        activity!!.window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        // Scoped to the activity, so this sheet shares one view model instance with the activity
        // and its other fragments.
        mSharedViewModel = ViewModelProvider(activity!!).get(VideoCommunicationViewModel::class.java)
        pmunHandler = Handler()
        showEiUndoHandler = Handler()
        // Reads the mail-to-message setting with a default of 0.
        mail_to_message = UiUtils.getRequiredInt(0, PreferenceHelper(), "MAILTOMESSAGE", "null cannot be cast to non-null type kotlin.Int") as Int
        // Observers use the activity as lifecycle owner, so they stay active until the activity is
        // destroyed, not just while this view exists.
        mSharedViewModel?.getVideoCommunicationParser()?.observe(activity!!, androidx.lifecycle.Observer { parser ->
            parser?.let {
                mBinding.vcContent1.text = it.CONTENT1
                mBinding.vcContent2.text = it.CONTENT2
                mBinding.deviceSelectionSubmitTv.text = it.PRIMARYACTION.LABEL
                mCtaAction = it.PRIMARYACTION.ID

            }
        })

        mSharedViewModel?.getuserDetailsParser()?.observe(activity!!, androidx.lifecycle.Observer { parser ->
            parser?.let {
                profieDetailsParser = it
                mBinding.vcProfileNameTv.text = it.oppsiteMemberName
                mBinding.vcProfileIdTv.text = it.oppositeMemberId
                viewId = it.oppositeMemberId
                // The placeholder avatar depends on the signed-in member's gender: "M" gets the
                // female placeholder, anything else gets the male one.
                val defaultImage = if (AppState.getInstance().getMemberGender() == "M") R.drawable.ic_f_avadhar_dash else R.drawable.ic_m_avadhar_dash
                Constants.loadGlideImage(context, it.profilePhoto, mBinding.vcProfileCiv, defaultImage, -1, 1)

            }
        })
        // A non-null response here means the delayed send finished; it completes the flow and
        // closes the screen.
        mSharedViewModel?.eiParser?.observe(activity!!, Observer { actionResponse ->
            actionResponse?.let {
                Constants.VIDEOCALLINITATE = 1;
                mGAction = "VideoCommunicationInitiationPopup"
                AnalyticsManager.sendEvent("PM", "VideoCommunicationInitiationPopup", "Send-VideoCall")
                mBinding.eiPMSubmitLoader.visibility = View.GONE;
                setComminucationDetail(actionResponse)
                // All branches pass the current mRequestType, so the result is 17, 30 or
                // RESULT_CANCELED depending on which call-to-action path ran.
                if ((mRequestType == 30)) {
                    activity!!.setResult(mRequestType!!, returnIntent);
                } else if (mRequestType == 17) {
                    activity!!.setResult(mRequestType!!, returnIntent);
                } else {
                    activity!!.setResult(mRequestType!!, returnIntent);
                }

                dismiss();
                activity!!.finish();
            }
        })
        // The close icon counts as a skip; the activity finishes without a result being set here.
        mBinding.videoCallIntiationPopupCloseIv.setOnClickListener {
            dismiss()
            activity!!.finish();
            mGAction = "VideoCommunicationInitiationPopup"
            AnalyticsManager.sendEvent("PM", "VideoCommunicationInitiationPopup", "Skip-VideoCall")
        }
        // Undo for the interest toast needs a network connection. It cancels the pending send,
        // drops the runnable and clears the shared EIParams member id and request type.
        mBinding.vpToastLayout.myEiUndo.setOnClickListener {
            if (Config.getInstance().isNetworkAvailable) {
                mBinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                if (showEiUndoRunnable != null && showEiUndoHandler != null)
                    showEiUndoHandler!!.removeCallbacks(showEiUndoRunnable!!)
                showEiUndoRunnable = null
                EIParams.eiMemberId = ""
                EIParams.eiRequestType = ""
                mBinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
            }

        }
        // Undo for the pending send: the call-to-action is shown again and the callback is
        // removed. The toast tag is then cleared, so even a runnable already queued will not send.
        mBinding.vpToastLayout.myPmUndo.setOnClickListener(View.OnClickListener {
            if (Config.getInstance().isNetworkAvailable) {
                mBinding.deviceSelectionBgHolder.visibility = View.VISIBLE
                mBinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                if (pmunRunnable != null && pmunHandler != null)
                    pmunHandler!!.removeCallbacks(pmunRunnable!!)
                // Compares case-insensitively, so leftover post-interest suggestion state in
                // AppState is reset only when it belongs to the member shown here.
                if (AppState.getInstance().POST_EI_APICALL_FOR.equals(viewId, true)) {
                    AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                    AppState.getInstance().POST_EI_APICALL_FOR = ""
                    AppState.getInstance().POST_EI_SUGGESTIONS = 0
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                    AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                }
                mBinding.vpToastLayout.eiAcceptUndo.tag = null
            }
        })
        // With no primary action (id 0) the tap closes the screen; otherwise the member type
        // decides whether an interest or a mail is queued.
        mBinding.deviceSelectionBgHolder.setOnClickListener {
            if (mCtaAction == 0) {
                dismiss()
                activity!!.finish()
            } else {
                if (UiUtils.isMemberType("F")) {
                    mRequestType = 17
                    showUndo()
                } else {
                    mRequestType = 30
                    showPMUndo()
                }
            }
        }

        // Consumes only the back key, treating it as a skip like the close icon; every other key
        // returns false so default handling continues.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                activity!!.finish()
                mGAction = "VideoCommunicationInitiationPopup"
                AnalyticsManager.sendEvent("PM", "VideoCommunicationInitiationPopup", "Skip-VideoCall")
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }

        return mBinding.root
    }

    /*
  * Copies the communication details of the response into the result intent
  * @param actionResponse : ActionResponse
  * */
    private fun setComminucationDetail(actionResponse: ActionResponse?) {
        // Nothing is copied when RECORDLIST is null. Optional fields become extras only when
        // non-null, while ComActionType is always written and also stored in Constants.COMTYPE.
        actionResponse?.RECORDLIST?.let {
            if (actionResponse.RECORDLIST.COMACTIONTAG != null) returnIntent.putExtra("ComActionTag", it.COMACTIONTAG)
            returnIntent.putExtra("ComActionType", it.COMACTIONTYPE)
            Constants.COMTYPE = it.COMACTIONTYPE;
            if (actionResponse.RECORDLIST.COMACTIONHEADING != null) returnIntent.putExtra(
                "ComActionHeading",
                it.COMACTIONHEADING
            )
            if (actionResponse.RECORDLIST.COMACTIONCONTENT != null) returnIntent.putExtra(
                "ComActionContent",
                it.COMACTIONCONTENT
            )
            if (actionResponse.RECORDLIST.COMDATE != null) returnIntent.putExtra("ComDate", it.COMDATE)
            if (actionResponse.RECORDLIST.COMINFOID != null) returnIntent.putExtra("ComInfoId", it.COMINFOID)
            // Primary and secondary action ids are also saved in Constants, so other screens can
            // read them after this activity finishes.
            actionResponse.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION?.let {
                Constants.COMPRIMARYID = it.ID;
                returnIntent.putExtra("PrimaryId", actionResponse.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID)
                returnIntent.putExtra(
                    "PrimaryLabel",
                    actionResponse.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL
                )
            }
            actionResponse.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION?.let {
                Constants.COMSECONDARYID = it.ID;
                returnIntent.putExtra(
                    "SecondaryId",
                    actionResponse.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID
                )
                returnIntent.putExtra(
                    "SecondaryLabel",
                    actionResponse.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL
                )
            }
            // PendingCount is always present in the result: a null or empty value becomes "0".
            if (!actionResponse.RECORDLIST.PENDINGCOUNT.isNullOrEmpty()) {
                returnIntent.putExtra("PendingCount", actionResponse.RECORDLIST.PENDINGCOUNT)
            } else {
                returnIntent.putExtra("PendingCount", "0")
            }

        }
    }

    /**
     * Dismissing the sheet by cancelling it also finishes the host activity, so the activity never
     * remains without its sheet.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        activity!!.finish()
    }

    override fun onDestroyView() {
        // The runnable touches mBinding and calls the view model, so it is removed before the view
        // goes away to stop it from running later.
        if (pmunRunnable != null) pmunHandler?.removeCallbacks(pmunRunnable!!)
        super.onDestroyView()
    }

    /* To show undo dialog of ei message */
    private fun showUndo() {
        mBinding.deviceSelectionBgHolder.visibility = View.GONE
        // The member id is used both to send and as the toast tag; a non-null tag means a send is
        // still allowed to go out.
        val mobile_number = profieDetailsParser!!.oppositeMemberId
        // A tag that is already set means an earlier countdown is still pending. That earlier mail
        // is sent right away and its callback is removed before the new countdown starts.
        if (mBinding.vpToastLayout.eiAcceptUndo.tag != null) {
            mSharedViewModel?.sendMail(mobile_number, mBinding);
            if (pmunRunnable != null) pmunHandler!!.removeCallbacks(pmunRunnable!!)
        }
        mBinding.vpToastLayout.myPmUndo.visibility = View.VISIBLE
        mBinding.vpToastLayout.myEiUndo.visibility = View.GONE
        mBinding.vpToastLayout.ViewUndo.visibility = View.GONE
        mBinding.vpToastLayout.eiAcceptUndo.tag = mobile_number
        var mailFormat = "Mail sent to %1\$s"
        if (mail_to_message == 1) mailFormat = activity!!.resources?.getString(R.string.Int_sent).toString()
        // Names longer than 10 characters are cut down; for example, a 14-character name shows as
        // its first 10 characters followed by "...".
        if (profieDetailsParser!!.oppsiteMemberName!!.length > 10) {
            mBinding.vpToastLayout.myEiResult.text = String.format(
                mailFormat,
                profieDetailsParser!!.oppsiteMemberName!!.substring(0, 10) + "..."
            )
        } else {
            mBinding.vpToastLayout.myEiResult.text =
                String.format(mailFormat, profieDetailsParser!!.oppsiteMemberName!!)
        }
        mBinding.vpToastLayout.eiAcceptUndo.visibility = View.VISIBLE
        // After the delay, the toast hides and the interest is sent only if undo has not cleared
        // the tag. The loader is hidden and the sent text is shown in its place.
        pmunRunnable = Runnable {
            mBinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
            if (mBinding.vpToastLayout.eiAcceptUndo.tag != null) {
                mBinding.eiPMSubmitLoader.visibility = View.GONE
                mBinding.eiPMsentContent.visibility = View.VISIBLE
                mSharedViewModel?.sendEI(mBinding.vcProfileIdTv.text.toString())
                mBinding.eiPMsentContent.text = getString(R.string.lv_interest_sent)
            }
        }
        // Gives the member 4 seconds to press undo before the runnable sends.
        pmunHandler!!.postDelayed(pmunRunnable!!, 4000L)
    }

    /*
* To show PM undo after send message
*/
    fun showPMUndo() {
        // Same countdown as showUndo, but the delayed action sends a mail rather than an interest.
        // The mail-to-message flag picks the sent-message string.
        val mobile_number = profieDetailsParser!!.oppositeMemberId
        mBinding.deviceSelectionBgHolder.visibility = View.GONE
        if (mBinding.vpToastLayout.eiAcceptUndo.tag != null) {
            mSharedViewModel?.sendMail(mobile_number, mBinding);
            if (pmunRunnable != null) pmunHandler!!.removeCallbacks(pmunRunnable!!)
        }
        mBinding.vpToastLayout.myPmUndo.visibility = View.VISIBLE
        mBinding.vpToastLayout.myEiUndo.visibility = View.GONE
        mBinding.vpToastLayout.ViewUndo.visibility = View.GONE
        mBinding.vpToastLayout.eiAcceptUndo.tag = mobile_number
        var mailFormat = "Mail sent to %1\$s"
        if (mail_to_message == 1) mailFormat = activity!!.resources?.getString(R.string.Msg_Sent).toString()
        if (profieDetailsParser!!.oppsiteMemberName!!.length > 10) {
            mBinding.vpToastLayout.myEiResult.text = String.format(
                mailFormat,
                profieDetailsParser!!.oppsiteMemberName!!.substring(0, 10) + "..."
            )
        } else {
            mBinding.vpToastLayout.myEiResult.text =
                String.format(mailFormat, profieDetailsParser!!.oppsiteMemberName!!)
        }
        mBinding.vpToastLayout.eiAcceptUndo.visibility = View.VISIBLE
        pmunRunnable = Runnable {
            mBinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
            if (mBinding.vpToastLayout.eiAcceptUndo.tag != null) {
                // The call-to-action is hidden again here because the undo button may have made it
                // visible during the countdown.
                mBinding.deviceSelectionBgHolder.visibility = View.GONE
                mBinding.eiPMSubmitLoader.visibility = View.GONE
                mBinding.eiPMsentContent.visibility = View.VISIBLE
                mSharedViewModel?.sendMail(mobile_number, mBinding);
                mBinding.eiPMsentContent.text = getString(R.string.mail_to_message_text_sent)
            }
        }
        pmunHandler!!.postDelayed(pmunRunnable!!, 4000L)
    }

}
