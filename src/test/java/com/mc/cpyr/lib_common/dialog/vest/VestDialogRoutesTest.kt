/*
 * Runs the same check for three dialog routes through openStopsAfter, which logs through the Shown
 * listener and expects the show to throw after the shown message is logged.
 */
package com.mc.cpyr.lib_common.dialog.vest

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.activity.lifecycle.ActivityTracker
import app.bootstrap.LogDispatcher
import app.file.open.EventSink
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Each lib_common dialog opens from its ARouter route, reports that it is shown, and then stops where it
 * colours its amount with a hidden string: undecoded it is empty, and Color.parseColor refuses it.
 */
@RunWith(RobolectricTestRunner::class)
class VestDialogRoutesTest {

    /**
     * Shown is an object, so its messages list lives across tests; openStopsAfter clears it at
     * each call.
     */
    object Shown : EventSink {
        val messages = mutableListOf<String>()
        override fun logMessage(message: String) {
            messages.add(message)
        }

        /**
         * Events are ignored; only plain messages are checked.
         */
        override fun logEvent(eventName: String, data: Map<String, String>) {}
    }

    private fun openStopsAfter(route: String, shownEvent: String) {
        LogDispatcher.addListener(Shown)
        Shown.messages.clear()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As in the red packet dialog test, the tracker has to see a resumed page before the
        // dialog is shown.
        ActivityTracker.getInstance().onActivityResumed(activity)
        val dialog = ARouter.getInstance().build(route).navigation() as DialogFragment
        // Both the show and the pending transactions run inside assertThrows, since the exception
        // is raised while the transaction runs.
        assertThrows(StringIndexOutOfBoundsException::class.java) {
            dialog.show(activity.supportFragmentManager, route)
            activity.supportFragmentManager.executePendingTransactions()
        }
        // The message is checked after the throw, so it must have been logged before the step that
        // fails.
        assertTrue(Shown.messages.contains(shownEvent))
    }

    @Test
    fun theAwardRouteOpensTheAwardDialog() = openStopsAfter("/libcommon/cornucopia/fm/award", "reportNormalShow")

    @Test
    fun theVideoRouteOpensTheMoneyTaskDialog() = openStopsAfter("/libcommon/cornucopia/fm/video/dialog", "moneyTaskShow")

    @Test
    fun theWithdrawRouteOpensTheWithdrawDialog() = openStopsAfter("/cornucopia/fmt/withdraw", "onDialogShown")
}
