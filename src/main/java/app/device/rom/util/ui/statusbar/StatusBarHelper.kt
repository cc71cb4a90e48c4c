package app.device.rom.util.ui.statusbar

import android.app.Activity
import androidx.annotation.ColorInt

object StatusBarHelper {

    /** Paints the status bar in this colour. */
    fun setColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
