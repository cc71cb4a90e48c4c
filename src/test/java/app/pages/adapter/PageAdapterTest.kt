/*
 * Binds one `PageAdapter` row per stage and checks two things. The progress text must match each
 * stage's fields, and only the selected stage's action button may be enabled.
 */
package app.pages.adapter

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import app.pages.model2.PageState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PageAdapterTest {

    @Test
    fun onlyTheSelectedStageCanBeClaimed() {
        val stages = mutableListOf(
            PageState.PageItem(kind = 1, current = 3, total = 3, selected = false),
            PageState.PageItem(kind = 2, current = 1, total = 3, selected = true),
            PageState.PageItem(kind = 2, current = 1, total = 3, selected = false)
        )
        val adapter = PageAdapter(stages)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Each row is created with its own position's view type, then bound at that position, so
        // the rows line up with `stages`.
        val rows = stages.indices.map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        // The text is the kind followed directly by current/total. For example, kind 1 with
        // current 3 and total 3 gives "13/3".
        assertEquals(listOf("13/3", "21/3", "21/3"), rows.map { it.getView<TextView>(app.R.id.tv_progress).text.toString() })
        // Enabling follows `selected`, not completion: the first stage is at 3/3 but unselected,
        // so its button is disabled.
        assertEquals(listOf(false, true, false), rows.map { it.getView<Button>(app.R.id.btn_action).isEnabled })
    }
}
