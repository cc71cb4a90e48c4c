package app.base.ui

import app.base.lib.common.core.util.WindowUtils

/** Layout settings of the ad flow pages. */
object AppConfig2 {
    /** The margin on each side of a flow page, in pixels: the page fills its container. */
    val inset: Int = 0

    /** The size of a reward dialog's window: the whole screen. */
    fun getDialogWidth(): Int = WindowUtils.screenWidth()

    fun getDialogHeight(): Int = WindowUtils.screenHeight()
}
