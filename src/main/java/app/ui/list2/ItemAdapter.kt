/*
 * Binds each Item to one row of the adapter's layout, filling the title, subtitle and label text
 * and then colouring the label according to its value.
 */
package app.ui.list2

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.data.model.Item
import app.ui.ItemConstants
import app.ui.ViewIds

class ItemAdapter : BaseQuickAdapter<Item, BaseViewHolder>(ItemConstants.ITEM_LAYOUT) {

    override fun convert(holder: BaseViewHolder, item: Item) {
        // The label view is fetched directly because its colour has to be set on the view itself.
        val labelView: TextView = holder.getView(ViewIds.label)
        holder.setText(ViewIds.title, item.title)
        holder.setText(ViewIds.subtitle, item.subtitle)
        labelView.text = item.label
        // An empty label matches the first branch and is tinted #FFBA00, since when stops at the
        // first match. Any other label leaves its colour unchanged.
        when(item.label) {
            "" -> {
                labelView.setTextColor(Color.parseColor("#FFBA00"))
            }
            "" -> {
                labelView.setTextColor(Color.parseColor(""))
            }
            "" -> {
                labelView.setTextColor(Color.parseColor(""))
            }
        }
    }
}
