/*
 * Writes field and value, separated by a space, to one shared tagged logger at info or debug
 * level.
 */
package app.system

import app.codec.StringDecoder
import app.log.Logger

object PairLogger {
    @JvmStatic
    val instance: PairLogger get() = this

    @JvmField
    val logger: Logger.TaggedLogger = Logger.create(StringDecoder.decryptString(byteArrayOf(), 145))

    fun logInfo(field: String, value: String) {
        logger.info("$field $value")
    }

    fun logDebug(field: String, value: String) {
        logger.debug("$field $value")
    }
}
