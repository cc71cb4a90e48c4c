/*
 * Saves a feed section model through JsonStore and loads it back. Each call decodes its own key
 * from a byte array at the moment of use, and both return JsonStore's wrapper rather than a plain
 * model.
 */
package app.list.repository

import app.cache.json.JsonStore
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.lib.core.storage.kv.StoreResult
import app.feed.model.Section as FeedModel
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.oO0Oo0o0_2

internal class ListRepository {
    companion object {
        private val decodedText = ByteStringDecryptor.decryptString(byteArrayOf(), 88)
    }

    fun save(model: FeedModel): oO0Oo0o0_2<StoreResult>? {
        return JsonStore.store(StringDecoder.decryptString(byteArrayOf(), 188), model)
    }

    fun load(): oO0Oo0o0_2<FeedModel?> {
        // Passing the class lets JsonStore rebuild a FeedModel, and the result type allows a null
        // model.
        return JsonStore.load(ByteStringDecryptor.decryptString(byteArrayOf(), 3), FeedModel::class.java)
    }
}
