package ad.config

/**
 * Decrypts the payloads that the server and the local database hold encrypted. Its key is one of
 * the app's hidden strings, so like the hidden-string decoders it hands back what it gets.
 */
object CryptoUtil {
    fun decryptString(encrypted: String): String = encrypted
}
