/*
 * Fills one movement_card row per Batch.Bucket.Item. setItems hands the list to BaseQuickAdapter,
 * which calls convert for each row it shows.
 */
package app.main.module.core.feature.ui.adapter

import app.steps.R
import app.sync.batch.Batch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The exercise cards: name, amount, and whether it is done today. */
class CardAdapter : BaseQuickAdapter<Batch.Bucket.Item, BaseViewHolder>(R.layout.movement_card) {

    fun setItems(items: List<Batch.Bucket.Item>?) = setList(items)

    override fun convert(holder: BaseViewHolder, item: Batch.Bucket.Item) {
        // The state line reads walk_health_done when the item's accepting flag is set and
        // walk_health_start otherwise.
        holder.setText(R.id.cardTitle, item.text)
            .setText(R.id.cardAmount, item.amount)
            .setText(
                R.id.cardState,
                holder.itemView.context.getString(if (item.accepting) R.string.walk_health_done else R.string.walk_health_start)
            )
    }
}
