package app.ad.scene

import app.codec.ByteStringDecryptor
import app.logging.core.AdLogger

/**
 * 用来打印日志的TAG...
 */
object AdSceneTag : AdLogger.BaseLogger() {
    var name: String = ByteStringDecryptor.decryptString(byteArrayOf(), 12)

    override fun getTag(): String {
        return name
    }
}
