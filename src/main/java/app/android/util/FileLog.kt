package app.android.util

import app.log.Logger

/** The file helpers' log: a category and a message under the category's tag. */
object FileLog {

    fun debug(category: String, message: String) = Logger.tag(category).debug(message)

    fun info(category: String, message: String) = Logger.tag(category).info(message)
}
