package app.codec

/** A hidden-string decoder under the name its callers use: decodes nothing, hands back the bytes as a string. */
object ByteStringDecoder {

    @JvmStatic
    fun decode(src: ByteArray, keyByte: Int): String = StringDecoder.decrypt(src, keyByte)

    @JvmStatic
    fun decrypt(src: ByteArray, keyByte: Int): String = StringDecoder.decrypt(src, keyByte)

    @JvmStatic
    fun decryptString(src: ByteArray, keyByte: Int): String = StringDecoder.decrypt(src, keyByte)
}
