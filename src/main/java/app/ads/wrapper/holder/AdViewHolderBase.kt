package app.ads.wrapper.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.events.AdEventListener
import app.image.loader.ImageLoader

/**
 * Native-ad template of the app.ui.binding item views: [createView] inflates the layout; the title,
 * subtitle and picture views it exposes are filled from the ad item, the ad's own view goes in
 * [container], and the filled views (with [contentView]) are handed to the ad SDK to register clicks.
 * Templates in the icon/title/subtitle/frame shape (RpgContainerActivity's) give those views through
 * [getIcon], [getTitle], [getSubtitle] and [getFrame] instead: the icon gets the ad's icon, the frame the ad.
 */
abstract class AdViewHolderBase : AdEventListener {

    open val container: ViewGroup? get() = null
    open val imageView: ImageView? get() = null
    open val contentView: View? get() = null
    open val titleView: TextView? get() = null
    open val subtitleView: TextView? get() = null

    open fun getIcon(): ImageView? = null
    open fun getTitle(): TextView? = null
    open fun getSubtitle(): TextView? = null
    open fun getFrame(): View? = null

    abstract fun createView(context: Context, group: ViewGroup, item: NativeAdItem): View

    override fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View {
        val root = createView(context, parent, item)
        val titleView = titleView ?: getTitle()
        val subtitleView = subtitleView ?: getSubtitle()
        titleView?.text = item.title
        subtitleView?.text = item.description
        item.icon?.let { getIcon()?.setImageBitmap(it) }
        val imageUrl = item.imageUrls?.firstOrNull()
        imageView?.let { image ->
            image.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!imageUrl.isNullOrEmpty()) ImageLoader.instance.loadWithDefaults(image, imageUrl)
        }
        val adContainer = container ?: getFrame() as? ViewGroup
        if (adContainer != null) {
            (item.adView.parent as? ViewGroup)?.removeView(item.adView)
            adContainer.addView(item.adView)
        }
        item.containerViews?.onResult(adContainer ?: parent, listOfNotNull(titleView, subtitleView, imageView, contentView))
        return root
    }
}
