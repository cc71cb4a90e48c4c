/*
 * Converts dp to whole pixels as dp times density plus 0.5, truncated, so 10 dp at density 2.75
 * gives 28.
 */
package ui.util.display

import android.content.Context

/** Display dimension conversions. */
object DimensionUtils {

    fun dpToPx(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
