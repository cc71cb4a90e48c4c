/*
 * Supplies BaseLogger a tag read from the mutable TAG on every call.
 */
package app.image.loader

import app.codec.ByteStringDecryptor
import app.logging.core.BaseLogger

object DefaultLogger : BaseLogger() {

    var TAG = ByteStringDecryptor.decrypt(byteArrayOf(), 46)

    override val tag: String
        get() = TAG
}
