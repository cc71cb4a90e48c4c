package app.device.rom

import android.app.Activity
import android.view.View
import androidx.annotation.ColorInt

/** Screen helpers that differ by ROM: the immersive (full-screen, light status bar) page, the status-bar colour and icons. */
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

    /** Dark status-bar icons on a light bar, or light icons on a dark one. */
    @Suppress("DEPRECATION")
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = if (light) {
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
