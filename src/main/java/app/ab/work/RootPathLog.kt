package app.ab.work

import app.log.Logger

/** Logs a line of the time-limit code under the root tag. */
internal fun Logger.getRootPath(message: String) = tag("").log(message)
