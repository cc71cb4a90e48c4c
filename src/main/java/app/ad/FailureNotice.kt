package app.ad

import app.running.common.ui.res.R

/** The toast shown when the coin server refuses or cannot be reached. */
val FailureNotice: Int = R.string.gold_failed
