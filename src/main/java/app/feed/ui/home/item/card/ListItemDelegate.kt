/*
 * Inflates the list-row layout for each new holder. On bind, the holder writes the item's title
 * and summary into the text binding, then hands its view set to the item's view set, if the item
 * has one.
 */
package app.feed.ui.home.item.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feed.ui.home.databinding.TextCardBinding
import app.share.model.ShareInfo
import app.share.model.ShareViewSet
import app.ui.base.BindingItemAdapter
import app.widget.bridge.LayoutIds

/** A news row without images: title and source line, handed to the item's view set for clicks. */
class ListItemDelegate(private val label: String) : BindingItemAdapter<ShareInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.listRow, parent, false)
        return ListRowViewHolder(view)
    }

    inner class ListRowViewHolder(view: View) : BindingViewHolder<ShareInfo, TextCardBinding>(view) {
        /**
         * Built on the first bind and reused for every later item this holder shows. Only the
         * title view goes in the first list, so the description view is not included.
         */
        private val model: ShareViewSet by lazy {
            ShareViewSet(label, view.rootView, arrayListOf<View>(binding.titleText), ArrayList())
        }

        override fun bind(item: ShareInfo) {
            binding.titleText.text = item.title
            binding.descriptionText.text = item.summary
            item.viewSet?.accept(model)
        }
    }
}
