package app.ui.dialog

import app.common.context.AppContextHolder
import app.ui.R

/** The colour resource of the app's theme, as the link texts read it from the context holder. */
fun AppContextHolder.getThemeColor(): Int = R.color.theme_color
