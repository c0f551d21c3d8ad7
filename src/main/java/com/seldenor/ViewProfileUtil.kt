package com.seldenor

import android.app.Activity
import android.content.Context
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.model.ViewProfileResponse
import com.seldenor.newviewprofile.VPRequestListener

/**
 * The member's strict partner-preference filters, as the strict filter screen and the own-profile
 * edit screen read them.
 *
 * Strict_filter_def_array names every filter the strict filter screen can show: its row id (7xxx
 * basic, 8xxx religion, 9xxx career, 10xxx location) to the parameter name the update request
 * sends. Strict_filter_on_off holds, per row id, "1" when the filter is on and "0" when it is off,
 * as loadstrictfilterHash read them from the member's strict filter string.
 *
 * constructViewProfile fills a section's table of the own profile (edit profile) with one
 * "label: value" row per field the profile has: 1 basic details, 2 lifestyle, 3 religion,
 * 4 location, 5 education and work, 6 family, 12 hobbies, 7 to 10 the partner preference's
 * basic, religion, work and location details.
 */
object ViewProfileUtil {

    @JvmField
    val Strict_filter_def_array: LinkedHashMap<String, String> = linkedMapOf(
        "7001" to "Age",
        "7002" to "Height",
        "7003" to "Marital_status",
        "7004" to "Have_Child",
        "7006" to "Physical_Status",
        "7007" to "Eating_Habits",
        "7008" to "Smoking_Habits",
        "7009" to "Drinking_Habits",
        "8001" to "Mother_Tongue",
        "8002" to "Religion",
        "8003" to "Caste",
        "8004" to "Sub_Caste",
        "8005" to "Star",
        "8006" to "Gothra",
        "8007" to "Chevvai_Dosham",
        "9001" to "Education",
        "9002" to "Occupation",
        "9003" to "Annual_Income",
        "9004" to "EmployedIn",
        "10001" to "Country",
        "10002" to "Residing_State",
        "10003" to "Residing_City",
        "10004" to "Citizenship",
        "10006" to "Ancestral Origin"
    )

    /** The one instance, as the Java screens ask for it. */
    @JvmStatic
    fun getInstance(): ViewProfileUtil = this

    /** Adds the section's rows to the table; a section with no field given shows "Not Specified". */
    fun constructViewProfile(activity: Activity, typeId: Int, vp_obj: ViewProfileResponse?, table: TableLayout,
                             listener: VPRequestListener?, vararg from: String) {
        val det = vp_obj?.PROFILEDET ?: return ConstructNotSpecified(activity, table)
        val p = det.PERSONALINFO
        val r = det.RELIGIOUSINFO
        val l = det.LOCATIONINFO
        val w = det.PROFESSIONALINFO
        val f = det.FAMILYINFO
        val h = det.HOBBIESINFO
        val pp = det.MEMBERPREF
        val rows: List<Pair<Int, String?>> = when (typeId) {
            1 -> listOf(R.string.edit_lbl_name to p?.NAME, R.string.edit_lbl_age to p?.AGE, R.string.edit_lbl_height to p?.HEIGHT,
                    R.string.edit_lbl_marital_status to p?.MARITALSTATUS, R.string.edit_lbl_created_by to p?.PROFILECREATEDBY,
                    R.string.edit_lbl_physical_status to p?.PHYSICALSTATUS, R.string.edit_lbl_body_type to p?.BODYTYPE,
                    R.string.edit_lbl_complexion to p?.COMPLEXION)
            2 -> listOf(R.string.edit_lbl_eating to p?.EATINGHABITS, R.string.edit_lbl_drinking to p?.DRINKINGHABITS,
                    R.string.edit_lbl_smoking to p?.SMOKINGHABITS)
            3 -> listOf(R.string.edit_lbl_religion to r?.RELIGION, R.string.edit_lbl_mother_tongue to r?.MOTHERTONGUE,
                    R.string.edit_lbl_caste to r?.CASTE, R.string.edit_lbl_subcaste to r?.SUBCASTE, R.string.edit_lbl_gothra to r?.GOTHRA,
                    R.string.edit_lbl_star to r?.STAR, R.string.edit_lbl_raasi to r?.RAASI, R.string.edit_lbl_dosham to r?.DOSHAM)
            4 -> listOf(R.string.edit_lbl_country to l?.COUNTRY, R.string.edit_lbl_state to l?.RESIDINGSTATE,
                    R.string.edit_lbl_city to l?.RESIDINGCITY, R.string.edit_lbl_citizenship to l?.CITIZENSHIP,
                    R.string.edit_lbl_ancestral to l?.ANCESTRALORIGIN)
            5 -> listOf(R.string.edit_lbl_education to w?.EDUCATION, R.string.edit_lbl_employed_in to w?.EMPLOYEDIN,
                    R.string.edit_lbl_occupation to w?.OCCUPATION, R.string.edit_lbl_income to w?.ANNUALINCOME)
            6 -> listOf(R.string.edit_lbl_family_value to f?.FAMILYVALUE, R.string.edit_lbl_family_type to f?.FAMILYTYPE,
                    R.string.edit_lbl_family_status to f?.FAMILYSTATUS, R.string.edit_lbl_father to f?.FATHEROCCUPATION,
                    R.string.edit_lbl_mother to f?.MOTHEROCCUPATION, R.string.edit_lbl_brothers to siblings(activity, f?.BROTHERS?.NOOFBROTHERS, f?.BROTHERS?.BROTHERSMARRIED),
                    R.string.edit_lbl_sisters to siblings(activity, f?.SISTERS?.NOOFSISTERS, f?.SISTERS?.SISTERMARRIED))
            12 -> listOf(R.string.edit_lbl_hobbies to h?.HOBBIES, R.string.edit_lbl_interests to h?.INTERESTS,
                    R.string.edit_lbl_music to h?.MUSIC, R.string.edit_lbl_reads to h?.READS, R.string.edit_lbl_movies to h?.MOVIES,
                    R.string.edit_lbl_sports to h?.SPORTS, R.string.edit_lbl_cuisine to h?.CUISINE,
                    R.string.edit_lbl_dress to h?.DRESSSTYLE, R.string.edit_lbl_languages to h?.LANGUAGES)
            7 -> listOf(R.string.edit_lbl_age to pp?.AGE?.let { "${it.FROM} - ${it.TO}" },
                    R.string.edit_lbl_height to pp?.HEIGHT?.let { "${it.FROM} - ${it.TO}" },
                    R.string.edit_lbl_marital_status to pp?.MARITALSTATUS, R.string.edit_lbl_physical_status to pp?.PHYSICALSTATUS,
                    R.string.edit_lbl_eating to pp?.EATINGHABITS, R.string.edit_lbl_drinking to pp?.DRINKINGHABITS,
                    R.string.edit_lbl_smoking to pp?.SMOKINGHABITS)
            8 -> listOf(R.string.edit_lbl_religion to pp?.RELIGION, R.string.edit_lbl_mother_tongue to pp?.MOTHERTONGUE,
                    R.string.edit_lbl_caste to pp?.CASTE, R.string.edit_lbl_star to pp?.STAR, R.string.edit_lbl_dosham to pp?.MANGLIK)
            9 -> listOf(R.string.edit_lbl_education to pp?.EDUCATION, R.string.edit_lbl_employed_in to pp?.EMPLOYEDIN,
                    R.string.edit_lbl_occupation to pp?.OCCUPATION, R.string.edit_lbl_income to pp?.ANNUALINCOME)
            10 -> listOf(R.string.edit_lbl_country to pp?.COUNTRY, R.string.edit_lbl_state to pp?.RESIDINGSTATE,
                    R.string.edit_lbl_city to pp?.RESIDINGCITY, R.string.edit_lbl_citizenship to pp?.CITIZENSHIP)
            else -> emptyList()
        }
        var added = 0
        for ((label, value) in rows) {
            if (value.isNullOrBlank() || value == "-") continue
            val row = TableRow(activity)
            val name = TextView(activity)
            name.setTextAppearance(R.style.VP_PageInfoText)
            name.setPadding(7, 4, 14, 4)
            name.text = activity.getString(label)
            val text = TextView(activity)
            text.setTextAppearance(R.style.VP_PageInfoText)
            text.setPadding(7, 4, 7, 4)
            text.text = com.seldenor.common.Constants.fromAppHtml(value)
            row.addView(name)
            row.addView(text)
            table.addView(row)
            added++
        }
        if (added == 0 && typeId != 2) ConstructNotSpecified(activity, table)
    }

    /** "2 (1 married)", "None", or null when the count is not given. */
    private fun siblings(activity: Activity, count: String?, married: String?): String? {
        if (count.isNullOrBlank() || count == "-") return null
        if (married.isNullOrBlank() || married == "-" || married == "0") return count
        return activity.getString(R.string.edit_siblings_married, count, married)
    }

    /** One "Not Specified" row. */
    fun ConstructNotSpecified(activity: Activity, table: TableLayout) {
        val text = TextView(activity)
        text.setTextAppearance(R.style.VP_PageInfoText)
        text.setPadding(7, 4, 7, 4)
        text.text = activity.getString(R.string.edit_not_specified)
        table.addView(text)
    }

    /** The hobbies section with none given. */
    fun ConstructHobbiesNotSpecified(activity: Activity, table: TableLayout) = ConstructNotSpecified(activity, table)

    @JvmField
    val Strict_filter_on_off: LinkedHashMap<String, String> = LinkedHashMap()

    /**
     * Reads the member's strict filter string into Strict_filter_on_off. The string lists
     * filters as name=value pairs joined by "^" (or ","), the name being a parameter name of
     * Strict_filter_def_array or a row id, the value "1" for on and "0" for off. Entries that name
     * no known filter are skipped; an empty string leaves every filter off.
     */
    @JvmStatic
    fun loadstrictfilterHash(context: Context?, strictParams: String?) {
        Strict_filter_on_off.clear()
        if (strictParams.isNullOrEmpty()) {
            return
        }
        for (entry in strictParams.split('^', ',')) {
            val pair = entry.split('=', ':')
            if (pair.size < 2) {
                continue
            }
            val name = pair[0].trim()
            val value = pair[1].trim()
            val id = if (Strict_filter_def_array.containsKey(name)) name
                     else Strict_filter_def_array.entries.firstOrNull { it.value.equals(name, true) }?.key
            if (id != null) {
                Strict_filter_on_off[id] = if (value == "1") "1" else "0"
            }
        }
    }
}
