/*
 * Gets the window manager by looking up the window system service on a context and casting it.
 */
package uikit.screen.util

import android.content.Context
import android.view.WindowManager

/** 窗口工具 */
object WindowUtils {
    fun getWindowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
