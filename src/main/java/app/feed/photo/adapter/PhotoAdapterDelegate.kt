/*
 * Creates RecyclerView holders for photo items. onCreateViewHolder inflates the photo item layout
 * and wraps it in a PhotoViewHolder, which maps each role the base holder asks for onto a widget
 * of its FeedItemBinding. Each holder from one delegate returns the ad callback given to that
 * delegate.
 */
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

internal class PhotoAdapterDelegate(private val source: AdCallback<AdResult<AdRequestInfo>>) : ItemViewHolder() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the holder's view to parent itself.
        val view = inflater.inflate(LayoutIds.photoItem, parent, false)
        return PhotoViewHolder(view)
    }

    /**
     * Declared inner so adCallback can reach the enclosing delegate's source.
     */
    inner class PhotoViewHolder(itemView: View) : ItemViewHolder.BindingItemHolder<FeedItemBinding>(itemView) {
        override fun adCallback() = this@PhotoAdapterDelegate.source
        override fun imageView() = binding.image
        /**
         * The placeholder widget serves as the ad container, while attachContainer returns the
         * separate container widget.
         */
        override fun adContainer() = binding.placeholder
        override fun hostContainer() = binding.rootLayout
        override fun titleText() = binding.title
        override fun buttonText() = binding.footer
        override fun attachContainer() = binding.container
    }
}
