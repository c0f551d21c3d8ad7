package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.BMThread
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.Preferences
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewprofile.BounceEmailDialogActivity

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import java.util.Random

/**
 * Observable view model for the profile view screen; it also acts as a NetRequestListenerNew for
 * its own service calls.
 */
class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {
    val exe_track = ExceptionTrack()
    val activity: Activity?
    var factory: LayoutInflater? = null

    var displayDiscover = 0
    var chk = false
    var BasicDet: String? = null
    var checkGender: String? = null
    var deleteDialog: AlertDialog? = null
    var deleteDialogView: View? = null
    /**
     * Set only by firstTimePMAccept.
     */
    lateinit var progressPM: ProgressDialog
    var eiHandler: Handler? = null
    var eiRunnable: Runnable? = null
    var eiunHandler: Handler? = null
    var eiunRunnable: Runnable? = null
    var page_type = 0
    var GenderCheckContent:String? = null
    var blur_value:String? = null
    var Block_Check:String? = null
    var COMINFOID:String? = null
    var COMM_MSG:String? = null
    var blocked_profile: String? = null
    var Father_Status: String? = null
    var COMACTIONTAG:String? = null
    var COMACTIONTYPE = 0
    var COMMUNICATION_ID = 0
    var Horo_Check:String? = null
    var COMACTIONHEADING:String? = null
    var COMACTIONCONTENT:String? = null
    var COMDATE:String? = null
    var Hobbieinterest:String? = null
    var Drinking:String? = null
    var eating:String? = null
    var CATEGORY:String? = null
    var CATEGORY_ACTION:String? = null
    var assisted_pop: LinearLayout? = null
    var Horo_Protected: String?=null
    var confirm_ei_flg = 0
    var COMM_DATE:String? = null
    var eipmsubflag = false
    var fromawaiting = false
    var fromdiscover =false
    var fromInterestAccept = false
    var fromownprofile =false
    /**
     * Holds 0 to 4 and, after a fallback, the index of the list that was actually shown.
     */
    var selectdiscoverlist = 0 // Last selected discover list
    var frombulkei = false
    var fromPMReplied = false
    var fromparentcontact=false
    /**
     * Index into Basiclist or unified_matriId_list for the profile on screen; it is checked
     * against the list size before use.
     */
    var searchlist_position=0
    var fromDaily6=false
    var HOROSCOPEURL:String? = null
    var HOROSCOPETYPE_CALLBACK = BmAppstate.getInstance().HOROSCOPETYPE_CALL_BACK
    var HOROSCOPERESULT_CALLBACK = BmAppstate.getInstance().HOROSCOPERESULT_CALL_BACK
    var HidePromo = false
    var fromswipelay = false
    var hidecontrol = false
    var capturedImageUri: Uri? = null
    var discoversimilarProfileAdapter: SimilarProfileAdapter? = null
    /**
     * Shows one discover list under the profile. All errors, including any from the recursive
     * fallback, are caught and printed, so the discover block may just stay hidden.
     */
    fun displayDiscoverList(activity: Activity, fragment: Fragment, vpbinding: FragmentViewprofileBinding) {
        try {
            val random = Random()
            // Picks one of five discover lists at random: 0 location, 1 profession, 2 star, 3
            // education, 4 featured. Each case shows its list when it is non-empty and otherwise
            // moves to another list.
            selectdiscoverlist = random.nextInt(5)
            when (selectdiscoverlist) {
                0 -> if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)
                    listTitle.text = activity.resources.getString(R.string.discover_loc_vp)
                    // This branch does not store the adapter in discoversimilarProfileAdapter,
                    // unlike the other four, so the field keeps whatever it held before.
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverPreferredLocation, fragment, true, 0)
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    // Falls back to the first non-empty list in fixed order profession, star,
                    // education, featured; if all are empty selectdiscoverlist keeps the random
                    // pick, so the recursive call below can land in this same branch again.
                    if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    // The chosen index is written back to the current row so the same discover
                    // list can be shown again for this profile; the size check keeps
                    // searchlist_position in range, and the unified list is used only for
                    // PENDING_UNIFIED pages.
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    // Recursion stops only when the new selectdiscoverlist points at a non-empty
                    // list. The guard tests for non-null, not non-empty, so a set of non-null but
                    // empty lists keeps recursing until the catch below gets the stack overflow.
                    if (AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredEduc != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                1 -> if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)
                    listTitle.text = activity.resources.getString(R.string.discover_prof_vp)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverPreferredProf, fragment, true, 1)
                    // Kept in discoversimilarProfileAdapter so it can be reached from outside this
                    // method.
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    // Fallback order for profession: star, education, location, featured.
                    if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredEduc != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                2 -> if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)
                    listTitle.text = activity.resources.getString(R.string.discover_star_vp)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverCompatibleStar, fragment, true, 2)
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    // Fallback order for star: profession, location, education, featured.
                    if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverPreferredEduc != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                3 -> if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)
                    listTitle.text = activity.resources.getString(R.string.discover_edu_vp)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverPreferredEduc, fragment, true, 3)
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    // Fallback order for education: star, profession, location, featured.
                    if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) selectdiscoverlist = 4
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverFeaturedProfiles != null) displayDiscoverList(activity, fragment, vpbinding)
                }
                4 -> if (AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size > 0) {
                    vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.visibility = View.VISIBLE
                    val listTitle = vpbinding.vpDiscoverLayout.vpDiscoverlistContainer.findViewById<TextView>(R.id.vpDiscoversimilartext)
                    listTitle.text = activity.resources.getString(R.string.discover_featured)
                    val similarProfileAdapter = SimilarProfileAdapter(activity, AppState.getInstance().DiscoverFeaturedProfiles, fragment, true, 4)
                    discoversimilarProfileAdapter = similarProfileAdapter
                    vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles.adapter = similarProfileAdapter
                } else {
                    // Fallback order for featured: star, profession, location, education; featured
                    // itself is never chosen again here.
                    if (AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size > 0) selectdiscoverlist = 2 else if (AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size > 0) selectdiscoverlist = 1 else if (AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size > 0) selectdiscoverlist = 0 else if (AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size > 0) selectdiscoverlist = 3
                    if (page_type == RequestTypeNew.PENDING_UNIFIED && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size > 0 && AppState.getInstance().unified_matriId_list.size > searchlist_position) {
                        AppState.getInstance().unified_matriId_list[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0 && AppState.getInstance().Basiclist.size > searchlist_position) {
                        AppState.getInstance().Basiclist[searchlist_position].RANDOMDISCOVERID = selectdiscoverlist
                    }
                    if (AppState.getInstance().DiscoverCompatibleStar != null || AppState.getInstance().DiscoverPreferredProf != null || AppState.getInstance().DiscoverPreferredLocation != null || AppState.getInstance().DiscoverPreferredEduc != null) displayDiscoverList(activity, fragment, vpbinding)
                }
            }
            // Any exception in the click handler is caught and printed, so a failed navigation
            // leaves the screen as it was.
            vpbinding.vpDiscoverLayout.seeAllDiswcover.setOnClickListener { view ->
                try {
                    // Member status 3 is sent to BounceEmailDialogActivity and not on to the
                    // discover screen.
                    if (AppState.getInstance().getLoginMemberStatus() == 3) {
                        val intenttt = Intent(BmAppstate.getInstance().context, BounceEmailDialogActivity::class.java)
                        activity.startActivity(intenttt)
                    } else {
                        exe_track.trackValue("discover_profile", "Click_ViewProfile_VP", "vpFromDiscover")
                        if (view.id == R.id.seeAllDiswcover) {
                            // The current activity is finished before the chosen list is saved and
                            // gotoDiscover runs, so the discover screen opens with this list
                            // selected.
                            activity.finish()
                            val pre = Preferences.getInstance()
                            pre.load(activity)
                            // Saves the list index that was actually shown, after any fallback,
                            // not the first random pick.
                            pre.setSelectedDiscoverList(selectdiscoverlist)
                            gotoDiscover(activity)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Accepts a personal message for sender id after one second, behind a blocking progress
     * dialog. Member status 3 goes to the bounce email screen and no request is made.
     */
    fun firstTimePMAccept(id: String?) {
        try {
            if (AppState.getInstance().getLoginMemberStatus() == 3) {
                val intenttt = Intent(BmAppstate.getInstance().context, BounceEmailDialogActivity::class.java)
                activity?.startActivity(intenttt)
            } else {
                // The one second delay runs on the main thread, because the no-argument Handler
                // binds to the calling thread's looper, which must exist.
                Handler().postDelayed(object : BMThread() {
                    override fun run() {
                        // progressPM is lateinit and is set only here, so any code that reads it
                        // before this runnable has run throws
                        // UninitializedPropertyAccessException.
                        progressPM = ProgressDialog(activity)
                        progressPM.isIndeterminate = true
                        // The dialog cannot be cancelled, so it stays up until something else
                        // dismisses it.
                        progressPM.setCancelable(false)
                        progressPM.setMessage(activity?.getString(R.string.load_pls_w))
                        progressPM.show()
                        val b = Bundle()
                        // 1306 is the request code used both in the bundle and in the
                        // callVPService call; keep both the same so the response is routed to this
                        // request.
                        b.putInt("UNIFIED_INBOX_PMACCEPT", 1306)
                        b.putString("urlConstant", "UNIFIED_INBOX_PMACCEPT")
                        // id may be null and is put into the bundle as it is.
                        b.putString("UNIFIED_INBOX_PMACCEPT_SENDERID", id)
                        // The result comes back through mListener, not through this method.
                        VpCommonDetNew.instanceOf().callVPService(b, 1306, mListener)
                    }
                }, 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
