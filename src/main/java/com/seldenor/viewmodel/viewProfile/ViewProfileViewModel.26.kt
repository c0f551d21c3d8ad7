package com.seldenor.viewmodel.viewProfile

import RetrofitBase.BmApiInterface

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.network.ApiClient

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.viewprofile.ShortlistDialogActivity
import androidx.lifecycle.LifecycleObserver
import java.util.Observable

import app.payment.ShortlistState
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper

class ViewProfileViewModel(private val mListener: NetRequestListenerNew, private val activity: Activity?) : Observable(), LifecycleObserver, NetRequestListenerNew {

    private var PRIMARYACTION: Int = 0
    private var ReqType: Int = 0
    private var blocked_profile: String? = null
    private var ignored_profile: String? = null
    private var marguments: Bundle? = null
    private var page_type: Int = 0
    private var profileMatriId: String? = null
    private var profileName: String? = null
    private var searchlist_position: Int = 0
    private var vpParser: ViewprofileParserNew? = null
    private var vp_shortlist_check: String? = null
    private var photourl: String? = null
    private var Block_Check: String? = null

    fun shortlist(vpbinding : FragmentViewprofileBinding)
    {
        if (Config.getInstance().isNetworkAvailable()) {
            val intent = Intent(BmAppstate.getInstance().context, ShortlistDialogActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Assigning flags replaces the value set on the line above, so only
            // FLAG_ACTIVITY_CLEAR_TOP is in effect when the intent is built.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The shared shortlist state keeps the id in upper case, while the "MatriId" extra
            // carries it exactly as stored here.
            ShortlistState.shortlistMatriId = profileMatriId?.toUpperCase()
            intent.putExtra("MatriId", profileMatriId)
            intent.putExtra("Member_Name", profileName)
            intent.putExtra("ShortlistProfileCheck", vp_shortlist_check)
            intent.putExtra("PRIMARYACTION", PRIMARYACTION)
            intent.putExtra("ACTIONPAGETYPE", 1030)
            // Only the first photo URL is passed; get(0) throws if the list is present but empty.
            if (vpParser?.pROFILEDET?.pHOTOINFO != null && vpParser?.pROFILEDET?.pHOTOINFO?.pHOTOURL != null) {
                intent.putExtra("MEMBER_PHOTO", vpParser?.pROFILEDET?.pHOTOINFO?.pHOTOURL?.get(0))
            }
            // The compressed image bundle is merged into the extras here and again further down,
            // so any keys it holds are written twice with the same values.
            intent.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg))
            var contactsuccess = true
            // Free members (type "F") and all others share the same privacy checks, but for free
            // members a closed privacy setting only sets SHORTLISTTOEIDECLINED to false and leaves
            // contactsuccess true.
            if (AppState.getInstance().memberType == "F") {
                var privacyopen = true
                if (vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY != null) {
                    // A status of 0 on both the message and the interest side counts as open
                    // privacy; any other value on either side closes it.
                    val msgcomstatus = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.mESSAGECOMSTATUS == 0
                    if (msgcomstatus) {
                        val intcomstatus = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.iNTERESTCOMSTATUS == 0
                        if (!intcomstatus) {
                            intent.putExtra("SHORTLISTTOEIDECLINED", false)
                            privacyopen = false
                        }
                    } else {
                        intent.putExtra("SHORTLISTTOEIDECLINED", false)
                        privacyopen = false
                    }
                }
                if (privacyopen) {
                    // A null communication id is neither "0" nor "", so it passes this test and
                    // moves on to the decline checks.
                    if (vpParser?.pROFILEDET?.cOMMUNICATIONACTION?.cOMINFOID != "0" && vpParser?.pROFILEDET?.cOMMUNICATIONACTION?.cOMINFOID != "") {
                        if (vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY != null) {
                            val messagedecline = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.mESSAGECOMDECLINED == 0
                            if (messagedecline) {
                                val interestdecline = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.iNTERESTCOMDECLINED == 0
                                // When neither messages nor interests were declined there is
                                // nothing to resend, so the shortlist is not followed by an
                                // interest.
                                if (interestdecline) {
                                    contactsuccess = false
                                } else {
                                    intent.putExtra("SHORTLISTTOEIDECLINED", true)
                                }
                            } else {
                                intent.putExtra("SHORTLISTTOEIDECLINED", true)
                            }
                        } else {
                            contactsuccess = false
                        }
                    } else {
                        contactsuccess = false
                    }
                }
            } else {
                // For other members a closed privacy setting turns the follow-up interest off as
                // well, whereas for free members it does not.
                var privacyopen = true
                if (vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY != null) {

                    val msgcomstatus = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.mESSAGECOMSTATUS == 0
                    if (msgcomstatus) {
                        val intcomstatus = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.iNTERESTCOMSTATUS == 0
                        if (!intcomstatus) {
                            contactsuccess = false
                            privacyopen = false
                        }
                    } else {
                        contactsuccess = false
                        privacyopen = false
                    }
                }
                if (privacyopen) {
                    if (vpParser?.pROFILEDET?.cOMMUNICATIONACTION?.cOMINFOID != "0" && vpParser?.pROFILEDET?.cOMMUNICATIONACTION?.cOMINFOID != "") {
                        if (vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY != null) {
                            val messagedecline = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.mESSAGECOMDECLINED == 0
                            if (messagedecline) {
                                val interestdecline = vpParser?.pROFILEDET?.oTHERINFO?.sKIPPRIVACY?.iNTERESTCOMDECLINED == 0
                                // For other members any decline turns off the follow-up interest,
                                // whereas for free members a decline sets SHORTLISTTOEIDECLINED to
                                // true.
                                if (!interestdecline) {
                                    contactsuccess = false
                                }
                            } else {
                                contactsuccess = false
                            }
                        }
                    }
                }
            }
            // contactsuccess starts as true and stays true unless one of the branches above clears
            // it.
            intent.putExtra("SHORTLISTTOEI",contactsuccess)
            if (page_type == 1270) {
                intent.putExtra("FROMINBOXPENDING", true)
            }
            // This overwrites the ACTIONPAGETYPE already set with the same value.
            intent.putExtra("ACTIONPAGETYPE", 1030)
            intent.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg))
            // The arguments bundle must have been set before this call; when it is null, the !!
            // operator throws.
            if (marguments!!.getString("PREV_NEXT") != null) {
                intent.putExtra("position", searchlist_position)
            }
            // && binds tighter than ||, so this reads as (blocked is Y) or (ignored is Y), each
            // with a null guard.
            if (blocked_profile != null && blocked_profile.equals("Y", ignoreCase = true) || ignored_profile != null && ignored_profile.equals("Y", ignoreCase = true)) {
                // A blocked or ignored profile cannot be shortlisted directly. The user is asked
                // first to unblock it or take it off the ignore list, and the request then carries
                // type 1034.
                ReqType = 1134
                intent.putExtra("type", 1032)
                intent.putExtra("blocked_profile", blocked_profile)
                intent.putExtra("IGNORED_PROFILE", ignored_profile)
                if (marguments!!.getString("Status") != null) {
                    if (marguments!!.getString("Status").equals("Y", ignoreCase = true)) {
                        intent.putExtra("position", marguments!!.getInt("position"))
                    }
                }
                // Blocked is checked before ignored, so a profile that is both only gets the
                // unblock prompt.
                if (blocked_profile.equals("Y", ignoreCase = true)) {
                    showBlockIgnoreAlert(
                        activity,
                        vpParser,
                        ReqType,
                        intent,
                        activity?.resources?.getString(R.string.unblk_mem_confrm) + " " + profileName + activity?.resources?.getString(R.string.unblk_mem_confrm_lang),
                        "&BLK=1",
                        profileMatriId!!,
                        mListener, Block_Check
                    )
                } else if (ignored_profile.equals("Y", ignoreCase = true)) {
                    showBlockIgnoreAlert(
                        activity,
                        vpParser,
                        ReqType,
                        intent,
                        activity?.resources?.getString(R.string.rem_ignore_confirm_txt) + " " + profileName + " " + activity?.resources?.getString(R.string.frm_ign_lst),
                        "&IGN=1",
                        profileMatriId!!,
                        mListener, Block_Check
                    )
                }

            } else {
                // Bulk-interest and match-of-the-day entries report the current screen name as the
                // analytics action, and every other entry reports "ViewProfile".
                if (marguments!!.getString("FROMPAGE") != null && marguments!!.getString("FROMPAGE") == "BULKEI") {
                    GAVariables.EVENT_ACTION = AppState.screenname
                } else if (marguments!!.getString("FROMPAGE") != null && marguments!!.getString("FROMPAGE") == "MATCHOFTHEDAY") {
                    GAVariables.EVENT_ACTION = AppState.screenname
                } else {
                    GAVariables.EVENT_ACTION = "ViewProfile"
                }
                // Only an exact "N" (case-insensitive) adds the profile. Any other value,
                // including null, sends a delete request.
                if (vp_shortlist_check.equals("N", ignoreCase = true)) {
                    val shortlistProfile = RetroApiCall!!.shortlist(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortlistProfile", *arrayOf(""))))
                    // The counter only ever goes from 0 to 1, so it records that a first shortlist
                    // happened rather than counting them.
                    val loadcount = PreferenceHelper().getValue("ideal_shortlistcount",0) as Int
                    if (loadcount ==0){
                        PreferenceHelper().putValue("ideal_shortlistcount", loadcount + 1)
                    }
                    // The request codes 1032 (add) and 1021 (delete) are how the response callback
                    // on this instance tells the two results apart.
                    RetroConnectNew.INSTANCE.addToEnqueue(shortlistProfile, this, 1032)
                    // Keeping the call in the pending list lets it be found after it has been
                    // enqueued.
                    ApiClient.activeCalls.add(shortlistProfile)
                } else {
                    val shortlistProfileDelete = RetroApiCall!!.deleteshortlist(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ShortlistProfile", *arrayOf(""))))
                    RetroConnectNew.INSTANCE.addToEnqueue(shortlistProfileDelete, this, 1021)
                    ApiClient.activeCalls.add(shortlistProfileDelete)
                }
            }
        }
    }

    /**
     * This must be assigned before shortlist() reaches the add or delete branch, because the !!
     * operator there throws on null.
     */
    private var RetroApiCall: BmApiInterface? = null

}
