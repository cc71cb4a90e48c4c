package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import app.running.common.ui.res.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResidueDegreeViewTest {

    // The AppCompat themes' tint lists read android:lStar, which this build's resources drop: a
    // platform theme inflates the switch.
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme_DeviceDefault_Light)

    /** Shows the remaining count and the switch from its attributes; toggles reach the listener. */
    @Test
    fun showsTheRemainingCountAndReportsTheSwitch() {
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.autoNum, "7")
            .addAttribute(R.attr.autoLottery, "false")
            .build()
        val view = ResidueDegreeView(context, attributes)
        val switch = view.findViewById<SwitchCompat>(R.id.switch_auto_lottery)
        assertEquals("7", view.findViewById<AppCompatTextView>(R.id.tv_auto_num).text.toString())
        assertFalse(switch.isChecked)

        val changes = ArrayList<Boolean>()
        view.setSwitchListener { _, checked -> changes.add(checked) }
        switch.performClick()
        view.setAutoLottery(false)
        assertEquals(listOf(true, false), changes)
    }

    /** A negative count leaves the shown count as it was. */
    @Test
    fun negativeCountIsNotShown() {
        val view = ResidueDegreeView(context)
        view.setAutoNum(-1)
        assertEquals("50", view.findViewById<AppCompatTextView>(R.id.tv_auto_num).text.toString())
    }
}
