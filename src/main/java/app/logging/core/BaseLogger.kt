package app.logging.core

import android.util.Log
import app.codec.ByteStringDecryptor

/**
 * Base for components that log through [Logger].
 *
 * The level helpers (`error`, `info`, `debug`, `warn`) join category and message and hand them to
 * the shared logger under [tag], which subclasses supply.
 */
open class BaseLogger {

    @JvmField
    var label: String = ByteStringDecryptor.decrypt(byteArrayOf(), 9)

    open val tag: String
        get() = throw NullPointerException()

    open fun error(category: String, message: String, throwable: Throwable? = null) {
        Logger.get().log(Log.ERROR, tag, "$category,$message", throwable)
    }

    open fun info(category: String, message: String, throwable: Throwable? = null) {
        Logger.get().log(Log.INFO, tag, "$category,$message", throwable)
    }

    open fun debug(category: String, message: String, throwable: Throwable? = null) {
        Logger.get().log(Log.DEBUG, tag, "$category,$message", throwable)
    }

    open fun warn(category: String, message: String, throwable: Throwable? = null) {
        Logger.get().log(Log.WARN, tag, "$category,$message", throwable)
    }
}
