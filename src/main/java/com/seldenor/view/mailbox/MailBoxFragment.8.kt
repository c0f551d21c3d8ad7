package com.seldenor.view.mailbox

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.network.ApiClient
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.MailBoxActionUtil
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.modifiedunified.ReplyView
import com.seldenor.viewmodel.mailbox.MailBoxViewModel
import com.seldenor.viewprofile.BounceEmailDialogActivity

class MailBoxFragment : Fragment(), ChipAdapter.OnItemClickListener, MailBoxItemAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {


    private var mPrimaryActionBool : Boolean = false
    private var mSecondaryActionBool : Boolean = false
    private var mProfileItemObj : MailBoxRecord ?= null
    private var mItemClickedPos:Int = 0
    private lateinit var mMailBoxViewModel : MailBoxViewModel
    private var mIsLongClickBool=false // long click
    private lateinit var mImageView: ImageView

    override fun onAdapItemClick(
        view: View,
        mItemClickedPos: Int,
        item: MailBoxRecord,
        actionType: Int,
        imageView: ImageView
    ) {
        // The tapped item, position and image view are stored in fields so that later callbacks
        // and result handling can refer to them.
        mProfileItemObj = item
        this.mItemClickedPos = mItemClickedPos
        mImageView = imageView
        var unifiedCode = ""
        // The unified code is "55" for the sent tab, "53" for the accepted tab, and empty for
        // every other request type. Only the contact, paid-promo and similar dialogs below receive
        // it.
        if (mMailBoxViewModel.mRequestType == RequestTypeNew.SENT_UNIFIED){
            unifiedCode = "55"
        } else if (mMailBoxViewModel.mRequestType == RequestTypeNew.ACCEPTED_UNIFIED) {
            unifiedCode = "53"
        }

        val internalStatus = item.VIEWPHONECOMSTATUS
        // While long-click selection mode is on, every tap only toggles the selection of the
        // tapped row, whichever child view was tapped.
        if(mIsLongClickBool){
            performSelection(mItemClickedPos)
        } else {
            when (view.id) {
                R.id.mbChildParentLay -> {
                    invokeViewProfileCall(mItemClickedPos)
                }
                R.id.mbPrimaryAction, R.id.mbSecondaryAction, R.id.mbPendingPrimaryAction, R.id.mbPendingSecondaryAction -> {
                    when (actionType) {
                        1, 4, 7, 11, 22, 25, 32, 33 -> {
                            AnalyticsManager.sendEvent("PM Reminder", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Reminder Sent")
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,0,"")
                        }
                        2, 10 -> {
                            MailBoxActionUtil.INSTANCE.callReplyActivity(1, this, requireActivity(), actionType, item, mImageView)
                        }
                        6 -> {
                            AnalyticsManager.sendEvent(" EIReminder", "InboxSent", "Sent")
                            // Same dialog as the reminder group, but tagged with code "57".
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,0,"57")
                        }

                        // View Contact Details
                        13 -> {
                            // Free members ("F") see the call display unless the phone-view status
                            // is 1 or 3. Paid members, and free members with status 1 or 3, go
                            // straight to the profile.
                            if (AppState.getInstance().memberType.equals("F", true) && internalStatus != 1
                                && internalStatus != 3) {
                                // The !! assumes every record reaching this action has a PROFILE;
                                // a null PROFILE throws here.
                                val name = item.PROFILE!!.NAME
                                MailBoxActionUtil.INSTANCE.viewCallDisplay(requireActivity(), name, mImageView, unifiedCode, item,mMailBoxViewModel.getPrimeTab())
                            } else {
                                MailBoxActionUtil.INSTANCE.viewProfileCall(requireActivity(), item.PROFILE!!.MATRIID, item.PROFILE!!.NAME)
                            }
                        }
                        17 -> {

                            // The fallback values (0 and the message string) are passed to the
                            // shared-preference readers, and each result is cast straight to Int
                            // or String, so the cast fails if the reader returns another type.
                            val photoBulkSEForSkipPrivate = UiUtils.getSharedValue(0, PreferenceHelper(), "confirm_EI_falg", "null cannot be cast to non-null type kotlin.Int") as Int
                            val photoProtctedStatus = UiUtils.getRequiredFromMap("RememberPassword", "Mem_Photo_protected", "", "null cannot be cast to non-null type kotlin.String") as String

                            // The express-interest mail goes out directly only when this
                            // preference flag is not 1 and the member's photo is not protected
                            // ("Y"). In every other case a confirmation popup is shown first.
                            if(photoBulkSEForSkipPrivate !=1 && photoProtctedStatus!="Y"){
                            MailBoxActionUtil.INSTANCE.callExpressSendMail(requireActivity(), item , mImageView)

                        }
                        else {
                                // These variable names do not match the fields they read: country,
                                // state, city, height and age are passed, in that order, as the
                                // popup's basic details.
                                val photoProtectedStatus = item.PROFILE?.COUNTRY
                                val alertDOJ = item.PROFILE?.STATE
                                val maritalStatus = item.PROFILE?.CITY
                                val budget = item.PROFILE?.HEIGHT
                                val age = item.PROFILE?.AGE

                                val confirmEIPopUpBasicDetails = Constants.Confirm_EI_popup_BasicDetails(photoProtectedStatus, alertDOJ, maritalStatus, budget, age)

                                val confirmEIPopUpPhotoUrl = confirmEIPopUpPhotoUrl(item)
                                MailBoxActionUtil.INSTANCE.openConfirmEIPopup(requireActivity(), item,confirmEIPopUpBasicDetails,confirmEIPopUpPhotoUrl.first, confirmEIPopUpPhotoUrl.second)

                            }
                        }
                        18 -> {
                            MailBoxActionUtil.INSTANCE.InvokePaidPromoDialog(requireActivity(), "", mImageView, unifiedCode, item,mMailBoxViewModel.getPrimeTab())
                        }

                        // Add photo
                        20 -> {
                            MailBoxActionUtil.INSTANCE.addPhotoDialog(requireActivity(), item.PROFILE!!.MATRIID)
                        }
                        40 -> {
                            // Members with login status 3 are sent to the bounce-email screen
                            // instead of accepting. Otherwise the progress dialog is shown before
                            // the accept API call starts.
                            if (AppState.getInstance().loginMemberStatus == 3) {
                                val intent = Intent(activity, BounceEmailDialogActivity::class.java)
                                startActivity(intent)
                            } else {
                                showDialog()
                                mMailBoxViewModel.pmAcceptApiCall(item.PROFILE?.MATRIID)
                            }
                        }
                        // This action group opens the communication dialog with flag 1. The group
                        // at 134 and the reminder group at 68 use flag 0, so moving an id between
                        // lists changes the dialog's mode.
                        41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56,57, 59, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93 ->
                        {
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,1,"")
                        }
                        58, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76 ->
                        {
                            MailBoxActionUtil.INSTANCE.viewCommunicationDialog(requireActivity(), mItemClickedPos, item, actionType, mImageView,0,"")
                        }
                        23 -> {
                            AnalyticsManager.sendEvent("Horoscope Request", GAVariables.EVENT_ACTION_MOD_UNIFIED, "Click")
                            MailBoxActionUtil.INSTANCE.callEditProfile(requireActivity(), item.PROFILE!!.MATRIID, 2)
                        }
                        24 -> {
                            MailBoxActionUtil.INSTANCE.callViewHoroscope(requireActivity(), item, mImageView,mMailBoxViewModel.getPrimeTab())
                        }

                        30 -> {
                            MailBoxActionUtil.INSTANCE.sendEmailActivity(requireActivity(), 1, item , actionType)
                        }
                        36 -> {
                            // The comtype and matri id are kept in global app state before the
                            // fragment opens. This lets the add-info screen read them later.
                            AppState.getInstance().UNIFIED_COMTYPE_ADD = item.COMTYPE
                            AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = item.PROFILE?.MATRIID
                            // The toInt() call assumes COMTYPE holds a numeric string; a
                            // non-numeric value throws here.
                            MailBoxActionUtil.INSTANCE.particularFrag(requireActivity(), item.COMTYPE.toInt(), item.PROFILE!!.MATRIID, true)
                        }
                        21, 37 -> {
                            // A status of 1 is moved to 2 on the local item before the profile
                            // opens. Other statuses are left unchanged.
                            if (item.COMSTATUS == 1) {
                                item.COMSTATUS = 2
                            }

                            MailBoxActionUtil.INSTANCE.viewProfileCall(requireActivity(), item.PROFILE!!.MATRIID, item.PROFILE!!.NAME)
                        }
                    }
                    // This runs after the action dispatch, for every action type. It records which
                    // of the two buttons was tapped last; the pending-action buttons leave both
                    // flags as they were.
                    when (view.id) {
                        R.id.mbPrimaryAction -> {
                            mPrimaryActionBool = true
                            mSecondaryActionBool = false
                        }

                        R.id.mbSecondaryAction -> {
                            mSecondaryActionBool = true
                            mPrimaryActionBool=false
                        }
                    }
                }
                R.id.mbMoreConTxt -> {
                    if (item.COMSTATUS == 1) {
                        item.COMSTATUS = 2
                    }

                    // The gender shown in the thread view is set to the opposite of the logged-in
                    // member's: "M" gives "F", and any other value gives "M".
                    when (AppState.getInstance().memberGender) {
                        "M" -> item.PROFILE?.GENDER = "F"
                        else -> item.PROFILE?.GENDER = "M"
                    }
                    MailBoxActionUtil.INSTANCE.InvokeThreadView(requireActivity(), mItemClickedPos, item, mImageView,(mMailBoxViewModel.getPrimeTab()))
                    // The screen-view event is sent after the thread view is started.
                    AnalyticsManager.sendScreenViewFA(context, GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ThreadedView")

                }
                R.id.mbMessageTxt -> {

                    val primaryAction = item.COMMUNICATIONACTION?.PRIMARYACTION


                    AnalyticsManager.sendScreenViewFA(activity, GAVariables.EVENT_ACTION_MOD_UNIFIED + "/ReadMore")
                    // Primary actions 2 and 40 open the reply screen, with the communication
                    // action serialised to JSON inside a bundle. All other ids, including a null
                    // id, show the message in a dialog.
                    when (item.COMMUNICATIONACTION?.PRIMARYACTION?.ID) {
                        2, 40 -> {
                            val dataStr = ApiClient.getInstance().createGson().toJson(item.COMMUNICATIONACTION)
                            val bundleData = Bundle()
                            bundleData.putString("BUNDLEDATA", dataStr)

                            val intent = Intent(BmAppstate.getInstance().context, ReplyView::class.java)
                            intent.putExtra("MEMBERNAME", item.PROFILE?.NAME)
                            intent.putExtra("MEMBERID", item.PROFILE?.MATRIID)
                            intent.putExtra("BUNDLESTRING", bundleData)
                            intent.putExtra("MEMBERMESSAGE", item.COMACTIONCONTENT)
                            intent.putExtra("PHOTOPROTECTED_STATUS", item.SKIPPRIVPWDSENT)
                            intent.putExtra("MEMBERPHOTO", item.PROFILE?.THUMBNAME)
                            // Request code 100 identifies the reply screen's result when it comes
                            // back to this fragment.
                            startActivityForResult(intent, 100)
                            activity?.overridePendingTransition(R.anim.left_right, R.anim.right_left)
                        }
                        else -> {
                            val builder = AlertDialog.Builder(requireContext(), R.style.TransAlertTheme)
                            builder.setMessage(Constants.fromAppHtml(item.COMACTIONCONTENT))
                                .setPositiveButton(getString(R.string.ok),null)
                            val dialog = builder.show()
                            val textView = dialog.findViewById<TextView>(android.R.id.message)
                            // From API 26 the message text is made selectable. Below that, phone
                            // numbers are linkified and a link movement method is set so they can
                            // be tapped.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                                // The text view is looked up after show(), because the message
                                // view exists only once the dialog is displayed. The !! assumes
                                // the dialog theme keeps android.R.id.message.
                                textView!!.setTextIsSelectable(true)
                            } else {
                                textView!!.movementMethod = LinkMovementMethod.getInstance()
                                Linkify.addLinks(textView, Linkify.PHONE_NUMBERS)
                            }
                        }
                    } ?: run {
                        // No activity was attached after opening the reply screen: show the message in a plain dialog
                        val builder = AlertDialog.Builder(requireContext())
                        // This block runs only when the when expression above yields null. Here
                        // that happens when the reply branch's activity?. call finds no activity.
                        builder.setMessage(Constants.fromAppHtml(item.COMACTIONCONTENT))
                            .setPositiveButton("OK", null)
                        val dialog = builder.show()
                        val textView = dialog.findViewById<TextView>(android.R.id.message)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            textView!!.setTextIsSelectable(true)
                        } else {
                            textView!!.movementMethod = LinkMovementMethod.getInstance()
                            Linkify.addLinks(textView, Linkify.PHONE_NUMBERS)
                        }
                    }

                }
            }
        }

    }

}
