/*
 * Checks that LottieOverlay.attachAnimation adds a LottieAnimationView to the anchor's container
 * and that detach removes it. The view is placed from the anchor's horizontal centre plus an
 * offset and is centred on the anchor vertically. The container is measured and laid out by hand
 * at 1000×1000 so the anchor's 200×100 bounds exist before attaching.
 */
package app.animation.overlay

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LottieOverlayTest {

    @Test
    fun attachCentresAnAnimationOnTheAnchorAndDetachRemovesIt() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val anchor = View(activity)
        container.addView(anchor, FrameLayout.LayoutParams(200, 100))
        activity.setContentView(container)
        container.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        container.layout(0, 0, 1000, 1000)

        val overlay = LottieOverlay()
        val view = overlay.attachAnimation(container, anchor, offsetX = 10)
        assertTrue(view is LottieAnimationView)
        assertSame(container, view.parent)
        // x is the anchor's horizontal centre, 100, plus offsetX 10. Only y depends on the
        // animation's size: (100 − size) / 2 centres it on the 100-pixel-high anchor.
        assertEquals(100f + 10f, view.x)
        val size = view.layoutParams.height
        assertEquals((100 - size) / 2f, view.y)

        overlay.detach(view)
        assertNull(view.parent)
    }
}
