package com.seldenor.view.matches

import android.content.Intent
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import model.BasicProfile
import app.model.SimilarProfilesResponse
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.PCScontextualpromo
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.viewmodel.matches.MatchesViewModel
import java.util.Observer

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private var enablePCSpromo = true

    private var ei_via_posteisugg: Boolean = false
    private var adapterClickPosition_EI: Int = 0
    private var postEiVia: String = ""

    private val EISentPos = ArrayList<Int>()

    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mBinding: MatchesFragmentBinding

    private lateinit var toastRoot: LinearLayout

    private lateinit var mViewModel: MatchesViewModel

    private lateinit var Drinking: String
    private lateinit var Father_Status: String
    private lateinit var Hobbieinterest: String
    private var Horoscope_available: Int = 0
    private lateinit var Mother_Status: String
    private lateinit var Photo_available: String
    private lateinit var Sibling_Details: String
    private lateinit var Smoking: String
    private lateinit var eating: String
    private var uploadHoroscope_available: Int = 0



    private fun confirm_EI_Popup(item: BasicProfile, position: Int) {
        var profilefor_count = PreferenceHelper().getValue(AppState.getInstance().memberMatriID+"_EI_PARENT", 0) as Int
        var parentself_count = PreferenceHelper().getValue(AppState.getInstance().memberMatriID+"_EI_SELF", 0) as Int

        // Request type 1016 turns promos off for this call only; the flag is set back to true
        // further down, since no promo branch can return while it is false.
        if(mViewModel.apiRequestType == 1016){
            enablePCSpromo = false
        }

        // Counters rise before the prompt checks and are stored per member, so counts carry across
        // sessions; nothing is counted when promos are off for this call.
        if(item.PROFILECREATEDFOR.equals("parents",ignoreCase = true) && enablePCSpromo){
            profilefor_count++
            PreferenceHelper().putValue(AppState.getInstance().memberMatriID+"_EI_PARENT",profilefor_count)
        }else if(item.PROFILECREATEDFOR.equals("myself",ignoreCase = true) && enablePCSpromo){
            parentself_count++
            PreferenceHelper().putValue(AppState.getInstance().memberMatriID+"_EI_SELF",parentself_count)
        }

        // Parent-created profiles with incomplete family or horoscope details are prompted to update them
        if(item.EIEXPFLAG != 1) {
            if (mViewModel.apiRequestType == 1526 && item.PROFILECREATEDFOR.equals(
                    "parents",
                    ignoreCase = true
                ) && enablePCSpromo
            ) {
                // Parent prompt fires on the 1st parent interest and every 3rd after it, e.g.
                // counts 1, 3, 6, 9; the count was already raised above, so the first send reads
                // 1.
                if (((Father_Status == "0") || (Mother_Status == "0") || Sibling_Details.equals(
                        "0",
                        ignoreCase = true
                    ) || ((Horoscope_available == 0) && (uploadHoroscope_available == 0))) && (profilefor_count == 1 || profilefor_count % 3 == 0)
                ) {
                    // The local positions list is emptied whenever the shared list of sent ids is
                    // empty, keeping the two in step.
                    if (com.seldenor.home.OnAppDestroy.EISentMatriids.size == 0)
                        EISentPos.clear()

                    // The row is marked as sent (EIPMDET 2) before the promo screen opens, so the
                    // list already shows the sent state on return.
                    mViewModel.mMatchesList[position].profile.EIPMDET = 2
                    mMatchesAdapter.notifyDataSetChanged()
                    viewSimilarRequest(item.MATRIID)

                    val in_familyupdate = Intent(activity, PCScontextualpromo::class.java)
                    in_familyupdate.putExtra("Member_Name", item.NAME)
                    in_familyupdate.putExtra("UPDATEFORFIELD", "FAMILY")
                    if (Horoscope_available == 0 && uploadHoroscope_available == 0) {
                        in_familyupdate.putExtra("HOROVAL", 1)
                    }

                    if (Father_Status == "0" || Mother_Status == "0" || Sibling_Details.equals(
                            "0",
                            ignoreCase = true
                        )
                    ) {
                        in_familyupdate.putExtra("FAMILYVAL", 1)
                    }
                    in_familyupdate.putExtra("MatriId", item.MATRIID)
                    startActivity(in_familyupdate)
                    // Both promo branches request suggestions and show the loader, then return
                    // early, skipping the undo bar and shortlist step below.
                    showSimilarProfilesLoader(position)
                    return
                }
            }
        }
        // Self-created profiles with incomplete hobbies, lifestyle or photo are prompted to update them
        if(item.EIEXPFLAG != 1) {
            if (mViewModel.apiRequestType == 1526 && item.PROFILECREATEDFOR.equals(
                    "myself",
                    ignoreCase = true
                ) && enablePCSpromo
            ) {
                // Self prompt fires on the 2nd self interest and every 5th, e.g. counts 2, 5, 10,
                // 15; it also needs at least one of hobbies, smoking, drinking, eating or photo to
                // be unfilled.
                if ((parentself_count == 2 || parentself_count % 5 == 0) && (Hobbieinterest.equals(
                        "N",
                        ignoreCase = true
                    ) || Smoking.equals("0", ignoreCase = true) || Drinking.equals(
                        "0",
                        ignoreCase = true
                    ) || eating.equals("0", ignoreCase = true) || Photo_available.equals(
                        "N",
                        ignoreCase = true
                    ))
                ) {
                    if (com.seldenor.home.OnAppDestroy.EISentMatriids.size == 0)
                        EISentPos.clear()

                    mViewModel.mMatchesList[position].profile.EIPMDET = 2
                    mMatchesAdapter.notifyDataSetChanged()
                    viewSimilarRequest(item.MATRIID)

                    val in_self = Intent(activity, PCScontextualpromo::class.java)
                    in_self.putExtra("Member_Name", item.NAME)
                    in_self.putExtra("UPDATEFORFIELD", "HOBBIES")
                    if (Smoking.equals("0", ignoreCase = true) || Drinking.equals("0", ignoreCase = true) || eating.equals("0", ignoreCase = true))
                        in_self.putExtra("LIFESTYLE", 1)
                    in_self.putExtra("MatriId", item.MATRIID)

                    startActivity(in_self)
                    showSimilarProfilesLoader(position)
                    return
                }
            }
        }
        // Reached only when no promo screen was opened, so the next call starts with promos on
        // again.
        enablePCSpromo = true

        val confirmefalg = PreferenceHelper().getValue("confirm_EI_falg", 0) as Int

        val Matriid = item.MATRIID
        mViewModel.mMatchesList[position].profile.EIPMDET = 2
        mMatchesAdapter.notifyDataSetChanged();

        val undoArgs = arrayOf(item.MATRIID, item.NAME)

        val message: String
        val expressInterestMessage = item.UNDOEITEXT
        // The server text is used only for express-interest rows; ##NAME## is replaced
        // case-sensitively, so other casings stay in the text.
        if(item.EIEXPFLAG==1 && expressInterestMessage!=null){
            val pattern = "##NAME##"
            val expInterestMessage = expressInterestMessage.replace(pattern,item.NAME,ignoreCase = false)
            mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(expInterestMessage)
        }
        else{
            message = resources.getString(R.string.Int_sent)
            mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(String.format(message,item.NAME))
        }

        val EI_sent_flag: Int = 1

        if (com.seldenor.home.OnAppDestroy.EISentMatriids.size == 0)
            EISentPos.clear()

        var performPostEIShortlist = false

        // Suggestions are requested only when they were not already fetched for this profile
        if (AppState.getInstance().POST_EI_APICALL_FOR.isNotEmpty() && (AppState.getInstance().POST_EI_APICALL_FOR.equals(
                mViewModel.mMatchesList[position].profile.MATRIID,
                ignoreCase = true
            ))
        ) {
            performPostEIShortlist = false

        } else {
            performPostEIShortlist = true
            viewSimilarRequest(Matriid)

        }
        if (AppState.getInstance().POST_EI_APICALL_FOR.isNotEmpty() && AppState.getInstance().POST_EI_APICALL_FOR.equals(
                mViewModel.mMatchesList[position].profile.MATRIID,
                ignoreCase = true
            )) {
            postEiVia = "sendinterest"
        } else {
            postEiVia = "sendinterest"
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
            showSimilarProfilesLoader(position)
        }

        ei_via_posteisugg = false
        // A stored confirm flag of 1 passes an extra argument to showUndo; any other value,
        // including the default 0, uses the short form.
        if (confirmefalg==1) {
            showUndo(this.toastRoot, HomeScreen.tab_selected, Matriid, undoArgs,position, EI_sent_flag, 1)
        } else {
            showUndo(this.toastRoot, HomeScreen.tab_selected, Matriid, undoArgs,position, EI_sent_flag)
        }
        // Shortlist suggestions are set only when a fresh request was made here and ViewType is
        // false.
        if (performPostEIShortlist) {
            if(!AppState.getInstance().ViewType)
                setPostEiShortList(position, adapterClickPosition_EI ,item)
        }
    }


    private fun confirm_POST_EI_Popup(basiclist: ArrayList<SimilarProfilesResponse.EiSuggestion>, position: Int) {

        val confirmefalg = PreferenceHelper().getValue("confirm_EI_falg", 0) as Int

        val undoArgs = arrayOf(basiclist[position].ID, basiclist[position].NAME)
        mBinding.acceptUndoView.myEiResult.text = Constants.fromAppHtml(String.format(resources.getString(R.string.Int_sent),basiclist[position].NAME))
        val EI_sent_flag: Int = 1

        if (confirmefalg==1) {
            showUndo(this.toastRoot, HomeScreen.tab_selected, basiclist[position].ID, undoArgs,position, EI_sent_flag, 1)
        } else {
            showUndo(this.toastRoot, HomeScreen.tab_selected,basiclist[position].ID, undoArgs,position, EI_sent_flag)
        }

        // The suggestion is marked sent after the undo bar is shown, so the flag is set even when
        // the send is later undone.
        basiclist[position].INTERESETSENT = 1
    }


    private fun createDuplicateBasiclist(){
        // Basiclist is replaced, not appended to, so it mirrors only the current suggestions.
        AppState.getInstance().Basiclist = ArrayList()
        for (EIbasiclist in AppState.getInstance().POST_EI_SUGGESTIONS_LIST) {
            val mBasicProfileList: BasicProfile = BasicProfile()
            mBasicProfileList.MATRIID = (EIbasiclist.ID)
            mBasicProfileList.NAME = (EIbasiclist.NAME)
            mBasicProfileList.AGE = (EIbasiclist.AGE)
            mBasicProfileList.CITY = (EIbasiclist.CITY)
            mBasicProfileList.PROFILESTATUS = 0
            mBasicProfileList.HEIGHT = (EIbasiclist.HEIGHT)
            mBasicProfileList.RELIGION = (EIbasiclist.RELIGION)
            mBasicProfileList.CASTE = (EIbasiclist.CASTE)
            mBasicProfileList.SUBCASTE = (EIbasiclist.SUBCASTE)
            mBasicProfileList.STAR = (EIbasiclist.STAR)
            mBasicProfileList.STATE = (EIbasiclist.STATE)
            mBasicProfileList.COUNTRY = (EIbasiclist.COUNTRY)
            mBasicProfileList.EDUCATION = (EIbasiclist.EDUCATION)
            mBasicProfileList.OCCUPATION = (EIbasiclist.OCCUPATION)
            // "N" is matched in any case but stored as "N"; other values copy the first photo URL
            // as the thumbnail, and the photo is marked unprotected.
            if (EIbasiclist.PHOTOAVAILABLE.equals("N", ignoreCase = true)) {
                mBasicProfileList.PHOTOAVAILABLE = ("N")
            } else {
                mBasicProfileList.PHOTOAVAILABLE = (EIbasiclist.PHOTOAVAILABLE)
                mBasicProfileList.PHOTOPROTECTED = ("N")
                if (EIbasiclist.PHOTOURL[0] != null) {
                    mBasicProfileList.THUMBNAME = (EIbasiclist.PHOTOURL[0])
                }
            }
            AppState.getInstance().Basiclist.add(mBasicProfileList)
        }
    }

    private fun getMatchesCount(): Int {

        var cnt =0

        // Only plain match rows count here; match-of-the-day rows are left out, unlike in
        // getProfilePosition.
        for (matchesPlusSeparator in mViewModel.mMatchesList) {
            if (matchesPlusSeparator.viewType == MatchesAdapter.VIEW_TYPE_MATCHES) {
                cnt++
            }
        }
        return cnt
    }

    /**
     * Returns the index of the tapped profile among profile rows only, skipping separators. For
     * separator, A, separator, B, tapping B gives cnt 3 minus nomatches 2 = 1. It also rebuilds
     * Basiclist from all profile rows as a side effect.
     */
    private fun getProfilePosition(position: Int): Int {
        AppState.getInstance().Basiclist = ArrayList()
        var cnt =0
        var positn = 0
        var nomatches = 0
        for (matchesPlusSeparator in mViewModel.mMatchesList) {

            if(matchesPlusSeparator.viewType != MatchesAdapter.VIEW_TYPE_MATCHES && matchesPlusSeparator.viewType != MatchesAdapter.VIEW_TYPE_MATCH_OF_THE_DAY){
                nomatches++
                cnt++
            }
            else {
                AppState.getInstance().Basiclist.add(matchesPlusSeparator.profile)
                // Once a non-zero position is found it is kept; a match in the first profile row
                // gives 0, so later rows are still checked.
                if (positn == 0) {
                    if(matchesPlusSeparator.profile.MATRIID.equals(mViewModel.mMatchesList[position].profile.MATRIID, ignoreCase = true)){
                        positn = cnt - nomatches
                    }
                }
                cnt++
            }
        }
        return positn
    }

    private fun getPromo(position: Int) {
        // A new thread is started on each call; the row index is captured, so the text goes to
        // whatever row is at that index when the request returns.
        val thread = Thread {
            val promoText = mViewModel.promoMediaRequest()
            mViewModel.mMatchesList[position].profile.PHOTON_PROMO.setPromoText(promoText)
            mMatchesAdapter.notifyItemChanged(position)
        }
        thread.start()
    }
}
