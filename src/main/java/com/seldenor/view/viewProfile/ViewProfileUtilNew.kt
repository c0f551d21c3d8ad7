/*
 * Builds the rows of a member profile screen inside Android TableLayouts from a parsed
 * ViewprofileParserNew object. The public section builders (basic, family, hobbies, horoscope,
 * partner preference, professional, religious) check which fields are present and non-blank. Each
 * surviving field goes to one of three private row builders, which create TableRow, icon and
 * TextView widgets, apply fonts, colours and padding, cut long text behind a "View More" link, and
 * append the rows. For empty or not-specified fields, the text becomes a request or add label from
 * the profile's COMMONLABEL block. Tapping that label either calls
 * VPRequestListener.InvokeRequestDialog or starts AddRequestPopup, and all builders share viewer
 * flags, the last profile and a hobby counter kept on one singleton instance.
 */
package com.seldenor.view.viewProfile

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import app.prefs.PreferenceHelper
import app.text.UiUtils

import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.daily6.Daily6ViewprofileActivity
import com.seldenor.editprof.AddRequestPopup
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.VPRequestListener
import com.seldenor.newviewprofile.ViewProfileActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.util.URLSpanNoUnderline

import java.util.Locale

/**
 * Keeps per-screen state as plain mutable fields on the single shared instance. Values written
 * while building one profile stay in place for the next build until they are overwritten.
 */
class ViewProfileUtilNew {
    /**
     * Copied from OwnProfileEdit.frompreview on each constructBasicView call. While true,
     * constructView skips all request and add handling.
     */
    internal var from_preview: Boolean = false
    /**
     * True when PERSONALINFO.SAMEGENDER is 1 in the last profile passed to constructBasicView.
     * Like from_preview, it switches off the request and add branches in constructView.
     */
    var isSamegender: Boolean = false
    /**
     * Overwritten with the profile passed to every constructView call. setRequsetDetailget and
     * setRequsetDetailnew read request flags and add labels from here rather than from their own
     * vp_obj argument.
     */
    var vpNewObj: ViewprofileParserNew? = null
    /**
     * The message chosen by the latest tap on a request label. It is handed to InvokeRequestDialog
     * and keeps its last value between taps.
     */
    private var SendRequestContent: String? = null
    /**
     * The code sent with the message, set per type in the click handlers: 2001 gives "1", 2002
     * "2", 2003 "3", 3004 "4", 3006 "5", 4002 "9", 6002 "10", 6004 "11" and 3009 "19".
     */
    private var requestType: String? = null
    /**
     * Counts the hobby fields ConstructHobbiesField has handled in the current pass.
     * constructHobbies resets it to 0, and each field call adds one after deciding which of its
     * rows to attach.
     */
    var count: Int = 0
    /**
     * Starts false and is set true only by the "View More" click in ConstructHobbiesField. After
     * that, every hobby field is shown. Nothing in this class sets it back to false, so later
     * hobby builds on the shared instance stay expanded.
     */
    var is_hobbies_more: Boolean = false

    /**
     * Holds the first character of the profile's GENDER as set by constructBasicView, or is empty
     * when there is no gender.
     */
    var checkGender: String = ""

    companion object {
        private var instance: ViewProfileUtilNew? = null

        @Synchronized
        fun getInstance(): ViewProfileUtilNew {
            if (instance == null)
                instance = ViewProfileUtilNew()

            return instance!!
        }
    }

    /**
     * Builds one icon-and-value row for a single profile field and appends it to viewprofile,
     * unless the final text is empty. typeId selects the layout weights, the padding, and which
     * request label and click action apply. When requestInfo is given, it is expected as two
     * strings whose second is the viewer's own preference for that field. isSamegender and
     * from_preview must already have been set by constructBasicView. Any exception is printed and
     * the row is dropped.
     */
    private fun constructView(activity: Activity, viewprofile: TableLayout, typeId: Int, icon: Int, Value: String?, vp_obj: ViewprofileParserNew ,mVPListener: VPRequestListener, vararg requestInfo: String) {

        try {
            // Keeps the shared reference current so setRequsetDetailget and setRequsetDetailnew,
            // which read vpNewObj, see this profile.
            vpNewObj = vp_obj

            // One full-width row holds the icon column and the value container, in that order.
            val nl = TableRow(activity)
            val lp = TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            nl.layoutParams = lp
            nl.gravity = Gravity.START
            val iconField = AppCompatImageView(activity, null)
            try {
                val value = TextView(activity)
                value.layoutParams = TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT)
                // Wraps the value text; the padding is applied to this container
                val valueContainer = RelativeLayout(activity)
                // The icon has weight .1. Types 1007, 4005 and 4006 give the value container
                // weight .2, so it takes about two thirds of the spare row width. Every other type
                // uses .6, about six sevenths.
                val labelParams: TableRow.LayoutParams
                if (typeId == 1007 || typeId == 4005 || typeId == 4006)
                    labelParams = TableRow.LayoutParams(1, TableLayout.LayoutParams.WRAP_CONTENT, .2f)
                else
                    labelParams = TableRow.LayoutParams(8, TableLayout.LayoutParams.WRAP_CONTENT, .6f)
                iconField.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, .1f)
                valueContainer.layoutParams = labelParams
                // The size comes from a dimension resource that is already in pixels, which is why
                // COMPLEX_UNIT_PX is used instead of SP.
                value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen._12ssp))

                value.setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.Printout_Text))
                value.typeface = ResourcesCompat.getFont(activity, R.font.lato)
                value.letterSpacing = 0.03.toFloat()

                // Contact rows expect Value as two colon-separated parts. For example,
                // "Phone:12345" becomes "Phone.\n12345": the first five characters are shown at
                // 10ssp, and a 12ssp span starts at index 6.
                if (typeId == 1007 && !Value.isNullOrEmpty()) {
                    var spannablecontact: SpannableString
                    try {
                        val linelablecontact = StringBuilder()
                            .append(if (Value == null) null else Value.split(":")[0]).append(".\n").append(if (Value == null) null else Value.split(":")[1]).toString()
                        spannablecontact = SpannableString(linelablecontact)
                        if (Value != null) {
                            spannablecontact.setSpan(AbsoluteSizeSpan(activity.resources.getDimension(R.dimen._10ssp).toInt(), false), 0, Value.split(":")[0].length, 0)
                        }
                        if (Value != null) {
                            spannablecontact.setSpan(AbsoluteSizeSpan(activity.resources.getDimension(R.dimen._12ssp).toInt(), false), Value.split(":")[0].length + 1, Value.length, 0)
                        }

                        value.text =  spannablecontact
                    } catch (e: Exception) {
                        value.text = Constants.fromAppHtml(Value)
                    }
                } else {
                    // All other rows show the value rendered by Constants.fromAppHtml, so markup
                    // in the profile text is honoured.
                    value.text = Constants.fromAppHtml(Value)
                }

                // Applies to every type, including contact rows. When the rendered value is longer
                // than 150 characters, the text set above is replaced by its first 150 characters
                // plus ".... View More".
                if (Constants.fromAppHtml(Value).length > 150) {
                    var truncView = Constants.fromAppHtml(Value).subSequence(0, 150).toString()
                    truncView += ".... View More"

                    // Changing the color of substring
                    val subTextSpannable = SpannableString(truncView)
                    // The suffix starts at index 150, so offset 154 skips the four dots and covers
                    // " View More" to the end, 164 characters in all. Only that tail gets the
                    // smaller size, the click handler and the orange colour.
                    subTextSpannable.setSpan(AbsoluteSizeSpan(activity.resources.getDimension(R.dimen._10ssp).toInt(), false),
                            154, subTextSpannable.length, 0)

                    // A tap swaps in the full rendered value. Taps only reach this span because
                    // LinkMovementMethod is set below. The flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    subTextSpannable.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            value.text = Constants.fromAppHtml(Value)
                        }
                    },
                        154, subTextSpannable.length, 33)

                    subTextSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color.menu_orange_color)),
                        154, subTextSpannable.length, 0)

                    // The same tail also gets a URLSpanNoUnderline built from the whole truncated
                    // text.
                    val url = subTextSpannable.toString()
                    subTextSpannable.setSpan(URLSpanNoUnderline(url),
                        154, subTextSpannable.length, 0)

                    subTextSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color.menu_orange_color)),
                        154, subTextSpannable.length, 0)

                    // Setting it to a TextView
                    value.text = subTextSpannable

                    // Without this movement method, the TextView ignores taps on ClickableSpan
                    // ranges.
                    value.movementMethod = LinkMovementMethod.getInstance()
                }
                try {
                    // The left padding is 15 dp converted by screen density; at density 2.0 that
                    // is 30 px. The type checks below overwrite padding set just before them, so
                    // the last matching block wins.
                    val padding_dp = (15 * activity.resources.displayMetrics.density).toInt()
                    valueContainer.setPadding(padding_dp, activity.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)
                    // Rows 1003, 1004 and 2003 get a larger top gap (_16sdp) than the default
                    // _14sdp.
                    if (typeId == 1003 || typeId == 1004 || typeId == 2003) {
                        valueContainer.setPadding(padding_dp, activity.resources.getDimension(R.dimen._16sdp).toInt(), 0, 0)
                    }
                    iconField.setPadding(0, activity.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)

                    // Rows 4005 and 4006 sit 10 px further left, and their icon is pushed down to
                    // _18sdp with a small right gap of _3sdp.
                    if (typeId == 4005 || typeId == 4006) {
                        valueContainer.setPadding(padding_dp - 10, activity.resources.getDimension(R.dimen._16sdp).toInt(), 0, 0)
                        iconField.setPadding(0, activity.resources.getDimension(R.dimen._18sdp).toInt(), activity.resources.getDimension(R.dimen._3sdp).toInt(), 0)
                    }
                    // Contact rows move 1 px left and lower the icon to _18sdp, next to the
                    // two-line label built above.
                    if (typeId == 1007) {
                        valueContainer.setPadding(padding_dp - 1, activity.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)
                        iconField.setPadding(0, activity.resources.getDimension(R.dimen._18sdp).toInt(), 0, 0)
                    }
                } catch (e: Exception) {
                    // This fallback takes padding from dimension resources. It mirrors the
                    // default, 1003/1004/2003 and 1007 cases, and has no special case for 4005 or
                    // 4006.
                    valueContainer.setPadding(activity.resources.getDimension(R.dimen._20sdp).toInt(), activity.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)
                    if (typeId == 1003 || typeId == 1004 || typeId == 2003) {
                        valueContainer.setPadding(activity.resources.getDimension(R.dimen._20sdp).toInt(), activity.resources.getDimension(R.dimen._16sdp).toInt(), 0, 0)
                    }
                    iconField.setPadding(0, activity.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)

                    if (typeId == 1007) {
                        valueContainer.setPadding(activity.resources.getDimension(R.dimen._19sdp).toInt(), activity.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)
                        iconField.setPadding(0, activity.resources.getDimension(R.dimen._18sdp).toInt(), 0, 0)
                    }
                }

                // The icon is set on every row, but the row itself is only attached at the end if
                // its text is non-empty.
                iconField.setImageResource(icon)

                //NotAssignedCondition
                val notAssignedLbl = activity.resources.getString(R.string.tv_vp_not_specified)
                // sendReqOAPI becomes 1 only when the viewer is not same-gender, is not
                // previewing, and the field has real content. A value equal to the not-specified
                // label keeps it at 0, so the request-label path below can run.
                var sendReqOAPI = 0
                if (!isSamegender && !from_preview && Constants.fromAppHtml(Value).toString().isNotEmpty() && Constants.fromAppHtml(Value).toString() != notAssignedLbl) {
                    sendReqOAPI = 1
                }

                //If appAddRequest
                if (requestInfo.isNotEmpty() && sendReqOAPI == 1 && !isSamegender && !from_preview) {
                    if (requestInfo.size == 2) {
                        // Applies when the viewer's own value for this habit is "0", blank, or the
                        // not-specified label (ignoring case). The row then shows an orange add
                        // label instead of the profile's value and becomes tappable. For example,
                        // an eating preference of "0" turns the row text into ADDEATINGHABITS.
                        if (requestInfo[1] != null && (requestInfo[1] == "0" || requestInfo[1].equals("", true) || requestInfo[1].equals(notAssignedLbl, true))) {
                            value.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.menu_orange_color))
                            // setRequsetDetailnew changes the text only for 2001, 2002, 2003,
                            // 6002, 6004 and 3009, and only when REQUESTINFO exists. Otherwise the
                            // row keeps the profile value but is still orange.
                            setRequsetDetailnew(typeId, value,vp_obj,activity)
                            // One Intent is created per row and reused for every tap on it, so
                            // extras put by an earlier tap remain on it.
                            val intent = Intent(activity, AddRequestPopup::class.java)
                            value.setOnClickListener {
                                // A tap is handled only while the text contains "add" in any case,
                                // or "Request" or "Requested" with exactly that case.
                                if (value.text.toString().lowercase(Locale.getDefault()).contains("add") || value.text.toString().contains("Request") || value.text.toString().contains("Requested")) {
                                    when (typeId) {
                                        2001 -> {
                                            // The eating preference defaults to "1" when unset.
                                            // "1" opens the request dialog through the listener;
                                            // any other value puts ADDREQUEST 3 on the popup
                                            // intent.
                                            if (PreferenceHelper("RememberPassword").getValueOrDefault("Eating", "1") == "1") {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_eating_req)
                                                requestType ="1"
                                                mVPListener!!.InvokeRequestDialog(SendRequestContent, requestType,value)
                                            } else {
                                                intent.putExtra("ADDREQUEST", 3)
                                            }
                                                    }
                                        2002 -> {
                                            // Drinking only records the message and code here when
                                            // its preference is "1"; otherwise the popup extra is
                                            // ADDREQUEST 2.
                                            if (PreferenceHelper("RememberPassword").getValueOrDefault("Drinking", "1") == "1") {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_drinking_req)
                                                requestType ="2"
                                            } else {
                                                intent.putExtra("ADDREQUEST", 2)
                                            }
                                        }
                                        2003 -> {
                                            // The smoking check defaults to an empty string. An
                                            // unset preference therefore takes the ADDREQUEST 1
                                            // branch.
                                            if (PreferenceHelper("RememberPassword").getValueOrDefault("Smoking", "") == "1") {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_smoking_req)
                                                requestType ="3"
                                            } else {
                                                intent.putExtra("ADDREQUEST", 1)
                                            }
                                        }
                                    }
                                    // Ancestral origin is handled outside the when. Its preference
                                    // defaults to "Y", and the popup extra is ADDREQUEST 6.
                                    if (typeId == 6002) {
                                        if (PreferenceHelper("RememberPassword").getValueOrDefault("AncestralOrigin", "Y") == "Y") {
                                            SendRequestContent =  activity.resources.getString(R.string.vp_profile_ancesorigin_req)
                                            requestType = "10"
                                        } else {
                                            intent.putExtra("ADDREQUEST", 6)
                                        }
                                    }

                                    // ActualTextValue is the label from setRequsetDetailget for
                                    // the listed request types, when the shared profile has
                                    // REQUESTINFO and sendReqOAPI is 0. In every other case it is
                                    // the raw Value.
                                    if (!isSamegender && sendReqOAPI == 0) {
                                        if (typeId == 3004 || typeId == 3006 || typeId == 3009 || typeId == 6002 || typeId == 6004 || typeId == 5007 || typeId == 2002 || typeId == 2003 || typeId == 2001) {
                                            // The REQUESTINFO check reads the shared vpNewObj,
                                            // which was set to vp_obj at the start of this call.
                                            vpNewObj?.PROFILEDET?.REQUESTINFO?.let {
                                                intent.putExtra("ActualTextValue",  setRequsetDetailget(typeId, value, vp_obj))
                                            } ?: intent.putExtra("ActualTextValue", Value)
                                        } else
                                            intent.putExtra("ActualTextValue", Value)
                                    } else
                                        intent.putExtra("ActualTextValue", Value)
                                    // Each of the three known host activities is handed the tapped
                                    // TextView through setTextView. Other activity types are
                                    // skipped.
                                    intent.putExtra("FromPage", "ViewProfile")
                                    if (activity is ViewProfilePagerActivity) {
                                        activity.setTextView(value)
                                    } else if (activity is ViewProfileActivity) {
                                        activity.setTextView(value)
                                    } else if (activity is Daily6ViewprofileActivity) {
                                        activity.setTextView(value)
                                    }

                                   // The popup starts, with request code 111, only when the text
                                   // contains "add". Taps on "Request" or "Requested" text only
                                   // run the branches above.
                                   if (value.text.toString().lowercase(Locale.getDefault()).contains("add")){
                                    activity.startActivityForResult(intent,111)
                                   }
                                }

                            }
                        }
                    }
                }
                //Condition CallViewRequest
                else if (!isSamegender && !from_preview && sendReqOAPI == 0) {
                    // The request-label path handles fields that are empty or not specified. For
                    // these types, when REQUESTINFO exists, the value text becomes the REQUEST or
                    // REQUESTED label and the row becomes tappable. Other types keep their text;
                    // an empty text means the row is not added.
                    if (typeId == 3004 || typeId == 3006 || typeId == 3009 || typeId == 4002 || typeId == 6002 || typeId == 6004 || typeId == 5007 || typeId == 2002 || typeId == 2003 || typeId == 2001) {
                        // vpNewObj was set to this call's profile at the start, so this local
                        // refers to the same object as the parameter.
                        val vp_obj = vpNewObj
                        if (vp_obj != null) {
                            vp_obj.PROFILEDET?.REQUESTINFO?.let {
                            value.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.menu_orange_color))
                            setRequsetDetail(typeId, value,vp_obj)
                                value.setOnClickListener {
                                    // The dialog opens only while the label contains the "request"
                                    // string and not the "requested" one. Rows already showing the
                                    // requested label ignore taps.
                                    if (value.text.toString().contains(activity.resources.getString(R.string.request))
                                        && !value.text.toString().contains(activity.resources.getString(R.string.requested))
                                    ) {
                                        // Maps each type to its message and request code. 6004
                                        // uses the family_request_sent string as its message.
                                        when (typeId) {
                                            3004 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_gothram_req)
                                                requestType = "4"
                                            }
                                            3006 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_star_req)
                                                requestType = "5"
                                            }
                                            3009 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_horoscope_req)
                                                requestType = "19"
                                            }
                                            2002 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_drinking_req)
                                                requestType = "2"
                                            }
                                            2003 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_smoking_req)
                                                requestType = "3"
                                            }
                                            2001 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_eating_req)
                                                requestType = "1"
                                            }

                                            6004 -> {
                                                SendRequestContent = activity.resources.getString(R.string.family_request_sent)
                                                requestType = "11"
                                            }
                                            4002 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_annual_req)
                                                requestType = "9"
                                            }
                                            6002 -> {
                                                SendRequestContent = activity.resources.getString(R.string.vp_profile_ancesorigin_req)
                                                requestType = "10"
                                            }
                                        }
                                        // The listener receives the message, the code and the
                                        // tapped TextView, so it can update that row after the
                                        // request.
                                        mVPListener!!.InvokeRequestDialog(SendRequestContent, requestType, value)
                                    }
                                }
                            }
                        }
                    }

                }
                // Rows whose final text is empty are not attached. A field passed as "" therefore
                // appears only when a request label was set above.
                if (value.text != null && value.text.isNotEmpty()) {
                    // The icon goes first, then the container holding the value, matching the
                    // weights set earlier.
                    nl.addView(iconField)
                    valueContainer.addView(value)
                    nl.addView(valueContainer)

                    nl.postInvalidate()
                    viewprofile.addView(nl)
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Builds a partner-preference entry as two rows: a title row with an optional match icon and
     * the label, and a data row with the value beneath it. samegender 0 turns on the match icon
     * and the indented padding. Any other value, including null, leaves both paddings at 0 and
     * omits the icon.
     */
    private fun ConstructPPView(activity: Activity, viewprofile: TableLayout, typeId: Int, label: String?, Value: String?, partnerpref: String?, samegender: Int?,viewpfmListener: VPRequestListener)
    {

        // Both rows are full width and start-aligned, so the label and value stack vertically.
        val row_title = TableRow(activity)
        val row_data = TableRow(activity)
        val lp = TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        row_title.layoutParams = lp
        row_data.layoutParams = lp
        row_title.gravity = Gravity.START
        row_data.gravity = Gravity.START
        val checkimage = ImageView(activity)
        val labelText = TextView(activity)
        val dataText = TextView(activity)
        // The icon column has weight .1, the label .6, and the value .8 in its own row.
        checkimage.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, .1f)
        labelText.layoutParams = TableRow.LayoutParams(8, TableRow.LayoutParams.WRAP_CONTENT, .6f)
        dataText.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, .8f)
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen._10ssp))
        dataText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen._12ssp))
        labelText.letterSpacing = 0.03.toFloat()
        dataText.letterSpacing = 0.03.toFloat()

        labelText.setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.Printout_Text))
        dataText.setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.Printout_Text))
        labelText.typeface = ResourcesCompat.getFont(activity, R.font.lato)
        dataText.typeface = ResourcesCompat.getFont(activity, R.font.lato)

        // Newlines are removed from the label so it stays on one line.
        labelText.text = if (label == null) null else label.replace("\n", "")
        dataText.text = Value

        var labelPadding = 0
        var dataPadding = 0
        // For example, density 3.0 gives a label indent of 45 px and a data indent of 114 px (120
        // minus 6).
        if (samegender != null && samegender == 0) {
            try {
                labelPadding = (15 * activity.resources.displayMetrics.density).toInt()
                dataPadding = (40 * activity.resources.displayMetrics.density).toInt() - 6
            } catch (e: Exception) {
                // This fallback uses dimension resources instead of the density arithmetic.
                labelPadding = activity.resources.getDimension(R.dimen._20ssp).toInt()
                dataPadding = activity.resources.getDimension(R.dimen._25ssp).toInt()
            }

            checkimage.setImageResource(R.drawable.ic_no_copy)
            // partnerpref is compared with the string "true". Anything else, including null, keeps
            // the ic_no_copy image.
            if (partnerpref == "true")
                checkimage.setImageResource(R.drawable.ic_yes)
        }
        // The icon and label get a _14sdp top gap, while the data row's small _4sdp gap keeps the
        // value close under its label.
        checkimage.setPadding(0, activity.resources.getDimension(R.dimen._14sdp).toInt(), 0, 0)
        labelText.setPadding(labelPadding, activity.resources.getDimension(R.dimen._14sdp).toInt(), activity.resources.getDimension(R.dimen._7ssp).toInt(), 0)
        dataText.setPadding(dataPadding, activity.resources.getDimension(R.dimen._4sdp).toInt(), activity.resources.getDimension(R.dimen._1ssp).toInt(), 0)

        // This is the same truncation as constructView, but at 50 characters. The text becomes 50
        // characters plus "....View More", and offset 54 skips the four dots so the spans cover
        // "View More" up to index 63.
        if(Constants.fromAppHtml(Value).length > 50) {
            var truncView = Constants.fromAppHtml(Value).subSequence(0, 50).toString()
            truncView += "....View More"

            // Changing the color of substring
            val subTextSpannable = SpannableString(truncView)
            subTextSpannable.setSpan(AbsoluteSizeSpan(activity.resources.getDimension(R.dimen._10ssp).toInt(), false),
                    54, subTextSpannable.length, 0)

            subTextSpannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The tap restores the raw Value, not the HTML-rendered form that was
                    // truncated.
                    dataText.text = Value
                }
            },
                54, subTextSpannable.length, 33)

            val url = subTextSpannable.toString()
            subTextSpannable.setSpan(URLSpanNoUnderline(url),
                    54, subTextSpannable.length, 0)

            subTextSpannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity,R.color.menu_orange_color)),
                    54, subTextSpannable.length, 0)

            // Setting it to a TextView
            dataText.text = subTextSpannable

            dataText.movementMethod = LinkMovementMethod.getInstance()
        }

        // The icon is attached only when samegender is 0, which is the same case in which it
        // received an image.
        if (samegender != null && samegender == 0) {
            row_title.addView(checkimage)
        }
        row_title.addView(labelText)
        row_data.addView(dataText)
        row_title.postInvalidate()
        row_data.postInvalidate()

        viewprofile.addView(row_title)
        viewprofile.addView(row_data)
    }

    /**
     * Builds one hobby entry as a title row (icon and label) and a data row (value). The shared
     * count and is_hobbies_more then decide how much of the list to show. While collapsed, fields
     * 0 to 3 get both rows, field 4 gets only a title row reading "View More", and later fields
     * add nothing. count goes up on every call either way.
     */
    private fun ConstructHobbiesField(activity: Activity, viewprofile: TableLayout, typeId: Int, icon: Int, label: String?, title: String?,vp_obj: ViewprofileParserNew,mVPListener: VPRequestListener)
    {

        val row_title = TableRow(activity)
        val row_data = TableRow(activity)
        val lp = TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        row_title.layoutParams = lp
        row_data.layoutParams = lp
        row_title.gravity = Gravity.START
        row_data.gravity = Gravity.START
        val iconField = AppCompatImageView(activity, null)
        val labelField = TextView(activity)
        val valueField = TextView(activity)
        iconField.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, .1f)
        labelField.layoutParams = TableRow.LayoutParams(8, TableRow.LayoutParams.WRAP_CONTENT, .6f)
        valueField.layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, .8f)
        // The label and value sizes come from the _12sp and _14sp pixel dimensions.
        labelField.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen._12sp))
       valueField.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen._14sp))
        labelField.typeface = ResourcesCompat.getFont(activity, R.font.lato)
        valueField.typeface = ResourcesCompat.getFont(activity, R.font.lato)
        labelField.letterSpacing = 0.03.toFloat()
        valueField.letterSpacing = 0.03.toFloat()
        labelField.setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.Printout_Text))
        valueField.setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.Printout_Text))
        labelField.text = if (label == null) null else label.replace("\n", "")
        valueField.text = title

        // While collapsed, the fifth field's own label is replaced by the link text, and its value
        // row is never attached.
        if (count == 4 && !is_hobbies_more) {
            labelField.text = "View More"
            labelField.setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.menu_orange_color))
        }

        try {
            val padding_dp = (15 * activity.resources.displayMetrics.density).toInt()
            // Value rows are indented by 40 dp less 6 px; at density 2.0 that is 74 px.
            val padding_4dp = (40 * activity.resources.displayMetrics.density).toInt()
            labelField.setPadding(padding_dp, activity.resources.getDimension(R.dimen._20sdp).toInt(), 0, 0)
            iconField.setPadding(0, activity.resources.getDimension(R.dimen._16sdp).toInt(), 0, 0)
            valueField.setPadding(padding_4dp - 6, 0, 0, 0)
        } catch (e: Exception) {
            // This fallback indents the label and value with the _20ssp dimension instead.
            labelField.setPadding(activity.resources.getDimension(R.dimen._20ssp).toInt(), activity.resources.getDimension(R.dimen._20sdp).toInt(), activity.resources.getDimension(R.dimen._7ssp).toInt(), 0)
            iconField.setPadding(0, activity.resources.getDimension(R.dimen._16sdp).toInt(), activity.resources.getDimension(R.dimen._7ssp).toInt(), 0)
            valueField.setPadding(activity.resources.getDimension(R.dimen._20ssp).toInt(), 0, activity.resources.getDimension(R.dimen._1ssp).toInt(), 0)
        }

        iconField.setImageResource(icon)

        // INVISIBLE hides the icon but keeps its column width, so the link text lines up with the
        // other labels.
        if(count == 4 && !is_hobbies_more){
            iconField.visibility = View.INVISIBLE
            // The click clears the whole table and rebuilds every hobby field from vp_obj with
            // is_hobbies_more set. Every field then gets both of its rows.
            labelField.setOnClickListener {

                is_hobbies_more = true
                viewprofile.removeAllViews()
                constructHobbies(activity,11,vp_obj,viewprofile,mVPListener)

            }
        }else {
            iconField.visibility = View.VISIBLE
        }


        // Both rows are fully built first; the count checks below decide which of them are
        // attached.
        row_title.addView(iconField)
        row_title.addView(labelField)
        row_data.addView(valueField)
        row_title.postInvalidate()
        row_data.postInvalidate()

        // count < 5 admits the title rows of fields 0 to 4, and count < 4 admits the data rows of
        // fields 0 to 3 only.
        if(count < 5 || is_hobbies_more) {
            viewprofile.addView(row_title)
            if (count < 4 || is_hobbies_more)
                viewprofile.addView(row_data)
        }
        count++
    }

    /**
     * Sets the viewer flags used by every later constructView call, then builds either typeID 1
     * (basic details and lifestyle rows) or typeID 1007 (contact numbers). Other typeIDs only
     * update the flags. Calling another section builder before this one leaves isSamegender and
     * from_preview from the previous profile.
     */
    fun constructBasicView(activity: Activity, typeID: Int,vp_obj: ViewprofileParserNew, viewprofile: TableLayout, mVPListener: VPRequestListener) {
        // When PERSONALINFO or GENDER is null, both flags are cleared.
        if (vp_obj.PROFILEDET?.PERSONALINFO != null && vp_obj.PROFILEDET.PERSONALINFO.GENDER != null) {
            val gender = vp_obj.PROFILEDET.PERSONALINFO.GENDER
            // Keeps only the first letter of the gender value; for example, "Male" becomes "M".
            checkGender=gender!!.substring(0,1)
            // A null SAMEGENDER counts as not same-gender.
            if (vp_obj.PROFILEDET.PERSONALINFO.SAMEGENDER != null) {
                isSamegender = vp_obj.PROFILEDET.PERSONALINFO.SAMEGENDER==1
            } else
                isSamegender = false
        } else {
            isSamegender=false
            checkGender = ""
        }
        // Read on every call, so the preview state follows OwnProfileEdit at the moment the
        // section is built.
        from_preview = OwnProfileEdit.frompreview


        if (typeID == 1) {
                // Rows are added in a fixed order. Most fields are skipped when null, blank or
                // "-". This first row is gated on VIEWEDID but shows PROFILECREATEDFOR.
                if (vp_obj.PROFILEDET?.PERSONALINFO?.VIEWEDID !=null && vp_obj.PROFILEDET.PERSONALINFO.VIEWEDID.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PERSONALINFO.VIEWEDID.trim().toString() != "-") {
                    constructView(activity, viewprofile, 1010, R.drawable.ic_resume_1, vp_obj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.toString(), vp_obj,mVPListener )
                }
                if (vp_obj.PROFILEDET?.PERSONALINFO?.ABOUTME !=null && vp_obj.PROFILEDET.PERSONALINFO.ABOUTME.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PERSONALINFO.ABOUTME.trim().toString() != "-") {
                    constructView(activity, viewprofile, 1001, R.drawable.ic_aboutme_vec, vp_obj.PROFILEDET.PERSONALINFO.ABOUTME,vp_obj,mVPListener)
                }
                // Age-height, lives-in and the lifestyle habits are only null-checked, so empty or
                // not-specified values still reach constructView.
                if (vp_obj.PROFILEDET?.PERSONALINFO?.AGEHEIGHT !=null) {
                    constructView(activity, viewprofile, 1002, R.drawable.ic_age_vec, vp_obj.PROFILEDET.PERSONALINFO.AGEHEIGHT,vp_obj, mVPListener)
                }
                if (vp_obj.PROFILEDET?.PERSONALINFO?.PERSONALITY !=null && vp_obj.PROFILEDET.PERSONALINFO.PERSONALITY.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PERSONALINFO.PERSONALITY.trim().toString() != "-") {
                    constructView(activity, viewprofile, 1003, R.drawable.ic_weight_vec, vp_obj.PROFILEDET.PERSONALINFO.PERSONALITY,vp_obj,mVPListener )
                }
                if (vp_obj.PROFILEDET?.PERSONALINFO?.MARITALLIFE !=null && vp_obj.PROFILEDET.PERSONALINFO.MARITALLIFE.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PERSONALINFO.MARITALLIFE.trim().toString() != "-") {
                    constructView(activity, viewprofile, 1004, R.drawable.ic_marital, vp_obj.PROFILEDET.PERSONALINFO.MARITALLIFE,vp_obj, mVPListener )
                }
                if (vp_obj.PROFILEDET?.PERSONALINFO?.MOTHERTONGUE !=null && vp_obj.PROFILEDET.PERSONALINFO.MOTHERTONGUE.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PERSONALINFO.MOTHERTONGUE.trim().toString() != "-") {
                    constructView(activity, viewprofile, 1009, R.drawable.ic_age_vec, vp_obj.PROFILEDET.PERSONALINFO.MOTHERTONGUE,vp_obj, mVPListener )
                }
                if (vp_obj.PROFILEDET?.LOCATIONINFO?.LIVESIN !=null){
                    constructView(activity, viewprofile, 1005, R.drawable.ic_loc_vec, vp_obj.PROFILEDET.LOCATIONINFO.LIVESIN,vp_obj,mVPListener )
                }
                if (vp_obj.PROFILEDET?.LOCATIONINFO?.CITIZENSHIP !=null && vp_obj.PROFILEDET.LOCATIONINFO.CITIZENSHIP.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.LOCATIONINFO.CITIZENSHIP.trim().toString() != "-"){
                    constructView(activity, viewprofile, 1006, R.drawable.ic_flag_vec, vp_obj.PROFILEDET.LOCATIONINFO.CITIZENSHIP,vp_obj,mVPListener )}

                // Reads the viewer's own lifestyle preferences, which default to "0" when unset.
                // Each is passed as the second requestInfo string. For example, with no stored
                // Eating value, the eating row shows ADDEATINGHABITS when the profile has eating
                // habits and REQUESTINFO exists.
                val eating = PreferenceHelper("RememberPassword").getValueOrDefault("Eating", "0") as String
                val drinking = PreferenceHelper("RememberPassword").getValueOrDefault("Drinking", "0") as String
                val smoking = PreferenceHelper("RememberPassword").getValueOrDefault("Smoking", "0") as String

                // Each habit passes "0" as the first requestInfo string, which gives constructView
                // the two-element form it checks for.
                if (vp_obj.PROFILEDET?.LIFESTYLEINFO != null) {
                    if (vp_obj.PROFILEDET?.LIFESTYLEINFO?.EATINGHABITS != null)
                        constructView(activity, viewprofile, 2001, R.drawable.ic_nv_vec, vp_obj.PROFILEDET.LIFESTYLEINFO.EATINGHABITS, vp_obj,mVPListener,"0",eating )
                    if (vp_obj.PROFILEDET?.LIFESTYLEINFO?.DRINKINGHABITS != null)
                        constructView(activity, viewprofile, 2002, R.drawable.ic_drink_vec, vp_obj.PROFILEDET.LIFESTYLEINFO.DRINKINGHABITS, vp_obj,mVPListener,"0",drinking )
                    if (vp_obj.PROFILEDET?.LIFESTYLEINFO?.SMOKINGHABITS != null)
                        constructView(activity, viewprofile, 2003, R.drawable.ic_smoke_vec, vp_obj.PROFILEDET.LIFESTYLEINFO.SMOKINGHABITS, vp_obj,mVPListener,"0",smoking )
                }
            }

            // typeID 1007 is also used as the row type, so the contact-specific split, weights and
            // padding apply.
            if (typeID == 1007) {
                // Both the personal and the parent numbers are built whenever the personal number
                // is present.
                if (vp_obj.PROFILEDET?.CONTACTINFO?.PERSONALCONTACTNO !=null) {
                    constructView(activity, viewprofile,typeID , R.drawable.ic_vp_phone, vp_obj.PROFILEDET.CONTACTINFO.PERSONALCONTACTNO,vp_obj,mVPListener )
                    constructView(activity, viewprofile, typeID, R.drawable.ic_vp_phone, vp_obj.PROFILEDET.CONTACTINFO.PARENTCONTACTNO,vp_obj,mVPListener )
                }
            }
        }


    /**
     * Adds family rows in a fixed order. FAMILY, ANCESTRALORIGIN and ABOUTFAMILY only need
     * non-null values, so empty or not-specified values reach the request-label path. Parents,
     * brothers and sisters are skipped when blank or "-" and share type 6003.
     */
    fun constructFamilyView(activity: Activity, typeID: Int, vp_obj: ViewprofileParserNew, viewprofile: TableLayout,mVPListener: VPRequestListener) {
        if (vp_obj.PROFILEDET?.FAMILYINFO?.FAMILY !=null) {
            constructView(activity, viewprofile, 6001, R.drawable.ic_family_vector, vp_obj.PROFILEDET.FAMILYINFO.FAMILY,vp_obj,mVPListener )
        }
        if (vp_obj.PROFILEDET?.FAMILYINFO?.PARENTS !=null && vp_obj.PROFILEDET.FAMILYINFO.PARENTS.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.FAMILYINFO.PARENTS.trim().toString() != "-") {
            constructView(activity, viewprofile, 6003, R.drawable.ic_parents, vp_obj.PROFILEDET.FAMILYINFO.PARENTS,vp_obj, mVPListener )
        }
        if (vp_obj.PROFILEDET?.FAMILYINFO?.BROTHERSDETAILS !=null && vp_obj.PROFILEDET.FAMILYINFO.BROTHERSDETAILS.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.FAMILYINFO.BROTHERSDETAILS.trim().toString() != "-") {
            constructView(activity, viewprofile, 6003, R.drawable.ic_brothersdetails, vp_obj.PROFILEDET.FAMILYINFO.BROTHERSDETAILS,vp_obj, mVPListener )
        }
        if (vp_obj.PROFILEDET?.FAMILYINFO?.SISTERSDETAILS !=null && vp_obj.PROFILEDET.FAMILYINFO.SISTERSDETAILS.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.FAMILYINFO.SISTERSDETAILS.trim().toString() != "-") {
            constructView(activity, viewprofile, 6003, R.drawable.ic_sisters, vp_obj.PROFILEDET.FAMILYINFO.SISTERSDETAILS,vp_obj,mVPListener )
        }
        // Ancestral origin (6002) appears in both the add-request and the request-label type lists
        // in constructView.
        if (vp_obj.PROFILEDET?.FAMILYINFO?.ANCESTRALORIGIN !=null) {
            constructView(activity, viewprofile, 6002, R.drawable.ic_loc_vec, vp_obj.PROFILEDET.FAMILYINFO.ANCESTRALORIGIN,vp_obj,mVPListener )
        }
        if (vp_obj.PROFILEDET?.FAMILYINFO?.ABOUTFAMILY !=null) {
            constructView(activity, viewprofile, 6004, R.drawable.ic_aboutme_vec, vp_obj.PROFILEDET.FAMILYINFO.ABOUTFAMILY,vp_obj,mVPListener )

        }
    }

    /**
     * Resets count so the collapse limit in ConstructHobbiesField starts from the first shown
     * field. Fields are visited in a fixed order, and each is passed on only when its VALUE is
     * non-blank and not "-". Skipped fields therefore do not use up the first four slots.
     */
    fun constructHobbies(activity: Activity, typeID: Int, vp_obj: ViewprofileParserNew, viewprofile: TableLayout,mVPListener: VPRequestListener) {
        count = 0
        if (vp_obj.PROFILEDET?.HOBBIESINFO != null) {
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.HOBBIES !=null) {
                // The comparison `== true` treats a null VALUE the same as an empty one.
                if (vp_obj.PROFILEDET.HOBBIESINFO.HOBBIES.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO.HOBBIES.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11001, R.drawable.ic_hobbiess, vp_obj.PROFILEDET.HOBBIESINFO.HOBBIES.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.HOBBIES.VALUE,vp_obj,mVPListener)
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.INTERESTS!= null) {
            // The remaining fields follow the same pattern, each with its own type code from 11002
            // to 11009 and its own icon.
            if (vp_obj.PROFILEDET.HOBBIESINFO?.INTERESTS!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.INTERESTS!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11002, R.drawable.equality_3, vp_obj.PROFILEDET.HOBBIESINFO.INTERESTS!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.INTERESTS!!.VALUE,vp_obj,mVPListener  )
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.MUSIC !=null) {
                if (vp_obj.PROFILEDET.HOBBIESINFO?.MUSIC!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.MUSIC!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11003, R.drawable.music, vp_obj.PROFILEDET.HOBBIESINFO.MUSIC!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.MUSIC!!.VALUE,vp_obj,mVPListener  )
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.READS !=null) {
                if (vp_obj.PROFILEDET.HOBBIESINFO?.READS!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.READS!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11004, R.drawable.ic_readss, vp_obj.PROFILEDET.HOBBIESINFO.READS!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.READS!!.VALUE,vp_obj,mVPListener  )
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.MOVIES !=null) {
                if (vp_obj.PROFILEDET.HOBBIESINFO?.MOVIES!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.MOVIES!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11005, R.drawable.vp_movie, vp_obj.PROFILEDET.HOBBIESINFO.MOVIES!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.MOVIES!!.VALUE,vp_obj,mVPListener  )
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.SPORTS !=null) {
                if (vp_obj.PROFILEDET.HOBBIESINFO?.SPORTS!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.SPORTS!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11006, R.drawable.vp_sports, vp_obj.PROFILEDET.HOBBIESINFO.SPORTS!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.SPORTS!!.VALUE,vp_obj,mVPListener  )
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.CUISINE !=null) {
                if (vp_obj.PROFILEDET.HOBBIESINFO?.CUISINE!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.CUISINE!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11007, R.drawable.vp_habits, vp_obj.PROFILEDET.HOBBIESINFO.CUISINE!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.CUISINE!!.VALUE,vp_obj,mVPListener  )
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.DRESSSTYLE !=null) {
                if (vp_obj.PROFILEDET.HOBBIESINFO?.DRESSSTYLE!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.DRESSSTYLE!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11008, R.drawable.vp_dress_style, vp_obj.PROFILEDET.HOBBIESINFO.DRESSSTYLE!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.DRESSSTYLE!!.VALUE,vp_obj,mVPListener  )
                }
            }
            if (vp_obj.PROFILEDET?.HOBBIESINFO?.LANGUAGES !=null) {
                if (vp_obj.PROFILEDET.HOBBIESINFO?.LANGUAGES!!.VALUE?.trim()?.isNotEmpty() == true && vp_obj.PROFILEDET.HOBBIESINFO?.LANGUAGES!!.VALUE != "-") {
                    ConstructHobbiesField(activity, viewprofile, 11009, R.drawable.vp_language, vp_obj.PROFILEDET.HOBBIESINFO.LANGUAGES!!.LABEL, vp_obj.PROFILEDET.HOBBIESINFO.LANGUAGES!!.VALUE,vp_obj,mVPListener  )
                }
            }
        }
    }

    /**
     * Adds one horoscope row as type 3007, the same type the religious section uses for its
     * manglik row, so it gets the default layout.
     */
    fun constructHoroscope(activity: Activity, value: String, vp_obj: ViewprofileParserNew, viewprofile: TableLayout,mVPListener: VPRequestListener) {
        constructView(activity, viewprofile, 3007, R.drawable.ic_horoscope, value,vp_obj,mVPListener )
    }

    /**
     * typeID picks the block: 1 basic, 2 religious, 3 professional, 4 location and 5 the
     * looking-for text. Each preference needs only its object to be non-null, and its match flag
     * comes from PARTPREFMATCH.
     */
    fun constructPPView(activity: Activity, typeID: Int, vp_obj: ViewprofileParserNew, viewprofile: TableLayout,mVPListener: VPRequestListener) {
        var deletable: Boolean
        deletable = false
        // Own profile or a same-gender view sets sameGender to 1, which makes ConstructPPView drop
        // the match icons and indents.
        if (vp_obj.PROFILEDET?.PERSONALINFO?.OWNPROFILE == 1 || vp_obj.PROFILEDET?.PERSONALINFO?.SAMEGENDER == 1)
            deletable = true
        else
            deletable = false

        val sameGender: Int = if (deletable) 1 else 0
        if (typeID == 1) {
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.AGE != null)
                ConstructPPView(activity, viewprofile, 6001, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.AGE.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.AGE.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.AGE, sameGender,mVPListener  )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.HEIGHT != null)
                ConstructPPView(activity, viewprofile, 6002, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.HEIGHT.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.HEIGHT.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.HEIGHT, sameGender,mVPListener  )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.MARITALSTATUS != null)
                ConstructPPView(activity, viewprofile, 6003, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.MARITALSTATUS.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.MARITALSTATUS.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.MARITALSTATUS, sameGender,mVPListener  )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.HAVECHILD != null)
                ConstructPPView(activity, viewprofile, 6003, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.HAVECHILD.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.HAVECHILD.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.HAVECHILD, sameGender  ,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.MOTHERTONGUE != null)
                ConstructPPView(activity, viewprofile, 6004, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.MOTHERTONGUE.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.MOTHERTONGUE.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.MOTHERTONGUE, sameGender  ,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.PHYSICALSTATUS != null)
                ConstructPPView(activity, viewprofile, 6005, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.PHYSICALSTATUS.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.PHYSICALSTATUS.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.PHYSICALSTATUS, sameGender,mVPListener)
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.EATINGHABITS != null)
                ConstructPPView(activity, viewprofile, 6006, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.EATINGHABITS.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.EATINGHABITS.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.EATINGHABITS, sameGender,mVPListener)
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.DRINKINGHABITS != null)
                ConstructPPView(activity, viewprofile, 6007, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.DRINKINGHABITS.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.DRINKINGHABITS.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.DRINKINGHABITS, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.BASICPREF?.SMOKINGHABITS != null)
                ConstructPPView(activity, viewprofile, 6008, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.SMOKINGHABITS.LABEL, vp_obj.PROFILEDET.MEMBERPREF.BASICPREF.SMOKINGHABITS.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.SMOKINGHABITS, sameGender,mVPListener )
        }


        if (typeID == 2) {
            if (vp_obj.PROFILEDET?.MEMBERPREF?.RELIGIOUS?.RELIGION != null)
                ConstructPPView(activity, viewprofile, 7001, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.RELIGION.LABEL, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.RELIGION.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.RELIGION, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.RELIGIOUS?.CASTE != null)
                ConstructPPView(activity, viewprofile, 7002, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.CASTE.LABEL, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.CASTE.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.CASTE, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.RELIGIOUS?.SUBCASTE != null)
                ConstructPPView(activity, viewprofile, 7003, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.SUBCASTE.LABEL, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.SUBCASTE.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.SUBCASTE, sameGender,mVPListener  )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.RELIGIOUS?.GOTHRA != null)
                ConstructPPView(activity, viewprofile, 7004, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.GOTHRA.LABEL, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.GOTHRA.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.GOTHRA, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.RELIGIOUS?.STAR != null)
                ConstructPPView(activity, viewprofile, 7005, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.STAR.LABEL, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.STAR.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.STAR, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.RELIGIOUS?.MANGLIK != null)
                ConstructPPView(activity, viewprofile, 7006, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.MANGLIK.LABEL, vp_obj.PROFILEDET.MEMBERPREF.RELIGIOUS.MANGLIK.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.MANGLIK, sameGender ,mVPListener )
        }


        if (typeID == 3) {
            if (vp_obj.PROFILEDET?.MEMBERPREF?.PROFESSIONAL?.EDUCATION != null)
                ConstructPPView(activity, viewprofile, 8001, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.EDUCATION.LABEL, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.EDUCATION.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.EDUCATION, sameGender,mVPListener  )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.PROFESSIONAL?.EMPLOYEDIN != null)
                ConstructPPView(activity, viewprofile, 8004, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.EMPLOYEDIN.LABEL, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.EMPLOYEDIN.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.EMPLOYEDIN, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.PROFESSIONAL?.OCCUPATION != null)
                ConstructPPView(activity, viewprofile, 8002, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.OCCUPATION.LABEL, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.OCCUPATION.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.OCCUPATION, sameGender,mVPListener  )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.PROFESSIONAL?.ANNUALINCOME != null)
                ConstructPPView(activity, viewprofile, 8003, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.ANNUALINCOME.LABEL, vp_obj.PROFILEDET.MEMBERPREF.PROFESSIONAL.ANNUALINCOME.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.ANNUALINCOME, sameGender,mVPListener  )
        }


        if (typeID == 4) {
            if (vp_obj.PROFILEDET?.MEMBERPREF?.LOCATION?.COUNTRY != null)
                ConstructPPView(activity, viewprofile, 9001, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.COUNTRY.LABEL, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.COUNTRY.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.COUNTRY, sameGender,mVPListener  )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.LOCATION?.STATE != null)
                ConstructPPView(activity, viewprofile, 9003, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.STATE.LABEL, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.STATE.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.STATE, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.LOCATION?.CITY != null)
                ConstructPPView(activity, viewprofile, 9002, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.CITY.LABEL, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.CITY.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.CITY, sameGender,mVPListener )
            if (vp_obj.PROFILEDET?.MEMBERPREF?.LOCATION?.CITIZENSHIP != null)
                ConstructPPView(activity, viewprofile, 9004, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.CITIZENSHIP.LABEL, vp_obj.PROFILEDET.MEMBERPREF.LOCATION.CITIZENSHIP.VALUE, vp_obj.PROFILEDET.PARTPREFMATCH?.CITIZENSHIP, sameGender,mVPListener )
        }


        if (typeID == 5) {
            // Looking-for goes through constructView as a single icon row, so it follows the
            // 150-character truncation, not the 50-character one.
            constructView(activity, viewprofile, 10001, R.drawable.ic_aboutme_vec, vp_obj.PROFILEDET?.MEMBERPREF?.LOOKINGFOR?.VALUE,vp_obj,mVPListener)
        }

    }

    /**
     * typeID 4 builds employment, income, institution and organisation rows. 5 and 6 build only
     * the institution or organisation row, as types 4005 or 4006, which get a narrower value
     * column and their own padding.
     */
    fun constructProfessionalView(activity: Activity, typeID: Int, vp_obj: ViewprofileParserNew, viewprofile: TableLayout,mVPListener: VPRequestListener) {
        if (typeID == 4) {
            if (vp_obj.PROFILEDET?.PROFESSIONALINFO?.EMPLOYEDIN != null && vp_obj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN.trim().toString() != "-") {
                constructView(activity, viewprofile, 4001, R.drawable.ic_employed, vp_obj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN,vp_obj,mVPListener )
            }
            // When EARNS is present, it is shown directly.
            if (vp_obj.PROFILEDET?.PROFESSIONALINFO?.EARNS != null){
                constructView(activity, viewprofile, 4002, R.drawable.ic_earn, vp_obj.PROFILEDET.PROFESSIONALINFO.EARNS,vp_obj,mVPListener )
            }
            else if(vp_obj.PROFILEDET?.PROFESSIONALINFO?.WORK !=null ){
                val notAssigned = activity.resources.getString(R.string.tv_vp_not_specified)
                // trim { it <= ' ' } strips spaces and control characters. "Not working" is
                // matched ignoring case, while "Student" and the not-specified label must match
                // exactly.
                if(!vp_obj.PROFILEDET.PROFESSIONALINFO.WORK.trim { it <= ' ' }.equals("Not working", true)
                    && vp_obj.PROFILEDET.PROFESSIONALINFO.WORK.trim { it <= ' ' } != "Student"
                    && vp_obj.PROFILEDET.PROFESSIONALINFO.WORK.trim { it <= ' ' } != notAssigned
                )
                    // The empty value keeps sendReqOAPI at 0, so the income row appears only if
                    // the annual-income request label is set.
                    constructView(activity, viewprofile, 4002, R.drawable.ic_earn, "",vp_obj,mVPListener )
            }

            // Institution and organisation rows need their flag to be 0, unless
            // UiUtils.memberTypeMatches("P") is true, in which case the flag is not checked.
            if ((vp_obj.PROFILEDET?.PROFESSIONALINFO?.INSTITUTIONFLAG !=null && vp_obj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONFLAG == 0) || UiUtils.memberTypeMatches("P")) {
                // Even when allowed, the institution row still needs a value that is non-blank and
                // not "-".
                if (vp_obj.PROFILEDET?.PROFESSIONALINFO?.STUDIEDINSTITU !=null && vp_obj.PROFILEDET.PROFESSIONALINFO.STUDIEDINSTITU.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PROFESSIONALINFO.STUDIEDINSTITU.trim().toString() != "-")
                    constructView(activity, viewprofile, 4003, R.drawable.ic_edu, vp_obj.PROFILEDET.PROFESSIONALINFO.STUDIEDINSTITU,vp_obj,mVPListener )
            }
            if ((vp_obj.PROFILEDET?.PROFESSIONALINFO?.ORGANISATIONFLAG !=null && vp_obj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONFLAG == 0) || UiUtils.memberTypeMatches("P")) {
                if (vp_obj.PROFILEDET?.PROFESSIONALINFO?.WORKORGANISATION !=null && vp_obj.PROFILEDET.PROFESSIONALINFO.WORKORGANISATION.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PROFESSIONALINFO.WORKORGANISATION.trim().toString() != "-")
                    constructView(activity, viewprofile, 4004, R.drawable.ic_occ, vp_obj.PROFILEDET.PROFESSIONALINFO.WORKORGANISATION,vp_obj,mVPListener )
            }


        }

        if (typeID == 5) {
                // typeID 5 does not check INSTITUTIONFLAG or the member type.
                if (vp_obj.PROFILEDET?.PROFESSIONALINFO?.STUDIEDINSTITU !=null && vp_obj.PROFILEDET.PROFESSIONALINFO.STUDIEDINSTITU.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PROFESSIONALINFO.STUDIEDINSTITU.trim().toString() != "-")
                    constructView(activity, viewprofile, 4005, R.drawable.ic_edu, vp_obj.PROFILEDET.PROFESSIONALINFO.STUDIEDINSTITU,vp_obj,mVPListener )
        }
        if (typeID == 6) {
            if (vp_obj.PROFILEDET?.PROFESSIONALINFO?.WORKORGANISATION !=null && vp_obj.PROFILEDET.PROFESSIONALINFO.WORKORGANISATION.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.PROFESSIONALINFO.WORKORGANISATION.trim().toString() != "-")
                constructView(activity, viewprofile, 4006, R.drawable.ic_occ, vp_obj.PROFILEDET.PROFESSIONALINFO.WORKORGANISATION,vp_obj,mVPListener )
        }
    }

    /**
     * Adds religious rows in a fixed order. Gothra and star only need non-null values, so empty or
     * not-specified values can become request labels. astroreq "N" or "NA" adds a horoscope
     * request row with an empty value, which is visible only when a horoscope label is set.
     */
    fun constructReligiousView(activity: Activity, astroreq: String?, vp_obj: ViewprofileParserNew, viewprofile: TableLayout,mVPListener: VPRequestListener) {

            if (vp_obj.PROFILEDET?.RELIGIOUSINFO?.RELIGION != null && vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().toString() != "-") {
                constructView(activity, viewprofile, 3001, R.drawable.ic_aboutfamily, vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION,vp_obj,mVPListener )
            }
            if (vp_obj.PROFILEDET?.RELIGIOUSINFO?.CASTESUBCASTE != null && vp_obj.PROFILEDET.RELIGIOUSINFO.CASTESUBCASTE.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.RELIGIOUSINFO.CASTESUBCASTE.trim().toString() != "-") {
                constructView(activity, viewprofile, 3002, R.drawable.ic_religion, vp_obj.PROFILEDET.RELIGIOUSINFO.CASTESUBCASTE,vp_obj,mVPListener )
            }
            if (vp_obj.PROFILEDET?.RELIGIOUSINFO?.GOTHRA != null) {
                constructView(activity, viewprofile, 3004, R.drawable.ic_caste, vp_obj.PROFILEDET.RELIGIOUSINFO.GOTHRA,vp_obj,mVPListener )
            }
            if (vp_obj.PROFILEDET?.RELIGIOUSINFO?.STARRAASI != null) {
                constructView(activity, viewprofile, 3006, R.drawable.ic_star, vp_obj.PROFILEDET.RELIGIOUSINFO.STARRAASI,vp_obj,mVPListener )
            }
            if (vp_obj.PROFILEDET?.RELIGIOUSINFO?.ZODIAC != null && vp_obj.PROFILEDET.RELIGIOUSINFO.ZODIAC.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.RELIGIOUSINFO.ZODIAC.trim().toString() != "-") {
                constructView(activity, viewprofile, 3005, R.drawable.ic_zodiac, vp_obj.PROFILEDET.RELIGIOUSINFO.ZODIAC,vp_obj,mVPListener )
            }
            if (vp_obj.PROFILEDET?.RELIGIOUSINFO?.MANGLIK != null && vp_obj.PROFILEDET.RELIGIOUSINFO.MANGLIK.trim().toString().isNotEmpty() && vp_obj.PROFILEDET.RELIGIOUSINFO.MANGLIK.trim().toString() != "-") {
                constructView(activity, viewprofile, 3007, R.drawable.ic_dosam, vp_obj.PROFILEDET.RELIGIOUSINFO.MANGLIK,vp_obj,mVPListener )
            }
        // For example, astroreq "Y" or null adds no horoscope row.
        if (astroreq != null && (astroreq == "N" || astroreq == "NA")) {
            constructView(activity, viewprofile, 3009, R.drawable.ic_horoscope,"",vp_obj,mVPListener  )
        }

    }

    /**
     * Returns the "her" string when the logged-in member's gender in AppState is "M", and "his"
     * for any other value. The declared return type is Any, so callers must convert it.
     */
    fun getGenderText(activity: Activity): Any {
        val text: String
        val gender = AppState.getInstance().memberGender
        text = if (gender == "M") {
            activity.resources.getString(R.string.her)
        } else {
            activity.resources.getString(R.string.his)
        }
        return text
    }


    /**
     * Replaces the value text with the type's REQUEST label, or with the REQUESTED label when that
     * request flag is "1". It does nothing when REQUESTINFO is null or the type has no case here,
     * for example 5007.
     */
    fun setRequsetDetail(type: Int, value: TextView, vp_obj: ViewprofileParserNew) {

        if (vp_obj.PROFILEDET?.REQUESTINFO != null) {
            if (type == 2001) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.EATINGHABITSREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUESTED
                }
            }
            if (type == 2002) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.DRINKINGHABITSREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUESTED
                }
            }
            if (type == 2003) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.SMOKINGHABITSREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUESTED
                }
            }
            if (type == 3004) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.GOTHRAREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.GOTHRAREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.GOTHRAREQUESTED
                }
            }
            if (type == 3006) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.STARRAASIREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.STARRAASIREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.STARRAASIREQUESTED
                }
            }
            if (type == 3009) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.HOROREQUEST.toString()
                // The horoscope requested state comes from SKIPPRIVACY.HOROSCOPEREQCOMSTATUS being
                // 1, not from REQUESTINFO.
                if (vp_obj.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEREQCOMSTATUS == 1) {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.HOROREQUESTED.toString()
                }
            }
            if (type == 4002) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.ANNUALINCOMEREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUESTED
                }
            }
            if (type == 6002) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.ANCESTRALORIGINREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUESTED
                }
            }

            if (type == 6004) {
                value.text = vp_obj.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUEST
                if (vp_obj.PROFILEDET?.REQUESTINFO?.ABOUTFAMILYREQUEST == "1") {
                    value.text = vp_obj.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUESTED
                }
            }

        }
    }

    /**
     * Makes the same label choice as setRequsetDetail without touching the TextView. It returns ""
     * when the shared profile has no REQUESTINFO or the type has no case; 3004 and 3006 have none
     * here. Flags are read from vpNewObj and labels from vp_obj, which constructView makes the
     * same object.
     */
    fun setRequsetDetailget(type: Int, value: TextView, vp_obj: ViewprofileParserNew): String {
        var labels = ""


        if (vpNewObj?.PROFILEDET?.REQUESTINFO != null) {
            if (type == 2001) {
                labels =  vp_obj.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUEST.toString()
                if (vpNewObj?.PROFILEDET?.REQUESTINFO?.EATINGHABITSREQUEST == "1") {
                    labels =  vp_obj.PROFILEDET?.COMMONLABEL?.EATINGHABITSREQUESTED.toString()
                }
            }
            if (type == 2002) {
                labels =  vp_obj.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUEST.toString()
                if (vpNewObj?.PROFILEDET?.REQUESTINFO?.DRINKINGHABITSREQUEST == "1") {
                    labels =  vp_obj.PROFILEDET?.COMMONLABEL?.DRINKINGHABITSREQUESTED.toString()
                }
            }
            if (type == 2003) {
                labels =  vp_obj.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUEST.toString()
                if (vpNewObj?.PROFILEDET?.REQUESTINFO?.SMOKINGHABITSREQUEST == "1") {
                    labels =  vp_obj.PROFILEDET?.COMMONLABEL?.SMOKINGHABITSREQUESTED.toString()
                }
            }
            if (type == 3009) {
                labels =  vp_obj.PROFILEDET?.COMMONLABEL?.HOROREQUEST.toString()
                if (vpNewObj?.PROFILEDET?.OTHERINFO?.SKIPPRIVACY?.HOROSCOPEREQCOMSTATUS == 1) {
                    labels =  vp_obj.PROFILEDET?.COMMONLABEL?.HOROREQUESTED.toString()
                }
            }
            if (type == 4002) {
                labels =  vp_obj.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUEST.toString()
                if (vpNewObj?.PROFILEDET?.REQUESTINFO?.ANNUALINCOMEREQUEST == "1") {
                    labels =  vp_obj.PROFILEDET?.COMMONLABEL?.ANNUALINCOMEREQUESTED.toString()
                }
            }
            if (type == 6002) {
                labels =  vp_obj.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUEST.toString()
                if (vpNewObj?.PROFILEDET?.REQUESTINFO?.ANCESTRALORIGINREQUEST == "1") {
                    labels =  vp_obj.PROFILEDET?.COMMONLABEL?.ANCESTRALORIGINREQUESTED.toString()
                }
            }

            if (type == 6004) {
                labels =  vp_obj.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUEST.toString()
                if (vpNewObj?.PROFILEDET?.REQUESTINFO?.ABOUTFAMILYREQUEST == "1") {
                    labels =  vp_obj.PROFILEDET?.COMMONLABEL?.ABOUTFAMILYREQUESTED.toString()
                }
            }

        }

        return labels
    }

    /**
     * Sets the ADD label for 2001, 2002, 2003, 6002, 6004 and 3009 from vpNewObj's COMMONLABEL
     * when REQUESTINFO exists. All other types keep their current text.
     */
    fun setRequsetDetailnew(type: Int, value: TextView, vp_obj: ViewprofileParserNew, activity: Activity) {

        if (vpNewObj?.PROFILEDET?.REQUESTINFO != null) {
            if (type == 2001) {
                value.text = vpNewObj?.PROFILEDET?.COMMONLABEL?.ADDEATINGHABITS
            }
            if (type == 2002) {
                value.text = vpNewObj?.PROFILEDET?.COMMONLABEL?.ADDDRINKINGHABITS
          }
            if (type == 2003) {
                value.text = vpNewObj?.PROFILEDET?.COMMONLABEL?.ADDSMOKINGHABITS

            }
            if (type == 6002) {
                value.text = vpNewObj?.PROFILEDET?.COMMONLABEL?.ADDANCESTRALORIGIN

            }

            if (type == 6004) {
                value.text = vpNewObj?.PROFILEDET?.COMMONLABEL?.ADDABOUTFAMILY

            }
            if (type == 3009) {
                value.text = vpNewObj?.PROFILEDET?.COMMONLABEL?.ADDHOROSCOPE
            }
        }
    }



}
