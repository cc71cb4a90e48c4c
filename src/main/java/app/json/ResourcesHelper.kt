/*
 * Exposes the app's Resources, fetched again on each access, and converts dp to pixels rounded to
 * the nearest whole value: 10dp at density 2.75 gives 28.
 */
package app.json

import android.content.res.Resources
import app.common.context.AppContextHolder

object ResourcesHelper {
    val resources: Resources
        get() = AppContextHolder.getAppContext().resources

    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
