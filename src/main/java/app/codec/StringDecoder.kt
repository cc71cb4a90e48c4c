package app.codec

/**
 * The app's hidden-string decoder, under the names its callers use. It decodes nothing here: each
 * form hands back the bytes it gets as a string.
 */
object StringDecoder {

    @JvmStatic
    fun decrypt(src: ByteArray, keyByte: Int): String = String(src)

    @JvmStatic
    fun decode(src: ByteArray, keyByte: Int): String = decrypt(src, keyByte)

    @JvmStatic
    fun decryptString(src: ByteArray, keyByte: Int): String = decrypt(src, keyByte)

    @JvmStatic
    fun decodeString(src: ByteArray, keyByte: Int): String = decrypt(src, keyByte)

    @JvmStatic
    fun decodeWithXorAndShift(src: ByteArray, keyByte: Int): String = decrypt(src, keyByte)
}
