package app.widget.recycler.adapter.base

import android.util.SparseIntArray
import app.widget.recycler.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter whose rows take their item type from the item, each type shown with the layout
 * registered for it by [addItemType]; [addItem] appends a row.
 */
abstract class BaseItemProvider<T : MultiItemEntity, VH : BaseViewHolder> : BaseQuickAdapter<T, VH>(0) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun getLayoutIdOf(viewType: Int): Int {
        val layout = layouts.get(viewType, 0)
        require(layout != 0) { "no layout for item type $viewType" }
        return layout
    }

    /** The rows' items. */
    val items: List<T> get() = data

    /** Appends [item] as the last row. */
    fun addItem(item: T) = addData(data.size, item)
}
