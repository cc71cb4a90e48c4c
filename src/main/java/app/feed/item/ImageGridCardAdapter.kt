/*
 * Inflates a grid card for a ShareInfo item and fills its title, description and up to three
 * images from the item's tags. Each holder builds a ShareViewSet once, from the label, its root
 * view and its views. It hands that ShareViewSet to the item's viewSet at the end of every bind.
 */
package app.feed.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.share.model.ShareInfo
import app.share.model.ShareViewSet
import app.ui.base.BindingItemAdapter
import app.widget.bridge.LayoutIds
import app.widget.bridge.databinding.GridCardBinding

class ImageGridCardAdapter(private val label: String) : BindingItemAdapter<ShareInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.item_image_grid_card, parent, false)
        return ImageGridViewHolder(view)
    }

    inner class ImageGridViewHolder(
        view: View
    ) : BindingViewHolder<ShareInfo, GridCardBinding>(view) {
        /**
         * Lazy, so it is built on first access and then reused across every later bind of this
         * holder; the second list is always empty.
         */
        val model: ShareViewSet by lazy {
            ShareViewSet(label, view.rootView, arrayListOf(
                binding.descriptionText,
                binding.titleText,
                binding.imageContainer
            ), ArrayList<View>())
        }

        override fun bind(item: ShareInfo) {
            binding.descriptionText.text = item.description
            binding.titleText.text = item.title

            val tags = item.tags
            // A null or empty tag list hides the whole image row and loads nothing.
            if (tags.isNullOrEmpty()) {
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.imageContainer.visibility = View.VISIBLE
                ImageLoader.instance
                    .loadWithDefaults(binding.firstImage, tags[0])
                // A missing second or third tag becomes an empty string instead of an index error,
                // so tags ["a"] load "a", "" and "".
                ImageLoader.instance
                    .loadWithDefaults(binding.secondImage, tags.getOrElse(1) { "" })
                ImageLoader.instance
                    .loadWithDefaults(binding.thirdImage, tags.getOrElse(2) { "" })
            }

            // Runs after text and images are set, and only when the item has a viewSet.
            item.viewSet?.accept(model)
        }
    }
}
