package app.android.util

import android.content.res.Resources

/**
 * dp to pixels at the screen's density.
 */
object DensityUtils {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
