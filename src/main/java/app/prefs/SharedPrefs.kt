package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.android.util.AppHolder
import app.json.JsonHelper

/** The app's typed preferences: each value type keeps its own store, so a key names one value a type. */
object SharedPrefs {
    private fun prefs(type: String): SharedPreferences =
        AppHolder.application.getSharedPreferences("app_prefs_$type", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs("boolean").getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs("boolean").edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs("long").getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs("long").edit().putLong(key, value).apply()
    }

    /** Keeps [value] under [key] as JSON (SessionStore's session). */
    fun putValue(key: String, value: Any) {
        prefs("json").edit().putString(key, JsonHelper.toJson(value)).apply()
    }

    /** The JSON kept under [key], empty when there is none. */
    fun getValue(key: String): String = prefs("json").getString(key, "") ?: ""
}
