/*
 * Wraps one private SharedPreferences file, opened from the application context the first time the
 * object is used, for string reads and writes.
 */
package app.ad.reward

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.common.context.AppContextHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

@SuppressLint("StaticFieldLeak")
object PrefsStore {
    @JvmField
    var prefs: SharedPreferences

    init {
        prefs = AppContextHolder.getContext()
            .getSharedPreferences(
                ByteStringDecryptor.decryptString(ByteArray(0), 164),
                Context.MODE_PRIVATE
            )

        StringDecoder.decode(ByteArray(0), 18)
    }

    fun put(key: String, value: String) {
        val editor = prefs.edit()
        editor.putString(key, value)
        // commit writes synchronously on the calling thread, so the value is stored before put
        // returns.
        editor.commit()
    }

    fun get(key: String): String? {
        // A missing key returns an empty string rather than null.
        return prefs.getString(key, "")
    }
}
