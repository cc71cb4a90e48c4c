package app.codec

/** A hidden-string decoder under the name its callers use: decodes nothing, hands back the bytes as a string. */
object ByteStringCipher {

    @JvmStatic
    fun decode(src: ByteArray, keyByte: Int): String = StringDecoder.decrypt(src, keyByte)
}
