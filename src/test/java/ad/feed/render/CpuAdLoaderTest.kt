/*
 * Tests how the content ad listener turns loaded content items into share items for its callback:
 * author and title land in title and description, image urls become tags with the small images as
 * fallback, type is 1 with images and 0 without, and an empty load answers an error.
 */
package ad.feed.render

import android.view.View
import app.menu.model.AdCallback
import app.menu.model.Resource
import app.share.model.ShareInfo
import app.share.model.ShareToken
import com.baidu.mobads.sdk.api.IBasicCPUData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CpuAdLoaderTest {

    /**
     * A stub content item with fixed strings; only its type and its two image lists vary between
     * cases.
     */
    private class Item(
        private val type: String,
        private val imageUrls: List<String>?,
        private val smallImageUrls: List<String>? = null,
    ) : IBasicCPUData {
        override fun getTitle() = "title"
        override fun getType() = type
        override fun getDesc() = "desc"
        override fun getAuthor() = "author"
        override fun getUpdateTime() = "today"
        override fun getContentClickUrl() = "click"
        override fun isNeedDownloadApp() = false
        override fun getBaiduLogoUrl() = "logo"
        override fun getBrandName() = "brand"
        override fun getHotId() = 1L
        override fun getHotWord() = "hot"
        override fun getImage(): String? = null
        override fun getScore() = 0.5
        override fun getThumbUrl() = "thumb"
        override fun getImageUrls() = imageUrls
        override fun getSmallImageUrls() = smallImageUrls
        override fun registerViewForInteraction(
            anchor: View?, clickViews: List<View>?, creativeViews: List<View>?, callback: IBasicCPUData.CpuNativeStatusCB?,
        ) {}
    }

    /**
     * JUnit makes a new test instance for each test, so each test starts with its own listener and
     * an empty answer list.
     */
    private val token = ShareToken("key", "secret")
    private val answers = mutableListOf<Resource<List<ShareInfo>>>()
    private val listener = CpuAdLoader.CpuAdListener("slot", token, AdCallback { answers.add(it) })

    @Test
    fun loadedContentBecomesShareItemsOnce() {
        listener.onAdLoaded(listOf(Item("news", listOf("a.png", "b.png"))))
        // The error arrives after a load has already been answered, and single() below expects it
        // to add nothing.
        listener.onAdError("late", 3)

        val items = answers.single().data!!
        val item = items.single()
        assertEquals("title", item.description)
        assertEquals("author", item.title)
        assertEquals(listOf("a.png", "b.png"), item.tags)
        assertEquals(1, item.type)
        assertSame(token, item.token)
        // The token given to the listener is expected on each item as the same object, and a view
        // set must be filled in.
        assertNotNull(item.viewSet)
    }

    @Test
    fun imagesFallBackToTheSmallOnesAndAnEmptyLoadIsAnError() {
        val mapped = mutableListOf<Resource<List<ShareInfo>>>()
        CpuAdLoader.CpuAdListener("slot", token, AdCallback { mapped.add(it) })
            .onAdLoaded(listOf(Item("news", null, listOf("s.png")), Item("news", emptyList())))
        // Two items in one load give one answer holding two share items: the first has no large
        // images and falls back to its small one, the second has an empty image list and gets type
        // 0.
        val (small, none) = mapped.single().data!!
        assertEquals(listOf("s.png"), small.tags)
        assertEquals(1, small.type)
        assertEquals(0, none.type)

        // An empty list is expected to answer with ERROR status rather than an empty success.
        listener.onAdLoaded(emptyList())
        assertEquals(Resource.ERROR, answers.single().status)
    }
}
