package app.codec.core.text.strings

import app.codec.StringDecoder

/** A hidden-string decoder under the name its callers use: decodes nothing, hands back the bytes as a string. */
object StringCodec {

    @JvmStatic
    fun decode(src: ByteArray, keyByte: Int): String = StringDecoder.decrypt(src, keyByte)
}
