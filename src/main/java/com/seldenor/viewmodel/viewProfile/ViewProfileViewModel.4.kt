package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.network.ApiClient
import app.model.CallIntermediateParser
import app.model.CallPatchingResponse
import app.model.SimilarProfilesResponse
import app.params.ApiUrlBuilder
import app.payment.EIParams
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.editprof.BulkEiPromo
import com.seldenor.home.RateBar
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.SKIPPRIVACY
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.ui.discover.DiscoverActivity
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewprofile.PMActivity
import androidx.appcompat.app.AlertDialog
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import java.net.URLEncoder
import java.util.Observable
import retrofit2.Call

class ViewProfileViewModel(val activity: Activity, private val mListener: NetRequestListenerNew) : Observable(), LifecycleObserver, NetRequestListenerNew {
    var deleteDialog: AlertDialog? = null
    var profileMatriId: String? = null
    var viewSimilarProfiles: SimilarProfilesResponse? = null


    private fun callForActivityResult(viewModel: ViewProfileViewModel, vpbinding: FragmentViewprofileBinding, fragment: Fragment, finalData: Intent) {
        // Returning from a bulk interest flow only flags the action and closes the screen. None of
        // the header or communication state below is updated in that case.
        if (viewModel.marguments?.getString("FROMPAGE") != null && viewModel.marguments?.getString("FROMPAGE") == "BULKEI") {
            BulkEiPromo.ViewProfileActionTaken = 1
            if (viewModel.activity == null)
                return
            viewModel.activity.finish()
            return
        }
        // Similar profiles are shown only when the response exists, reports a positive total and
        // carries a list. Otherwise the top banner flags are left untouched.
        if (viewModel.viewSimilarProfiles != null) {
            if (viewModel.viewSimilarProfiles?.TOTAL_FOUND!! > 0) {
                if (viewModel.viewSimilarProfiles?.PROFILEDET?.SIMILARPROFILES != null) {
                    viewModel.ShowViewSimilarTop = true
                    viewModel.ShowViewSimilarTopScroll = true

                    val resultList = viewModel.viewSimilarProfiles!!
                    viewModel.callSimilarProfile( viewModel.activity, resultList, vpbinding, fragment)
                }
            }
        }
        // Hiding the double/triple sub icon containers and showing the single one.
        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility = View.GONE
        vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.VISIBLE
        viewModel.eipmsubflag = false
        // The view model copy and the parsed profile copy of COMINFOID are both set, so later
        // reads from either source agree.
        viewModel.COMINFOID = "1"

        viewModel.vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = "1"
        viewModel.vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY = SKIPPRIVACY(0, 0, 0, 0, 1, 0, 0, 0, 0, 0)
        viewModel.Vp_interest_sent_flag = 1
        // Missing action ids default to 0, which hides the primary action and makes the secondary
        // action invisible further down.
        viewModel.PRIMARYACTION = finalData.getIntExtra("PrimaryId", 0)
        viewModel.SECONDARYACTION = finalData.getIntExtra("SecondaryId", 0)
        // A label absent from the result keeps its previous value instead of being cleared.
        if (finalData.getStringExtra("PrimaryLabel") != null)
            viewModel.PRIMARYLABEL = finalData.getStringExtra("PrimaryLabel")!!
        if (finalData.getStringExtra("SecondaryLabel") != null)
            viewModel.SECONDARYLABEL = finalData.getStringExtra("SecondaryLabel")!!

        viewModel.COMACTIONTYPE = finalData.getIntExtra("ComActionType", 0)
        if (finalData.getStringExtra("ComActionTag") != null)
            viewModel.COMACTIONTAG = finalData.getStringExtra("ComActionTag")!!
        if (finalData.getStringExtra("ComActionHeading") != null)
            viewModel.COMACTIONHEADING = finalData.getStringExtra("ComActionHeading")!!
        if (finalData.getStringExtra("ComActionContent") != null)
            viewModel.COMACTIONCONTENT = finalData.getStringExtra("ComActionContent")!!
        if (finalData.getStringExtra("ComDate") != null)
            viewModel.COMDATE = finalData.getStringExtra("ComDate")!!
        viewModel.COMM_MSG = viewModel.COMACTIONCONTENT

        // Communication values are pushed to the pager only when single-page loading is on and the
        // adapter is still on its first call.
        if (viewModel.activity is ViewProfilePagerActivity) {
            val pref = PreferenceHelper("RememberPassword")
            val singlePageLoadFlag = pref.getSecondaryValueOrDefault("viewProfileSinglePageLoad", 0) as Int
            if (singlePageLoadFlag == 1) {
                val profilePageAdapter = (viewModel.activity as ViewProfilePagerActivity).mPagerAdapter
                if (profilePageAdapter?.firstcall!!)
                    viewModel.setCommunicationvalue(finalData, viewModel.COMACTIONCONTENT)
            }
        }
        if (viewModel.COMACTIONTAG.length > 0)
            // The tag is trimmed of leading and trailing characters at or below a space before
            // being rendered as HTML.
            vpbinding.vpHeaderLayout.vpSecsubicons.conType.text = Constants.fromAppHtml(viewModel.COMACTIONTAG.trim { it <= ' ' })
        if (viewModel.COMACTIONHEADING.length > 0)
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text = Constants.fromAppHtml(viewModel.COMACTIONHEADING)
        if (viewModel.PRIMARYACTION == 0)
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility = View.GONE
        else if (viewModel.PRIMARYACTION == 18) {
            if (viewModel.PRIMARYLABEL.length > 0) {
                // This action's label is rendered with a leading non-breaking space.
                val primarylabel = "&nbsp;" + viewModel.PRIMARYLABEL
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = Constants.fromAppHtml(primarylabel)
            }
        } else {
            if (viewModel.PRIMARYLABEL.length > 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text = Constants.fromAppHtml(viewModel.PRIMARYLABEL)
        }

        if (viewModel.SECONDARYACTION == 0)
            // INVISIBLE rather than GONE keeps the secondary action's space in the layout.
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility = View.INVISIBLE
        else if (viewModel.SECONDARYACTION == 13) {
            if (viewModel.SECONDARYLABEL.length > 0) {
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility = View.VISIBLE
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text = Constants.fromAppHtml(viewModel.SECONDARYLABEL)
            }
        } else {
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility = View.VISIBLE
            if (viewModel.SECONDARYLABEL.length > 0)
                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text = Constants.fromAppHtml(viewModel.SECONDARYLABEL)
        }

        if (viewModel.COMDATE.length > 0)
            // The formatted date is appended after a dash separator to the existing conversation
            // line.
            vpbinding.vpHeaderLayout.vpSecsubicons.conDate.text = "  -  " + Constants.fromAppHtml(VpCommonDet.instanceOf().formatDate(viewModel.COMDATE))

        if (finalData.getStringExtra("PendingCount") != null && finalData.getStringExtra("PendingCount") != "") {

            // PendingCount includes the conversation already shown in the header, so one is taken
            // off. For example, "3" becomes 2 and the "more conversations" text shows 2. The extra
            // must hold an integer string, and an empty string skips this block.
            var pendingCount = finalData.getStringExtra("PendingCount")!!.toInt()
            pendingCount -= 1

            // Nothing is shown when only the current conversation was pending. The view keeps
            // whatever visibility it had before.
            if (pendingCount > 0) {
                val name = String.format(viewModel.activity?.resources?.getString(R.string.more_conversation_vp)!!, pendingCount.toString())
                vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.text = Constants.fromAppHtml(name)
                vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility = View.VISIBLE
            }

        }
    }

    /**
     * A null dialog is ignored.
     */
    private fun dialogClose(dialog: Dialog?) {
        if (dialog != null) {
            dialog.dismiss()
        }
    }

    private fun displayDiscoverList(activity: Activity, viewModel: ViewProfileViewModel, view: View) {
        // The counter is incremented before the launch, so it counts attempts to open the list.
        AppState.getInstance().viewmorefromDiscoverCount++
        val intent = Intent(activity, DiscoverActivity::class.java)
        intent.putExtra("SEARCH_RESULT_URL",
                AppState.getInstance().Member_PP_Url)
        intent.putExtra("FROM_SEC_DISCOVER", viewModel.selectdiscoverlist)
        intent.putExtra("FROM_DISCOVER", true)
        intent.putExtra("FROM_VP_SCREEN", GAVariables.DISCOVERVP_SCREEN_ARR[1] + "/ViewAll")
        activity.startActivity(intent)
    }

    private fun intremedaiteRequest(viewModel: ViewProfileViewModel, callInterMediateParserObj: CallIntermediateParser, dialog: Dialog?) {
        // When offline no request is built and only a toast is shown.
        if (Config.getInstance().isNetworkAvailable()) {
            val params = ArrayMap<String, String>()
            // Each id is encrypted first and then URL-encoded. Encoding must come after encryption
            // so characters in the encrypted output survive transport.
            var memmatriid = Config.getInstance().encryptmymobilenumber(AppState.getInstance().getMemberMatriID(), "")

            memmatriid = URLEncoder.encode(memmatriid, "UTF-8")
            params["ID"] = memmatriid

            var receiverid = Config.getInstance().encryptmymobilenumber(viewModel.profileMatriId, "")

            receiverid = URLEncoder.encode(receiverid, "UTF-8")
            params["RECEIVERID"] = receiverid

            params["OUTPUTTYPE"] = "2"
            params["APPTYPE"] = Constants.APPTYPE.toString()
            params["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())
            params["TOKENID"] = AppState.getInstance().getMemberTokenID()
            params["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()

            // The path key is the member id and the app version code joined by '~', for example
            // "ID~VERSIONCODE".
            val call: Call<CallPatchingResponse>? = viewModel.retrofitApiCall?.callPatchingAPI(StringBuilder().append(AppState.getInstance().getMemberMatriID()).append('~').append(Constants.APPVERSIONCODE).toString(), params)
            // The callback receives both the dialog and the parser, so it can dismiss the dialog
            // and act on the call content once the response arrives.
            ApiClient.getInstance().enqueueRequest(call,  IntermediateCallback(viewModel, dialog, callInterMediateParserObj),1410)
        } else {
            Toast.makeText(viewModel.activity, viewModel.activity?.resources?.getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show()
        }
    }

    private fun intremedaiteVoipTrack(callInterMediateParserObj: CallIntermediateParser, viewModel: ViewProfileViewModel, dialog: Dialog?) {
        var GA_LABEL: String
        // A CALLATTEMPT of 1 is tracked as a repeat connection. Any other value counts as a first
        // attempt.
        GA_LABEL = if (callInterMediateParserObj.CALLATTEMPT.toInt() == 1) "ConnectAgain-Submit" else "ConnectFirstTime-Submit"
        AnalyticsManager.sendEvent("WebRTC", "VOIP", GA_LABEL)
        // Permission checks run after the analytics event, so the event is sent even if permission
        // is later denied.
        viewModel.checkVoiceCallPermissions()
    }

    private fun intremedaiteOpenPm(callInterMediateParserObj: CallIntermediateParser, viewModel: ViewProfileViewModel, vpbinding: FragmentViewprofileBinding, dialog: Dialog?) {
        GAVariables.EVENT_CATEGORY = "PM"
        if (callInterMediateParserObj.CALLCONTENT != null && callInterMediateParserObj.CALLCONTENT.equals("limitcrossed", true)) {
            AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-PM-Submit")
            GAVariables.ACTION_SEND_FLOW = "Call Patching"
        }
        // If both content checks match, this later assignment decides ACTION_SEND_FLOW.
        if (callInterMediateParserObj.CALLCONTENT != null && callInterMediateParserObj.CALLCONTENT.equals("latenight", true)) {
            AnalyticsManager.sendEvent("WebRTC", "LateTime", "PM-Submit")
            GAVariables.ACTION_SEND_FLOW = "LateTime"
        }

        val pm_intent = Intent(viewModel.activity, PMActivity::class.java)
        // EIParams is set before the PM screen starts, so the target profile id is available
        // outside the intent as well.
        EIParams.profileMatriId = viewModel.profileMatriId
        pm_intent.putExtra("MatriId", viewModel.profileMatriId)
        pm_intent.putExtra("Member_Name", viewModel.profileName)
        pm_intent.putExtra("position", viewModel.searchlist_position)
        pm_intent.putExtra("FROMPAGE", "VIEWPROFILE")
        // The header image is added to the extras, so the PM screen can show the photo.
        pm_intent.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpppMemImg))
        // Observable only delivers notifyObservers after setChanged, so these two calls must stay
        // in this order.
        viewModel.setChanged()
        viewModel.notifyObservers(IntentResult(pm_intent, 999))

    }

    /**
     * The data parameter is inserted into the URL as given, while only the message text is
     * URL-encoded.
     */
    private fun openWhatsApp(data: String, isCancel: Boolean) {
        val pm = activity.packageManager
        val waIntent = Intent(Intent.ACTION_VIEW)
        try {
            // This check confirms WhatsApp is installed. If it is missing, a toast is shown and no
            // intent is attempted.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            Config.getInstance().showToast(activity, activity.resources.getString(R.string.whatsApp_not_installed))
            return
        }
        try {
            val url = "https://api.whatsapp.com/send?phone=$data&text=" + URLEncoder.encode(String.format(activity.resources.getString(R.string.chat_msg), profileMatriId, AppState.getInstance().memberMatriID), "UTF-8")
            waIntent.setPackage("com.whatsapp")

            waIntent.data = Uri.parse(url)
            // If no activity can handle the intent, nothing happens and the dialog stays open.
            if (waIntent.resolveActivity(pm) != null) {
                // The delete dialog is cancelled only when the caller asks for it and a dialog
                // exists.
                if (isCancel && deleteDialog != null)
                    deleteDialog!!.cancel()
                activity.startActivity(waIntent)
                // Tracking is sent only after the activity launch was attempted. A null
                // profileMatriId here would throw.
                VpCommonDetNew.instanceOf().callRMWhatsapptrack(profileMatriId!!, mListener)
            }
        } catch (ex: Exception) {
            // Any failure while building or launching the intent is logged and otherwise ignored.
            ex.printStackTrace()
        }
    }

    private fun setEIUndo(viewModel: ViewProfileViewModel) {
        // The intent is created with the application context but started from the view model's
        // activity.
        val intent = Intent(BmAppstate.getInstance().context, RateBar::class.java)
        intent.putExtra("Content", 4)
        intent.putExtra("latertext", viewModel.activity.resources.getString(R.string.later_text))
        intent.putExtra("submittext", viewModel.activity.resources.getString(R.string.Rate_Now))
        intent.putExtra("visibility", View.VISIBLE)
        viewModel.activity.startActivity(intent)
    }
}
