package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Parcelable
import android.provider.Telephony
import android.widget.ImageView
import androidx.core.content.ContextCompat

import app.network.ApiClient

import app.model.SimilarProfilesResponse
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.SimilarProfileAdapter
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.viewprofile.ViewCmmnDialogActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver
import java.util.Observable

import retrofit2.Call

class ViewProfileViewModel : Observable(), LifecycleObserver, NetRequestListenerNew {

    internal var FROM_ACTIVITY = 0
    internal var COMMUNICATION_ID = 0
    internal var RetrofitApiCall: ApiInterface? = null
    internal var RetrofitApiCallNode: ApiInterface? = null
    private var viewSimilarProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion>? = null
    internal var VSStartLimit = 0
    internal var VSEndLimit = 20
    private var RequestType = 0
    private var similarProfileAdapter: SimilarProfileAdapter? = null
    internal var profileMatriId: String? = null
    internal var profileName: String? = null
    private var phonenumber: String? = null
    private var viewSimilarmavProfileList: ArrayList<SimilarProfilesResponse.EiSuggestion>? = null
    private var mavsimilarprofshown: Int = 0
    private var viewsimilar_totalcnt: Int = 0
    private val activity: Activity? = null

    private var vp_phone_hidden: String = ""

    fun unblockLayoutChange(vpbinding: FragmentViewprofileBinding) {
        try {
            val count = vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.childCount
            if (count > 0) {
                var index = 0
                // The count check keeps the do-while from touching child 0 of an empty layout.
                do {
                    vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.getChildAt(index).alpha = 1.0f
                    index++
                } while (index < count)
            }

            vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.setBackgroundColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.bm_unblock_communication
                )
            )
            // Restores full opacity on the container as well as on each child, undoing the dimmed
            // blocked state.
            vpbinding.vpHeaderLayout.vpSecsubicons.vpSubiconss.alpha = 1f
            // The three action buttons are re-enabled so the member can communicate again after
            // unblocking.
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnSecondaryAction.isEnabled = true
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPrimaryAction.isEnabled = true
            vpbinding.vpHeaderLayout.vpSecsubicons.vpViewcmmnPendingAction.isEnabled = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun updateSavedNotes(text: String) {
        val addressbook_param = ArrayMap<String, String?>()
        addressbook_param["ID"] = AppState.getInstance().getMemberMatriID()
        addressbook_param["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())
        addressbook_param["APPVERSION"] = Constants.APPVERSION.toDouble().toString()
        addressbook_param["OUTPUTTYPE"] = "2"
        addressbook_param["APPTYPE"] = Constants.APPTYPE.toString()
        addressbook_param["TOKENID"] = AppState.getInstance().getMemberTokenID()
        addressbook_param["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
        // Notes are saved against the profile currently being viewed, so profileMatriId must be
        // set before this runs.
        addressbook_param["VIEWEDID"] = this.profileMatriId
        addressbook_param["COMMENTS"] = text
        addressbook_param["METHOD"] = "UPDATE"

        if (Config.getInstance().isNetworkAvailable) {
            val notecall = RetrofitApiCallNode!!.saveNotesAPI(
                "${ConstantsNew.memberMatriId}~${Constants.APPVERSIONCODE}",
                addressbook_param
            )
            if (notecall != null) {
                // Request code 1363 identifies the save-notes response in this listener's
                // callback.
                RetroConnectNew.INSTANCE.addToEnqueue(notecall, this@ViewProfileViewModel, 1363)
            }
            // The call is tracked in activeCalls even when it was not enqueued.
            ApiClient.activeCalls.add(notecall)
        }
    }

    fun viewCommunicationDialogActivity(
        activity: Activity,
        vpn: ViewprofileParserNew?,
        vpbinding: FragmentViewprofileBinding
    ) {

        try {
            // Without network, no action is started for any communication id.
            if (Config.getInstance().isNetworkAvailable) {

                when (COMMUNICATION_ID) {
                    // All these communication ids open the same dialog through
                    // callIntentForResult, which passes the hidden phone value and the header
                    // photo.
                    1, 4, 11, 32, 33, 38, 39, 6, 7, 22, 25, 1200, 1201, 1202, 1203, 1204, 1205, 1206, 1207 -> {
                        VpCommonDet.instanceOf()
                            .chooseGAType(COMMUNICATION_ID)

                        val profileMatriId = this.profileMatriId
                        val profileName = this.profileName
                        callIntentForResult(
                            2, profileMatriId, profileName, vpbinding.vpPPinfo.vpPPheaderLayout.vpPPImg, vp_phone_hidden, "",
                            COMMUNICATION_ID, 0, true
                        )
                    }
                    // Id 21 opens the enlarged photo.
                    21 -> callEnlargePhoto(vpbinding = vpbinding, code = 0)
                    20 -> {
                        AnalyticsManager.sendEvent("AddPhoto", "ViewProfile", "Click")
                        VpCommonDet.instanceOf().AddPhotoDialog(activity, profileMatriId)
                    }
                    // Id 36 opens profile editing with code 2, and id 23 with code 1 after its
                    // analytics event.
                    36 -> callEditProfile(code = 2)
                    23 -> {
                        AnalyticsManager.sendEvent("Add My Horoscope", "ViewProfile", "Click")
                        callEditProfile(code = 1)
                    }

                    24 -> callViewHoroscope(activity, vpn, vpbinding)

                    // Id 13 requests the phone number with the "50" argument.
                    13 -> callViewPhone("50", vpbinding)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun viewSimilarRequest(activity: Activity?, fragment: androidx.fragment.app.Fragment) {
        try {
            var callsimilar: Call<SimilarProfilesResponse>? = null

            // Cached similar profiles are merged into the visible list only while
            // mavsimilarprofshown is 0; otherwise the next page is fetched from the server.
            if (viewSimilarmavProfileList != null && viewSimilarmavProfileList!!.size > 0 && mavsimilarprofshown == 0) {
                if (viewSimilarProfileList != null)
                    viewSimilarProfileList!!.addAll(viewSimilarmavProfileList!!)


                if (similarProfileAdapter == null) {
                    similarProfileAdapter = SimilarProfileAdapter(activity, viewSimilarProfileList, fragment)
                } else {
                    similarProfileAdapter!!.notifyDataSetChanged()
                }
                // When the list reaches viewsimilar_totalcnt, the adapter is told there are no
                // more profiles to load.
                val isEqualTo = viewSimilarProfileList != null && viewSimilarProfileList!!.size == viewsimilar_totalcnt

                if (isEqualTo)
                    similarProfileAdapter!!.VIEWMOREAVAILABLE = false

                // Emptying the cache makes the next call take the network branch instead of
                // appending the same profiles again.
                viewSimilarmavProfileList!!.clear()

            } else {
                // The first page asks for 40 profiles and every later page for 20.
                if (VSStartLimit == 0)
                    VSEndLimit = 40
                else
                    VSEndLimit = 20


                val similarProfiles_Params = arrayOf(
                    this.profileMatriId!!,
                    Integer.toString(VSStartLimit),
                    Integer.toString(VSEndLimit)
                )

                val urlparser = UrlparserNew()
                val map = urlparser.getAPIParam(RequestTypeNew.VIEW_SIMILAR_PROFILES, similarProfiles_Params)

                val preferenceHelper = PreferenceHelper()
                // A stored flag of 1 routes the request to the node API; any other value,
                // including the default 0, uses the other API.
                val nodeCall = preferenceHelper.getValueOrDefault("NodeCallFromApi", 0) as Int

                if (nodeCall == 1) {
                    if (RetrofitApiCallNode != null)
                        callsimilar =
                            RetrofitApiCallNode!!.appviewsimilarprofileNode(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, map)

                    if (callsimilar != null)
                        RetroConnectNew.INSTANCE.addToEnqueue(callsimilar, this@ViewProfileViewModel, RequestTypeNew.VIEW_SIMILAR_PROFILES)
                } else {
                    if (RetrofitApiCall != null)
                        callsimilar =
                            RetrofitApiCall!!.appviewsimilarprofile(ConstantsNew.memberMatriId + "~" + Constants.APPVERSIONCODE, map)

                    if (callsimilar != null)
                        RetroConnectNew.INSTANCE.addToEnqueue(callsimilar, this@ViewProfileViewModel, RequestTypeNew.VIEW_SIMILAR_PROFILES)
                }


                // The offset advances by the amount just requested, so the pages run 0–40, then
                // 40–60, then 60–80.
                VSStartLimit = VSStartLimit + VSEndLimit
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun vpshareProfile(activity: Activity?, vpn: ViewprofileParserNew?) {
        try {
            AnalyticsManager.sendEvent("ProfileShare-" + activity?.getString(R.string.app_name), "View Profile", "Clicked")

            val secondarylist = ArrayList<Intent>()

            val shareIntent = Intent()

            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            val list = activity!!.packageManager.queryIntentActivities(shareIntent, 0)

            if (!list.isEmpty()) {
                for (info in list) {
                    val packageName = info.activityInfo.packageName
                    val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(activity!!.applicationContext)
                    // Only these share targets are offered, plus the device's default SMS app,
                    // matched by package-name substring.
                    if (packageName.contains("com.whatsapp") || packageName.contains(defaultSmsPackageName!!) || packageName.contains("com.android.email") || packageName.contains("com.bsb.hike") || packageName.contains(
                            "com.google.android.gm"
                        ) || packageName.contains("com.tencent.mm") || packageName.contains("com.google.android.apps.docs")
                    ) {
                        val share = Intent()
                        share.component = ComponentName(packageName, info.activityInfo.name)
                        share.action = Intent.ACTION_SEND
                        share.type = "text/plain"
                        if (vpn?.pROFILEDET?.otherinfo?.shareurl == null || vpn!!.pROFILEDET.otherinfo.shareurl.equals(
                                "",
                                true
                            )
                        )
                            // An empty or missing share URL is replaced in the parsed profile
                            // itself, so later reads see the fallback link.
                            vpn?.pROFILEDET?.otherinfo?.shareurl = "http://m.profiles.example"

                        share.putExtra(Intent.EXTRA_TEXT, vpn?.pROFILEDET?.otherinfo?.shareurl)

                        // The subject is whatever text comes before the first "http" in the share
                        // text. A value that starts with the link gives an empty subject.
                        share.putExtra(Intent.EXTRA_SUBJECT, vpn?.pROFILEDET?.otherinfo?.shareurl?.substring(0, vpn!!.pROFILEDET.otherinfo.shareurl!!.indexOf("http", 0)))
                        share.setPackage(packageName)

                        // Drive's upload activity is left out of the chooser, although it passed
                        // the package filter above.
                        if (!info.activityInfo.name.equals(
                                "com.google.android.apps.docs.shareitem.UploadSharedItemActivity",
                                true
                            )
                        )
                            secondarylist.add(share)
                    }
                }
                if (secondarylist.isNotEmpty() && vpn?.pROFILEDET?.otherinfo?.shareurl!!.length > 0) {
                    val chooserIntent: Intent

                    // For Android 10 and above show the secondarylist
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                        // Below Android 10, the first target becomes the chooser's main intent. It
                        // is removed so it is not repeated among the initial intents.
                        chooserIntent = Intent.createChooser(secondarylist.removeAt(0), "Share profile with")
                    } else {
                        var intent: Intent? = null
                        // From Android 10, the chooser wraps the last collected target, and the
                        // whole list is still passed as initial intents.
                        for (intent1 in secondarylist) {
                            intent = Intent.createChooser(intent1, "Share profile with")
                        }
                        chooserIntent = intent!!
                    }

                    // Add remaining intents
                    val i = secondarylist.toTypedArray<Parcelable>()

                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, i)
                    // Name, phone and first photo are stored so the share flow can read them after
                    // the chooser returns.
                    PreferenceHelper().putValue("SHARE_NAME", vpn!!.pROFILEDET?.pERSONALINFO?.name)
                    PreferenceHelper().putValue("SHARE_MOBILE", vpn!!.pROFILEDET.otherinfo.phoneno)
                    if (null != vpn!!.pROFILEDET.photoinfo && null != vpn!!.pROFILEDET.photoinfo.photourl[0])
                        PreferenceHelper().putValue("SHARE_PHOTO", vpn!!.pROFILEDET.photoinfo.photourl[0])
                    setChanged()
                    // Observers receive the chooser tagged with 222 so they can tell it apart from
                    // the communication intents.
                    notifyObservers(IntentResult(chooserIntent, 222))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun viewCommunicationDialogActivity(
        matriid: String?,
        memname: String?,
        commuid: Int,
        actionTag: String,
        image: ImageView,
        declineid: Int
    ) {
        try {
            if (Config.getInstance().isNetworkAvailable) {
                VpCommonDet.instanceOf()
                    .chooseGAType(commuid)

                val i1 = Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity::class.java)
                i1.putExtra("CommunicationId", commuid)
                i1.putExtra("MatriId", matriid)
                i1.putExtra("Member_Name", memname)
                i1.putExtra("ComInfoId", commuid)
                // The compressed image from the given view is added to the extras so the dialog
                // can show the photo.
                i1.putExtras(Config.getInstance().CompressImage(image))
                // declineid and actionTag are forwarded under decline-specific keys, so the dialog
                // can tell a decline action from the others.
                i1.putExtra("forDecline", declineid)
                i1.putExtra("declineText", actionTag)
                setChanged()
                // The communication id doubles as the tag observers use to route the returned
                // result.
                notifyObservers(IntentResult(i1, commuid))

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
