package app.ui.dialog.listener

import android.view.View

/** A tap on a guide dialog's content; answering true closes the dialog. */
interface ClickListener {
    fun onClick(view: View): Boolean
}
