package lib.chat.module.dialog.callback

import lib.app.base.guide.callback.DismissCallback

/** Told when the guide shows as well as when it goes. */
interface DialogCallback : DismissCallback {
    fun onShow()
}
