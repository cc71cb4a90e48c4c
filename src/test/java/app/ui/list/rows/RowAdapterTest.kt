/*
 * Tests RowAdapter, which picks a row layout by each RewardItem's first argument. Type 1 rows
 * carry a line_number view and type 2 rows a number view. Each row shows its 1-based position as
 * its index. The stamp icon is visible on the first item, built with true, and gone on the second,
 * built with false.
 */
package app.ui.list.rows

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.main.sign.module.R
import app.reward.model.RewardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RowAdapterTest {

    @Test
    fun eachRowTakesTheLayoutOfItsTypeAndShowsItsStampAndIndex() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = RowAdapter()
        list.adapter = adapter
        // Types run 1, 2, 1, so the third item shares the first item's layout and shows its index
        // in line_number as well.
        adapter.setList(listOf(RewardItem(1, true), RewardItem(2, false), RewardItem(1, false)))
        // measure(0, 0) passes UNSPECIFIED specs. The 1080×1920 layout then leaves room for all
        // three rows, so findViewHolderForAdapterPosition finds each of them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.item_stamp_icon).visibility)
        assertEquals("1", first.findViewById<TextView>(R.id.line_number).text.toString())
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertNotNull(second.findViewById<TextView>(R.id.number))
        assertEquals(View.GONE, second.findViewById<View>(R.id.item_stamp_icon).visibility)
        assertEquals("2", second.findViewById<TextView>(R.id.number).text.toString())
        val third = list.findViewHolderForAdapterPosition(2)!!.itemView
        // The index is position + 1, so the third row shows "3" even though it is only the second
        // row of type 1.
        assertEquals("3", third.findViewById<TextView>(R.id.line_number).text.toString())
    }
}
