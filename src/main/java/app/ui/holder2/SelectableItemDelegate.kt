/*
 * Shows SelectionState rows as an amount label whose text colors and background depend on the
 * entity's completion flag and the row's selection flag, and passes debounced clicks to the
 * adapter's click listener. The delegate inflates R.layout.item into an inner holder, so each
 * holder can reach the enclosing adapter's onItemClickListener and delegateAdapter.items. On a
 * click, the item is looked up again by the holder's current position rather than taken from the
 * last bind call.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sdk.init.onDebouncedClick
import app.common.context.AppContextHolder
import app.ui.base.mvvm.BindingListAdapter
import app.ui.state2.SelectionState
import app.ui.databinding.ItemBinding
import app.ui.R

class SelectableItemDelegate :
    BindingListAdapter<SelectionState>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SelectableItemHolder {
        return SelectableItemHolder(
            inflater.inflate(R.layout.item, parent, false)
        )
    }

    inner class SelectableItemHolder(itemView: View) :
        BindingListAdapter.BindingViewHolder<SelectionState, ItemBinding>(itemView) {

        init {
            // The listener is read when the click fires, not when the holder is built, so a
            // listener set later still receives clicks; with no listener set, a click does
            // nothing.
            itemView.onDebouncedClick { view ->
                onItemClickListener?.let { listener ->
                    val item = delegateAdapter.items[position] as SelectionState
                    // Income entries are not clickable
                    if (!item.entity.isComplete) {
                        listener.onItemClick(view, position, item)
                    }
                }
            }
        }

        override fun bind(item: SelectionState) {
            // The amount is shown through toString with no formatting applied.
            binding.amountText.text = item.entity.amount.toString()

            // The completion check comes first, so an entity with isComplete true that is also
            // selected still gets the income colors and background; only incomplete items can show
            // the selected style.
            if (item.entity.isComplete) {
                binding.amountText.setTextColor(
                    AppContextHolder.context.resources.getColor(R.color.text_income)
                )
                binding.labelText.setTextColor(
                    AppContextHolder.context.resources.getColor(R.color.text_income)
                )
                binding.container.setBackgroundResource(R.drawable.bg_item_income)
            } else if (item.selected) {
                binding.amountText.setTextColor(
                    AppContextHolder.context.resources.getColor(R.color.text_selected)
                )
                binding.labelText.setTextColor(
                    AppContextHolder.context.resources.getColor(R.color.text_selected)
                )
                binding.container.setBackgroundResource(R.drawable.bg_item_selected)
            } else {
                binding.amountText.setTextColor(
                    AppContextHolder.context.resources.getColor(R.color.text_normal)
                )
                binding.labelText.setTextColor(
                    AppContextHolder.context.resources.getColor(R.color.text_normal)
                )
                // Every branch sets both text colors and the background, so a recycled holder
                // never keeps the previous item's style.
                binding.container.setBackgroundResource(R.drawable.bg_item_normal)
            }
        }
    }
}
