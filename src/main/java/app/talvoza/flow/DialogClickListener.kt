/*
 * Logs a click on the lucky guide dialog and returns true for every click.
 */
package app.talvoza.flow

import android.view.View
import app.bootstrap.LogDispatcher
import app.ui.dialog.listener.ClickListener

class DialogClickListener : ClickListener {
    override fun onClick(view: View): Boolean {
        LogDispatcher.logMessage("Z_new_goodluck_click")
        return true
    }

}
