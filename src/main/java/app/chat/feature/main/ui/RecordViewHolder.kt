/*
 * Fills a grab-record row from a MessageViewModel, looking its views up by id on every bind.
 */
package app.chat.feature.main.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.feature.main.R
import app.common.library.android.core.binding.load
import app.message.viewmodel.MessageViewModel

/** A row of a red packet's grab records: picture, nickname, time and amount. */
class RecordViewHolder(view: View) : app.ui.adapter.holder.BaseHolder<MessageViewModel>(view) {

    override fun bind(data: MessageViewModel) {
        // toMessageViewModel puts the avatar in name and the nickname in summary.
        itemView.findViewById<ImageView>(R.id.image).load(data.name, 0, data.unreadCount)
        itemView.findViewById<TextView>(R.id.title).text = data.summary
        itemView.findViewById<TextView>(R.id.count).text = data.time
        // The label's value is read once here, so a later change does not update the row.
        itemView.findViewById<TextView>(R.id.amount).text = data.label.get()
    }
}
