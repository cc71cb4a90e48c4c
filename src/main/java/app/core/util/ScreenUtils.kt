package app.core.util

import app.base.lib.common.core.util.WindowUtils

/** The screen's size in pixels, as the lib_common dialogs size themselves by it. */
object ScreenUtils {
    fun getScreenWidth(): Int = WindowUtils.screenWidth()

    fun getScreenHeight(): Int = WindowUtils.screenHeight()
}
