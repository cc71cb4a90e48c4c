package app.main.scenes

import app.main.R

/** Themes of the charging page's dialogs. */
object ThemeIds {
    val alertDialog = R.style.ScenesAlertDialog
}
