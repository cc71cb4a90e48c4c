/*
 * Converts dp values to whole pixels using the application's display density.
 */
package app.ui.util

import android.content.Context

/**
 * DensityUtils——为了适配不同的屏幕像素密度的工具类
 *
 */
object DensityUtils {
    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.density
        // Adding 0.5 rounds to nearest: 10.3dp at density 1.5 gives 15.95, truncated to 15.
        return (dp * scale + 0.5f).toInt()
    }
}
