package app.ad

import app.running.common.ui.res.R

/** The toast shown when a coin request fails. */
val RequestFailedTip: Int = R.string.gold_failed
