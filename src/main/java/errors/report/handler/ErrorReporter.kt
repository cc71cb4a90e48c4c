/*
 * Forwards each report to the callback set last; until one is set, reports are dropped.
 */
package errors.report.handler

/**
 * 错误上报：交给设置的回调。
 */
object ErrorReporter {
    private var callback: ErrorCallback? = null

    fun setCallback(callback: ErrorCallback) {
        this.callback = callback
    }

    fun report(errMsg: String?, e: Exception?) {
        callback?.onError(errMsg, e)
    }
}
