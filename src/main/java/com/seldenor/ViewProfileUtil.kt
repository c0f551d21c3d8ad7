package com.seldenor

import android.content.Context

/**
 * The member's strict partner-preference filters, as the strict filter screen and the own-profile
 * edit screen read them.
 *
 * Strict_filter_def_array names every filter the strict filter screen can show: its row id (7xxx
 * basic, 8xxx religion, 9xxx career, 10xxx location) to the parameter name the update request
 * sends. Strict_filter_on_off holds, per row id, "1" when the filter is on and "0" when it is off,
 * as loadstrictfilterHash read them from the member's strict filter string.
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
