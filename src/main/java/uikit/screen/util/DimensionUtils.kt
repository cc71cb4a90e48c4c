package uikit.screen.util

import android.content.Context

/** 尺寸换算 */
object DimensionUtils {
    /** [dp] 换成像素 */
    fun dp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
