/*
 * Saves TimedEntry objects as JSON strings under a key in the DownloadRecordStore DAO and reads
 * them back with Gson. store serializes a value, and load fetches the stored string and runs it
 * through Decoder, which parses it into the given Type. Both directions call refresh on an entry
 * whose timestamp DateUtils.isNotToday flags, so a stale stamp becomes the current time before
 * saving and after loading. The Gson instance and the logger are looked up again on every access
 * through their getters.
 */
package app.cache.json

import app.animation.fly.DateUtils
import app.context.AppContextHolder as GsonProvider
import app.log.Logger
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.common.lib.core.storage.kv.StoreResult
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.Gson
import java.lang.reflect.Type
import ooOOoOo0.o00OOO0.o00OOO0.o000O0.o00OOooo_2
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.oO0Oo0o0_2

object JsonStore {
    val gson: Gson
        get() = GsonProvider.getInstance().getGson()
    val logger: Logger.Printer
        get() = Logger.tag(ByteStringDecryptor.decryptString(byteArrayOf(), 208))

    // Turns a stored JSON string back into an entry of the requested type
    private class Decoder<T> internal constructor(private val key: String, private val type: Type) :
        o00OOooo_2<String?, T?> {
        override fun apply(value: String?): T? {
            var result: TimedEntry? = null
            try {
                // An absent or empty stored string is logged with the key and yields null without
                // calling Gson.
                if (value == null || value.length == 0) {
                    logger.error(
                        ByteStringDecryptor.decryptString(byteArrayOf(), 229) + key + ByteStringDecryptor.decryptString(byteArrayOf(), 48)
                    )
                    return null
                }
                result = gson.fromJson(value, type)
                // isNotToday runs before the null check, so a null result passes a null timestamp
                // to it, while refresh only runs on a non-null entry.
                if (DateUtils.isNotToday(if (result != null) result.timestamp else null) && result != null) {
                    result.refresh()
                }
                logger.debug(
                    ByteStringDecryptor.decryptString(byteArrayOf(), 94) + (if (result != null) result.javaClass.simpleName else StringDecoder.decode(byteArrayOf(), 134)) + StringDecoder.decode(byteArrayOf(), 178) + if (result != null) result.timestamp else null
                )
                logger.verbose(ByteStringDecryptor.decryptString(byteArrayOf(), 216) + if (result != null) result.toString() else null)
                return result as T?
            } catch (e: Exception) {
                // If fromJson itself threw, result is still null here; an exception from a later
                // step returns the already parsed entry.
                logger.error(StringDecoder.decode(byteArrayOf(), 224) + e.message)
            }
            return result as T?
        }
    }

    /**
     * Returns the DAO put result for a TimedEntry and null for anything else, including null, so
     * other values are never stored.
     */
    fun store(key: String, value: Any?): oO0Oo0o0_2<StoreResult>? {
        if (value is TimedEntry) {
            val entry = value as TimedEntry
            if (DateUtils.isNotToday(entry.timestamp)) {
                logger.debug(
                    StringDecoder.decode(byteArrayOf(), 129) + value.javaClass.simpleName + StringDecoder.decode(byteArrayOf(), 204)
                )
                logger.debug(
                    ByteStringDecryptor.decryptString(byteArrayOf(), 32) + entry.timestamp + ByteStringDecryptor.decryptString(byteArrayOf(), 159) + System.currentTimeMillis() + StringDecoder.decode(byteArrayOf(), 36)
                )
                entry.refresh()
            }
            val data = gson.toJson(value)
            return DownloadRecordStore.getDao()
                .put(key, data)
        }
        return null
    }

    /**
     * The type should describe a TimedEntry subclass so Gson builds the matching object, since the
     * cast to T in Decoder is unchecked.
     */
    fun <T : TimedEntry> load(key: String, type: Type): oO0Oo0o0_2<T?> {
        return DownloadRecordStore.getDao()
            .get(key)
            .o00OOooo(Decoder<T>(key, type))
    }
}
