package oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0

/**
 * Hidden-string decoder under an obfuscated name: like app.codec's decoders it decodes nothing and
 * hands back the bytes it gets as a string.
 */
object o000Oooo {

    fun o00OOO0(src: ByteArray, keyByte: Int): String = String(src)
}
