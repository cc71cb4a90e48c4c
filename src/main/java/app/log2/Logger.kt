/*
 * Wraps one shared logger delegate and prefixes each debug, info or error message with its tag,
 * followed by a single space.
 */
package app.log2

import app.codec.StringDecoder
import app.log.Logger as LoggerFactory

object Logger {
    
    @JvmField
    val delegate = LoggerFactory.create(StringDecoder.decode(byteArrayOf(), 194))
    
    fun logDebug(tag: String, message: String) {
        delegate.debug("$tag $message")
    }
    
    fun logInfo(tag: String, message: String) {
        delegate.info("$tag $message")
    }
    
    fun logError(tag: String, message: String) {
        delegate.error("$tag $message")
    }

}
