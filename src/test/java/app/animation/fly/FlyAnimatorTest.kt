/*
 * Tests the coin-flying animations of FlyAnimator.flyBatch and ViewFlyAnimator.flyCopies. The
 * container holds a 40×40 source image and a 20×20 target placed at (200, 300). Each call adds
 * temporary views to the container, animates them towards the target, removes them when done and
 * reports to a FlyCallback. Recorder counts starts and ends and keeps every update value, so a
 * test can see how often the callback fired and the final progress.
 */
package app.animation.fly

import android.animation.Animator
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlyAnimatorTest {

    private class Recorder : ViewFlyAnimator.FlyCallback {
        var starts = 0
        var ends = 0
        val updates = mutableListOf<Float>()
        override fun onStart(animator: Animator) { starts++ }
        override fun update(value: Float) { updates.add(value) }
        override fun onEnd(animator: Animator) { ends++ }
    }

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val container = FrameLayout(activity)
    private val source = ImageView(activity).apply { setImageDrawable(ColorDrawable(0xFFFFC107.toInt())) }
    private val target = View(activity)

    init {
        container.addView(source, FrameLayout.LayoutParams(40, 40))
        container.addView(target, FrameLayout.LayoutParams(20, 20).apply { leftMargin = 200; topMargin = 300 })
        activity.setContentView(container)
        // Idling the main looper lets the pending layout run, so source and target have real
        // positions before any flight is computed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun flyBatchFliesStaggeredCoinsToTheTargetAndReportsTheFirstOnly() {
        val callback = Recorder()
        FlyAnimator.flyBatch(container, source, target, 3, callback)
        // Three coins join the two existing children, giving five until the flights finish.
        assertEquals(5, container.childCount)
        // each coin starts on the source, at its size
        assertEquals(listOf(40, 40, 40), (2..4).map { container.getChildAt(it).layoutParams.width })
        assertEquals(listOf(0f, 0f, 0f), (2..4).map { container.getChildAt(it).y })
        // After two seconds of looper time every staggered flight has ended and its coin is
        // removed, leaving only the two original children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, container.childCount)
        // Although three coins fly, the callback hears one start and one end, and its last update
        // is 1, the completed progress.
        assertEquals(1, callback.starts)
        assertEquals(1, callback.ends)
        assertEquals(1f, callback.updates.last())
    }

    @Test
    fun noCoinFliesForACountBelowOne() {
        // A count of 0 adds no view from either entry point, so the container keeps its two
        // children.
        FlyAnimator.flyBatch(container, source, target, 0, Recorder())
        ViewFlyAnimator.flyCopies(container, source, target, 0, Recorder())
        assertEquals(2, container.childCount)
    }

    @Test
    fun flyCopiesFliesCopiesOfTheSourceImageAndRemovesThemAtTheEnd() {
        val callback = Recorder()
        ViewFlyAnimator.flyCopies(container, source, target, 2, callback)
        assertEquals(4, container.childCount)
        // The copy holds the very same drawable object as the source.
        assertSame(source.drawable, (container.getChildAt(2) as ImageView).drawable)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, container.childCount)
        assertEquals(1, callback.ends)
    }
}
