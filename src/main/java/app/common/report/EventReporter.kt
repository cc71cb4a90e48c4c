package app.common.report

import app.bootstrap.LogDispatcher

/** Analytics of the money-task dialog: its show, clicks and ad, and the source it was opened from. */
object EventReporter {
    fun reportTaskSource() = LogDispatcher.log("taskSource")

    fun reportMakeMoneySource() = LogDispatcher.log("makeMoneySource")

    fun reportDialogShow() = LogDispatcher.log("moneyTaskShow")

    fun reportCloseClick() = LogDispatcher.log("moneyTaskClose")

    fun reportButtonClick() = LogDispatcher.log("moneyTaskButton")

    fun reportAdShowSuccess() = LogDispatcher.log("moneyTaskAdShow")
}
