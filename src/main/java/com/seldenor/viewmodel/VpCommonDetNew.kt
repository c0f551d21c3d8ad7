/*
 * Groups the helpers a profile-view screen uses: it builds and enqueues Retrofit calls, sets the
 * labels and icons on action views, opens the share, report, upgrade and promotion screens, and
 * sends analytics events. The network helpers (callAPI, call_Request_CallBack,
 * call_Request_CallBack_UNDO) first check connectivity. They then post a Bundle of string
 * arguments through a Handler into callVPService. callVPService picks an ApiInterface method by
 * request code and hands the resulting Call, the caller's NetRequestListenerNew and that same code
 * to RetroConnectNew.addToEnqueue. showUndo reads the shared companion flag eiundo only after a
 * 4000 ms delay and then clears it, so setting the flag inside that window suppresses the
 * follow-up promo, analytics and notification. The remaining methods act directly on the views or
 * Activity passed in and keep no state between calls.
 */
package com.seldenor.viewmodel

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Telephony
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.ContextualPromotions
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.safematrimony.ReportAbuseActivity
import com.seldenor.search.SearchResultFragment
import com.seldenor.upgrade.UpgradeMain

import app.text.UiUtils
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper

import retrofit2.Call

/**
 * The class keeps no per-call state beyond its own ApiInterface. Instances are cheap to make, and
 * instanceOf creates a new one on every call.
 */
class VpCommonDetNew
{

   // Nullable because RetroConnectNew's retrofit() is called with a safe call. If that gives null,
   // every branch of callVPService gets a null Call and silently enqueues nothing.
   private var retrofitApiCall: ApiInterface? = null

   init {
       // Runs once per instance. Each VpCommonDetNew, including each one made by instanceOf,
       // builds its own ApiInterface proxy from the shared Retrofit object.
       retrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create<ApiInterface>(ApiInterface::class.java)
   }

    // Starts the request under code 1036 for profileMatriId, showing the progress layout and
    // hiding the assisted popup first. The response reaches receiver through RetroConnectNew. With
    // no network the method does nothing: no view changes and no callback.
    fun callAPI(payment_success_progressbar: LinearLayout, assisted_pop: LinearLayout, profileMatriId: String,
                receiver: NetRequestListenerNew) {
        // Both the visibility change and the request are gated here, so an offline tap leaves the
        // popup as it was.
        if (Config.getInstance().isNetworkAvailable()) {
            payment_success_progressbar.setVisibility(View.VISIBLE)
            assisted_pop.setVisibility(View.GONE)

            // A Handler made with no arguments binds to the calling thread's Looper, so this
            // method must be called on a looper thread such as the main thread. Posting defers the
            // request until after the current message, letting the progress view show before the
            // call is built.
            Handler().post(Runnable {
                val args = Bundle()
                args.putString("urlConstant", "RELATION_SHIP_MANAGER")
                args.putString("profileMatriId", profileMatriId)

                // The keys urlConstant and profileMatriId match what the 1036 branch of
                // callVPService reads. Renaming either key here or there breaks the request.
                callVPService(args, 1036,receiver)
            })
        }
    }

    // Dispatches on urlValue through a chain of else-if checks, and the first match wins. Every
    // branch builds the same first argument (UiUtils.appendMatriIdString with "~", followed by
    // Constants.APPVERSIONCODE) and passes urlValue on as the request type, so the listener can
    // tell responses apart. An unmatched urlValue enqueues nothing, and the receiver is never
    // called.
    fun callVPService(args: Bundle?, urlValue: Int,receiver: NetRequestListenerNew ){

        var call: Call<*>?

        if (urlValue == RequestTypeNew.UNIFIED_INBOX_PMACCEPT) {
            // The sender id comes from the UNIFIED_INBOX_PMACCEPT_SENDERID key. A null args or a
            // missing key throws NullPointerException from the !! operators before any call is
            // made.
            val apiParam = UrlparserNew().getAPIParam(
                RequestTypeNew.UNIFIED_INBOX_PMACCEPT, arrayOf(
                args!!.getString("UNIFIED_INBOX_PMACCEPT_SENDERID")!!
            ))

            // The second argument is the parameter object from UrlparserNew, not a map from
            // ApiUrlBuilder. The code-only branches further down use the other route.
            call = retrofitApiCall?.apppmaccept(UiUtils.appendMatriIdString(StringBuilder(), "~") + Constants.APPVERSIONCODE, apiParam)
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, RequestTypeNew.UNIFIED_INBOX_PMACCEPT)
            }
        }
        else if(urlValue == RequestTypeNew.UNBLOCK_PROFILE) {
            // This branch needs both the urlConstant and UnBlockMatriId keys, in that order. The
            // !! operators make a missing one throw rather than send a partial request.
            val params = UrlparserNew().getAPIParam(
                    RequestTypeNew.UNBLOCK_PROFILE, arrayOf(
                    args!!.getString("urlConstant")!!,
                    args.getString("UnBlockMatriId")!!
            ))

            call = retrofitApiCall?.unblockfromVP(UiUtils.appendMatriIdString(StringBuilder(), "~") + Constants.APPVERSIONCODE, params)

            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call,receiver, RequestTypeNew.UNBLOCK_PROFILE)
            }
        }
        else if (urlValue == RequestTypeNew.EI_SEND_UNDO) {
            // The only parameter here is a single empty string, so nothing from args is read and
            // args may be null for this code.
            val apiParam = UrlparserNew().getAPIParam(
                RequestTypeNew.EI_SEND_UNDO, arrayOf(
                ""
            ))

            call = retrofitApiCall?.appeisendundofromVP(UiUtils.appendMatriIdString(StringBuilder(), "~") + Constants.APPVERSIONCODE, apiParam)

            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, RequestTypeNew.EI_SEND_UNDO)
            }
        }
        else if (urlValue == RequestTypeNew.HOROMATCH) {
            // Four values are required, in this order: urlConstant, MatriId, viewprofilegender,
            // horoavilable. Any null value throws through !!.
            val params = UrlparserNew().getAPIParam(
                    RequestTypeNew.HOROMATCH, arrayOf(
                    args!!.getString("urlConstant")!!,
                    args!!.getString("MatriId")!!,
                    args!!.getString("viewprofilegender")!!,
                    args!!.getString("horoavilable")!!
            ))

            call = retrofitApiCall?.apphoromatch(UiUtils.appendMatriIdString(StringBuilder(), "~") + Constants.APPVERSIONCODE, params)
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, RequestTypeNew.HOROMATCH)
            }
        }

        else if (urlValue ==1292) {
            // Code 1292 is the branch that call_Request_CallBack_UNDO reaches. The four Bundle
            // values go to buildUrl positionally as urlConstant, MatriId, invite_info and
            // privilege_info. Unlike the branches above, null args or missing keys are passed on
            // as nulls instead of throwing.
            call = retrofitApiCall?.appsassistedcancel(
                UiUtils.appendMatriIdString(StringBuilder(), "~")+Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(
                    ApiUrlBuilder().buildUrl(
                        urlValue,
                        args?.getString("urlConstant"),
                        args?.getString("MatriId"),
                        args?.getString("invite_info"),
                        args?.getString("privilege_info")

                ))
            )

            if (call != null) {
                // The literal code passed here must match urlValue, because the receiver is given
                // this number to identify the response.
                RetroConnectNew.INSTANCE.addToEnqueue(call,receiver, 1292)
            }
        }
        else if (urlValue ==22) {
            // Code 22 sends only the MatriId value to buildUrl, with no urlConstant.
            call = retrofitApiCall?.appPhotoPassApprove(
                UiUtils.appendMatriIdString(StringBuilder(), "~")+Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(
                    ApiUrlBuilder().buildUrl(
                        urlValue,
                        args?.getString("MatriId")

                    ))
            )

            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call,receiver, 22)
            }
        }

        else if (urlValue == 1291) {
            // Code 1291 is the branch used by call_Request_CallBack, with urlConstant and MatriId
            // in that order.
            call = retrofitApiCall?.appsassistedpopup(
                UiUtils.appendMatriIdString(StringBuilder(), "~")+Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(
                    ApiUrlBuilder().buildUrl(
                        urlValue,
                        args?.getString("urlConstant"),
                        args?.getString("MatriId")
                    ))
            )

            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call,receiver, 1291)
            }

        }
        else if (urlValue ==1036) {
            // Code 1036 is the branch used by callAPI. It reads profileMatriId, not MatriId, so a
            // Bundle built for the other codes would pass a null id here.
            call = retrofitApiCall?.getrmdetails(
                UiUtils.appendMatriIdString(StringBuilder(), "~")+Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(
                    ApiUrlBuilder().buildUrl(
                        urlValue,
                        args?.getString("urlConstant"),
                        args?.getString("profileMatriId")
                    ))
            )

            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call,receiver, 1036)
            }
        }
    }


    // Enqueues a request under code 1400 for viewedId and skips the network check the other
    // helpers make. It does not use this instance's retrofitApiCall.
    fun callRMWhatsapptrack(viewedId: String, receiver: NetRequestListenerNew){
        val call: Call<*>?
        val braps = SearchResultFragment.RetroApiCall
        // The call goes through SearchResultFragment.RetroApiCall, so that shared ApiInterface
        // must already be set up before this method runs.
        call = braps.whatsappRMtrack(
            UiUtils.appendMatriIdString(StringBuilder(), "~")+Constants.APPVERSIONCODE,
            Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(1400, viewedId))
        )

        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, receiver, 1400)
        }
    }

    // Same flow as callAPI, but it sends code 1291 with urlConstant "request_callback". It hides
    // the popup before showing the progress layout, and it does nothing when offline.
    fun call_Request_CallBack(
        assisted_pop: LinearLayout,
        payment_success_progressbar: LinearLayout,
        profileMatriId: String,
        receiver: NetRequestListenerNew
    )
    {
        // No request and no view change happen without connectivity, so the caller gets no
        // callback in that case.
        if (Config.getInstance().isNetworkAvailable()) {
            assisted_pop.setVisibility(View.GONE)
            payment_success_progressbar.setVisibility(View.VISIBLE)

            // The runnable is posted on the calling thread's Looper, so the Bundle is built and
            // the call enqueued only after the visibility changes have been processed.
            Handler().post(Runnable {
                val args = Bundle()
                args.putString("urlConstant", "request_callback")
                args.putString("MatriId", profileMatriId)
                callVPService(args, 1291 ,receiver)
            })
        }

    }


    // Sends the undo request under code 1292 with urlConstant "request_callback_undo". No progress
    // or popup views are touched. Every argument may be null except nrln, which is only
    // dereferenced inside the posted runnable.
    fun call_Request_CallBack_UNDO(
        nrln: NetRequestListenerNew?,
        matriId: String?,
        invite_info: String?,
        privilege_info: String?
    )
    {
        if (Config.getInstance().isNetworkAvailable()) {
            // The runnable runs later on this thread's Looper, so a null nrln throws there, not at
            // the call site.
            Handler().post {
                val args = Bundle()
                args.putString("urlConstant", "request_callback_undo")
                args.putString("MatriId", matriId)
                args.putString("invite_info", invite_info)
                args.putString("privilege_info", privilege_info)
                // A fresh instance is created rather than using this one, so the request goes
                // through the new instance's own ApiInterface proxy.
                val vpCommonDet = instanceOf()
                // The Bundle keys set above are exactly the four that the 1292 branch of
                // callVPService reads.
                vpCommonDet.callVPService(args, 1292,nrln!!)
            }

        }
    }

    // Loads a member image off the main thread and opens ContextualPromotions with PROMO_TYPE
    // "IDEI", the member name, the bitmap and an empty mobile value. It is only called from
    // showUndo, once an interest has gone through without undo.
    private fun getPromo( activity: Activity, name: String, mem_image: String) {
        // The bitmap is loaded on a new plain Thread, and startActivity is also called from that
        // thread once loading finishes.
        val thread = Thread {
            // A non-empty mem_image is loaded as given, with -1 in the resource slot. An empty
            // mem_image falls back to a drawable chosen by gender, with an empty path.
            val b: Bitmap = if (!mem_image.equals("", ignoreCase = true)) {
                Constants.loadImage(activity.applicationContext, mem_image, -1)
            } else {
                // When the member's own gender is "M", the _f avatar drawable is used; any other
                // value, including null, gets the _m avatar.
                if (AppState.getInstance().memberGender == "M") {
                    Constants.loadImage(
                        activity.applicationContext,
                        "",
                        R.drawable.add_photo_f_75x75_avatar
                    )
                } else {
                    Constants.loadImage(
                        activity.applicationContext,
                        "",
                        R.drawable.add_photo_m_75x75_avatar
                    )
                }
            }
            // The Intent is built with the app-wide context from BmAppstate but is started from
            // the passed activity.
            val intent = Intent(
                BmAppstate.getInstance().getContext(),
                ContextualPromotions::class.java
            )
            intent.putExtra("PROMO_TYPE", "IDEI")
            intent.putExtra("MEMBER_NAME", name)
            // The Bitmap travels as a Parcelable extra, so ContextualPromotions must read it back
            // under the key "imagebitmap".
            intent.putExtra("imagebitmap", b)
            intent.putExtra("MEMBER_MOBILE", "")
            (activity as Activity).startActivity(intent)

        }
        thread.start()
    }

    // Sets the label on an action view from the COMMONLABEL pair chosen by vpn_id. A Type equal to
    // Int 1 selects the ...REQUESTED text, and anything else selects the ...REQUEST text. Both
    // strings go through Constants.fromAppHtml before display.
    fun changeContent(
        activity: Activity?,
        Type: Any,
        btnLayout: View?,
        vp_obj: ViewprofileParserNew?,
        vpn_id: String?
    ) {
        var primary = ""
        var secondary = ""
        // btnLayout must be a non-null TextView. Any other view, or null, makes this cast throw
        // before any text is chosen.
        val txtView = btnLayout as TextView
        // vpn_id is parsed as an integer, so a non-numeric string throws NumberFormatException. A
        // null vpn_id, or an id without a branch below (6, 7, 8, 12 to 18, anything from 20 up),
        // leaves both strings empty and the view shows empty text.
        when (vpn_id?.toInt()) {
            // If vp_obj or any step in the chain is null, the chain yields null, and Kotlin's
            // toString on a null value gives the four-letter text "null", which is then displayed.
            1 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUESTED.toString()
            }
            2 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUESTED.toString()
            }
            3 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUESTED.toString()
            }
            4 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.GOTHRAREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.GOTHRAREQUESTED.toString()
            }
            5 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.STARRAASIREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.STARRAASIREQUESTED.toString()
            }
            9 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUESTED.toString()
            }
            10 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUESTED.toString()
            }
            11 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUESTED.toString()
            }

            19 -> {
                primary = vp_obj?.PROFILEDET?.COMMONLABEL?.HOROREQUEST.toString()
                secondary = vp_obj?.PROFILEDET?.COMMONLABEL?.HOROREQUESTED.toString()
            }
        }

        // Type is compared through equals, so only a boxed Int 1 matches. A Long 1L or the string
        // "1" falls to the else branch and shows the ...REQUEST label.
        if (Type == 1) {
            txtView.setText(Constants.fromAppHtml(secondary))
        } else {
            txtView.setText(Constants.fromAppHtml(primary))
        }
    }

    // Shows viewContainer for 4000 ms on the calling thread's Looper, then hides it. If eiundo is
    // still false at that moment, it may open the promo, send an "EI" analytics event and post a
    // notification. eiundo is cleared afterwards in every case, so each showUndo starts from a
    // clean flag.
    fun showUndo(activity: Activity, viewContainer: View, mem_image: String, mem_name: String) {
        viewContainer.setVisibility(View.VISIBLE)
        // The delayed block keeps references to the activity and views. The flag is read when the
        // delay ends, not when showUndo is called.
        Handler().postDelayed({
            viewContainer.setVisibility(View.GONE)
            val fbfrom: String?
            if (!eiundo && UiUtils.memberTypeMatches("F") && Constants.search_by_ID) {
                // The promo opens only for member type "F", when Constants.search_by_ID is set and
                // no undo happened during the delay.
                getPromo(
                    activity,
                    mem_name,
                    mem_image
                )
            }
            // Analytics follow the same undo and member-type gate as the promo, but without the
            // search_by_ID condition.
            if (!eiundo && UiUtils.memberTypeMatches("F")) {
                // The stored flag defaults to 0 when absent, so with no saved value the label is
                // plain "Send Interest".
                val eiFrom = PreferenceHelper().getValueOrDefault(
                    "confirm_EI_falg",
                    0 as Int
                ) as Int
                val eivalue: String
                // Only the exact value 1 selects the confirm-popup label. Any other stored number
                // gives "Send Interest".
                if (eiFrom == 1) {
                    eivalue = "Send Interest Confirm Popup"
                } else {
                    eivalue = "Send Interest"
                }
                // The checks use substring containment on AppState.screenname and run in order, so
                // a screen name containing any listed text wins over the later pre-action and
                // promo checks. For example, a screenname of "Blocked List" sends category
                // "Blocked List".
                if (AppState.screenname.contains("SearchById") || AppState.screenname.contains(
                        "Chat Online Member"
                    ) || AppState.screenname.contains("My Chats") || AppState.screenname.contains(
                        "ListviewEisuggested"
                    ) || AppState.screenname.contains(
                        "MutualMatches"
                    ) || AppState.screenname.contains(
                        "Ignored"
                    ) || AppState.screenname.contains("Blocked")
                ) {
                    AnalyticsManager.sendEvent(
                        "EI",
                        AppState.screenname,
                        eivalue
                    )
                } else if (GAVariables.EVENT_PRE_ACTION.contains(
                        "VSP"
                    ) || GAVariables.EVENT_PRE_ACTION.contains(
                        "MAV"
                    ) || GAVariables.EVENT_PRE_ACTION.contains(
                        "EISuggestion"
                    ) || GAVariables.EVENT_PRE_ACTION.contains(GAVariables.Enlarge_EI)
                ) {
                    // The category becomes the pre-action plus "/ViewProfile". For example, a
                    // pre-action of "VSP_List" gives "VSP_List/ViewProfile".
                    fbfrom = GAVariables.EVENT_PRE_ACTION
                    AnalyticsManager.sendEvent(
                        "EI",
                        "$fbfrom/ViewProfile",
                        eivalue
                    )

                } else if (GAVariables.DISCOVER_PROMO_8th.equals(
                        "DiscoverPromo_8thPosition",
                        ignoreCase = true
                    )
                ) {
                    // This branch uses the screen name as the category only while the
                    // DiscoverPromo_8thPosition marker is set.
                    AnalyticsManager.sendEvent(
                        "EI",
                        AppState.screenname,
                        eivalue
                    )
                    // Clearing the marker makes it apply to a single event, so the next interest
                    // falls through to the other rules.
                    GAVariables.DISCOVER_PROMO_8th = ""
                } else {
                    // This is the fallback for every other screen: the category is
                    // SearchResultFragment.currentScreen plus "/ViewProfile".
                    fbfrom = SearchResultFragment.currentScreen
                    AnalyticsManager.sendEvent(
                        "EI",
                        "$fbfrom/ViewProfile",
                        eivalue
                    )

                }
            }
            // The notification needs a non-empty image path and no undo. The member-type check
            // does not apply here.
            if (!eiundo && !mem_image.equals("", ignoreCase = true)) {
                Config.getInstance().EINotify(mem_image, mem_name)
            }
            // Reset after every check above has read the flag. Moving this line earlier would let
            // an undo inside the window still trigger the promo, analytics and notification.
            eiundo = false
            // When this shared flag is set, the activity must be a ViewProfileDialogActivity or
            // the cast throws. next() is then called after the delay ends.
            if (VpCommonDet.mFromshortlistNotify) {
                (activity as ViewProfileDialogActivity).next()
            }
        }, 4000)
    }

    // Finishes the activity with result code 1184 and the given Intent, leaving the caller's
    // onActivityResult to act on it. Offline, nothing happens and the activity stays open.
    fun viewMatchingProfile(activity: Activity, returnIntent: Intent) {
        if (Config.getInstance().isNetworkAvailable()) {
            // setResult must come before finish so that the result code and data are delivered
            // with the finishing activity.
            activity.setResult(1184, returnIntent)
            activity.finish()
        }
    }

    // Builds a chooser limited to plain-text share targets whose package names contain one of a
    // fixed set of names, or the default SMS package. It stores the shared profile's name, phone
    // and photo in preferences, then starts the chooser with request code 222. Any exception
    // thrown along the way is caught and ignored, so the method may end without showing anything.
    fun vpshareProfile(activity: Activity, vp_obj: ViewprofileParserNew) {
        try {
            val appName = activity.getString(R.string.app_name)
            AnalyticsManager.sendEvent(
                "ProfileShare-$appName",
                "View Profile",
                "Clicked"
            )
            val targetedShareIntents = ArrayList<Intent>()
            var share = Intent()
            share.setAction("android.intent.action.SEND")
            share.setType("text/plain")
            // The query lists every activity that accepts ACTION_SEND with text/plain. An empty
            // list skips the whole share.
            val resInfo = activity.getPackageManager()
                .queryIntentActivities(share, 0)
            if (!resInfo.isEmpty()) {
                for (info in resInfo) {
                    val packageName = info.activityInfo.packageName
                    // This can be null on devices with no default SMS app. The null check below
                    // then keeps that package out of the match.
                    val defaultSmsPackage =
                        Telephony.Sms.getDefaultSmsPackage(activity.applicationContext)
                    // Matching uses contains, so any package whose name includes one of these
                    // strings also qualifies.
                    if (packageName.contains("com.whatsapp") || (defaultSmsPackage != null && packageName.contains(
                            defaultSmsPackage
                        )) || packageName.contains("com.android.email") || packageName.contains("com.bsb.hike") || packageName.contains(
                            "com.google.android.gm"
                        ) || packageName.contains("com.tencent.mm") || packageName.contains(
                            "com.google.android.apps.docs"
                        )
                    ) {
                        val targetedShare = Intent()
                        targetedShare.setComponent(
                            ComponentName(
                                packageName,
                                info.activityInfo.name
                            )
                        )
                        targetedShare.setAction("android.intent.action.SEND")
                        targetedShare.setType("text/plain")
                        // Each matched target first guarantees a non-empty share URL, so every
                        // intent added below carries the same text, including the fallback.
                        if (vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL == null || vp_obj.PROFILEDET.OTHERINFO.SHAREURL
                                .equals("", ignoreCase = true)
                        ) {
                            vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL = "http://m.sharedprofile.example"
                        }
                        targetedShare.putExtra(
                            Intent.EXTRA_TEXT,
                            vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL
                        )
                        // The subject is the share text before its first "http". For example, "See
                        // profile <link>" gives "See profile ". For the fallback value, which
                        // starts with "http", the subject is empty. If the text has no "http",
                        // indexOf returns -1, substring throws, and the catch below ends the share
                        // silently.
                        targetedShare.putExtra(
                            Intent.EXTRA_SUBJECT,
                            vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL
                                ?.substring(
                                    0,
                                    vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL?.indexOf(
                                        "http"
                                    )!!
                                )
                        )
                        // Setting both the component and the package pins each intent to a single
                        // activity.
                        targetedShare.setPackage(packageName)
                        // Drive's upload activity is left out of the share targets
                        if (!info.activityInfo.name.equals(
                                "com.google.android.apps.docs.shareitem.UploadSharedItemActivity",
                                ignoreCase = true
                            )
                        ) {
                            targetedShareIntents.add(targetedShare)
                        }
                    }
                }
                // If no matching target was added, the method ends without starting a share.
                if (!targetedShareIntents.isEmpty()) {
                    // Any entry in the list went through the fallback above, so SHAREURL is
                    // non-empty whenever this check is reached.
                    if (!vp_obj.PROFILEDET?.OTHERINFO?.SHAREURL
                            .equals("", ignoreCase = true)
                    ) {
                        // The first target becomes the chooser's main intent and the rest become
                        // initial intents. With three matches, one is the main intent and two are
                        // extras.
                        share = Intent.createChooser(
                            targetedShareIntents.removeAt(0),
                            "Share profile with"
                        )
                        share.putExtra(
                            Intent.EXTRA_INITIAL_INTENTS,
                            targetedShareIntents.toTypedArray<Parcelable>()
                        )
                        // These preference values are written before the chooser starts, so code
                        // handling request 222 can read what was shared.
                        PreferenceHelper().putValue(
                            "SHARE_NAME",
                            vp_obj.PROFILEDET?.PERSONALINFO?.NAME
                        )
                        PreferenceHelper().putValue(
                            "SHARE_MOBILE",
                            vp_obj.PROFILEDET?.OTHERINFO?.PHONENO
                        )
                        if (vp_obj.PROFILEDET?.PHOTOINFO != null) {
                            PreferenceHelper().putValue(
                                "SHARE_PHOTO",
                                vp_obj.PROFILEDET.PHOTOINFO.PHOTOURL
                            )
                        }
                        // The result for this chooser comes back to the activity under request
                        // code 222.
                        activity.startActivityForResult(share, 222)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    // Opens ReportAbuseActivity with the id under FRM_VIEWPROFILE_MATRIID. A null id is sent as
    // the text "null" because of the string concatenation, and a null activity means nothing is
    // started.
    fun vpReportAbuse(activity: Activity?, matriid_values: String?) {
        val viewOthershortList = Intent(
            BmAppstate.getInstance().getContext(),
            ReportAbuseActivity::class.java
        )
        // The concatenation with an empty string always produces a non-null String extra.
        viewOthershortList.putExtra("FRM_VIEWPROFILE_MATRIID", "" + matriid_values)
        activity?.startActivity(viewOthershortList)
    }

    // Returns the DATA column of the first row that the content resolver gives for uri.
    fun getPath1(uri: Uri, activity: Activity): String {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = activity.getContentResolver().query(uri, projection, null, null, null)
        // A null cursor from query throws here. A missing DATA column makes getColumnIndexOrThrow
        // throw IllegalArgumentException.
        val column_index = cursor!!
            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        // The result of moveToFirst is not checked, so an empty cursor makes getString throw.
        cursor.moveToFirst()
        val s = cursor.getString(column_index)
        cursor.close()
        return s
    }

    // Sets a bottom margin on the scroll view based on the screen's density bucket, so the view
    // sits clear of whatever occupies the bottom of the screen.
    fun daily6Param(customScroll: NestedScrollView, activity: Activity) {
        // The cast needs the scroll view's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        val mParam = customScroll.layoutParams as FrameLayout.LayoutParams
        val metrics = DisplayMetrics()
        val windowManager =
            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        val density = metrics.densityDpi
        val bottomparam: Int
        // Only the exact bucket constants match. ldpi and mdpi get 70, hdpi gets 100 and xhdpi
        // gets 120. xxhdpi, xxxhdpi and any in-between value such as 420 get 160.
        when (density) {
            DisplayMetrics.DENSITY_LOW -> bottomparam = 70
            DisplayMetrics.DENSITY_MEDIUM -> bottomparam = 70
            DisplayMetrics.DENSITY_HIGH -> bottomparam = 100
            DisplayMetrics.DENSITY_XHIGH -> bottomparam = 120
            DisplayMetrics.DENSITY_XXHIGH -> bottomparam = 160
            else -> bottomparam = 160
        }
        // setMargins takes raw pixels, so these numbers are not scaled by density. An hdpi screen
        // gets 100 px.
        mParam.setMargins(0, 0, 0, bottomparam)
        // Reassigning layoutParams is what requests a new layout. Changing mParam alone would not
        // trigger one.
        customScroll.layoutParams = mParam
    }

    // Sends a "Send Request"/"Viewprofile" event named after the field in keyCode. A response of 1
    // logs the request, and any other value logs the same name with "-Undo".
    fun trackga(keyCode: String?, response: Int) {
        if (keyCode != null) {
            // keyCode is matched as a string. "6", any number above 11 and any non-numeric value
            // send nothing, and a null keyCode is skipped before this point.
            when (keyCode) {
                "1" // eating habits
                -> {
                    // Only the exact value 1 counts as a request. For example, 0 or 2 both send
                    // the "-Undo" label.
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Eating Habits"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Eating Habits-Undo"
                        )
                    }
                }
                "2" // drinking habits
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Drinking Habits"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Drinking Habits-Undo"
                        )
                    }
                }
                "3" // Smoking habits
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Smoking Habits"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Smoking Habits-Undo"
                        )
                    }
                }
                "4" // Gothra
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Gothram"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Gothram-Undo"
                        )
                    }
                }
                "5" // star details
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "StarDetails"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "StarDetails-Undo"
                        )
                    }
                }
                "7" // Education in detail
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Education in Detail"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Education in Detail-Undo"
                        )
                    }
                }

                "8" // Occupation in detail
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Occupation in Detail"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Occupation in Detail-Undo"
                        )
                    }
                }
                "9" // Annual income
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Annual Income"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "Annual Income-Undo"
                        )
                    }
                }
                "10" // ancestral origin
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "AncestralOrigin"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "AncestralOrigin-Undo"
                        )
                    }
                }
                "11" // AboutMyFamily
                -> {
                    if (response == 1) {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "AboutMyFamily"
                        )
                    } else {
                        AnalyticsManager.sendEvent(
                            "Send Request",
                            "Viewprofile",
                            "AboutMyFamily-Undo"
                        )
                    }
                }
            }
        }
    }

    // Opens UpgradeMain with IntermediateCall 1, the search URL, the source and the member name,
    // using the window animations. It then sends a fixed "UpgradePromoBanner" event; frompg and
    // the other arguments do not change the analytics labels.
    fun gopaymentpage(
        act: Activity?,
        mem_name: String?,
        fromurl: String?,
        frompg: String,
        Paymentrack: String,
        vararg payPageContent: String
    ) {
        val upgradePage = Intent(
            BmAppstate.getInstance().getContext(),
            UpgradeMain::class.java
        )
        upgradePage.putExtra("IntermediateCall", 1)
        upgradePage.putExtra("fromsrchURL", fromurl)
        upgradePage.putExtra("source", Paymentrack)
        upgradePage.putExtra("Member_Name", mem_name)
        // Only the first vararg is read, and any extra values are ignored.
        if (payPageContent.size > 0) {
            // A non-empty promo text is sent as promoContent and replaces Member_Name with an
            // empty string, so the upgrade page gets either a name or promo content.
            if (!(payPageContent[0] == null || payPageContent[0].length == 0)) {
                upgradePage.putExtra("promoContent", payPageContent[0])
                upgradePage.putExtra("Member_Name", "")
            }
        }
        act?.startActivity(upgradePage)
        act?.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out)
        // This event is sent even when act is null and no screen was opened.
        AnalyticsManager.sendEvent("UpgradePromoBanner", "EIPendingPromo/Listview", "Clicked")
    }

    // Sets the left icon of the action view for the given action; buttonType 1 or 2 picks the icon set
    fun setPrimarySecondaryActionIcon(
        activity: Activity,
        actionId: Int,
        text: String,
        ActionView: TextView,
        buttonType: Int
    ) {
        // Every branch sets only the left drawable, or clears all four. Branches without an else
        // leave the current icon unchanged when buttonType is neither 1 nor 2. For example, action
        // 1 with buttonType 3 changes nothing.
        when (actionId) {
            1 -> {
                // Action 1 uses the same reminder icons as action 6.
                if (buttonType == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.reminder_inbox),
                        null, null, null
                    )
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.reminder_orange),
                        null, null, null
                    )
                }
            }
            // For actions 2 and 10, a buttonType of 1 with text "YES" in any case shows the tick.
            // Other text shows the reply icon, and any buttonType other than 1 shows the orange
            // reply icon.
            2, 10 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.reply_inbox),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.reply_orange),
                        null, null, null
                    )
                }
            }
            // These action ids always have no icon, whatever buttonType or text is passed.
            3, 8, 9, 12, 14, 15, 16, 19, 26, 27, 31, 34 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            4 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross),
                    null, null, null
                )
            }
            // Same pattern as actions 2 and 10, but with the matches icons.
            5, 35 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.matches_inbox),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.matches_orange),
                        null, null, null
                    )
                }
            }
            6 -> {
                if (buttonType == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.reminder_inbox),
                        null, null, null
                    )
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.reminder_orange),
                        null, null, null
                    )
                }
            }
            7 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                    null, null, null
                )
            }
            11 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross),
                    null, null, null
                )
            }
            13 -> {
                if (buttonType == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.phone_inbox),
                        null, null, null
                    )
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.phone_orange),
                        null, null, null
                    )
                }
            }
            17 -> {
                if (buttonType == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_interest_inbox),
                        null, null, null
                    )
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_interest_orange),
                        null, null, null
                    )
                }
            }
            18 -> {
                if (buttonType == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_paid_inbox),
                        null, null, null
                    )
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_paid_orange),
                        null, null, null
                    )
                }
            }
            // Only buttonType 1 or 2 changes the icon here. Buttons of type 1 show the tick for
            // "YES" and the add-photo icon otherwise.
            20 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.add_photo_inbox),
                            null, null, null
                        )
                    }
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.add_photo_orange),
                        null, null, null
                    )
                }
            }
            // For actions 21, 23, 24 and 25, buttonType 1 shows the tick whatever the text,
            // because both inner branches set the same drawable. Any other buttonType shows that
            // action's own icon.
            21 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.view_reference_orange),
                        null, null, null
                    )
                }
            }
            22 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.photo_password_inbox),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity, R.drawable.photo_password),
                        null, null, null
                    )
                }
            }
            23 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.accept_horoscope_orange),
                        null, null, null
                    )
                }
            }
            24 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.horoscope_vp),
                        null, null, null
                    )
                }
            }
            25 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.approve_horoscope_green),
                        null, null, null
                    )
                }
            }
            // Action 30 uses the send-mail icon for buttonType 1 and the orange send icon for type
            // 2, and leaves other types unchanged.
            30 -> {
                if (buttonType == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_mail_inbox),
                        null, null, null
                    )
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.send_orange),
                        null, null, null
                    )
                }
            }
            32 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross),
                    null, null, null
                )
            }
            33 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross),
                    null, null, null
                )
            }
            36 -> {
                if (buttonType == 1) {
                    if (text.equals("YES", ignoreCase = true)) {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                            null, null, null
                        )
                    } else {
                        ActionView.setCompoundDrawablesWithIntrinsicBounds(
                            ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_editrequst_inbox),
                            null, null, null
                        )
                    }
                } else {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_editrequst),
                        null, null, null
                    )
                }
            }
            40 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                    null, null, null
                )
            }
            // These ids always show the cross icon, whatever buttonType or text is passed.
            41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 59,
            77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 93 -> {
                ActionView.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_cross),
                    null, null, null
                )
            }
            // These ids show the tick for buttonType 1 and the orange accepted icon for type 2.
            // Other types keep the current icon.
            58, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76 -> {
                if (buttonType == 1) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.unified_inbox_tick),
                        null, null, null
                    )
                } else if (buttonType == 2) {
                    ActionView.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(activity.applicationContext, R.drawable.accepted_orange),
                        null, null, null
                    )
                }
            }
            else -> {
                // Any action id not listed above has its icons cleared, so a new id shows nothing
                // until a branch is added for it.
                ActionView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
        // Runs after every branch, including the branches that changed nothing.
        ActionView.refreshDrawableState()
    }

    // Holds the only state shared across instances, so it is seen by every helper created through
    // instanceOf.
    companion object {
        /**
         * Returns a new instance on every call, with no caching, so each result builds its own
         * ApiInterface proxy.
         */
        fun instanceOf(): VpCommonDetNew {
            return VpCommonDetNew()
        }
        /**
         * Read and cleared only inside showUndo's delayed block in this class. It must be set to
         * true before that 4000 ms delay ends to suppress the promo, analytics and notification,
         * and it returns to false once the delayed block runs.
         */
        var eiundo = false
    }
}
