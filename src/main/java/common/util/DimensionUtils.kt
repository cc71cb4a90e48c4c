package common.util

import android.content.Context

/** Display dimension conversions. */
object DimensionUtils {
    /** [dp] in pixels. */
    fun getDimension(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The same conversion under the name the flows call. */
    fun dp(context: Context, dp: Int): Int = getDimension(context, dp)
}
