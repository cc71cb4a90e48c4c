/*
 * Draws WalkArcProgressView onto a recording canvas and checks the angles of the arcs it draws,
 * once with default angles and once with angles read from attributes. Each test measures and lays
 * the view out at 200 by 100 and draws it once. It then compares the recorded start and sweep
 * pairs in the order they were drawn.
 */
package com.mc.cpyr.running.common.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.mc.cpyr.running.common.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalkArcProgressViewTest {

    /** Records the arcs drawn: start and sweep angle of each. */
    private class ArcCanvas : Canvas() {
        val arcs = ArrayList<Pair<Float, Float>>()
        override fun drawArc(oval: RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {
            arcs.add(startAngle to sweepAngle)
        }
    }

    private fun drawn(view: WalkArcProgressView): List<Pair<Float, Float>> {
        // Both specs are EXACTLY, yet the first test expects a square measured size, so the view
        // is expected to override at least one of them.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Only drawArc is recorded; every other draw call goes to the plain Canvas and never
        // appears in the list.
        return ArcCanvas().also { view.draw(it) }.arcs
    }

    private fun assertArcs(expected: List<Pair<Float, Float>>, actual: List<Pair<Float, Float>>) {
        assertEquals(expected.size, actual.size)
        expected.zip(actual).forEach { (e, a) ->
            assertEquals(e.first, a.first, 0.001f)
            assertEquals(e.second, a.second, 0.001f)
        }
    }

    @Test
    fun drawsTheTrackThenThePercentageOfTheSweep() {
        val view = WalkArcProgressView(RuntimeEnvironment.getApplication())
        view.percentage = 25f

        // The track comes first at the full sweep, then the progress arc from the same 150 start:
        // 25% of 240 is 60.
        assertArcs(listOf(150f to 240f, 150f to 60f), drawn(view))
        assertEquals(view.measuredWidth, view.measuredHeight)
    }

    @Test
    fun readsTheAnglesFromItsAttributes() {
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.startAngle, "90")
            .addAttribute(R.attr.sweepAngle, "180")
            .build()
        val view = WalkArcProgressView(RuntimeEnvironment.getApplication(), attributes)
        view.percentage = 50f

        // With start 90 and sweep 180 read from the attributes, 50% gives a progress sweep of 90.
        assertArcs(listOf(90f to 180f, 90f to 90f), drawn(view))
    }
}
