/*
 * Reads and writes ints and booleans in one private SharedPreferences file, opened through the
 * application context that AppContextHolder supplies.
 */
package app.common.core.base.storage.prefs

import android.content.Context
import app.common.context.AppContextHolder

/** The app's plain settings, in one SharedPreferences file. */
object SharedPrefs {

    private const val NAME = "app_settings"

    private val prefs get() = AppContextHolder.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        // apply updates memory at once, so the next get already sees the value; the disk write
        // follows in the background.
        prefs.edit().putInt(key, value).apply()
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
