/*
 * Inflates a card with one cover image for a ShareInfo item, sets its title and description, and
 * loads the first tag as the cover. Each holder creates its ShareViewSet once and reuses it across
 * binds. It passes that ShareViewSet to the item's viewSet after binding.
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
import app.widget.bridge.databinding.CardItemBinding

class ImageTextCardAdapter(private val label: String) : BindingItemAdapter<ShareInfo>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.item_image_text_card, parent, false)
        return ImageTextViewHolder(view)
    }

    inner class ImageTextViewHolder(view: View) : BindingViewHolder<ShareInfo, CardItemBinding>(view) {
        val model: ShareViewSet by lazy {
            ShareViewSet(label, view.rootView, arrayListOf(
                binding.descriptionText,
                binding.coverImage,
                binding.titleText,
            ), ArrayList<View>())
        }

        override fun bind(item: ShareInfo) {
            binding.descriptionText.text = item.description
            binding.titleText.text = item.title

            val tags = item.tags
            // Unlike the grid card, the image stays visible: null or empty tags load an empty
            // string, and tags after the first are ignored.
            val imageUrl = if (!tags.isNullOrEmpty()) tags[0] else ""
            ImageLoader.instance
                .loadWithDefaults(binding.coverImage, imageUrl)

            // Called last, and only when viewSet is non-null.
            item.viewSet?.accept(model)
        }

    }

}
