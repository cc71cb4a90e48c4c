package app.model

import app.ad.host.AdPresenter
import app.ads.wrapper.events.AdEventListener

data class LoadRequest(
    val url: String,
    val placeholder: AdEventListener?,
    val fallback: AdEventListener?,
) {

    var callback: AdPresenter? = null
}
