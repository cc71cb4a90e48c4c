package app.state

/** The coroutine scope a screen's work runs in, under the name its callers import. */
typealias UiScope = kotlinx.coroutines.CoroutineScope
