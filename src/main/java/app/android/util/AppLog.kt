package app.android.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.codec.StringDecoder

/** The app's general log and its store of small timing values (last-run times and the like). */
object AppLog {

    /** Logs a tagged value at a given level. */
    class Tagged(private val tag: String) {
        fun warn(label: String, value: Any?) {
            Log.w(tag, "$label$value")
        }
    }

    /** Long values kept in the app's preferences. */
    class Preferences(private val name: String) {
        private val prefs: SharedPreferences
            get() = AppHolder.application.getSharedPreferences(name, Context.MODE_PRIVATE)

        fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

        fun putLong(key: String, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }

        fun getString(key: String): String = prefs.getString(key, null) ?: ""

        fun putString(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }
    }

    val tag = Tagged(StringDecoder.decode(byteArrayOf(), 0))

    val preferences = Preferences("app_log")

    // Text values kept beside the timing values (the content SDK's user id)
    fun getString(key: String): String = preferences.getString(key)

    fun putString(key: String, value: String) = preferences.putString(key, value)
}
