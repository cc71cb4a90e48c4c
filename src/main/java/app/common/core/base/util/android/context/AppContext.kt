package app.common.core.base.util.android.context

import android.content.Context
import app.common.context.AppContextHolder

/** The application context. */
fun appContext(): Context = AppContextHolder.appContext()
