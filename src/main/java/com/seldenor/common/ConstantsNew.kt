package com.seldenor.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import app.text.UiUtils
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.view.mailbox.MailBoxTabFragment
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import model.BasicProfile
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

@Suppress("UNUSED_PARAMETER", "FunctionName")
class ConstantsNew {

    companion object {
        var PENDINGREADSTATUS = ArrayList<Int>()
        var REQMATRIID = ""

        var reloadUrl: String = ""
        var urlParams: String = ""
        var Member_Gender: String? = ""
        var MatriId: String? = null
        var Unifiedcustomfilter = 0
        var UNIFIEDCOMMONFILTERLIST = LinkedHashMap<Int, String>()

        var INBOXSELECTED  = 1

        // resets the cached gender of the member
        fun ClearAllValues() {
            Member_Gender = ""
        }

        var MAIL_BOX_PAGE_OPENED: Int = 0

        var mClearSelectionInterface: MailBoxTabFragment.ResetSelection? = null

        var MAILBOX_LAST_OPENED_TIME = ""
        var FINALSAVE_TIME = ""
        val ACTION_COMMUNICATION = "Communication"
        val KEY_COMMUNICATION_TYPE = "CommunicationType"
        val KEY_COMMUNICATION_MATRI_ID = "CommunicationMatriId"
        val COMMUNICATION_SHORTLIST = "Shortlist"
        val COMMUNICATION_MESSAGE_SENT = "MessageSent"
        val COMMUNICATION_INTEREST_SENT = "InterestSent"
        val COMMUNICATION_BLOCKED = "Blocked"
        val COMMUNICATION_IGNORED = "Ignored"
        val KEY_COMMUNICATION_VALUE = "CommunicationValue"
        val API_VERSION = "1.0"
        val API_LANGUAGE = "en"
        val API_MATCHES_LIMIT = "20"

        fun constructApiUrlMap(apiCall: String): ArrayMap<String, String> {
            val uri = Uri.parse(apiCall)
            reloadUrl = apiCall
            urlParams = uri.query!!
            val paramsMap: ArrayMap<String, String> = ArrayMap()
            val paramsGroup = urlParams.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (param in paramsGroup) {
                val paramList = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (paramList.isNotEmpty()) {
                    val key = paramList[0]
                    var value = if (paramList.size > 1) {
                        if (key == "DEVICEDET" || key == "SOURCE")
                            paramList[1].replace("\$\$", "=") else paramList[1]
                    } else ""
                   if ("" != key || paramList.size != 1)
                        paramsMap[key] = value
                }
            }
            return paramsMap
        }


        //tageddata
        fun defineTag(mutual: String = "", premium: String = "", recentlyJoined: String = "", requestType: Int, isUnified: Boolean): Int {
            if (isUnified && requestType == RequestTypeNew.PENDING_UNIFIED) {
                if (mutual.equals("Y", ignoreCase = true))
                    return 2
                else if (premium.isNotEmpty())
                    return 1
                else if (recentlyJoined == "1")
                    return 3
            } else {
                if (premium.isNotEmpty())
                    return 1
                else if (mutual.equals("Y", ignoreCase = true))
                    return 2
                else if (recentlyJoined == "1")
                    return 3
            }
            return 0
        }

        fun isNetworkAvailable(): Boolean {
            val appState = BmAppstate.getInstance().context
            val connectivityManager = appState.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val nwInfo = connectivityManager.activeNetworkInfo
            return if (nwInfo != null && nwInfo.isConnected) {
                true
            } else {
                if (!BmAppstate.isAppIsInBackground())
                    Toast.makeText(BmAppstate.getInstance().context,
                            R.string.check_network_connection,
                            Toast.LENGTH_SHORT).show()
                false
            }
        }

        fun callSubmitRatingAPI(isMwpSearch: Boolean, apiInterface: ApiInterface?, rating: Int, mListener: NetRequestListenerNew, vararg feedbackDescrption: String) {
            if (Config.getInstance().isNetworkAvailable) {
                val sdfIst = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val date = Date()
                sdfIst.timeZone = TimeZone.getTimeZone("IST")
                val current_in_ist = sdfIst.format(date)
                val finalRatingValue: String
                val type = if (isMwpSearch) "MWPSRCH" else "DAILY"
                val memberMatriId = AppState.getInstance().memberMatriID.toString()
                val gender = AppState.getInstance().memberGender.uppercase(Locale.getDefault())
                var finalResult: String? = null

                finalResult = type + "@" + memberMatriId + "|_|" + gender[0] + "|_|" + current_in_ist + "|_|" + rating

                finalRatingValue = if (feedbackDescrption.isNotEmpty()) {
                    finalResult + "|_|" + feedbackDescrption[0]
                } else {
                    finalResult
                }

                // 1411 is the rating request type
                val call = apiInterface?.LtratingCapture(
                        StringBuilder().also { it.append('~') }
                                .append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(
                                ApiUrlBuilder().buildUrl(
                                        1411,
                                        *arrayOf(finalRatingValue)
                                )
                        )
                )
                if (call != null) {
                    RetroConnectNew.INSTANCE.addToEnqueue(call, mListener, 1411)
                }
            }
        }

        fun photoAllowAPI(ViewId: String, mListener: NetRequestListenerNew, apiInterface: ApiInterface?) {
            val ph_param = ArrayMap<String, String>()
            ph_param["PhotoAccess"] = "1"
            ph_param["matriId"] = AppState.getInstance().memberMatriID
            ph_param["viewid"] = ViewId
            ph_param["mode"] = "1"
            ph_param["map"] = Constants.APPTYPE.toString()
            ph_param["APPVERSION"] = Constants.APPVERSION.toString()
            ph_param["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
            ph_param["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID).toString()
            ph_param["TOKENID"] = AppState.getInstance().memberTokenID.toString()

            val call = apiInterface?.grantphotoaccess(
                    StringBuilder().also { it.append('~') }
                            .append(Constants.APPVERSIONCODE).toString(), ph_param)
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, mListener, 1366)
            }
        }

        fun reportNetworkProblem(vararg Error: Int) {
            if (isNetworkAvailable()) {
                val str_ExURL = Constants.str_ExURL
                val str_ExURLWithParams = Constants.str_ExURLWithParams

                if (!(str_ExURL.contains("loginwithdet.php") || str_ExURLWithParams.contains("loginwithdet.php"))) {
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1000", Constants.str_ExURL)
                } else {
                    AnalyticsManager.sendEvent("ERRORS", "ERRORCODE 1000",
                            StringBuilder().also { it.append('-') }.append(Constants.str_ExURL).toString())
                }
            }
        }

        fun searchBasicView(sprofile: BasicProfile, cxt: Context?): String {
            var contentsProfile: String = ""
            if (sprofile.PROFILESTATUS == 1) {
                contentsProfile = cxt!!.getString(R.string.hid_prof)
            } else if (sprofile.PROFILESTATUS == 5) {
                contentsProfile = cxt!!.getString(R.string.sus_prof)
            } else if (sprofile.PROFILESTATUS == 7) {
                contentsProfile = cxt!!.getString(R.string.inv_prof)
            } else if (sprofile.PROFILESTATUS == 4) {
                contentsProfile = cxt!!.getString(R.string.prof_nt_ext)
            } else if (sprofile.PHONEVERIFIED == "N") {
                contentsProfile = cxt!!.getString(R.string.tmp_blk)
            } else {
                if (!AppState.getInstance().ViewType) {
                    if (sprofile.AGE != null && sprofile.AGE != "")
                        contentsProfile = contentsProfile + sprofile.AGE + " " + (cxt?.resources?.getString(R.string.search_profile_years_small) ?: "yrs")
                    if (sprofile.HEIGHT != null && sprofile.HEIGHT != "")
                        contentsProfile = contentsProfile + ", " + sprofile.HEIGHT + ", "
                    if (sprofile.CASTE != null && sprofile.CASTE != "")
                        contentsProfile = contentsProfile + sprofile.CASTE + ", "
                    if (sprofile.RELIGION != null && sprofile.RELIGION != "" && sprofile.RELIGION == "Hindu")
                        if (sprofile.STAR != null && sprofile.STAR != "")
                            contentsProfile = contentsProfile + sprofile.STAR + ", "
                    if (sprofile.EDUCATION != null && sprofile.EDUCATION != "")
                        contentsProfile = contentsProfile + sprofile.EDUCATION + ", "
                    if (sprofile.OCCUPATION != null && sprofile.OCCUPATION != "")
                        contentsProfile = contentsProfile + sprofile.OCCUPATION + ", "
                    if (AppState.getInstance().memberGender == "F") {
                        if (sprofile.ANNUALINCOME != null && sprofile.ANNUALINCOME != "")
                            contentsProfile = contentsProfile + sprofile.ANNUALINCOME + ", "
                    }
                    if (sprofile.STATE != null && sprofile.STATE != "") {
                        if (sprofile.CITY != null && sprofile.CITY != "")
                            contentsProfile = contentsProfile + sprofile.CITY + ", "
                        if (sprofile.STATE != null && sprofile.STATE != "")
                            contentsProfile = contentsProfile + sprofile.STATE
                    } else {
                        if (sprofile.CITY != null && sprofile.CITY != "")
                            contentsProfile = contentsProfile + sprofile.CITY + ", "
                        if (sprofile.COUNTRY != null && sprofile.COUNTRY != "")
                            contentsProfile = contentsProfile + sprofile.COUNTRY
                    }
                } else {
                    if (sprofile.AGE != null && sprofile.AGE != "")
                        contentsProfile = contentsProfile + sprofile.AGE + " " + (cxt?.resources?.getString(R.string.search_profile_years_small) ?: "yrs")
                    if (sprofile.HEIGHT != null && sprofile.HEIGHT != "") {
                        var height: String = sprofile.HEIGHT
                        // keep only the part before the first "/"
                        if (sprofile.HEIGHT.contains("/")) {
                            val heightData = sprofile.HEIGHT.split("/")
                            height = heightData[0].trim()
                        }
                        contentsProfile = "$contentsProfile, $height, "
                    }
                    if (sprofile.RELIGION != "" || sprofile.CASTE != "") {
                        if (sprofile.RELIGION != null && sprofile.RELIGION != "")
                            contentsProfile = contentsProfile + sprofile.RELIGION + ": "
                        if (sprofile.CASTE != null && sprofile.CASTE != "")
                            contentsProfile = contentsProfile + sprofile.CASTE + ", "
                    }
                    if (sprofile.STATE != null && sprofile.STATE != "") {
                        if (sprofile.CITY != null && sprofile.CITY != "")
                            contentsProfile = contentsProfile + sprofile.CITY + ", "
                        if (sprofile.STATE != null && sprofile.STATE != "")
                            contentsProfile = contentsProfile + sprofile.STATE
                    } else {
                        if (sprofile.CITY != null && sprofile.CITY != "")
                            contentsProfile = contentsProfile + sprofile.CITY + ", "
                        if (sprofile.COUNTRY != null && sprofile.COUNTRY != "")
                            contentsProfile = contentsProfile + sprofile.COUNTRY
                    }
                }
            }

            return contentsProfile
        }

        @JvmStatic
        fun ImageView.setImage(photourl: String) {
            val gender = AppState.getInstance().memberGender
            val defImg = if (gender == "M") R.drawable.ic_f_avadhar_round else R.drawable.ic_m_avadhar_round
            if (photourl.isNotEmpty()) {
                Glide.with(context)
                        .load(photourl)
                        .into(this)
            } else {
                Glide.with(context)
                        .load(defImg)
                        .into(this)
            }
        }

        val memberMatriId: String
            @JvmName("memberMatriId") get() = getMemberMatriId()

        fun getMemberMatriId(): String {
            if (MatriId == null) {
                MatriId = Constants.getDecryptText(PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("UserMatriId", "") as String)
            } else if (MatriId.equals("")) {
                MatriId = Constants.getDecryptText(PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("UserMatriId", "") as String)
            }
            return MatriId as String
        }

        /**
         * used to get gender of the user
         */
        val memberGender: String
            @JvmName("memberGender") get() = getMemberGender()

        fun getMemberGender(): String {
            if (Member_Gender == null || Member_Gender == "") {
                Member_Gender = Constants.getDecryptText(PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Gender", "") as String)
            }
            if (Member_Gender == null || Member_Gender!!.isEmpty()) {
                val ppUrlFromViewProfile = (PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PPUrl", "") as String)
                if (ppUrlFromViewProfile.isNotEmpty()) {
                    val paramsGroup = ppUrlFromViewProfile.split("\\^".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (param in paramsGroup) {
                        val paramList = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (paramList[0].equals("GENDER", ignoreCase = true) && paramList.size == 2) {
                            if (paramList[1].equals("M", ignoreCase = true))
                                Member_Gender = "F"
                            else if (paramList[1].equals("F", ignoreCase = true))
                                Member_Gender = "M"
                            else
                                Member_Gender = ""

                            break
                        }
                    }
                }
            }
            return Member_Gender as String
        }

        fun isViewedMatchesApi(nodePosition: Int): Boolean {
            var showViewedCount = false
            if (nodePosition == RequestTypeNew.NODE_VIEWED_ALL_MATCHES || nodePosition == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES
                    || nodePosition == RequestTypeNew.NODE_VIEWED_NEW_MATCHES || nodePosition == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES
                    || nodePosition == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES || nodePosition == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES
                    || nodePosition == RequestTypeNew.NODE_VIEWED_MLFM_MATCHES)
                showViewedCount = true
            return showViewedCount
        }

        fun showViewedTab(reqType: Int, viewedTabEnabled: Int): Boolean {
            val allowedTabs = reqType == RequestTypeNew.NODE_ALL_MATCHES || reqType == RequestTypeNew.NODE_NEW_MATCHES || reqType == RequestTypeNew.NODE_PREMIUM_MATCHES || reqType == RequestTypeNew.NODE_MUTUAL_MATCHES || reqType == RequestTypeNew.NODE_NEARBY_MATCHES || reqType == RequestTypeNew.NODE_MLFM_MATCHES || reqType == RequestTypeNew.NODE_YESTERDAY_VERIFIED || reqType == RequestTypeNew.NODE_RECENTLY_JOINED
            return viewedTabEnabled == 1 && allowedTabs
        }

        fun showSnackBar(root: View, message: String, type: Int) {
            val snackBar = Snackbar.make(root, message, type)
            val snackbarView = snackBar.view
            val textView = snackbarView.findViewById<TextView>(com.seldenor.R.id.snackbar_text)
            textView!!.gravity = Gravity.CENTER_HORIZONTAL
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            snackBar.show()
        }
    }

}
