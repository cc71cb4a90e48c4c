/*
 * Binds RewardItem rows in a multi-type list and picks the binder from each item's amount. The
 * image layout goes with 1 and the counter layout with 2. Both binders show a stamp on claimed
 * items and print a one-based row number.
 */
package app.ui.list.rows

import android.view.View
import android.widget.TextView
import app.client.main.sign.module.R
import app.reward.model.RewardItem
import app.widget.recycler.adapter.multi.MultiItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RowAdapter :
    MultiItemAdapter<RewardItem, BaseViewHolder>() {
    class EmptyHolder {
    }

    init {
        // item type 1 uses the image row, item type 2 the counter row
        addItemType(1, R.layout.layout_signit_row_image)
        addItemType(2, R.layout.layout_signit_row_counter)
    }

    override fun convert(baseViewHolder: BaseViewHolder, data: RewardItem) {
        val type: Int = data.amount
        // Only amounts 1 and 2 bind anything, and any other value leaves the reused view
        // unchanged.
        if (type == 1) {
            bindRow(baseViewHolder, data)
        } else if (type == 2) {
            bindCounterRow(baseViewHolder, data)
        }
    }

    fun bindRow(holder: BaseViewHolder, data: RewardItem) {
        val stampIcon: View = holder.getView(R.id.item_stamp_icon)
        val flawButton: View = holder.getView(R.id.box_flaw_btn_button)
        val indexNumber: TextView = holder.getView(R.id.line_number)
        // Only the third row, at layout position 2, gets the s2 background. Every other row is set
        // back to s1 because holders are reused.
        if (holder.getLayoutPosition() == 2) {
            flawButton.setBackgroundResource(R.mipmap.s2)
        } else {
            flawButton.setBackgroundResource(R.mipmap.s1)
        }
        stampIcon.setVisibility(if (data.claimed) View.VISIBLE else View.GONE)
        // Positions start at zero, so position 0 shows "1".
        indexNumber.setText("" + (holder.getLayoutPosition() + 1) + "")
    }

    fun bindCounterRow(holder: BaseViewHolder, data: RewardItem) {
        val stampIcon: View = holder.getView(R.id.item_stamp_icon)
        val indexNumber: TextView = holder.getView(R.id.number)
        stampIcon.setVisibility(if (data.claimed) View.VISIBLE else View.GONE)
        indexNumber.setText("" + (holder.getLayoutPosition() + 1) + "")
    }
}
