package com.mc.cpyr.running.module_redPacket.view

import android.os.Looper
import android.view.InflateException
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogFragmentTest {

    /**
     * Shown, the web dialog takes its window's touches for the coin ring and lays the ring's overlay
     * over it; the ring's face colour is a hidden string, empty undecoded, which the ring can't parse.
     */
    @Test
    fun theResumedDialogTakesItsWindowsTouchesAndStopsAtTheRingsHiddenColour() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RedPacketDialogFragment()

        val refused = assertThrows(InflateException::class.java) {
            dialog.show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNotSame(dialog.dialog, dialog.dialog!!.window!!.callback)
        assertTrue(generateSequence(refused as Throwable) { it.cause }
            .any { cause -> cause.stackTrace.any { it.className == CircularProgressView::class.java.name && it.methodName == "<init>" } })
    }
}
