/*
 * Keeps a list of date groups, each holding timed items, and publishes the items of the group
 * whose date matches today through records. On construction it subscribes to the PageSource
 * stream, and each non-null value replaces currentRecord; if a group for today is found, its items
 * are pushed to records. recordTime adds a timestamped item to today's group or creates that
 * group, republishes the items, then hands the whole currentRecord to stateHolder.wrap. Both
 * subscriptions are registered through addJob.
 */
package app.pages.viewmodel

import app.base.viewmodel.BaseViewModel
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.pages.model.EntryGroups
import app.pages.model.EntryGroups.DateGroup.GroupItem
import app.pages.source.PageSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import o00OOooo.o0oooo0.o0Oo0Oo
import oOo00ooO.oO0OOOoO.OOOO0O0.o00OOO0.o000Oooo.o000O0.oooOOoOo

class RecordViewModel : BaseViewModel() {

    companion object {
        private val stateOf: oooOOoOo.o000Oooo
            get() = oooOOoOo.ooOO0o0o(StringDecoder.decode(byteArrayOf(), 73))
    }

    private var currentRecord: EntryGroups = EntryGroups(arrayListOf())
    /**
     * Built lazily on first use, which is the loadRecords call made from init.
     */
    private val stateHolder by lazy { PageSource() }

    val records = o0Oo0Oo<ArrayList<GroupItem>>()

    init {
        loadRecords()
    }

    /**
     * Formats the current time and each group's timestamp with the same pattern and returns the
     * index of the first group whose string matches, or -1 when none does, including when groups
     * is empty; two times count as the same day only as far as the pattern tells them apart.
     */
    private fun findTodayIndex(): Int {
        val today = System.currentTimeMillis()
        val formatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 242))
        val todayString = formatter.format(today)

        return currentRecord.groups.indexOfFirst { group ->
            todayString == formatter.format(group.timestamp)
        }
    }

    private fun loadRecords() {
        addJob(
            stateHolder.pageListStream
                .o0ooO(AndroidSchedulers.mainThread())
                .oO00OOO(
                    { value ->
                        value?.let {
                            // The emitted value replaces the whole record; nothing from the
                            // earlier value is merged in.
                            currentRecord = it
                            if (findTodayIndex() != -1) {
                                currentRecord.groups[findTodayIndex()].items.size
                                records.o0ooo0o(currentRecord.groups[findTodayIndex()].items)
                            }
                        }
                    },
                    { e ->
                        stateOf.oooOOoOo(ByteStringDecryptor.decryptString(byteArrayOf(), 75) + e.message)
                    }
                )
        )
    }

    /**
     * Each call stamps a new item with the current time, so repeated calls give distinct entries
     * until today's group reaches the cap.
     */
    fun recordTime() {
        val todayIndex = findTodayIndex()
        if (todayIndex != -1) {
            // If today exists, add an item while it holds fewer than 8
            if (currentRecord.groups[todayIndex].items.size < 8) {
                currentRecord.groups[todayIndex].items.add(
                    GroupItem(true, System.currentTimeMillis())
                )
            }
        } else {
            // If today doesn't exist, create a new group
            val newItems = arrayListOf(GroupItem(true, System.currentTimeMillis()))
            // The new group is stamped with the current time, so the lookup below can match it to
            // today.
            currentRecord.groups.add(
                EntryGroups.DateGroup(System.currentTimeMillis(), newItems)
            )
        }
        // Either branch leaves a group for today, so this lookup finds one; the items are
        // published even when the cap of 8 skipped the add.
        records.o0ooo0o(currentRecord.groups[findTodayIndex()].items)
        // Save the updated records
        loadCurrentRecord()
    }

    /**
     * Passes the whole currentRecord, not just today's group, to stateHolder.wrap; when wrap
     * returns null the safe call skips subscribing and addJob receives null.
     */
    private fun loadCurrentRecord() {
        addJob(
            stateHolder.wrap(currentRecord)
                ?.oO00OOO(
                    { stateOf.o000O0(StringDecoder.decode(byteArrayOf(), 103)) },
                    { stateOf.oooOOoOo(ByteStringDecryptor.decryptString(byteArrayOf(), 182)) }
                )
        )
    }
}
