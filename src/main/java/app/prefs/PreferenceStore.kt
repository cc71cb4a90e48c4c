/*
 * Keeps one private SharedPreferences file, opened from the application context on first use, for
 * storing strings by key.
 */
package app.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.codec.StringDecoder
import app.common.context.AppContextHolder

@SuppressLint("StaticFieldLeak")
object PreferenceStore {
    /** SharedPreferences 实例 */
    private val preferences: SharedPreferences = AppContextHolder.getContext().getSharedPreferences(
        StringDecoder.decode(byteArrayOf(), 236), Context.MODE_PRIVATE
    )

    init {
        StringDecoder.decode(byteArrayOf(), 90)
    }

    fun putString(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        // commit writes synchronously, so the value is saved before this returns.
        editor.commit()
    }

    fun getString(key: String): String? {
        // A missing key returns an empty string, not null.
        return preferences.getString(key, "")
    }
}
