/*
 * Checks MySelfGoldView.setGoldNum. It adds the amount to the shared Wallet singleton at once,
 * while the counter on screen starts at 0 and animates up to the new balance. It also checks that
 * the color attribute tints the title. The wallet's balance must have loaded from the test server
 * before the call. The shown text is compared through Wallet.formatAmount, so the test fixes no
 * number format of its own.
 */
package com.mc.cpyr.lib_common.widgets

import android.graphics.Color
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.game.switchmap.Wallet
import com.mc.cpyr.lib_common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MySelfGoldViewTest {

    @Test
    fun setGoldNumCountsTheShownGoldUpAndAddsTheAmountToTheWallet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.color, "#FFFF0000").build()
        val view = MySelfGoldView(activity, attrs)
        activity.setContentView(view)
        val wallet = Wallet.instance
        assertTrue(TestServers.awaitMain { wallet.balanceState.value != null })
        // leaves room under the wallet's cap, which other tests may have reached
        wallet.subtractBalance(1f)
        val before = wallet.getBalance()

        view.setGoldNum(1f)
        // The wallet changes at once: with before at 9, the balance reads 10 right after the call,
        // while the counter still shows 0.
        assertEquals(before + 1f, wallet.getBalance(), 0.0001f)
        assertEquals("0", view.myselfGold.text.toString())
        // the counter shows the amounts the value animator formats through the Wallet
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(wallet.formatAmount(before + 1f), view.myselfGold.text.toString())
        assertEquals(Color.RED, view.myselfTitle.currentTextColor)
    }
}
