package com.seldenor.view.matches

import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import model.BasicProfile
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.home.PPAwarenessPage
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.SearchResultActivity
import com.seldenor.services.ServicesActivity
import com.seldenor.upgrade.UpgradeMain
import com.seldenor.view.enlargePhoto.EnlargePhoto
import com.seldenor.viewmodel.matches.MatchesViewModel
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleOwner

import java.util.Calendar
import java.util.Observer
import java.util.TimeZone

class MatchesFragment : Fragment(), Observer, LifecycleOwner, MatchesAdapter.MatchesItemClickListener ,
    MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var exceptiontrack: ExceptionTrack
    private var faScreenName: String? = null

    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mViewModel : MatchesViewModel
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var ViewPopupItem : SearchResultActivity.SearchProfileAndPosition

    private lateinit var toastRoot: LinearLayout

    private lateinit var unblock_intent: Intent
    fun PhotoInvoke(position: Int,profimage:ImageView) {
        try {
            mViewModel.tempPosition = position
            var profile: BasicProfile

            val profilePosition = getProfilePosition(position)

            profile = mViewModel.mMatchesList[position].profile

            // Keep the selected profile's EI state in AppState
            AppState.getInstance().vpEIExpFlag =mViewModel.mMatchesList[position].profile.EIEXPFLAG
            AppState.getInstance().vpEILabel =  mViewModel.mMatchesList[position].profile.LIKELABEL
            AppState.getInstance().vpEIUndoText =  mViewModel.mMatchesList[position].profile.UNDOEITEXT

            if (profile.PHOTOPROTECTED.equals("N", ignoreCase = true) && profile.PHOTOAVAILABLE.equals("Y", ignoreCase = true)) {
                if (mViewModel.mMatchesList[position].viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY) {
                    GAVariables.EVENT_PRE_ACTION = "Matchoftheday"
                } else {
                    GAVariables.EVENT_PRE_ACTION = faScreenName
                }
                val intent = Intent(requireActivity().applicationContext, EnlargePhoto::class.java)
                intent.putExtra("MatriId", profile.MATRIID)
                intent.putExtra("Horo_Protected", profile.PHOTOPROTECTED)
                intent.putExtra("page_type", 1078)
                intent.putExtra("LASTLOGIN", profile.LASTLOGIN)
                intent.putExtra("LastCommunication", profile.LASTCOMMUNICATION)
                intent.putExtra("LastCommunicationDate", profile.LASTCOMMUNICATIONDATE)
                intent.putExtra("Member_Name", profile.NAME)
                intent.putExtra("ONLINESTATUS", profile.ONLINESTATUS)
                intent.putExtra("Blocked", profile.BLOCKED)
                intent.putExtra("ShortlistProfileCheck", profile.PROFILESHORTLISTED)
                intent.putExtra("position", profilePosition)
                intent.putExtra("Country", profile.COUNTRY)
                intent.putExtra("State", profile.STATE)
                intent.putExtra("City", profile.CITY)
                intent.putExtra("Height", profile.HEIGHT)
                intent.putExtra("Age", profile.AGE)
                intent.putExtra("MemPhoto", profile.THUMBNAME)
                intent.putExtras(Config.getInstance().CompressImage(profimage))
                if ((profile.BLOCKED == null || profile.BLOCKED.equals("Y", ignoreCase = true).not()) && (profile.IGNORED == null || profile.IGNORED.equals("Y", ignoreCase = true).not())) {
                    AppState.getInstance().Basiclist = ArrayList()
                    for (matches in mViewModel.mMatchesList ) {
                        if ((matches.viewType == MatchesAdapter.VIEW_TYPE_MATCHES) || (matches.viewType == MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY)) {
                            AppState.getInstance().Basiclist.add(matches.profile)
                        }
                    }
                    startActivityForResult(intent, 1078)
                } else {
                    unblock_intent = intent
                    if ("Y".equals(profile.BLOCKED, ignoreCase = true)) {
                        showBlockIgnoreAlert(0, intent, activity, getString(R.string.unblk_mem_confrm)+ profile.NAME + "("+profile.MATRIID + ") "+ getString(R.string.unblk_mem_confrm_lang), "&BLK=1", profile.MATRIID)
                    } else if ("Y".equals(profile.IGNORED, ignoreCase = true)) {
                        mViewModel.ignoreRemovedName = mViewModel.mMatchesList[position].profile.NAME
                        mViewModel.ignoreRemovedId = mViewModel.mMatchesList[position].profile.MATRIID
                        mViewModel.ignoreRemovedPosition = position
                        showBlockIgnoreAlert(0, intent, activity, getString(R.string.rem_mem_confrm)+ profile.NAME + "("+profile.MATRIID + ") "+getString(R.string.frm_ign_lst), "&IGN=1", profile.MATRIID)
                    }
                }
            } else if (profile.PHOTOAVAILABLE != "Y") {
                // getPhoto for a member
                showRequestUndo(toastRoot, HomeScreen.tab_selected, arrayOf(profile.MATRIID , profile.NAME), position)
            } else {
                callViewProfile(position, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }

    }

    fun ViewPopupInvoke(position: Int, vararg adapterclickposition: Int) {

        if(adapterclickposition.isNotEmpty() && adapterclickposition[0] == AppState.getInstance().POST_EI_SUGGESTIONS  - 1 ){
            // Remove Post EI Flags.
            AppState.getInstance().POST_EI_APICALL_FOR  =""
            AppState.getInstance().POST_EI_SUGGESTIONS  = 0
            AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
            AppState.getInstance().POST_EI_VP = false
            if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null){
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
            }else{
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST = ArrayList()
            }

        }
        mViewModel.tempPosition = position
        val profile: BasicProfile
        if(position < mViewModel.mMatchesList.size) {

            profile = mViewModel.mMatchesList[position].profile
            val profileMatriId = profile.MATRIID
            val matriIdName= arrayOf(profileMatriId, profile.NAME)
            mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(resources?.getString(R.string.skiped_profile))
            ViewPopupItem = SearchResultActivity.SearchProfileAndPosition(profile,position)
            removeFromMatchesList(position)
            mViewModel.totalMatchesCount = mViewModel.totalMatchesCount- 1

            if(AppState.getInstance().SEARCH_TOTAL_CNT>0){
                AppState.getInstance().SEARCH_TOTAL_CNT= AppState.getInstance().SEARCH_TOTAL_CNT-1
                AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected,AppState.getInstance().SEARCH_TOTAL_CNT)
            }
            if(AppState.getInstance().POST_EI_SUGGESTIONS > 0){
                AppState.getInstance().POST_EI_SUGGESTIONS  -= 1
            }
            mMatchesAdapter.notifyDataSetChanged()
            showUndo(toastRoot,HomeScreen.tab_selected,profileMatriId,matriIdName ,position,
                2)
        }
    }

    override fun acceptPromo(name: String?, url: String?,type: Int) {
        if(isAdded && activity!= null) {
            val intent = Intent(BmAppstate.getInstance().context, UpgradeMain::class.java)
            intent.putExtra("IntermediateCall", 1)
            intent.putExtra("source",PaymenttrackInHome(HomeScreen.tab_selected,type))
            intent.putExtra("fromsrchURL", url)
            intent.putExtra("Member_Name", name)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
            AppState.getInstance().eiacceptpromo = true
            when (type){
                1-> AnalyticsManager.sendEvent("UpgradePromoBanner","EIAcceptPromo/Listview","Clicked")
                2-> AnalyticsManager.sendEvent("UpgradePromoBanner","EIPendingPromo/Listview","Clicked")
            }
        }
    }

    /**
     * on banner click inside of Matches fragment [to go to paid page]
     */
    fun bannerPaid(){
        if("" != AppState.getInstance().PAYMENTEXPIRYBANNER || (AppState.getInstance().WVMPPAIDBANNER != null && "" != AppState.getInstance().WVMPPAIDBANNER)){
            if("1" == AppState.getInstance().PROMOLANDING || "2" == AppState.getInstance().PROMOLANDING || (AppState.getInstance().WVMPPROMOLANDING != null && "1" == AppState.getInstance().WVMPPROMOLANDING)){
                mViewModel.callMemberShipApi()
            } else if("4" == AppState.getInstance().PROMOLANDING){
                AppState.getInstance().promolanding = true
                val intent = Intent(BmAppstate.getInstance().context, ServicesActivity::class.java)
                startActivity(intent)
            } else if("5" == AppState.getInstance().PROMOLANDING || "3" == AppState.getInstance().PROMOLANDING){
                val intent = Intent(requireActivity().applicationContext, UpgradeMain::class.java)
                startActivity(intent)
            }
        }
    }


    fun callDiscoverAPI(fromTab: Int, map: ArrayMap<String, String>) {
        when (fromTab){
            0 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_LOCATION
                mViewModel.mDiscoverMap = map
            }

            1 -> {
                mViewModel.apiRequestType= com.seldenor.common.RequestTypeNew.NODE_DISCOVER_PROFESSION
                mViewModel.mDiscoverMap = map
            }

            2 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_STAR
                mViewModel.mDiscoverMap = map
            }

            3 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_EDUCATION
                mViewModel.mDiscoverMap = map
            }

            4 -> {
                mViewModel.apiRequestType = com.seldenor.common.RequestTypeNew.NODE_DISCOVER_FEATURE
                mViewModel.mDiscoverMap = map
            }
        }
        callMatchesFirstTime()
    }


    fun callMatchesApiFromHeader(select:Boolean){
        if(select){
            mViewModel.apiRequestType = mViewModel.viewedApiRequestType
        }else{
            mViewModel.apiRequestType = mViewModel.yetToViewRequestType
        }
        callMatchesFirstTime()
        getScreen()
        if(faScreenName!=""){
            AnalyticsManager.sendScreenViewFA(activity,faScreenName)
        }
    }

    fun callPPStarAPI(starCount:Int){
        if(starCount ==1 || starCount ==2 || starCount ==3){
            val intent = Intent(activity, PPAwarenessPage::class.java)
            intent.putExtra("starCount",starCount)
            intent.putExtra("fromHome",true)
            startActivity(intent)
        }else{
            mViewModel.callPPStarAPI(starCount)
            PreferenceHelper().putValue("RatingSubmit${AppState.getInstance().memberMatriID}",1)
            PreferenceHelper().putValue("RatingSubmitDate${AppState.getInstance().memberMatriID}",Calendar.getInstance(TimeZone.getTimeZone("GMT")).timeInMillis)
            Toast.makeText(activity,  Constants.fromAppHtml("Happy to show you relevant matches."), Toast.LENGTH_LONG).show()
        }
        HomeScreen.PP_AWARENESS_CARD = 0
        AppState.getInstance().PP_AWARENESS = 0
        mMatchesAdapter.notifyDataSetChanged()
    }
}
