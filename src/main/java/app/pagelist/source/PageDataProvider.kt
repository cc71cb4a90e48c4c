package app.pagelist.source

import app.cache.json.JsonStore
import app.ui.model.PageCounts

/** The body page's counts, kept in the JsonStore: read back as one value, written on submit. */
class PageDataProvider {

    fun provideDataSource() = JsonStore.load<PageCounts>(KEY, PageCounts::class.java)

    fun requestDataFor(counts: PageCounts) = JsonStore.store(KEY, counts)

    companion object {
        const val KEY = "page_counts"
    }
}
