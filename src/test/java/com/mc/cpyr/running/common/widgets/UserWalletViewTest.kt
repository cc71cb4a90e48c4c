/*
 * Builds a UserWalletView from an attribute set and checks that it starts visible. It then sets a
 * gold amount and advances the main looper's clock, so the count animation can reach its end
 * before the text is read.
 */
package com.mc.cpyr.running.common.widgets

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.running.common.ui.res.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserWalletViewTest {

    /** The gold count is animated to the new amount; the pill shows while the permission flag is off. */
    @Test
    fun countsTheGoldUpToTheNewAmount() {
        val attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.bgColor, "#FF8800").build()
        val view = UserWalletView(RuntimeEnvironment.getApplication(), attributes)
        val gold = view.findViewById<TextView>(R.id.gold_text)
        assertEquals(View.VISIBLE, view.visibility)

        view.setUserGold(120)
        // Advances the paused main looper by 1100 ms, which lets any animation of up to that
        // length finish. The check below then sees the final value rather than an in-between
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

        assertEquals("120", gold.text.toString())
    }
}
