package app.client.main.stats.report

import app.cache.file.EventBus

/** Reports a step of a popup scene under the scene's event name. */
fun reportStep(event: String, params: Map<String, String>) {
    EventBus.post(event, params)
}
