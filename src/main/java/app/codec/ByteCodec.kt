package app.codec

/** The byte stage of the hidden-string decoder: hands back the bytes it gets, undecoded. */
object ByteCodec {

    @JvmStatic
    fun decode(src: ByteArray, offset: Int): ByteArray = src
}
