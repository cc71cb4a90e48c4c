/*
 * Holds a mutable switch that starts on; callers read it through isEnabled or set the JVM field.
 */
package app.ad.reward

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

object FeatureFlags {

    @JvmField
    var enabled = true

    init {
        ByteStringDecryptor.decode(byteArrayOf(), 135)
        StringDecoder.decode(byteArrayOf(), 107)
        StringDecoder.decode(byteArrayOf(), 63)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

}
