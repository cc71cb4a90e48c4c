/*
 * Tests how the feed adapter picks a binder for each item once the renderer has bound its ad
 * source and status listener: news cards by type and then image count, inline ads by their
 * position, and an ad with priority 4 by that priority. It also checks that the first type-1 card
 * moves to the top.
 */
package ad.feed.render

import ads.controller.state.AdPresenter
import androidx.fragment.app.FragmentActivity
import app.ad.request.AdRequestInfo
import app.feed.item.HeaderItemDelegate
import app.feed.item.ImageGridCardAdapter
import app.feed.item.ImageTextCardAdapter
import app.feed.photo.adapter.ContentItemHolder
import app.feed.photo.adapter.PhotoAdapterDelegate
import app.feed.photo.adapter.SecondaryItemHolder
import app.feed.ui.home.item.card.ListItemDelegate
import app.feed.ui.home.item.card.TextCardAdapter
import app.feed.ui.home.item.card.photo.PhotoItemHolder
import app.multitype.DelegateAdapter
import app.share.model.ShareInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // its own sandbox: ad-screens' GoldRewardDialogTest fails after the feed binders load in its
class AdSlotRendererTest {

    /**
     * A card with the given type and that many image tags, named image0, image1 and so on.
     */
    private fun card(type: Int, images: Int) = ShareInfo().apply { this.type = type; tags = List(images) { "image$it" } }

    /**
     * An ad item whose start does nothing, carrying a feed request with the given priority.
     */
    private fun ad(priority: Int) = object : AdPresenter() {
        override fun start() {}
    }.apply { adSession = AdRequestInfo("feed", priority = priority) }

    @Test
    fun newsCardsGoByTypeThenImageCountAndInlineAdsByPosition() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = DelegateAdapter()
        AdSlotRenderer.bindAdSource(activity, adapter, "hot")
        AdSlotRenderer.bindAdStatusListener(activity, adapter, null)
        // Expected mapping, traced item by item: type 3 with three images to the image-text card,
        // type 4 to the text card, type 0 with three images to the grid, with one image to the
        // header delegate, with none to the list item delegate.
        adapter.setItems(listOf(card(3, 3), card(4, 0), card(0, 3), card(0, 1), card(0, 0), ad(0), ad(0), ad(0), ad(4)))

        // Each view type is resolved back to its registered binder class, so the check is on which
        // binder handles each row.
        val binders = (0 until adapter.itemCount).map { adapter.getType<Any>(adapter.getItemViewType(it))!!.binder::class }
        assertEquals(
            listOf(
                ImageTextCardAdapter::class, TextCardAdapter::class, ImageGridCardAdapter::class,
                HeaderItemDelegate::class, ListItemDelegate::class,
                PhotoAdapterDelegate::class, ContentItemHolder::class, PhotoItemHolder::class, // position % 3
                SecondaryItemHolder::class // type 4
            ),
            binders
        )
    }

    @Test
    fun theFirstTypeOneItemMovesToTheTop() {
        val (a, b, c) = listOf(card(0, 0), card(1, 0), card(1, 0))
        // Only the first type-1 card moves; the second stays after the first non-matching card, so
        // [a, b, c] becomes [b, a, c].
        assertEquals(listOf(b, a, c), AdSlotRenderer.promoteTypeOneItem(listOf(a, b, c)))
    }
}
