/*
 * Supplies a photo-style feed row. The item inflates the photo layout and returns a holder whose
 * overrides hand each view of the generated binding to BindingItemHolder, along with the ad
 * callback given to the item. No other logic lives here; it only maps the photo layout's views to
 * the slots the base holder asks for.
 */
package app.modules.feed.ui.list.item.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.model.AdCallback
import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.widget.bridge.LayoutIds
import app.modules.feed.ui.databinding.PhotoItemBinding

internal class PhotoItem(private val callback: AdCallback<AdResult<AdRequestInfo>>) : ItemViewHolder() {
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflates without attaching to parent, since RecyclerView adds the returned holder's view
        // to the list itself.
        return PhotoViewHolder(
            layoutInflater.inflate(
                LayoutIds.photoItem, parent, false
            )
        )
    }

    /**
     * Declared inner so adCallback can return the enclosing item's callback.
     */
    inner class PhotoViewHolder(itemView: View) :
        BindingItemHolder<PhotoItemBinding>(itemView) {
        override fun titleView(): TextView = binding.titleView
        override fun subtitleView(): TextView = binding.subtitleView
        override fun adContainer(): ViewGroup = binding.adContainer
        override fun rootContainer(): View = binding.rootContainer
        override fun imageView(): ImageView = binding.imageView
        /**
         * Every holder made by one PhotoItem returns the same callback instance, so ad results for
         * all its rows reach one receiver.
         */
        override fun adCallback(): AdCallback<AdResult<AdRequestInfo>> = callback
        override fun actionContainer(): ViewGroup = binding.actionContainer
        override fun footerContainer(): ViewGroup = binding.footerContainer
    }
}
