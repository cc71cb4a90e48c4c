/*
 * Keeps no state and only forwards fixed action strings, so its functions may be called from
 * anywhere and in any order. The groups below cover the splash entry, the lottery entry,
 * reward-dialog steps, ad events, per-feature dialogs and the money-task tracker.
 */
package app.actions

import app.bootstrap.LogDispatcher

/**
 * The user-action analytics of the reward dialogs, games and the splash/lottery entries: each
 * action goes to [LogDispatcher] under its own name.
 */
object ActionDispatcher {

    /**
     * The splash entry event is followed by one event for each source the splash can be opened
     * from. The lottery functions below follow the same pattern.
     */
    fun enterSplash() = report("enterSplash")

    fun splashFromAnt() = report("splashFromAnt")

    fun splashFromTempCabinet() = report("splashFromTempCabinet")

    fun splashFromTempInter() = report("splashFromTempInter")

    fun splashFromGlobalInter() = report("splashFromGlobalInter")

    fun enterLottery() = report("enterLottery")

    fun lotteryFromTempInter() = report("lotteryFromTempInter")

    fun lotteryFromTempCabinet() = report("lotteryFromTempCabinet")

    fun lotteryFromGlobalInter() = report("lotteryFromGlobalInter")

    /**
     * These events cover the reward dialog's life cycle and the user's answers inside it.
     */
    fun onDialogShown() = report("onDialogShown")

    fun onDialogClosed() = report("onDialogClosed")

    fun onConfirmClicked() = report("onConfirmClicked")

    fun onAdShown() = report("onAdShown")

    fun onAdClicked() = report("onAdClicked")

    fun onWrongAnswer() = report("onWrongAnswer")

    fun reportPageShow() = report("reportPageShow")

    fun reportItemClick() = report("reportItemClick")

    fun reportDialogShow() = report("reportDialogShow")

    /**
     * Ctrl1 and Ctrl2 are separate action strings, so LogDispatcher receives them as different
     * actions from the plain event.
     */
    fun reportDialogShowCtrl1() = report("reportDialogShowCtrl1")

    fun reportDialogShowCtrl2() = report("reportDialogShowCtrl2")

    fun reportDoubleClick() = report("reportDoubleClick")

    fun reportDoubleClickCtrl1() = report("reportDoubleClickCtrl1")

    fun reportDoubleClickCtrl2() = report("reportDoubleClickCtrl2")

    fun reportAdShow() = report("reportAdShow")

    fun reportAdShowCtrl1() = report("reportAdShowCtrl1")

    fun reportAdShowCtrl2() = report("reportAdShowCtrl2")

    fun reportAdLoadedCtrl1() = report("reportAdLoadedCtrl1")

    fun reportAdExposure() = report("reportAdExposure")

    fun reportAdClose() = report("reportAdClose")

    fun reportAdClick() = report("reportAdClick")

    /**
     * Each feature dialog (normal, sign, task, game) has its own show, double-click and close
     * actions. Only the normal dialog has no double-click action.
     */
    fun reportNormalShow() = report("reportNormalShow")

    fun reportNormalClose() = report("reportNormalClose")

    fun reportSignShow() = report("reportSignShow")

    fun reportSignDoubleClick() = report("reportSignDoubleClick")

    fun reportSignClose() = report("reportSignClose")

    fun reportTaskShow() = report("reportTaskShow")

    fun reportTaskDoubleClick() = report("reportTaskDoubleClick")

    fun reportTaskClose() = report("reportTaskClose")

    fun reportGameShow() = report("reportGameShow")

    fun reportGameDoubleClick() = report("reportGameDoubleClick")

    fun reportGameClose() = report("reportGameClose")

    /**
     * Every action passes through here. Renaming a string in this file changes what LogDispatcher
     * receives, so the strings are part of the reported data, not just labels.
     */
    private fun report(action: String) = LogDispatcher.log(action)

    /** Ticks of the money-task count-down. */
    object MoneyTaskTracker {
        // This action's string does not follow its function name. The tracker reports through the
        // enclosing object's private report.
        fun recordTick() = report("moneyTaskTick")
    }
}
