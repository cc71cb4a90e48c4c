package app.sdk.core.report

import app.log.Logger

/** The ad SDK setup's log. */
object SdkLogger {
    fun log(event: String, message: String) {
        Logger.logEvent(event, message)
    }
}
