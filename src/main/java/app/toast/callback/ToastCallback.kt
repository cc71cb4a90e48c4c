/*
 * Declares callbacks for a message, a cancel and a retry event.
 */
package app.toast.callback

interface ToastCallback {

    fun onMessage(message: String)

    fun onCancel()

    fun onRetry()
}
