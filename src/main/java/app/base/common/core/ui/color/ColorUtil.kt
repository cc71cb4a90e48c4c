package app.base.common.core.ui.color

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder

/** Colour resources resolved against the application's context. */
object ColorUtil {
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(AppContextHolder.get(), resId)
}
