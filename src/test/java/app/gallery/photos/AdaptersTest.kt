/*
 * Creates view holders from two list adapters against a plain parent and binds one item each: an
 * app row must show the item's icon drawable and its size text, and a step row shows either a done
 * icon or a progress spinner depending on its count.
 */
package app.gallery.photos

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ad.dao.AppItem
import app.ad.dao.Step
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {

    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    @Test
    fun anAppRowShowsItsIconAndCaption() {
        val adapter = PhotoAdapter()
        val holder = adapter.onCreateViewHolder(inflater, parent)
        val icon = ColorDrawable(0)
        // Of the AppItem's values, only the icon and the "1.2 MB" text are checked, the text
        // becoming the caption.
        adapter.onBindViewHolder(holder, AppItem("pkg", "label", "cat", 0L, icon, 10L, "1.2 MB"))
        assertSame(icon, holder.thumbnail.drawable)
        assertEquals("1.2 MB", holder.caption.text.toString())
    }

    @Test
    fun aDoneStepShowsItsIconAndARunningOneTheSpinner() {
        val adapter = StatusAdapter()
        val holder = adapter.onCreateViewHolder(inflater, parent)
        val step = Step("clean")
        // With a count of 3 the step shows its icon and hides the spinner.
        step.count = 3
        adapter.onBindViewHolder(holder, step)
        assertEquals("clean", holder.title.text.toString())
        assertEquals(View.VISIBLE, holder.icon.visibility)
        assertEquals(View.GONE, holder.progressBar.visibility)
        // Rebinding the same holder with count 2 swaps both views back, so each bind sets both
        // visibilities rather than only one.
        step.count = 2
        adapter.onBindViewHolder(holder, step)
        assertEquals(View.GONE, holder.icon.visibility)
        assertEquals(View.VISIBLE, holder.progressBar.visibility)
    }
}
