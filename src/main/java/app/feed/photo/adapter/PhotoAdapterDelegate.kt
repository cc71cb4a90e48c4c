package app.feed.photo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback
import app.widget.bridge.LayoutIds
import app.core.widget.bridge.binding.FeedItemBinding

class PhotoAdapterDelegate(private val source: AdCallback<AdResult<AdRequestInfo>>) : ItemViewHolder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.photoItem, parent, false)
        return PhotoViewHolder(view)
    }

    inner class PhotoViewHolder(itemView: View) : ItemViewHolder.BindingItemHolder<FeedItemBinding>(itemView) {
        override val source get() = this@PhotoAdapterDelegate.source
        override val imageView get() = binding.image
        override val container get() = binding.placeholder
        override val rootLayout get() = binding.rootLayout
        override val titleView get() = binding.title
        override val footer get() = binding.footer
        override val badge get() = binding.container
    }
}
