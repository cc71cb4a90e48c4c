package app.logging.core

/**
 * Logs the ad code's messages through a [BaseLogger], under that logger's tag.
 */
object AdLogger {

    fun log(logger: BaseLogger, category: String, message: String) {
        logger.debug(category, message)
    }

    fun logError(logger: BaseLogger, category: String, message: String) {
        logger.error(category, message)
    }

    fun warn(logger: BaseLogger, category: String, message: String) {
        logger.warn(category, message)
    }
}

/**
 * Logs an error under this tag.
 */
fun String.logE(category: String, message: String) {
    Logger.get().log(android.util.Log.ERROR, this, "$category,$message", null)
}
