/*
 * Tests two RecyclerView adapters. AwardListAdapter shows Tag titles and reports clicks.
 * ItemAdapter shows StoredItem cells, including an empty cell for a null entry. bind creates and
 * binds a holder without a RecyclerView, which is enough to read the bound views. The click test
 * instead uses a laid-out RecyclerView, so the row is attached and its click listener can report a
 * position.
 */
package app.award.list

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.award.ViewIds
import app.phrase.model.StoredItem
import app.phrase.model.Tag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AwardListAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun <VH : RecyclerView.ViewHolder> bind(adapter: RecyclerView.Adapter<VH>, position: Int): VH {
        val parent = FrameLayout(context)
        return adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }
    }

    /** A candidate word shows its title and, clicked, reports itself with its position. */
    @Test
    fun candidateClickReportsTheWord() {
        val tags = listOf(Tag(title = "a"), Tag(title = "b", selected = true))
        val adapter = AwardListAdapter(tags)
        var clicked: Pair<Int, Tag?>? = null
        adapter.setOnItemClickListener(object : AwardListAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, tag: Tag?) {
                clicked = position to tag
            }
        })
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        // Measuring with 0 specs and laying out at 1000×1000 makes the list create and bind its
        // rows, so position 1 has a holder.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(1) as AwardListAdapter.AwardViewHolder

        assertEquals("b", row.titleView.text.toString())
        // After binding, the selected tag has a priority of 1.
        assertEquals(1, tags[1].priority)
        row.itemView.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The listener receives the adapter position and the same Tag object that was passed in.
        assertEquals(1, clicked?.first)
        assertSame(tags[1], clicked?.second)
    }

    /** The open grid cell shows the chosen word (or nothing); the other cells show their own word. */
    @Test
    fun gridCellsShowTheirWordOrTheAnswer() {
        val items = listOf(StoredItem("k1"), StoredItem("k2", enabled = true, value = "x"), StoredItem("k3", enabled = true), null)
        val adapter = ItemAdapter(items)

        val plain = bind(adapter, 0)
        assertEquals(View.VISIBLE, plain.label.visibility)
        assertEquals("k1", plain.label.text.toString())
        // An item that is not enabled shows its key and keeps a count of 0. An enabled item with a
        // value shows that value and gets a count of 1.
        assertEquals(0, items[0]!!.count)

        val answered = bind(adapter, 1)
        assertEquals("x", answered.label.text.toString())
        assertEquals(1, items[1]!!.count)

        // An enabled item without a value hides its label.
        assertEquals(View.GONE, bind(adapter, 2).label.visibility)

        val empty = bind(adapter, 3)
        // A null entry shows the icon and hides the label, and the label still carries the
        // itemLabel id.
        assertEquals(View.VISIBLE, empty.icon.visibility)
        assertEquals(View.GONE, empty.label.visibility)
        assertEquals(ViewIds.itemLabel, empty.label.id)
    }
}
