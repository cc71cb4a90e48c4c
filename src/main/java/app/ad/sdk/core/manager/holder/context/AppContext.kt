/*
 * Keeps one process-wide Context: set stores it and passes it on to AppContextHolder, and calling
 * get before any set throws.
 */
package app.ad.sdk.core.manager.holder.context

import android.content.Context
import app.core.context.AppContextHolder

/**
 * 全局 Application Context。
 */
object AppContext {
    private lateinit var context: Context

    fun set(context: Context) {
        this.context = context
        AppContextHolder.init(context)
    }

    @JvmStatic
    fun get(): Context = context
}
