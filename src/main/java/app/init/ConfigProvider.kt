/*
 * Builds a Logger.AdLoader from a decoded string when invoked, for lazy use.
 */
package app.init

import app.codec.StringDecoder
import app.log.Logger

internal object ConfigProvider : () -> Logger.AdLoader {
    override fun invoke(): Logger.AdLoader = Logger.of(StringDecoder.decode(byteArrayOf(), 13))
}
