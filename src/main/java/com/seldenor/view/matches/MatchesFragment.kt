package com.seldenor.view.matches

import Util.LinearlayoutManager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.BmAppstate
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.LogBuilder
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.SearchResultActivity
import com.seldenor.ui.discover.DiscoverViewModel
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.seldenor.viewprofile.PaidPromoDialogActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import model.BasicProfile
import app.model.MembershipParser
import app.model.SimilarProfilesResponse

import java.util.Observer

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    companion object {
        const val KEY_API_REQUEST_TYPE = "ApiRequestType"
        const val KEY_VIEWED_API_REQUEST_TYPE = "ViewedApiRequestType"
        const val KEY_INAPP_IDS = "InAppIds"
        val KEY_FROM_PUSH_NOTIFICATION = "FromPushNotification"

        const val CLICK_FROM_MATCHES_LIST = 1
        const val CLICK_FROM_SIMILAR_MATCHES = 2

        // log tag
        private val TAG = LogBuilder.makeLogTag("SearchResultFragment")

        /**
         * The activity argument is not used; every call returns a new fragment.
         */
        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }
    }

    // variables

    private var mBinding: MatchesFragmentBinding? = null
    private var mSharedViewModel: DiscoverViewModel? = null
    private lateinit var mViewModel: MatchesViewModel
    private var mMatchesListManager: LinearlayoutManager? = null
    private lateinit var mMatchesAdapter: MatchesAdapter
    private var exceptiontrack: ExceptionTrack? = null
    private var dashboard_from_shortlisted = false
    private var loadScrollStates = 0
    private var memberShipParser: MembershipParser? = null
    private var Sibling_Details: String? = null
    private var Mother_Status: String? = null
    private var Father_Status: String? = null
    private var MOD_interest_sent = false
    private var Hobbieinterest: String? = null
    private var Photo_available: String? = null
    private var unblock_intent: Intent? = null
    private var unblock_type = 0
    private var content: String? = null
    private var mDiscoverBottomSheetState: Boolean = false
    private var bottomSheetLastState = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * -1 marks that no count has been received yet, as distinct from a real count of zero.
     */
    private var mDiscoverMatchesCount = -1
    private var actionProfile: BasicProfile? = null
    /**
     * "1" asks for a blurred photo and "0" for a plain one; Confirm_EI_popup_PhotoURL sets it from
     * the photo flags.
     */
    private var blur_value: String? = "0"
    private var loc_check = 0
    private var loc_check_user = 0
    private var faScreenName = "MatchesYTV-List"
    private var Drinking: String? = null
    private var Smoking: String? = null
    private var eating: String? = null
    private var shortlist_to_ei_undo = false
    private var shortlist_to_ei_pos = 0
    private var toastRoot: LinearLayout? = null
    private var viewedFlag = true
    private var enablePCSpromo = true
    private var isLocPermissionCalled: Boolean = false
    private var fromSimilarAction = false
    private var Horoscope_available: Int = 0
    private var uploadHoroscope_available: Int = 0
    private val EISentPos = ArrayList<Int>()
    private val ReqSentPos = ArrayList<Int>()
    /**
     * LinkedHashMap keeps ids in the order their photo requests were added.
     */
    private val PhotoRequestMatriIds = LinkedHashMap<String, Int>()
    private var pmunRunnable: Runnable? = null
    private var pmunHandler = Handler()
    private var pm_via_posteisugg = false
    private var ei_via_posteisugg = false
    private var showEiUndoRunnable: Runnable? = null
    private var showEiUndoHandler = Handler()
    private var sendMailfromPostei = false
    private var ViewPopupItem: SearchResultActivity.SearchProfileAndPosition? = null
    private var ReqUndoRunnable: Runnable? = null
    private var ReqUndohandler = Handler()
    private var Phone_Number: String = ""
    private var profile_matriid: String = ""
    private var Photo_allow: String = ""
    private var postEiVia: String = ""
    private var eiundo = false
    private var lastEIPosition = 0
    private var viewedIdsList = ArrayList<String>()
    /**
     * Undo prompts stay open for this many milliseconds, 4000 ms being four seconds.
     */
    private val UNDO_TIME_OUT = 4000L
    private var adapterClickPosition_EI = 0
    private var adapterClickPosition_PM = 0
    private var eiExpFlag = 0

    // horoscope request code
    val ADD_HOROSCOPE_REQUEST_CODE = 10

    var mFusedLocationClient: FusedLocationProviderClient? = null
    var mLocationSettingsRequest: LocationSettingsRequest? = null
    private var mLocationRequest: LocationRequest? = null
    private var mCurrentLocation: Location? = null
    private var mLocationCallback: LocationCallback? = null
    val LOCATION_REQUEST_RESOLVE = 11

    // Keeps the matches list in step with shortlist, message, interest, ignore and block actions done elsewhere
    private val communicationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = intent?.extras
            val type = bundle?.getString(ConstantsNew.KEY_COMMUNICATION_TYPE, "")
            val matriId = bundle?.getString(ConstantsNew.KEY_COMMUNICATION_MATRI_ID, "")
            val value = bundle?.getString(ConstantsNew.KEY_COMMUNICATION_VALUE, "")

            // Acts only when type, id and value are all non-empty and the list has entries; a
            // missing extra gives null, which also passes these checks, so a null type matches
            // none of the branches below.
            if (type != "" && matriId != "" && value != "" && mMatchesAdapter != null && mViewModel.mMatchesList.size > 0) {
                if (type == ConstantsNew.COMMUNICATION_SHORTLIST) {
                    for (dao in mViewModel.mMatchesList) {
                        // Only rows of the matches view type carry a profile to compare; other
                        // rows are passed over.
                        if (dao.viewType == MatchesAdapter.VIEW_TYPE_MATCHES && value != "") {
                            // Ids are compared ignoring case, and the loop stops at the first
                            // match, so a duplicate id later in the list is left as it was.
                            if (dao.profile.MATRIID.equals(matriId, true)) {
                                dao.profile.PROFILESHORTLISTED = value
                                mMatchesAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                } else if ((type == ConstantsNew.COMMUNICATION_MESSAGE_SENT) || (type == ConstantsNew.COMMUNICATION_INTEREST_SENT)) {
                    for (dao in mViewModel.mMatchesList) {
                        // A non-numeric value makes toInt() throw NumberFormatException here,
                        // before any profile is compared, so the receiver expects a plain integer
                        // for message and interest updates.
                        if (dao.viewType == MatchesAdapter.VIEW_TYPE_MATCHES && value?.toInt() != null) {
                            if (dao.profile.MATRIID.equals(matriId, true)) {
                                dao.profile.EIPMDET = value.toInt()
                                mMatchesAdapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                } else if ((type == ConstantsNew.COMMUNICATION_IGNORED) || (type == ConstantsNew.COMMUNICATION_BLOCKED)) {
                    // Only a value of "1" removes the profile; any other value leaves the list
                    // unchanged.
                    if (value == "1") {
                        // Stays -1 when no matches row has this id, and the range check below then
                        // skips the removal.
                        var position = -1
                        for ((i, dao) in mViewModel.mMatchesList.withIndex()) {
                            if (dao.viewType == MatchesAdapter.VIEW_TYPE_MATCHES) {
                                if (dao.profile.MATRIID.equals(matriId, true)) {
                                    position = i
                                    break
                                }
                            }
                        }

                        if (position > -1 && position < mViewModel.mMatchesList.size) {
                            // Ignored ids are recorded in viewedIdsList before removal, since the
                            // row and its id are gone once removeFromMatchesList runs; blocked ids
                            // are not recorded.
                            if (type == ConstantsNew.COMMUNICATION_IGNORED) {
                                viewedIdsList.add(mViewModel.mMatchesList[position].profile.MATRIID)
                            }
                            removeFromMatchesList(position)
                            // The whole list is refreshed after removal because every later row
                            // shifts up by one position.
                            mMatchesAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun Confirm_EI_popup_PhotoURL(profile: BasicProfile) {
        // A blurred photo is used only when a photo exists, has a thumbnail, and its protection
        // flag is "Y" or "C" (either case); in every other case blur_value is reset to "0".
        if (profile.PHOTOAVAILABLE == "Y" && profile.THUMBNAME != null && (profile.PHOTOPROTECTED.equals("Y", true) || profile.PHOTOPROTECTED.equals("C", true))) {
            blur_value = "1"
        } else {
            blur_value = "0"
        }
    }

    /**
     * Suggestions always show an unblurred photo, whatever the suggestion holds.
     */
    private fun Confirm_Post_EI_popup_PhotoURL(suggestion: SimilarProfilesResponse.EiSuggestion) {
        blur_value = "0"
    }

    /**
     * Reads the profile at mViewModel.tempPosition, so tempPosition must point at a matches row
     * inside the list before this is called.
     */
    private fun InvokeAssistedDialog(Message: String, type: Int) {
        val assisteddialogclicked_intent = Intent(BmAppstate.getInstance().context, PaidPromoDialogActivity::class.java)
        assisteddialogclicked_intent.putExtra("CommonMsg", "" + Message)
        // An open photo ("N") is passed without a blur flag, so the dialog receives no blur_value
        // in that case.
        if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOAVAILABLE.equals("Y", true) && mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOPROTECTED.equals("N", true)) {
            assisteddialogclicked_intent.putExtra("MemPhoto", mViewModel.mMatchesList[mViewModel.tempPosition].profile.THUMBNAME)
        }
        // A protected photo ("Y" or "C") is passed together with blur_value "1"; a profile with no
        // photo sends neither extra.
        if (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOAVAILABLE.equals("Y", true) && (mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOPROTECTED.equals("Y", true) || mViewModel.mMatchesList[mViewModel.tempPosition].profile.PHOTOPROTECTED.equals("C", true))) {
            assisteddialogclicked_intent.putExtra("MemPhoto", mViewModel.mMatchesList[mViewModel.tempPosition].profile.THUMBNAME)
            assisteddialogclicked_intent.putExtra("blur_value", "1")
        }
        assisteddialogclicked_intent.putExtra("flag_assisted", 1)
        assisteddialogclicked_intent.putExtra("assisted_from_search", 1)
        assisteddialogclicked_intent.putExtra("Matriid", mViewModel.mMatchesList[mViewModel.tempPosition].profile.MATRIID)
        // The result comes back to onActivityResult under request code 999.
        startActivityForResult(assisteddialogclicked_intent, 999)
    }

}
