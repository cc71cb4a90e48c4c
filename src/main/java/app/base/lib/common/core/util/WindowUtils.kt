/*
 * Both sizes come from Resources.getSystem(), not from an Activity or window.
 */
package app.base.lib.common.core.util

import android.content.res.Resources

/** The screen's size in pixels. */
object WindowUtils {
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
