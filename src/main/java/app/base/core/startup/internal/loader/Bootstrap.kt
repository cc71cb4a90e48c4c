package app.base.core.startup.internal.loader

import app.text.TextTable

/** Makes sure the app's text table is loaded before a page that reads it. */
object Bootstrap {

    fun ensureLoaded() {
        TextTable.preload()
    }
}
