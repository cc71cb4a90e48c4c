package app.codec

object ByteStringDecryptor {

    fun decryptString(src: ByteArray, keyByte: Int): String {
        return StringDecoder.decrypt(ByteCodec.decode(src, 0), keyByte)
    }

}
