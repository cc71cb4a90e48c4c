/*
 * Saves and reads one channel name in a private preferences file of the app context.
 */
package app.core.base.bootstrap.sdk

import android.content.Context
import app.ad.sdk.core.manager.holder.context.AppContext

/**
 * 上次启动时的渠道名。
 */
object ChannelStore {
    private const val PREFS = "channel_store"
    private const val KEY = "channel"

    /**
     * Looked up again on each access and never held.
     */
    private val prefs get() = AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Gives an empty string when nothing has been stored.
     */
    fun getStoredString(): String = prefs.getString(KEY, "") ?: ""

    fun setStoredString(channel: String) {
        // apply writes to disk in the background, and the new value reads back at once.
        prefs.edit().putString(KEY, channel).apply()
    }
}
