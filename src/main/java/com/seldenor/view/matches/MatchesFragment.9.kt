package com.seldenor.view.matches

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.viewmodel.matches.MatchesViewModel
import app.network.ApiClient
import app.prefs.PreferenceHelper
import app.text.UiUtils
import app.model.ActionResponse
import java.util.Observer
import retrofit2.Response

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner,
    MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private var MOD_interest_sent = false
    private var fromSimilarAction = false
    private var eiundo = false
    private var ei_via_posteisugg = false
    private var Phone_Number = ""
    private var profile_matriid = ""
    private var Photo_allow: String? = ""
    private var shortlist_to_ei_pos = 0
    private var shortlist_to_ei_undo = false
    private var eiExpFlag = 0

    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mViewModel: MatchesViewModel
    private val EISentPos = ArrayList<Int>()
    private lateinit var toastRoot: LinearLayout
    private var faScreenName: String? = null

    companion object {
        private val TAG: String = MatchesFragment::class.java.simpleName

        fun getInstance(activity: Activity?): MatchesFragment {
            return MatchesFragment()
        }
    }

    /**
     * Handles the reply to a send-interest request. Code 1 is success and code 2 is failure; any
     * other code leaves list state unchanged. eiundo is set before the branch, so it is true even
     * when the send failed.
     */
    private fun onSendEIResponse(response: Response<*>) {
        val actionResponse = ApiClient.getInstance().parseBody(response, ActionResponse::class.java)
        eiundo = true
        // 1: interest sent, 2: interest failed
        when (actionResponse.RESPONSECODE) {
            1 -> {
                actionResponse.RATINGBARDET?.let { ratingbar ->
                    Constants.openRatingPop(requireActivity(), ratingbar)
                }
                // EISentPos can hold several positions, for example after a multi-select send.
                // Each one is marked with LASTCOMMUNICATION = 9. Phone_Number and the undo-popup
                // flag are overwritten on every pass, so the value from the last pass is the one
                // kept.
                if (EISentPos.size > 0 && !ei_via_posteisugg) {
                    for (response_Status in EISentPos) {
                        AppState.getInstance().EI_UNDO_POPUP = 1
                        if (actionResponse.RECORDLIST != null && actionResponse.RECORDLIST.PHONENO != null) {
                            Phone_Number = actionResponse.RECORDLIST.PHONENO
                        } else Phone_Number = ""
                        var lastNudgeMessage = false
                        // On a tab-hosted page that is not post-EI, the view model's list is the
                        // source. Otherwise the shared AppState list for this request type is
                        // used. Each branch bounds-checks its own list before indexing.
                        if (!AppState.getInstance().POST_EI_VP && (parentFragment is MatchesTabFragment) && mViewModel.getMMatchesList() != null && mViewModel.getMMatchesList().size > mViewModel.getTempPosition()) {
                            if (mViewModel.getMMatchesList()[mViewModel.getTempPosition()].profile.HIGHLIGHTTYPE.equals("AM", ignoreCase = true)) {
                                lastNudgeMessage = true
                            }
                        } else if (AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType()) != null && AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType()).size > mViewModel.getTempPosition()) {
                            // The size check here is on the AppState list, but the read is from
                            // the view model's list, so the guard does not cover this index.
                            if (mViewModel.getMMatchesList()[mViewModel.getTempPosition()].profile.HIGHLIGHTTYPE.equals("AM", ignoreCase = true)) {
                                lastNudgeMessage = true
                            }
                        }
                        // The Relationship Manager dialog opens only for member type "F" and an
                        // "AM" highlighted profile. The pronoun depends on the member's own
                        // gender, so a male member sees "her".
                        if (UiUtils.isMemberTypeMatch("F") && lastNudgeMessage) {
                            if (!AppState.getInstance().POST_EI_VP && (parentFragment is MatchesTabFragment) && mViewModel.getMMatchesList() != null && mViewModel.getMMatchesList().size > response_Status) {
                                profile_matriid = mViewModel.getMMatchesList()[response_Status].profile.MATRIID
                            } else if (AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType()) != null && AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType()).size > response_Status) {
                                profile_matriid = AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType())[response_Status].MATRIID
                            }
                            InvokeAssistedDialog(
                                if (AppState.getInstance().memberGender == "M") "Contact her right away through her Relationship Manager - " else "Contact him right away through his Relationship Manager - ",
                                1
                            )
                        }
                        if (!AppState.getInstance().POST_EI_VP && (parentFragment is MatchesTabFragment) && mViewModel.getMMatchesList() != null && mViewModel.getMMatchesList().size > response_Status) {
                            (mViewModel.getMMatchesList()[response_Status]).profile.LASTCOMMUNICATION = 9
                        } else if (AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType()) != null && AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType()).size > response_Status) {
                            AppState.getInstance().getProfileArrayList(mViewModel.getApiRequestType())[response_Status].LASTCOMMUNICATION = 9
                        }
                    }
                    if (Photo_allow != null && Photo_allow == "1") mViewModel.callPhotoAllowAPI(
                        false
                    )
                } else if (ei_via_posteisugg) {
                    if (Photo_allow != null && Photo_allow == "1") mViewModel.callPhotoAllowAPI(true)
                } else if (shortlist_to_ei_undo) {
                    removeShortListToEIPage(shortlist_to_ei_pos)
                    // This reads SHORTLISTTOEILIST after removeShortListToEIPage has run, so the
                    // index must still be valid after the removal.
                    val isAssistedProfile = HomeScreen.SHORTLISTTOEILIST[shortlist_to_ei_pos].PROFILE.HIGHLIGHTTYPE.equals(
                        "AM", ignoreCase = true
                    )
                    if (UiUtils.isMemberTypeMatch("F") && isAssistedProfile) {
                        InvokeAssistedDialog(
                            if (AppState.getInstance().memberGender != "M") "Contact him right away through his Relationship Manager - " else "Contact her right away through her Relationship Manager - ",
                            1
                        )
                    }
                }
                val eiParentCount = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_PARENT" ,0) as Int
                val eiSelfCount = PreferenceHelper().getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_SELF" ,0) as Int

                // Only request type 1526 can open WhatsApp. For a parent-created profile this
                // happens on the 1st interest and then every 3rd (3, 6, 9...); for a self-created
                // one on the 2nd and then every 5th (5, 10...). Both cases also need
                // Constants.clicked, and this lookup reads the list at getTempPosition without a
                // bounds check.
                if (mViewModel.getApiRequestType() == 1526 && mViewModel.getMMatchesList()[mViewModel.getTempPosition()].profile.PROFILECREATEDFOR.equals("parents", ignoreCase = true) &&
                    (eiParentCount == 1 || eiParentCount % 3 == 0) && Constants.clicked) {
                    val handler = Handler()
                    // The 500 ms delay runs the WhatsApp launch after the current response
                    // handling. requireActivity() is evaluated only when the delay ends, so it
                    // throws if the fragment has been detached by then.
                    handler.postDelayed({ openWhatsApp(requireActivity()) }, 500)
                } else if (mViewModel.getApiRequestType() == 1526 && mViewModel.getMMatchesList()[mViewModel.getTempPosition()].profile.PROFILECREATEDFOR.equals("myself", ignoreCase = true) &&
                    (eiSelfCount == 2 || eiSelfCount % 5 == 0) && Constants.clicked) {
                    // Clearing clicked here stops the self-created branch from firing again until
                    // another click sets it. The parent branch leaves it set.
                    Constants.EISENT_ID = ""
                    Constants.clicked = false
                    val handler = Handler()
                    handler.postDelayed({ openWhatsApp(requireActivity()) }, 500)
                }else{
                    // The interest count goes up only when neither WhatsApp branch ran. It is
                    // saved under a key per member, so the rate-us tally survives a restart.
                    AppState.getInstance().Interest_count++
                    PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().memberMatriID ,AppState.getInstance().Interest_count )
                    var var90Days = false
                    // A push-opened new-matches list gets its own prompt on the 3rd interest. If
                    // that prompt does not show, because this is not the 3rd interest or 15 days
                    // have not passed, var90Days lets the general check below run.
                    if (mViewModel.getApiRequestType() == RequestTypeNew.NODE_NEW_MATCHES && HomeScreen.fromPushNotification) {
                        AppState.getInstance().RateUs_newMatches++
                        if (AppState.getInstance().RateUs_newMatches == 3) {
                            val lastTime =  PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().memberMatriID ,0L) as Long
                            val currentTime = System.currentTimeMillis()
                            // Rate-us prompt at most once every 15 days
                            if ((currentTime - lastTime) > 1296000000L) {
                                activity?.runOnUiThread {
                                    openRatingPop(requireActivity(), "")
                                }
                                var90Days = false
                            } else {
                                var90Days = true
                            }
                        } else {
                            var90Days = true
                        }
                    } else {
                        var90Days = true
                    }
                    if (var90Days) {
                        // The general prompt needs exactly 10 interests. If the 15-day window
                        // blocks it, the count is not reset and moves past 10. After that this
                        // branch cannot fire again until something else resets Interest_count.
                        if (AppState.getInstance().Interest_count == 10) {
                            val lastTime =  PreferenceHelper().getValueOrDefault("LastRateUsShownTime" + AppState.getInstance().memberMatriID ,0L) as Long
                            val currentTime = System.currentTimeMillis()
                            if ((currentTime - lastTime) > 1296000000L){
                                // The stored count and the in-memory count are both reset, so the
                                // next cycle starts again from 1.
                                PreferenceHelper().putValue("EIActivityRateusCount" + AppState.getInstance().memberMatriID ,0 )
                                AppState.getInstance().Interest_count = 0
                                activity?.runOnUiThread {
                                    openRatingPop(requireActivity(), "")
                                }
                            }
                        }
                    }
                }

                var msgHeading: String? = null
                if (actionResponse.RECORDLIST != null) {
                    if (actionResponse.RECORDLIST.COMACTIONHEADING != null) {
                        msgHeading = actionResponse.RECORDLIST.COMACTIONHEADING
                        if (msgHeading != null) mBinding.acceptUndoView.myEiResult.text =
                                Constants.fromAppHtml(msgHeading)
                    }
                }

                // The analytics label tells apart sends made through the confirmation popup (flag
                // 1) from direct sends.
                val confirmcontck =  PreferenceHelper().getValueOrDefault("confirm_EI_falg" ,0) as Int
                val confirmpopup = if (confirmcontck == 1) "Send Interest Confirm Popup" else "Send Interest"

                // Only one analytics event is sent. The order of these branches decides which
                // source wins when more than one condition holds.
                if (mViewModel.getApiRequestType() == RequestTypeNew.NODE_NEW_MATCHES && HomeScreen.fromPushNotification && HomeScreen.msgType == 5) {
                    if (AppState.getInstance().Viewprofile_Status == 1) {
                        AnalyticsManager.sendEvent(
                            GAVariables.EVENT_CATEGORY,
                            "NewMatchesNot-" + GAVariables.EVENT_ACTION_PUSH_NOTI + "/ViewProfile",
                            GAVariables.EVENT_LABEL
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            GAVariables.EVENT_CATEGORY,
                            "NewMatchesNot-" + GAVariables.EVENT_ACTION_PUSH_NOTI,
                            GAVariables.EVENT_LABEL
                        )
                    }
                } else if (fromSimilarAction) {
                    AnalyticsManager.sendEvent("EI", "ListviewEisuggested/" + faScreenName, confirmpopup)
                    GAVariables.POST_EI_SEND_INTREST = ""
                } else if (shortlist_to_ei_undo) {
                    AnalyticsManager.sendEvent("EI", "Cards-ShortlistToEI", "Send Interest")
                    shortlist_to_ei_undo = false
                } else if (mViewModel.getMMatchesList().size > mViewModel.getTempPosition() && (mViewModel.getMMatchesList())[mViewModel.getTempPosition()].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                    HomeScreen.MATCHOFTHEDAY_INTEREST = 0
                    // Records that the match-of-the-day interest was sent.
                    // HomeScreen.MATCHOFTHEDAY_INTEREST is cleared together with it.
                    MOD_interest_sent = true
                    AnalyticsManager.sendEvent("EI", "Matchoftheday","Send Interest")
                } else {
                    AnalyticsManager.sendEvent("EI", faScreenName, confirmpopup)
                }
                Constants.sendEIUserProperty(eiExpFlag)
            }

            // On failure the optimistic INTERESETSENT mark is rolled back, but only when the
            // position is in bounds. The toast is hidden in every case.
            2 -> if (ei_via_posteisugg) {
                if (mViewModel.getTempPosition() >= 0 && mViewModel.getTempPosition() < AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size) {
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.getTempPosition()].INTERESETSENT = 0
                }
                mMatchesAdapter.notifyDataSetChanged()
                toastRoot.visibility = View.GONE
            } else if (EISentPos.size > 0) {
                var matriID: String?
                for (response_Status in EISentPos) {
                    // On the tab page each failed position is matched by its own index. Elsewhere
                    // every pass compares against getTempPosition, so only the profile the
                    // response names is rolled back.
                    matriID = if (!AppState.getInstance().POST_EI_VP && parentFragment is MatchesTabFragment) {
                        mViewModel.getMMatchesList()[response_Status].profile.MATRIID
                    } else {
                        mViewModel.getMMatchesList()[mViewModel.getTempPosition()].profile.MATRIID
                    }
                    if (actionResponse.MATRIID.equals(matriID, ignoreCase = true)) {
                        AnalyticsManager.sendErrorCode(actionResponse.ERRCODE, Constants.str_ExURL, TAG)
                        // Rollback puts EIPMDET and LASTCOMMUNICATION back to 0 in the view
                        // model's list. The AppState list used on post-EI pages is not touched.
                        if (!AppState.getInstance().POST_EI_VP) {
                            mViewModel.getMMatchesList()[response_Status].profile.EIPMDET = 0
                            (mViewModel.getMMatchesList()[response_Status]).profile.LASTCOMMUNICATION = 0
                        }
                        when (actionResponse.ERRCODE) {
                            // For error codes 235 and 236 the server message is shown when it
                            // exists, with error236 as the fallback. Other codes show
                            // OUTPUTMESSAGE only when it is not empty.
                            235, 236 -> if (actionResponse.MESSAGE != null && actionResponse.MESSAGE != "") {
                                Config.getInstance().showToast(
                                    activity?.applicationContext, actionResponse.MESSAGE
                                )
                            } else {
                                Config.getInstance().showToast(
                                    activity?.applicationContext,
                                    R.string.error236
                                )
                            }

                            else -> if (actionResponse.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != "") {
                                Config.getInstance().showToast(
                                    activity?.applicationContext, actionResponse.OUTPUTMESSAGE
                                )
                            }
                        }
                    }
                }
                mMatchesAdapter.notifyDataSetChanged()
            } else if (shortlist_to_ei_undo) {
                when (actionResponse.ERRCODE) {
                    235, 236 -> if (actionResponse.MESSAGE != null && actionResponse.MESSAGE != "") Config.getInstance()
                        .showToast(activity?.applicationContext, actionResponse.MESSAGE) else Config.getInstance()
                        .showToast(activity?.applicationContext, R.string.error236)

                    else -> if (actionResponse.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != "") Config.getInstance()
                        .showToast(activity?.applicationContext, actionResponse.OUTPUTMESSAGE)
                }
                mMatchesAdapter.notifyDataSetChanged()
            }
        }
    }

}
