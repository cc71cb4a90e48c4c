/*
 * Renders ToggleState items as toggle_item rows with an on or off icon, and reports taps on the
 * toggle child view through the base adapter's child click listener.
 */
package ui.toggle.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.toggle.app.ui.main.R
import com.toggle.app.ui.main.databinding.ToggleItemBinding

class ToggleAdapter:BaseQuickAdapter<ToggleState,BaseDataBindingHolder<ToggleItemBinding>>(R.layout.toggle_item) {

    init {
        addChildClickViewIds(R.id.toggle)
    }

    override fun createBaseViewHolder(view: View): BaseDataBindingHolder<ToggleItemBinding> {
        return BaseDataBindingHolder(view)
    }

    override fun convert(holder: BaseDataBindingHolder<ToggleItemBinding>, state: ToggleState) {
        // Both branches set the image and the enabled flag, so a recycled row never keeps the
        // previous item's look.
        if (state.checked) {
            holder.dataBinding?.icon?.setImageResource(R.drawable.icon_on)
            holder.dataBinding?.icon?.isEnabled = true
        } else {
            holder.dataBinding?.icon?.setImageResource(R.drawable.icon_off)
            holder.dataBinding?.icon?.isEnabled = false
        }
    }
}
