package app.ads.wrapper.events

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ads.controller.state.NativeAdItem

/**
 * 广告样式: builds the view that shows a native ad item inside the ad frame.
 */
interface AdEventListener {
    fun buildView(context: Context, parent: ViewGroup, item: NativeAdItem): View
}
