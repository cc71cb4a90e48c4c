package app.ads.wrapper.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.events.AdEventListener

/**
 * A native-ad template in the icon/title/subtitle/frame shape: [createView] gives the template's view,
 * then the ad's icon, title and description go into its controls and the ad's own view into its frame;
 * a click on the template is the ad's click.
 */
abstract class AdViewHolderBase : AdEventListener {

    abstract fun createView(context: Context, container: ViewGroup, data: NativeAdItem): View

    abstract fun getIcon(): ImageView

    abstract fun getTitle(): TextView

    abstract fun getSubtitle(): TextView

    abstract fun getFrame(): View

    override fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View {
        val view = createView(context, parent, item)
        item.icon?.let { getIcon().setImageBitmap(it) }
        getTitle().text = item.title
        getSubtitle().text = item.description
        (getFrame() as? ViewGroup)?.let { frame ->
            (item.adView.parent as? ViewGroup)?.removeView(item.adView)
            frame.addView(item.adView)
        }
        view.setOnClickListener(item.clickListener)
        return view
    }
}
