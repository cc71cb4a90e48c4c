package app.device.rom

import android.app.Activity
import android.view.View

/** Screen helpers that differ by ROM: the immersive (full-screen, light status bar) page. */
object RomHelper {

    @Suppress("DEPRECATION")
    fun setImmersive(activity: Activity, lightStatusBar: Boolean) {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (lightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.decorView.systemUiVisibility = flags
    }
}
