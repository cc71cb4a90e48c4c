/*
 * This listener does nothing, so the exit dialog's negative button simply closes the dialog.
 */
package app.startup.ui

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
