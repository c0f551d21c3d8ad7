package com.seldenor.view.matches

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.Fragment
import model.BasicProfile
import app.payment.ShortlistState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.seldenor.viewprofile.ShortlistDialogActivity
import java.util.Observer

class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var mViewModel: MatchesViewModel
    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var exceptiontrack: ExceptionTrack
    private var postEiVia = ""
    private lateinit var actionProfile : BasicProfile

    /**
     * Toggles shortlist state for the match at currentPosition; any exception is logged and
     * tracked, leaving the list as it was up to the failing step.
     */
    fun shortListProfileInvoke(currentPosition: Int, profimage: ImageView) {

        try {
            // Stored on the view model so the position is still known when an API result or the
            // dialog result returns.
            mViewModel.tempPosition = currentPosition
            val strShortListCheck = mViewModel.mMatchesList.get(currentPosition).profile.PROFILESHORTLISTED
            val intent = Intent(activity?.applicationContext, ShortlistDialogActivity::class.java)
            actionProfile = mViewModel.mMatchesList.get(currentPosition).profile
            ShortlistState.selectedMatriId = actionProfile.MATRIID
            intent.putExtra("MatriId", ShortlistState.selectedMatriId)
            intent.putExtra("position", currentPosition)
            intent.putExtra("Member_Name", actionProfile.NAME)
            intent.putExtra("ShortlistProfileCheck", strShortListCheck)
            intent.putExtra("LASTCOMM", actionProfile.LASTCOMMUNICATION)
            // The compressed profile image travels with the intent, so the dialog can show it
            // without reloading.
            intent.putExtras(Config.getInstance().CompressImage(profimage))
            val profileMatriId = actionProfile.MATRIID
            val BLK: String? = actionProfile.BLOCKED
            val IGN: String? = actionProfile.IGNORED
            // Blocked or ignored profiles need a confirmation before the shortlist action goes on
            if ((BLK != null && BLK.equals("Y", ignoreCase = true)) || (IGN != null && IGN.equals("Y", ignoreCase = true))) {
                // Blocked takes precedence: a profile both blocked and ignored gets only the
                // unblock prompt.
                if (actionProfile.BLOCKED.equals("Y", ignoreCase = true)) {
                    val message = "${getString(R.string.unblk_mem_confrm)}${actionProfile.NAME}($profileMatriId) ${activity?.resources?.getString(R.string.unblk_mem_confrm_lang)}"
                    showBlockIgnoreAlert(1134, intent, activity, message, "View&BLK=1", profileMatriId)
                } else if (actionProfile.IGNORED.equals("Y", ignoreCase = true)) {
                    val message = "${getString(R.string.rem_mem_confrm)}${actionProfile.NAME}($profileMatriId) ${activity?.resources?.getString(R.string.frm_ign_lst)}"
                    showBlockIgnoreAlert(1134, intent, activity, message, "&IGN=1", profileMatriId)
                }
                // Neither shortlist API is called here; the alert is handed the prepared intent
                // and request code 1134.
                return
            }
            postEiVia = "shortlist"
            // Only an exact "N" (any case) counts as not shortlisted; any other value, including
            // empty, takes the unshortlist path.
            if (strShortListCheck.equals("N", ignoreCase = true)) {
                mViewModel.callShortlistAPI(profileMatriId)
            } else {
                // The row is marked "N" locally before the unshortlist API is called, and the
                // adapter refreshes at once.
                mViewModel.mMatchesList.get(currentPosition).profile.PROFILESHORTLISTED = "N"
                // callUnShortlistAPI takes no argument and reads the profile id from this shared
                // constant, so it must be set first.
                Constants.SHORTLIST_PROFILE_ID = mViewModel.mMatchesList.get(currentPosition).profile.MATRIID
                mViewModel.callUnShortlistAPI()
                mMatchesAdapter.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            exceptiontrack.TrackLog(e)
        }
    }

}
