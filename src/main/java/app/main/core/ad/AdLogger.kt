package app.main.core.ad

import app.logging.core.BaseLogger

/** Logs the news pages' messages through a [BaseLogger], under that logger's tag. */
class AdLogger private constructor() {
    companion object {
        val instance: AdLogger by lazy { AdLogger() }
    }

    fun log(logger: BaseLogger, category: String, message: String, throwable: Throwable?) {
        logger.debug(category, message, throwable)
    }
}
