package app.withdraw.history.ui

import app.running.common.ui.res.R

/** Layouts of the coin withdraw history page. */
object LayoutResources {
    val withdrawHistoryHeader = R.layout.withdraw_history_header
    val withdrawHistoryItem = R.layout.withdraw_history_item
}
