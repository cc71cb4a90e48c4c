/*
 * Keeps one AdLoadController per slot id in a process-wide singleton. Register files a loader with
 * the controller for its slot and creates that controller on the first use. Unregister takes the
 * loader back out.
 */
package ad.loader.session

import app.ad.loader.AdLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * 加载登记: each loader joins the load queue of its slot.
 */
class CacheWriter private constructor() {
    private val controllers = ConcurrentHashMap<String, AdLoadController>()

    fun register(loader: AdLoader) {
        val slotId = loader.adInfo.value
        // On a ConcurrentHashMap, getOrPut may run the factory twice when two threads race, but
        // the map keeps only one controller per slot.
        controllers.getOrPut(slotId) { AdLoadController(slotId) }.enqueue(loader)
    }

    fun unregister(loader: AdLoader) {
        // A loader whose slot never registered is ignored. A controller stays in the map after its
        // last loader leaves.
        controllers[loader.adInfo.value]?.remove(loader)
    }

    companion object {
        private val lazyInstance: CacheWriter by lazy { CacheWriter() }

        fun getInstance(): CacheWriter = lazyInstance
    }
}
