package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.android.util.AppHolder

/** The app's default preferences store. */
object SharedPrefs {
    private val prefs: SharedPreferences
        get() = AppHolder.application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
