/*
 * Sets item offsets for a grid list so every column ends up with the same total gap. Each item's
 * left and right insets are sized from its column index. With includeEdge on, spacing also goes
 * above the first row and below each row; otherwise it goes only between rows.
 */
package app.ui.decoration

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration constructor(spacing: Int) : RecyclerView.ItemDecoration() {
    // 是否充满边界
    private var includeEdge = true
    // 间隔
    private var spacing = 8
    // 绘笔
    private lateinit var paint: Paint

    init {
        this.spacing = spacing
        initPaint()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as GridLayoutManager?
        if (layoutManager != null) {
            // 总列数
            val spanCount = layoutManager.spanCount
            // 位置
            val itemPosition = parent.getChildLayoutPosition(view)
            // 所在列
            val column = itemPosition % spanCount
            if (includeEdge) {
                // The right share of one cell plus the left share of the next always add to
                // spacing, using integer division; with spacing 8 and 3 columns, column 0 gets 8
                // and 2, column 1 gets 6 and 5, and column 2 gets 3 and 8.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (itemPosition < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (itemPosition >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }

    private fun initPaint() {
        paint = Paint()
        paint.color = Color.WHITE
        paint.alpha = 153
        paint.style = Paint.Style.FILL
    }

}
