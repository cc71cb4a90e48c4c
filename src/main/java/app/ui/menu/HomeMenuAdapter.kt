/*
 * Binds MenuItem2 rows into the home menu layout, filling icon, title and subtitle, and on tap
 * navigates by row position: rows 0 and 1 each open a route decoded from bytes, and other rows do
 * nothing.
 */
package app.ui.menu

import app.ItemViewIds
import app.LayoutIds
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder
import app.model3.MenuItem2
import app.sdk.init.navigate
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeMenuAdapter : BaseQuickAdapter<MenuItem2, BaseViewHolder>(LayoutIds.HOME_MENU) {
    override fun convert(holder: BaseViewHolder, item: MenuItem2) {
        holder.setImageResource(ItemViewIds.ICON, item.iconRes)
        holder.setText(ItemViewIds.TITLE, item.title)
        holder.setText(ItemViewIds.SUBTITLE, item.subtitle)
        // Position is read when tapped, so it reflects the row's current place after list changes.
        holder.itemView.setOnClickListener {
            when (holder.layoutPosition) {
                0 -> AppContextHolder.appContext().navigate(
                    StringDecoder.decode(byteArrayOf(), 111)
                )

                1 -> AppContextHolder.appContext().navigate(
                    ByteStringDecryptor.decode(byteArrayOf(), 14)
                )
            }
        }
    }
}
