/*
 * Binds MenuItem2 rows into the service menu layout and runs an action chosen by position on tap.
 * Each handled row first calls a MessageSender method. Rows 0 and 2 then send an in-app local
 * broadcast whose action is a decoded string, and row 1 navigates with ARouter to a decoded path.
 * Other positions do nothing.
 */
package app.ui.menu

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ItemViewIds
import app.LayoutIds
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.messages.sender.MessageSender
import app.model3.MenuItem2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ServiceMenuAdapter : BaseQuickAdapter<MenuItem2, BaseViewHolder>(LayoutIds.SERVICE_MENU) {
    override fun convert(holder: BaseViewHolder, item: MenuItem2) {
        holder.setImageResource(ItemViewIds.ICON, item.iconRes)
        holder.setText(ItemViewIds.TITLE, item.title)
        holder.setText(ItemViewIds.SUBTITLE, item.subtitle)
        // The listener is replaced on every bind, and the position is read at tap time rather than
        // captured here.
        holder.itemView.setOnClickListener {
            when (holder.layoutPosition) {
                0 -> {
                    MessageSender.sendMessage28()
                    // LocalBroadcastManager delivers only to receivers registered in this app
                    // process.
                    LocalBroadcastManager.getInstance(AppContextHolder.appContext())
                        .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 139)))
                }

                1 -> {
                    MessageSender.sendMessage10()
                    ARouter.getInstance()
                        .build(ByteStringDecryptor.decode(byteArrayOf(), 54))
                        .navigation()
                }

                2 -> {
                    MessageSender.sendMessage27()
                    LocalBroadcastManager.getInstance(AppContextHolder.appContext())
                        .sendBroadcast(Intent(StringDecoder.decode(byteArrayOf(), 250)))
                }
            }
        }
    }
}
