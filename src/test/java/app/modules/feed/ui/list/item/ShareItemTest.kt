/*
 * Tests `ShareItem`'s row binding and `ShareInfo`'s parceling. The first test binds the same
 * holder twice and checks the image path text. It also checks that the `ShareViewSet` passed to
 * `viewSet` carries the binder's key and is the same object on both binds. The second test writes
 * a `ShareInfo` into a `Bundle` inside a `Parcel`, rewinds, reads it back and compares every field
 * that was set.
 */
package app.modules.feed.ui.list.item

import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.menu.model.AdCallback
import app.modules.feed.ui.databinding.ShareItemBinding
import app.share.model.ShareInfo
import app.share.model.ShareToken
import app.share.model.ShareViewSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShareItemTest {

    @Test
    fun bindsTheShareRowAndHandsTheSameViewsOnEachBind() {
        val context = RuntimeEnvironment.getApplication()
        val sets = mutableListOf<ShareViewSet>()
        val info = ShareInfo().apply {
            description = "text"
            imagePath = "/sdcard/a.png"
            title = "title"
            // Collects each `ShareViewSet` passed to the callback, one per bind.
            viewSet = AdCallback { sets.add(it) }
        }
        val binder = ShareItem("share")
        // The cast fails if `onCreateViewHolder` returns any holder type other than
        // `ShareViewHolder`.
        val holder = binder.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context)) as ShareItem.ShareViewHolder
        binder.onBindViewHolder(holder, info)
        // Binding twice gives two entries in `sets`, and `assertSame` below shows both binds hand
        // over the same view set.
        binder.onBindViewHolder(holder, info)

        val binding = holder.binding as ShareItemBinding
        assertEquals("/sdcard/a.png", binding.imagePathView.text.toString())
        // The key is the string given to the `ShareItem` constructor.
        assertEquals("share", sets.first().key)
        assertEquals(2, sets.size)
        assertSame(sets[0], sets[1])
    }

    @Test
    fun aShareItemKeptInSavedStateComesBackWhole() {
        val info = ShareInfo().apply {
            token = ShareToken("key", "secret")
            title = "title"
            url = "https://example.org/a"
            tags = listOf("news", "hot")
            type = 2
            selected = true
        }
        val parcel = Parcel.obtain()
        parcel.writeBundle(Bundle().apply { putParcelable("share", info) })
        // Rewinds the parcel; without this, `readBundle` would start reading after the written
        // data.
        parcel.setDataPosition(0)
        // Passing `ShareInfo`'s class loader lets the `Bundle` recreate the `Parcelable`.
        val restored = parcel.readBundle(ShareInfo::class.java.classLoader)!!.getParcelable<ShareInfo>("share")!!
        // Recycled only after the value has been read out.
        parcel.recycle()

        assertEquals(ShareToken("key", "secret"), restored.token)
        assertEquals("title", restored.title)
        assertEquals("https://example.org/a", restored.url)
        assertEquals(listOf("news", "hot"), restored.tags)
        assertEquals(2, restored.type)
        assertEquals(true, restored.selected)
    }
}
