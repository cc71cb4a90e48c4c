package app.model

import app.ad.host.AdPresenter
import app.ads.wrapper.events.AdEventListener

data class LoadRequest(
    val url: String,
    val placeholder: AdEventListener?,
    val fallback: AdEventListener?,
) {

    var callback: AdPresenter? = null

    /** What closes the ad this row loaded, if it loaded one */
    fun getCloseable(): java.io.Closeable? = callback?.let { presenter -> java.io.Closeable { presenter.close() } }
}
