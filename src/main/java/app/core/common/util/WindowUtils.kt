package app.core.common.util

import android.graphics.Color
import android.view.Window

/** Window set-up of the web page: a white status bar (the page draws dark status-bar icons). */
object WindowUtils {
    fun applyWindow(window: Window) {
        window.statusBarColor = Color.WHITE
    }
}
