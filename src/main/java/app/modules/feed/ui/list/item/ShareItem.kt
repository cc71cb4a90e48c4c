/*
 * Turns ShareInfo entries into list rows. The adapter inflates the share layout, and each holder
 * copies the description, image path and title into its three text views. The holder then offers
 * the entry's optional viewSet consumer a view set that carries this item's key, the row's root
 * view and those same three views.
 */
package app.modules.feed.ui.list.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.share.model.ShareInfo
import app.share.model.ShareViewSet
import app.ui.base.BindingItemAdapter
import app.widget.bridge.LayoutIds
import app.modules.feed.ui.databinding.ShareItemBinding

class ShareItem(private val key: String) : BindingItemAdapter<ShareInfo>() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passes false for attachToRoot so the view is not added to parent here, because
        // RecyclerView attaches item views itself.
        return ShareViewHolder(
            layoutInflater.inflate(
                LayoutIds.shareItem, parent, false
            )
        )
    }

    inner class ShareViewHolder(itemView: View) :
        BindingViewHolder<ShareInfo, ShareItemBinding>(itemView) {
        override fun bind(data: ShareInfo) {
            binding.descriptionView.text = data.description
            binding.imagePathView.text = data.imagePath
            binding.titleView.text = data.title
            // Does nothing when the entry has no consumer; otherwise this read builds viewSet on
            // the first bind, once binding exists.
            data.viewSet?.accept(viewSet)
        }

        // Built once per holder and handed to the item's callback on every bind
        val viewSet by lazy {
            ShareViewSet(
                key,
                itemView.rootView,
                arrayListOf(binding.descriptionView, binding.imagePathView, binding.titleView),
                ArrayList()
            )
        }
    }
}
