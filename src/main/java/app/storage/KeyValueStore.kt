package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.android.util.AppHolder

/** Values kept across launches in the app's preferences. */
class KeyValueStore private constructor(private val prefs: SharedPreferences) {

    fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** The value kept under [key], as the type it was put with (RedPacketDialogFragment's ring progress). */
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(key: String): T? = prefs.all[key] as T?

    fun putValue(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    companion object {
        private val store: KeyValueStore by lazy {
            KeyValueStore(AppHolder.getContext().getSharedPreferences("key_value_store", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun getInstance(): KeyValueStore = store
    }
}
