package app.core.ads.controller.wrapper.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.events.AdEventListener
import app.image.loader.ImageLoader

/**
 * 广告样式: a template whose [createView] inflates the layout; the views it exposes are filled from
 * the native ad item, the ad's own view goes in [container], and the filled views are handed to the
 * ad SDK (the item's containerViews) to register clicks.
 */
abstract class AdViewHolderBase : AdEventListener {

    open val titleView: TextView? get() = null
    open val imageView: ImageView? get() = null
    open val container: ViewGroup? get() = null
    open val captionView: TextView? get() = null
    open val placeholderView: View? get() = null

    abstract fun createView(context: Context, group: ViewGroup, item: NativeAdItem): View

    override fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View {
        val root = createView(context, parent, item)
        titleView?.text = item.title
        captionView?.text = item.description
        val imageUrl = item.imageUrls?.firstOrNull()
        imageView?.let { image ->
            image.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!imageUrl.isNullOrEmpty()) ImageLoader.instance.loadWithDefaults(image, imageUrl)
        }
        // the placeholder stands where the ad has no picture of its own
        placeholderView?.visibility = if (imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        val adContainer = container
        if (adContainer != null) {
            (item.adView.parent as? ViewGroup)?.removeView(item.adView)
            adContainer.addView(item.adView)
        }
        val clickable = listOfNotNull(titleView, imageView, captionView)
        item.containerViews?.onResult(adContainer ?: parent, clickable)
        return root
    }
}
