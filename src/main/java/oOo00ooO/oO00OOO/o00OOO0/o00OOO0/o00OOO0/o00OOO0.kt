package oOo00ooO.oO00OOO.o00OOO0.o00OOO0.o00OOO0

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A multi-type list adapter: [oOO0O000] registers the layout of an item type. */
abstract class o00OOO0<T : MultiItemEntity, VH : BaseViewHolder> : BaseMultiItemQuickAdapter<T, VH>() {

    fun oOO0O000(type: Int, layoutResId: Int) = addItemType(type, layoutResId)
}
