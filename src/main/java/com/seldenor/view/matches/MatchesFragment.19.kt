package com.seldenor.view.matches

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.payment.EIParams
import app.prefs.PreferenceHelper
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.ui.discover.DiscoverActivity
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.seldenor.viewprofile.EIActivity
import com.seldenor.viewprofile.PMActivity
import com.seldenor.viewprofile.reply_activity
import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var mViewModel: MatchesViewModel
    private lateinit var mBinding: MatchesFragmentBinding

    private lateinit var mMatchesAdapter: MatchesAdapter
    private var isLocPermissionCalled = false
    private var unblock_type: Int = 0
    private lateinit var exceptiontrack: ExceptionTrack

    private var adapterClickPosition_EI: Int = 0
    private var adapterClickPosition_PM: Int = 0

    private var uploadHoroscope_available: Int = 0
    private lateinit var Hobbieinterest: String
    private var Horoscope_available: Int = 0
    private lateinit var Photo_available: String
    private lateinit var eating: String
    private lateinit var Drinking: String
    private lateinit var Smoking: String
    private lateinit var Father_Status: String
    private lateinit var Mother_Status: String
    private lateinit var Sibling_Details: String
    private var blur_value: String? = null
    private lateinit var content: String

    var loc_check = 0
    var loc_check_user = 0

    var faScreenName : String? = ""


    private var lastEIPosition: Int = 0

    fun getLastEIPosition(): Int{
        return lastEIPosition
    }


    /**
     * Opens the send-interest, reply or personal-message flow for the profile at position in
     * mViewModel.mMatchesList. Any value passed as undo sends non-"F" members to the confirmation
     * popups instead of starting PMActivity directly.
     */
    fun expressInterestInvoke(position: Int, profimage: ImageView, adapterClickPosition_EI: Int, vararg undo: Int) {
        // Stored on the view model before any branching so the screen that returns a result can be
        // matched back to this row.
        mViewModel.tempPosition = position
        val profile = mViewModel.mMatchesList[position].profile
        val sendIntent: Intent
        // "F" members always go to EIActivity. Other members go to reply_activity when the profile
        // carries a non-empty COMM_MSG, and to PMActivity otherwise.
        if(UiUtils.isMemberTypeMatch("F")){
            sendIntent = Intent(requireActivity().applicationContext, EIActivity::class.java)
        }else{
            val comm_msg = profile.COMM_MSG
            if (comm_msg != null && comm_msg.isNotEmpty()) {
                sendIntent = Intent(requireActivity().applicationContext, reply_activity::class.java)
                sendIntent.putExtra("CommunicationMsg", comm_msg)
                sendIntent.putExtra("CommunicationId", 30)
            } else {
                GAVariables.EVENT_CATEGORY = "PM"
                GAVariables.EVENT_ACTION =  GAVariables.EVENT_PRE_ACTION
                GAVariables.EVENT_LABEL = "Send"
                sendIntent = Intent(requireActivity().applicationContext, PMActivity::class.java)
                AppState.getInstance().draftprefill = true
            }
        }
        // EIParams.matriId is shared state, and it is overwritten on every call before it is
        // copied into the intent.
        EIParams.matriId = profile.MATRIID
        sendIntent.putExtra("MatriId", EIParams.matriId)
        sendIntent.putExtra("Member_Name", profile.NAME)
        sendIntent.putExtra("position", position)
        sendIntent.putExtra("MEMBERIMAGE", profile.THUMBNAME)
        val displayparam = Config.getInstance().CompressImage(profimage)
        sendIntent.putExtras(displayparam)
        sendIntent.putExtra("TABSELECTED", HomeScreen.tab_selected)
        val member_details = profile.NAME
        val profileMatriId = profile.MATRIID
        val confirm_ei = Constants.Confirm_EI_popup_BasicDetails(profile.COUNTRY, profile.STATE, profile.CITY, profile.HEIGHT, profile.AGE)
        sendIntent.putExtra("profBasicDetails", confirm_ei)
        // A blocked or ignored profile must be confirmed through an alert before the intent can be
        // used. Blocked takes priority when both flags are "Y".
        if (profile.BLOCKED.equals("Y", ignoreCase = true)
                || profile.IGNORED.equals("Y", ignoreCase = true)) {
            // The request type is stored in unblock_type and also put on the intent. It is 17 for
            // "F" members and 1134 otherwise.
            if(UiUtils.isMemberTypeMatch("F")){
                unblock_type = 17
                sendIntent.putExtra("type", 17)
            }else{
                unblock_type = 1134
                sendIntent.putExtra("type", 1134)
            }
            if(profile.BLOCKED.equals("Y", ignoreCase = true)) {
                sendIntent.putExtra("blocked_profile", profile.BLOCKED)
                val unblock = getString(R.string.unblk_mem_confrm) + member_details + "(" + profileMatriId + ") " +activity?.resources?.getString(R.string.unblk_mem_confrm_lang)//Format the unblock alert message
                // The suffix "&BLK=1" or "&IGN=1" picks which list the profile is removed from.
                // The alert itself always receives 1134, whatever unblock_type holds.
                showBlockIgnoreAlert(1134, sendIntent, activity, unblock, "&BLK=1", profileMatriId)
            }else if(profile.IGNORED.equals("Y", ignoreCase = true)){
                sendIntent.putExtra("IGNORED_PROFILE", profile.IGNORED)
                val unblock = getString(R.string.rem_mem_confrm) + member_details + "(" + profileMatriId + ") " +activity?.resources?.getString(R.string.frm_ign_lst)
                showBlockIgnoreAlert(1134, sendIntent, activity, unblock, "&IGN=1", profileMatriId)
            }
        }else{
            //If confirm EI popup is enabled show it.
            if (UiUtils.isMemberTypeMatch("F")) {
                // Kept so the result of the confirm popup can update the adapter row that was
                // tapped.
                this.adapterClickPosition_EI = adapterClickPosition_EI
                val confirmEIFlag = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
                // The cast to String throws if the key is missing, because the default value is
                // null.
                val photoProtected = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String
                // The plain confirm popup is shown only when the saved flag is not 1 and the
                // member's own photo is not protected. In every other case the photo-URL popup is
                // shown.
                if (confirmEIFlag != 1 && photoProtected != "Y") {
                    confirm_EI_Popup(profile, position)
                } else {
                    Confirm_EI_popup_PhotoURL(profile)
                    Constants.openConfirmEIpoup(null, this, profileMatriId, member_details, confirm_ei, profile.THUMBNAME, blur_value)
                }
            } else {
                // Non-"F" members record the row in the PM slot, even though the argument is named
                // for EI.
                adapterClickPosition_PM = adapterClickPosition_EI
                if (undo.isNotEmpty()) {
                    if(PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null) as String == "Y"){
                        Confirm_EI_popup_PhotoURL(profile)
                        Constants.openConfirmEIpoup(null, this, profileMatriId, member_details, confirm_ei, profile.THUMBNAME, blur_value)
                    }else{
                        popup_PM_photoprotect(profile, position)
                    }
                } else {
                    // Request code 30 matches the CommunicationId put on the reply intent.
                    startActivityForResult(sendIntent, 30)
                }
            }
        }
    }

    /**
     * The view model and the binding must already exist here, because both are used before
     * anything else.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        exceptiontrack = ExceptionTrack.getInstance()
        // The yet-to-view type starts out equal to the main request type, and the viewed list uses
        // its own argument.
        mViewModel.apiRequestType = requireArguments().getInt("ApiRequestType")
        mViewModel.yetToViewRequestType = requireArguments().getInt("ApiRequestType")
        mViewModel.viewedApiRequestType = requireArguments().getInt("ViewedApiRequestType")
        mViewModel.fromPushNotification = requireArguments().getBoolean(KEY_FROM_PUSH_NOTIFICATION, false)
        // InAppIds is read only for request type 1612, and an empty value leaves inappIds
        // unchanged.
        if(mViewModel.apiRequestType == 1612)
        {
            if(requireArguments().getString("InAppIds","") != "") {
                mViewModel.inappIds = requireArguments().getString("InAppIds", "")

            }
        }
        //Set the adapter to recyclerview
        mMatchesAdapter = MatchesAdapter(activity, mViewModel.mMatchesList, mViewModel.apiRequestType)
        // The adapter wraps the view model's list directly, so changes to mMatchesList appear in
        // the RecyclerView.
        mBinding.lvRVMatches.adapter = mMatchesAdapter
        mMatchesAdapter.setMatchesItemClickListener(this)
        // The divider is hidden for these list types and outside the matches tab
        if(parentFragment is MatchesTabFragment){
            if (mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES ||
                    mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES || mViewModel.apiRequestType == 1526 ||
                    mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES)
                mBinding.ivDivider.visibility = View.INVISIBLE
            else
                mBinding.ivDivider.visibility = View.VISIBLE
        }else{
            mBinding.ivDivider.visibility = View.INVISIBLE
        }

        // The location-permission state is copied once from HomeScreen. Any other host activity
        // leaves it false.
        if (activity is HomeScreen){
            isLocPermissionCalled = (activity as HomeScreen).isLocPermissionCalled
        }
        addListScrollListener()
        // The first load starts before the profile preferences below are read, and it does not
        // depend on them.
        callMatchesFirstTime()
        Father_Status = PreferenceHelper("RememberPassword").getValueOrDefault("FatherOccupation", "0") as String
        Mother_Status = PreferenceHelper("RememberPassword").getValueOrDefault("MotherOccupation", "0") as String
        Sibling_Details = PreferenceHelper("RememberPassword").getValueOrDefault("Sibling_Details", "0") as String
        Hobbieinterest = PreferenceHelper().getValueOrDefault("HOBBIESINTEREST", "N") as String
        Smoking = PreferenceHelper("RememberPassword").getValueOrDefault("Smoking", "0") as String
        Drinking = PreferenceHelper("RememberPassword").getValueOrDefault("Drinking", "0") as String
        eating = PreferenceHelper("RememberPassword").getValueOrDefault("Eating", "0") as String
        Photo_available = PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "0") as String
        Horoscope_available = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
        uploadHoroscope_available = PreferenceHelper("RememberPassword").getValueOrDefault("UploadHoroScope_available", 0) as Int
        // Every value passed here falls back to "0", 0 or "N" when the preference was never saved.
        Constants.reset_preference(Photo_available, Hobbieinterest, Horoscope_available, uploadHoroscope_available, eating, Drinking, Smoking, Father_Status, Mother_Status, Sibling_Details)
        // The localized string is used only when MAILTOMESSAGE is 1. Otherwise a fixed English
        // format with one string argument is used.
        if ((PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int) == 1 )
            content = resources.getString(R.string.Msg_Sent)
        else
            content = "Mail sent to %1\$s"

        registerCommunicationReceiver()
        // The screen name is resolved only when this fragment is hosted inside MatchesTabFragment.
        if (parentFragment is MatchesTabFragment)
            getScreen()

        // The discover screen names are applied only when faScreenName is already non-empty. An
        // empty name stays empty.
        if(!faScreenName.equals("")){
            if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION)
            {
                // A non-empty DiscoverActivity.fromVpScreen always overrides the default dashboard
                // label for each discover type.
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesCity"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesProfession"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesStar"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "Dashboard DiscoverMatchesEducation"
            }
            else if(mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE)
            {
                if(!DiscoverActivity.fromVpScreen.equals("", ignoreCase = true))
                    faScreenName = DiscoverActivity.fromVpScreen
                else
                    faScreenName = "DashboardDiscoverFeaturedProfile"
            }
        }
    }

    companion object {


        private lateinit var KEY_FROM_PUSH_NOTIFICATION: String
    }

}
