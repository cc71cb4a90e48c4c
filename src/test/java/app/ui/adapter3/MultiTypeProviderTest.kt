package app.ui.adapter3

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R
import app.pages.model.PageEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiTypeProviderTest {

    @Test
    fun eachEntryIsDrawnWithTheLayoutOfItsType() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = MultiTypeProvider()
        adapter.setList(
            listOf(
                PageEntry(0, "", "2026-12-16"),
                PageEntry(1, "Water", "250 ml"),
                PageEntry(2, "", "")
            )
        )
        val parent = FrameLayout(activity)
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }

        assertEquals("2026-12-16", rows[0].itemView.findViewById<TextView>(R.id.tv_single_value).text.toString())
        assertEquals("Water", rows[1].itemView.findViewById<TextView>(R.id.tv_label).text.toString())
        assertEquals("250 ml", rows[1].itemView.findViewById<TextView>(R.id.tv_value).text.toString())
        assertNull(rows[2].itemView.findViewById<TextView>(R.id.tv_label))
    }
}
