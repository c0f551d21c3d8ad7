package com.seldenor.view.matches

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import model.BasicProfile
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.HomeScreen
import com.seldenor.viewmodel.matches.MatchesViewModel
import java.util.Observer
import org.json.JSONException
import org.json.JSONObject

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner,
        MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {
    private var Phone_Number: String? = ""
    private lateinit var exceptiontrack: ExceptionTrack
    private lateinit var mViewModel: MatchesViewModel
    private var faScreenName: String? = null
    private var ei_via_posteisugg: Boolean = false

    /**
     * Shows the contextual EI promo for the profile at the given list position.
     */
    private fun showContextualPromo(profPos: Int) {
        if (activity != null) {
            var vp_pass_photo_url = ""
            var vp_pass_profilename = ""

            // Only one source feeds the promo: the loaded matches list when no post-EI flag is
            // set, else the tab's profile list, else the post-EI suggestions at tempPosition.
            // Every branch bounds-checks profPos or tempPosition first, so an out-of-range
            // position leaves name and photo URL empty.
            if (!AppState.getInstance().POST_EI_VP && !ei_via_posteisugg
                    && (null != mViewModel.mMatchesList) && mViewModel.mMatchesList.size > profPos) {
                vp_pass_photo_url = mViewModel.mMatchesList[profPos].profile.THUMBNAME
                vp_pass_profilename = mViewModel.mMatchesList[profPos].profile.NAME
                AppState.getInstance().vpEIExpFlag = mViewModel.mMatchesList[profPos].profile.EIEXPFLAG
                // The contextual shortlist value is copied into AppState only when the profile's
                // EIEXPFLAG is 1; otherwise the previous value is left as it was.
                if (AppState.getInstance().vpEIExpFlag == 1) {
                    AppState.getInstance().contextualEIShortlist = mViewModel.mMatchesList[profPos].profile.CONTEXUALEISHORTLIST
                }
            }
            else if (!ei_via_posteisugg && AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).size > profPos) {
                vp_pass_photo_url = (AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected)[profPos] as BasicProfile).THUMBNAME
                vp_pass_profilename = (AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected)[profPos] as BasicProfile).NAME
            } else if (ei_via_posteisugg) {
                if ((mViewModel.tempPosition >= 0) && mViewModel.tempPosition < AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size) {
                    // Only the first photo URL of the suggestion is used, and a null entry keeps
                    // the URL empty so the avatar fallback below applies.
                    if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].PHOTOURL[0] != null) {
                        vp_pass_photo_url = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].PHOTOURL[0]
                    }
                    vp_pass_profilename = AppState.getInstance().POST_EI_SUGGESTIONS_LIST[mViewModel.tempPosition].NAME
                }
            }

            var passPhotoUrl: Bitmap? = null
            // An empty URL falls back to a bundled avatar of the opposite gender to the member,
            // since the promo shows the other profile: a member with gender "M" gets the female
            // placeholder.
            if (!vp_pass_photo_url.equals("", true)) {
               passPhotoUrl = Constants.loadImage(activity?.applicationContext, vp_pass_photo_url, -1)
            } else if (AppState.getInstance().memberGender == "M")
                passPhotoUrl = Constants.loadImage(activity?.applicationContext, "", R.drawable.add_photo_f_75x75_avatar)
            else
                passPhotoUrl = Constants.loadImage(activity?.applicationContext, "", R.drawable.add_photo_m_75x75_avatar)
            // The promo type follows the list type: 1526 gives "SHORTLIST" unless the search was
            // by ID, and the shortlisted-me and viewed-me lists are skipped while tab 1030 is
            // selected. Any other list type shows no promo.
            if (mViewModel.apiRequestType == 1526 && !Constants.search_by_ID) {
                Constants.checkContextualEnable(activity, "SHORTLIST",  vp_pass_profilename, null, Phone_Number, passPhotoUrl)
            }
            else if (mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES && HomeScreen.tab_selected != 1030){
                Constants.checkContextualEnable(activity, "WSMEI",  vp_pass_profilename, null, Phone_Number, passPhotoUrl)
            }
            else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES && HomeScreen.tab_selected != 1030){
                // Only the viewed-me promo also receives the raw photo URL besides the loaded
                // bitmap.
                Constants.checkContextualEnable(activity, "WVMYPEI",  vp_pass_profilename, null, Phone_Number, passPhotoUrl,vp_pass_photo_url)
            }
        }

    }

    /**
     * Sets the analytics screen name for the current list type.
     */
    private fun getScreen() {
        // The screen name is set only when this fragment is hosted in a MatchesTabFragment;
        // otherwise faScreenName keeps its earlier value, and an unlisted request type also leaves
        // it unchanged.
        if(this@MatchesFragment.parentFragment is MatchesTabFragment) {
            if (mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES) {
                faScreenName = "MatchesYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ALL_MATCHES) {
                faScreenName = "MatchesViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES) {
                faScreenName = "NewMatchesYTV"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES) {
                faScreenName = "NewMatchesViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES) {
                faScreenName = "PremiumMembersYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES) {
                faScreenName = "PremiumMembersViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES) {
                faScreenName = "MutualMatchesYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES) {
                faScreenName = "MutualMatchesViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_MLFM_MATCHES) {
                faScreenName = "LookingforMeYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_MLFM_MATCHES) {
                faScreenName = "LookingforMeViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES) {
                faScreenName = "NearyouYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES) {
                faScreenName = "NearyouViewed-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES) {
                faScreenName = "ShortlistedMeYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                faScreenName = "HoroscopeMatchesYTV-List"
            } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES) {
                faScreenName = "ViewedByYou-List"
            } else if (mViewModel.apiRequestType == 1526) {
                faScreenName = "ShortlistedYTV-List"
            }
        }
    }

    /**
     * Build search track data.
     */
    private fun jsonMySearchData(track: String, defaultUrl: String, apiType: Int): JSONObject {
        val json = JSONObject()
        var url = "appsrchdisptrack"
        var trackPrefix = ""

        // Only all-matches and new-matches get a track prefix of the form "<LIST>.<uid>-<track>@",
        // e.g. "REGSRCH.42-ab@" for uid 42 and track "ab". Any other type yields the bare
        // SearchTrackURl and defaultUrl as the track.
        when (apiType) {
            RequestTypeNew.NODE_ALL_MATCHES -> {
                trackPrefix = "REGSRCH.${AppState.getInstance().uidMatches}-$track@"
            }
            RequestTypeNew.NODE_NEW_MATCHES -> {
                trackPrefix = "NEWMATCHES.${AppState.getInstance().uidNewMatches}-$track@"
            }
            else -> {
                url = ""
            }
        }

        // A JSON failure is logged and the partly filled object is still returned, so callers
        // always get a non-null JSONObject.
        try {
            json.put("url", AppState.getInstance().SearchTrackURl + url)
            json.put("track", trackPrefix + defaultUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
            exceptiontrack!!.TrackLog(e)
        }

        return json
    }

    companion object {
        /**
         * The activity argument is not used; every call returns a new fragment.
         */
        fun getInstance(activity: Activity?): MatchesFragment {
            return MatchesFragment()
        }
    }
}
