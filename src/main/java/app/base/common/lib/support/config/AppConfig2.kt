package app.base.common.lib.support.config

import app.base.lib.common.core.util.WindowUtils

/** The app's display facts. */
object AppConfig2 {

    /** The screen's size in pixels. */
    object Display {
        fun screenHeight(): Int = WindowUtils.screenHeight()
    }
}
