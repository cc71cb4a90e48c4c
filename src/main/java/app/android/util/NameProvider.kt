package app.android.util

import app.logging.core.BaseLogger

/**
 * The app-level logger: debug lines under the app's label.
 */
object NameProvider : BaseLogger() {
    override val tag: String
        get() = label
}
