/*
 * Works like the list-row delegate but uses the text card layout. Each holder writes the title and
 * description, and its view set carries both views.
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

/** A text-only news card (type 4): title and description, handed to the item's view set for clicks. */
class TextCardAdapter(private val label: String) : BindingItemAdapter<ShareInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.textCard, parent, false)
        return TextCardViewHolder(view)
    }

    inner class TextCardViewHolder(view: View) : BindingViewHolder<ShareInfo, TextCardBinding>(view) {
        private val model: ShareViewSet by lazy {
            // Created on the first bind, then shared by every item this holder shows. The label
            // comes from the adapter, and the second list is always empty.
            ShareViewSet(label, view.rootView, arrayListOf<View>(binding.titleText, binding.descriptionText), ArrayList())
        }

        override fun bind(item: ShareInfo) {
            binding.titleText.text = item.title
            // Shows the item's description, where the list row shows its summary.
            binding.descriptionText.text = item.description
            item.viewSet?.accept(model)
        }
    }
}
