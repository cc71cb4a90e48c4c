/*
 * Logs with a tag that reads the mutable name each time, so reassigning name retags later logs.
 */
package app.ad.scene

import app.codec.ByteStringDecryptor
import app.logging.core.BaseLogger

/**
 * 用来打印日志的TAG...
 */
object AdSceneTag : BaseLogger() {
    var name: String = ByteStringDecryptor.decryptString(byteArrayOf(), 12)

    override val tag: String get() {
        return name
    }
}
