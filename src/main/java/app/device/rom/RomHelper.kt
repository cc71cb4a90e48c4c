package app.device.rom

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt

/** Screen helpers that differ by ROM: the immersive (full-screen, light status bar) page, the status-bar colour. */
object RomHelper {

    @Suppress("DEPRECATION")
    fun setImmersive(activity: Activity, lightStatusBar: Boolean) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (lightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.decorView.systemUiVisibility = flags
    }

    /** Paints the status bar in this colour. */
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }
}
