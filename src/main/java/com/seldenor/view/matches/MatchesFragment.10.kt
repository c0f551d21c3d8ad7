package com.seldenor.view.matches

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.ActionResponse
import app.model.BasicProfile
import app.model.GenericResponse
import app.network.ApiClient
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.home.HomeScreen
import com.seldenor.home.RateBar
import com.seldenor.photo.AddPhotoScreen
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.view.AddDetail.AddDetailPopup
import com.seldenor.view.AddDetail.AddHobbiesPopup
import com.seldenor.viewmodel.matches.MatchesViewModel
import androidx.lifecycle.LifecycleOwner
import retrofit2.Response
import java.util.Observer

/**
 * Match-list screen: sends interests and personal messages from list rows, shows post-interest
 * similar profiles, and opens chat, profile-completion and rating popups.
 */
class MatchesFragment : Fragment(), MatchesAdapter.MatchesItemClickListener, LifecycleOwner, Observer, MatchesTabFragment.AppBottomSheetCallback {


    private lateinit var mViewModel: MatchesViewModel
    private lateinit var mMatchesAdapter: MatchesAdapter

    private var unblock_intent: Intent? = null

    private  var unblock_type: Int = 0

    private var faScreenName: String? = null



    private lateinit var Sibling_Details: String
    private lateinit var Mother_Status: String
    private lateinit var Father_Status: String
    private var sendMailfromPostei: Boolean = false
    private var pm_via_posteisugg: Boolean = false
    private var Photo_allow: String = ""
    private var postEiVia: String = ""
    private var fromSimilarAction = false
    private lateinit var exceptiontrack: ExceptionTrack
    private val communicationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }


    private fun openSelfPcsPopup() {
        // Matching is case-insensitive. Any other value of show_self_pcs opens nothing.
        if (Constants.show_self_pcs.equals("hobbies", true)) {
            startActivity(Intent(activity, AddHobbiesPopup::class.java))
        } else if (Constants.show_self_pcs.equals("lifestyle", true)) {
            val intent = Intent(activity, AddDetailPopup::class.java)
            intent.putExtra("ADDDETAIL", "1")
            startActivity(intent)
        } else if (Constants.show_self_pcs.equals("photo", true)) {
            startActivity(Intent(activity, AddPhotoScreen::class.java))
        }
    }

    private fun showRateNowPopup() {
        val intent = Intent(activity?.applicationContext, RateBar::class.java)
        intent.putExtra("Content", 4)
        intent.putExtra("latertext", resources.getString(R.string.later_text))
        intent.putExtra("submittext", resources.getString(R.string.Rate_Now))
        intent.putExtra("visibility", 0)
        startActivity(intent)
    }

    private fun showRatePopup() {
        val intent = Intent(activity?.applicationContext, RateBar::class.java)
        intent.putExtra("Content", 3)
        intent.putExtra("latertext", activity?.resources?.getString(R.string.may_be_later))
        intent.putExtra("submittext", activity?.resources?.getString(R.string.Rate))
        intent.putExtra("visibility", 0)
        startActivity(intent)
    }

    private fun openParentPcsPopup() {
        // The pending interest id and click flag are reset before the family or horoscope popup
        // opens.
        Constants.EISENT_ID = ""
        Constants.clicked = false
        if (Constants.show_parent_pcs.equals("family", true)) {
            val intent = Intent(activity, AddDetailPopup::class.java)
            // Only the first missing family detail is asked for, in order: father, mother, then
            // siblings. If none is "0", the popup opens with no ADDDETAIL extra.
            if (Father_Status == "0") {
                intent.putExtra("ADDDETAIL", "2")
            } else if (Mother_Status == "0") {
                intent.putExtra("ADDDETAIL", "3")
            } else if (Sibling_Details == "0") {
                intent.putExtra("ADDDETAIL", "4")
            }
            startActivity(intent)
        } else if (Constants.show_parent_pcs.equals("horo", true)) {
            val intent = Intent(activity, ActivityEditProfile::class.java)
            intent.putExtra("HOROSTATUS", "YES")
            // Request code 1142 identifies the horoscope edit when the result comes back.
            startActivityForResult(intent, 1142)
            requireActivity().overridePendingTransition(R.anim.left_right, R.anim.right_left)
        }
    }


    /**
     * One handler serves two replies. When unblock_type is 30 the body is a GenericResponse from
     * an unblock; any other value is an ActionResponse for a sent interest or message.
     */
    private fun onSendMailResp(response: Response<*>) {
        if(unblock_type == 30){
            var mGenericResponse = ApiClient.getInstance().parseBody(response, GenericResponse::class.java)
            if (mGenericResponse.RESPONSECODE == 1 && mGenericResponse.ERRCODE == 0) {
                // The row is marked unblocked before the pending unblock_intent is launched, so
                // the list already shows the new state when that screen returns with request code
                // 30.
                mViewModel.mMatchesList[mViewModel.tempPosition].profile.BLOCKED = "N"
                startActivityForResult(unblock_intent, 30)
            } else {
                AnalyticsManager.sendErrorCode(mGenericResponse.ERRCODE, "", TAG)
            }
        }else{
            try {
                val actionResponse = ApiClient.getInstance().parseBody(response, ActionResponse::class.java)
                // A send started from the similar-profiles strip must not touch the main row at
                // tempPosition, since that index then points into POST_EI_SUGGESTIONS_LIST.
                if (!fromSimilarAction) {

                    if (actionResponse.RESPONSECODE == 1) {
                        // When POST_EI_VP is set, the row state is left as it is on both success
                        // and failure.
                        if (!AppState.getInstance().POST_EI_VP) {
                            // Value 5 marks the row as contacted. On failure it is reset to 0,
                            // which undoes the optimistic 5 set in popup_PM_photoprotect.
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 5
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.EIPMDET = 5
                            if (actionResponse.RATINGBARDET != null) {
                                Constants.openRatingPop(requireActivity(), actionResponse.RATINGBARDET!!)
                            }
                        }
                    }
                    else {

                        if (!AppState.getInstance().POST_EI_VP) {
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.LASTCOMMUNICATION = 0
                            mViewModel.mMatchesList[mViewModel.tempPosition].profile.EIPMDET = 0
                        }
                        Config.getInstance().showToast(requireActivity().applicationContext, actionResponse.OUTPUTMESSAGE)

                    }

                    mMatchesAdapter.notifyDataSetChanged()



                }


                // The photo-allow call runs once: with false for a direct send, or with true for a
                // send from suggestions, which also clears pm_via_posteisugg so a later reply does
                // not repeat it.
                if (!pm_via_posteisugg && Photo_allow == "1") {
                    mViewModel.callPhotoAllowAPI(false)
                }
                else{
                    if(pm_via_posteisugg) {
                        if (Photo_allow == "1") {
                            pm_via_posteisugg = false
                            mViewModel.callPhotoAllowAPI(true)
                        }
                    }
                }

                if (fromSimilarAction) {

                    // A size guard is needed because the suggestions list is cleared and refilled
                    // by later requests and may have shrunk since the tap.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > mViewModel.tempPosition) {
                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].INTERESETSENT = 1
                        sendMailfromPostei = false
                        // A suggestion send can also reach the earlier photo-allow branch with
                        // true, so callPhotoAllowAPI(true) may be issued twice for one reply.
                        if (Photo_allow == "1") {
                            mViewModel.callPhotoAllowAPI(true)
                        }
                        mMatchesAdapter.notifyDataSetChanged()
                    }

                }

                if (fromSimilarAction) {
                    AnalyticsManager.sendEvent("PM", faScreenName, "Send")
                    GAVariables.POST_EI_SEND_INTREST = ""

                } else {
                    // The size check keeps the index in range before viewType is read. Both
                    // branches send the same event; only the match-of-the-day case also resets its
                    // GA variable.
                    if (mViewModel.mMatchesList.size > mViewModel.tempPosition && mViewModel.mMatchesList[mViewModel.tempPosition].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                        AnalyticsManager.sendEvent("PM", faScreenName, "Send-Direct")
                        GAVariables.MATCHOFTHEDAY = ""
                    } else {
                        AnalyticsManager.sendEvent("PM", faScreenName, "Send-Direct")
                    }
                }
            }catch (e:Exception){

            }
        }
    }


    /**
     * The parameter is not read. Only the shared POST_EI_SUGGESTIONS_LIST decides whether the
     * strip is shown.
     */
    private fun onSimilarProfilesResponse(posteISuggResponse: Response<*>) {

        // At most one row shows the similar-profiles strip, so every row is cleared before the
        // tapped one is set.
        for(similarProf in mViewModel.mMatchesList){
            similarProf.showSimilarProfile = false
        }


        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null && AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size > 0) {
            mViewModel.mMatchesList[mViewModel.tempPosition].showSimilarProfile = true
        }
        // With fewer than three suggestions postEiVia is reset, so nothing is credited to the
        // post-interest path. For example, two suggestions still show the strip but clear
        // postEiVia.
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size < 3) {
            postEiVia = ""
        }
        mMatchesAdapter.notifyDataSetChanged()
    }


    private fun openChatScreen(profile: BasicProfile) {
        try {
            // Paid members ("P") open chat only when chatEnable is 2. Other members always open
            // it, flagged as a free trial with FreeMemberChatTrail set to 1.
            if (AppState.getInstance().memberType.equals("P",true)) {
                if (AppState.getInstance().chatEnable == 2) {
                    val intent = Intent(requireActivity().applicationContext, SocketChatWindow::class.java)
                    intent.putExtra("MemID", profile.MATRIID)
                    intent.putExtra("MemName", profile.NAME)

                    // Unprotected photos are passed as they are. Protected ("Y") or conditional
                    // ("C") photos are passed with blur_value set to "1" so the chat screen blurs
                    // them.
                    if (profile.PHOTOAVAILABLE.equals("Y",true) && profile.PHOTOPROTECTED.equals("N",true)) {
                        intent.putExtra("MemPhoto", profile.THUMBNAME)
                    }
                    if (profile.PHOTOAVAILABLE.equals("Y",true) && (profile.PHOTOPROTECTED.equals("Y",true) || profile.PHOTOPROTECTED.equals("C",true))) {
                        intent.putExtra("MemPhoto", profile.THUMBNAME)
                        intent.putExtra("blur_value", "1")
                    }

                    intent.putExtra("MemAge", profile.AGE)

                    when {
                        // The location label is the city for India, the city plus ", USA" for the
                        // USA, and otherwise the country alone. For example, "Austin" becomes
                        // "Austin, USA".
                        profile.COUNTRY.equals("INDIA",true) -> {
                            intent.putExtra("MemCity", profile.CITY)
                        }
                        profile.COUNTRY.equals("USA",true) -> {
                            intent.putExtra("MemCity", profile.CITY + ", USA")
                        }
                        else -> {
                            intent.putExtra("MemCity", profile.COUNTRY)
                        }
                    }

                    intent.putExtra("BLOCKED", profile.BLOCKED)
                    intent.putExtra("IGNORED", profile.IGNORED)

                    intent.putExtra("MemOnlineStatus", profile.ONLINESTATUS)
                    requireActivity().startActivity(intent)
                }
            } else {

                val intent = Intent(requireActivity().applicationContext, SocketChatWindow::class.java)
                intent.putExtra("MemID", profile.MATRIID)
                intent.putExtra("MemName", profile.NAME)

                if (profile.PHOTOAVAILABLE.equals("Y",true)&& profile.PHOTOPROTECTED.equals("N",true)) {
                    intent.putExtra("MemPhoto", profile.THUMBNAME)
                }
                if (profile.PHOTOAVAILABLE.equals("Y",true) && (profile.PHOTOPROTECTED.equals("Y",true) || profile.PHOTOPROTECTED.equals("C",true))) {
                    intent.putExtra("MemPhoto", profile.THUMBNAME)
                    intent.putExtra("blur_value", "1")
                }
                intent.putExtra("MemAge", profile.AGE)
                when {
                    profile.COUNTRY.equals("INDIA",true) -> {
                        intent.putExtra("MemCity", profile.CITY)
                    }
                    profile.COUNTRY.equals("USA",true) -> {
                        intent.putExtra("MemCity", profile.CITY + ", USA")
                    }
                    else -> {
                        intent.putExtra("MemCity", profile.COUNTRY)
                    }
                }

                intent.putExtra("BLOCKED", profile.BLOCKED)
                intent.putExtra("IGNORED", profile.IGNORED)
                intent.putExtra("FreeMemberChatTrail", 1)
                intent.putExtra("MemOnlineStatus", profile.ONLINESTATUS)
                activity?.startActivity(intent)
            }
            AnalyticsManager.sendEvent("Chat", faScreenName, "Click")
        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }

    private fun openEditPPScreen() {
        val intent = Intent(activity?.applicationContext,OwnProfileEdit::class.java)
        intent.putExtra("fromEditPreference", 1)
        intent.putExtra("FromMatches", true)
        startActivity(intent)
        AnalyticsManager.sendEvent("EditPreference", GAVariables.EVENT_ACTION, "Click")
    }

    private var adapterClickPosition_PM = 0
    /**
     * The row is marked as contacted (EIPMDET 5) and an undo option is shown before any reply
     * arrives. onSendMailResp later confirms the 5 or resets it to 0.
     */
    private fun popup_PM_photoprotect(profile: BasicProfile, position: Int) {
        var isApicall = false

        mViewModel.mMatchesList[position].profile.EIPMDET = 5
        mMatchesAdapter.notifyDataSetChanged()
        showPMUndo(position, profile)

        // Similar profiles are fetched only outside ViewType and match-of-the-day sends, and not
        // again for the profile they were last fetched for. The old list is cleared first so stale
        // suggestions never show under the loader.
        if (!AppState.getInstance().ViewType && HomeScreen.MATCHOFTHEDAY_SENDMAIL != 1 && !AppState.getInstance().ViewType && (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() || !AppState.getInstance().POST_EI_APICALL_FOR.equals(profile.MATRIID, true))){
            isApicall = true
            viewSimilarRequest(profile.MATRIID)
            postEiVia = "sendmail"
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()

            showSimilarProfilesLoader(position)
        }
        else if(!AppState.getInstance().ViewType && AppState.getInstance().POST_EI_APICALL_FOR.equals(profile.MATRIID, true)) {
            postEiVia = "sendmail"
        }

        // Shortlist tracking for the strip is set up only when a new suggestions request was
        // started.
        if(isApicall && !AppState.getInstance().ViewType) {
            setPostEiShortList(position, adapterClickPosition_PM, profile)
        }
    }


    private fun registerCommunicationReceiver() {
        // The fragment must be attached because requireActivity throws otherwise, so the isAdded
        // check is what guards the call.
        if (isAdded && requireActivity() != null) {
            val intentFilter = IntentFilter(ConstantsNew.ACTION_COMMUNICATION)
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(communicationReceiver, intentFilter)
        }
    }

    companion object {
        private val TAG: String = MatchesFragment::class.java.simpleName
    }

}
