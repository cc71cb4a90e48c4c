package app.pages.viewmodel

import app.base.viewmodel.BaseViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.pages.model.EntryGroups
import app.pages.model.PageEntry
import app.pages.source.PageSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import o00OOooo.o0oooo0.o0Oo0Oo

/**
 * Page list ViewModel
 *
 * Manages page list data
 */
class PageListViewModel : BaseViewModel() {

    private val source by lazy { PageSource() }

    /** Page group list */
    private var pageList = EntryGroups(arrayListOf())

    /** Page entry item list */
    val pagesSubject = o0Oo0Oo<ArrayList<PageEntry>>()

    init {
        loadPages()
    }

    /**
     * Convert pageList to flat entry list
     * Each group starts with a timestamp header, followed by item entries
     */
    private fun buildEntries() {
        val entries = arrayListOf<PageEntry>()

        val headerFormat = SimpleDateFormat(
            ByteStringDecryptor.decrypt(byteArrayOf(), 129)
        )

        val itemFormat = SimpleDateFormat(
            ByteStringDecryptor.decrypt(byteArrayOf(), 57)
        )

        pageList.groups.forEach { group ->
            // Build timestamp header entry
            val headerText = headerFormat.format(group.timestamp)
            entries.add(PageEntry(type = 0, label = "", value = headerText))

            // Build item entries
            group.items.forEachIndexed { index, pageItem ->
                val title = "${index + 1}${StringDecoder.decode(byteArrayOf(), 45)}"
                val timeText = itemFormat.format(pageItem.time)
                entries.add(PageEntry(type = 1, label = title, value = timeText))
            }

            // Add spacing between groups
            entries.add(PageEntry(type = 2, label = "", value = ""))
        }

        pagesSubject.o0ooo0o(entries)
    }

    /**
     * Load the cached page groups and rebuild the entries when they arrive
     */
    private fun loadPages() {
        val dis = source.pageListStream
            .o0ooO(AndroidSchedulers.mainThread())
            .oO00OOO({
                it?.let {
                    pageList = it
                    buildEntries()
                }
            }, {

            })

        addJob(dis)
    }
}
