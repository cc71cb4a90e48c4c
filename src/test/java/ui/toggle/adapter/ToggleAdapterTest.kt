/*
 * Binds ToggleAdapter to a RecyclerView in a real activity and checks each row against its
 * ToggleState. The icon of the true row must be enabled and the false row's must not be, and a
 * click on the second row's toggle child must reach the item-child listener with position 1.
 */
package ui.toggle.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.toggle.app.ui.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToggleAdapterTest {

    @Test
    fun eachRowShowsItsStateAndATapOnTheToggleIsReported() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ToggleAdapter()
        val tapped = mutableListOf<Int>()
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                tapped.add(position)
            }
        })
        adapter.setList(listOf(ToggleState(true), ToggleState(false)))
        val recycler = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // The RecyclerView is measured and laid out by hand at 400 by 800 pixels so its rows exist
        // as children before they are read; without a layout pass, getChildAt would return null.
        activity.setContentView(FrameLayout(activity).apply { addView(recycler, 400, 800) })
        recycler.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 400, 800)

        // The child index matches the adapter position because nothing has scrolled and both rows
        // fit within the 800-pixel height.
        val on = recycler.getChildAt(0).findViewById<ImageView>(R.id.icon)
        val off = recycler.getChildAt(1).findViewById<ImageView>(R.id.icon)
        assertTrue(on.isEnabled)
        assertFalse(off.isEnabled)
        recycler.getChildAt(1).findViewById<View>(R.id.toggle).performClick()
        assertEquals(listOf(1), tapped)
    }
}
