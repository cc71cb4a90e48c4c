package oOo00ooO.oO00OOO.o00OOO0.o00OOO0.o00OOO0

import android.util.SparseIntArray
import app.adapter.PageItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Multi-type list adapter under an obfuscated name: each row is drawn with the layout that
 * [oOO0O000] registered for its item's type.
 */
abstract class o00OOO0<T : PageItem, VH : BaseViewHolder> : BaseQuickAdapter<T, VH>(0) {

    private val layouts = SparseIntArray()

    /** Registers the layout of an item type. */
    fun oOO0O000(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getItemViewType(position: Int): Int = data[position].type

    override fun getLayoutIdOf(viewType: Int): Int = layouts.get(viewType)
}
