/*
 * Checks that FingerHelper puts a Lottie hand view into the target's container, positions it from
 * the target's bounds and plays it. The hand must stop when the fragment passed to FingerHelper is
 * destroyed, yet stay in the container. The target is 200 by 100 at left 40 and top 30 in a
 * FrameLayout, and the hand is 60 dp square in pixels.
 */
package com.tz.scenes.utils

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.android.util.DensityUtils
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FingerHelperTest {

    /** The hand plays over the middle of its target, and stops when the page that owns it is destroyed. */
    @Test
    fun theHandPlaysOverItsTargetUntilItsPageIsDestroyed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val target = View(activity)
        container.addView(target, FrameLayout.LayoutParams(200, 100).apply { leftMargin = 40; topMargin = 30 })
        activity.setContentView(container)
        val page = Fragment()
        // The page is added without a view; only its lifecycle matters to the helper.
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val helper = FingerHelper("n/l/scenes_btn_guide/images", "n/l/scenes_btn_guide/data.json", true, page)
        val hand = helper.showAt(container, target) as LottieAnimationView
        val size = DensityUtils.dpToPx(60f)
        assertSame(container, hand.parent)
        assertEquals(size, hand.layoutParams.width)
        // 40 + 200 / 2 = 140: the hand's left edge sits at the target's horizontal middle, while y
        // centres it vertically; e.g. a size of 60 would give 30 + 20 = 50.
        assertEquals(140f, hand.x)
        assertEquals((30 + (100 - size) / 2).toFloat(), hand.y)
        // The composition loads asynchronously; polling up to 200 times at 10 ms each (about 2 s)
        // while idling the looper lets its result arrive.
        repeat(200) {
            if (hand.composition == null) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // on screen it plays (Robolectric's window does not tell the new view it is shown)
        hand.onVisibilityAggregated(true)
        assertTrue(hand.isAnimating)

        // commitNow removes the page synchronously, so its destruction has reached the helper
        // before the next assert.
        activity.supportFragmentManager.beginTransaction().remove(page).commitNow()
        assertFalse(hand.isAnimating)
        assertSame(container, hand.parent)
    }
}
