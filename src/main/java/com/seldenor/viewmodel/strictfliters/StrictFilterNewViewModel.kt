/*
 * Backs the strict-filter screen: it turns a profile's saved partner preferences into filter rows,
 * collects the user's on/off choices as string flags, and sends them in one update request. The
 * screen first registers a ConstructEditData callback, then hands a Bundle to procssBundleData,
 * which parses the JSON and calls constructView once for each preference that has a usable value.
 * Each toggle goes through constructApiParams, which records the filter id and writes "1" or "0"
 * into strictFilterApiParams, also adjusting linked location keys. filterSubmit sets untouched
 * default filters to "0" and sends the map through makeAPICall. The success or error result
 * reaches the screen as a CommonResult through java.util.Observable.
 */
package com.seldenor.viewmodel.strictfliters

import android.os.Bundle

import com.seldenor.R
import com.seldenor.ViewProfileUtil
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.UrlparserNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.view.strictfliters.StrictFliterActivityNew

import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver

import app.model.SelectContactFilterResponse.AgeRange
import app.model.ViewProfileResponse
import app.payment.SearchFilterState

import retrofit2.Response

import java.util.Observable

/**
 * Extends java.util.Observable so the screen learns request results by observing it. Implements
 * NetRequestListenerNew because makeAPICall passes this instance as the listener when it enqueues
 * the call.
 */
class StrictFilterNewViewModel(strictFliterActivityContext: StrictFliterActivityNew) : Observable(), LifecycleObserver,
    NetRequestListenerNew {


    /**
     * Host screen: used to resolve label strings, to check ancestral visibility and to load the
     * strict filter hash, and passed back into every constructView call.
     */
    val activity: StrictFliterActivityNew = strictFliterActivityContext
    /**
     * Set only by setStrictFilterCallback, and every use goes through ?., so until it is set, rows
     * and the progress indicator are skipped without any error. Register it before calling
     * procssBundleData or filterSubmit.
     */
    private var constructEditData: ConstructEditData? = null
    /**
     * Shared tracker; every catch block in this class only logs through it and does not rethrow.
     */
    private val exeTrack = ExceptionTrack.getInstance()
    /**
     * Created once at construction from the shared Retrofit instance. If retrofit() returns null
     * this stays null, and makeAPICall then enqueues nothing.
     */
    private var retroApiCall: ApiInterface? = null
    var togglePressed = false
    var checked = 0
    /**
     * String forms of every filterId passed to constructApiParams, in call order, with repeats
     * kept. filterSubmit compares this list with the keys of Strict_filter_def_array to find
     * filters the user never touched.
     */
    private var strictFilterKeys: ArrayList<String>? = null
    /**
     * Request map being built: filter parameter names mapped to "1" or "0", plus Strictppparams
     * and the URL parameters that makeAPICall merges in. Nothing here clears it, so values persist
     * across repeated submits from one instance. A later put for the same key replaces the earlier
     * value.
     */
    val strictFilterApiParams = ArrayMap<String, String>()


    init {
        retroApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
        strictFilterKeys = ArrayList()
    }

    /**
     * Sends params as the strict filter update. filterSubmit passes strictFilterApiParams itself,
     * so the URL parameters merged below are written into that shared map and stay there for later
     * submits.
     */
    private fun makeAPICall(params: ArrayMap<String, String>) {
        // Progress is shown before anything can fail. An exception further down is only logged by
        // the catch, and neither listener method is called for it.
        constructEditData?.showProgress()
        try {
            // Request type
            val apiMode = RequestTypeNew.UPDATEFILTERVALUE
            // Pass array inside function
            val comVal = arrayOf("")
            val builder = ""
            comVal[0] = builder
            // Extra parameters for UPDATEFILTERVALUE come from UrlparserNew and are copied into
            // params. On a key clash they replace the filter value already there. A null result
            // adds nothing.
            val getParam = UrlparserNew().getAPIParam(apiMode, comVal)
            if (getParam != null) {
                for ((key, value) in getParam) {
                    params[key] = value
                }
            }
            // ConstantsNew.memberMatriId is sent along with the map. A null retroApiCall gives a
            // null call, and the request is then skipped.
            val call = retroApiCall?.updateStrictFilter(ConstantsNew.memberMatriId, params)
            if (call != null) {
                // Enqueued with this as the listener, so the outcome comes back through
                // onReceiveResult or onReceiveError, tagged with apiMode.
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, apiMode)
            }
        } catch (e: Exception) {
            exeTrack.TrackLog(e)
        }
    }

    /**
     * Called once per toggle. It records filterId for filterSubmit, writes apiParams as "1" when
     * selected and "0" otherwise, then applies the linked keys. The last write wins, so toggle
     * order matters. Example: turning Residing_City on sets Residing_City, Residing_State and
     * Country to "1". A later Country toggle then resets Residing_City to "0", even when Country
     * is turned on.
     */
    fun constructApiParams(apiParams: String, selected: Boolean, filterId: Int) {
        try {
            // Recorded on every call, whether on or off. A filter the user turned off therefore
            // still counts as set, and filterSubmit's defaults do not overwrite it.
            strictFilterKeys?.add(filterId.toString())
            if (selected) {
                strictFilterApiParams.put(apiParams, "1")
            } else {
                strictFilterApiParams.put(apiParams, "0")
            }
            // Linked keys. Example: Country off gives "0" for Country, Residing_State and
            // Residing_City. Residing_State on gives "1" for Residing_State and Country and leaves
            // Residing_City as it was.
            when (apiParams) {
                "Ancestral Origin" -> {
                    if (selected) {
                        strictFilterApiParams.put("AncestralOrigin", "1")
                    }
                    if (!selected) {
                        strictFilterApiParams.put("AncestralOrigin", "0")
                    }
                }

                "Country" -> {
                    if (!selected) {
                        strictFilterApiParams.put("Residing_State", "0")
                    }
                    // Written for both on and off, so any Country toggle clears Residing_City.
                    strictFilterApiParams.put("Residing_City", "0")
                }

                "Residing_State" -> {
                    if (selected) {
                        strictFilterApiParams.put("Country", "1")
                    }
                    if (!selected) {
                        strictFilterApiParams.put("Residing_City", "0")
                    }
                }

                "Residing_City" -> {
                    if (selected) {
                        strictFilterApiParams.put("Residing_State", "1")
                    }
                    // Written for both on and off, so turning Residing_City off still sets Country
                    // to "1".
                    strictFilterApiParams.put("Country", "1")
                }
            }
        } catch (e: Exception) {
            exeTrack.TrackLog(e)
        }
    }

    /**
     * Completes the request map and sends it when the network is up. When offline, no request is
     * sent and no observer is notified.
     */
    fun filterSubmit() {
        AnalyticsManager.sendEvent("StrictFilters", "Form", "Submit")
        // Added on every submit, taken from the shared SearchFilterState, so the map always holds
        // at least this entry.
        strictFilterApiParams["Strictppparams"] = SearchFilterState.strictPp
        // default filters that were not set on this screen are sent as off
        val strictFilterArrayKey = ArrayList(ViewProfileUtil.Strict_filter_def_array.keys)
        val apiKeysToAdd: MutableList<String> = java.util.ArrayList()
        // Example: if the default array has keys "1" and "2" and only id 1 was toggled,
        // apiKeysToAdd holds "2", and the value mapped to "2" is sent as "0". This works only
        // because the array's keys have the same string form as filterId.toString().
        for (s in strictFilterArrayKey) {
            // strictFilterKeys is assigned in init and never reset, so the !! does not throw here.
            val contains = strictFilterKeys?.contains(s)!!
            if (!contains) {
                apiKeysToAdd.add(s)
            }
        }
        if (apiKeysToAdd.size > 0) {
            // The default array's value, not its key, is the request parameter name written as
            // "0". A filter the user already toggled on this screen keeps the value they chose.
            for (entry in ViewProfileUtil.Strict_filter_def_array) {
                val key = entry.key
                val v = entry.value
                if (apiKeysToAdd.contains(key)) {
                    strictFilterApiParams.put(v, "0")
                }
            }
        }
        // Strictppparams was just added, so this check passes on every call; whether a request
        // goes out depends only on isNetworkAvailable.
        if (!strictFilterApiParams.isEmpty()) {
            if (ConstantsNew.isNetworkAvailable()) {
                makeAPICall(strictFilterApiParams)
            }
        }
    }

    //Success Results
    override fun onReceiveResult(code: Int, response: Response<*>, apiurl: String) {
        // java.util.Observable delivers only after setChanged, and notifyObservers clears that
        // flag again, so each result needs its own setChanged.
        setChanged()
        // The fourth argument 1 marks success and carries the Retrofit response. The error path
        // below uses 2 with a null response.
        notifyObservers(CommonResult(code, response, apiurl, 1, ""))
    }

    //Failure Results
    override fun onReceiveError(code: Int, error: String, apiurl: String) {
        setChanged()
        // The error text goes in the last argument so observers can show it. apiurl lets them tell
        // which request failed.
        notifyObservers(CommonResult(code, null, apiurl, 2, error))
    }


    /**
     * Entry point for building rows. Does nothing if the Bundle has no "APIResults" string.
     * Otherwise the string is parsed as ViewProfileResponse JSON with the shared Gson, and a parse
     * failure is not caught in this method.
     */
    fun procssBundleData(editBundleData: Bundle) {
        editBundleData.getString("APIResults")?.let {
            val strictfilterResponse = RetroConnectNew.INSTANCE.gsonMapper().fromJson(
                it, ViewProfileResponse::class.java)
            // The strict filter hash is loaded from SearchFilterState.strictPp before any
            // row is built, so rows are built after it is in place.
            ViewProfileUtil.loadstrictfilterHash(activity, SearchFilterState.strictPp)
            // Rows appear on screen in the order initializeView emits them.
            initializeView(strictfilterResponse)
        }

    }

    /**
     * Makes one constructView call for each partner preference with a usable value, in a fixed
     * order. Each call carries a numeric request code, a localized label, the display value and a
     * filter name. A String is usable when it is non-null, not blank after trimming and not "-";
     * some fields add more exclusions. Any exception stops the remaining rows and is only logged.
     */
    private fun initializeView(x: ViewProfileResponse?) {
        try {
            // Nothing is built unless both PROFILEDET and MEMBERPREF are present.
            if (x?.PROFILEDET != null) {

                if (x.PROFILEDET.MEMBERPREF != null) {
                    var age: AgeRange? = null
                    // Only the first character is kept. A null PERSONALINFO or GENDER, or an empty
                    // GENDER, throws here, and the catch ends the method before any row is built.
                    val Gender: String =
                        x.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1)
                    if (x.PROFILEDET != null) {
                        if (x.PROFILEDET.MEMBERPREF != null) {
                            age = x.PROFILEDET.MEMBERPREF.AGE
                        }
                    }
                    // The Age row needs both bounds above zero. Example: FROM 21 and TO 30 give
                    // the value "21 - 30"; a bound of zero or below drops the row.
                    if ( ((age != null)) && (age.FROM > 0 && age.TO > 0)) {
                        // Both branches pass identical arguments, so the Age row is the same for
                        // every Gender value.
                        if (Gender.trim().equals("M", ignoreCase = true)) {
                            constructEditData?.constructView(
                                activity,
                                7001,
                                this.activity.resources.getString(R.string.vp_profile_pp_age),
                                "" + x.PROFILEDET.MEMBERPREF.AGE.FROM + " - " + x.PROFILEDET.MEMBERPREF.AGE.TO,
                                "Age"
                            )
                        } else {
                            constructEditData?.constructView(
                                activity,
                                7001,
                                this.activity.resources.getString(R.string.vp_profile_pp_age),
                                "" + x.PROFILEDET.MEMBERPREF.AGE.FROM + " - " + x.PROFILEDET.MEMBERPREF.AGE.TO,
                                "Age"
                            )
                        }
                    }
                    // Height needs FROM and TO both non-null and non-blank. They are joined as
                    // "FROM - TO" as received, without reformatting.
                    if (x.PROFILEDET.MEMBERPREF.HEIGHT != null) {
                        if (x.PROFILEDET.MEMBERPREF.HEIGHT.FROM != null) {
                            // trim { it <= ' ' } strips spaces and control characters at both
                            // ends, so a value made only of whitespace counts as blank.
                            if ((x.PROFILEDET.MEMBERPREF.HEIGHT.FROM.trim { it <= ' ' }.isNotEmpty())
                            ) {
                                if (x.PROFILEDET.MEMBERPREF.HEIGHT.TO != null) {
                                    if ((x.PROFILEDET.MEMBERPREF.HEIGHT.TO.trim { it <= ' ' }.isNotEmpty())
                                    ) {
                                        constructEditData?.constructView(
                                            activity,
                                            7002,
                                            this.activity.resources.getString(R.string.vp_profile_height),
                                            "" + x.PROFILEDET.MEMBERPREF.HEIGHT.FROM + " - " + x.PROFILEDET.MEMBERPREF.HEIGHT.TO,
                                            "Height"
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Marital status, children and physical status use only the basic usable check
                    // and show the value exactly as received.
                    if (x.PROFILEDET.MEMBERPREF.MARITALSTATUS != null) {
                        if ((x.PROFILEDET.MEMBERPREF.MARITALSTATUS.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.MARITALSTATUS.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    7003,
                                    this.activity.resources.getString(R.string.vp_profile_marital_status),
                                    x.PROFILEDET.MEMBERPREF.MARITALSTATUS,
                                    "Marital_status"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.HAVECHILD != null) {
                        if ((x.PROFILEDET.MEMBERPREF.HAVECHILD.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.HAVECHILD.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    7004,
                                    this.activity.resources.getString(R.string.vp_profile_pp_have_children),
                                    x.PROFILEDET.MEMBERPREF.HAVECHILD,
                                    "Have_Child"
                                )
                            }
                        }
                    }

                    if (x.PROFILEDET.MEMBERPREF.PHYSICALSTATUS != null) {
                        if ((x.PROFILEDET.MEMBERPREF.PHYSICALSTATUS.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.PHYSICALSTATUS.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    7006,
                                    this.activity.resources.getString(R.string.vp_profile_physicalstatus),
                                    x.PROFILEDET.MEMBERPREF.PHYSICALSTATUS,
                                    "Physical_Status"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.EATINGHABITS != null) {
                        if ((x.PROFILEDET.MEMBERPREF.EATINGHABITS.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            // The three habit fields also drop "Not Specified". That comparison is
                            // done after trimming and is case-sensitive.
                            if ((x.PROFILEDET.MEMBERPREF.EATINGHABITS.trim { it <= ' ' } != "-") && (x.PROFILEDET.MEMBERPREF.EATINGHABITS.trim { it <= ' ' } != "") && (x.PROFILEDET.MEMBERPREF.EATINGHABITS.trim { it <= ' ' } != "Not Specified")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    7007,
                                    this.activity.resources.getString(R.string.vp_profile_eating_habits),
                                    x.PROFILEDET.MEMBERPREF.EATINGHABITS,
                                    "Eating_Habits"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.SMOKINGHABITS != null) {
                        if ((x.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim { it <= ' ' } != "-") && (x.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim { it <= ' ' } != "") && (x.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim { it <= ' ' } != "Not Specified")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    7008,
                                    this.activity.resources.getString(R.string.vp_profile_smoking_habits),
                                    x.PROFILEDET.MEMBERPREF.SMOKINGHABITS,
                                    "Smoking_Habits"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.DRINKINGHABITS != null) {
                        if ((x.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim { it <= ' ' } != "-") && (x.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim { it <= ' ' } != "") && (x.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim { it <= ' ' } != "Not Specified")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    7009,
                                    this.activity.resources.getString(R.string.vp_profile_drinking_habits),
                                    x.PROFILEDET.MEMBERPREF.DRINKINGHABITS,
                                    "Drinking_Habits"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.MOTHERTONGUE != null) {
                        if ((x.PROFILEDET.MEMBERPREF.MOTHERTONGUE.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.MOTHERTONGUE.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    8001,
                                    this.activity.resources.getString(R.string.vp_profile_mothertongue),
                                    x.PROFILEDET.MEMBERPREF.MOTHERTONGUE,
                                    "Mother_Tongue"
                                )
                            }
                        }
                    }
                    // Caste and sub-caste rows are built only inside this Religion branch. A
                    // missing, blank or "-" religion therefore hides them even when CASTE is set.
                    if (x.PROFILEDET.MEMBERPREF.RELIGION != null) {
                        if ((x.PROFILEDET.MEMBERPREF.RELIGION.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.RELIGION.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    8002,
                                    this.activity.resources.getString(R.string.vp_profile_religion),
                                    x.PROFILEDET.MEMBERPREF.RELIGION,
                                    "Religion"
                                )


                                //Christian
                                if ((x.PROFILEDET.MEMBERPREF.RELIGIONVAL != null) && x.PROFILEDET.MEMBERPREF.RELIGIONVAL.contains("Christian")) {
                                    // If RELIGIONVAL contains "Christian" (case-sensitive), CASTE
                                    // is shown under the division label and no SUBCASTE row is
                                    // built. Any other or null RELIGIONVAL shows CASTE under the
                                    // caste label plus a SUBCASTE row. Both caste rows use code
                                    // 8003 and the filter name "Caste".
                                    if (x.PROFILEDET.MEMBERPREF.CASTE != null) {
                                        if ((x.PROFILEDET.MEMBERPREF.CASTE.trim { it <= ' ' }.isNotEmpty())
                                        ) {
                                            if ((x.PROFILEDET.MEMBERPREF.CASTE.trim { it <= ' ' } != "-")
                                            ) {
                                                constructEditData?.constructView(
                                                    activity,
                                                    8003,
                                                    this.activity.resources.getString(R.string.vp_profile_division),
                                                    x.PROFILEDET.MEMBERPREF.CASTE,
                                                    "Caste"
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    if (x.PROFILEDET.MEMBERPREF.CASTE != null) {
                                        if ((x.PROFILEDET.MEMBERPREF.CASTE.trim { it <= ' ' }.isNotEmpty())
                                        ) {
                                            if ((x.PROFILEDET.MEMBERPREF.CASTE.trim { it <= ' ' } != "-")
                                            ) {
                                                constructEditData?.constructView(
                                                    activity,
                                                    8003,
                                                    this.activity.resources.getString(R.string.vp_profile_caste),
                                                    x.PROFILEDET.MEMBERPREF.CASTE,
                                                    "Caste"
                                                )
                                            }
                                        }
                                    }
                                    // A sub-caste row appears only in the non-Christian branch.
                                    if (x.PROFILEDET.MEMBERPREF.SUBCASTE != null) {
                                        if ((x.PROFILEDET.MEMBERPREF.SUBCASTE.trim { it <= ' ' }.isNotEmpty())
                                        ) {
                                            if ((x.PROFILEDET.MEMBERPREF.SUBCASTE.trim { it <= ' ' } != "-")
                                            ) {
                                                constructEditData?.constructView(
                                                    activity,
                                                    8004,
                                                    this.activity.resources.getString(R.string.vp_profile_subcaste),
                                                    x.PROFILEDET.MEMBERPREF.SUBCASTE,
                                                    "Sub_Caste"
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Star sits outside the Religion branch, so it is shown whatever RELIGION
                    // holds.
                    if (x.PROFILEDET.MEMBERPREF.STAR != null) {
                        if ((x.PROFILEDET.MEMBERPREF.STAR.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.STAR.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    8005,
                                    this.activity.resources.getString(R.string.vp_profile_star),
                                    x.PROFILEDET.MEMBERPREF.STAR,
                                    "Star"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.GOTHRA != null) {
                        if ((x.PROFILEDET.MEMBERPREF.GOTHRA.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.GOTHRA.trim { it <= ' ' } != "-")
                            ) {
                                // Gothra also drops values equal to the localized any and any_new
                                // strings. This comparison is exact, unlike the ignore-case checks
                                // used for Country and Ancestral below.
                                if ((x.PROFILEDET.MEMBERPREF.GOTHRA.trim { it <= ' ' } != this.activity.resources.getString(R.string.any))
                                ) {
                                    if ((x.PROFILEDET.MEMBERPREF.GOTHRA.trim { it <= ' ' } != this.activity.resources.getString(R.string.any_new))
                                    ) {
                                        constructEditData?.constructView(
                                            activity,
                                            8006,
                                            this.activity.resources.getString(R.string.vp_profile_gothram),
                                            x.PROFILEDET.MEMBERPREF.GOTHRA,
                                            "Gothra"
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The label comes from the response itself rather than from resources. A null
                    // MANGLIKLABEL hides the row even when MANGLIK has a value.
                    if (x.PROFILEDET.MEMBERPREF.MANGLIKLABEL != null) {
                        if (x.PROFILEDET.MEMBERPREF.MANGLIK != null) {
                            if ((x.PROFILEDET.MEMBERPREF.MANGLIK.trim { it <= ' ' }.isNotEmpty())
                            ) {
                                if ((x.PROFILEDET.MEMBERPREF.MANGLIK.trim { it <= ' ' } != "-")
                                ) {
                                    constructEditData?.constructView(
                                        activity,
                                        8007,
                                        x.PROFILEDET.MEMBERPREF.MANGLIKLABEL,
                                        x.PROFILEDET.MEMBERPREF.MANGLIK,
                                        "Chevvai_Dosham"
                                    )
                                }
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.EDUCATION != null) {
                        if ((x.PROFILEDET.MEMBERPREF.EDUCATION.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.EDUCATION.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    9001,
                                    this.activity.resources.getString(R.string.vp_profile_pp_education),
                                    x.PROFILEDET.MEMBERPREF.EDUCATION,
                                    "Education"
                                )
                            }
                        }
                    }
                    // Employed-in uses 9004 but is emitted before Occupation (9002) and Annual
                    // income (9003), so row order does not follow code order.
                    if (x.PROFILEDET.MEMBERPREF.EMPLOYEDIN != null) {
                        if ((x.PROFILEDET.MEMBERPREF.EMPLOYEDIN.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.EMPLOYEDIN.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    9004,
                                    this.activity.resources.getString(R.string.vp_profile_employedin),
                                    x.PROFILEDET.MEMBERPREF.EMPLOYEDIN, "EmployedIn"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.OCCUPATION != null) {
                        if ((x.PROFILEDET.MEMBERPREF.OCCUPATION.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.OCCUPATION.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    9002,
                                    this.activity.resources.getString(R.string.vp_profile_occupation),
                                    x.PROFILEDET.MEMBERPREF.OCCUPATION, "Occupation"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.ANNUALINCOME != null) {
                        if ((x.PROFILEDET.MEMBERPREF.ANNUALINCOME.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.ANNUALINCOME.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    9003,
                                    this.activity.resources.getString(R.string.vp_profile_annualincome),
                                    x.PROFILEDET.MEMBERPREF.ANNUALINCOME, "Annual_Income"
                                )
                            }
                        }
                    }
                    // The Country, Residing_State and Residing_City rows use the same filter names
                    // that constructApiParams links to each other on toggle.
                    if (x.PROFILEDET.MEMBERPREF.COUNTRY != null) {
                        if ((x.PROFILEDET.MEMBERPREF.COUNTRY.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.COUNTRY.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    10001,
                                    this.activity.resources.getString(R.string.vp_profile_country),
                                    x.PROFILEDET.MEMBERPREF.COUNTRY, "Country"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.RESIDINGSTATE != null) {
                        if ((x.PROFILEDET.MEMBERPREF.RESIDINGSTATE.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.RESIDINGSTATE.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    10002,
                                    this.activity.resources.getString(R.string.vp_profile_pp_residing_state),
                                    x.PROFILEDET.MEMBERPREF.RESIDINGSTATE, "Residing_State"
                                )
                            }
                        }
                    }
                    if (x.PROFILEDET.MEMBERPREF.RESIDINGCITY != null) {
                        if ((x.PROFILEDET.MEMBERPREF.RESIDINGCITY.trim { it <= ' ' }.isNotEmpty())
                        ) {
                            if ((x.PROFILEDET.MEMBERPREF.RESIDINGCITY.trim { it <= ' ' } != "-")
                            ) {
                                constructEditData?.constructView(
                                    activity,
                                    10003,
                                    this.activity.resources.getString(R.string.vp_profile_pp_residing_city),
                                    x.PROFILEDET.MEMBERPREF.RESIDINGCITY, "Residing_City"
                                )
                            }
                        }
                    }
                    // Citizenship is shown unless COUNTRY equals the any or any_new string,
                    // ignoring case. A null COUNTRY still shows it, and CITIZENSHIP itself gets no
                    // blank or "-" check like the other fields.
                    if ((x.PROFILEDET.MEMBERPREF.COUNTRY != null) && ((x.PROFILEDET.MEMBERPREF.COUNTRY
                            .equals(this.activity.resources.getString(R.string.any), ignoreCase = true)) || (x.PROFILEDET.MEMBERPREF.COUNTRY
                            .equals(this.activity.resources.getString(R.string.any_new), ignoreCase = true)))
                    ) {
                    } else {
                        constructEditData?.constructView(
                            activity,
                            10004,
                            this.activity.resources.getString(R.string.vp_profile_citizenship),
                            x.PROFILEDET.MEMBERPREF.CITIZENSHIP,
                            "Citizenship"
                        )
                    }

                    // Ancestral origin follows the same any/any_new rule on ANCESTRAL and is also
                    // gated by checkAncestralVisibility for this activity.
                    if ((x.PROFILEDET.MEMBERPREF.ANCESTRAL != null) && ((x.PROFILEDET.MEMBERPREF.ANCESTRAL
                            .equals(this.activity.resources.getString(R.string.any), ignoreCase = true)) || (x.PROFILEDET.MEMBERPREF.ANCESTRAL
                            .equals(this.activity.resources.getString(R.string.any_new), ignoreCase = true)))
                    ) {
                    } else {
                        if (Constants.checkAncestralVisibility(activity)) {
                            // Its filter name "Ancestral Origin" is the one that
                            // constructApiParams mirrors into AncestralOrigin.
                            constructEditData?.constructView(
                                activity,
                                10006,
                                this.activity.resources.getString(R.string.vp_profile_ancestral_origin),
                                x.PROFILEDET.MEMBERPREF.ANCESTRAL,
                                "Ancestral Origin"
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Rows already emitted stay on screen. The rest are skipped, and no error reaches the
            // screen.
            exeTrack.TrackLog(e)
        }
    }

    /**
     * Registers the screen-side callback, and a second call replaces the first. Despite the
     * parameter name, any ConstructEditData implementation works.
     */
    fun setStrictFilterCallback(activity: ConstructEditData) {
        this.constructEditData = activity
    }

    /**
     * Implemented by the screen. makeAPICall calls showProgress when it starts a request, and
     * initializeView calls constructView once per row it builds.
     */
    interface ConstructEditData {
        fun showProgress()
        /**
         * requestCode is the fixed number initializeView gives each preference, filter_label the
         * displayed title and filter_value the text from the response. filter_name is a string
         * such as "Country" or "Ancestral Origin", matching the names constructApiParams handles
         * for linked keys.
         */
        fun constructView(
            strictFliterActivity: StrictFliterActivityNew, requestCode: Int,
            filter_label: String,
            filter_value: String,
            filter_name: String
        )
    }
}
