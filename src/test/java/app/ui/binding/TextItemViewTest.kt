/*
 * Checks that TextItemView.buildView fills its template from a NativeAdItem. The item's title and
 * description go to the title and subtitle views, the item's ad view is placed inside the holder's
 * container, and the image view is hidden.
 */
package app.ui.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import ads.controller.state.NativeAdItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextItemViewTest {

    @Test
    fun theTemplateShowsTheAdTextAndHoldsTheAdView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        val adView = View(activity)
        // The arguments are positional. Only the title, the ad view and the description are
        // checked below.
        val item = NativeAdItem(1, "ad-1", "Title", adView, 0, null, "Open", "Description", null)

        val holder = TextItemView()
        holder.buildView(activity, parent, item)

        assertEquals("Title", (holder.titleView as TextView).text.toString())
        assertEquals("Description", holder.subtitleView.text.toString())
        // assertSame on the parent shows that the very view passed in the item was added to the
        // container.
        assertSame(holder.container, adView.parent)
        assertEquals(View.GONE, holder.imageView.visibility)
    }
}
