package app.texts

import app.running.common.ui.res.R

/** The toasts of the coin requests. */
object ToastTexts {
    val requestFailed = R.string.gold_failed
}
