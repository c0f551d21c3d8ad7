/*
 * Builds the string-keyed parameter map that goes with an API request, chosen by a request-type
 * code. getAPIParam fills the map in two guarded passes: first the request-specific entries (with
 * the partner-filter update delegated to constructupdateFilterAPI), then more request-specific
 * entries and the shared session and app fields. Last, it pairs the names held in key with the
 * caller's params by position. The map and key are instance fields, so whatever one call leaves in
 * them is still there when the next call runs on the same instance. A failure in either pass is
 * logged through ExceptionTrack and turns into a null result.
 */
package com.seldenor.model.api

import android.os.Build

import com.seldenor.AppState
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.home.HomeScreen

import androidx.collection.ArrayMap

import app.payment.EIParams
import app.payment.SearchFilterState
import app.prefs.PreferenceHelper
import app.params.ApiUrlBuilder

import app.login.LoginSession

/**
 * The instance has to be kept for a request because apiParams and key carry state between calls,
 * and getAPIParam never clears either field.
 */
class UrlparserNew {

    /**
     * Shared output of every builder method. Most branches add to it with put, so a put for an
     * existing name overwrites the earlier value. DISCOVERMATCHES and UNBLOCK replace the whole
     * map, which drops anything put before them.
     */
    private var apiParams = ArrayMap<String, String>()
    /**
     * Parameter names matched to the params array by index at the end of getAPIParam. It is
     * reassigned only for GET_SAVED_NOTES, DELETE_SAVED_NOTES and ERROR_TRACKING; other request
     * types leave the earlier value in place.
     */
    var key = arrayOf<String>()
    private val exeTrack = ExceptionTrack.getInstance()
    /**
     * Platform API level, read once per instance; it decides WEBPFLAG for profile views and is
     * sent as DOS.
     */
    private val device_ver = Build.VERSION.SDK_INT




    /**
     * Writes the contact-filter update into apiParams. The selections come from SearchFilterState,
     * not from the arguments. str is parsed with toInt, so a non-numeric value throws, and
     * getAPIParam's outer catch turns that into a null result.
     */
    private fun constructupdateFilterAPI(str: String, strEducationId: String, sCMMatchSubCaste: String) {
        val gothraIds = StringBuilder()
        val gtheader = StringBuilder()
        val mt = StringBuilder()
        val casteIds = StringBuilder()
        val maritalStatusIds = StringBuilder()
        val countryIds = StringBuilder()
        val PS = StringBuilder()
        val EH = StringBuilder()
        val DH = StringBuilder()
        val SH = StringBuilder()
        val SI = StringBuilder()
        val ocH = StringBuilder()
        val ori = StringBuilder()
        val occupationIds = StringBuilder()
        val cinSt = StringBuilder()
        val cinUs = StringBuilder()
        val cinCi = StringBuilder()
        val citizenship = StringBuilder()
        val man = StringBuilder()
        // state ids left out of the Indian states filter
        val inci = listOf(1001, 1002, 1003, 1004, 1005, 1006)
        // Only option 2 sends the full partner preference set; any other number sends just
        // OPTIONTOCONTACT and EDIT.
        if (str.toInt() == 2) {

            /*Partner Preference*/
            val valuesRelgion = SearchFilterState.FilterRELIGION
            // Each filter below uses the same join: every value is followed by "~" and the last
            // character is cut off. Values [1, 4] become "1~4~" and then "1~4". An empty selection
            // leaves the builder empty, so its key is not sent at all.
            val list = valuesRelgion.toList()
            for (value in list) {
                gtheader.append(value).append("~")
            }
            if (gtheader.isNotEmpty())
                apiParams.put("RELIGION", gtheader.substring(0, gtheader.length - 1))
            /* Caste */
            val valuesCaste = SearchFilterState.CASTE
            val casteList = valuesCaste.toList()
            for (value in casteList) {
                casteIds.append(value).append("~")
            }
            if (casteIds.isNotEmpty())
                apiParams.put("CASTE", casteIds.substring(0, casteIds.length - 1))
            /* partner mothertongue*/
            val valuesMoth = SearchFilterState.MOTHERTONGUE
            val motherTongueList = valuesMoth.toList()
            for (value in motherTongueList) {
                mt.append(value).append("~")
            }
            if (mt.isNotEmpty())
                apiParams.put("MOTHERTONGUE", mt.substring(0, mt.length - 1))
            /* Marital Status */
            val valuesMaritalStatus = SearchFilterState.FilterMarital
            val maritalStatusList = valuesMaritalStatus.toList()
            for (value in maritalStatusList) {
                maritalStatusIds.append(value).append("~")
            }
            if (maritalStatusIds.isNotEmpty())
                apiParams.put("MARITIALSTATUS", maritalStatusIds.substring(0, maritalStatusIds.length - 1))
            /* Country */
            val valuesCountry = SearchFilterState.COUNTRY
            val countryList = valuesCountry.toList()
            for (value in countryList) {
                countryIds.append(value).append("~")
            }
            if (countryIds.isNotEmpty())
                apiParams.put("COUNTRY", countryIds.substring(0, countryIds.length - 1))
            /* Ancestral Origin */
            val valuesAncestralOrigin = SearchFilterState.ANCESTRIAL_ARR
            // Ancestral origin is the one selection read as nullable; a null array is handled the
            // same way as an empty one.
            val ancestralOriginList = valuesAncestralOrigin?.toList()
            if (ancestralOriginList != null) {
                for (value in ancestralOriginList) {
                    ori.append(value).append("~")
                }
            }
            if (ori.isNotEmpty())
                apiParams.put("ANCESTRAL", ori.substring(0, ori.length - 1))
            /* PhysicalStatus */
            val valuesphysicalstatus = SearchFilterState.PHYSICALSTATUS
            val physicalStatusList = valuesphysicalstatus.toList()
            val listphysicalstatus = java.util.ArrayList(physicalStatusList)
            for (value in listphysicalstatus) {
                PS.append(value).append("~")
            }
            if (PS.isNotEmpty())
                apiParams.put("CMPhysicalStatus", PS.substring(0, PS.length - 1))
            /* Eating status */
            val valuesEatingHabbit = SearchFilterState.EATING
            val eatingHabitList = valuesEatingHabbit.toList()
            for (value in eatingHabitList) {
                EH.append(value).append("~")
            }
            if (EH.isNotEmpty())
                apiParams.put("CMEatingHabits", EH.substring(0, EH.length - 1))
            /* Drinking status */
            val valuesDrinkingHabbit = SearchFilterState.DRINKING
            val drinkingHabitList = valuesDrinkingHabbit.toList()
            for (value in drinkingHabitList) {
                DH.append(value).append("~")
            }
            if (DH.isNotEmpty())
                apiParams.put("CMDrinkingHabits", DH.substring(0, DH.length - 1))
            /* Smoking status */
            val valuesSmokingStatus = SearchFilterState.SMOKING
            val smokingStatusList = valuesSmokingStatus.toList()
            for (value in smokingStatusList) {
                SH.append(value).append("~")
            }
            if (SH.isNotEmpty())
                apiParams.put("CMSmokingHabits", SH.substring(0, SH.length - 1))
            /* Star */
            val valuesStar = SearchFilterState.STAR_ARR
            val starList = valuesStar.toList()
            for (value in starList) {
                SI.append(value).append("~")
            }
            if (SI.isNotEmpty())
                apiParams.put("CMStarId", SI.substring(0, SI.length - 1))
            /* Employed In */
            val valuesEmployedIn = SearchFilterState.EMPLOYEDIN_ARR
            val employedInList = valuesEmployedIn.toList()
            for (value in employedInList) {
                ocH.append(value).append("~")
            }
            if (ocH.isNotEmpty())
                apiParams.put("CMEmpoyedIn", ocH.substring(0, ocH.length - 1))
            /* Occupation */
            val valuesOccupation = SearchFilterState.OCCUPATION_ARR
            val occupationList = valuesOccupation.toList()
            for (value in occupationList) {
                occupationIds.append(value).append("~")
            }
            if (occupationIds.isNotEmpty())
                apiParams.put("CMOccupationSelected", occupationIds.substring(0, occupationIds.length - 1))
            /* Gothra */
            val valuesGothra = SearchFilterState.GOTHRA_ARR
            val gothraList = valuesGothra.toList()
            for (value in gothraList) {
                gothraIds.append(value).append("~")
            }
            if (gothraIds.isNotEmpty())
                apiParams.put("CMGothraId", gothraIds.substring(0, gothraIds.length - 1))
            /* Indian States */
            var i = 0
            // This join differs from the others: values found in inci are skipped, and "~" is
            // added only after values that are not excluded and not in the last position. The
            // result is not trimmed, so [10, 20] gives "10~20".
            for (value in SearchFilterState.INDIANSTATE) {
                if (!inci.contains(value))
                    cinSt.append(value)
                if (i < SearchFilterState.INDIANSTATE.size - 1) {
                    if (!inci.contains(value))
                        cinSt.append("~")
                }
                i++
            }
            if (cinSt.isNotEmpty()) {
                // The Indian states list is sent only when the country selection contains 98, even
                // if states were picked.
                if (SearchFilterState.COUNTRY.contains(98))
                    apiParams.put("CMIndianStates", cinSt.toString())
            }


            /* US States */
            val valuesUsStates = SearchFilterState.USSTATE.toList()
            for (value in valuesUsStates) {
                cinUs.append(value).append("~")
            }
            if (cinUs.isNotEmpty()) {
                // The same country gate applies to US states, with 222 as the required country
                // value.
                if (SearchFilterState.COUNTRY.contains(222))
                    apiParams.put("CMUSStates", cinUs.substring(0, cinUs.length - 1))
            }

            /* Indian City */
            val valuesIndianCity = SearchFilterState.CITY_ARR.toList()
            for (value in valuesIndianCity) {
                cinCi.append(value).append("~")
            }
            if (cinCi.isNotEmpty())
                apiParams.put("CMIndianCity", cinCi.substring(0, cinCi.length - 1))

            //      Citizenship

            val valuesCitizenship = SearchFilterState.CITIZENSHIP_ARR.toList()
            for (value in valuesCitizenship) {
                citizenship.append(value).append("~")
            }
            if (citizenship.isNotEmpty())
                apiParams.put("CMCitizenship", citizenship.substring(0, citizenship.length - 1))

//Manglik
            val valuesManglik = SearchFilterState.DOSHAM.toList()
            for (value in valuesManglik) {
                man.append(value).append("~")
            }
            if (man.isNotEmpty()) {
                apiParams.put("CMManglik", man.substring(0, man.length - 1))
            }
            /* Education */
            if (strEducationId.isNotEmpty())
                // Only the final character is removed, so strEducationId is expected to arrive
                // with exactly one trailing separator.
                apiParams.put("EDUCATIONID", strEducationId.substring(0, strEducationId.length - 1))


            // Age, income and height ranges are always sent under option 2, whether or not the
            // user changed them.
            apiParams.put("AGEABOVE", SearchFilterState.ageFrom.toString())
            apiParams.put("AGEBELOW", SearchFilterState.ageTo.toString())
            apiParams.put("CMStIncome", SearchFilterState.stIncome.toString())
            apiParams.put("CMEndIncome", SearchFilterState.endIncome.toString())

            val uiArr = Constants.getEditProfileHeightArr()
            // The height label is taken by key from the edit-profile array: the keys the screen
            // holds (heightFrom/heightTo). "Ft" and "In" are removed and the remaining double
            // space is turned into "-", so "5 Ft 2 In" is sent as "5-2".
            apiParams.put("CMStHeight", "${uiArr[SearchFilterState.heightFrom]}".trim().replace("Ft", "").replace("In", "").replace("  ", "-").trim());
            apiParams.put("CMEndHeight", "${uiArr[SearchFilterState.heightTo]}".trim().replace("Ft", "").replace("In", "").replace("  ", "-").trim());
            apiParams.put("CMMatchSubCaste", sCMMatchSubCaste)

        }
        // Sent for every option, including the values other than 2 that skip the block above.
        apiParams.put("OPTIONTOCONTACT", str)
        apiParams.put("EDIT", "1")

    }



    /**
     * Returns the parameter map for requestType, or null when the map is empty or any step throws.
     * The first when block handles the first group of request types; a failure there returns null
     * at once. The second when block handles the remaining types, adds the common fields and
     * applies the key-to-params mapping. params is read by index in many branches, so a short
     * array throws ArrayIndexOutOfBounds and the caller gets null.
     */
    fun getAPIParam(requestType: Int, params: Array<String>): ArrayMap<String, String>? {
        try {
            when (requestType) {
                // These types send nothing of their own here. Their values come from the key loop
                // at the end: params[0] goes under STLIMIT, params[1] under PRODETAILS, and so on
                // in order.
                RequestTypeNew.GET_SAVED_NOTES -> key = arrayOf("STLIMIT", "PRODETAILS", "METHOD", "VIEWEDID")
                RequestTypeNew.DELETE_SAVED_NOTES -> key = arrayOf("METHOD", "VIEWEDID")
                RequestTypeNew.REFRESH_TOKEN -> {
                    // The in-memory password is preferred. When it is null, the remembered
                    // "Password" preference is used, and it defaults to an empty string. Either
                    // value is encrypted before it is sent.
                    var uPassword: String? = LoginSession.password
                    if (uPassword == null)
                        uPassword = PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("Password", "") as String
                    this.apiParams.put("PASSWORD", Constants.getEncryptedLoginPassword(uPassword))
                }
                RequestTypeNew.GET_TRUST_BADGE -> {
                    val country = PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "")
                    val annual_income = PreferenceHelper.createNamed("RememberPassword").getValueOrDefault("Annual_income", 0)
                    this.apiParams.put("COUNTRY", country.toString())
                    this.apiParams.put("ANNUALINCOME", annual_income.toString())
                }
                RequestTypeNew.SUBCASTE_GOTHRA_LOAD -> {
                    var sFrompp = ""
                    if (params.isNotEmpty()) {
                        // FROMPP is "1" only when the first argument is exactly "1"; any other
                        // value or an empty params array sends an empty string.
                        if (params[0] != null && params[0].equals("1"))
                            sFrompp = params[0]
                    }
                    this.apiParams.put("mothertongue", SearchFilterState.motherTongueId)
                    this.apiParams.put("caste", SearchFilterState.casteId)
                    this.apiParams.put("religion", SearchFilterState.religionId)
                    this.apiParams.put("FROMPP", sFrompp)
                }
                RequestTypeNew.CITY_LOAD -> {
                    this.apiParams.put("stateid", SearchFilterState.stateId)
                    this.apiParams.put("countryid", SearchFilterState.countryId)
                }
                RequestTypeNew.UPDATECONTACTFILTER -> {
                    if (params.isNotEmpty()) {
                        // A non-empty params array is taken to hold three entries: option,
                        // education ids and subcaste flag. With fewer entries an index error
                        // occurs, and the outer catch turns it into null.
                        constructupdateFilterAPI(params[0], params[1], params[2])
                    }
                }
                RequestTypeNew.VIEW_PROFILE -> {
                    // A failure in this inner block is logged and the build goes on, keeping the
                    // fields already put. Null is returned only if the logging itself throws.
                    try {
                        this.apiParams.put("VIEWEDID", params[0])
                        this.apiParams.put("LOGINGEN", Constants.getDecryptText(PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("User_Gender", "") as String))
                        this.apiParams.put("WEBPFLAG", "0")
                        this.apiParams.put("LOGINENTRY", if (AppState.getInstance().getMemberType() == "P") "R" else "F")
                        // WEBPFLAG starts at "0" and is switched to "1" on API levels above 18.
                        if (device_ver > 18) {
                            this.apiParams["WEBPFLAG"] = "1"
                        }
                        this.apiParams.put("VOIPCALL", "1")
                        this.apiParams.put("TIMECREATED", (PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "") as String))
                        this.apiParams.put("PHOTOTIGHTN", PreferenceHelper.create().getValueOrDefault("RESTRICTIONCREATEDDAYS", "").toString())

                    } catch (e: Exception) {
                        try {
                            com.seldenor.common.ExceptionTrack.getInstance().TrackLog(e)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            exeTrack.TrackLog(e)
                            return null
                        }
                    }
                }
                RequestTypeNew.PEOPLE_ALSO_VIEWED -> {
                    this.apiParams.put("VIEWID", params[0])
                    this.apiParams.put("STARTLIMIT", params[1])
                    this.apiParams.put("ENDLIMIT", params[2])
                    this.apiParams.put("OPPMOTHERTONGU", params[3])
                    this.apiParams.put("DOS", device_ver.toString())
                }

                RequestTypeNew.VIEW_SIMILAR_PROFILES -> {
                    this.apiParams.put("VIEWEDID", params[0])
                    this.apiParams.put("STLIMIT", params[1])
                    this.apiParams.put("ENDLIMIT", params[2])
                    this.apiParams.put("DOS", device_ver.toString())
                }

                RequestTypeNew.GET_TRUST_BADGES_NEW -> {
                    this.apiParams.put("LANDING", params[0])
                }

                RequestTypeNew.DISCOVERMATCHES -> {
                    // The map is rebuilt from params[0], so any earlier entries are lost. Every
                    // field after this line is added on top of that decoded base.
                    apiParams = Constants.constructApiUrlMapNew(params[0])



                    var lastLogin = "" + AppState.getInstance().lastlogin
                    // The dashboard value is used only when the screen was opened from a push
                    // notification and that value is not zero. In every other case the general
                    // last-login value is kept.
                    if (HomeScreen.fromPushNotificationDashboard && AppState.getInstance().lastLoginForDashboard != 0) {
                        lastLogin = "" + AppState.getInstance().lastLoginForDashboard
                    }
                    // An empty or "0" last-login falls back to the stored LASTLOGINDATE
                    // preference, which defaults to "0".
                    if (lastLogin == "" || lastLogin == "0")
                        lastLogin = PreferenceHelper.create().getValueOrDefault("LASTLOGINDATE", "0").toString()

                    // The dashboard markers are added only when a second, non-empty argument is
                    // passed.
                    if (params.size >= 2 && (params[1] != null && params[1] != "")) {
                        apiParams.put("APIFOR", "DASHBOARD")
                        apiParams.put("LASTLOGIN", lastLogin)
                    }


                    // This GENDER is overwritten later by the common block, because
                    // DISCOVERMATCHES is not one of the types excluded there.
                    apiParams.put("GENDER", AppState.getInstance().getMemberGender())
                    apiParams.put("STLIMIT", LoginSession.startLimit.toString())
                    apiParams.put("RECCNT", "20")
                    apiParams.put("BLOCKFLAG", "1")
                    apiParams.put("IGNOREFLAG", "1")
                    apiParams.put("STYPE", "all")
                    apiParams.put("ST", "0")
                    apiParams.put("LT", "20")
                    apiParams.put("PARTNERPREFSET", AppState.getInstance().getMemberStats().get("PARTNERPREFSET"))
                    apiParams.put("LOGINENTRY", if (AppState.getInstance().getMemberType() == "P") "R" else "F")
                    apiParams.put("LOGINGEN", Constants.getDecryptText(PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("User_Gender", "") as String))


                }
                RequestTypeNew.ERROR_TRACKING -> {
                    key = arrayOf("strdata")
                }
            }
        } catch (ex: Exception) {
            // Any failure in the first pass is logged and returns null before the common fields
            // are added.
            ex.printStackTrace()
            exeTrack.TrackLog(ex)
            return null
        }

        try {
            when (requestType) {
                RequestTypeNew.UNBLOCK -> {
                    // As in DISCOVERMATCHES, the map is replaced. Here it is built from the
                    // UnBlockUsers result for the first two arguments.
                    apiParams = Constants.constructApiUrlMapNew(Constants.UnBlockUsers(RequestTypeNew.UNBLOCK, params[0], params[1]))
                }


                RequestTypeNew.UNIFIED_INBOX_PMACCEPT -> {
                    this.apiParams.put("SENDERID", params[0])
                }
                RequestTypeNew.UNBLOCK_PROFILE -> {
                    // Block and unblock read the target id from params[1], so params[0] is
                    // expected to hold something else.
                    this.apiParams.put("UNBLOCKID", params[1])
                    this.apiParams.put("BLK", "1")
                }
                RequestTypeNew.BLOCK_PROFILE -> {
                    this.apiParams.put("BLOCKID", params[1])
                }


                RequestTypeNew.EI_SEND_UNDO -> {
                    this.apiParams.put("RECEIVERID", EIParams.receiverId)
                }
                RequestTypeNew.IGNORE_MULTIPLE_DELETE -> {
                    this.apiParams.put("IGNOREID", params[0])
                }
                RequestTypeNew.IGNORE_PROFILE -> {
                    this.apiParams.put("IGNOREID", params[0])
                }
                RequestTypeNew.SEND_INFO_REQUEST -> {
                    this.apiParams.put("RECEIVERID", params[1])
                    this.apiParams.put("REQTYPE", params[2])
                }
                // HOROMATCH sends its own GENDER from params[2]. The common block skips GENDER for
                // this type, so this value is kept.
                RequestTypeNew.HOROMATCH -> {
                    this.apiParams.put("VIEWID", params[1])
                    this.apiParams.put("GENDER", params[2])
                    this.apiParams.put("HOROSCOPEAVAILABLE", params[3])
                }

                RequestTypeNew.ENLARGE_PHOTO -> {
                    try {
                        // The optional third argument is sent only when present and non-blank. An
                        // error while reading it is logged, and the required fields below are
                        // still added.
                        if (params[2] != null && !params[2].equals("", ignoreCase = true))
                            this.apiParams.put("EXCLUDEENTRY", params[2])
                    } catch (ex: Exception) {
                        ExceptionTrack.getInstance().TrackLog(ex)
                    }

                    this.apiParams.put("VIEWEDID", params[0])
                    this.apiParams.put("PHOTOPWD", params[1])
                    this.apiParams.put("DOS", device_ver.toString())
                    this.apiParams.put("PHOTOTIGHTN", PreferenceHelper.create().getValueOrDefault("RESTRICTIONCREATEDDAYS", "").toString())

                }
                // Every branch sends RECEIVERID from params[0] with EIOPTID and EISENDFROM set to
                // "1". eiEnabled adds ACTION and DAILY6. Tab 4 with EI_FROM 0 adds FROMSOURCE
                // instead. eiEnabled is checked first and takes precedence.
                17 -> {
                    if (params.isNotEmpty() && (params.size >= 2 && (params[1] != null && params[1] != ""))) {
                        this.apiParams.put("FROMPAGE", params[1])

                    }
                    if (EIParams.eiEnabled) {
                        this.apiParams.put("RECEIVERID", params[0])
                        this.apiParams.put("EIOPTID", "1")
                        this.apiParams.put("EISENDFROM", "1")
                        this.apiParams.put("ACTION", "1")
                        this.apiParams.put("DAILY6", "1")
                    } else if (HomeScreen.tab_selected == 4 && AppState.getInstance().EI_FROM == 0) {
                        this.apiParams.put("RECEIVERID", params[0])
                        this.apiParams.put("EIOPTID", "1")
                        this.apiParams.put("EISENDFROM", "1")
                        this.apiParams.put("FROMSOURCE", "1")
                    } else {
                        this.apiParams.put("RECEIVERID", params[0])
                        this.apiParams.put("EIOPTID", "1")
                        this.apiParams.put("EISENDFROM", "1")
                    }
                }
                30 -> {
                    // DAILY6 and ACTION "11" are added only when exactly three arguments are
                    // passed and the third is "1".
                    if (params.size == 3 && params[2] != null && params[2] == "1") {
                        this.apiParams.put("DAILY6", "1")
                        this.apiParams.put("ACTION", "11")
                    }
                    this.apiParams.put("FROMPAGE", "GALLERY")
                    this.apiParams.put("MESSAGE", EIParams.message)
                    this.apiParams.put("RECEIVERID", params[0])
                }
                RequestTypeNew.PAYMENT_PROMOTION -> {
                    this.apiParams.put("ID", params[0])
                    this.apiParams.put("NAME", params[1])
                    this.apiParams.put("FROMPAGE", params[2])
                    this.apiParams.put("PHONEPROTECTED", params[3])
                    this.apiParams.put("PRIME", params[4])
                }
            }
            // ERROR_TRACKING gets none of the common fields; its map holds only what the key loop
            // adds.
            if (requestType != RequestTypeNew.ERROR_TRACKING) {
                this.apiParams.put("APPVERSION", "8.3")
                this.apiParams.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
                // REFRESH_TOKEN gets no ENTRYTYPE, GENDER or TOKENID. VIEW_PROFILE gets TOKENID
                // but neither ENTRYTYPE nor GENDER. HOROMATCH gets everything except GENDER.
                if (requestType != RequestTypeNew.REFRESH_TOKEN) {
                    if (requestType != RequestTypeNew.VIEW_PROFILE) {
                        this.apiParams.put("ENTRYTYPE", PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("User_Type", "") as String)
                        if (requestType != RequestTypeNew.HOROMATCH) {
                            this.apiParams.put("GENDER", Constants.getDecryptText(PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("User_Gender", "") as String))
                        }
                    }
                    this.apiParams.put("TOKENID", AppState.getInstance().getMemberTokenID())
                }

                // UPDATEFILTERVALUE sends the decrypted stored id as MEMBERID instead of ID.
                // PAYMENT_PROMOTION keeps the ID it took from params[0].
                if (requestType == RequestTypeNew.UPDATEFILTERVALUE) {
                    val mid = PreferenceHelper.createNamed("RememberPassword").getSecondaryValueOrDefault("UserMatriId", "") as String
                    this.apiParams.put("MEMBERID", Constants.getDecryptText(mid))
                } else if (requestType != RequestTypeNew.PAYMENT_PROMOTION) {
                    this.apiParams.put("ID", AppState.getInstance().getMemberMatriID())

                }

                this.apiParams.put("APPTYPE", "133")
                this.apiParams.put("APPVERSIONCODE", "258")
                // VIEW_PROFILE is the one type here that is sent without OUTPUTTYPE.
                if (requestType != RequestTypeNew.VIEW_PROFILE) {
                    this.apiParams.put("OUTPUTTYPE", "2")
                }
            }
            // The key mapping runs last, so these values override any same-named field put
            // earlier. Blank key names are skipped, but their position still uses up a params
            // slot. When params has fewer entries than key, an index error is caught below and the
            // result is null.
            if (params.isNotEmpty()) {
                for (i in key.indices) {
                    if (key[i] != "") {
                        this.apiParams.put(key[i], params[i])
                    }
                }
            }
            // A map with no entries is reported as null, the same result as a failure.
            return if (apiParams.size > 0) apiParams else null
        } catch (e: Exception) {
            e.printStackTrace()
            exeTrack.TrackLog(e)
        }

        // Reached only after an exception in the second pass has been logged.
        return null
    }

}
