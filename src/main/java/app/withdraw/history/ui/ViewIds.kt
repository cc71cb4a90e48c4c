package app.withdraw.history.ui

import app.running.common.ui.res.R

/** View ids of a withdraw history row. */
object ViewIds {
    val date = R.id.withdraw_date
    val amount = R.id.withdraw_amount
    val desc = R.id.withdraw_desc
}
