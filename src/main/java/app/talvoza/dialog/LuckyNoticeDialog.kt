package app.talvoza.dialog

import app.R
import app.dialog.result.ResultDialog

/** Tells the user that the lucky reward is waiting for them. */
class LuckyNoticeDialog : ResultDialog() {

    override fun getMessage(): CharSequence = getString(R.string.lucky_notice)

    companion object {
        const val tag = "LuckyNoticeDialog"
    }
}
