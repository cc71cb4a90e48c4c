/*
 * Checks how ScalingFrameLayout sizes and places a 360×640 child for a given layout mode. The
 * child sits in a parent that is exactly 720 pixels wide and at most 100 pixels high. The helper
 * runs setContent, measure and layout in that order, so the child's bounds and scale are read only
 * after a full pass.
 */
package app.ads.view

import android.view.View
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScalingFrameLayoutTest {

    private fun measure(layoutMode: Int): Pair<ScalingFrameLayout, View> {
        val context = RuntimeEnvironment.getApplication()
        val frame = ScalingFrameLayout(context)
        val child = View(context)
        frame.setContent(child, 360, 640, layoutMode)
        frame.measure(
            MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST)
        )
        frame.layout(0, 0, frame.measuredWidth, frame.measuredHeight)
        return frame to child
    }

    @Test
    fun modeFourScalesTheCreativeToTheWidthAndCentresIt() {
        val (frame, child) = measure(4)
        // The scale is 720 / 360 = 2. The frame height becomes 640 × 2 = 1280, which overrides the
        // 100-pixel cap.
        assertEquals(2f, frame.scale)
        assertEquals(1280, frame.measuredHeight)
        assertEquals(360, child.measuredWidth)
        assertEquals(2f, child.scaleX)
        // The child keeps its unscaled 360 width and is scaled through scaleX, so its centre lands
        // at 360, the middle of the 720-wide frame.
        assertEquals(360, child.left + child.width / 2)

        // any other mode is a plain frame: no scaling, the height the parent allows
        val (plain, plainChild) = measure(0)
        assertEquals(1f, plain.scale)
        assertEquals(100, plain.measuredHeight)
        assertEquals(1f, plainChild.scaleX)
    }
}
