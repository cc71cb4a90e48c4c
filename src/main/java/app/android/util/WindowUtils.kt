package app.android.util

import android.graphics.Color
import android.view.View
import android.view.Window

/** Lays a page out under a see-through status bar. */
object WindowUtils {
    fun applyFullScreen(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
