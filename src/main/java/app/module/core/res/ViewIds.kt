package app.module.core.res

import app.running.common.ui.res.R

/** View ids of the lottery widgets. */
object ViewIds {
    val switch_auto_lottery = R.id.switch_auto_lottery
    val tv_auto_num = R.id.tv_auto_num
}
