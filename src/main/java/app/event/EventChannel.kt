package app.event

import app.ads.store.AdStore

/** Sends a value under a key to the pages that open next: it stays in the session for them to read. */
class EventChannel private constructor() {

    fun send(key: String, value: Any) {
        AdStore.session().put(key, value)
    }

    companion object {
        private val channel = EventChannel()

        @JvmStatic
        fun getInstance(): EventChannel = channel
    }
}
