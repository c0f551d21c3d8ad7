package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.model.SimilarProfilesResponse
import app.payment.PhoneVerifyData
import app.prefs.PreferenceHelper

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.SKIPPRIVACY
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.search.SearchResultFragment
import com.seldenor.view.viewProfile.VPPhotoPagerAdapter
import androidx.lifecycle.LifecycleObserver
import java.util.ArrayList
import java.util.Observable

/**
 * Holds the state of one viewed profile and applies the results that come back to its screen. It
 * is an Observable, so views can watch it for changes.
 */
class ViewProfileViewModel(private val activity: Activity?) : Observable(), NetRequestListenerNew, LifecycleObserver {

    var vpPhotoPagerAdapter: VPPhotoPagerAdapter? = null
    private var vpParser: ViewprofileParserNew? = null
    private var profileMatriId: String = ""
    private var profileName: String = ""
    private var photourl: String? = null

    private var fromInterestAccept: Boolean = false
    private var fromPMReplied: Boolean = false
    private var isdisSamegender: Boolean = false
    private var showViewSimilarTop: Boolean = false
    private var showViewSimilarTopScroll: Boolean = false
    private var eipmsubflag: Boolean = false
    private var eiunHandler: Handler? = null
    private var eiunRunnable: Runnable? = null
    private var eiHandler: Handler? = null
    private var eiRunnable: Runnable? = null
    private var PhotoProtected: String = ""
    private var marguments: Bundle? = null
    private var viewSimilarProfiles: SimilarProfilesResponse? = null
    private var fromownprofile: Boolean = false
    private var temp_position: Int = 0
    private var returnIntent: Intent? = null
    private var blocked_profile: String? = null
    private var ignored_profile: String? = null
    private var vp_shortlist_check: String? = null
    private var COMM_MSG: String = ""
    private var COMINFOID: String? = null
    private var COMACTIONTAG: String = ""
    private var COMACTIONHEADING: String = ""
    private var COMACTIONCONTENT: String = ""
    private var PRIMARYLABEL: String = ""
    private var SECONDARYLABEL: String = ""
    private var COMDATE: String = ""
    private var PRIMARYACTION: Int = 0
    private var SECONDARYACTION: Int = 0
    private var COMACTIONTYPE: Int = 0

    /**
     * Applies a result returned to the profile screen: photo requests, shortlist and EI promo,
     * interest and message actions, and the header updates that follow them.
     */
    @Suppress("UNUSED_VARIABLE", "LocalVariableName")
    fun callforactivityresult(
        data: Intent,
        connectionId: Int,
        fragment: Fragment,
        vpbinding: FragmentViewprofileBinding
    ) {
        // Connections 1200 and 1204 both may offer the shortlist-to-EI promo.
        if (connectionId == 1200 || connectionId == 1204) {
            try {
                // For 1200, the photo pager is replaced by a single blank page showing the
                // request-sent label, and the list entry is marked as having a photo request sent.
                if (connectionId == 1200) {
                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0) {
                        AppState.getInstance().Basiclist.get(temp_position).PHOTOREQUESTSENT = 1
                    }
                    val temp_array = ArrayList<String>()
                    temp_array.add("")
                    vpPhotoPagerAdapter = VPPhotoPagerAdapter(
                        activity!!, temp_array, PhotoProtected, fromownprofile, isdisSamegender,
                        activity.resources?.getString(R.string.sent_request_vp)!!,
                        "", -1, ""
                    )
                    vpbinding.vpPhotoLayout.pager.adapter =
                        vpPhotoPagerAdapter
                }
                // The promo is considered only when the result reports CONTEXTUAL "0".
                if (data.getStringExtra("CONTEXTUAL") == "0") {
                    // The promo is offered only when no message or interest has been exchanged
                    // yet. Either the privacy block is absent or both of its status flags are 0.
                    // On top of that, there must be no communication id ("0" or empty) or no
                    // decline on either side.
                    if ((vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMSTATUS == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMSTATUS == 0))
                        && (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "0" || vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "" || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMDECLINED == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMDECLINED == 0))
                    ) {
                        val req_to_ei: String = PreferenceHelper.create().getValueOrDefault(
                            "REQTOEI_" + AppState.getInstance().getMemberMatriID(), ""
                        ) as String
                        var eiexpflag = 0
                        var mOwnReqNotFound_Reqment = ""
                        if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null) {
                            eiexpflag = vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG
                            mOwnReqNotFound_Reqment =
                                vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.LIKELABEL
                        }
                        // The promo is skipped when the preference stored under "REQTOEI_" plus
                        // the member's own id already names this profile.
                        if (req_to_ei != profileMatriId) {
                            VpCommonDet.instanceOf()
                                .callShortlisttoEIPromo(
                                    fragment,
                                    activity,
                                    profileName,
                                    profileMatriId,
                                    photourl,
                                    3,
                                    connectionId,
                                    eiexpflag,
                                    mOwnReqNotFound_Reqment
                                )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in the 1200/1204 branch ends the whole method. This also skips the
                // request-sent value that 1204 sets at the end.
                return
            }

        }
        if (connectionId == 1201) {
            try {
                // For 1201, the pager is rebuilt from the parsed photo URLs. A failure leaves the
                // old adapter in place.
                vpPhotoPagerAdapter = VPPhotoPagerAdapter(
                    activity!!, vpParser?.PROFILEDET?.PHOTOINFO?.PHOTOURL!!, PhotoProtected,
                    fromownprofile, isdisSamegender,
                    activity.resources?.getString(R.string.sent_request_vp)!!,
                    "", -1, ""
                )
                vpbinding.vpPhotoLayout.pager.adapter =
                    vpPhotoPagerAdapter
            } catch (e: Exception) {
            }
        }


        var RtrnIntent: Intent? = data
        try {
            // The photo flag is cleared at once, so it triggers this shortlist path only once.
            if (connectionId == 1032 || AppState.getInstance().FROM_VIEWPROFILE_PHOTO) {
                AppState.getInstance().FROM_VIEWPROFILE_PHOTO = false
                val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
                val menu = toolbar?.menu
                // Shortlist state is updated only when the toolbar menu exists. Otherwise the
                // return intent is kept as received.
                if (menu != null) {
                    vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED = "Y"
                    // A blocked or ignored mark is cleared only when the returned intent carries
                    // an action.
                    if ((blocked_profile != null && blocked_profile == "Y") || (ignored_profile != null && ignored_profile == "Y")) {
                        if (data.action != null) {
                            blocked_profile = "N"
                            ignored_profile = "N"
                        }
                    }
                    vp_shortlist_check = "Y"
                    if ((vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMSTATUS == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMSTATUS == 0))
                        && (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "0" || vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID == "" || vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY == null || (vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.MESSAGECOMDECLINED == 0 && vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.INTERESTCOMDECLINED == 0))
                    ) {
                        // This promo runs only when the result explicitly asks for it with "TRUE".
                        if (data.getStringExtra("OPEN_EI_PROMO") != null && data.getStringExtra(
                                "OPEN_EI_PROMO"
                            ) == "TRUE"
                        ) {
                            var eiexpflag = 0
                            var mOwnReqNotFound_Reqment = ""
                            if (vpParser?.PROFILEDET?.COMMUNICATIONACTION?.EIEXPFLAG != null) {
                                eiexpflag =
                                    vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.EIEXPFLAG
                                mOwnReqNotFound_Reqment =
                                    vpParser!!.PROFILEDET!!.COMMUNICATIONACTION!!.LIKELABEL
                            }
                            VpCommonDet.instanceOf().callShortlisttoEIPromo(
                                fragment,
                                activity,
                                profileName,
                                profileMatriId,
                                photourl,
                                2,
                                0,
                                eiexpflag,
                                mOwnReqNotFound_Reqment
                            )
                        }
                    }

                    val tabcount = AppState.getInstance().HomeScreenTabCount
                    if (tabcount >= 0) {
                        var i = 0
                        // Resets the cached profile list of every tab from 0 up to and including
                        // tabcount, except the selected tab. For example, tabcount 2 with tab 1
                        // selected resets tabs 0 and 2. A negative count skips the loop.
                        while (true) {
                            if (HomeScreen.tab_selected != i) {
                                AppState.getInstance().resetProfileArrayList(i)
                            }
                            if (i == tabcount) {
                                break
                            } else {
                                i++
                            }
                        }
                    }
                    // The popup's stored result replaces the incoming intent and is then cleared,
                    // so it is used only once. If it is null, all of the result handling below is
                    // skipped.
                    RtrnIntent = AppState.getInstance().SHORTLIST_POPUP_RETURNDATA
                    AppState.getInstance().SHORTLIST_POPUP_RETURNDATA = null
                }
                // The shortlist state is broadcast whenever it is known. It was set to "Y" above
                // when the menu existed.
                if (vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED != null) {
                    sendCommunicationBroadcast(
                        fragment.requireActivity(),
                        profileMatriId,
                        ConstantsNew.COMMUNICATION_SHORTLIST,
                        vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED!!
                    )
                }
            }
            // The intent is stored even when it is null, which overwrites any earlier value.
            AppState.getInstance().returnIntent = RtrnIntent
            if (RtrnIntent != null) {
                val intent: Intent = RtrnIntent
                if (connectionId == 17) {
                    // This flag is set to false just before it is tested below, so that test
                    // depends only on the member type being "F".
                    AppState.getInstance().ViewMemberProfile = false
                    // After an interest is sent, the list entry is marked 2. The index is
                    // temp_position, and the only guard is a non-empty list.
                    if (AppState.getInstance().Basiclist.size > 0) {
                        AppState.getInstance().Basiclist[temp_position].EIPMDET = 2
                    }

                    if (!AppState.getInstance().ViewMemberProfile && AppState.getInstance().getMemberType() == "F") {
                        if (vpParser?.PROFILEDET?.OTHERINFO?.HIGHLIGHTTYPE.equals(
                                "AM",
                                true
                            ) == true && vpParser?.PROFILEDET?.OTHERINFO != null
                        ) {
                            val mPPImgMain = vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg
                            InvokeAssistedDialog(mPPImgMain, profileMatriId)
                        }
                    }

                    // A CARDVIEWPOSITION of -1 means there is no card to remove from the
                    // shortlist-to-EI page.
                    val userChoiceInt = marguments?.getInt("CARDVIEWPOSITION", -1)!!
                    if (userChoiceInt >= 0 && marguments?.getString("FROMPAGE") != null && marguments?.getString(
                            "FROMPAGE"
                        ) == "SHORTLIST2EICARDVIEW"
                    ) {
                        SearchResultFragment.removeShortListToEIPage(marguments?.getInt("CARDVIEWPOSITION", -1)!!)
                    }
                    // When an EI handler exists, the sub-icon rows are hidden and an empty
                    // runnable is posted after four seconds.
                    if (eiHandler != null) {
                        eiRunnable = Runnable {
                        }
                        eiHandler?.postDelayed(eiRunnable!!, 4000)
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                        vpbinding.vpsupUnblckLayout.vpSubiconsContainerUnblock.visibility =
                            View.GONE
                    }

                    val temp_intent = intent
                    // Refreshes the header from the returned intent once the delay has passed
                    eiunRunnable = Runnable {
                        if (fragment.isAdded) {
                            unblockLayoutChange(vpbinding)
                            setCommunicationvalue(temp_intent, COMACTIONCONTENT)
                        }
                    }
                    // The header refresh runs immediately for a search by ID, and after one second
                    // otherwise.
                    if (Constants.search_by_ID) {
                        eiunHandler?.postDelayed(eiunRunnable!!, 0)
                    } else {
                        eiunHandler?.postDelayed(eiunRunnable!!, 1000)
                    }
                    // The broadcast is sent only when temp_position is inside the list.
                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > temp_position) {
                        sendCommunicationBroadcast(
                            fragment.requireActivity(),
                            profileMatriId,
                            ConstantsNew.COMMUNICATION_INTEREST_SENT,
                            AppState.getInstance().Basiclist[temp_position].EIPMDET.toString()
                        )
                    }

                } else {
                    // Connection 30 sets the icon type and the list entry to 5. It also moves
                    // similar profiles to the top when there are any.
                    if (connectionId == 30) {
                        vpParser?.PROFILEDET?.EIPMDET?.ICONTYPE = 5
                        // TOTAL_FOUND is read only after viewSimilarProfiles is known to be
                        // non-null. Both the count and the profile list must be present.
                        if (viewSimilarProfiles != null && viewSimilarProfiles?.TOTAL_FOUND!! > 0 && viewSimilarProfiles?.PROFILEDET?.SIMILARPROFILES != null) {
                            showViewSimilarTop = true
                            showViewSimilarTopScroll = true
                            callSimilarProfile(
                                activity,
                                viewSimilarProfiles!!,
                                vpbinding,
                                fragment
                            )
                        }
                        if (AppState.getInstance().Basiclist.size > 0) {
                            AppState.getInstance().Basiclist[temp_position].EIPMDET = 5
                        }
                        vpbinding.vpsupeimpLayout.vpSubiconsContainer.visibility = View.GONE
                    }
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.visibility = View.VISIBLE
                    unblockLayoutChange(vpbinding)
                    eipmsubflag = false
                    // COMINFOID "1" is neither "0" nor empty. Together with the new privacy values
                    // below, it changes how the EI promo condition evaluates on later results.
                    COMINFOID = "1"
                    vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID = "1"
                    // The privacy state is replaced with fixed values, so later checks no longer
                    // read the values parsed from the server.
                    vpParser?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY =
                        SKIPPRIVACY(0, 0, 0, 0, 0, 0, 0, 1, 0, 0)

                    // Missing action ids default to 0, which hides or blanks the matching buttons
                    // below.
                    PRIMARYACTION = intent.getIntExtra("PrimaryId", 0)
                    SECONDARYACTION = intent.getIntExtra("SecondaryId", 0)

                    // String fields keep their earlier values when the intent does not carry them.
                    if (intent.getStringExtra("PrimaryLabel") != null) {
                        PRIMARYLABEL = intent.getStringExtra("PrimaryLabel")!!
                    }
                    if (intent.getStringExtra("SecondaryLabel") != null) {
                        SECONDARYLABEL = intent.getStringExtra("SecondaryLabel")!!
                    }
                    COMACTIONTYPE = intent.getIntExtra("ComActionType", 0)

                    if (intent.getStringExtra("ComActionTag") != null) {
                        COMACTIONTAG = intent.getStringExtra("ComActionTag")!!
                    }
                    if (intent.getStringExtra("ComActionHeading") != null) {
                        COMACTIONHEADING = intent.getStringExtra("ComActionHeading")!!
                    }

                    if (intent.getStringExtra("ComActionContent") != null) {
                        COMACTIONCONTENT = intent.getStringExtra("ComActionContent")!!
                    }
                    if (intent.getStringExtra("ComDate") != null) {
                        COMDATE = intent.getStringExtra("ComDate")!!
                    }

                    COMM_MSG = COMACTIONCONTENT
                    // The header is filled directly only when single-page load is set to 1 in the
                    // "RememberPassword" preferences and this is the pager's first call.
                    if (activity is ViewProfilePagerActivity) {
                        var vpmPagerAdaptor =
                            PreferenceHelper.createNamed("RememberPassword")
                                .getSecondaryValueOrDefault(
                                    "viewProfileSinglePageLoad",
                                    0
                                ) as Int
                        if (vpmPagerAdaptor == 1) {
                            if ((activity as ViewProfilePagerActivity).mPagerAdapter?.firstcall!!) {
                                setCommunicationvalue(intent, COMACTIONCONTENT)
                            }
                        }
                    }


                    var requestTitle = ""
                    if (intent.getStringExtra("ComActionHeading") != null) {
                        requestTitle = intent.getStringExtra("ComActionHeading")!!
                    }

                    if (COMACTIONTAG.length > 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.conType.text =
                            Constants.fromAppHtml(COMACTIONTAG.trim { it <= ' ' })
                    }

                    if (COMACTIONHEADING.length > 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text =
                            Constants.fromAppHtml(COMACTIONHEADING)
                    }

                    // A primary action of 0 hides the button. Action 18 renders its label with
                    // Html.fromHtml, and every other action uses Constants.fromAppHtml.
                    if (PRIMARYACTION == 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.visibility =
                            View.GONE
                    } else {
                        if (PRIMARYACTION == 18) {
                            if (PRIMARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text =
                                    Html.fromHtml(PRIMARYLABEL)
                            }
                        } else {
                            if (PRIMARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.text =
                                    Constants.fromAppHtml(PRIMARYLABEL)
                            }
                        }
                    }
                    // A secondary action of 0 is made INVISIBLE rather than GONE, so it keeps its
                    // place in the layout. Action 13 is shown only when its label is non-empty.
                    if (SECONDARYACTION == 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                            View.INVISIBLE
                    } else {
                        if (SECONDARYACTION == 13) {
                            if (SECONDARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                                    View.VISIBLE
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                                    Constants.fromAppHtml(SECONDARYLABEL)
                            }
                        } else {
                            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.visibility =
                                View.VISIBLE
                            if (SECONDARYLABEL.length > 0) {
                                vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.text =
                                    Constants.fromAppHtml(SECONDARYLABEL)
                            }
                        }
                    }

                    // The date is appended to the line with a separator, for example "  -  "
                    // followed by the formatted date.
                    if (COMDATE.length > 0) {
                        vpbinding.vpHeaderLayout.vpSecsubicons.conDate.text =
                            "  -  ${VpCommonDet.instanceOf().formatDate(COMDATE)}"
                    }
                    if (intent.getStringExtra("PendingCount") != null && intent.getStringExtra("PendingCount") != "") {
                        // The count from the intent includes the conversation already shown, so
                        // one is subtracted. "3" shows 2 more conversations, and "1" gives 0,
                        // which leaves the label unchanged. Text that is not a number throws here,
                        // and the outer catch then skips every step below.
                        val PendingCount =
                            intent.getStringExtra("PendingCount")!!.toInt() - 1
                        if (PendingCount > 0) {
                            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.text =
                                Constants.fromAppHtml(
                                    String.format(
                                        activity?.resources?.getString(R.string.more_conversation_vp)!!,
                                        PendingCount.toString()
                                    )
                                )
                            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility =
                                View.VISIBLE
                            vpbinding.vpHeaderLayout.vpSecsubicons.plusmoreconversation.visibility =
                                View.VISIBLE
                        }
                    }
                    // When moving to the next profile, the toast shows the action heading taken
                    // from the intent.
                    if (intent.getBooleanExtra(
                            "MOVE_NEXT_PROFILE",
                            false
                        )
                    ) {
                        vpbinding.vpToastLayout.myEiResult.text = requestTitle
                    }

                    if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > temp_position) {
                        sendCommunicationBroadcast(
                            fragment.requireActivity(),
                            profileMatriId,
                            ConstantsNew.COMMUNICATION_MESSAGE_SENT,
                            AppState.getInstance().Basiclist[temp_position].EIPMDET.toString()
                        )
                    }

                }

                if (connectionId == 30) {
                    // The communication id comes from the intent and falls back to "1". The parsed
                    // profile is updated only when it already holds an id.
                    if (intent.getStringExtra("ComInfoId") != null && intent.getStringExtra("ComInfoId") != "") {
                        PhoneVerifyData.comInfoId = intent.getStringExtra("ComInfoId")
                        if (vpParser != null && vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID != null) {
                            vpParser?.PROFILEDET?.COMMUNICATIONACTION?.COMINFOID =
                                intent.getStringExtra("ComInfoId")!!
                        }
                    } else {
                        PhoneVerifyData.comInfoId = "1"
                    }

                    VpCommonDet.instanceOf().MailSendAlert(
                        activity,
                        intent.getStringExtra("ComActionContent"),
                        vpbinding.vpHeaderLayout.vpSecsubicons.readMessageAction
                    )
                } else if (connectionId == 2 && fromPMReplied) {
                    AnalyticsManager.sendEvent("PM Replied", "ViewProfile", "Replied")
                    fromPMReplied = false
                }

                // In the unified mailbox, the activity result 1030 carries the intent with
                // ACTIONTAKEN set, so the caller knows an action was taken.
                if (AppState.getInstance().MAILBOX_UNIFIED) {
                    intent.putExtra("ACTIONTAKEN", true)
                    activity?.setResult(
                        1030,
                        intent
                    )
                }

                // Accept-interest is a one-shot flag. It is cleared here so the send-or-reply
                // screen opens only once, and only for member type "P".
                if (VpCommonDet.mAcceptInterest && connectionId == 7 && AppState.getInstance()
                        .getMemberType()
                        .equals("P", true)
                ) {
                    fromInterestAccept = true
                    VpCommonDet.mAcceptInterest = false
                    callSendorReplyActivity()
                }

                // Connection 1204 finally records request type 19 as sent successfully.
                if (connectionId == 1204) {
                    setRequestSentSuccefullyValue(19)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
