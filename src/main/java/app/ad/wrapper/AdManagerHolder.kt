package app.ad.wrapper

import app.ad.request.AdRequest
import app.menu.model.Transformer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Supplier

/** Holds the ad manager's request filters: a request that any registered filter answers true for is blocked. */
object AdManagerHolder {

    class Manager {
        private val filters = CopyOnWriteArrayList<Transformer<AdRequest, Boolean>>()

        fun register(filter: Transformer<AdRequest, Boolean>) {
            filters.add(filter)
        }

        fun isBlocked(request: AdRequest): Boolean = filters.any { it.apply(request) }
    }

    private val manager by lazy { Manager() }

    val lazyManager: Supplier<Manager> = Supplier { manager }
}
