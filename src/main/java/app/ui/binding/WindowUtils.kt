package app.ui.binding

import android.content.res.Resources

/** The screen's size in pixels. */
object WindowUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
