/*
 * Maps view types 0, 1 and 2 to three item layouts and fills the views for a PageEntry according
 * to the type of its holder.
 */
package app.ui.adapter3

import app.R
import app.pages.model.PageEntry
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import oOo00ooO.oO00OOO.o00OOO0.o00OOO0.o00OOO0.o00OOO0

class MultiTypeProvider : o00OOO0<PageEntry, BaseViewHolder>() {
    init {
        oOO0O000(0, R.layout.item_entry_value)
        oOO0O000(1, R.layout.item_entry_labeled)
        oOO0O000(2, R.layout.item_entry_blank)
    }

    override fun convert(holder: BaseViewHolder, item: PageEntry) {
        // Type 0 sets only the single value, and type 1 sets both label and value; type 2 matches
        // no branch, so its layout stays as inflated.
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tv_single_value, item.value)
            }
            1 -> {
                holder.setText(R.id.tv_label, item.label)
                holder.setText(R.id.tv_value, item.value)
            }
        }
    }
}
