/*
 * Binds NativeAdImpl presenters through three native ad row adapters and checks where each row
 * puts the ad's view, id, title and button text. The content row passes its clickable views on
 * only once it is attached to a window. A presenter destroyed before binding hides its row, and
 * the same holder shows again when bound to an open ad.
 */
package app.feed.photo.adapter

import ads.controller.state.AdResult
import ads.controller.state.NativeAdItem
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.request.AdRequestInfo
import app.core.widget.bridge.binding.FeedItemBinding
import app.feed.databinding.ContentItemBinding
import app.feed.databinding.SecondaryItemBinding
import app.menu.model.AdCallback
import app.ui.base.BindingItemAdapter
import com.vellafen.apiimpl.ad.support.NativeAdImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NativeAdRowsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The parent is the activity's content view, so adding a row to it attaches that row to the
     * window.
     */
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * The callback does nothing; it is only compared by identity with what the adapter stores.
     */
    private val callback = AdCallback<AdResult<AdRequestInfo>> { }

    private fun presenter(adView: View) = NativeAdImpl().apply {
        // Id "ad-7", title "title" and button "Open" are what the rows are expected to show.
        adContext = NativeAdItem(1, "ad-7", "title", adView, 0, null, "Open", "", null)
    }

    @Test
    fun contentRowShowsTheAdAndHandsItsViewsOnOnceAttached() {
        val adView = TextView(activity)
        val item = presenter(adView)
        val handed = mutableListOf<List<View>>()
        // requireContext gives the NativeAdItem set above, whose containerViews receives the
        // handed views.
        item.requireContext().containerViews = app.menu.model.ResultCallback { _, views -> handed.add(views) }
        val adapter = ContentItemHolder(callback)
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), parent)
        adapter.onBindViewHolder(holder, item)
        val binding = (holder as BindingItemAdapter.BindingViewHolder<*, *>).binding as ContentItemBinding

        assertSame(adView, binding.adContainer.getChildAt(0))
        assertEquals("ad-7", binding.adIdText.text.toString())
        assertEquals("Open", binding.buttonText.text.toString())
        // The bind stores the row's host container as the presenter's view and the adapter's
        // callback as its callback.
        assertSame(binding.hostContainer, item.view)
        assertSame(callback, item.callback)
        // Nothing is handed yet, because the row is not attached.
        assertTrue(handed.isEmpty())

        parent.addView(binding.root)
        // Attaching the root hands four views exactly once.
        assertEquals(4, handed.single().size)
    }

    @Test
    fun adClosedByItsPageHidesTheRow() {
        val item = presenter(TextView(activity))
        // With a session set, onDestroy is expected to mark the presenter as closed.
        item.adSession = AdRequestInfo("feed")
        item.onDestroy()
        val adapter = SecondaryItemHolder(callback)
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), parent)
        adapter.onBindViewHolder(holder, item)
        val binding = (holder as BindingItemAdapter.BindingViewHolder<*, *>).binding as SecondaryItemBinding

        // A closed ad leaves its row hidden with no ad view added, and its callback cleared.
        assertEquals(View.GONE, binding.hostContainer.visibility)
        assertEquals(0, binding.adContainer.childCount)
        assertNull(item.callback)

        // The same row, recycled for an open ad, shows again
        adapter.onBindViewHolder(holder, presenter(TextView(activity)))
        assertEquals(View.VISIBLE, binding.hostContainer.visibility)
    }

    @Test
    fun photoRowPutsTheAdInItsPlaceholderAndTitleAndButtonInItsTexts() {
        val adView = TextView(activity)
        val item = presenter(adView)
        val adapter = PhotoAdapterDelegate(callback)
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), parent)
        adapter.onBindViewHolder(holder, item)
        val binding = (holder as BindingItemAdapter.BindingViewHolder<*, *>).binding as FeedItemBinding

        // The photo row puts the ad view into its placeholder, and its root layout becomes the
        // presenter's view.
        assertSame(adView, binding.placeholder.getChildAt(0))
        assertEquals("title", binding.title.text.toString())
        assertEquals("Open", binding.footer.text.toString())
        assertSame(binding.rootLayout, item.view)
    }
}
