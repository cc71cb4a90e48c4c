/*
 * Shows a nullable list of StoredItem as RecyclerView rows, each holding an icon and a label.
 * onCreateViewHolder inflates a row, ItemViewHolder finds its two views once, and onBindViewHolder
 * sets their visibility and icon style from the item's key, enabled flag and value. updateItems
 * swaps in a new list and redraws every row.
 */
package app.award.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.award.BindingIds
import app.award.IconStyle
import app.award.ViewIds
import app.phrase.model.StoredItem
import ui.icon.style.IconStyler

class ItemAdapter(var items: List<StoredItem?>?) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(BindingIds.itemLayout, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A null list gives a null item here, though getItemCount then reports no rows.
        val item = items?.get(position)
        // A null entry shows the icon but not the label.
        if (item == null) {
            holder.icon.visibility = View.VISIBLE
            holder.label.visibility = View.GONE
            return
        }

        // Binding writes the row position into the shared item's count on each bind.
        item.count = position
        // A null or empty key hides both views.
        if (TextUtils.isEmpty(item.key)) {
            holder.icon.visibility = View.GONE
            holder.label.visibility = View.GONE
        } else {
            holder.icon.visibility = View.VISIBLE
            // If enabled, the label shows value or hides when value is empty; if disabled, the
            // label shows key beside a disabled-style icon.
            if (item.enabled) {
                IconStyler.applyStyle(holder.icon, IconStyle.ENABLED)
                val description = item.value
                if (!TextUtils.isEmpty(description)) {
                    holder.label.visibility = View.VISIBLE
                    holder.label.text = description
                } else {
                    holder.label.visibility = View.GONE
                }
            } else {
                holder.label.visibility = View.VISIBLE
                holder.label.text = item.key
                IconStyler.applyStyle(holder.icon, IconStyle.DISABLED)
            }
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    // Replaces the whole list and redraws every row.
    fun updateItems(items: List<StoredItem?>?) {
        this.items = items
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: AppCompatImageView = itemView.findViewById(ViewIds.itemIcon)
        val label: AppCompatTextView = itemView.findViewById(ViewIds.itemLabel)
    }
}
