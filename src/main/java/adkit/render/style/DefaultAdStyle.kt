/*
 * Builds the default native-ad view as a vertical LinearLayout with four children: a title text,
 * the item's own ad view, a description text, and a button that triggers the item's click
 * listener. The class is open, so style subclasses can reuse this layout or replace it.
 */
package adkit.render.style

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ads.controller.state.NativeAdItem
import app.ads.wrapper.events.AdEventListener

/**
 * 默认广告样式: title, the ad's view, description and its button, one under the other.
 */
open class DefaultAdStyle : AdEventListener {
    override fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(TextView(context).apply { text = item.title })
        (item.adView.parent as? ViewGroup)?.removeView(item.adView)
        layout.addView(item.adView)
        layout.addView(TextView(context).apply { text = item.description })
        val button = Button(context)
        button.text = item.buttonText
        button.setOnClickListener(item.clickListener)
        layout.addView(button)
        return layout
    }
}
