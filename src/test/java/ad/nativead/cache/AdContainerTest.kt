/*
 * Tests the ad container on a host built around a frame layout: adding an ad view replaces the
 * host's child, the activity is found through one or more ContextThemeWrapper layers, a null view
 * throws, and releasing the session empties the group.
 */
package ad.nativead.cache

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import ads.container.host.HostFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdContainerTest {

    @Test
    fun theAdViewTakesTheHostsPlaceAndItsActivityIsFoundThroughTheWrappedContext() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The group starts with one placeholder child and sits on a wrapped context, so
        // getActivity has to unwrap to reach the activity.
        val group = FrameLayout(ContextThemeWrapper(activity, 0)).apply { addView(View(activity)) }
        val container = AdContainer()
        container.attachSession(HostFactory.create(group))

        val adView = View(activity)
        container.addADView(adView, "feed")
        // Still one child after the add, and it is the ad view, so the placeholder was replaced
        // rather than added to.
        assertEquals(1, group.childCount)
        assertSame(adView, group.getChildAt(0))
        assertSame(activity, container.getActivity())
        val nested = AdContainer()
        nested.attachSession(HostFactory.create(FrameLayout(ContextThemeWrapper(ContextThemeWrapper(activity, 0), 0))))
        assertSame(activity, nested.getActivity())

        assertThrows(Exception::class.java) { container.addADView(null, "feed") }
        // After release the group has no children, so the ad view is removed as well.
        container.releaseSession()
        assertEquals(0, group.childCount)
    }
}
