package app.codec.text.core.util

/** A hidden-string decoder under the name its callers use: decodes nothing, hands back the bytes as a string. */
object TextDecoder {

    @JvmStatic
    fun decode(src: ByteArray, keyByte: Int): String = app.codec.StringDecoder.decrypt(src, keyByte)
}
