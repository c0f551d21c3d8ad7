package com.seldenor.viewmodel.viewProfile

import RetrofitBase.BmApiInterface

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.ContextCompat

import model.HoroscopeResponse
import model.StatusResponse
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.editprof.AddRequestPopup
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.Ui_Restrict_Activity
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewprofile.AddHoroToViewHoro
import androidx.lifecycle.LifecycleObserver
import java.util.Observable

import retrofit2.Call

class ViewProfileViewModel(private val activity: Activity?) : Observable(), LifecycleObserver, NetRequestListenerNew {
    private var RetroApiCall: BmApiInterface? = null
    private var returnIntent: Intent? = null

    private var fromparentcontact: Boolean = false

    private var Horo_Protected: String? = null
    private var HOROSCOPEURL: String? = null
    private var HOROSCOPETYPE_CALLBACK: Int = 0
    private var HOROSCOPERESULT_CALLBACK: Int = 0
    private var Member_Name: String? = null
    private var vpParser: ViewprofileParserNew? = null
    private var searchlist_position: Int = 0
    private var Block_Check: String? = null
    private var returntype: Int = 0
    fun blockLayoutChange(vpbinding: FragmentViewprofileBinding) {
        try {
            // All sub-icons are dimmed to alpha 0.2 and the three action buttons are disabled,
            // which leaves a blocked profile visible but inert.
            val vp_tot_subicon = vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.childCount
            if (vp_tot_subicon > 0) {
                for (i in 0 until vp_tot_subicon) {
                    val v = vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.getChildAt(i)
                    v.alpha = 0.2f
                }
            }
            // activity!! throws when there is no activity. The catch then leaves the layout only
            // partly updated.
            vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.setBackgroundColor(ContextCompat.getColor(activity!!.applicationContext, R.color.unblock_transparent))
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.isEnabled = false
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.isEnabled = false
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.isEnabled = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun blockProfile(block_parser: StatusResponse, vpbinding: FragmentViewprofileBinding) {
        try {
            if (block_parser.RESPONSECODE == 1) {
                ViewProfileNewFragment.de_block = true
                Toast.makeText(activity?.applicationContext, Constants.fromAppHtml(activity?.resources?.getString(R.string.is_block_confrm) + " " + profileName), Toast.LENGTH_SHORT).show()
                AnalyticsManager.sendEvent("Block", "Viewprofile", "Block")
                if (AppState.getInstance().chat_block) {
                    AppState.getInstance().chat_block = false
                }
                Block_Check = "Y"
                vpParser?.PROFILEDET?.OTHERINFO?.BLOCKED = "Y"
                SocketChatWindow.BLOCKED = "Y"

                blocked_profile = "Y"
                // When the pager moves on to another profile, the blocked entry is dropped from
                // the shared result list and the stored total is decremented so the list and its
                // count stay in step. A null next throws here and the whole block result is
                // swallowed by the catch below.
                if (next!!) {
                    AppState.getInstance().SEARCH_TOTAL_CNT--
                    AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected, AppState.getInstance().SEARCH_TOTAL_CNT)
                    // For page type 1270 the profiles come from unified_matriId_list, so only that
                    // list is trimmed, and no blocked broadcast is sent on this path.
                    if (page_type == 1270)
                        AppState.getInstance().unified_matriId_list.removeAt(searchlist_position)
                    else {
                        // The post-interest suggestion state is cleared only when it belongs to
                        // the profile being removed. It has to be checked before removeAt, because
                        // afterwards searchlist_position points at a different entry.
                        if (AppState.getInstance().POST_EI_APICALL_FOR != null && AppState.getInstance().POST_EI_APICALL_FOR!!.equals(AppState.getInstance().Basiclist.get(searchlist_position).MATRIID, true)) {
                            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                            AppState.getInstance().POST_EI_APICALL_FOR = ""
                            AppState.getInstance().POST_EI_SUGGESTIONS = 0
                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                            AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                        }
                        AppState.getInstance().Basiclist.removeAt(searchlist_position)
                        if (activity != null)
                            sendCommunicationBroadcast(activity, profileMatriId, ConstantsNew.COMMUNICATION_BLOCKED, "1")
                    }
                    if (activity is ViewProfilePagerActivity) {
                        (activity as ViewProfilePagerActivity).Ignore_next(searchlist_position)
                    } else if (activity is ViewProfileDialogActivity) {
                        (activity as ViewProfileDialogActivity).next()
                    }
                } else {
                    // With no next profile, the entry is still removed when the list is non-empty
                    // and the view did not come from refine search. A searchlist_position outside
                    // the list throws and leaves the screen unchanged.
                    if (AppState.getInstance().Basiclist.size >= 1 && !AppState.getInstance().profileFromRefineSearch) {
                        if (page_type != 1270) {
                            if (AppState.getInstance().POST_EI_APICALL_FOR != null && AppState.getInstance().POST_EI_APICALL_FOR!!.equals(AppState.getInstance().Basiclist.get(searchlist_position)
                                    .MATRIID, true)) {
                                AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
                                AppState.getInstance().POST_EI_APICALL_FOR = ""
                                AppState.getInstance().POST_EI_SUGGESTIONS = 0
                                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
                                AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
                            }
                            AppState.getInstance().Basiclist.removeAt(searchlist_position)
                            if (activity != null)
                                sendCommunicationBroadcast(activity, profileMatriId, ConstantsNew.COMMUNICATION_BLOCKED, "1")
                        }
                        if (activity is ViewProfilePagerActivity) {
                            (activity as ViewProfilePagerActivity).Ignore_next(searchlist_position)
                        } else if (activity is ViewProfileDialogActivity) {
                            (activity as ViewProfileDialogActivity).next()
                        }
                    }
                    // Refine search keeps the user on this screen and only greys out the actions.
                    // The unified inbox/sentbox goes back home. Anything else closes the screen
                    // with result 1261 so the caller can react to the block.
                    if (AppState.getInstance().profileFromRefineSearch) {
                        setEIPMdetails(vpbinding)
                        blockLayoutChange(vpbinding)
                    } else if (AppState.getInstance().UNIFIED_INBOX_SENTBOX_PAGE_TYPE != 0) {
                        if (activity is ViewProfilePagerActivity) {
                            (activity as ViewProfilePagerActivity).backToHome()
                        }
                    } else {
                        returntype = 1261
                        activity?.setResult(1261, returnIntent)
                        activity?.finish()
                    }
                }
                // The pager's cached extra object and its matriid are cleared after every
                // successful block, whichever branch ran above.
                if (activity is ViewProfilePagerActivity) {
                    (activity as ViewProfilePagerActivity).store_extra_obj = null
                    (activity as ViewProfilePagerActivity).store_extra_obj_matriid = null
                }
            } else if (block_parser.MESSAGE != null) {
                if (activity is ViewProfilePagerActivity) {
                    (activity as ViewProfilePagerActivity).showCommonWarn(profileMatriId + " is " + block_parser.MESSAGE, 2)
                }
            } else {
                // On failure the state is reset to not blocked, and the toast text is looked up by
                // name as "error" plus the error code. For example, error code 5 looks up the
                // string resource "error5".
                Block_Check = "N"
                blocked_profile = "N"
                SocketChatWindow.BLOCKED = "N"
                AnalyticsManager.sendErrorCode(block_parser.ERRCODE, Constants.str_ExURL, ViewProfileNewFragment.TAG)
                if (activity != null) {
                    val res = activity.resources
                    if (res != null) {
                        val errcode = block_parser.ERRCODE
                        val viewid = res.getIdentifier("error" + errcode, "string", this.activity.packageName)
                        Toast.makeText(this.getActivity().applicationContext, viewid, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun addtoviewHoroscope(borod: HoroscopeResponse?, vpn: ViewprofileParserNew?, vpbinding: FragmentViewprofileBinding) {
        try {
            if (null != borod && borod.RESPONSECODE == 1) {
                val horoscope_info: HoroscopeResponse = borod
                // hcount == 1 sends the user through the restriction or upgrade flow. Any other
                // value opens AddHoroToViewHoro directly. The key is scoped to the logged-in
                // member's matriid.
                val hcount = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID + "ViewHoroLimit", 0) as Int
                if (hcount == 1) {
                    if (horoscope_info.RESTRICTIONFLOWENABLE == 1) {

                        // These fields are saved so that a later horoscope callback can use them
                        // after the restriction screen.
                        HOROSCOPERESULT_CALLBACK = horoscope_info.HOROSCOPERESULT
                        HOROSCOPEURL = horoscope_info.HOROSCOPEURL
                        HOROSCOPETYPE_CALLBACK = horoscope_info.HOROSCOPETYPE


                        var content_1 = ""
                        var content_note = ""
                        if (horoscope_info.HOROSCOPEPROMO != null) {
                            // HOROSCOPEPROMO must have at least four items, since indexes 0 and 3
                            // are read. A shorter list throws before the counter is updated.
                            content_1 = horoscope_info.HOROSCOPEPROMO.get(0)
                            content_note = horoscope_info.HOROSCOPEPROMO.get(3)
                        }
                        try {
                            // Every second restricted view shows the restriction screen and resets the count
                            var count_uservieworder = PreferenceHelper().getValueOrDefault("USER_VIEWED_COUNT_HORO", 0) as Int
                            // The counter is saved before it is tested. Values run 0, then 1, then
                            // reset to 0, so each restricted view alternates between viewing the
                            // horoscope directly and the restriction screen (request code 1514).
                            count_uservieworder++

                            PreferenceHelper().putValue("USER_VIEWED_COUNT_HORO", count_uservieworder)
                            if(count_uservieworder>=2) {
                                PreferenceHelper().putValue("USER_VIEWED_COUNT_HORO", 0)

                                val i = Intent(activity, Ui_Restrict_Activity::class.java)
                                i.putExtra("From_page", "HORO")
                                i.putExtra("content_1", content_1)
                                i.putExtra("content_note", content_note)

                                if (activity != null) {
                                    setChanged()
                                    notifyObservers(IntentResult(i, 1514))
                                }
                            }else{
                                callViewHoroscope(activity!!, vpn, vpbinding)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // The placeholder names "Later" and "OnRequest" are swapped for the
                        // generic member label in the upgrade text, compared without regard to
                        // case.
                        if ("Later".equals(profileName, true) || "OnRequest".equals(profileName, true)) {
                            Member_Name = activity?.resources?.getString(R.string.mem)
                        }else
                            Member_Name = profileName

                        GenderCheckContent = "To view " + Member_Name + "'s horoscope,<br />you need to <b>upgrade!</b>"

                        AppState.getInstance().horoimageenable = true
                        InvokeCommonDialog(activity!!, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, GenderCheckContent!!, false, fromparentcontact, "93", 7, vp_phone_hidden, vp_phone_comstatus.toString())
                    }
                } else {
                    val i = Intent(activity, AddHoroToViewHoro::class.java)
                    if (horoscope_info.HOROSCOPEURL != null)
                        i.putExtra("HOROSCOPEURL", horoscope_info.HOROSCOPEURL)
                    i.putExtra("HOROSCOPETYPE", horoscope_info.HOROSCOPETYPE)
                    i.putExtra("HOROSCOPERESULT", horoscope_info.HOROSCOPERESULT)
                    if (horoscope_info.HOROSCOPEPROMO != null)
                        i.putExtra("HOROSCOPERESTRICTCONTENT", horoscope_info.HOROSCOPEPROMO.get(0))

                    i.putExtra("MatriId", profileMatriId)
                    i.putExtra("Member_Name", profileName)
                    i.putExtra("Member_Photo", profileurl)
                    i.putExtra("Member_type", AppState.getInstance().getMemberType())
                    i.putExtra("viewprofilegender", AppState.getInstance().getMemberGender())

                    // The profile photo goes along in compressed form as extras on the intent.
                    i.putExtras(Config.getInstance().CompressImage(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg))
                    setChanged()
                    notifyObservers(IntentResult(i, 1399))
                }
            } else if (borod?.MESSAGE != null) {
                Toast.makeText(activity?.applicationContext, borod.MESSAGE, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private var GenderCheckContent: String? = null
    private var profileMatriId: String? = null
    private var blocked_profile: String? = null
    private var next: Boolean? = false
    private var page_type: Int = 0
    private var profileName: String? = null
    private var profileurl: String? = null
    private var vp_phone_number: String? = null
    private var vp_phone_hidden: String? = null
    private var vp_phone_comstatus: Int = 0
    fun callAddhoroscopetoViewHoroscope() {
        try {
            if (Config.getInstance().isNetworkAvailable) {
                val horoscopeAvail = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
                val horoscopetime = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "0") as String
                // profileMatriId and Horo_Protected must be set before this call, otherwise !!
                // throws and no request is sent. The user key is the member matriid plus "~" plus
                // the app version code.
                val call: Call<HoroscopeResponse>? = RetroApiCall!!.apphorotoviewhoro(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1393, profileMatriId!!, Horo_Protected!!, horoscopeAvail.toString(), horoscopetime)))
                // The response comes back through this listener under request code 1393. Nothing
                // happens when the network is unavailable.
                if (call != null)
                    RetroConnectNew.INSTANCE.addToEnqueue(call, this, 1393)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun callEditProfile(req_type: Int) {
        try {
            var astat: Int? = null
            if (req_type == 1) {
                AnalyticsManager.sendEvent("Add My Horoscope", "ViewProfile", "Click")
            }
            // A null COMTYPE, or one not in the list, falls through to own-profile editing.
            astat = vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.COMTYPE
            // These communication types open the add-request popup instead of profile editing
            if (astat != null && (astat == 92 || astat == 88 || astat == 84
                    || astat == 100 || astat == 104 || astat == 124
                    || astat == 112 || astat == 116 || astat == 120
                    || astat == 96 || astat == 128 || astat == 189
                    || astat == 187 || astat == 191 || astat == 193
                    || astat == 195 || astat == 181 || astat == 179
                    || astat == 173 || astat == 175 || astat == 177
                    || astat == 183)) {
                val i = Intent(activity, AddRequestPopup::class.java)
                // Each ADDREQUEST value is shared by a pair of COMTYPE values. For example, both
                // 84 and 173 map to 3, and both 96 and 179 map to 10.
                when (astat) {
                    84, 173 -> i.putExtra("ADDREQUEST", 3)
                    88, 175 -> i.putExtra("ADDREQUEST", 2)
                    92, 177 -> i.putExtra("ADDREQUEST", 1)
                    96, 179 -> i.putExtra("ADDREQUEST", 10)
                    100, 181 -> i.putExtra("ADDREQUEST", 4)
                    104, 183 -> i.putExtra("ADDREQUEST", 5)
                    112, 187 -> i.putExtra("ADDREQUEST", 7)
                    116, 189 -> i.putExtra("ADDREQUEST", 8)
                    120, 191 -> i.putExtra("ADDREQUEST", 9)
                    124, 193 -> i.putExtra("ADDREQUEST", 6)
                    128, 195 -> i.putExtra("ADDREQUEST", 11)
                }
                // The screen to open is handed to observers as an IntentResult with a request
                // code. Here it is 111 for the popup and 1048 for profile editing.
                setChanged()
                notifyObservers(IntentResult(i, 111))
            } else {
                val ownbundle = Bundle()
                ownbundle.putInt("OwnProfile", 1048)
                ownbundle.putInt("page_type", 1048)
                // The bundle passes 1048 as both OwnProfile and page_type, together with the
                // member's own matriid in upper case.
                ownbundle.putString("MatriId", AppState.getInstance().memberMatriID.toUpperCase())
                val i = Intent(BmAppstate.getInstance().context, OwnProfileEdit::class.java)
                i.putExtra("OwnProfileBundle", ownbundle)
                setChanged()
                notifyObservers(IntentResult(i, 1048))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
