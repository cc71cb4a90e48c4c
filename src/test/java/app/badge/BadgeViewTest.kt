/*
 * Checks that BadgeView inflates its data-bound layout as its first child once it is attached to a
 * parent, shows the tab name, and switches the badge between a number, a dot and nothing. A badge
 * set before attaching is shown once attached. It survives a detach and reattach, still holding a
 * single layout child.
 */
package app.badge

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.tabs.databinding.BadgeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeViewTest {

    @Test
    fun tabShowsItsNameAndSwitchesBetweenNumberAndDot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val badge = BadgeView(activity)
        badge.setText("News")
        parent.addView(badge)

        // The binding is read from the badge's first child right after addView, so the layout must
        // already be inflated by the time the view is attached.
        val binding = DataBindingUtil.getBinding<BadgeBinding>(badge.getChildAt(0))!!
        assertEquals("News", binding.nameView.text.toString())
        badge.setBadge(3)
        assertEquals(View.VISIBLE, binding.badgeText.visibility)
        assertEquals("3", binding.badgeText.text.toString())

        badge.setBadge(true)
        assertEquals(View.GONE, binding.badgeText.visibility)
        assertEquals(View.VISIBLE, binding.badgeDot.visibility)

        // A count of 0 hides both the number and the dot.
        badge.setBadge(0)
        assertEquals(View.GONE, binding.badgeText.visibility)
        assertEquals(View.GONE, binding.badgeDot.visibility)
    }

    @Test
    fun aNumberSetBeforeAttachShowsOnceAttached() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val badge = BadgeView(activity)
        badge.setBadge(5)
        parent.addView(badge)

        val binding = DataBindingUtil.getBinding<BadgeBinding>(badge.getChildAt(0))!!
        assertEquals(View.VISIBLE, binding.badgeText.visibility)
        assertEquals("5", binding.badgeText.text.toString())

        // a recycled tab is attached again: it holds one badge layout, still showing the number
        parent.removeView(badge)
        parent.addView(badge)
        // The second attach must not inflate another layout: one child remains, still showing 5.
        assertEquals(1, badge.childCount)
        assertEquals("5", DataBindingUtil.getBinding<BadgeBinding>(badge.getChildAt(0))!!.badgeText.text.toString())
    }
}
