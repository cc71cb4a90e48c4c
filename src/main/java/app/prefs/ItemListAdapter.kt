/*
 * Binds menu entries to item_menu rows, showing the title with its icon on the left and, on the
 * right, either the subtitle or an arrow. Taps on a row's container go to the adapter's
 * child-click listener.
 */
package app.prefs

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.R
import app.ui.menu.model.MenuItemModel

class ItemListAdapter(list: MutableList<MenuItemModel>) :
    BaseQuickAdapter<MenuItemModel, BaseViewHolder>(R.layout.item_menu, list) {

    init {
        // Without this registration, the child-click listener gets no callbacks for the container.
        addChildClickViewIds(R.id.item_container)
    }

    override fun convert(holder: BaseViewHolder, item: MenuItemModel) {
        val title = holder.getView<AppCompatTextView>(R.id.tv_title)
        val subtitle = holder.getView<AppCompatTextView>(R.id.tv_subtitle)

        title.text = item.title
        title.setCompoundDrawables(
            ContextCompat.getDrawable(context, item.iconRes)?.apply {
                // setCompoundDrawables draws nothing for a drawable without bounds, so they are
                // set to its natural size.
                setBounds(0, 0, minimumWidth, minimumHeight)
            }, null, null, null
        )

        // 无副标题时在右侧显示图标，否则显示副标题文本
        when (item.subtitle.isNullOrEmpty()) {
            // Rows are reused, so each branch resets both the text and the drawable.
            true -> subtitle.apply { text = null }.setCompoundDrawables(
                null, null,
                ContextCompat.getDrawable(context, R.drawable.ic_arrow_right)?.apply {
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }, null
            )

            false -> subtitle.apply {
                text = item.subtitle
                setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
