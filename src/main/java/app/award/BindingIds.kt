package app.award

import app.running.common.ui.res.R

/** Row layouts of the phrase game's lists. */
object BindingIds {
    val awardItem = R.layout.award_item
    val itemLayout = R.layout.award_grid_item
}
