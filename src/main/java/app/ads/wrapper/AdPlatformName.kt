/*
 * Logger used by AdManager; its tag is a value decoded once at object initialization.
 */
package app.ads.wrapper

import app.codec.ByteStringDecryptor
import app.logging.core.BaseLogger

object AdPlatformName : BaseLogger() {
    val platformName = ByteStringDecryptor.decryptString(byteArrayOf(),
        0x7E
    )
    override val tag: String get() = platformName
}
