package app.storage

import android.content.Context
import app.android.util.AppHolder

/** The app's default shared preferences, read by key without a context. */
object SharedPrefs {
    fun getLong(key: String, defaultValue: Long): Long =
        AppHolder.getContext().getSharedPreferences(AppHolder.getContext().packageName + "_preferences", Context.MODE_PRIVATE)
            .getLong(key, defaultValue)
}
