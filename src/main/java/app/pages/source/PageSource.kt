/*
 * Stores and loads EntryGroups through JsonStore, passing each call a string decoded from a byte
 * array; wrap writes the groups and returns the store result, while pageListStream loads them
 * back.
 */
package app.pages.source

import app.cache.json.JsonStore
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.pages.model.EntryGroups
import app.common.lib.core.storage.kv.StoreResult as EntryResult
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.oO0Oo0o0_2

/**
 * Page list data source
 */
class PageSource {
    companion object {
        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 189)
        }
    }

    fun wrap(entry: EntryGroups): oO0Oo0o0_2<EntryResult>? {
        return JsonStore.store(
            StringDecoder.decode(byteArrayOf(), 198),
            entry
        )
    }

    /**
     * This is a getter, so every read calls JsonStore.load again and returns a new stream.
     */
    val pageListStream: oO0Oo0o0_2<EntryGroups?>
        get() = JsonStore.load(
            StringDecoder.decode(byteArrayOf(), 5),
            EntryGroups::class.java
        )
}
