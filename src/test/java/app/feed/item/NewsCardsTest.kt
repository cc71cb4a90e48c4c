/*
 * Binds ShareInfo items through two card adapters and checks what they show and what they hand
 * back. item() fills a ShareInfo and records every ShareViewSet it receives through viewSet. Each
 * bind is expected to hand one set keyed by the adapter's name.
 */
package app.feed.item

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderItemBinding
import app.menu.model.AdCallback
import app.share.model.ShareInfo
import app.share.model.ShareViewSet
import app.ui.base.BindingItemAdapter
import app.widget.bridge.databinding.GridCardBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsCardsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val parent = FrameLayout(context)

    /**
     * description becomes the headline, title the source, and tags the image URLs; images may be
     * empty.
     */
    private fun item(vararg images: String, sets: MutableList<ShareViewSet>) = ShareInfo().apply {
        description = "headline"
        title = "source"
        tags = images.toList()
        viewSet = AdCallback { sets.add(it) }
    }

    /**
     * Creates and binds a holder in one step; the caller casts it to reach the binding.
     */
    private fun <T : BindingItemAdapter<ShareInfo>> bind(adapter: T, info: ShareInfo): RecyclerView.ViewHolder {
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), parent)
        adapter.onBindViewHolder(holder, info)
        return holder
    }

    @Test
    fun headerCardShowsTheItemAndHandsItsViewsOn() {
        val sets = mutableListOf<ShareViewSet>()
        val holder = bind(HeaderItemDelegate("feed"), item("http://localhost/a.png", sets = sets))
        val binding = (holder as BindingItemAdapter.BindingViewHolder<*, *>).binding as HeaderItemBinding
        assertEquals("headline", binding.descriptionView.text.toString())
        assertEquals("source", binding.titleView.text.toString())
        // The set's key is the name given to the delegate's constructor.
        assertEquals("feed", sets.single().key)
        // The header card registers exactly three views as its primary views.
        assertEquals(3, sets.single().primaryViews.size)
    }

    @Test
    fun gridCardTakesFewerThanThreeImagesAndHidesTheRowWithoutAny() {
        val sets = mutableListOf<ShareViewSet>()
        val adapter = ImageGridCardAdapter("grid")
        val oneImage = bind(adapter, item("http://localhost/a.png", sets = sets))
        val grid = (oneImage as BindingItemAdapter.BindingViewHolder<*, *>).binding as GridCardBinding
        // One image, fewer than three, still shows the image row.
        assertEquals(View.VISIBLE, grid.imageContainer.visibility)

        val noImage = bind(adapter, item(sets = sets))
        val empty = (noImage as BindingItemAdapter.BindingViewHolder<*, *>).binding as GridCardBinding
        // With no images at all the row is hidden with GONE.
        assertEquals(View.GONE, empty.imageContainer.visibility)
        // Both binds of the grid adapter handed a set, each keyed "grid".
        assertEquals(listOf("grid", "grid"), sets.map { it.key })
    }
}
