/*
 * Keeps the home fragment's dialog-showing flag in step with a dialog's lifecycle. It logs a
 * decoded message and sets the flag to true on show, then sets it to false on dismiss.
 */
package com.mc.cpyr.chat.ui

import app.bootstrap.LogDispatcher
import app.codec.StringDecoder
import com.mc.cpyr.chat.ui.HomeFragment.ChartLayoutListener.ChartSetupRunnable
import lib.chat.module.dialog.callback.DialogCallback

class DismissListener(
    private val setup: ChartSetupRunnable
) : DialogCallback {
    override fun onShow() {
        LogDispatcher.log(
            StringDecoder.decode(
                byteArrayOf(), 240
            )
        )
        setup.owner.fragment.setDialogShowing(true)
    }

    override fun onDismiss() {
        setup.owner.fragment.setDialogShowing(false)
    }
}
