/*
 * Exercises RedPacketComponent from setup to coin report. It is added to a container, set to
 * scroll mode and bound to a page fragment, which then sits in the fragment container of the
 * component's GestureLayoutView. The test first lets time pass with no touch and expects no level.
 * Then a drag gesture and further looper time must lead to a level value arriving from the coin
 * server.
 */
package app.redpacket.view

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import api.request.signing.ApiRequests
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedPacketComponentTest {

    /**
     * The component hosts the page in its gesture layout; nothing is reported until the page is
     * scrolled, which runs the coin ring, and a full ring reports the coins to the coin server, whose
     * answer sets the level to the balance (a new user's, 0).
     */
    @Test
    fun scrollingRunsTheRingAndAFullRingReportsTheCoins() {
        TestServers.local
        // The suffix is set before the component exists, so every request the component signs
        // during this test carries it.
        ApiRequests.tokenSuffix = "-red-packet"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        val component = RedPacketComponent(activity)
        component.addToContainer(root)
        component.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
        val page = Fragment()
        component.bindFragment(page, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val layout = root.getChildAt(0) as GestureLayoutView
        assertSame(page, activity.supportFragmentManager.findFragmentById(layout.container.id))

        // The level is cleared so any later value must come from this test; 20 seconds of idle
        // time with no touch must leave it null.
        AppConfig.getLevelLiveData().value = null
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        assertNull(AppConfig.getLevelLiveData().value)

        val now = SystemClock.uptimeMillis()
        // A down event followed by a move 50 pixels lower, both with the same timestamps, is the
        // drag the layout handles in SCROLL mode.
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, 60f, 0))
        // 16 seconds of looper time let the ring run; the coin report answers off the main thread,
        // so awaitMain waits for the level to be posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        assertTrue(TestServers.awaitMain { AppConfig.getLevelLiveData().value != null })
        assertEquals(0, AppConfig.getLevelLiveData().value)
        component.release()
    }
}
