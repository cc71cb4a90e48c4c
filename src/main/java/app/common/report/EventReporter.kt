package app.common.report

import app.bootstrap.LogDispatcher

/** Analytics of the money-task dialog: the source it was opened from. */
object EventReporter {
    fun reportTaskSource() = LogDispatcher.log("taskSource")

    fun reportMakeMoneySource() = LogDispatcher.log("makeMoneySource")
}
