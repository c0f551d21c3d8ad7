package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import app.dialog.DialogManager
import app.model.CallIntermediateParser
import retrofit2.Response
import support.observer.ViewModelObserver
import java.util.Observable

class ViewProfileViewModel(private val activity: Activity?) : Observable(), ViewModelObserver, NetRequestListenerNew {
    private var WVStartLimit: Int = 0
    private val WVEndLimit: Int = 0
    private var onReceiveErrorUpdate: ContactFilterNewViewModel.OnReceiveErrorUpdate? = null
    private var RetrofitApiCallNode: ApiInterface? = null
    private var marguments: Bundle? = null
    private var searchlist_position: Int = 0
    var profileMatriId: String? = null
    var profileName: String? = null
    private var vpParser: ViewprofileParserNew? = null
    private var page_type: Int = 0
    private var next: Boolean? = null
    private var previous: Boolean? = null
    private var photourl: String? = null
    private var mPartnerRegID: String = ""
    private var mPartnerAppType: String = ""
    private var mVoipToken: String = ""

    fun intremedaite(mCallInterMediateParserObj: CallIntermediateParser, vpbinding: FragmentViewprofileBinding, source: String?, index: Int?) {
        try{
            if (mCallInterMediateParserObj.RESPONSECODE == 1) {
                // Profile image shown in the call dialogs, empty when the profile has none
                val imageUrl: String = if (vpParser?.PROFILEDET?.PHOTOINFO != null) {
                    if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL != null) {
                        // Only PHOTOURL[0] is used. The !! throws if that element is null, and
                        // get(0) throws on an empty list; the outer catch swallows both, so no
                        // dialog is shown in those cases.
                        if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)?.isNotEmpty()!!) {
                            vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)!!
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                // CALLTYPE "0" offers an in-app voice call, "1" offers a retry, "2" falls back to
                // the call intent, and "3" shows an error. Any other value does nothing.
                when (mCallInterMediateParserObj.CALLTYPE) {
                    "0" -> {
                        mPartnerRegID = mCallInterMediateParserObj.REGID
                        mPartnerAppType = mCallInterMediateParserObj.APPTYPE
                        // The VOIP token keeps its previous value, or "", when the response has
                        // none, so a stale token from an earlier call can be passed on.
                        if (mCallInterMediateParserObj.VOIPTOKEN != null) {
                            mVoipToken = mCallInterMediateParserObj.VOIPTOKEN
                        }
                        DialogManager.instance.showVoipCallDialog(activity, profileName, imageUrl, mCallInterMediateParserObj.CALLATTEMPT, mCallInterMediateParserObj) { dialog ->
                            dialog.dismiss()
                            moveVoiceCallActivity()
                        }
                    }
                    "1" -> {
                        DialogManager.instance.showRetryPatchingDialog(activity, profileName, imageUrl, mCallInterMediateParserObj.CALLDURATION, mCallInterMediateParserObj.PHONENOCOUNT, mCallInterMediateParserObj.CALLATTEMPT, mCallInterMediateParserObj.CALLPATCHNO) { dialog ->
                            dialog.dismiss()
                        }
                    }
                    "2" -> {
                        callIntentForResult(1, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, "Y", "", 0, 0, true, source, index)
                    }
                    "3" -> {
                        if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equals("limitcrossed", ignoreCase = true)) {
                            AnalyticsManager.sendEvent("WebRTC", "Call Patching", "ConnectLimitCrossed-Opened")
                        }
                        if (mCallInterMediateParserObj.CALLCONTENT != null && mCallInterMediateParserObj.CALLCONTENT.equals("latenight", ignoreCase = true)) {
                            AnalyticsManager.sendEvent("WebRTC", "LateTime", "Opened")
                        }
                        DialogManager.instance.showCallErrorDialog(activity, profileName, imageUrl, mCallInterMediateParserObj.ERRORMSG) { dialog ->
                            dialog.dismiss()
                        }
                    }
                }
            } else {
                Toast.makeText(activity, mCallInterMediateParserObj.ERRORMSG, Toast.LENGTH_LONG).show()
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }

    /**
    Sets the state of the next and previous arrows on the view profile page from the position in the search list.
     */
    fun is_next() {
        try {
            // Arrows are only updated when the arguments carry "PREV_NEXT". Otherwise next and
            // previous keep their earlier values, which may still be null.
            val m_sub_link = marguments?.getString("PREV_NEXT")
            if (m_sub_link != null) {
                // With position 0, a match against the list size means that list is empty. The &&
                // binds tighter than ||, so the unified list check applies only on page type 1270,
                // while the Basiclist check applies on every page type.
                if (searchlist_position == 0 && (searchlist_position == AppState.getInstance().Basiclist.size || searchlist_position == AppState.getInstance().unified_matriId_list.size && page_type == 1270)) { // In case of there is only one item available in list
                    next = false //down arrow will be disable
                    previous = next //up arrow will be disable
                } else {
                    previous = searchlist_position != 0
                    if (searchlist_position == AppState.getInstance().Basiclist.size - 1) { // In case of last element in the list
                        next = false
                    } else if (page_type == 1270 && searchlist_position == AppState.getInstance().unified_matriId_list.size - 1) { // In case of last element in the list
                        next = false
                    } else if (searchlist_position == AppState.getInstance().SEARCH_TOTAL_CNT - 1) { // In case of search commons list view total count and json list will not macth
                        next = false
                    } else if ((AppState.getInstance().POST_EI_VP &&
                                    (searchlist_position == AppState.getInstance().Basiclist.size - 1))){ // In case of last element recommendation list in send EOI view profile
                        next = false
                    } else if (AppState.getInstance().fromVSPForSingleVP && searchlist_position == AppState.getInstance().Basiclist.size - 1) { // In case of last element in free VSP page
                        next = false
                    } else if (AppState.getInstance().fromDiscoverSingleVp && searchlist_position == AppState.getInstance().Basiclist.size - 1) {
                        next = false
                    } else {
                        next = true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun moveVoiceCallActivity() {
        try {
            if (Config.getInstance().isNetworkAvailable) {
                // These receiver details go into shared static fields as well as the intent, so a
                // later call overwrites them. The image here is photourl, while the intent's
                // EXTRA_USER_IMG comes from the parser.
                Constants.VOIP_RECEIVER_ID = profileMatriId
                Constants.VOIP_RECEIVER_NAME = profileName
                Constants.VOIP_RECEIVER_IMAGE = photourl
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("EXTRA_VIDEO_CALL", false)
                // The room ID joins the member ID, "_", the profile ID, the current millis and
                // "_voice", for example "A1_B21700000000000_voice". There is no separator between
                // the profile ID and the time.
                intent.putExtra("EXTRA_ROOMID", AppState.getInstance().memberMatriID + "_" + profileMatriId + System.currentTimeMillis() + "_voice")
                intent.putExtra("EXTRA_SENDER_ID", AppState.getInstance().memberMatriID)
                intent.putExtra("EXTRA_RECEIVER_ID", profileMatriId)
                intent.putExtra("EXTRA_PARTNER_REG_ID", mPartnerRegID)
                intent.putExtra("EXTRA_PARTNER_APP_TYPE", mPartnerAppType)
                intent.putExtra("EXTRA_PARTNER_VOIP_TOKEN", mVoipToken)
                intent.putExtra("EXTRA_PARTNER_ID", profileMatriId)
                if (vpParser?.PROFILEDET?.PHOTOINFO != null) {
                    if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL != null) {
                        if (vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)?.isNotEmpty()!!) {
                            intent.putExtra("EXTRA_USER_IMG", vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0))
                        } else {
                            intent.putExtra("EXTRA_USER_IMG", "")
                        }
                    } else {
                        intent.putExtra("EXTRA_USER_IMG", "")
                    }
                } else {
                    intent.putExtra("EXTRA_USER_IMG", "")
                }
                intent.putExtra("EXTRA_USER_NAME", profileName)
                intent.putExtra("WebViewTymlivepe", 1406)
                activity?.startActivity(intent)
            } else {
                Toast.makeText(activity, activity?.resources?.getString(R.string.check_network_connection), Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClick(view: View) {
        // setChanged must come before notifyObservers, or Observable does not deliver the event.
        setChanged()
        notifyObservers(view)
    }

    override fun onReceiveError(requestType: Int, Error: String, apiurl: String) {
        Log.d("Errorrrr", "{" + Error + "}")
        // Errors only reach the UI if onReceiveErrorUpdate was set. Otherwise they are only
        // logged.
        onReceiveErrorUpdate?.updateOnreceiveError(requestType, Error, apiurl)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        // Every successful response is wrapped as a CommonResult and handed to observers, who tell
        // request types apart by requestType.
        setChanged()
        notifyObservers(CommonResult(requestType, response, apiurl, 1, ""))
    }

    fun peopleAlsoViewedRequest(vpn: ViewprofileParserNew?) {
        // The mother tongue sent with the request is overwritten with "Tamil" before the array is
        // built, so the value parsed from the profile is never sent.
        vpn?.PROFILEDET?.PERSONALINFO?.MOTHERTONGUEVAL = "Tamil"
        // Order matters: getAPIParam takes these positionally as matri ID, start limit, end limit,
        // mother tongue. The two !! throw if profileMatriId or the parser chain is null, and
        // nothing here catches it.
        val ss = arrayOf(
            profileMatriId!!,
            WVStartLimit.toString(),
            WVEndLimit.toString(),
            vpn?.PROFILEDET?.PERSONALINFO?.MOTHERTONGUEVAL!!
        )
        val un = UrlparserNew()
        val apiParam = un.getAPIParam(RequestTypeNew.PEOPLE_ALSO_VIEWED, ss)
        // The first argument joins the member ID and app version code with "~", for example
        // "M123~456". When the call or RetrofitApiCallNode is null, nothing is enqueued and no
        // error is reported.
        val call = RetrofitApiCallNode?.apppeoplealsoviewed(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, apiParam)
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.PEOPLE_ALSO_VIEWED)
        }
        // WVEndLimit is a val fixed at 0, so this add leaves WVStartLimit at 0 and every request
        // asks for the same window starting at 0.
        WVStartLimit += WVEndLimit
    }
}
