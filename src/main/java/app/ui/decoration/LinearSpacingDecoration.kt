/*
 * Adds spacing between the items of a plain linear list and leaves grid managers alone, even
 * though they extend LinearLayoutManager. The orientation passed to the constructor, not the
 * manager's own, picks the axis. An edge of -1 means the first or last item uses spacing instead.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingDecoration @JvmOverloads constructor(
    val orientation: Int,   // 列表方向 RecyclerView.HORIZONTAL 或者 RecyclerView.VERTICAL
    val spacing: Int,   // item 间距
    val edge: Int = -1,     // 边距，会在第一个和最后一个生效
    val includeEdge: Boolean = false
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val manager = parent.getLayoutManager()
        // This is the position of the last item; in a one-item list, index 0 equals count, so that
        // item takes the last-item branch and gets no leading edge.
        val count = state.itemCount - 1
        val index = parent.getChildLayoutPosition(view)
        if (index == -1) return
        if (manager is LinearLayoutManager && manager !is GridLayoutManager) {
            if (orientation == RecyclerView.VERTICAL) {
                // Kotlin's indexed set maps to Rect.set(left, top, right, bottom), so this sets
                // only the bottom inset; vertical lists ignore includeEdge.
                outRect[
                    0,
                    0,
                    0] = spacing
                when (index) {
                    count -> outRect[
                        0,
                        0,
                        0] = if (edge == -1) spacing else edge
                    0 -> outRect[
                        0,
                        (if (edge == -1) spacing else edge),
                        0] = spacing
                    else -> outRect[
                        0,
                        0,
                        0] = spacing
                }
            } else {
                // Horizontal lists put spacing on the right. With includeEdge, the edge inset goes
                // on the left of the first item and on the right of the last; without it, the last
                // item gets no inset at all.
                when {
                    index == count -> {
                        if (includeEdge) {
                            outRect[0, 0, (if (edge == -1) spacing else edge)] = 0
                        } else {
                            // 最后一个位置，不保留右边距的空间
                            outRect[0, 0, 0] = 0
                        }
                    }
                    index == 0 && includeEdge -> outRect[
                        (if (edge == -1) spacing else edge),
                        0,
                        spacing] = 0
                    else -> outRect[
                        0,
                        0,
                        spacing] = 0
                }
            }
        }
    }
}
