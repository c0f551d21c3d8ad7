package com.seldenor.viewmodel.viewProfile

import RetrofitBase.BmApiInterface
import android.app.Activity
import android.os.Handler
import android.os.SystemClock
import base.view.ViewModelContract
import app.network.ApiClient
import app.params.ApiUrlBuilder
import app.payment.EIParams
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.SKIPPRIVACY
import com.seldenor.model.api.entity.ViewprofileParserNew
import java.util.Observable

class ViewProfileViewModel : Observable(), NetRequestListenerNew, ViewModelContract {

    private var RetroApiCall: BmApiInterface? = null
    private val activity: Activity? = null
    private var vpParser: ViewprofileParserNew? = null
    private var profileMatriId = ""

    private var profileurl: String? = null
    private var lastClick: Long = 0
    private var fromparentcontact: Boolean = false
    private var profileName = ""

    private var GenderCheckContent: String? = null
    private var vp_phone_hidden = ""
    private var vp_phone_number = ""
    private var vp_phone_comstatus = 0
    private var photourl: String? = null
    private var temp_requestType: String? = null

    fun callViewPhone(paymentTrack: String, vpbinding: FragmentViewprofileBinding) {
        try {
            lastClick = SystemClock.elapsedRealtime()
            GenderCheckContent = activity?.resources?.getString(R.string.contactOn, profileName)

            if (vpParser?.PROFILEDET?.PHOTOINFO != null) {
                // Only the first photo URL is kept; the !! makes an empty-list or null-URL case
                // throw, which the catch below swallows.
                profileurl = vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL?.get(0)!!
            }
            // Free members ("F", case-insensitive) whose SKIPPRIVACY is absent or whose
            // VIEWPHONECOMSTATUS is 0 or 2 get the common dialog instead of the contact screen; no
            // number is passed to it.
            if ((vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 0 || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 2)))
                    && AppState.getInstance().memberType.equals("F", true)) {
                vp_phone_number = ""

                GenderCheckContent = activity?.resources?.getString(R.string.contactOn, profileName)
                AppState.getInstance().FREE_MEM = 1
                if (vpParser != null && vpParser?.PROFILEDET != null && vpParser?.PROFILEDET?.OTHERINFO != null && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null) {
                    // The null chain is checked first because the cast to Int would throw if
                    // SKIPPRIVACY were null; otherwise vp_phone_comstatus keeps its earlier value,
                    // starting at 0.
                    vp_phone_comstatus = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS as Int
                }
                InvokeCommonDialog(activity!!, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                        GenderCheckContent!!, true,
                        fromparentcontact, paymentTrack, 1, vp_phone_hidden,
                        vp_phone_comstatus.toString())
                // Returning here keeps the free-member dialog from also launching one of the
                // screens below.
                return
            }
            // Status 1 or 3 opens screen 1 whatever vp_phone_hidden holds, so this check must stay
            // ahead of the "V" test.
            if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 1 || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS == 3)) {
                callIntentForResult(1, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "", 0, 0, true)
            } else if (vp_phone_hidden.equals("V", true)) {
                callIntentForResult(6, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "", 0, 0, true)
            } else {
                callIntentForResult(1, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "", 0, 0, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //EI Call
    fun call_EI_Info(vpbinding: FragmentViewprofileBinding, receiverid: String){
        try {
            // Clearing the undo tag before a new interest, mail or request stops an earlier
            // accept-undo from acting on this one.
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            val map1 = Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(17, receiverid,"VIEWPROFILE"))
            // The sender key is the member's matri ID and the app version code joined by "~", for
            // example "M123~450".
            val call = RetroApiCall!!.appeisend2(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, map1)
            call?.let { RetroConnectNew.INSTANCE.addToEnqueue(it,this, 17) }
            // The call is recorded in ApiClient.activeCalls as well as enqueued with request code 17.
            ApiClient.activeCalls.add(call)
            // The contextual prompt shows only to free members who reached this profile through
            // search by ID.
            if(AppState.getInstance().memberType == "F" && Constants.search_by_ID){
                Constants.checkContextualEnable(activity,"IDEI",profileName,vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,"",null)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    //PM Call
    fun call_PM_Info(receiverid: String, vpbinding: FragmentViewprofileBinding){
        try {
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            val maildraft = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
            val APPDEFAULT = PreferenceHelper().getValueOrDefault("APPDEFAULT", "0") as String
            // A saved draft, if non-empty, replaces the default interest message.
            if(!maildraft.equals("")){
                EIParams.message = maildraft
            } else {
                EIParams.message = "Hi, I am interested in your profile. Would you like to communicate further?"
            }
            vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = "1"
            // The local profile is marked as mailed and its privacy flags reset before the request
            // finishes, so the screen reflects the send at once.
            vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY = SKIPPRIVACY(0, 0, 0, 0, 0, 0, 0, 1, 0, 0)
            // Posting to a Handler defers the send until after this call returns, on the creating
            // thread's looper.
            Handler().post { sendPmInfo(APPDEFAULT, receiverid, this) }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }
    //Request Call
    fun call_Request_Info(requestType: String, vpbinding: FragmentViewprofileBinding){
        try{
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            temp_requestType = requestType
            Handler().post { sendRequestInfo(this, requestType) }
        }catch(e:Exception){
            e.printStackTrace()
        }
    }

}
