/*
 * Binds each timed item to one row of a RewardDialogBinding layout: the index text joins a prefix,
 * the row number and a suffix, and the time text is the item's time in a single date pattern.
 */
package app.ui.adapter3

import app.R
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.databinding.RewardDialogBinding
import app.pages.model.EntryGroups
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.text.SimpleDateFormat

class DateNumberAdapter :
    BaseQuickAdapter<EntryGroups.DateGroup.GroupItem, BaseDataBindingHolder<RewardDialogBinding>>(R.layout.reward_dialog) {

    /**
     * Created once per adapter and reused for every row.
     */
    val dateFormat = SimpleDateFormat(ByteStringDecryptor.decryptString(byteArrayOf(), 197))

    override fun convert(
        holder: BaseDataBindingHolder<RewardDialogBinding>,
        item: EntryGroups.DateGroup.GroupItem
    ) {

        holder.dataBinding?.apply {
            // Adding 1 to adapterPosition makes the first row show 1 rather than 0.
            tvIndex.text =
                ByteStringDecryptor.decryptString(byteArrayOf(), 137) + (holder.adapterPosition + 1) + StringDecoder.decode(
                    byteArrayOf(),
                    190
                )
            tvTime.text = dateFormat.format(item.time)
        }
    }
}
