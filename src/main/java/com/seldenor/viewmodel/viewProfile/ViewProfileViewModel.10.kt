package com.seldenor.viewmodel.viewProfile

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.lifecycle.LifecycleAware
import app.payment.PhoneVerifyData
import app.payment.ShortlistState
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.modifiedunified.UniMoreConversationActivity
import com.seldenor.viewprofile.PaidPromoDialogActivity
import com.seldenor.viewprofile.ShortlistDialogActivity
import com.seldenor.viewprofile.ViewCmmnDialogActivity
import com.seldenor.viewprofile.ViewPhoneNoDialogActivity
import java.util.Observable

/**
 * Turns profile actions into IntentResult objects that are posted to java.util.Observable
 * observers; the observer does the actual launching.
 */
class ViewProfileViewModel : Observable(), NetRequestListenerNew, LifecycleAware {


    private var profileurl: String? = null
    private var photourl: String? = null
    private var view_status: String? = null
    private var Horo_Check: String? = null
    private var Horo_Protected: String? = null

    private var vpParser: ViewprofileParserNew? = null
    private val activity: Activity? = null
    private var page_type: Int = 0
    private var previous: Boolean? = null

    // Builds the intent for the chosen profile action and posts it to the observers
    fun callIntentForResult(
        action_type: Int,
        matrimony_id: String?,
        name: String?,
        pref_part_img: ImageView,
        extraParam1: String,
        extraParam2: String,
        communication_id: Int,
        page_type: Int = 0,
        photoProtected: Boolean,
        FROMSCREEN: String? = null,
        CARDVIEWPOSITION: Int? = null,

        ) {
        try {

            // When offline, this returns without posting anything, so observers get no callback at
            // all.
            if (!Config.getInstance().isNetworkAvailable()) {
                return
            }
            // Each action posts under its own request code: 1 -> 1031, 2 -> communication_id, 3 ->
            // 999, 4 -> 1155, 5 -> 1032 or 1021. Type 6 posts nothing and calls the intermediate
            // API or shows the update dialog.
            when (action_type) {
                1 -> {
                    val intent: Intent
                    intent = Intent(BmAppstate.getInstance().context, ViewPhoneNoDialogActivity::class.java)
                    intent.putExtra("MatriId", matrimony_id?.toUpperCase())
                    intent.putExtra("Member_Name", name)
                    intent.putExtra("Member_Photo", profileurl)
                    intent.putExtra("Member_type", AppState.getInstance().memberType)
                    intent.putExtra("viewprofilegender", AppState.getInstance().memberGender)
                    intent.putExtra("Horo_Protected", extraParam1)

                    // Phone view status 1 or 3, or a number already viewed, forces "R". Only
                    // otherwise is the caller's extraParam1 passed. This later putExtra replaces
                    // the value set just above.
                    if (vpParser?.profiledet?.otherinfo?.skipprivacy != null
                            && vpParser?.profiledet?.otherinfo?.skipprivacy?.viewphonecomstatus == 1) {
                        intent.putExtra("Horo_Protected", "R")
                    } else if (vpParser?.profiledet?.otherinfo?.skipprivacy != null
                            && vpParser?.profiledet?.otherinfo?.skipprivacy?.viewphonecomstatus == 3) {
                        intent.putExtra("Horo_Protected", "R")
                    } else if (Constants.viewnoalreadyviewed != 1) {
                        intent.putExtra("Horo_Protected", extraParam1)
                    } else {
                        intent.putExtra("Horo_Protected", "R")
                    }
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    intent.flags = 335544320 // new task, clear top
                    // notifyObservers does nothing unless setChanged is called first, so each
                    // branch calls setChanged just before posting.
                    setChanged()
                    notifyObservers(IntentResult(intent, 1031))
                }
                // Checks the installed WebView (or Chrome) major version before calling the intermediate API
                6 -> try {
                    var version = 0
                    try {
                        val pm = BmAppstate.getInstance().context.packageManager
                        val info = pm.getPackageInfo("com.google.android.webview", 0)

                        if (info.applicationInfo.enabled) {
                            val webViewversion = info.versionName
                            info.versionName = webViewversion.replace(".", "#")
                            // Splits the version name on dots and takes the major part, e.g.
                            // "120.0.6099.43" -> ["120","0","6099","43"] -> 120. dropLastWhile
                            // only trims trailing empty pieces, such as one left by a final dot.
                            val checkArray = info.versionName.split("#".toRegex()).dropLastWhile { it.isEmpty() }
                            version = Math.round(checkArray.toTypedArray()[0].toInt().toFloat())
                        } else {
                            val chromePackageInfo = pm.getPackageInfo("com.android.chrome", 0)
                            val s1 = chromePackageInfo.versionName
                            // The Chrome major version is the text before the first dot, e.g.
                            // "99.0.4844" -> 99. A name with no dot makes indexOf return -1,
                            // substring then throws, and the outer catch absorbs it.
                            val replaceIndex = s1.indexOf(".", 0)
                            val s = chromePackageInfo.versionName.substring(0, replaceIndex)
                            val packageInfo = s
                            version = Integer.valueOf(packageInfo)
                        }


                    } catch (e: PackageManager.NameNotFoundException) {
                        // version stays 0 when the package is missing
                    } catch (e: NumberFormatException) {
                        // version stays 0 when the version name can't be parsed
                    }

                    if (Config.getInstance().isNetworkAvailable) {

                        // The intermediate API is called only for major version 46 or newer. A
                        // version of 0 (unknown) always shows the update dialog instead.
                        if (version >= 46) {
                            callInterMediateAPI()
                        } else {
                            val dialog = Dialog(activity!!, R.style.Theme_D1NoTitleDim)
                            dialog.setContentView(R.layout.updatewebview)
                            val cancelBt = dialog.findViewById<View>(R.id.cancel) as TextView
                            val okBt = dialog.findViewById<View>(R.id.okbutton) as TextView
                            okBt.setOnClickListener {
                                callIntentForResultLambda48(this, dialog, it)
                            }

                            cancelBt.setOnClickListener {
                                callIntentForResultLambda49(dialog, it)
                            }
                            dialog.show()
                        }
                    } else {
                        val text = activity?.resources?.getString(R.string.check_network_connection)
                        val toastmessage = Toast.makeText(activity, text, Toast.LENGTH_SHORT)
                        toastmessage.show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                2 -> {
                    val intent: Intent
                    intent = Intent(BmAppstate.getInstance().context, ViewCmmnDialogActivity::class.java)
                    intent.putExtra("CommunicationId", communication_id)
                    intent.putExtra("MatriId", matrimony_id)
                    intent.putExtra("Member_Name", name)
                    intent.putExtra("PHOTOPROTECTED_STATUS", vpParser?.profiledet?.communicationaction?.skipprivpwdsent.toString())
                    // ComInfoId is sent only for communication_id 1. It falls back to
                    // PhoneVerifyData.defaultComInfoId when the parsed profile has none.
                    if (communication_id == 1) {
                        if (vpParser != null && vpParser?.profiledet?.communicationaction?.cominfoid != null) {
                            intent.putExtra("ComInfoId", vpParser?.profiledet?.communicationaction?.cominfoid)
                        } else {
                            intent.putExtra("ComInfoId", PhoneVerifyData.defaultComInfoId)
                        }
                    }
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    // Kotlin's equals on a String? is null-safe, so a null FROMSCREEN simply skips
                    // this extra.
                    if (FROMSCREEN.equals("EICARDVIEW")) {
                        intent.putExtra("CARDVIEWPOSITION", CARDVIEWPOSITION)
                    }
                    setChanged()
                    notifyObservers(IntentResult(intent, communication_id))
                }
                3 -> {
                    val intent: Intent
                    intent = Intent(BmAppstate.getInstance().context, PaidPromoDialogActivity::class.java)
                    intent.putExtra("CommonMsg", "" + extraParam1)
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    if (communication_id == 1) {
                        intent.putExtra("Matriid", matrimony_id)
                        intent.putExtra("Name", name)
                        intent.putExtra("flag_request", communication_id)
                        intent.putExtra("requestType", extraParam2)
                    }
                    setChanged()
                    notifyObservers(IntentResult(intent, 999))
                }
                4 -> {
                    val intent = Intent(BmAppstate.getInstance().context, UniMoreConversationActivity::class.java)
                    intent.putExtra("MatriId", matrimony_id)
                    // This reads the stored page_type property, not the page_type parameter, which
                    // shadows it inside this method.
                    if (this.page_type == 1270) {
                        intent.putExtra("FROMINBOXPENDING", true)
                    }
                    intent.putExtra("position", communication_id)
                    intent.putExtra("Member_Name", name)
                    intent.putExtra("fromWhichActivity", 1030)
                    intent.putExtra("PHOTOPROTECTED_STATUS", vpParser?.profiledet?.communicationaction?.skipprivpwdsent.toString())
                    // The horoscope extras are added only when the profile has horoscope details.
                    // Without them the receiving screen gets no Horo_* keys.
                    if (vpParser?.profiledet?.horodet != null) {
                        intent.putExtra("Horo_Check", Horo_Check)
                        intent.putExtra("Horo_Protected", Horo_Protected)
                        intent.putExtra("viewprofilegender", view_status)
                        intent.putExtra("horoavilable", vpParser?.profiledet?.horodet?.horotype)
                    }
                    if (photoProtected) {
                        intent.putExtra("UnifiedPhotoProtected", extraParam1)
                    } else
                        intent.putExtra("UnifiedPhotoProtected", "NO")
                    intent.putExtras(Config.getInstance().CompressImage(pref_part_img))
                    // MEMBER_PHOTO is added only for a non-empty URL. The shortlist branch below
                    // also passes an empty string.
                    if (vpParser?.profiledet?.photoinfo != null && vpParser?.profiledet?.photoinfo?.photourl != null && vpParser?.profiledet?.photoinfo?.photourl?.isNotEmpty()!!) {
                        intent.putExtra("MEMBER_PHOTO", vpParser?.profiledet?.photoinfo?.photourl)
                    }
                    intent.putExtra("Country", vpParser?.profiledet?.locationinfo?.livesin)
                    intent.putExtra("State", "")
                    intent.putExtra("City", "")
                    intent.putExtra("Height", "")
                    intent.putExtra("Age", "")

                    setChanged()
                    notifyObservers(IntentResult(intent, 1155))
                }
                5 -> {
                    val intent = Intent(BmAppstate.getInstance().context, ShortlistDialogActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // The upper-cased id is kept in the shared ShortlistState, while the intent
                    // carries the id exactly as given.
                    ShortlistState.selectedMatriId = matrimony_id?.toUpperCase()
                    intent.putExtra("MatriId", matrimony_id)
                    intent.putExtra("Member_Name", name)

                    intent.putExtra("ShortlistProfileCheck", extraParam1)
                    intent.putExtra("PRIMARYACTION", communication_id)
                    intent.putExtra("ACTIONPAGETYPE", 1030)
                    if (vpParser?.profiledet?.photoinfo != null && vpParser?.profiledet?.photoinfo?.photourl != null) {
                        intent.putExtra("MEMBER_PHOTO", vpParser?.profiledet?.photoinfo?.photourl)
                    }

                    if (FROMSCREEN.equals("BULKEI")) {
                        GAVariables.EVENT_ACTION = AppState.screenname
                    } else {
                        GAVariables.EVENT_ACTION = "ViewProfile"
                    }

                    // An extraParam1 starting with "N" (any case) means a new shortlist (1032).
                    // Anything else is treated as undo (1021).
                    if (extraParam1.startsWith("N", ignoreCase = true)) {
                        // Observable notifies synchronously, so observers run before the GA
                        // category and label below are assigned and still see the earlier values.
                        setChanged()
                        notifyObservers(IntentResult(intent, 1032))
                        GAVariables.EVENT_CATEGORY = "Shortlist"
                        GAVariables.EVENT_LABEL = "New"
                    } else {
                        setChanged()
                        notifyObservers(IntentResult(intent, 1021))
                        GAVariables.EVENT_CATEGORY = "Shortlist"
                        GAVariables.EVENT_LABEL = "Undo"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
