package com.mc.cpyr.running.module_redPacket.view.fragment

import android.content.Intent
import android.os.Looper
import androidx.core.content.ContextCompat
import app.redpacket.view.RedPacketColors
import app.ui.container.ContainerActivity
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketLoaderFragmentsTest {

    private fun open(route: String): ContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), route)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The news route opens the news red-packet page in the container activity, with the gesture layout
     * in its container; the news tab it loads is named by a hidden string, so no tab is found and the
     * layout hosts no page.
     */
    @Test
    fun theNewsRouteOpensThePageInTheGestureLayout() {
        val activity = open("/redpacket/news/loader")
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as NewsLoaderFragment
        assertTrue(page.binding.container.getChildAt(0) is GestureLayoutView)
        assertEquals(0, page.childFragmentManager.fragments.size)
    }

    /** The video route opens the video red-packet page the same way and paints the status bar. */
    @Test
    fun theVideoRouteOpensThePageAndPaintsTheStatusBar() {
        val activity = open("/redpacket/video/loader")
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as VideoLoaderFragment
        assertTrue(page.binding.videoContainer.getChildAt(0) is GestureLayoutView)
        assertEquals(ContextCompat.getColor(activity, RedPacketColors.statusBar), activity.window.statusBarColor)
    }
}
