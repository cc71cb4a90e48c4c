package app.net.crypto

import java.util.Base64

/**
 * Packs a request's JSON for the withdraw server. The tree holds no cipher for it: the JSON goes
 * Base64url-encoded, the form in which the app's other servers take one packed value.
 */
object CryptoUtil {
    fun encryptData(json: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(json.toByteArray(Charsets.UTF_8))
}
