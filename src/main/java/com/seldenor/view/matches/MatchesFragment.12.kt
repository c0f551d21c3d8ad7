package com.seldenor.view.matches

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import app.payment.EIParams
import app.prefs.PreferenceHelper
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.home.HomeScreen
import com.seldenor.home.OnAppDestroy
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.search.SearchResultActivity
import com.seldenor.viewmodel.matches.MatchesViewModel
import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleObserver,
        MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback{

    val FIRST_MATCHES_POSITION = 0

    private val mHandler = Handler()
    private lateinit var mViewModel: MatchesViewModel
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mMatchesAdapter: MatchesAdapter

    private var requestPaymentCall = false
    private var requestType = -1
    private var emptyResponseReloadCount = 0
    var lastEIPosition = 0
    private var lastEIPmgSent = false
    private var lastPINInterestHandle = false
    private lateinit var ViewPopupItem: SearchResultActivity.SearchProfileAndPosition
    private lateinit var nudgePopupRunnable: Runnable
    private var pmunHandler = Handler()
    private var showEiUndoHandler = Handler()
    private lateinit var toastRoot: LinearLayout
    private var showEiUndoRunnable: Runnable ?= null
    private lateinit var pmunRunnable: Runnable
    private var isViewCreated = false
    private var fromSimilarAction = false
    private var shortlist_to_ei_undo = false
    private var postEiVia = ""
    private var ei_via_posteisugg = false
    private var eiundo = false;                    // set when the Interest undo is clicked.

    companion object {

        val KEY_FROM_PUSH_NOTIFICATION: String = "from_push_notification"

        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }
    }

//  ============================================= On Undo Click Methods ============================================



    private fun onUndoViewClick(v1: View) {
        if (Config.getInstance().isNetworkAvailable()) {

            // The tag holds "~"-separated values; the first part is the key that is later removed
            // from the viewed-ids set.
            var emailUname: Array<String> = (mBinding.acceptUndoView.ViewUndo.getTag() as String).split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val dao = MatchesListDAO(MatchesAdapter.VIEW_TYPE_MATCHES)
            dao.profile = ViewPopupItem.profile

            // This puts the profile back at the position it was removed from, so the list looks as
            // it did before it was marked as viewed.
            addToMatchesList(ViewPopupItem.position, dao)


            mViewModel.totalMatchesCount++


            if (AppState.getInstance().SEARCH_TOTAL_CNT > 0) {
                AppState.getInstance().SEARCH_TOTAL_CNT++
                AppState.getInstance().setProfileListTotalCount(HomeScreen.tab_selected, AppState.getInstance().SEARCH_TOTAL_CNT)
            }

            mMatchesAdapter.notifyDataSetChanged()
            OnAppDestroy.AViewedMatriids.remove(emailUname[0])

            // Clearing the runnable means any later undo check sees no pending undo.
            showEiUndoRunnable = null
            toastRoot.visibility = View.GONE

            AnalyticsManager.sendEvent("Mark As viewed", faScreenName, "Undo")
        }
    }

    private fun onUndoPmClick(view: View) {
        if (Config.getInstance().isNetworkAvailable()) {
            toastRoot.visibility = View.GONE
            // Cancel the pending message runnable first, so it cannot run after the user has
            // undone the message.
            pmunHandler.removeCallbacks(pmunRunnable)


            // undo for post ei send mail in similar action click
            if(fromSimilarAction && AppState.getInstance().POST_EI_SUGGESTIONS_LIST!=null && mBinding.acceptUndoView.myPmUndo.getTag() != null){
                // The undo button tag stores an index into the suggestions list as a string.
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST[Integer.valueOf(mBinding.acceptUndoView.myPmUndo.getTag().toString())].INTERESETSENT=0
                mMatchesAdapter.notifyDataSetChanged()
                mBinding.acceptUndoView.myPmUndo.tag=null
                AnalyticsManager.sendEvent("PM", faScreenName + "/PST-After-SHT-EI", "Undo")
                toastRoot.tag = null
                return
            }

            // A null toast tag means no message undo is pending, so no row is reset.
            if (toastRoot.tag != null) {
                // A match-of-the-day message resets the first entry of that list and clears the
                // flag, instead of resetting the row at tempPosition.
                if(HomeScreen.MATCHOFTHEDAY_SENDMAIL==1){
                    HomeScreen.MATCHOFTHEDAYLIST.get(0).EIPMDET=0
                    HomeScreen.MATCHOFTHEDAY_SENDMAIL=0
                 }else{
                    mViewModel.mMatchesList!![mViewModel.tempPosition].profile.EIPMDET = 0
                    mViewModel.mMatchesList!![mViewModel.tempPosition].showSimilarProfile = false
                }
                // Post-interest suggestions are removed only when the tagged row is the profile
                // the post-interest call was made for, and only when that call came from send
                // mail.
                if(mBinding.acceptUndoView.myPmUndo.tag != null && AppState.getInstance().POST_EI_APICALL_FOR.equals(mViewModel.mMatchesList!!.get(Integer.valueOf(mBinding.acceptUndoView.myPmUndo.getTag().toString())).profile.MATRIID, true)){
                    if(postEiVia==null || postEiVia.equals("sendmail",ignoreCase = true)){
                        removepost_ei()
                        mBinding.acceptUndoView.myPmUndo.tag=null
                    }
                }
            }
            mMatchesAdapter.notifyDataSetChanged()
            if (GAVariables.MATCHOFTHEDAY=="MATCHOFTHEDAY") {
                AnalyticsManager.sendEvent("PM", "Matchoftheday", "Undo")
                GAVariables.MATCHOFTHEDAY=""
              }else{
                AnalyticsManager.sendEvent("PM", faScreenName, "Undo")
             }
            toastRoot.tag = null
        }
    }

    private fun onUndoInterestClick(v: View) {
        if (Config.getInstance().isNetworkAvailable()) {
            toastRoot.visibility = View.GONE
            eiundo=true
            var resultListTemp: ArrayList<MatchesListDAO>? = mViewModel.mMatchesList
            var tempPosition: Int = mViewModel.tempPosition
            // The per-member parent and self interest counters are lowered on undo, but never
            // below zero.
            if (resultListTemp != null && resultListTemp.size > 0 && resultListTemp[tempPosition].profile.PROFILECREATEDFOR.equals("parents", ignoreCase = true)) {
                var EI_PARENT = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", 0) as Int
                if (EI_PARENT > 0) {
                    EI_PARENT--
                    PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_PARENT", EI_PARENT)
                }
            }
            if (resultListTemp != null && resultListTemp.size > 0 && resultListTemp[tempPosition].profile.PROFILECREATEDFOR.equals("myself", ignoreCase = true)) {
                var EI_SELF = PreferenceHelper().getValueOrDefault(AppState.getInstance().getMemberMatriID() + "_EI_SELF", 0) as Int
                if (EI_SELF > 0) {
                    EI_SELF--
                    PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "_EI_SELF", EI_SELF)
                }
            }
            // This needs a pending undo runnable. If none is pending, the !! throws.
            showEiUndoHandler.removeCallbacks(showEiUndoRunnable!!)
            showEiUndoRunnable = null

            // An interest that came from a shortlist only needs a refresh. Counters, interest
            // params and the sent-ids set are left unchanged.
            if (shortlist_to_ei_undo){
                shortlist_to_ei_undo=false
                   mMatchesAdapter.notifyDataSetChanged()
            }else {
                // An interest sent from a post-interest suggestion resets that suggestion entry. A
                // direct interest resets the profile's contact state instead.
                if (ei_via_posteisugg) {
                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST[tempPosition].INTERESETSENT = 0
                    mViewModel.mMatchesList!![mViewModel.tempPosition].showSimilarProfile = false
                    mMatchesAdapter.notifyDataSetChanged()
                    ei_via_posteisugg = false
                } else {
                    mViewModel.mMatchesList!![tempPosition].profile.EIPMDET = 0
                    mViewModel.mMatchesList!![tempPosition].profile.LASTCOMMUNICATION = 0

                    // Post-interest suggestions are dropped only if they were fetched for this
                    // profile and the interest came from send interest.
                    if (AppState.getInstance().POST_EI_APICALL_FOR.equals(resultListTemp!!.get(tempPosition).profile.MATRIID, true) && (postEiVia == null || postEiVia.equals("sendinterest", ignoreCase = true))) {
                        removepost_ei()
                    }
                    mMatchesAdapter.notifyDataSetChanged()
                }

                // Clearing these keeps the undone interest's source from being attached to the
                // next interest sent.
                EIParams.apiCallFor = ""
                EIParams.postVia = ""
                AppState.getInstance().Interest_count--
                var emailUname = (mBinding.acceptUndoView.myEiUndo.tag as String).split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                OnAppDestroy.EISentMatriids.remove(emailUname[0])
            }

            // The toast is chosen in order: the profile's own cancel text when the expiry flag is
            // set and the text is present, then the generic text for the expiry flag, then the
            // default cancelled text.
            if (mViewModel.mMatchesList!!.get(lastEIPosition).profile.EIEXPFLAG == 1 && mViewModel.mMatchesList!!.get(lastEIPosition).profile.UNDOEICANCELTEXT != null && mViewModel.mMatchesList!!.get(lastEIPosition).profile.UNDOEICANCELTEXT != "") {
                Toast.makeText(activity,mViewModel.mMatchesList!!.get(lastEIPosition).profile.UNDOEICANCELTEXT, Toast.LENGTH_SHORT).show()
            } else if (mViewModel.mMatchesList!!.get(lastEIPosition).profile.EIEXPFLAG == 1) {
                Toast.makeText(activity,getString(R.string.undo_consider), Toast.LENGTH_SHORT).show()
            } else {
                Config.getInstance().showToast(requireActivity().applicationContext,Constants.fromAppHtml(resources.getString(R.string.swipe_exp_int_cancelled)))
            }

            toastRoot.visibility = View.GONE

            // The analytics label follows the source of the interest, and similar actions take
            // priority.
            if (fromSimilarAction) {
                AnalyticsManager.sendEvent("EI", "ListviewEisuggested/" + faScreenName, "Undo Interest")
                GAVariables.POST_EI_SEND_INTREST = ""
            } else  if (shortlist_to_ei_undo) {
                AnalyticsManager.sendEvent("EI", "Cards-ShortlistToEI", "Undo Interest")
            } else{
                AnalyticsManager.sendEvent("EI", faScreenName, "Undo Interest")
            }
        }
    }

}
