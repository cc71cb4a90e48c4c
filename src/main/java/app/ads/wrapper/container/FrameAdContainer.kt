package app.ads.wrapper.container

import android.app.Activity
import android.view.ViewGroup
import app.ad.host.AdHostContainer

/** Hosts an ad in a frame of the page: the ad shown last is the one that may show; closing empties the frame. */
class FrameAdContainer(private val frame: ViewGroup) : AdHostContainer {
    private var shown: Any? = null

    override val activity: Activity? get() = frame.context as? Activity

    override val parent: ViewGroup get() = frame

    override fun onAdShown(ad: Any) {
        shown = ad
    }

    override fun canShow(ad: Any): Boolean = shown == ad

    override fun close() {
        frame.removeAllViews()
    }
}
