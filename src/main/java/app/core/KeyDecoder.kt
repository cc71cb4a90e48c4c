package app.core

/** The hidden-string decoder of the key names: hands back the bytes it gets as a string, undecoded. */
object KeyDecoder {

    @JvmStatic
    fun decode(src: ByteArray): String = String(src)
}
