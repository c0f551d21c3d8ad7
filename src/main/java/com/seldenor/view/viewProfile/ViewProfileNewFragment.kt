/*
 * One profile page that drives ViewProfileViewModel and draws what it reports. onCreateView copies
 * the arguments into the view model, registers this fragment as its Observer, sets up the lists
 * and clicks, and calls load. update sends each notification to its handler: IntentResult starts a
 * screen for a result, View goes to onBarClick, and CommonResult goes to onResult, which switches
 * on the request type. A VIEW_PROFILE reply reaches showProfile, which copies the profile's flags
 * into the view model, rebuilds the page and sends the follow-up requests for similar, also-viewed
 * and Discover profiles. The menu titles follow the view model's "Y"/"N" flags and are rebuilt
 * through invalidateOptionsMenu whenever a reply changes them.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ActionResponse
import app.model.AstroMatchResponse
import app.model.CallIntermediateParser
import app.model.DiscoverProfilesResponse
import app.model.GenericResponse
import app.model.HoroscopeMatchResponse
import app.model.MemberAlsoViewedResponse
import app.model.NotesResponse
import app.model.RelationshipManagerResponse
import app.model.SimilarProfilesResponse
import app.model.UnblockResponse
import com.bumptech.glide.Glide
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.WebViewActivity
import com.seldenor.common.Constants
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.entity.INAPPINFO
import com.seldenor.model.api.entity.TRUSTBADGE
import com.seldenor.model.api.entity.TRUSTBADGEITEM
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewFacebookProfile
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.safematrimony.SafeMatrimonyActivity
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.viewmodel.VpCommonDetNew
import com.seldenor.viewmodel.viewProfile.ViewProfileViewModel
import model.HoroscopeResponse
import model.StatusResponse
import java.util.Observable
import java.util.Observer

/**
 * One page of the view-profile pager: the member named by the "MatriId", "Member_Name" and
 * "Member_Photo" arguments that ViewProfilePagerAdapter puts in, at "position" of the list given
 * by "page_type". It asks the server for the profile (ViewProfileViewModel.getViewedMemDetail)
 * and shows it on the fragment_viewprofile binding: the photos, the details and the partner
 * preference (ViewProfileUtilNew), the similar and also-viewed profiles, and the actions of the
 * bottom bar (interest or message) and of the menu (phone, shortlist, SMS, notes, horoscope,
 * ignore, block, report). The view model's calls come back here as CommonResult, the screens it
 * opens as IntentResult and the bar's clicks as the View. The companion holds the flags the
 * profile screens and the network layer share.
 */
class ViewProfileNewFragment : Fragment(), Observer, VPRequestListener {

    /** Hosts that want to hear from the profile page implement this. */
    interface OnFragmentInteractionListener

    companion object {
        const val TAG = "ViewProfileNewFragment"

        /** The screen to start once a blocked or ignored member has been unblocked. */
        @JvmStatic
        var unblock_intent: Intent? = null

        /** Set when the member was just unblocked from the profile. */
        @JvmStatic
        var de_block = false

        /** Message type of the notification the profile was opened from. */
        @JvmStatic
        var msgtype = 0

        /** The next viewed-profile track call is sent as a Daily 6 view (ApiUrlBuilder 112). */
        var checkDaily6 = false

        /** The second promotion view of this profile has been shown. */
        var req_promo_two_view = false

        @JvmStatic
        fun newInstance(args: Bundle?): ViewProfileNewFragment {
            val fragment = ViewProfileNewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vpbinding: FragmentViewprofileBinding

    /** The profile page's view model, made for the hosting activity. */
    val vpViewModel: ViewProfileViewModel by lazy { ViewProfileViewModel(requireActivity()) }

    /** The "Request" label of the hidden detail asked for last; it reads "Requested" once sent. */
    private var requestLabel: TextView? = null

    /** The row (ViewProfileUtilNew's type) of a request type. */
    private fun requestRow(type: String?): Int = when (type) {
        "1" -> 2001
        "2" -> 2002
        "3" -> 2003
        "4" -> 3004
        "5" -> 3006
        "9" -> 4002
        "10" -> 6002
        "11" -> 6004
        else -> 3009
    }

    /** The note the member keeps on this profile, as the server last gave it. */
    private var savedNote: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vpbinding = FragmentViewprofileBinding.inflate(inflater, container, false)
        // The layout's data-bound clicks go to the view model, which hands them back through
        // update as a View.
        vpbinding.viewModel = vpViewModel
        // Registered here and removed in onDestroyView, so only a live view gets notifications.
        vpViewModel.addObserver(this)
        // Missing arguments count as an empty bundle: MatriId "", position 0 and page_type 0.
        val args = arguments ?: Bundle()
        vpViewModel.marguments = args
        vpViewModel.MatriId = args.getString("MatriId") ?: ""
        vpViewModel.profileMatriId = vpViewModel.MatriId
        vpViewModel.profileName = args.getString("Member_Name")
        vpViewModel.status = args.getString("Status") ?: ""
        vpViewModel.searchlist_position = args.getInt("position")
        // temp_position starts equal to searchlist_position.
        vpViewModel.temp_position = args.getInt("position")
        vpViewModel.page_type = args.getInt("page_type")
        vpViewModel.photo_view_type = 1078
        vpViewModel.is_next()

        // The name and photo from the arguments show at once. showProfile redraws the header with
        // the server's data.
        header(vpViewModel.profileName, args.getString("Member_Photo"))
        // The similar, PML, also-viewed and Discover lists scroll sideways.
        for (list in arrayOf(vpbinding.vpHeaderLayout.vpSimilarLayout.vpSimilarProfiles, vpbinding.vpPMLLayout.vpPML,
                vpbinding.vpMAVLayout.mavRecycler, vpbinding.vpDiscoverLayout.vpDiscoverSmililarProfiles)) {
            list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }
        // Undo on the toast: the interest or message waiting for the end of the undo window is not sent.
        val undo = View.OnClickListener {
            vpbinding.vpToastLayout.eiAcceptUndo.tag = null
            vpbinding.vpToastLayout.eiAcceptUndo.visibility = View.GONE
        }
        // Both undo buttons share one listener.
        vpbinding.vpToastLayout.myEiUndo.setOnClickListener(undo)
        vpbinding.vpToastLayout.myPmUndo.setOnClickListener(undo)
        vpbinding.vpPIinfo.vpViewHoroscope.setOnClickListener { horoscopeMatch() }
        vpbinding.vpPIinfo.vpRMContact.setOnClickListener { vpViewModel.callRmDetail(vpbinding) }
        // A tap on the error message repeats the same profile request.
        vpbinding.vpErrTapMsg.setOnClickListener { load() }
        // The profile is requested on every view creation, so a page whose view is rebuilt asks
        // again.
        load()
        return vpbinding.root
    }

    override fun onDestroyView() {
        // Pairs with addObserver, so replies that arrive after the view is gone are not drawn into
        // a dead binding.
        vpViewModel.deleteObserver(this)
        super.onDestroyView()
    }

    private fun load() {
        // The error screen is hidden and the spinner shown. showProfile hides the spinner on every
        // reply.
        vpbinding.vpErrorScreen.visibility = View.GONE
        vpbinding.vpProgressBar.visibility = View.VISIBLE
        vpViewModel.getViewedMemDetail()
    }

    private fun header(name: String?, photo: String?) {
        val header = vpbinding.vpHeaderLayout.root
        // A null name shows as empty text.
        header.findViewById<TextView>(R.id.vpMemberName)!!.text = name ?: ""
        header.findViewById<TextView>(R.id.vpMemberId)!!.text = vpViewModel.profileMatriId
        // A null or empty photo leaves the image as it was.
        if (!photo.isNullOrEmpty()) {
            Glide.with(this).load(photo).into(vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // IntentResult opens its screen with its own request code, so the answer returns through
        // onActivityResult. CommonResult is drawn only while the fragment is added, since onResult
        // needs its activity and resources. Other argument types are ignored.
        when (arg) {
            is IntentResult -> startActivityForResult(arg.intentRes, arg.reqCode)
            is View -> onBarClick(arg)
            is CommonResult -> if (isAdded) onResult(arg)
        }
    }

    /** The clicks of the bottom bar, which the binding hands to the view model. */
    private fun onBarClick(view: View) {
        // Without an activity, a click does nothing.
        val host = activity ?: return
        when (view.id) {
            // Five controls share one path; sendinterestOrsendmail decides between interest and
            // message.
            R.id.iv_vp_no, R.id.tv_vp_innerlay_int_mail_sub, R.id.action_singleclick, R.id.singleclick, R.id.action_compose ->
                vpViewModel.sendinterestOrsendmail(vpbinding, host, this)
            R.id.vpYesBtn, R.id.vpNoBtn -> vpViewModel.ChooseAction(vpbinding, this)
            R.id.tvVpInnerlayIntUnblockSub -> unblock()
        }
    }

    private fun onResult(result: CommonResult) {
        val host = activity ?: return
        // A result without a response gives a null body, and every branch below accepts null.
        val body = result.response?.body()
        when (result.reqType) {
            // showProfile handles a null profile itself.
            RequestTypeNew.VIEW_PROFILE -> showProfile(body as ViewprofileParserNew?)
            17 -> {
                // The interest reply is saved only with RESPONSECODE 1 and a COMMUNICATIONACTION.
                // The undo bar is updated with every reply, including null.
                val reply = body as ActionResponse?
                if (reply?.RESPONSECODE == 1 && reply.RECORDLIST?.COMMUNICATIONACTION != null) vpViewModel.savePMorEIResponse(reply)
                vpViewModel.setEIUndo(reply, this, vpbinding)
            }
            30 -> {
                // On success, the reply's five fields go into an Intent and take the same
                // callforactivityresult path as an activity result with code 30. Otherwise the
                // server's ERRMSG shows, or profile_sms_failed when there is none.
                val reply = body as ActionResponse?
                if (reply?.RESPONSECODE == 1 && reply.RECORDLIST != null) {
                    if (reply.RECORDLIST.COMMUNICATIONACTION != null) vpViewModel.savePMorEIResponse(reply)
                    val sent = Intent()
                    sent.putExtra("ComActionTag", reply.RECORDLIST.COMACTIONTAG)
                    sent.putExtra("ComActionHeading", reply.RECORDLIST.COMACTIONHEADING)
                    sent.putExtra("ComActionContent", reply.RECORDLIST.COMACTIONCONTENT)
                    sent.putExtra("ComDate", reply.RECORDLIST.COMDATE)
                    sent.putExtra("ComInfoId", reply.RECORDLIST.COMINFOID)
                    vpViewModel.callforactivityresult(sent, 30, this, vpbinding)
                } else {
                    Toast.makeText(host, reply?.ERRMSG ?: getString(R.string.profile_sms_failed), Toast.LENGTH_SHORT).show()
                }
            }
            // A null body is skipped for block and ignore.
            RequestTypeNew.BLOCK_PROFILE -> body?.let { vpViewModel.blockProfile(it as StatusResponse, vpbinding) }
            RequestTypeNew.IGNORE_PROFILE -> body?.let { vpViewModel.ignoreProfile(it as GenericResponse) }
            RequestTypeNew.UNBLOCK_PROFILE -> {
                vpViewModel.UnblockProfile(body as UnblockResponse?, vpbinding)
                // Whatever was waiting on the unblock goes on only when RESPONSECODE is 1.
                afterUnblock((body as UnblockResponse?)?.RESPONSECODE == 1)
            }
            RequestTypeNew.IGNORE_MULTIPLE_DELETE, RequestTypeNew.UNBLOCK -> {
                // These two types share one handling. On RESPONSECODE 1, the ignored flag is set
                // to "N" in the parser and in both view-model copies, and the menu is rebuilt so
                // it offers Ignore again.
                val done = (body as GenericResponse?)?.RESPONSECODE == 1
                if (done) {
                    vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.IGNORED = "N"
                    vpViewModel.ignored_profile = "N"
                    vpViewModel.Ignore_Check = "N"
                    Toast.makeText(host, getString(R.string.profile_unignored, vpViewModel.profileName), Toast.LENGTH_SHORT).show()
                    host.invalidateOptionsMenu()
                }
                afterUnblock(done)
            }
            1032, 1021 -> {
                if ((body as GenericResponse?)?.RESPONSECODE == 1) {
                    // 1032 marks the profile shortlisted and 1021 removes it. Example: a 1021
                    // reply with RESPONSECODE 1 sets "N" in the view model and the parser, shows
                    // profile_unshortlisted, and the menu offers Shortlist again.
                    val added = result.reqType == 1032
                    vpViewModel.vp_shortlist_check = if (added) "Y" else "N"
                    vpViewModel.vpParser?.PROFILEDET?.OTHERINFO?.PROFILESHORTLISTED = vpViewModel.vp_shortlist_check
                    Toast.makeText(host, getString(if (added) R.string.profile_shortlisted else R.string.profile_unshortlisted, vpViewModel.profileName), Toast.LENGTH_SHORT).show()
                    host.invalidateOptionsMenu()
                }
            }
            RequestTypeNew.VIEW_SIMILAR_PROFILES -> {
                val similar = body as SimilarProfilesResponse?
                vpViewModel.viewSimilarProfiles = similar
                vpViewModel.callSimilarProfile(host, similar, vpbinding, this)
            }
            RequestTypeNew.PEOPLE_ALSO_VIEWED -> vpViewModel.callMemberAlsoViewed(host, body as MemberAlsoViewedResponse?, vpbinding, this)
            // Only a reply with DISCOVERLISTALL is stored in AppState and shown. Any other reply
            // changes nothing.
            RequestTypeNew.DISCOVERMATCHES -> (body as DiscoverProfilesResponse?)?.DISCOVERLISTALL?.let {
                AppState.getInstance().storeDiscoverResults(body as DiscoverProfilesResponse)
                vpViewModel.displayDiscoverList(host, this, vpbinding)
            }
            RequestTypeNew.HOROMATCH -> (body as HoroscopeMatchResponse?)?.let {
                // The compatibility percentage shows only with RESPONSECODE 1.
                if (it.RESPONSECODE == 1) vpViewModel.showHoroCompatibility(it.HOROPERCENTAGE, vpbinding)
            }
            RequestTypeNew.VIEW_ASTROMATCH -> (body as AstroMatchResponse?)?.let {
                // With a URL, it is also kept in AppState and opened in WebViewActivity with the
                // member's name and id. Without one, a toast shows only when the server gave an
                // error message.
                if (it.RESPONSECODE == 1 && it.HOROMATCHURL != null) {
                    AppState.getInstance().View_astromatch_url = it.HOROMATCHURL
                    startActivity(Intent(host, WebViewActivity::class.java).putExtra("ASTROENABLE", 1).putExtra("MEM_NAME", vpViewModel.profileName)
                            .putExtra("HoroUrlData", it.HOROMATCHURL).putExtra("WebViewTymlivepe", 1281).putExtra("VIEWMATRIID", vpViewModel.profileMatriId))
                } else if (it.HOROERRORMESSAGE != null) Toast.makeText(host, it.HOROERRORMESSAGE, Toast.LENGTH_SHORT).show()
            }
            1393 -> vpViewModel.addtoviewHoroscope(body as HoroscopeResponse?, vpViewModel.vpParser, vpbinding)
            // The relationship manager's name and phone are stored in the view model and shown in
            // the popup once the spinner is hidden.
            1036 -> (body as RelationshipManagerResponse?)?.let {
                vpViewModel.payment_success_progressbar?.visibility = View.GONE
                vpViewModel.RSM_NAME = it.NAME
                vpViewModel.RSM_NUMBER = it.PHONENO
                vpViewModel.Rm_number.text = it.PHONENO
                vpViewModel.assisted_pop?.visibility = View.VISIBLE
            }
            // Four request types share this branch. The spinner is hidden, and a message toasts
            // when the body is a GenericResponse that carries one.
            1291, 1292, 22, RequestTypeNew.SEND_INFO_REQUEST -> {
                vpViewModel.payment_success_progressbar?.visibility = View.GONE
                // The body is read as BaseResponse for its code. The as? cast gives a null message
                // for any body that is not a GenericResponse.
                val reply = body as model.BaseResponse?
                val message = (body as? GenericResponse)?.MESSAGE
                if (result.reqType == RequestTypeNew.SEND_INFO_REQUEST && reply?.RESPONSECODE == 1) {
                    // A non-numeric temp_requestType skips the sent mark.
                    vpViewModel.temp_requestType?.toIntOrNull()?.let { vpViewModel.setRequestSentSuccefullyValue(it) }
                    val label = requestLabel
                    val vpn = vpViewModel.vpParser
                    // The label remembered by InvokeRequestDialog is redrawn in the row requestRow
                    // gives. Example: type "4" maps to 3004, and any unlisted type to 3009.
                    // Nothing is redrawn without a remembered label or a loaded profile.
                    if (label != null && vpn != null) ViewProfileUtilNew.getInstance().setRequsetDetail(requestRow(vpViewModel.temp_requestType), label, vpn)
                }
                if (message != null) Toast.makeText(host, Constants.fromAppHtml(message), Toast.LENGTH_SHORT).show()
            }
            // The first note's COMMENTS replaces savedNote. An empty or missing note list leaves
            // it as it was.
            1364 -> (body as NotesResponse?)?.NOTESLIST?.firstOrNull()?.let { savedNote = it.COMMENTS ?: "" }
            // A saved note is confirmed only on RESPONSECODE 1.
            1363 -> if ((body as NotesResponse?)?.RESPONSECODE == 1) {
                Toast.makeText(host, R.string.profile_note_saved, Toast.LENGTH_SHORT).show()
            }
            RequestTypeNew.INTER_MEDIATE -> {
                // The progress dialog closes for every reply of this type; the reply is processed
                // only when it is not null.
                vpViewModel.progressPM.dismiss()
                (body as CallIntermediateParser?)?.let { vpViewModel.intremedaite(it, vpbinding, null, null) }
            }
            RequestTypeNew.UNIFIED_INBOX_PMACCEPT -> vpViewModel.progressPM.dismiss()
        }
    }

    /** The member was unblocked or taken off the ignore list: what waited for it goes on. */
    private fun afterUnblock(done: Boolean) {
        // The waiting screen is taken and cleared on every reply, successful or not, so it cannot
        // start on a later unblock.
        val next = unblock_intent
        unblock_intent = null
        // It starts only after success and only if it names a component. unblock_type is the
        // request code, 0 when null.
        if (done && next != null && next.component != null) startActivityForResult(next, vpViewModel.unblock_type ?: 0)
    }

    /** The server's profile of the member: the view model's state and the whole page. */
    private fun showProfile(vpn: ViewprofileParserNew?) {
        val host = activity ?: return
        // Hidden for every reply, good or bad.
        vpbinding.vpProgressBar.visibility = View.GONE
        val det = vpn?.PROFILEDET
        // A null reply, a RESPONSECODE other than 1 or a missing PROFILEDET shows the error
        // screen. The server's ERRMSG is used, or profile_load_failed. The view model keeps its
        // earlier state.
        if (vpn == null || vpn.RESPONSECODE != 1 || det == null) {
            vpbinding.vpErrorScreen.visibility = View.VISIBLE
            vpbinding.vpErrMsg.text = vpn?.ERRMSG ?: getString(R.string.profile_load_failed)
            return
        }
        // The parser is stored first, since the menu items, requests and handlers below read it
        // from the view model.
        vpViewModel.vpParser = vpn
        // The server's name wins, and the argument's name stays when the server sends none.
        vpViewModel.profileName = det.PERSONALINFO?.NAME ?: vpViewModel.profileName
        // Missing flags default to "N" (or 0). Blocked and ignored are each kept under two names.
        vpViewModel.Block_Check = det.OTHERINFO?.BLOCKED ?: "N"
        vpViewModel.blocked_profile = vpViewModel.Block_Check
        vpViewModel.Ignore_Check = det.OTHERINFO?.IGNORED ?: "N"
        vpViewModel.ignored_profile = vpViewModel.Ignore_Check
        vpViewModel.vp_shortlist_check = det.OTHERINFO?.PROFILESHORTLISTED ?: "N"
        vpViewModel.vp_phone_hidden = det.OTHERINFO?.PHONEHIDDEN ?: "N"
        vpViewModel.vp_phone_comstatus = det.OTHERINFO?.SKIPPRIVACY?.VIEWPHONECOMSTATUS ?: 0
        // The horoscope flags are left null when HORODET is missing.
        vpViewModel.Horo_Check = det.HORODET?.HOROSCOPEAVAILABLE
        vpViewModel.Horo_Protected = det.HORODET?.HOROSCOPEPROTECTED
        vpViewModel.PhotoProtected = det.PHOTOINFO?.PHOTOPROTECTED ?: "N"
        vpViewModel.Photo_protected = vpViewModel.PhotoProtected
        // photoavail is true only for exactly "Y".
        vpViewModel.photoavail = det.PHOTOINFO?.PHOTOAVAILABLE == "Y"
        vpViewModel.Photo_available = det.PHOTOINFO?.PHOTOAVAILABLE ?: "N"
        vpViewModel.photocount = det.PHOTOINFO?.PHOTOCOUNT ?: 0
        vpViewModel.COMINFOID = det.COMMUNICATIONACTION?.COMINFOID ?: ""
        vpViewModel.COMMUNICATION_ID = det.COMMUNICATIONACTION?.PRIMARYACTION?.ID ?: 0
        vpViewModel.PRIMARYACTION = vpViewModel.COMMUNICATION_ID
        vpViewModel.COMM_MSG = det.COMMUNICATIONACTION?.ACTIONCONTENT ?: ""
        vpViewModel.COMM_DATE = det.COMMUNICATIONACTION?.COMMUNICATIONDATE
        vpViewModel.LASTCOMMUNICATIONID = det.OTHERINFO?.LASTCOMMUNICATIONID
        // Same-gender and own-profile are true only for the value 1.
        vpViewModel.isdisSamegender = det.PERSONALINFO?.SAMEGENDER == 1
        vpViewModel.fromownprofile = det.PERSONALINFO?.OWNPROFILE == 1
        vpViewModel.checkGender = det.PERSONALINFO?.GENDER ?: ""
        // The note editNote shows. A later 1364 reply can replace it.
        savedNote = det.REQUESTINFO?.SAVENOTES ?: ""
        vpViewModel.confirm_ei_basicdetails()

        // The header photo is the first thumbnail, else the first full URL, else none, which keeps
        // the earlier image.
        header(vpViewModel.profileName, det.PHOTOINFO?.THUMBIMGSDET?.firstOrNull() ?: det.PHOTOINFO?.PHOTOURL?.firstOrNull())
        // Age/height and city joined with ", ". A missing part is dropped, so with both missing
        // the text is empty.
        vpbinding.vpHeaderLayout.root.findViewById<TextView>(R.id.vpMemberBasic)!!.text = listOfNotNull(det.PERSONALINFO?.AGEHEIGHT, det.LOCATIONINFO?.LIVESIN).joinToString(", ")
        val conversation = det.COMMUNICATIONACTION
        if (conversation != null) {
            vpbinding.vpHeaderLayout.vpSecsubicons.conType.text = Constants.fromAppHtml(conversation.ACTIONTAG)
            vpbinding.vpHeaderLayout.vpSecsubicons.conDesc.text = Constants.fromAppHtml(conversation.ACTIONHEADING)
        }

        // A missing or empty photo list becomes one empty entry, so the pager still has one page.
        val photos = det.PHOTOINFO?.PHOTOURL?.takeIf { it.isNotEmpty() } ?: arrayListOf("")
        // RESTRICTEDPHOTOPOS defaults to 1 when missing.
        vpViewModel.vpPhotoPagerAdapter = VPPhotoPagerAdapter(host, photos, vpViewModel.PhotoProtected ?: "N", vpViewModel.fromownprofile,
                vpViewModel.isdisSamegender, "", det.PROFESSIONALINFO?.PHOTOTIGHTNCONTENT, det.PROFESSIONALINFO?.RESTRICTEDPHOTOPOS ?: 1,
                det.PROFESSIONALINFO?.PHOTOTIGHTNLABEL)
        vpViewModel.vpPhotoPagerAdapter.setOnClickListener(object : AdapterOnclickListener {
            override fun onClick(position: Int) {
                // A tap on a photo opens it enlarged at the same position.
                vpViewModel.callEnlargePhoto(vpbinding, position)
            }
        })
        vpbinding.vpPhotoLayout.pager.adapter = vpViewModel.vpPhotoPagerAdapter

        val util = ViewProfileUtilNew.getInstance()
        val pi = vpbinding.vpPIinfo.root
        val about = pi.findViewById<TableLayout>(R.id.vpAboutTable)!!
        val religion = pi.findViewById<TableLayout>(R.id.vpReligionTable)!!
        val profession = pi.findViewById<TableLayout>(R.id.vpProfessionTable)!!
        val family = pi.findViewById<TableLayout>(R.id.vpFamilyTable)!!
        val hobbies = pi.findViewById<TableLayout>(R.id.vpHobbiesTable)!!
        val pp = vpbinding.vpPPinfo.root.findViewById<TableLayout>(R.id.vpPPTable)!!
        // The tables are cleared first, so a reload replaces their rows instead of adding to them.
        for (table in arrayOf(about, religion, profession, family, hobbies, pp)) table.removeAllViews()
        util.constructBasicView(host, 1, vpn, about, this)
        util.constructReligiousView(host, det.HORODET?.HOROSCOPEAVAILABLE, vpn, religion, this)
        util.constructProfessionalView(host, 4, vpn, profession, this)
        util.constructFamilyView(host, 6, vpn, family, this)
        util.constructHobbies(host, 11, vpn, hobbies, this)
        // All five partner-preference sections, 1 to 5, go into the same table in that order.
        for (section in 1..5) util.constructPPView(host, section, vpn, pp, this)
        // When HOROSCOPEAVAILABLE is "Y" the label offers the match. Otherwise it shows the
        // server's HOROREQUEST text, or profile_view_horoscope.
        vpbinding.vpPIinfo.vpViewHoroscope.text = if (det.HORODET?.HOROSCOPEAVAILABLE == "Y") getString(R.string.profile_horoscope_match)
                else Constants.fromAppHtml(det.COMMONLABEL?.HOROREQUEST ?: getString(R.string.profile_view_horoscope))
        // The relationship-manager contact shows only when RMAVAILABLE is 1.
        vpbinding.vpPIinfo.vpRMContact.visibility = if (det.OTHERINFO?.RMAVAILABLE == 1) View.VISIBLE else View.GONE
        showTrustBadges(det.TRUSTBADGE)

        vpViewModel.setEIPMdetails(vpbinding)
        // The blocked layout is applied only for a blocked member.
        if (vpViewModel.Block_Check == "Y") vpViewModel.blockLayoutChange(vpbinding)
        vpViewModel.viewSimilarRequest(host, this)
        // The also-viewed start is reset to 0 for each loaded profile before that request.
        vpViewModel.WVStartLimit = 0
        vpViewModel.peopleAlsoViewedRequest(vpn)
        vpViewModel.setVpDiscoverList(host, this, vpbinding)
        // The member's in-app info is stored under the member id. A reply without it stores an
        // INAPPINFO of zeros and nulls.
        AppState.getInstance().ViewdDataCont[vpViewModel.profileMatriId ?: ""] = arrayListOf<Any>(det.INAPPINFO ?: INAPPINFO(0, 0, null, null, 0, null, 0, null, 0, 0, 0, 0))
        // Only the page the pager shows records the view. A neighbour loaded beside it records the
        // view in setUserVisibleHint once it is shown.
        if (isCurrentPage()) vpViewModel.ViewedEntryCapture(vpViewModel.profileMatriId ?: "")
        // The menu is rebuilt with the new block, ignore and shortlist titles.
        host.invalidateOptionsMenu()
    }

    /** The member's verified badges (TrustBadgeAdapter); the social badge opens the member's social details (ViewFacebookProfile). */
    private fun showTrustBadges(trust: TRUSTBADGE?) {
        val host = activity ?: return
        // Each present status gives one badge, in the order ID, mobile, professional, profile,
        // social. A missing status is skipped. Each badge keeps its kind so a click can be
        // checked.
        val badges = listOfNotNull(trust?.IDENTITYSTATUS?.let { "ID" to TRUSTBADGEITEM(R.drawable.badge_single_verified_tick, it.LABEL, it.VALUE) },
                trust?.MOBILESTATUS?.let { "MOBILE" to TRUSTBADGEITEM(R.drawable.badge_single_verified_tick, it.LABEL, it.VALUE) },
                trust?.PROFESSIONALSTATUS?.let { "PROFESSIONAL" to TRUSTBADGEITEM(R.drawable.badge_single_verified_tick, it.LABEL, it.VALUE) },
                trust?.PROFILESTATUS?.let { "PROFILE" to TRUSTBADGEITEM(R.drawable.badge_single_verified_tick, it.LABEL, it.VALUE) },
                trust?.SOCIALSTATUS?.let { "SOCIAL" to TRUSTBADGEITEM(R.drawable.badge_single_verified_tick, it.LABEL, it.VALUE) })
        val pi = vpbinding.vpPIinfo.root
        // The title is blank when there is no badge.
        pi.findViewById<TextView>(R.id.vpTrustBadgeTitle)!!.text = if (badges.isEmpty()) "" else trust?.TITLE
        val list = pi.findViewById<RecyclerView>(R.id.vpTrustBadgeList)!!
        list.layoutManager = LinearLayoutManager(host, RecyclerView.HORIZONTAL, false)
        // The adapter gets the badges in the same order as the list, so a clicked position indexes
        // badges directly.
        val adapter = TrustBadgeAdapter(this, badges.map { it.second })
        adapter.setOnItemClickListener(object : TrustBadgeAdapter.OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                if (badges[position].first == "SOCIAL") {
                    startActivity(Intent(host, ViewFacebookProfile::class.java).putExtra("VIEWEDID", vpViewModel.profileMatriId))
                }
            }

            override fun onLongClick(view: View, position: Int) {}
        })
        list.adapter = adapter
    }

    /** Whether this page is the one the pager shows (the others are loaded beside it). */
    private fun isCurrentPage(): Boolean {
        // Missing arguments count as position 0.
        val position = arguments?.getInt("position") ?: 0
        val host = activity
        // Any other host shows a single page, so that page counts as current.
        return when (host) {
            is ViewProfileNewActivity -> host.vpViewpager.currentItem == position
            is ViewProfilePagerActivity -> host.vpViewpager.currentItem == position
            else -> true
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view is recorded when the page is shown, but only after its view exists and its
        // profile has loaded. Before that, showProfile records it.
        if (isVisibleToUser && view != null && vpViewModel.vpParser != null) vpViewModel.ViewedEntryCapture(vpViewModel.profileMatriId ?: "")
    }

    /** A "Request" link of a hidden detail: asked first (url is the request's text), then sent to the member (SEND_INFO_REQUEST). */
    override fun InvokeRequestDialog(url: String?, params: String?, mView: View?) {
        val host = activity ?: return
        // Without params there is nothing to send, so no dialog opens.
        if (params == null) return
        AlertDialog.Builder(host)
                .setMessage(url)
                .setPositiveButton(R.string.request) { _, _ ->
                    requestLabel = mView as? TextView
                    // The label is remembered, so the SEND_INFO_REQUEST reply in onResult can
                    // redraw it as requested.
                    vpViewModel.call_Request_Info(params, vpbinding)
                }
                .setNegativeButton(R.string.profile_close, null)
                .show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The check on vp_call means a menu that already has the items is not inflated again,
        // which would double them.
        if (menu.findItem(R.id.vp_call) == null) inflater.inflate(R.menu.viewprofile, menu)
        // Each title follows its "Y"/"N" flag. Example: Block_Check "Y" titles the item Unblock.
        menu.findItem(R.id.vp_block_unblock)?.title = getString(if (vpViewModel.Block_Check == "Y") R.string.profile_menu_unblock else R.string.profile_menu_block)
        menu.findItem(R.id.vp_ignore)?.title = getString(if (vpViewModel.Ignore_Check == "Y") R.string.profile_menu_unignore else R.string.profile_menu_ignore)
        menu.findItem(R.id.vp_shortlist)?.title = getString(if (vpViewModel.vp_shortlist_check == "Y") R.string.profile_menu_unshortlist else R.string.profile_menu_shortlist)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the shown page handles items. Other pages return false, so the item reaches the
        // page on screen.
        if (!isCurrentPage()) return false
        val host = activity ?: return false
        // A page without a member id leaves the item unhandled.
        val matriId = vpViewModel.profileMatriId ?: return false
        // The confirmation texts fall back to the member id when there is no name.
        val name = vpViewModel.profileName ?: matriId
        when (item.itemId) {
            R.id.vp_call -> vpViewModel.callViewPhone("50", vpbinding)
            R.id.vp_shortlist -> vpViewModel.shortlist(vpbinding)
            R.id.vp_sms -> vpViewModel.vpParser?.let { vpViewModel.callSMSActivity(host, it, vpbinding) }
            R.id.vp_share -> vpViewModel.vpshareProfile(host, vpViewModel.vpParser)
            R.id.vp_notes -> editNote()
            R.id.vp_horoscope -> vpViewModel.callViewHoroscope(host, vpViewModel.vpParser, vpbinding)
            // An ignored member gets the remove-from-ignore confirmation with 1. Any other member
            // gets the ignore confirmation with 0.
            R.id.vp_ignore -> if (vpViewModel.Ignore_Check == "Y") {
                ShowCommonAlertDialog.instanceOf().setIgnoreAlert(host, getString(R.string.rem_ignore_confirm_txt) + " " + name + " " + getString(R.string.rem_frm_ignore_confirm_txt), vpViewModel, matriId, 1)
            } else {
                ShowCommonAlertDialog.instanceOf().setIgnoreAlert(host, getString(R.string.ignore_confirm_txt) + " " + name + "?", vpViewModel, matriId, 0)
            }
            // For a blocked member the item unblocks; otherwise it asks to confirm the block.
            R.id.vp_block_unblock -> if (vpViewModel.Block_Check == "Y") unblock()
                else ShowCommonAlertDialog.instanceOf().setBlockAlert(host, getString(R.string.block_confirm_txt) + " " + name + "?", vpViewModel, matriId)
            R.id.vp_report -> VpCommonDetNew.instanceOf().vpReportAbuse(host, matriId)
            R.id.vp_safe_matrimony -> startActivity(Intent(host, SafeMatrimonyActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun unblock() {
        val host = activity ?: return
        // Without a member id, no dialog opens.
        ShowCommonAlertDialog.instanceOf().setUnBlockAlert(host, getString(R.string.unblk_mem_confrm) + " " + vpViewModel.profileName + getString(R.string.unblk_mem_confrm_lang),
                vpViewModel, vpViewModel.profileMatriId ?: return)
    }

    /** The member's private note on this profile: shown as the server keeps it, saved with Save. */
    private fun editNote() {
        val host = activity ?: return
        val text = EditText(host)
        text.id = R.id.vp_notes_text
        // The dialog starts with the last note known to the page.
        text.setText(savedNote)
        AlertDialog.Builder(host)
                .setTitle(getString(R.string.profile_note_title, vpViewModel.profileName))
                .setView(text)
                .setPositiveButton(R.string.profile_note_save) { _, _ ->
                    val note = text.text.toString().trim()
                    // A note that is blank after trimming is refused, and nothing is sent.
                    if (note.isEmpty()) {
                        Toast.makeText(host, R.string.profile_note_empty, Toast.LENGTH_SHORT).show()
                    } else {
                        // savedNote is updated locally before the server answers, and the 1363
                        // reply only confirms it.
                        savedNote = note
                        vpViewModel.updateSavedNotes(note)
                    }
                }
                .setNegativeButton(R.string.profile_close, null)
                .show()
    }

    /** The horoscope label: the match of the two members' horoscopes when the member has one, else its request. */
    private fun horoscopeMatch() {
        val host = activity ?: return
        // Any value other than "Y" opens the view/request path instead of a match.
        if (vpViewModel.Horo_Check != "Y") {
            vpViewModel.callViewHoroscope(host, vpViewModel.vpParser, vpbinding)
            return
        }
        // The match request carries the viewer's gender and the member's horoscope type. Its reply
        // is drawn by the HOROMATCH branch of onResult.
        val args = Bundle()
        args.putString("urlConstant", "horomatch")
        args.putString("MatriId", vpViewModel.profileMatriId)
        args.putString("viewprofilegender", AppState.getInstance().memberGender)
        args.putString("horoavilable", vpViewModel.vpParser?.PROFILEDET?.HORODET?.HOROTYPE ?: "")
        VpCommonDetNew.instanceOf().callVPService(args, RequestTypeNew.HOROMATCH, vpViewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The interest's confirm popup (Constants.openConfirmEIpoup): Yes (1374) sends it through
        // the undo bar, as the button does with the setting off; No (1379) sends nothing.
        if (requestCode == 1374) {
            // For the popup, 1374 is both the request and the Yes result code; any other result
            // sends nothing.
            if (resultCode == 1374) vpViewModel.showEIUndo(1, vpbinding)
        } else if (data != null && resultCode != Activity.RESULT_CANCELED) {
            // Any other request is passed on only with data and a result other than cancelled,
            // through the same path the code-30 reply uses.
            vpViewModel.callforactivityresult(data, requestCode, this, vpbinding)
        }
    }

    fun sendinterestOrsendmail() {
        val host = activity ?: return
        // Lets other code start the same send as the bottom bar.
        vpViewModel.sendinterestOrsendmail(vpbinding, host, this)
    }

    fun openViewProfileFromSimilar(position: Int) {
        // A position outside the list gives null, and openSimilar then does nothing.
        openSimilar(vpViewModel.viewSimilarProfileList.getOrNull(position)?.let { it.ID to it.NAME })
    }

    fun openViewProfileFromSimilar_ViewPager(position: Int) {
        // The pager variant opens the member the same way.
        openViewProfileFromSimilar(position)
    }

    /** Opens the tapped member of the Discover list the page shows (vpViewModel.selectdiscoverlist). */
    fun openViewProfileFromDiscover(position: Int) {
        // Values 0 to 3 select the location, profession, star and education lists; any other value
        // selects the featured profiles.
        val shown = when (vpViewModel.selectdiscoverlist) {
            0 -> AppState.getInstance().DiscoverPreferredLocation
            1 -> AppState.getInstance().DiscoverPreferredProf
            2 -> AppState.getInstance().DiscoverCompatibleStar
            3 -> AppState.getInstance().DiscoverPreferredEduc
            else -> AppState.getInstance().DiscoverFeaturedProfiles
        }
        openSimilar(shown?.getOrNull(position)?.let { it.MATRIID to it.NAME })
    }

    fun openViewProfileFromDiscover_ViewPager(position: Int) {
        // The pager variant opens the member the same way.
        openViewProfileFromDiscover(position)
    }

    /** "View more" of the similar profiles: the next page of them. */
    fun viewSimilarRequest() {
        // The activity is passed on as it is, null included.
        vpViewModel.viewSimilarRequest(activity, this)
    }

    /** Opens a similar or Discover member's profile on its own (screenview 2, one member). */
    private fun openSimilar(member: Pair<String?, String?>?) {
        val host = activity ?: return
        // A member without an id opens nothing.
        val matriId = member?.first ?: return
        val profile = model.BasicProfile()
        profile.MATRIID = matriId
        profile.NAME = member.second
        // Any earlier Basiclist is replaced by this single member, opened at position 0.
        AppState.getInstance().Basiclist = arrayListOf(profile)
        val data = ViewProfileIntentData.ViewProfileIntentOf()
        data.position = 0
        data.page_type = 0
        Constants.callViewProfile(host, data, false, 2)
    }
}
