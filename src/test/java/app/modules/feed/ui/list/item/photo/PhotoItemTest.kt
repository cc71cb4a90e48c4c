/*
 * Binds a `PhotoItem` row to a native ad and checks the result. The ad's view goes into the ad
 * container, and its title and action text show. The item keeps the row's root view and the
 * adapter's callback. A click on the action area reaches the ad's click listener with that area as
 * the view.
 */
package app.modules.feed.ui.list.item.photo

import ads.controller.state.AdResult
import ads.controller.state.NativeAdItem
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import app.modules.feed.ui.databinding.PhotoItemBinding
import app.ui.base.BindingItemAdapter
import com.vellafen.apiimpl.ad.support.NativeAdImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoItemTest {

    @Test
    fun photoRowShowsTheAdAndSendsItsActionClicksToTheAd() {
        // A set-up Activity supplies the context, and `parent` becomes its content view, so the
        // row is created inside a window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val callback = AdCallback<AdResult<AdRequestInfo>> { }
        val adView = TextView(activity)
        val clicks = mutableListOf<View>()
        val item = NativeAdImpl().apply {
            // "title" and "Open" are the texts read back from the row, and `adView` is the view
            // expected inside the ad container.
            adContext = NativeAdItem(1, "ad-7", "title", adView, 0, null, "Open", "", null).also {
                it.clickListener = View.OnClickListener { view -> clicks.add(view) }
            }
        }
        val adapter = PhotoItem(callback)
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(activity), parent)
        adapter.onBindViewHolder(holder, item)
        // The binding is reached through `BindingViewHolder` and cast to `PhotoItemBinding` to
        // reach the row's views.
        val binding = (holder as BindingItemAdapter.BindingViewHolder<*, *>).binding as PhotoItemBinding

        // The ad view becomes the first child of `adContainer`.
        assertSame(adView, binding.adContainer.getChildAt(0))
        assertEquals("title", binding.titleView.text.toString())
        assertEquals("Open", binding.subtitleView.text.toString())
        assertSame(binding.rootContainer, item.view)
        assertSame(callback, item.callback)
        binding.actionContainer.performClick()
        // `single()` fails unless exactly one click was recorded, and that click must carry the
        // action container.
        assertSame(binding.actionContainer, clicks.single())
    }
}
