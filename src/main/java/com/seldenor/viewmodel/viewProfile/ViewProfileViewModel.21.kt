package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldenor.AppState
import com.seldenor.PCScontextualpromo
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.SECONDARYACTIONN
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.newviewprofile.VpCommonDet
import app.prefs.PreferenceHelper
import androidx.lifecycle.LifecycleObserver
import java.util.ArrayList
import java.util.Observable

import app.model.ActionResponse
import app.model.SimilarProfilesResponse

public class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    private var profileMatriId: String? = null
    private var profileName: String? = null
    private var memPhotoUrl: String? = null
    var BasicDet: String? = null
    private var Smoking: String? = null
    private var Drinking: String? = null
    private var eating: String? = null
    private var Photo_available: String? = null
    private var Horoscope_available: Int = 0
    private var Father_Status: String? = null
    private var Sibling_Details: String? = null
    private var Mother_Status: String? = null

    private var uploadHoroscope_available: Int = 0
    private var Hobbieinterest: String? = null
    private var profBasicDetails: String? = null
    var assisted_pop: LinearLayout? = null
    private var COMMUNICATION_ID: Int = 0
    private var similarProfileAdapter: SimilarProfileAdapter? = null
    private var similarApiCall: Boolean = false
    private var vpParser: ViewprofileParserNew? = null
    private var VSStartLimit: Int = 0
    private var frombulkei: Boolean = false
    private var fromawaiting: Boolean = false
    private var blur_value: String? = null
    private var Photo_protected: String? = null
    private var confirm_ei_flg: Int = 0
    private var viewSimilarProfileList: ArrayList<SimilarProfilesResponse.SimilarProfileEntity>? = null

    /*Save PM and EI in view profile parser*/
    fun savePMorEIResponse(eiparser: ActionResponse) {
        // If the parser or its nested sections are null, these assignments do nothing. The values
        // come from the latest action response.
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONCONTENT = eiparser.RECORDLIST.COMACTIONCONTENT
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = eiparser.RECORDLIST.COMINFOID
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTYPE = eiparser.RECORDLIST.COMACTIONTYPE
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMMUNICATIONDATE = eiparser.RECORDLIST.COMDATE
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.MESSAGECOMSTATUS = eiparser.RECORDLIST.COMSTATUS
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.PRIMARYACTION = eiparser.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION
        val secondaryActionList = ArrayList<SECONDARYACTIONN>()
        // The response carries a single secondary action. It is wrapped in a new list, which
        // replaces any earlier list on the parser.
        secondaryActionList.add(eiparser.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION)
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.SECONDARYACTION = secondaryActionList
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONHEADING = eiparser.RECORDLIST.COMACTIONHEADING
        vpParser?.PROFILEDET?.COMMUNICATIONACTION?.ACTIONTAG = eiparser.RECORDLIST.COMACTIONTAG
    }

    fun sendCommunicationBroadcast(activity: Activity, matriId: String?, communicationType: String, value: String) {
        val intent = Intent(ConstantsNew.ACTION_COMMUNICATION)
        intent.putExtra(ConstantsNew.KEY_COMMUNICATION_MATRI_ID, matriId)
        intent.putExtra(ConstantsNew.KEY_COMMUNICATION_TYPE, communicationType)
        intent.putExtra(ConstantsNew.KEY_COMMUNICATION_VALUE, value)
        // The broadcast is local to the app process, so only receivers registered with
        // LocalBroadcastManager get it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }

    fun sendinterestOrsendmail(vpbinding: FragmentViewprofileBinding, activity: Activity, fragment: Fragment) {
        try {
            // Leaving this block early still refreshes the similar profiles below
            run sendAction@{
                if (AppState.getInstance().memberType == "F") {
                    // The confirm flag or a protected photo routes through the confirm popup
                    // instead of sending directly. The ignored check still blocks it.
                    if (confirm_ei_flg == 1 || Photo_protected == "Y") {
                        confirm_ei_basicdetails()
                        val ignoredActn = vpParser?.PROFILEDET?.OTHERINFO?.IGNORED
                        if (ignoredActn != null && ignoredActn.equals("Y", ignoreCase = true))
                            Toast.makeText(activity, "You ignored the member.Remove from ignore list to send interest.", Toast.LENGTH_SHORT).show() else
                            Constants.openConfirmEIpoup(null, fragment, profileMatriId, profileName, profBasicDetails, memPhotoUrl, blur_value)
                    } else {
                        // An ignored member blocks the send before any counter is touched, so
                        // ignored attempts never count toward promos.
                        val ignoredActn = vpParser?.PROFILEDET?.OTHERINFO?.IGNORED
                        if (ignoredActn != null && ignoredActn.equals("Y", ignoreCase = true))
                        {
                            Toast.makeText(activity, "You ignored the member.Remove from ignore list to send interest.", Toast.LENGTH_SHORT).show()
                            return@sendAction
                        }

                        val preferenceEI = PreferenceHelper()
                        // Counters are stored per logged-in member id and start at 0 when nothing
                        // is saved. Parent-created and self-created profiles keep separate counts.
                        val eiParent = preferenceEI.getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_PARENT", 0) as Int
                        val eiSelf = preferenceEI.getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_SELF", 0) as Int
                        // Contextual promo for profiles created by a parent
                        if (vpParser?.PROFILEDET?.PERSONALINFO != null) {
                            // The !! throws when PROFILECREATEDBY is null. The outer catch then
                            // handles it, which also skips the similar-profile refresh.
                            if (vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY?.equals("parent", ignoreCase = true)!!) {
                                // When EIEXPFLAG is 1, this send is not counted and no promo is
                                // considered; flow falls through to the undo bar.
                                val eiFlag = vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1
                                if (vpParser?.PROFILEDET?.COMMUNICATIONACTION != null && !eiFlag) {
                                    val incrementEI = eiParent + 1
                                    // The counter is saved before the promo decision, so every
                                    // send is counted, including the one that opens the promo.
                                    PreferenceHelper().putValue(AppState.getInstance().memberMatriID + "_EI_PARENT", incrementEI)
                                    val preference = PreferenceHelper("RememberPassword")
                                    val is_Identityverified = preference.getValueOrDefault("IdentityBadgeVerified", "0") as String
                                    // Promo is skipped when every field is filled, or when the new
                                    // count is neither 1 nor a multiple of 3. The two horoscope
                                    // checks are joined by && before the ||s, so the horoscope
                                    // counts as missing only when both flags are 0. Example:
                                    // counts 1, 3, 6 and 9 can show the promo, while 2, 4 and 5 go
                                    // straight to the undo bar.
                                    if (!(Father_Status == "0" || Mother_Status == "0" || is_Identityverified == "0" || Sibling_Details.equals("0", ignoreCase = true) || uploadHoroscope_available == 0 && Horoscope_available == 0) || incrementEI != 1 && incrementEI % 3 != 0) {
                                        showEIUndo(1, vpbinding)
                                        return@sendAction
                                    } else {
                                        val contextualPopIntent = Intent(activity, PCScontextualpromo::class.java)
                                        contextualPopIntent.putExtra("Member_Name", profileName)
                                        contextualPopIntent.putExtra("UPDATEFORFIELD", "FAMILY")
                                        if (Horoscope_available == 0 && uploadHoroscope_available == 0) {
                                            contextualPopIntent.putExtra("HOROVAL", 1)
                                        }
                                        if (Father_Status == "0" || Mother_Status == "0" || Sibling_Details.equals("0", ignoreCase = true)) {
                                            contextualPopIntent.putExtra("FAMILYVAL", 1)
                                        }
                                        if (is_Identityverified == "0") {
                                            contextualPopIntent.putExtra("IDENTITY", is_Identityverified)
                                        }
                                        contextualPopIntent.putExtra("MatriId", profileMatriId)
                                        activity.startActivity(contextualPopIntent)
                                        return@sendAction
                                    }
                                }
                            }
                        }
                        // Contextual promo for self-created profiles
                        if (vpParser?.PROFILEDET?.PERSONALINFO != null) {
                            // With no !!, a null PROFILECREATEDBY compares as not "self", so this
                            // branch is skipped instead of throwing.
                            if (vpParser?.PROFILEDET?.PERSONALINFO?.PROFILECREATEDBY.equals("self", ignoreCase = true)) {
                                val eiFlag = vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG == 1
                                if (vpParser?.PROFILEDET?.COMMUNICATIONACTION != null && !eiFlag) {
                                    val incrementEI = eiSelf + 1
                                    PreferenceHelper().putValue(AppState.getInstance().memberMatriID + "_EI_SELF", incrementEI)
                                    val preference = PreferenceHelper("RememberPassword")
                                    val is_Identityverified = preference.getValueOrDefault("IdentityBadgeVerified", "0") as String
                                    // Promo shows only on counts 2, 5, 10, 15…, and only if at
                                    // least one lifestyle, hobby, photo or identity field is still
                                    // missing. Otherwise the undo bar is shown. Example: a count
                                    // of 3 always skips the promo.
                                    if (incrementEI != 2 && incrementEI % 5 != 0 || !Hobbieinterest.equals("N", ignoreCase = true) && !Smoking.equals("0", ignoreCase = true) && !Drinking.equals("0", ignoreCase = true) && !eating.equals("0", ignoreCase = true) && !Photo_available.equals("N", ignoreCase = true) && is_Identityverified != "0") {
                                        showEIUndo(1, vpbinding)
                                        return@sendAction
                                    } else {
                                        val contextualPopIntent = Intent(activity, PCScontextualpromo::class.java)
                                        contextualPopIntent.putExtra("Member_Name", profileName)
                                        contextualPopIntent.putExtra("UPDATEFORFIELD", "HOBBIES")
                                        contextualPopIntent.putExtra("MatriId", profileMatriId)
                                        if (Smoking.equals("0", ignoreCase = true) || Drinking.equals("0", ignoreCase = true) || eating.equals("0", ignoreCase = true)) {
                                            contextualPopIntent.putExtra("LIFESTYLE", 1)
                                        }
                                        if (is_Identityverified == "0") {
                                            contextualPopIntent.putExtra("IDENTITY", is_Identityverified)
                                        }
                                        activity.startActivity(contextualPopIntent)
                                        return@sendAction
                                    }
                                }
                            }
                        }
                        // Reached when the viewed profile was created by neither "parent" nor
                        // "self", or when a counted branch did not apply.
                        showEIUndo(1, vpbinding)
                    }
                } else {
                    // The id is set before ChooseAction so it is already in place when the
                    // compose-mail action runs.
                    COMMUNICATION_ID = 30
                    AnalyticsManager.sendEvent("PM", AppState.screenname, "Compose Mail-Click")
                    ChooseAction(vpbinding, fragment)
                }
            }

            // Similar profiles are loaded only once per adapter, and never when arriving from
            // shortlist notify, bulk interest or awaiting. Paging and the old list are reset
            // first, so the request starts from the beginning.
            if (similarProfileAdapter == null && (!VpCommonDet.mFromshortlistNotify && !frombulkei && !fromawaiting)) {
                VSStartLimit = 0
                viewSimilarProfileList?.clear()
                similarApiCall = false
                viewSimilarRequest(activity, fragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
