/*
 * Checks how ItemListAdapter binds MenuItemModel rows in a laid-out RecyclerView. A row without a
 * subtitle shows the title's left icon and an arrow drawable on the subtitle view; a row with a
 * subtitle shows its text and no arrow. Rebinding a holder to a model without a subtitle clears
 * the old text and brings the arrow back.
 */
package app.prefs

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.menu.model.MenuItemModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemListAdapterTest {

    @Test
    fun aRowWithoutSubtitleShowsTheArrowAndARowWithOneShowsTheText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Without a layout manager RecyclerView lays out no children, and getChildAt below would
        // find nothing.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = ItemListAdapter(
            mutableListOf(
                MenuItemModel(R.drawable.icon_on, "Settings", null, Runnable {}),
                MenuItemModel(R.drawable.icon_on, "Version", "1.0", Runnable {})
            )
        )
        // measure and layout are called by hand so the rows exist without waiting for a frame; 480
        // by 800 pixels leaves room for both rows.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)

        val plain = list.getChildAt(0)
        assertEquals("Settings", plain.findViewById<TextView>(R.id.tv_title).text.toString())
        // compoundDrawables is ordered left, top, right, bottom, so index 0 is the title's left
        // icon and index 2 is the subtitle's right-hand arrow.
        assertNotNull(plain.findViewById<TextView>(R.id.tv_title).compoundDrawables[0])
        assertNotNull(plain.findViewById<TextView>(R.id.tv_subtitle).compoundDrawables[2])

        val withSubtitle = list.getChildAt(1).findViewById<TextView>(R.id.tv_subtitle)
        assertEquals("1.0", withSubtitle.text.toString())
        assertNull(withSubtitle.compoundDrawables[2])
    }

    @Test
    fun aRowReboundWithoutSubtitleDropsTheOldText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = ItemListAdapter(mutableListOf(MenuItemModel(R.drawable.icon_on, "Version", "1.0", Runnable {})))
        list.adapter = adapter
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)

        // The holder already bound at position 0 shows "1.0"; the model under it is swapped so the
        // next bind must overwrite that text.
        val holder = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        adapter.data[0] = MenuItemModel(R.drawable.icon_on, "Settings", null, Runnable {})
        // onBindViewHolder is called directly instead of notifying the adapter, so the same holder
        // is bound again rather than a fresh one being created.
        adapter.onBindViewHolder(holder, 0)
        val subtitle = holder.itemView.findViewById<TextView>(R.id.tv_subtitle)
        // The text must be reset to empty. A bind that set the text only when a subtitle exists
        // would leave "1.0" here.
        assertEquals("", subtitle.text.toString())
        assertNotNull(subtitle.compoundDrawables[2])
    }
}
