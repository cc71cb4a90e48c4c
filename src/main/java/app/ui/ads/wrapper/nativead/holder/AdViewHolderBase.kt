package app.ui.ads.wrapper.nativead.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.events.AdEventListener
import app.image.loader.ImageLoader

/**
 * Native-ad template whose views are given by functions: [createView] inflates the layout; the title,
 * subtitle, icon and thumbnail get the ad's texts and pictures, the ad's own view goes in the
 * container, the loading view is hidden once the ad is in, and the filled views are handed to the
 * ad SDK to register clicks.
 */
abstract class AdViewHolderBase : AdEventListener {

    open fun getContainer(): ViewGroup? = null
    open fun getThumbnail(): ImageView? = null
    open fun getTitle(): TextView? = null
    open fun getSubtitle(): TextView? = null
    open fun getIcon(): ImageView? = null
    open fun getLoadingView(): View? = null

    abstract fun createView(mContext: Context, mParent: ViewGroup, nativeAdItem: NativeAdItem): View

    override fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View {
        val root = createView(context, parent, item)
        getTitle()?.text = item.title
        getSubtitle()?.text = item.description
        item.icon?.let { getIcon()?.setImageBitmap(it) }
        val imageUrl = item.imageUrls?.firstOrNull()
        getThumbnail()?.let { image ->
            image.visibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!imageUrl.isNullOrEmpty()) ImageLoader.instance.loadWithDefaults(image, imageUrl)
        }
        val adContainer = getContainer()
        if (adContainer != null) {
            (item.adView.parent as? ViewGroup)?.removeView(item.adView)
            adContainer.addView(item.adView)
        }
        getLoadingView()?.visibility = View.GONE
        item.containerViews?.onResult(adContainer ?: parent, listOfNotNull(getTitle(), getSubtitle(), getThumbnail(), getIcon()))
        return root
    }
}
