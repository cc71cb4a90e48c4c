package app.common.api.util

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

/** Window set-up of the keyword input page: a see-through status bar and the keyboard resizing the page. */
object WindowUtils {
    fun setupWindow(window: Window) {
        window.statusBarColor = Color.TRANSPARENT
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
