package app.base.core.lib.common.global.context

import android.content.Context

/** The application context, as the property these callers read. */
object AppContextHolder {
    val appContext: Context
        get() = app.common.context.AppContextHolder.appContext()
}
