/*
 * Checks the CountDownCloseView countdown, built from an attribute set with countdownSeconds at 2.
 * It starts disabled, showing the number, with the close icon gone. Once the main looper's clock
 * has moved past the countdown, it is enabled, the number is hidden and the close icon is shown.
 * Robolectric's paused main looper drives the timing, so the idle calls are what move the
 * countdown forward.
 */
package com.mc.cpyr.lib_common.widgets

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mc.cpyr.lib_common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountDownCloseViewTest {

    @Test
    fun staysDisabledForTheGivenSecondsThenShowsTheCloseIcon() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.countdownSeconds, "2").build()
        val view = CountDownCloseView(activity, attrs)
        val countdown = view.findViewById<TextView>(R.id.countdown_text)
        val close = view.findViewById<View>(R.id.close_icon)

        // Runs only the tasks already due, so the view is read at its starting state before any
        // second has passed.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(view.isEnabled)
        assertEquals("2", countdown.text.toString())
        assertEquals(View.GONE, close.visibility)

        // Advances looper time by three seconds, one more than the countdown, so the last step has
        // run before the final state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(view.isEnabled)
        assertEquals(View.GONE, countdown.visibility)
        assertEquals(View.VISIBLE, close.visibility)
    }
}
