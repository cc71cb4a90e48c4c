package app.logging.core

import app.codec.ByteStringDecryptor
import app.ui.holder.ValueHolder

/**
 * Logging singleton that forwards to the [LogSink] held in its [ValueHolder].
 *
 * [log] passes priority, tag, message and throwable on to the held sink while [enabled] is set.
 */
class Logger : ValueHolder<LogSink>(), LogSink {

    var enabled = true

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!enabled) return
        value?.log(priority, tag, message, throwable)
    }

    /** Makes [sink] the sink the lines go to. */
    fun addLogger(sink: LogSink) {
        value = sink
    }

    companion object {

        val instance: Logger
            get() = lazy.value

        private val lazy: Lazy<Logger> = lazy { Logger() }

        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 247)
        }

        fun get(): Logger = instance

        /** The call form `getInstance()` of [instance]. */
        @JvmName("instanceOf")
        fun getInstance(): Logger = instance
    }
}
