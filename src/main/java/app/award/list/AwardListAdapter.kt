/*
 * Shows a nullable list of Tag items as rows with a title and an icon, and styles each icon by the
 * item's selected flag. Binding a row also writes its position into the item's priority. Each
 * holder registers itself as a debounced click listener and forwards clicks to the registered
 * OnItemClickListener with the layout position and the matching item. updateItems swaps the whole
 * list and rebinds everything.
 */
package app.award.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.award.BindingIds
import app.award.IconStyle
import app.award.ViewIds
import app.phrase.model.Tag
import app.sdk.init.setDebouncedClickListener
import ui.image.style.ViewStyler

class AwardListAdapter(
    var items: List<Tag>?
) : RecyclerView.Adapter<AwardListAdapter.AwardViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never called with it.
        return items?.size ?: 0
    }

    fun updateItems(items: List<Tag>?) {
        this.items = items
        // This is a full refresh, so every visible row rebinds and gets its priority reassigned.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: AwardViewHolder, position: Int
    ) {
        val item = items?.get(position)
        // Binding changes the model: the third row's item gets priority 2. Only rows that have
        // been bound carry an up-to-date priority.
        item?.priority = position
        holder.titleView.text = item?.title
        // Both branches are needed because holders are recycled. A null item or one with selected
        // false gets the NORMAL style, so no old SELECTED style is left behind.
        if (item != null && item.selected) {
            ViewStyler.applyStyle(holder.iconView, IconStyle.SELECTED)
        } else {
            ViewStyler.applyStyle(holder.iconView, IconStyle.NORMAL)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AwardViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(
            BindingIds.awardItem, parent, false
        )
        return AwardViewHolder(view)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    inner class AwardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val titleView: AppCompatTextView
        val iconView: AppCompatImageView

        init {
            titleView = itemView.findViewById(ViewIds.awardTitle)
            iconView = itemView.findViewById(ViewIds.awardIcon)

            itemView.setDebouncedClickListener(this)
        }

        override fun onClick(view: View?) {
            if (itemClickListener != null) {
                // layoutPosition is used directly as the index into items, so it relies on items
                // matching what is currently laid out.
                val position = layoutPosition
                itemClickListener!!.onItemClick(
                    view, position, items?.get(position)
                )
            }
        }
    }

    /**
     * Returns the icon of the holder at that layout position. It returns null when no holder is
     * laid out there, for example when the row is off screen.
     */
    fun findViewAt(recyclerView: RecyclerView, position: Int): View? {
        val viewHolder = recyclerView.findViewHolderForLayoutPosition(position)
        return if (viewHolder is AwardListAdapter.AwardViewHolder) {
            viewHolder.iconView
        } else {
            null
        }
    }

    interface OnItemClickListener {
        fun onItemClick(
            view: View?,
            position: Int, tag: Tag?
        )
    }
}
