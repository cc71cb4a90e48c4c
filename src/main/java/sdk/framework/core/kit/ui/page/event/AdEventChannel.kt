package sdk.framework.core.kit.ui.page.event

import app.ads.store.AdStore

/** Reads what was sent to a page under a key. */
object AdEventChannel {

    @JvmStatic
    fun read(store: AdStore.Session, key: String): Any? = store.get(key)
}
