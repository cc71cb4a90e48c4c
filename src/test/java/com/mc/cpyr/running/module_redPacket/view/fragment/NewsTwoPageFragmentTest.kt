package com.mc.cpyr.running.module_redPacket.view.fragment

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsTwoPageFragmentTest {

    /**
     * The route gives the web dialog page; shown, it takes its arguments and asks the web router for
     * its page, whose path is a hidden string, empty undecoded, which ARouter refuses.
     */
    @Test
    fun theRoutedDialogStopsAtTheHiddenWebPagePath() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/redpacket/webDialogFragment/proxy").navigation() as NewsTwoPageFragment
        page.arguments = Bundle()

        val refused = assertThrows(HandlerException::class.java) {
            page.show(activity.supportFragmentManager, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(refused.stackTrace.any { it.className == NewsTwoPageFragment::class.java.name && it.methodName == "createWebFragment" })
    }
}
