/*
 * Decodes a byte array with ByteCodec, then passes that result and the key byte to
 * StringDecoder.decrypt to get the String.
 */
package app.codec

object ByteStringDecryptor {

    @JvmStatic
    fun decryptString(src: ByteArray, keyByte: Int): String {
        return StringDecoder.decrypt(ByteCodec.decode(src, 0), keyByte)
    }

    /**
     * This and each function below only forward to decryptString, so all of them give identical
     * output for the same input.
     */
    @JvmStatic
    fun decrypt(src: ByteArray, keyByte: Int): String = decryptString(src, keyByte)

    @JvmStatic
    fun decode(src: ByteArray, keyByte: Int): String = decryptString(src, keyByte)

    @JvmStatic
    fun bst(src: ByteArray, keyByte: Int): String = decryptString(src, keyByte)

    @JvmStatic
    fun decodeWithXorAndShift(src: ByteArray, keyByte: Int): String = decryptString(src, keyByte)

}
