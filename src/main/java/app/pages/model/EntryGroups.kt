/*
 * Describes the cached page list: a list of DateGroup entries, each pairing a timestamp with its
 * GroupItem list.
 */
package app.pages.model

import app.cache.json.TimedEntry
import java.util.ArrayList

/**
 * Page list data model + cache entity
 */
data class EntryGroups(val groups: ArrayList<DateGroup>) : TimedEntry() {

    data class DateGroup(
        val timestamp: Long,
        val items: ArrayList<GroupItem>
    ) {
        data class GroupItem(var checked: Boolean, var time: Long)
    }
}
