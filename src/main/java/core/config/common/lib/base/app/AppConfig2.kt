package core.config.common.lib.base.app

import app.base.lib.common.core.util.WindowUtils

/** The screen's width in pixels, as the withdraw dialog sizes itself by it. */
object AppConfig2 {
    fun screenWidth(): Int = WindowUtils.screenWidth()
}
