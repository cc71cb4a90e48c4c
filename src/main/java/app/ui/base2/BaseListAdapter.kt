/*
 * Adds to BaseItemAdapter a nullable click callback that receives the clicked view, its position
 * and the item; this class never invokes it itself.
 */
package app.ui.base2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseItemAdapter

abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder> : BaseItemAdapter<T, VH>() {

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    var onItemClickListener: OnItemClickListener<T>? = null
}
