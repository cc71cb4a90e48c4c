package app.pagelist.source

import app.cache.json.JsonStore
import app.common.lib.core.storage.kv.StoreResult
import app.ui.model.PageCounts
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.oO0Oo0o0_2

/**
 * The body data page's record: the counts it submits, kept as JSON in the key-value store
 * (JsonStore), and read back when the page opens.
 */
class PageDataProvider {

    companion object {
        private const val KEY = "page_counts"
    }

    fun provideDataSource(): oO0Oo0o0_2<PageCounts?> = JsonStore.load(KEY, PageCounts::class.java)

    fun requestDataFor(counts: PageCounts): oO0Oo0o0_2<StoreResult>? = JsonStore.store(KEY, counts)
}
