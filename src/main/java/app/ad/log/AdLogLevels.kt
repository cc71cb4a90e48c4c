package app.ad.log

import app.logging.core.BaseLogger

/** Short forms of the logger's info and warn levels. */
fun BaseLogger.i(category: String, message: String) = info(category, message)

fun BaseLogger.w(category: String, message: String) = warn(category, message)
