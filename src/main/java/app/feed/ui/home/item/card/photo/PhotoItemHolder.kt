/*
 * Creates holders for the photo ad row. onCreateViewHolder inflates the photo card layout and
 * wraps it in an inner holder. That holder answers the base holder's view accessors from the photo
 * binding and its ad callback from the one passed to this class.
 */
package app.feed.ui.home.item.card.photo

import ads.controller.state.AdResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.request.AdRequestInfo
import app.feed.photo.adapter.ItemViewHolder
import app.feed.ui.home.databinding.PhotoItemBinding
import app.menu.model.AdCallback
import app.widget.bridge.LayoutIds

/** A native ad row with its title over a large image (or the ad's own view). */
internal class PhotoItemHolder(
    private val callback: AdCallback<AdResult<AdRequestInfo>>
) : ItemViewHolder() {

    internal inner class PhotoViewHolder(view: View) : ItemViewHolder.BindingItemHolder<PhotoItemBinding>(view) {
        override fun hostContainer(): ViewGroup? = binding.hostContainer

        override fun attachContainer(): ViewGroup? = binding.attachContainer

        override fun adContainer(): ViewGroup? = binding.adContainer

        /**
         * Every holder this instance creates returns the same callback that was passed to the
         * constructor.
         */
        override fun adCallback(): AdCallback<AdResult<AdRequestInfo>>? = callback

        override fun titleText(): TextView? = binding.titleText

        override fun imageView(): ImageView? = binding.imageView
    }

    /**
     * Each call inflates a fresh row without attaching it; the parent only supplies its layout
     * params.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.photoCard, parent, false)
        return PhotoViewHolder(view)
    }
}
