package com.seldenor.model.api.preference

import android.content.Context

/**
 * Values the network layer and the filters keep across starts, in the same "RememberPassword"
 * preferences that ApiClient reads its retry count from.
 */
class StoreSharedPrefData {

    fun getPref(key: String, defValue: Any, context: Context): Any =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).all[key] ?: defValue

    fun savePrefValue(key: String, value: Any?, context: Context) {
        val editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        private const val PREFS = "RememberPassword"
        val INSTANCE: StoreSharedPrefData by lazy { StoreSharedPrefData() }
    }
}
