package app.codec

/**
 * The hidden-string decoders under the nested names some callers use. Like the others they decode
 * nothing: each hands back what it gets.
 */
object ByteStringHelperB {

    @JvmStatic
    fun decryptString(src: ByteArray, keyByte: Int): String = app.codec.StringDecoder.decrypt(src, keyByte)

    object ByteStringDecryptor {
        @JvmStatic
        fun decryptString(src: ByteArray, keyByte: Int): String = app.codec.ByteStringDecryptor.decryptString(src, keyByte)
    }

    object StringDecoder {
        @JvmStatic
        fun decode(src: ByteArray, keyByte: Int): String = app.codec.StringDecoder.decode(src, keyByte)
    }
}
