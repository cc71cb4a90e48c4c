package app.modules.feed.ui.list.item

import android.view.LayoutInflater
import android.widget.FrameLayout
import app.menu.model.AdCallback
import app.modules.feed.ui.databinding.ShareItemBinding
import app.share.model.ShareInfo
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
            viewSet = AdCallback { sets.add(it) }
        }
        val binder = ShareItem("share")
        val holder = binder.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context)) as ShareItem.ShareViewHolder
        binder.onBindViewHolder(holder, info)
        binder.onBindViewHolder(holder, info)

        val binding = holder.binding as ShareItemBinding
        assertEquals("/sdcard/a.png", binding.imagePathView.text.toString())
        assertEquals("share", sets.first().key)
        assertEquals(2, sets.size)
        assertSame(sets[0], sets[1])
    }
}
