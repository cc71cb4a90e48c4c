/*
 * Loads the exercise log once, when the view model is made, and pushes flat list rows to
 * resultsSubject: days are ordered newest first, a day's done exercises earliest first, and the
 * rows are typed 0 for the date header, 1 for an exercise with its HH:mm time and 2 for the empty
 * spacer.
 */
package app.history.ui

import app.base.viewmodel.BaseViewModel
import app.pages.model.PageEntry
import app.sync.batch.Batch
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.Locale
import o00OOooo.o0oooo0.o0Oo0Oo

/**
 * The exercise history: for each day of the log, a date header, the exercises done that day with
 * their times, then a spacing row (the rows of the water history).
 */
class PageListViewModel : BaseViewModel() {

    private val source by lazy { MovementSource() }

    val resultsSubject = o0Oo0Oo<ArrayList<PageEntry>>()

    init {
        // The load is registered through addJob, and a null log becomes an empty Batch, so the
        // subject still gets a list, an empty one in that case.
        addJob(
            source.load()
                .o0ooO(AndroidSchedulers.mainThread())
                .oO00OOO({ batch -> resultsSubject.o00o0OOO(buildEntries(batch ?: Batch(arrayListOf()))) }, { })
        )
    }

    private fun buildEntries(batch: Batch): ArrayList<PageEntry> {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val entries = arrayListOf<PageEntry>()
        batch.buckets.sortedByDescending { it.bucketId }.forEach { bucket ->
            val done = bucket.items.filter { it.accepting }
            // A day with no accepted items adds no rows at all, not even its header: days with 2
            // and 0 done exercises give 4 rows.
            if (done.isEmpty()) return@forEach
            entries.add(PageEntry(type = 0, label = "", value = dayFormat.format(bucket.bucketId)))
            done.sortedBy { it.quoted }.forEach { item ->
                entries.add(PageEntry(type = 1, label = item.text, value = timeFormat.format(item.quoted)))
            }
            entries.add(PageEntry(type = 2, label = "", value = ""))
        }
        return entries
    }
}
