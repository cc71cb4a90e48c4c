/*
 * Shows a header row with the description, title and cover image of a ShareInfo. Each holder also
 * offers its views to the data's viewSet consumer as a ShareViewSet, labelled with the delegate's
 * title.
 */
package app.feed.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderItemBinding
import app.image.loader.ImageLoader
import app.share.model.ShareInfo
import app.share.model.ShareViewSet
import app.ui.base.BindingItemAdapter
import app.widget.bridge.LayoutIds

class HeaderItemDelegate(private val title: String) : BindingItemAdapter<ShareInfo>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, container: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.headerLayout, container, false)
        return HeaderViewHolder(view)
    }

    /**
     * Inner so the lazy view set can read the delegate's title; every header from one delegate
     * shares it.
     */
    inner class HeaderViewHolder(itemView: View) : BindingViewHolder<ShareInfo, HeaderItemBinding>(itemView) {

        // Built on first use from the header views and the root view of this item
        private val item: ShareViewSet by lazy {
            val primaryViews = arrayListOf<View>(
                binding.descriptionView,
                binding.titleView,
                binding.coverView
            )
            ShareViewSet(
                title,
                itemView.rootView,
                primaryViews,
                ArrayList()
            )
        }

        override fun bind(data: ShareInfo) {
            binding.descriptionView.text = data.description
            binding.titleView.text = data.title
            // With null or empty tags an empty string goes to the image loader; otherwise the
            // first tag is used as the cover URL.
            val url = if (data.tags.isNullOrEmpty()) "" else data.tags!!.first()
            ImageLoader.instance.loadWithDefaults(binding.coverView, url)
            // The lazy value means every bind of this holder passes the same ShareViewSet
            // instance.
            data.viewSet?.accept(item)
        }
    }
}
