package app.common.ui

import app.base.lib.common.core.util.WindowUtils

/** The app's display facts. */
object AppConfig2 {
    val display = Display

    /** The screen's size in pixels. */
    object Display {
        fun width(): Int = WindowUtils.screenWidth()
    }
}
