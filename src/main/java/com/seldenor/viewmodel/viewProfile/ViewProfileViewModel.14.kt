package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.GAVariables
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.viewprofile.HoroDialogActivity
import androidx.lifecycle.LifecycleObserver
import java.util.Observable
import app.login.LoginSession
import app.model.SimilarProfilesResponse
import app.model.SimilarProfilesResponse.EiSuggestion
import app.model.MemberAlsoViewedResponse.MemberAlsoViewedProfile

class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {


    private var mavsimilarprofshown: Int = 0

    private var vp_phone_number: String? = null
    private var vp_phone_comstatus: Int = 0
    private var viewsimilar_totalcnt: Int = 0
    private var similarProfileAdapter: SimilarProfileAdapter? = null
    private var profileMatriId: String? = null
    private var profileName: String? = null
    private var view_status: String? = null
    private var similarprofreq: Int = 0

    private var vp_phone_hidden: String? = null

    private var showViewSimilarTop:Boolean = false
    private var showViewSimilarTopScroll:Boolean = false

    private var memberAlsoViewedProfileList: ArrayList<MemberAlsoViewedProfile>? = null
    private var viewSimilarProfileList: ArrayList<EiSuggestion>? = null
    private val viewSimilarProfileList_frst:ArrayList<EiSuggestion> = ArrayList()
    private val viewSimilarProfileList_scnd: ArrayList<EiSuggestion> = ArrayList()
    private var viewSimilarmavProfileList: ArrayList<EiSuggestion>? = null

    private var Horo_Check:String? = null
    private var Horo_Protected:String? = null
    private var COMMUNICATION_ID : Int = 0

    private var HOROSCOPERESULT_CALLBACK: Int = 0
    private var HOROSCOPETYPE_CALLBACK: Int = 0
    private var fromparentcontact: Boolean = false
    private var HOROSCOPEURL: String? = null


    /**
     * Fills the similar-profiles section. Results go to the header list when showViewSimilarTop is
     * set, otherwise to the PML list. Either section is hidden when there are no matches or
     * TOTAL_FOUND is not positive.
     */
    fun callSimilarProfile(activity: Activity?, y: SimilarProfilesResponse?, vpbinding: FragmentViewprofileBinding, fragment: Fragment) {
        try {
            if (y != null && y.PROFILEDET.SIMILARPROFILES != null && y.TOTAL_FOUND > 0) {
                if (y.PROFILEDET.SIMILARPROFILES.MATCHES.size > 0) {
                    // While a top scroll is pending, the list is not appended again, so the same
                    // page is not added twice when this is re-entered.
                    if (!showViewSimilarTopScroll) {
                        viewSimilarProfileList?.addAll(y.PROFILEDET.SIMILARPROFILES.MATCHES)
                    }
                    // More than 20 results: keep the first 20 in the list and hold back the rest
                    if (viewSimilarProfileList?.size!! > 20 && similarprofreq == 0) {
                        // Setting the flag makes the split run once; later pages append to the
                        // 20-item list without being split again.
                        similarprofreq = 1
                        for (i in viewSimilarProfileList!!.indices) {
                            if (i < 20) {
                                viewSimilarProfileList_frst.add(viewSimilarProfileList!![i])
                            } else {
                                viewSimilarProfileList_scnd.add(viewSimilarProfileList!![i])
                            }
                        }
                        // Items past the first 20 are kept in viewSimilarmavProfileList, and the
                        // adapter then works on the first 20 only. For 27 results, 20 stay in the
                        // list and 7 are held back.
                        viewSimilarmavProfileList = viewSimilarProfileList_scnd
                        // This clears the merged list before the field is repointed; frst and scnd
                        // are separate lists, so both halves survive the clear.
                        viewSimilarProfileList!!.clear()
                        viewSimilarProfileList = viewSimilarProfileList_frst
                    }

                    // The adapter is made once with the current list; after that only
                    // notifyDataSetChanged is called. If the list field is swapped later, the
                    // adapter may still hold the earlier list.
                    if (similarProfileAdapter == null) {
                        similarProfileAdapter = SimilarProfileAdapter(activity, viewSimilarProfileList, fragment)
                    } else {
                        similarProfileAdapter!!.notifyDataSetChanged()
                    }

                    if (viewSimilarProfileList != null && viewSimilarProfileList!!.size == y.TOTAL_FOUND && similarProfileAdapter != null) {
                        similarProfileAdapter!!.VIEWMOREAVAILABLE = false
                    }
                    if (mavsimilarprofshown == 1)
                        // Once the member-also-viewed profiles have been shown, they count toward
                        // TOTAL_FOUND, so that many are taken off the total; this dereferences
                        // memberAlsoViewedProfileList and throws if it is still null.
                        y.TOTAL_FOUND = y.TOTAL_FOUND - memberAlsoViewedProfileList!!.size


                    // Checked again after the total is reduced: the list may now match the
                    // adjusted total, which hides the view-more entry even when the first check
                    // did not.
                    if (viewSimilarProfileList != null && viewSimilarProfileList!!.size == y.TOTAL_FOUND && similarProfileAdapter != null) {
                        similarProfileAdapter!!.VIEWMOREAVAILABLE = false
                    }
                    viewsimilar_totalcnt = y.TOTAL_FOUND

                    if (showViewSimilarTop) {

                        // Long names are cut to 15 characters plus "..." to fit the header text; a
                        // null profileName throws here, and the catch hides both lists.
                        if (profileName?.length!! > 15) {
                            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilartext.text = String.format(activity?.resources!!.getString(R.string.tv_vp_more_profiles_similar), profileName!!.substring(0, 15) + "...")
                        } else {

                            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilartext.text = String.format(activity?.resources!!.getString(R.string.tv_vp_more_profiles_similar), profileName);
                        }
                        vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
                        vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.VISIBLE
                        vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarProfiles.adapter = similarProfileAdapter

                        if(similarProfileAdapter?.VIEWMOREPOSITION!! >=20){
                            similarProfileAdapter?.VIEWMOREPOSITION!!
                        }

                        if(showViewSimilarTopScroll){
                            // The scroll flag is cleared after 500 ms, giving the list time to lay
                            // out before appends resume.
                            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarProfiles.postDelayed(object : Runnable {
                                override fun run() {
                                    setShowViewSimilarTopScroll(false)
                                }
                            }, 500)
                        }


                    } else {
                        vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.VISIBLE
                        vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
                        vpbinding.vpPMLLayout.vpPML.adapter = similarProfileAdapter
                        // Start scrolling at the view-more position. Past 20 items, back off by 3
                        // so a few earlier rows stay visible, e.g. position 23 scrolls to 20.
                        var scrollpos:Int?  = similarProfileAdapter?.VIEWMOREPOSITION!!
                        if(similarProfileAdapter?.VIEWMOREPOSITION!! >=20){
                            scrollpos = similarProfileAdapter?.VIEWMOREPOSITION!!-3
                        }
                        vpbinding.vpPMLLayout.vpPML.scrollToPosition(scrollpos!!)
                    }
                } else {
                    vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
                    vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
                }
            } else {
                vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
                vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
            }

            // The analytics label follows whichever list container ended up visible; if neither is
            // visible, EVENT_SIMILAR keeps its earlier value.
            if (vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility == View.VISIBLE) {
                GAVariables.EVENT_SIMILAR = "EISuggestion"
            } else if (vpbinding.vpPMLLayout.vpPMLlistContainer.visibility == View.VISIBLE) {
                GAVariables.EVENT_SIMILAR = "VSP"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            vpbinding.vpPMLLayout.vpPMLlistContainer.visibility = View.GONE
            vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarlistContainer.visibility = View.GONE
        }
    }
    /**
     * Handles a horoscope tap, and does nothing when the network is unavailable. With no
     * horoscope, a request dialog opens (1204). A protected horoscope opens a password request
     * dialog (1205). Otherwise paid members, or a callback result of 2, open the viewer, and
     * everyone else gets an upgrade prompt.
     */
    fun callViewHoroscope(activity: Activity, vpn: ViewprofileParserNew?, vpbinding: FragmentViewprofileBinding){
        try {
            if (Config.getInstance().isNetworkAvailable()) {
                if (Horo_Check == "Y") {
                    if(Horo_Protected == "Y"){
                        COMMUNICATION_ID  = 1205

                        vpbinding.vpPIinfo.vpViewHoroscope.text = vpn?.PROFILEDET?.COMMONLABEL?.HOROREQUEST
                        // If a password request was already sent (status 1), the label shows it as
                        // requested instead of offering a new request.
                        if(vpn?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY != null && vpn?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEPWDREQCOMSTATUS == 1) {
                            vpbinding.vpPIinfo.vpViewHoroscope.text = vpn!!.PROFILEDET!!.COMMONLABEL!!.HOROREQUESTED
                        }
                        viewCommunicationDialogActivity(activity,vpn, vpbinding)
                    }
                    else if(HOROSCOPERESULT_CALLBACK == 2 || AppState.getInstance().getMemberType() == "P") {
                        // Defaults to "F" and becomes "M" only for a case-insensitive "Male"
                        // gender.
                        view_status = "F"
                        if(vpn?.PROFILEDET?.PERSONALINFO?.GENDER.equals("Male", true)){
                            view_status = "M"
                        }
                        val horodialogintent = Intent(BmAppstate.getInstance().context, HoroDialogActivity::class.java)
                        LoginSession.horoscopeViewedId = profileMatriId?.toUpperCase()

                        horodialogintent.putExtra("Member_Name", profileName)
                        horodialogintent.putExtra("MatriId", profileMatriId)
                        horodialogintent.putExtra("Horo_Check", Horo_Check)
                        horodialogintent.putExtra("Horo_Protected", Horo_Protected)
                        horodialogintent.putExtra("viewprofilegender",view_status)
                        horodialogintent.putExtra("HOROSCOPERESULT_CALLBACK", HOROSCOPERESULT_CALLBACK)
                        // The type and URL extras are added only when set, so the receiving
                        // activity can tell when they are absent.
                        if(HOROSCOPETYPE_CALLBACK !=0){
                            horodialogintent.putExtra("HOROSCOPETYPE_CALLBACK", HOROSCOPETYPE_CALLBACK)
                        }

                        if(HOROSCOPEURL !=null){
                            horodialogintent.putExtra("HOROSCOPEURL_CALLBACK", HOROSCOPEURL)

                        }
                        horodialogintent.putExtra("horoavilable",vpn?.PROFILEDET?.HORODET?.HOROTYPE)
                        activity.startActivity(horodialogintent)
                    }else {
                        // When the name is a placeholder such as "Later" or "OnRequest", a generic
                        // member string is used in the message instead.
                        var upgrade_msg = "To view " + (if (profileName.equals("Later", true) || profileName.equals("OnRequest", true)) activity.resources?.getString(R.string.mem) else profileName) + "'s horoscope,"+"<br />"+"you need to <b>upgrade!</b>"
                        AppState.getInstance().horoimageenable = true
                        InvokeCommonDialog(activity, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg,
                                upgrade_msg, false, fromparentcontact, "93",2, vp_phone_hidden,vp_phone_comstatus.toString())

                    }
                } else {
                    COMMUNICATION_ID = 1204
                    viewCommunicationDialogActivity(activity,vpn, vpbinding)

                    GAVariables.EVENT_CATEGORY = "Horoscope Request"
                    GAVariables.EVENT_ACTION = "Viewprofile"
                    GAVariables.EVENT_LABEL = "Send"
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
