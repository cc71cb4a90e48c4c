/*
 * Logs an automatic-close event, then dismisses the lucky dialog it was given.
 */
package app.talvoza.flow

import app.bootstrap.LogDispatcher
import app.ui.dialog.LuckyDialog

class AutoDismissRunnable(private val dialog: LuckyDialog) : Runnable {
    override fun run() {
        LogDispatcher.logMessage("Z_new_goodluck_auto")
        dialog.dismiss()
    }
}
