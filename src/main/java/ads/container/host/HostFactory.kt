/*
 * Static entry point that wraps a given ViewGroup in a ViewGroupHost.
 */
package ads.container.host

import android.view.ViewGroup

object HostFactory {
    @JvmStatic
    fun create(group: ViewGroup): ViewGroupHost {
        return ViewGroupHost(group)
    }
}
