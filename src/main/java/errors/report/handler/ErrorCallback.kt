/*
 * Receives a reported error: its message and exception, each possibly null.
 */
package errors.report.handler

interface ErrorCallback {
    fun onError(errMsg: String?, e: Exception?)
}
