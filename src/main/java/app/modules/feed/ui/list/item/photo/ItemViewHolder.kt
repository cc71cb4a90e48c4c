package app.modules.feed.ui.list.item.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * The photo row's base: the feed's native-ad row (app.feed.photo.adapter.ItemViewHolder) under the
 * hook names PhotoItem gives it. The root is the row that hides when the ad closes, the footer
 * container the view whose attachment starts the ad, the action container the ad's click area, and
 * the subtitle the row's second text (the ad's button text).
 */
internal abstract class ItemViewHolder : app.feed.photo.adapter.ItemViewHolder() {

    abstract fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        createViewHolder(inflater, parent)

    abstract class BindingItemHolder<DB : ViewDataBinding>(view: View) :
        app.feed.photo.adapter.ItemViewHolder.BindingItemHolder<DB>(view) {

        abstract fun titleView(): TextView
        abstract fun subtitleView(): TextView
        abstract fun rootContainer(): View
        abstract fun actionContainer(): ViewGroup
        abstract fun footerContainer(): ViewGroup

        override fun hostContainer(): ViewGroup? = rootContainer() as? ViewGroup
        override fun attachContainer(): ViewGroup? = footerContainer()
        override fun titleText(): TextView? = titleView()
        override fun buttonText(): TextView? = subtitleView()
        override fun clickView(): View? = actionContainer()
    }
}
