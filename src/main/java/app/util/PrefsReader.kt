/*
 * Reads one string from the app's default SharedPreferences, giving defaultValue when the key is
 * absent.
 */
package app.util

import android.content.Context
import android.preference.PreferenceManager

/**
 * 读取应用默认 SharedPreferences 中的值。
 */
object PrefsReader {

    @Suppress("DEPRECATION")
    fun getString(context: Context, key: String, defaultValue: String): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue) ?: defaultValue
}
