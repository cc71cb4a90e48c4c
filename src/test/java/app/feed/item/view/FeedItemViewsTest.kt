/*
 * Builds the image and link ad templates from a NativeAdItem and checks their texts, where the ad
 * view is placed, and which views are handed back through containerViews.
 */
package app.feed.item.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ads.controller.state.NativeAdItem
import app.menu.model.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedItemViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The sixth argument is the image list, which may be null; "open" and "ad text" fill the two
     * text slots that come after it.
     */
    private fun adItem(adView: View, images: List<String>?) =
        NativeAdItem(1, "ad", "ad title", adView, 0, images, "open", "ad text", null)

    @Test
    fun imageTemplateShowsTheAdAndHandsItsViewsToTheSdk() {
        val adView = View(context)
        val item = adItem(adView, listOf("http://localhost/ad.png"))
        var registered: Pair<ViewGroup, List<View>>? = null
        // Records the group and the views the template registers for clicks.
        item.containerViews = ResultCallback { group, views -> registered = group to views }
        val template = ImageItemView()

        template.buildView(context, FrameLayout(context), item)

        val binding = template.binding!!
        assertEquals("ad title", binding.title.text.toString())
        assertEquals("ad text", binding.caption.text.toString())
        // The ad view is moved into the binding's container, which becomes its parent.
        assertSame(binding.container, adView.parent)
        // A non-empty image list hides the placeholder.
        assertEquals(View.GONE, binding.placeholder.visibility)
        assertSame(binding.container, registered!!.first)
        // Title, image and caption are handed over in that order, and the order is part of the
        // check.
        assertEquals(listOf(binding.title, binding.image, binding.caption), registered!!.second)
    }

    @Test
    fun linkTemplateWithoutPictureShowsThePlaceholder() {
        val template = LinkItemView()
        template.buildView(context, FrameLayout(context), adItem(View(context), null))
        val binding = template.binding!!
        // A null image list shows the placeholder and hides the image view.
        assertEquals(View.VISIBLE, binding.placeholder.visibility)
        assertEquals(View.GONE, binding.image.visibility)
        // the link template shows the ad's text in its title view
        assertEquals("ad text", binding.title.text.toString())
    }
}
