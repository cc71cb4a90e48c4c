package app.module.core.res

import app.running.common.ui.res.R

/** Attributes of the lottery widgets (R.styleable) and their indices. */
object StyleableIds {
    val ResidueDegreeView = R.styleable.ResidueDegreeView
    val ResidueDegreeView_autoNum = R.styleable.ResidueDegreeView_autoNum
    val ResidueDegreeView_autoLottery = R.styleable.ResidueDegreeView_autoLottery
}
