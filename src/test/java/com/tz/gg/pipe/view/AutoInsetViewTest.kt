/*
 * Checks that AutoInsetView takes its measured height from the top system-window inset, keeps the
 * first such inset it receives and takes its width from the measure spec.
 */
package com.tz.gg.pipe.view

import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoInsetViewTest {

    /**
     * Builds platform insets through WindowInsetsCompat with only a top inset set; the other three
     * sides are 0.
     */
    private fun insets(top: Int): WindowInsets = WindowInsetsCompat.Builder()
        .setSystemWindowInsets(Insets.of(0, top, 0, 0)).build().toWindowInsets()!!

    @Test
    fun takesTheFirstTopInsetAsItsHeight() {
        val view = AutoInsetView(RuntimeEnvironment.getApplication())
        val spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        // With no insets yet, the height is 0 even though the spec asks for exactly 300, so the
        // view sets its own height.
        assertEquals(0, view.measuredHeight)

        view.onApplyWindowInsets(insets(48))
        // The 96 inset arrives after 48 and does not replace it, which the height of 48 shows.
        view.onApplyWindowInsets(insets(96))
        view.measure(spec, spec)
        assertEquals(48, view.measuredHeight)
        assertEquals(300, view.measuredWidth)
    }
}
