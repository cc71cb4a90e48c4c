/*
 * Hands callers the application context that AppContextHolder keeps.
 */
package app.base

import android.content.Context
import app.common.context.AppContextHolder

/**
 * 应用上下文
 */
object AppContext {

    fun get(): Context = AppContextHolder.get()
}
