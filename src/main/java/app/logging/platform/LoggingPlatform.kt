package app.logging.platform

import app.logging.core.LogSink

/** The logging platform: the sink that the platform's own lines (SDK and library logs) go to. */
class LoggingPlatform private constructor() : LogSink {

    private var logger: LogSink? = null

    fun setLogger(logger: LogSink) {
        this.logger = logger
    }

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        logger?.log(priority, tag, message, throwable)
    }

    companion object {
        private val holder by lazy { LoggingPlatform() }

        fun getInstance(): LoggingPlatform = holder
    }
}
