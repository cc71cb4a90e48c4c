package app.base

import android.content.Context
import app.android.util.AppHolder

/**
 * 应用上下文
 */
object AppContext {

    fun get(): Context = AppHolder.getContext()
}
