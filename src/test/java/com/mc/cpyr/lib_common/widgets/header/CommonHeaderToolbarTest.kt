/*
 * Builds CommonHeaderToolbar from a fresh attribute set in each test. One test sets a
 * ToolbarListener and checks that the back button and the wallet view each report a click, in that
 * order. It then checks that setWalletBalance animates the gold text to the value
 * FormatUtils.formatFloat gives with two decimals. The other test checks how displayMode decides
 * which of the wallet view and the back button stays visible.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.dialog3.FormatUtils
import com.mc.cpyr.lib_common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CommonHeaderToolbarTest {

    /**
     * One activity is the context for every toolbar a test builds; JUnit makes a new instance of
     * the class for each test, so tests do not share it.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * A null displayMode leaves the attribute out entirely, so the toolbar's own default applies;
     * the first test in displayModeHidesTheWalletOrTheBackButton reads that default.
     */
    private fun toolbar(displayMode: String?): CommonHeaderToolbar {
        val attrs = Robolectric.buildAttributeSet().apply {
            if (displayMode != null) addAttribute(R.attr.displayMode, displayMode)
        }.build()
        return CommonHeaderToolbar(activity, attrs)
    }

    @Test
    fun backAndWalletReportTheirClicksAndTheBalanceCountsUp() {
        val toolbar = toolbar("1")
        val clicks = mutableListOf<String>()
        toolbar.setToolbarListener(object : CommonHeaderToolbar.ToolbarListener {
            override fun onLeftClick() {
                clicks.add("left")
            }

            override fun onWalletClick() {
                clicks.add("wallet")
            }
        })
        toolbar.findViewById<View>(R.id.left_button).performClick()
        toolbar.getWalletView().performClick()
        // A list rather than a counter, so a swapped wiring, where the back button calls
        // onWalletClick, fails the equality check.
        assertEquals(listOf("left", "wallet"), clicks)

        toolbar.setWalletBalance(12.5f)
        // Two seconds of looper time let the balance animation finish before the gold text is
        // compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(
            FormatUtils.formatFloat(12.5f, 2),
            toolbar.getWalletView().findViewById<TextView>(R.id.gold_text).text.toString()
        )
    }

    @Test
    fun displayModeHidesTheWalletOrTheBackButton() {
        val plain = toolbar(null)
        assertEquals(View.GONE, plain.getWalletView().visibility)
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.left_button).visibility)

        val noBack = toolbar("2")
        assertEquals(View.VISIBLE, noBack.getWalletView().visibility)
        assertEquals(View.GONE, noBack.findViewById<View>(R.id.left_button).visibility)
    }
}
