/*
 * Tests LayoutAdapter registered with DelegateAdapter for String items inside a real RecyclerView,
 * with rows bound through a BaseHolder. One test checks that a click on a whole row reaches the
 * item click listener with that row's adapter position. The other checks that views listed in
 * childIds get the click and long-click handlers while the row itself keeps the item long-click
 * listener. Every callback appends to calls, so both the calls made and their order are asserted.
 */
package app.ui.adapter.impl

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.multitype.DelegateAdapter
import app.ui.adapter.ItemClickHandler
import app.ui.adapter.ItemClickListener
import app.ui.adapter.ItemLongClickHandler
import app.ui.adapter.ItemLongClickListener
import app.ui.adapter.holder.BaseHolder
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {

    /**
     * Shared log of callbacks. Each test compares it with the exact expected sequence, so a
     * missing or extra call fails.
     */
    private val calls = mutableListOf<String>()
    private lateinit var recycler: RecyclerView
    private lateinit var rows: LayoutAdapter<String>

    /**
     * Writes the item string into the text1 view of the platform two-line layout that setUp passes
     * to the delegate.
     */
    class Row(view: View) : BaseHolder<String>(view) {
        override fun bind(data: String) {
            itemView.findViewById<TextView>(android.R.id.text1).text = data
        }
    }

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // An anonymous subclass supplies the holder factory. simple_list_item_2 contains the text1
        // view that Row writes to.
        rows = object : LayoutAdapter<String>(android.R.layout.simple_list_item_2) {
            override fun createHolder(view: View): BaseHolder<String> = Row(view)
        }
        recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler, 400, 800) })
    }

    private fun show(vararg items: String) {
        // show is called only after a test has set its listeners or childIds on rows, so those are
        // already on the delegate when the rows are created.
        recycler.adapter = DelegateAdapter(items.toList()).apply { register(String::class, rows) }
        // Exact 400×800 measure specs match the size given in setUp, so both rows are laid out as
        // children and getChildAt(1) exists.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 400, 800)
    }

    @Test
    fun rowsAreBoundAndAClickOnARowReachesTheListenerWithItsPosition() {
        rows.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(adapter: DelegateAdapter, view: View, position: Int) {
                calls.add("click ${adapter.items[position]}")
            }
        })
        show("first", "second")
        // Child index 1 holds the second item because a LinearLayoutManager places rows top to
        // bottom starting from position 0.
        assertEquals("second", recycler.getChildAt(1).findViewById<TextView>(android.R.id.text1).text.toString())
        recycler.getChildAt(1).performClick()
        assertEquals(listOf("click second"), calls)
    }

    @Test
    fun childViewsGetTheHandlersAndTheRowGetsTheLongClickListener() {
        // Adding text1 to childIds makes that view inside each row report to clickHandler and
        // longClickHandler with the row's position.
        rows.childIds.add(android.R.id.text1)
        rows.clickHandler = object : ItemClickHandler {
            override fun onItemClick(adapter: DelegateAdapter, view: View, position: Int) {
                calls.add("child click $position")
            }
        }
        rows.longClickHandler = object : ItemLongClickHandler {
            override fun onItemLongClick(adapter: DelegateAdapter, view: View, position: Int): Boolean {
                calls.add("child long $position"); return true
            }
        }
        rows.itemLongClickListener = object : ItemLongClickListener {
            override fun onItemLongClick(adapter: DelegateAdapter, view: View, position: Int): Boolean {
                calls.add("row long $position"); return true
            }
        }
        show("only")
        val row = recycler.getChildAt(0)
        val child = row.findViewById<View>(android.R.id.text1)
        child.performClick()
        child.performLongClick()
        row.performLongClick()
        // Each gesture reached exactly one callback: the child's long click did not also fire the
        // row's long-click listener. All three report position 0, the only item.
        assertEquals(listOf("child click 0", "child long 0", "row long 0"), calls)
    }
}
