package app.main.core.ad.base.stat.event

import app.codec.StringDecoder
import app.core.base.ads.EventTracker

/** The step reward dialog's analytics events, each under its hidden event name. */
object DialogEvents {

    fun reportShow() = send(0)

    fun reportDismiss() = send(1)

    fun reportClaimClick() = send(2)

    fun reportRewardAdEvent() = send(3)

    fun reportRewardClaimed() = send(4)

    fun reportBannerAdEvent() = send(5)

    private fun send(event: Int) {
        EventTracker.instance.onEvent(StringDecoder.decode(byteArrayOf(), event))
    }
}
