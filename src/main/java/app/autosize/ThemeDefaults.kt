package app.autosize

import app.R

/** What the theme helpers hand back when the theme sets no value. */
object ThemeDefaults {
    @JvmField
    val DEFAULT_COLOR: Int = R.color.theme_default
}
