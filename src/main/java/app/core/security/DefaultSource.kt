package app.core.security

import app.codec.StringDecoder
import app.logging.core.BaseLogger

/** The config code's log source: a BaseLogger under its own tag. */
object DefaultSource : BaseLogger() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 0)

    val logger: BaseLogger
        get() = this
}
