/*
 * Shows OpenRedPacketDialogFragment over a bare FragmentActivity with a given MessageViewModel and
 * result callback. It checks that open reports 1 and close reports 2, that each dismisses the
 * dialog, and that the dialog rebuilt after activity recreation still shows the packet's summary.
 */
package com.mc.cpyr.chat.ui

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.main.R
import app.message.viewmodel.MessageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenRedPacketDialogFragmentTest {

    private fun show(activity: FragmentActivity, results: MutableList<Int>): OpenRedPacketDialogFragment {
        val dialog = OpenRedPacketDialogFragment(false)
        dialog.viewModel = MessageViewModel(summary = "3个红包")
        // Each result is appended, so one list can collect the answers of several dialogs in turn.
        dialog.clickCallback = { results += it }
        dialog.showForResult(activity.supportFragmentManager, "open")
        // Idling runs the show transaction, so requireView works in the caller.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun openAnswersOneAndCloseAnswersTwo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()

        val opened = show(activity, results)
        assertEquals("3个红包", opened.requireView().findViewById<TextView>(R.id.summaryText).text.toString())
        opened.requireView().findViewById<TextView>(R.id.openButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1), results)
        // A null from the tag lookup shows that the dialog removed itself after answering.
        assertNull(activity.supportFragmentManager.findFragmentByTag("open"))

        // A second dialog under the same tag writes to the same list, so the expected results grow
        // to [1, 2].
        show(activity, results).requireView().findViewById<TextView>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 2), results)
        assertNull(activity.supportFragmentManager.findFragmentByTag("open"))
    }

    @Test
    fun aDialogRebuiltAfterRotationShowsTheSamePacket() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        show(controller.get(), mutableListOf())
        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // under tag "open" as a new instance that show never gave a viewModel.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val rebuilt = controller.get().supportFragmentManager.findFragmentByTag("open") as OpenRedPacketDialogFragment
        assertEquals("3个红包", rebuilt.requireView().findViewById<TextView>(R.id.summaryText).text.toString())
    }
}
