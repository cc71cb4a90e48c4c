package app.widget.recycler.adapter.multi

import android.util.SparseIntArray
import app.list.entity.AmountProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter whose rows take their item type from the item's amount, each type shown with the
 * layout registered for it by [addItemType].
 */
abstract class MultiItemAdapter<T : AmountProvider, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(0, data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getItemViewType(position: Int): Int = data[position].amount

    override fun getLayoutIdOf(viewType: Int): Int {
        val layout = layouts.get(viewType, 0)
        require(layout != 0) { "no layout for item type $viewType" }
        return layout
    }
}
