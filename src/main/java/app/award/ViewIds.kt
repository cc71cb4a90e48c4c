package app.award

import app.running.common.ui.res.R

/** View ids of the phrase game's list rows. */
object ViewIds {
    val awardTitle = R.id.award_title
    val awardIcon = R.id.award_icon
    val itemIcon = R.id.item_icon
    val itemLabel = R.id.item_label
}
