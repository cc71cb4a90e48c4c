/*
 * Supplies the content-row holder for a list of AdPresenter items. onCreateViewHolder inflates
 * LayoutIds.contentItem and wraps it in ContentViewHolder. Its overrides give the base bind the
 * host, attach and ad containers, the ad id text, the button text, the image and the click view,
 * all taken from the holder's binding.
 */
package app.feed.photo.adapter

import ads.controller.state.AdResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.request.AdRequestInfo
import app.widget.bridge.LayoutIds
import app.feed.databinding.ContentItemBinding
import app.menu.model.AdCallback

internal class ContentItemHolder(
    private val callback: AdCallback<AdResult<AdRequestInfo>>
) : ItemViewHolder() {

    /**
     * Declared inner so each holder can return the enclosing adapter's callback. Title text and
     * icon view keep the base null, so bind skips them.
     */
    internal inner class ContentViewHolder(view: View) :
        ItemViewHolder.BindingItemHolder<ContentItemBinding>(view) {
        override fun hostContainer(): ViewGroup? {
            return binding.hostContainer
        }

        override fun attachContainer(): ViewGroup? {
            return binding.attachContainer
        }

        override fun adContainer(): ViewGroup? {
            return binding.adContainer
        }

        override fun adCallback(): AdCallback<AdResult<AdRequestInfo>>? {
            return callback
        }

        override fun adIdText(): TextView? {
            return binding.adIdText
        }

        override fun buttonText(): TextView? {
            return binding.buttonText
        }

        override fun imageView(): ImageView? {
            return binding.imageView
        }

        override fun clickView(): View? {
            return binding.clickView
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val itemview = inflater.inflate(LayoutIds.contentItem, parent, false)
        return ContentViewHolder(itemview)
    }
}
