package app.ads.wrapper.container

import android.view.ViewGroup
import ads.container.host.ViewGroupHost
import app.ad.host.AdHostContainer

/** Makes the host an ad is shown in from a view group. */
object AdContainerFactory {
    fun create(container: ViewGroup): AdHostContainer = ViewGroupHost(container)
}
