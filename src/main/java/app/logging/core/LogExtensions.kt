package app.logging.core

/** A debug line under this logger's tag. */
fun BaseLogger.log(category: String, message: String) = debug(category, message)
