/*
 * Checks how the hot news view model mixes ad request rows into pages of news items, with the
 * spacing set through AdConfig, and that a list fragment built without a channel name keeps the
 * channel id in its arguments.
 */
package app.items.list

import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.codec.ByteStringDecryptor
import app.model.LoadRequest
import news.data.NewsListLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HotNewsViewModelTest {

    @Test
    fun adRowsComeAfterTheFirstPagesCountThenEveryIntervalAcrossLaterPages() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        // With these two values the first ad row comes after one item and later ones after every
        // three items.
        AdConfig.get().maxRetries = 1
        AdConfig.get().loadLimit = 3
        val model = HotNewsViewModel(NewsListLoader())
        fun ads(rows: List<Any>) = rows.map { it is LoadRequest }

        // A first page of five gives n0, ad, n1, n2, n3, ad, n4; the count since the last ad
        // carries over into later pages.
        val first = model.insertItems(true, (0 until 5).map { "n$it" })
        assertEquals(listOf(false, true, false, false, false, true, false), ads(first))
        // one item after the last ad: two more are not yet an interval, the next page starts with the ad
        assertEquals(listOf(false, false), ads(model.insertItems(false, listOf("m0", "m1"))))
        assertEquals(listOf(true, false, false, false), ads(model.insertItems(false, listOf("k0", "k1", "k2"))))
    }

    @Test
    fun aListWithoutChannelNameKeepsItsChannelId() {
        val arguments = ItemListFragment.newInstance("tech", null).requireArguments()
        assertEquals("tech", arguments.getString(ByteStringDecryptor.decrypt(byteArrayOf(), 24)))
    }
}
