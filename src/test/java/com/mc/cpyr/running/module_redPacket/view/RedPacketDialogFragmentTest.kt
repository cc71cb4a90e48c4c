package com.mc.cpyr.running.module_redPacket.view

import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogFragmentTest {

    /**
     * Shown, the web dialog takes its window's touches (for the coin ring) before laying the ring's overlay,
     * and hands the window's keys on to the dialog.
     */
    @Test
    fun theResumedDialogTakesItsWindowsTouchesAndPassesItsKeysOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RedPacketDialogFragment()

        // the ring's face colour is a hidden string, empty undecoded, which stops the overlay's inflation
        runCatching {
            dialog.show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNotSame(dialog.dialog, dialog.dialog!!.window!!.callback)
        val keys = mutableListOf<Int>()
        dialog.dialog!!.setOnKeyListener { _, keyCode, _ -> keys += keyCode; false }
        dialog.dialog!!.window!!.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(listOf(KeyEvent.KEYCODE_BACK), keys)
    }
}
