/*
 * Starts CircleProgressView's fill animation with a recording TouchStateListener attached. It then
 * runs the main looper's clock forward and checks the progress values and the end call that were
 * reported.
 */
package com.mc.cpyr.running.module_redPacket.view.widgets

import android.os.Looper
import app.redpacket.view.RedPacketView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CircleProgressViewTest {

    /**
     * Records the ring's reports through the TouchStateListener interface: onSwipe carries the
     * progress value, onTouchStart is counted as the end signal, and touch-mode changes are
     * ignored.
     */
    private class Listener : RedPacketView.TouchStateListener {
        var finished = 0
        val progress = mutableListOf<Int>()
        override fun onTouchModeChanged(touchMode: GestureLayoutView.TouchMode) {}
        override fun onTouchStart() {
            finished++
        }
        override fun onSwipe(offset: Int) {
            progress += offset
        }
    }

    /** Started, the ring fills to 1000, reporting its progress on the way, and then reports the end once. */
    @Test
    fun fillsThenReportsTheEnd() {
        val ring = CircleProgressView(RuntimeEnvironment.getApplication())
        val listener = Listener()
        ring.setAnimListener(listener)

        ring.startAnimation()
        // Sixteen seconds of looper time lets the whole fill run, and the end must still be
        // reported exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))

        assertEquals(1, listener.finished)
        assertEquals(1000, listener.progress.last())
        // Comparing the list with a sorted copy checks that progress never went backwards;
        // repeated equal values still pass.
        assertEquals(listener.progress.sorted(), listener.progress)
    }
}
