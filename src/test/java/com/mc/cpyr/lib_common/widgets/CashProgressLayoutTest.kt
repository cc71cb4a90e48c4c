/*
 * Builds CashProgressLayout in an activity and sets the money to 50 out of a max of 100. After two
 * seconds of looper time it checks how the amount splits across the two progress bars and what the
 * remaining-amount label shows.
 */
package com.mc.cpyr.lib_common.widgets

import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.game.switchmap.Wallet
import com.mc.cpyr.lib_common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CashProgressLayoutTest {

    @Test
    fun theMoneyFillsTheFirstThirtyUnitsThenTheSecondBarAndTheRestIsShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = CashProgressLayout(activity, null)
        activity.setContentView(view)

        view.mMoney = 50f
        view.mMax = 100
        // Two seconds of clock let any animated progress finish before the values are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val first = view.findViewById<ProgressBar>(R.id.progress_bar)
        val second = view.findViewById<ProgressBar>(R.id.secondary_progress_bar)
        assertEquals(30, first.progress)
        assertEquals(70, second.max)
        // With 50 money the first bar holds its 30; the second bar is sized 100 − 30 = 70 and
        // holds the rest, 50 − 30 = 20.
        assertEquals(20, second.progress)
        // the remaining amount, between the (hidden) prefix and suffix
        assertEquals(Wallet.instance.formatAmount(50f), view.findViewById<TextView>(R.id.remaining_label).text.toString())
    }
}
