package lib.ui.display

import android.content.Context

/** Sizes in pixels for the list rows. */
object DimensionUtils {

    /** The corner radius of [dp] dp, in pixels (at least 1). */
    fun roundedCorners(context: Context, dp: Int): Int =
        maxOf(1, (dp * context.resources.displayMetrics.density + 0.5f).toInt())
}
