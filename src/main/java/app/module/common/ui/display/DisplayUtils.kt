package app.module.common.ui.display

import android.content.res.Resources

/** Screen-size conversions. */
object DisplayUtils {

    /** The size in pixels of [dp] density-independent pixels. */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
