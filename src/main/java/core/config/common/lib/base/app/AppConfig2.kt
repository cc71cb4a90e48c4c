package core.config.common.lib.base.app

import app.core.util.ScreenUtils

/** The screen's width in pixels, as the withdraw dialog sizes itself by it (ScreenUtils' under another name). */
object AppConfig2 {
    fun screenWidth(): Int = ScreenUtils.getScreenWidth()
}
