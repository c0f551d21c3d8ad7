package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.search.SearchResultFragment
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.viewmodel.VpCommonDetNew
import app.text.UiUtils
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import kotlin.jvm.internal.Ref
import app.params.ApiUrlBuilder
import app.payment.EIParams
import retrofit2.Call

/*
 * Handles the view-profile actions: WhatsApp, dialing, callback requests,
 * the assisted-upgrade popup, and the send-info and PM-info requests.
 */
class ViewProfileViewModel(val activity: Activity?) : Observable(), LifecycleObserver, NetRequestListenerNew {

    // Opens the WebView page in the Play Store app, falling back to the web store
    private fun openWebViewPlayStore(viewModel: ViewProfileViewModel, selectDailog: Dialog, window: View) {
        try {
            viewModel.activity?.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.webview")))
        } catch (ignored: android.content.ActivityNotFoundException) {
            viewModel.activity?.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")))
        }
        // The dialog is cancelled whichever store link opened, so it never stays on screen behind
        // the store page.
        selectDailog.cancel()
    }

    private fun dismissDialog(selectDailog: Dialog, window: View) {
        selectDailog.cancel()
    }

    private fun onWhatsAppClick(viewModel: ViewProfileViewModel, x: View) {
        var appName: String? = null
        // Without resources the app name stays null and the event category reads "ContactRM-null"
        // instead of failing.
        if (viewModel.activity?.resources != null){
            appName = viewModel.activity?.resources?.getString(R.string.app_name)
        }
        AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "WhatsAPP-ChatNow-Click")
        viewModel.openWhatsApp(Constants.fromAppHtml(viewModel.RSM_NUMBER).toString() , true)
    }

    private fun dialNumber(viewModel: ViewProfileViewModel, x: View) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + Constants.fromAppHtml(viewModel.RSM_NUMBER))
        viewModel.activity?.startActivity(callIntent)
    }

    private fun dialAndTrack(viewModel: ViewProfileViewModel, x: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + Constants.fromAppHtml(viewModel.RSM_NUMBER))
        // The dial screen is started before the event is sent, so a missing activity still skips
        // the dial but logs the click.
        viewModel.activity?.startActivity(intent)
        var appName: String? = null
        if (viewModel.activity?.resources != null) {
            appName = viewModel.activity?.resources?.getString(R.string.app_name)
        }
        AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "CallNow-Click")
    }

    private fun requestCallBack(viewModel: ViewProfileViewModel, x: View) {
        // Every argument is force-unwrapped, so this throws if the popup, progress bar or profile
        // ID has not been set before the callback is requested.
        VpCommonDetNew.instanceOf().call_Request_CallBack(viewModel.assisted_pop!!, viewModel.payment_success_progressbar!!, viewModel.profileMatriId!!, viewModel.mListener)
        var appName: String? = null
        if (viewModel.activity?.resources != null) {
            appName = viewModel.activity?.resources?.getString(R.string.app_name)
        }
        AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "Request-Callback")
    }

    private fun closeRmPopup(viewModel: ViewProfileViewModel, x: View) {
        // Close events are split by member type: "F" reports as FREE, every other type as OTHERS.
        if (AppState.getInstance().memberType == "F") {
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Close")
        } else {
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Close")
        }
        viewModel.deleteDialog?.dismiss()
    }

    // Free members get a "know more" link to the assisted upgrade page
    private fun showKnowMoreIcon(knowmore: Ref.ObjectRef<TextView>, viewModel: ViewProfileViewModel, x: View) {
        if (AppState.getInstance().memberType == "F") {
            // The click handler is attached only for free members; for others the view keeps
            // whatever listener it already had.
            knowmore.element.setOnClickListener {
                var appName: String? = null
                if (viewModel.activity?.resources != null) {
                    appName = viewModel.activity?.resources?.getString(R.string.app_name)
                }
                AnalyticsManager.sendEvent("ContactRM-$appName", SearchResultFragment.currentScreen + ": viewprofile", "Know-more")
                viewModel.deleteDialog?.dismiss()
                val intent = Intent(BmAppstate.getInstance().context, UpgradeMain::class.java)
                intent.putExtra("source", "96")
                // This flag is set before the upgrade screen starts so that screen can tell it was
                // opened from the view-profile assisted popup.
                AppState.getInstance().viewprofile_assisted = true
                viewModel.activity?.startActivity(intent)
            }
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "FREE", "Icon")
        } else {
            AnalyticsManager.sendEvent(GAVariables.CATEGORY_RMPOPUP, "OTHERS", "Icon")
        }
    }

    // Sends a single-click message to the receiver from the view-profile page
    private fun sendPmInfo(appDefault: String, receiverId: String, viewModel: ViewProfileViewModel) {
        val urlParams = ArrayMap<String, String>()

        urlParams["ID"] = AppState.getInstance().memberMatriID
        urlParams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
        // APPVERSION is parsed as a double and printed back, so an integer-looking version like
        // "9" is sent as "9.0"; a non-numeric value throws NumberFormatException here.
        urlParams["APPVERSION"] = Constants.APPVERSION.toDouble().toString()
        urlParams["OUTPUTTYPE"] = "2"
        urlParams["SINGLECLICK"] = "1"
        urlParams["APPDEFAULT"] = appDefault
        urlParams["APPTYPE"] = Constants.APPTYPE.toString()
        urlParams["TOKENID"] = AppState.getInstance().memberTokenID
        urlParams["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        urlParams["DEVICEDET"] = AppState.getInstance().DeviceDetail
        urlParams["RECEIVERID"] = receiverId
        // The rating-popup date is read from the "RememberPassword" store and falls back to an
        // empty string when unset; the cast assumes the stored value is a String.
        urlParams["RATEPOPUPDATE"] = UiUtils.getRequiredFromMap("RememberPassword", "RATINGDATE", "") as String
        urlParams["MESSAGE"] = EIParams.message
        urlParams["FROMPAGE"] = "VIEWPROFILE"

        // The Daily6 action and flag are added only when the profile came from Daily6 and not from
        // the swipe layout; a swipe-layout visit sends the plain single-click message.
        if (viewModel.fromDaily6 && !viewModel.fromswipelay) {
            urlParams["ACTION"] = "11"
            urlParams["DAILY6"] = "1"
        }
        // The request is keyed by the member's matri ID joined to the app version code with '~';
        // the response returns to this view model's listener under request type 30.
        val mCall: Call<*>? = viewModel.retroApiCall!!.sendmsg(AppState.getInstance().memberMatriID + '~' + Constants.APPVERSIONCODE, urlParams)
        mCall?.let { RetroConnectNew.INSTANCE.addToEnqueue(it, viewModel, 30) }

    }
    private fun sendRequestInfo(viewModel: ViewProfileViewModel,flags: String) {
        val bundle = Bundle()
        bundle.putString("MatriId", viewModel.profileMatriId)
        bundle.putString("send_info_request", flags)
        bundle.putString("urlConstant", "send_info_request")

        // The profile ID is force-unwrapped here, so this throws if it is null; the bundle above
        // is built but never passed on.
        val params = UrlparserNew().getAPIParam(RequestTypeNew.SEND_INFO_REQUEST, "send_info_request", viewModel.profileMatriId!!, flags)
        var mCall: Call<*>? = viewModel.retrofitApiCall?.getSendInfoRequest(ConstantsNew.memberMatriId + '~' + Constants.APPVERSIONCODE, params)
        // A null call, from a missing API client, means no request is sent and no callback
        // follows.
        mCall?.let { mCall->
            RetroConnectNew.INSTANCE.addToEnqueue(mCall, viewModel, RequestTypeNew.SEND_INFO_REQUEST)
        }
    }
}
