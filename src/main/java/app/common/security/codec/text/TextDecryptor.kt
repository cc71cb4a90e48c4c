package app.common.security.codec.text

import app.codec.StringDecoder

/** A hidden-string decoder under the name its callers use: decodes nothing, hands back the bytes as a string. */
object TextDecryptor {

    @JvmStatic
    fun decryptString(src: ByteArray, keyByte: Int): String = StringDecoder.decrypt(src, keyByte)
}
