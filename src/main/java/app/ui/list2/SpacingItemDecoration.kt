/*
 * Adds gaps between the items of a RecyclerView that uses a plain LinearLayoutManager; grids and
 * other layouts get no offsets.
 */
package app.ui.list2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    private val gridSpan = 1
    private val orientation = 1
    private val spacing = 2
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // With zero items this is -1, which no real position equals.
        val last = state.itemCount - 1
        val position = parent.getChildLayoutPosition(view)
        // Views being removed report NO_POSITION and keep the zero offsets set by super.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Only plain linear lists get spacing; the last item gets none.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            // orientation is fixed at 1, which is the value of RecyclerView.VERTICAL.
            if (orientation == RecyclerView.VERTICAL) {
                // The indexed form calls Rect.set(left, top, right, bottom), so this gives a
                // bottom gap of spacing.
                outRect[0, 0, 0] = spacing
                if (position == last) {
                    outRect[0, 0, 0] = 0
                } else  {
                    when(position) {
                        // For example, with three items and spacing 2, item 0 gets top 2 and
                        // bottom 2, item 1 gets bottom 2, and item 2 gets nothing.
                        0 -> outRect[0, spacing, 0] = spacing
                        else ->outRect[0, 0, 0] = spacing
                    }
                }
            } else {
                if (position == last) {
                    outRect[0, 0, 0] = 0
                } else {
                    // In a horizontal list, every item except the last gets a right gap of
                    // spacing.
                    outRect[0, 0, spacing] = 0
                }
            }
        }
    }
}
