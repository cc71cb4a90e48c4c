package app.talvoza.dialog

import app.R
import app.dialog.result.ResultDialog

/** Follows the notice: the lucky reward ends here. */
class LuckyFollowUpDialog : ResultDialog() {

    override fun getMessage(): CharSequence = getString(R.string.lucky_follow_up)

    companion object {
        const val tag = "LuckyFollowUpDialog"
    }
}
