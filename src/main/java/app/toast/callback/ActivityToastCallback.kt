/*
 * Shows each message in one dialog on the given activity; the dialog is created on first use and
 * then reused.
 */
package app.toast.callback

import android.app.Activity
import app.ui.dialog2.MessageDialog

/**
 * 在 Activity 上以消息对话框显示提示：onMessage 显示文字，onCancel 允许用户关闭，onRetry 关闭对话框
 */
class ActivityToastCallback(private val activity: Activity) : ToastCallback {

    private val dialog: MessageDialog by lazy { MessageDialog(activity) }

    override fun onMessage(message: String) {
        dialog.setMessage(message)
        // Skips showing while the activity is finishing, and does not show the dialog again when
        // it is already open.
        if (!activity.isFinishing && !dialog.isShowing) dialog.show()
    }

    override fun onCancel() {
        dialog.setCancelable(true)
    }

    override fun onRetry() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
