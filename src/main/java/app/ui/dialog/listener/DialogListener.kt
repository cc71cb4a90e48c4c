package app.ui.dialog.listener

/** Tells when a guide dialog is shown and when it is closed. */
interface DialogListener {
    fun onShow()

    fun onDismiss()
}
