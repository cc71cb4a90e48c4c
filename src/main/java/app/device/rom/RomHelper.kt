package app.device.rom

import android.app.Activity
import androidx.annotation.ColorInt

/** Window helpers of the ROM utilities. */
object RomHelper {

    /** Paints the status bar in this colour. */
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
