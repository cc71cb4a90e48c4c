/*
 * Supplies the secondary-row holder: onCreateViewHolder inflates LayoutIds.secondaryItem into
 * SecondaryViewHolder. That holder exposes only the host, attach and ad containers and the
 * adapter's callback. So bind moves in the ad view, starts the presenter and attaches it, but
 * fills no text, image or click view.
 */
package app.feed.photo.adapter

import ads.controller.state.AdResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.request.AdRequestInfo
import app.widget.bridge.LayoutIds
import app.feed.databinding.SecondaryItemBinding
import app.menu.model.AdCallback

internal class SecondaryItemHolder(
    private val callback: AdCallback<AdResult<AdRequestInfo>>
) : ItemViewHolder() {

    /**
     * With no text or image overrides, its reported views list holds only the ad container.
     */
    internal inner class SecondaryViewHolder(view: View) :
        ItemViewHolder.BindingItemHolder<SecondaryItemBinding>(view) {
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
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemview = inflater.inflate(LayoutIds.secondaryItem, parent, false)
        return SecondaryViewHolder(itemview)
    }
}
