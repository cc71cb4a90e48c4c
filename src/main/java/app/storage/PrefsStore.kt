package app.storage

import android.content.Context

/** The app's default shared preferences, read by key. */
object PrefsStore {
    fun getString(context: Context, key: String, defaultValue: String): String =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString(key, defaultValue) ?: defaultValue
}
