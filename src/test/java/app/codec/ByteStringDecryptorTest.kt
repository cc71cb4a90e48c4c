package app.codec

import org.junit.Assert.assertEquals
import org.junit.Test

class ByteStringDecryptorTest {

    @Test
    fun handsBackTheBytesItGetsUndecoded() {
        val bytes = "abc".toByteArray()
        assertEquals("abc", ByteStringDecryptor.decryptString(bytes, 159))
        assertEquals("abc", ByteStringDecryptor.decode(bytes, 7))
        assertEquals("", StringDecoder.decodeString(byteArrayOf(), 66))
    }
}
