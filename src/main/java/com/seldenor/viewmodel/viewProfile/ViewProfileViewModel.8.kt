package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.Toast
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.view.enlargePhoto.EnlargePhoto
import com.seldenor.view.viewProfile.ShowCommonAlertDialog
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewprofile.HoroDialogActivity
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import app.prefs.PreferenceHelper

/**
 * ViewModel for the view-profile screen. It never starts activities itself: it builds an Intent
 * and hands it to observers as an IntentResult, so the screen that observes it decides how to
 * launch.
 */
class ViewProfileViewModel(private val activity: Activity?,private val mListener : NetRequestListenerNew) : Observable(), LifecycleObserver,NetRequestListenerNew {
    private var COMMUNICATION_ID: Int = 0
    private var lastClick: Long = 0
    private var blur_value: String? = null

    private var profileName: String? = null
    private var marguments: Bundle? = null

    private var blocked_profile : String? = null
    private var ignored_profile : String? = null
    private var searchlist_position : Int = 0
    private var page_type : Int = 0
    private var ReqType: Int = 0
    var PhotoProtected:String?=null
    var checkGender:String?=null
    private var memPhotoUrl:String?=null
    var Block_Check:String?=null
    private var photo_view_type: Int = 0
    private var photoavail: Boolean = false
    var fromDaily6: Boolean = false
    var photocount: Int = 0
    var COMM_MSG: String? = null
    var PRIMARYACTION = 0
    var SECONDARYACTION = 0
    var COMM_DATE: String? = null
    var COMINFOID: String? = null
    var LASTCOMMUNICATIONID: String? = null
    private var profileMatriId: String? = null
    private var profBasicDetails: String? = null
    private var vpParser: ViewprofileParserNew? = null
    private var vp_shortlist_check: String? = null
    private var photo_protect_flag: Boolean = false


    /**
     * Opens a photo or horoscope view for the shown profile. Any exception is caught and printed,
     * so a failed launch leaves the screen unchanged and nothing reaches the caller.
     */
    fun callEnlargePhoto(vpbinding: FragmentViewprofileBinding, tappedPhoto: Int) {
        try {
            // With no photo available, a tap becomes a photo request instead of an enlarge.
            if (!photoavail) {
                // A PHOTOREQCOMSTATUS of 1 or 3 counts as a request already sent. This branch does
                // not return, so it falls through to the network and photo_view_type checks below.
                if (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.PHOTOREQCOMSTATUS == 1 || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.PHOTOREQCOMSTATUS == 3)) {
                    val pronoun = if (AppState.getInstance().memberGender.equals("M", ignoreCase = true)) "her" else "him"
                    // After this toast the flow goes on to the photo view checks below
                    Toast.makeText(activity!!.applicationContext, Constants.fromAppHtml("You already sent a request to $pronoun"), Toast.LENGTH_SHORT).show()
                } else {
                    // Set before the debounce check, so a tap that is dropped as a repeat still
                    // leaves COMMUNICATION_ID at 1200.
                    COMMUNICATION_ID = 1200
                    // Ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - lastClick < 1000) {
                        return
                    }
                    lastClick = SystemClock.elapsedRealtime()

                    // When Block_Check is null, neither branch runs and the tap does nothing.
                    if (Block_Check != null && !Block_Check.equals("Y",true))
                    {
                        viewCommunicationDialogActivity(activity!!, vpParser, vpbinding)
                    }
                    else if (Block_Check != null && Block_Check.equals("Y",true))
                    {
                        Toast.makeText(activity, "You have blocked this member. Unblock and request photo", Toast.LENGTH_SHORT).show()
                    }
                    // A photo request never falls through to the enlarge logic.
                    return
                }
            }
            // With no network, nothing happens and no message is shown.
            if (Config.getInstance().isNetworkAvailable) {
                when {
                    // When photo_view_type is 1079, only the photo count is checked;
                    // PhotoProtected and block/ignore state are not considered.
                    photo_view_type == 1079 && photocount > 0 -> {
                        val inboxPhotoIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                        inboxPhotoIntent.putExtra("SEARCH_ENLARGE_VIEW", true)
                        inboxPhotoIntent.putExtra("page_type", photo_view_type)
                        inboxPhotoIntent.putExtra("MatriId", profileMatriId)
                        setChanged()
                        notifyObservers(IntentResult(inboxPhotoIntent, photo_view_type))
                    }

                    // When photo_view_type is 1078, the branch depends on PhotoProtected. "C"
                    // opens the horoscope dialog, "Y" asks for access or unblock, and anything
                    // else enlarges the photos if there are any.
                    photo_view_type == 1078 -> if (PhotoProtected == "C") {
                        val horoscope = Intent(BmAppstate.getInstance().context, HoroDialogActivity::class.java)
                        if (page_type == 1270) {
                            horoscope.putExtra("FROMINBOXPENDING", true)
                        }
                        if (AppState.getInstance().profileFromRefineSearch || AppState.getInstance().fromSearchById || HomeScreen.fromPushNotification) {

                            horoscope.putExtra("comm_msg", COMM_MSG)
                            horoscope.putExtra("blocked_profile", blocked_profile)
                            horoscope.putExtra("IGNORED_PROFILE", ignored_profile)
                            horoscope.putExtra("frompushnotif", HomeScreen.fromPushNotification)
                        }
                        // Called before profBasicDetails is read, so that the extra carries
                        // whatever this call leaves in it.
                        confirm_ei_basicdetails()
                        horoscope.putExtra("Prof_Basicdetails", profBasicDetails)
                        horoscope.putExtra("memPhotoUrl", memPhotoUrl)
                        horoscope.putExtra("blur_value", blur_value)
                        // marguments is force-unwrapped here and below, so it must be set before a
                        // tap reaches this branch. Otherwise the exception is swallowed by the
                        // catch.
                        horoscope.putExtra("MailerFlag", marguments!!.getBoolean("MailerFlag", false))

                        horoscope.putExtra("MatriId", profileMatriId)
                        horoscope.putExtra("position", marguments!!.getInt("position", 0))
                        if (marguments!!.getString("inbox_photoviewer") != null) horoscope.putExtra("inbox_photoviewer", "inbox_photoviewer")
                        horoscope.putExtra("Member_Name", profileName)
                        horoscope.putExtra("ONLINESTATUS", vpParser?.PROFILEDET?.OTHERINFO?.ONLINESTATUS)
                        horoscope.putExtra("LASTLOGIN", vpParser?.PROFILEDET?.OTHERINFO?.LASTLOGIN)
                        horoscope.putExtra("Horo_Check", "Y")
                        // Null is stored back as "N", so later uses also see "N".
                        if (vp_shortlist_check == null) {
                            vp_shortlist_check = "N"
                        }
                        horoscope.putExtra("ShortlistProfileCheck", vp_shortlist_check)
                        horoscope.putExtra("Horo_Protected", PhotoProtected)
                        horoscope.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE))
                        horoscope.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION)
                        if (marguments!!.getString("viewprofile_prev_next") != null) horoscope.putExtra("viewprofile_prev_next", "viewprofile_prev_next")
                        horoscope.putExtra("page_type", 1078)
                        val IMG_URL_DETAILS = Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg)
                        horoscope.putExtras(IMG_URL_DETAILS)
                        // Set before the unblock decision, so it is true even if the user cancels
                        // the alert.
                        AppState.getInstance().ViewMemberProfile = true
                        // For a blocked or ignored member, the ready intent is parked in
                        // ViewProfileNewFragment.unblock_intent and the alert is shown first.
                        // Blocked wins over ignored when both are "Y".
                        if (blocked_profile != null && blocked_profile.equals("Y",true) || ignored_profile != null && ignored_profile.equals("Y",true)) {
                            ViewProfileNewFragment.unblock_intent = horoscope
                            // 1134 goes with the horoscope intent, while the enlarge path below
                            // passes 0.
                            ReqType = 1134
                            if (blocked_profile.equals("Y",true)) {
                                val unblock_confirm =  activity?.resources?.getString(R.string.unblk_mem_confrm)+" "+ profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang)
                                showBlockIgnoreAlert(activity, vpParser, ReqType, ViewProfileNewFragment.unblock_intent, unblock_confirm, "&BLK=1",profileMatriId!!,mListener,Block_Check)
                            } else if (ignored_profile.equals("Y",true)) {
                                val rem_ignore_confirm_txt = activity?.resources?.getString(R.string.rem_ignore_confirm_txt)+" "+profileName+" "+activity?.resources?.getString(R.string.frm_ign_lst)
                                showBlockIgnoreAlert(activity, vpParser, ReqType, ViewProfileNewFragment.unblock_intent, rem_ignore_confirm_txt, "&IGN=1",profileMatriId!!,mListener,Block_Check)
                            }
                        } else {
                            setChanged()
                            notifyObservers(IntentResult(horoscope, 17))
                        }
                    } else if (PhotoProtected == "Y") {
                        if (blocked_profile != null && blocked_profile.equals("Y",true) || ignored_profile != null && ignored_profile.equals("Y",true)) {
                            // An empty Intent is parked here, because nothing is opened after the
                            // unblock on this path.
                            ViewProfileNewFragment.unblock_intent = Intent()
                            if (blocked_profile.equals("Y",true)) {

                                val unblock_confirm = activity?.resources?.getString(R.string.unblk_mem_confrm)+" "+ profileName +activity?.resources?.getString(R.string.unblk_mem_confrm_lang)
                                showBlockIgnoreAlert(activity, vpParser, 0, ViewProfileNewFragment.unblock_intent, unblock_confirm, "&BLK=1",profileMatriId!!,mListener,Block_Check)
                            } else if (ignored_profile.equals("Y",true)) {
                                // Marks that the ignore alert came from a protected-photo tap.
                                photo_protect_flag = true
                                ShowCommonAlertDialog.instanceOf().setIgnoreAlert(activity!!, activity.resources?.getString(R.string.ignore_confirm_txt) + " " + profileMatriId + " " + activity.resources?.getString(R.string.rem_frm_ignore_confirm_txt), mListener, profileMatriId!!, 1)
                            }
                        } else {
                            // 1201 separates a protected-photo request from the 1200 photo request
                            // above.
                            COMMUNICATION_ID = 1201
                            viewCommunicationDialogActivity(activity!!, vpParser, vpbinding)
                        }
                    } else if (photocount > 0) {
                        val enlargingIntent = Intent(BmAppstate.getInstance().context, EnlargePhoto::class.java)
                        enlargingIntent.putExtra("SEARCH_ENLARGE_VIEW", true)
                        enlargingIntent.putExtra("MatriId", profileMatriId)
                        if (fromDaily6) enlargingIntent.putExtra("DAILY6_YETTOVIEW", "DAILY6_YETTOVIEW") else enlargingIntent.putExtra("FROM_VIEWPROFILE", "FROM_VIEWPROFILE")
                        enlargingIntent.putExtra("Horo_Protected", PhotoProtected)
                        enlargingIntent.putExtra("Tapped_photo", tappedPhoto)
                        // When opened from a prev/next list, the last communication is read from
                        // the shared list at searchlist_position. The size check skips the extra
                        // if the list has since shrunk.
                        if (marguments!!.getString("PREV_NEXT") != null) {
                            // Page type 1270 reads from unified_matriId_list, and all other page
                            // types read from Basiclist.
                            if (page_type == 1270) {
                                if (AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                                    enlargingIntent.putExtra("LastCommunication", AppState.getInstance().unified_matriId_list[searchlist_position].LASTCOMMUNICATION)
                                }
                            } else {
                                if (AppState.getInstance().Basiclist.size > searchlist_position) {
                                    enlargingIntent.putExtra("LastCommunication", AppState.getInstance().Basiclist[searchlist_position].LASTCOMMUNICATION)
                                }
                            }
                        } else {
                            if (PRIMARYACTION != 0) {
                                // COMINFOID must be non-null, and numeric if not empty. For
                                // example, PRIMARYACTION 5 with COMINFOID "20" sends 25. An empty
                                // COMINFOID sends PRIMARYACTION alone.
                                if (COMINFOID!!.isNotEmpty()) {
                                    enlargingIntent.putExtra("LastCommunication",PRIMARYACTION + COMINFOID!!.toInt())
                                } else enlargingIntent.putExtra("LastCommunication", PRIMARYACTION)
                            } else {
                                // Throws, and so aborts the tap through the catch, if
                                // LASTCOMMUNICATIONID is not numeric.
                                if (LASTCOMMUNICATIONID != null) enlargingIntent.putExtra("LastCommunication", LASTCOMMUNICATIONID!!.toInt())
                            }
                        }
                        enlargingIntent.putExtra("LastCommunicationDate", Config.getInstance().InbroundOfDate(COMM_DATE))
                        enlargingIntent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SECONDARYACTION)
                        enlargingIntent.putExtra("CHECKGENDER", checkGender)

                        if (vp_shortlist_check == null)
                        {
                            vp_shortlist_check = "N"
                        }
                        enlargingIntent.putExtra("ShortlistProfileCheck", vp_shortlist_check)

                        // Position 0 is treated the same as absent and is not put.
                        if (marguments!!.getInt("position", 0) != 0) enlargingIntent.putExtra("position", marguments!!.getInt("position", 0))
                        if (page_type == 1270) enlargingIntent.putExtra("FROMINBOXPENDING", true)

                        enlargingIntent.putExtra("Member_Name", profileName)
                        enlargingIntent.putExtra("page_type", photo_view_type)
                        enlargingIntent.putExtra("viewprofile_prev_next", "viewprofile_prev_next")
                        if (marguments!!.getString("inbox_photoviewer") != null) enlargingIntent.putExtra("inbox_photoviewer", "inbox_photoviewer")
                        enlargingIntent.putExtra("ONLINESTATUS", vpParser?.PROFILEDET?.OTHERINFO?.ONLINESTATUS)
                        enlargingIntent.putExtra("LASTLOGIN", vpParser?.PROFILEDET?.OTHERINFO?.LASTLOGIN)
                        // This local shadows the memPhotoUrl field; the field is left unchanged.
                        var memPhotoUrl: String?
                        if ((PreferenceHelper.create().getValueOrDefault("NodeCallFromApi",0) as Int) == 1)
                        { memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGSDET?.get(0) }
                        else
                        {memPhotoUrl = vpParser?.PROFILEDET?.PHOTOINFO?.THUMBIMGS?.THUMBIMG?.get(0)}
                        val IMG_URL_DETAIL = Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg)

                        enlargingIntent.putExtras(IMG_URL_DETAIL)
                        enlargingIntent.putExtra("fromSingleviewprofile", true)
                        enlargingIntent.putExtra("MemPhoto", memPhotoUrl)
                        // Country, State and City all carry the same LIVESIN value, and Age is
                        // always empty.
                        enlargingIntent.putExtra("Country",  vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN)
                        enlargingIntent.putExtra("State",  vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN)
                        enlargingIntent.putExtra("City",  vpParser?.PROFILEDET?.LOCATIONINFO?.LIVESIN)
                        enlargingIntent.putExtra("Height",  vpParser?.PROFILEDET?.PERSONALINFO?.AGEHEIGHT)
                        enlargingIntent.putExtra("Age","")
                        if (blocked_profile != null && blocked_profile.equals("Y",true)|| ignored_profile != null && ignored_profile.equals("Y",true)) {
                            ViewProfileNewFragment.unblock_intent = enlargingIntent
                            // Unlike the horoscope path, the alert here gets enlargingIntent
                            // directly as well as through unblock_intent.
                            ReqType = 0
                            if (blocked_profile.equals("Y",true)) {

                                val unblock_confirm = activity?.resources?.getString(R.string.unblk_mem_confrm)+" "+profileName+activity?.resources?.getString(R.string.unblk_mem_confrm_lang)
                                showBlockIgnoreAlert(activity, vpParser, ReqType, enlargingIntent, unblock_confirm, "&BLK=1",profileMatriId!!,mListener,Block_Check)
                            } else if (ignored_profile.equals("Y",true)) {

                                val rem_ignore_confirm_txt = activity?.resources?.getString(R.string.rem_ignore_confirm_txt)+" "+profileName+ " from Ignored List?"
                                showBlockIgnoreAlert(activity, vpParser, ReqType, enlargingIntent, rem_ignore_confirm_txt, "&IGN=1",profileMatriId!!,mListener,Block_Check)
                            }
                        } else {
                            setChanged()
                            // The request code is the literal 1078, not photo_view_type.
                            notifyObservers(IntentResult(enlargingIntent, 1078))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



}
