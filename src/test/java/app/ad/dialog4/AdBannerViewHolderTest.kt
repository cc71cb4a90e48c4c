/*
 * Checks two ad view holders on Robolectric views. Each holder builds its layout from a
 * NativeAdItem made by the item helper, and the test then reads the holder's getters. The banner
 * holder is checked through its close control, and the dialog holder through where it places the
 * item's ad view.
 */
package app.ad.dialog4

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ad.dialog.view.AdViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdBannerViewHolderTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Fills the positional fields that the assertions read: "Title", the given ad view, "Open" and
     * "Description". The other arguments are constants that no assertion looks at.
     */
    private fun item(adView: View) =
        NativeAdItem(1, "id", "Title", adView, 0, null, "Open", "Description", null)

    @Test
    fun bannerTemplateShowsTheTitleAndItsCloseControlRemovesTheAd() {
        val parent = FrameLayout(context)
        val holder = AdBannerViewHolder()
        val view = holder.buildView(context, parent, item(View(context)))
        parent.addView(view)
        assertEquals("Title", holder.getTitleView().text.toString())
        holder.getCloseButton().performClick()
        // Once the close control is clicked, the built view no longer has a parent, so clicking it
        // detached the banner from the frame it was added to.
        assertNull(view.parent)
    }

    @Test
    fun dialogTemplatePutsTheAdViewInItsFrame() {
        val adView = View(context)
        // The ad view gets a parent first, so the assertSame below also shows that buildView moves
        // an already attached view into the holder's container.
        FrameLayout(context).addView(adView)
        val holder = AdViewHolder()
        holder.buildView(context, FrameLayout(context), item(adView))
        assertSame(holder.getContainer(), adView.parent)
        assertEquals("Open", (holder.getButtonView() as TextView).text.toString())
        assertEquals("Description", holder.getDescView().text.toString())
    }
}
