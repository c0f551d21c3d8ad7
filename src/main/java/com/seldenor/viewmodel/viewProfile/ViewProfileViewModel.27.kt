package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

import app.network.ApiClient

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.MessageUtil
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.MemberAlsoViewedAdapter
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.view.viewProfile.ViewProfileNewFragment

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Observable

import app.model.MemberAlsoViewedResponse.MemberAlsoViewedProfile
import app.model.SimilarProfilesResponse.EiSuggestion

import app.params.ApiUrlBuilder

/**
 * Acts as an Observable for the view, follows the lifecycle, and receives network results as a
 * NetRequestListenerNew for the requests it enqueues.
 */
class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {

    private var pmunHandler: Handler? = null
    private var pmunRunnable: Runnable? = null
    private var eiunHandler: Handler? = null
    private var eiunRunnable: Runnable? = null

    private var activity: Activity? = null
    private var RetrofitApiCall: ApiInterface? = null
    private var vpParser: ViewprofileParserNew? = null
    private var viewSimilarProfileList: ArrayList<EiSuggestion>? = null
    private var viewSimilarmavProfileList: ArrayList<EiSuggestion>? = null
    private var memberAlsoViewedProfileList: ArrayList<MemberAlsoViewedProfile>? = null
    private var memberAlsoViewedAdapter: MemberAlsoViewedAdapter? = null
    private var similarProfileAdapter: SimilarProfileAdapter? = null
    private var VSStartLimit: Int = 0
    private var fromparentcontact: Boolean = false
    private val exe_track = ExceptionTrack.getInstance()
    private var mail_to_message: Int = 0
    private var vp_phone_hidden: String = "No"
    private var vp_phone_number: String? = null
    private var GenderCheckContent: String? = null
    private var Member_Name: String? = null
    private var profileName:String?=null
    private var profileMatriId:String?=null
    private var mavsimilarprofshown:Int = 0
    private var similarApiCall: Boolean = false
    private var knowmoreDialog: Dialog?=null
    private var vp_phone_comstatus: Int = 0



    fun showBlockIgnoreAlert(activity: Activity?, vpn: ViewprofileParserNew?,
                             type: Int, intent: Intent?, text: String, block_ignore: String,
                             profileMatriId: String, receiver: NetRequestListenerNew, action: String?) {
        try {

            val alertDialogBuilder = AlertDialog.Builder(activity!!, R.style.MyAlertDialogStyle)

            val alertTxt = Constants.fromAppHtml(text)

            alertDialogBuilder.apply {
                setMessage(alertTxt)
                // The dialog is not cancelable, so only the Yes or No buttons can close it.
                setCancelable(false)
                setNegativeButton(activity.resources.getString(R.string.no)) { di, _ ->

                }
                setPositiveButton(activity.resources.getString(R.string.yes)) { di, _ ->
                    if (action == "Report") {
                        reportProfile(profileMatriId, intent)
                    } else {
                        blockIgnoreEngage(profileMatriId, type, block_ignore.toInt(), vpn, activity)
                    }
                }
            }

            val alertDialog = alertDialogBuilder.create()
            try {

                // Dialog buttons exist only once the dialog is shown, so their colours are set in
                // the show listener rather than on the builder.
                alertDialog.setOnShowListener {
                    val btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    val btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    btnPositive.setTextColor(ContextCompat.getColor(activity,R.color.app_color1))
                    btnNegative.setTextColor(ContextCompat.getColor(activity,R.color.app_color1))
                }

                alertDialog.show()
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showEIUndo(eiType: Int, vpbinding: FragmentViewprofileBinding) {
        try {
            // showEIUndo and showPMUndo both need profileMatriId to be set. A null id throws here,
            // the exception is caught, and no toast is shown.
            val ParAcp_id = profileMatriId!!
            // A non-null tag means an earlier undo toast is still up. The earlier runnable is
            // removed, so only the latest pending action fires when its 4000 ms run out.
            if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
                call_EI_Info(vpbinding, ParAcp_id)
                if (eiunRunnable != null) {
                    eiunHandler!!.removeCallbacks(eiunRunnable!!)
                }
            }
            vpbinding.vpToastLayout.myPmUndo.setVisibility(View.GONE)
            if (eiType == 1) {
                vpbinding.vpToastLayout.myEiUndo.setVisibility(View.VISIBLE)
            }
            if (eiType == 2) {
                vpbinding.vpToastLayout.myEiUndo.setVisibility(View.GONE)
            }
            vpbinding.vpToastLayout.ViewUndo.setVisibility(View.GONE)
            // The tag holds the profile id. The next showEIUndo or showPMUndo call reads it to
            // tell whether a toast is already pending.
            vpbinding.vpToastLayout.eiAcceptUndo.tag = ParAcp_id


            // Names over 10 characters are cut to 10 and get "...". For example, an 11-character
            // name shows its first 10 characters followed by "...".
            if (profileName!!.length > 10) {
                val myEiMsg = String.format(activity?.resources?.getString(R.string.Int_sent)!!, profileName!!.substring(0, 10) + "...")
                vpbinding.vpToastLayout.myEiResult.text = Constants.fromAppHtml(myEiMsg)
            } else {
                val myEiMsg = String.format(activity?.resources?.getString(R.string.Int_sent)!!, profileName)
                vpbinding.vpToastLayout.myEiResult.text = Constants.fromAppHtml(myEiMsg)
            }

            // When EIEXPFLAG is 1, the server's undo text replaces the message set above. ##NAME##
            // is filled with the full name, without the 10-character cut.
            if (vpParser != null && vpParser!!.getPROFILEDET() != null && vpParser!!.getPROFILEDET()!!.getCOMMUNICATIONACTION() != null && vpParser!!.getPROFILEDET()!!.getCOMMUNICATIONACTION()!!.getEIEXPFLAG() == 1) {
                vpbinding.vpToastLayout.myEiResult.setText(vpParser?.getPROFILEDET()?.getCOMMUNICATIONACTION()?.getUNDOEITEXT()?.replace("##NAME##", profileName!!, false) )
            }
            vpbinding.vpToastLayout.eiAcceptUndo.setVisibility(View.VISIBLE)

            eiunRunnable = Runnable {
                vpbinding.vpToastLayout.eiAcceptUndo.setVisibility(View.GONE)
                vpbinding.vpToastLayout.ViewUndo.setVisibility(View.GONE)
                // An empty id skips both the local delete and the undo request, and only hides the
                // toast.
                if (ParAcp_id.isNotEmpty()) {
                    MessageUtil.getInstance(activity).deleteFromMsgDatabaseEi(ParAcp_id, MessageUtil.NOTACCEPTEDEI)
                    if (VpCommonDet.mvp_prof_img_path == "My Interests") {
                        requestForUnAndUnignore(ParAcp_id,vpbinding,"UNDOEI")
                    }else{
                        requestForUnAndUnignore(ParAcp_id,vpbinding,"UNDOEI")
                    }
                }
            }
            // The pending runnable fires after 4000 ms. If it is not removed first, it hides the
            // toast, deletes the local interest record and sends the UNDOEI request for this
            // profile.
            eiunHandler!!.postDelayed(eiunRunnable!!, 4000)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    fun showHoroCompatibility(matchPercent: Int,vpbinding: FragmentViewprofileBinding) {
        try {
            if (AppState.getInstance().memberType == "P") {

                // The add-on report dialog opens only when Astrocheck is on and the ASTROMATCH
                // package has a non-zero match count and duration. Otherwise the match is
                // requested from the server.
                if ((AppState.getInstance().Astrocheck && AppState.getInstance().ADDONPKGINFO != null
                                && AppState.getInstance().ADDONPKGINFO.ASTROMATCH != null
                                && AppState.getInstance().ADDONPKGINFO.ASTROMATCH.MATCHCOUNT != 0
                                && AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGDURATION != 0)) {
                    knowmoreDialog?.setContentView(R.layout.know_more_am)
                    knowmoreDialog?.show()
                    val mText = knowmoreDialog?.findViewById<View>(R.id.know_more_content) as TextView
                    mText.text = activity?.resources?.getString(R.string.astrocheck, profileName, "" + matchPercent + "%")
                    val astrovalidit = knowmoreDialog?.findViewById<View>(R.id.astro_validity) as TextView
                    astrovalidit.visibility = View.VISIBLE
                    val validity = activity?.resources?.getString(R.string.validity_am, AppState.getInstance().ADDONPKGINFO.ASTROMATCH.MATCHCOUNT.toString(), AppState.getInstance().ADDONPKGINFO.ASTROMATCH.PKGDURATION.toString())
                    astrovalidit.text = validity
                    val cancel = knowmoreDialog?.findViewById<View>(R.id.know_more_close) as TextView
                    val view = knowmoreDialog?.findViewById<View>(R.id.know_more_buy) as TextView
                    view.visibility = View.VISIBLE
                    cancel.setOnClickListener { knowmoreDialog?.dismiss() }
                    view.setOnClickListener {
                        knowmoreDialog?.dismiss()
                        val astroview = MemberAlsoViewedAdapter.MavListener(false,true)
                        astroview.setHelpPage("upg",AstroVision)
                    }
                } else {
                    // The first argument joins the member id and app version code with "~". For
                    // example, id "X1" and version 5 give "X1~5". The URL asks for ViewAstroMatch
                    // for this profile with a second parameter of "0".
                    val view_astromatch =  RetrofitApiCall?.appgenhoromatchastrovision(AppState.getInstance().memberMatriID + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl("ViewAstroMatch", *arrayOf(profileMatriId!!, "0"))))
                        // The result comes back through this listener with the VIEW_ASTROMATCH
                        // request type.
                        view_astromatch?.let {  RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.VIEW_ASTROMATCH) }


                }
            } else {
                Member_Name = profileName
                // "Later" and "OnRequest" are placeholders, not names. They are replaced with the
                // generic member string, so the upgrade text does not read "To view Later's ...".
                if (Member_Name.equals("Later", ignoreCase = true) || profileName.equals("OnRequest", ignoreCase = true)) {
                    Member_Name = activity?.resources?.getString(R.string.mem)
                }
                GenderCheckContent = "To view " + Member_Name +
                        "'s horoscope compatibility report,<br />you need to <b>upgrade!</b>"
                // This flag is set before the common dialog opens, which InvokeCommonDialog may
                // read.
                AppState.getInstance().horoimageenable = true
                InvokeCommonDialog(activity!!, vp_phone_number, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, GenderCheckContent!!,
                        false, fromparentcontact, "93", 7, vp_phone_hidden,vp_phone_comstatus.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun showPMUndo(vpbinding: FragmentViewprofileBinding, activity:Activity,fragment: Fragment) {
        try {
            val Parpm_id = profileMatriId!!
            if (vpbinding.vpToastLayout.eiAcceptUndo.tag != null) {
                // The same tag is shared with showEIUndo, so a pending interest or message toast
                // is settled here before the new one takes its place.
                call_PM_Info(Parpm_id, vpbinding)
                if (pmunRunnable != null) {
                    pmunHandler!!.removeCallbacks(pmunRunnable!!)
                }
            }
            vpbinding.vpToastLayout.myPmUndo.setVisibility(View.VISIBLE)
            vpbinding.vpToastLayout.myEiUndo.setVisibility(View.GONE)
            vpbinding.vpToastLayout.ViewUndo.setVisibility(View.GONE)
            vpbinding.vpToastLayout.eiAcceptUndo.tag = Parpm_id
            // If mail_to_message is not 1, a literal template is used. Its %1$s placeholder is
            // filled by String.format below, in the same way as the resource string.
            var myPMMsg = if (mail_to_message== 1) activity.resources?.getString(R.string.Msg_Sent).toString() else "Mail sent to %1\$s"
            if (profileName!!.length > 10) {
                myPMMsg = String.format(myPMMsg, profileName!!.substring(0, 10) + "...")
                vpbinding.vpToastLayout.myEiResult.text = myPMMsg
            } else {
                myPMMsg = String.format(myPMMsg, profileName)
                vpbinding.vpToastLayout.myEiResult.text = myPMMsg
            }
            vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.VISIBLE
            pmunRunnable = Runnable {
                vpbinding.vpToastLayout.myPmUndo.visibility = View.GONE
                vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
                vpbinding.vpToastLayout.ViewUndo.visibility = View.GONE
                if (Parpm_id.isNotEmpty()) {
                    MessageUtil.getInstance(this.activity).deleteFromMsgDatabase(Parpm_id)
                    if (VpCommonDet.mvp_prof_img_path == "My Interests") {
                        requestForUnAndUnignore(Parpm_id,vpbinding,"UNDOPM")
                    }else{
                        requestForUnAndUnignore(Parpm_id,vpbinding,"UNDOPM")
                    }
                }
            }
            // Similar profiles are loaded only when no adapter exists yet and the screen was not
            // opened from a shortlist notification. The list, start offset and in-flight flag are
            // reset so paging starts from the first page.
            if(similarProfileAdapter == null && !VpCommonDet.mFromshortlistNotify) {
                viewSimilarProfileList?.clear()
                VSStartLimit = 0
                similarApiCall = false
                viewSimilarRequest(activity,fragment)
            }
            // This is posted after the similar-profiles request is started, so the request is not
            // held back by the 4000 ms undo window.
            pmunHandler!!.postDelayed(pmunRunnable!!, 4000)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun showsimilarmemberalsoviewed(activity: Activity?,vpbinding: FragmentViewprofileBinding,fragment:ViewProfileNewFragment){
        try {
            if(viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0){
                // Similar profiles are re-mapped into the member-also-viewed item type via a JSON round trip
                val simlarprofjson = ApiClient.getInstance().createGson().toJson(viewSimilarmavProfileList)
                memberAlsoViewedProfileList = ApiClient.getInstance().createGson().fromJson(
                        simlarprofjson, object : TypeToken<ArrayList<MemberAlsoViewedProfile>>() {}.type)
                // The adapter is created and the container shown only the first time. Later calls
                // with data just refresh the existing adapter.
                if (memberAlsoViewedProfileList!!.size > 0 && memberAlsoViewedAdapter == null){
                    // This records that the similar list was shown in the also-viewed section.
                    mavsimilarprofshown = 1
                    vpbinding.vpMAVLayout.memberalsoviewedContainer.setVisibility(View.VISIBLE)
                    memberAlsoViewedAdapter = MemberAlsoViewedAdapter(activity, memberAlsoViewedProfileList,fragment)
                    vpbinding.vpMAVLayout.mavRecycler.setAdapter(memberAlsoViewedAdapter)
                    // "View more" is turned off because this list comes from similar profiles and
                    // is not paged here.
                    memberAlsoViewedAdapter?.VIEWMOREAVAILABLE = false;
                    // The recycler is set to full width and to wrap its content height, so all
                    // items show inside the scroll view.
                    val lp = vpbinding.vpMAVLayout.mavRecycler.getLayoutParams()
                    lp.width = LinearLayout.LayoutParams.MATCH_PARENT
                    lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    vpbinding.vpMAVLayout.mavRecycler.setLayoutParams(lp)
                    vpbinding.vpScroll.isSmoothScrollingEnabled = true
                    memberAlsoViewedAdapter?.notifyDataSetChanged()
                }else if(memberAlsoViewedAdapter != null && memberAlsoViewedProfileList!!.size > 0){
                    memberAlsoViewedAdapter?.VIEWMOREAVAILABLE = false;
                    memberAlsoViewedAdapter?.notifyDataSetChanged()
                }else{
                    // An empty converted list hides the section, even when the source list was not
                    // empty.
                    vpbinding.vpMAVLayout.memberalsoviewedContainer.setVisibility(View.GONE)
                }
            }else{
                vpbinding.vpMAVLayout.memberalsoviewedContainer.setVisibility(View.GONE)
            }
        }catch (e:Exception){
            e.printStackTrace()
            exe_track.TrackLog(e)
        }
    }

}
