package app.core.common.ad.logging

import app.logging.core.BaseLogger

/** A debug line under this logger's tag. */
fun BaseLogger.log(category: String, message: String) = debug(category, message)

/** An event line (info) under this logger's tag. */
fun BaseLogger.logEvent(category: String, message: String) = info(category, message)
