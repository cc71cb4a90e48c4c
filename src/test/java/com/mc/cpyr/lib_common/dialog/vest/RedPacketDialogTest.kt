package com.mc.cpyr.lib_common.dialog.vest

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.activity.lifecycle.ActivityTracker
import app.core.util.ScreenUtils
import common.util.DimensionUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketDialogTest {

    @Test
    fun theRouteOpensTheDialogWhoseButtonSendsBackMinusTwoAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the dialog shows only over a page in front; the tracker is registered with the first test's application only
        ActivityTracker.getInstance().onActivityResumed(activity)
        val dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/red_packet_award/dialog").navigation() as RedPacketDialog
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "red").subscribe { results.add(it) }
        activity.supportFragmentManager.executePendingTransactions()

        // the dialog spans the screen's width less its margins
        assertEquals(ScreenUtils.getScreenWidth() - DimensionUtils.dp(activity, 74), dialog.dialog!!.window!!.attributes.width)
        val view = dialog.requireView()
        // no reward: the amount line is the (undecoded) no-reward text, the count has no number
        assertEquals("", view.findViewById<TextView>(R.id.moneyText).text.toString())
        assertEquals("0", view.findViewById<TextView>(R.id.countText).text.toString())

        // the click comes before the count-up's first frame, which colours its text with a hidden
        // string that Color.parseColor cannot read undecoded
        view.findViewById<TextView>(R.id.actionButton).performClick()
        assertEquals(listOf(-2), results)
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
