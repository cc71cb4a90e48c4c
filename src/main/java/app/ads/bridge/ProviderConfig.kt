/*
 * Immutable settings for one ad provider, read by ServiceLocator: two flags, preconditions, and
 * Callables that supply the service class, ad loader and display name, so each of those values is
 * computed each time it is called rather than stored.
 */
package app.ads.bridge

import app.log.Logger
import app.codec.ByteStringDecryptor
import java.util.concurrent.Callable

data class ProviderConfig(
    val debugMode: Boolean = false,
    val preconditions: Preconditions,
    val classProvider: Callable<Class<*>>,
    val adLoaderProvider: Callable<Logger.AdLoader> = DefaultInstanceSupplier,
    val enabled: Boolean = false,
    val active: Boolean = false,
    val nameProvider: Callable<String> = DefaultNameSupplier
) {

    object DefaultInstanceSupplier : Callable<Logger.AdLoader> {
        override fun call(): Logger.AdLoader {
            return Logger.getAdLoader()
        }
    }

    /**
     * Decodes the same fixed byte array with key 118 on every call, so callers get a fresh string
     * each time.
     */
    object DefaultNameSupplier : Callable<String> {
        override fun call(): String {
            return ByteStringDecryptor.decryptString(byteArrayOf(), 118)
        }
    }
}
