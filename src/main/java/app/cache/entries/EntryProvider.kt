package app.cache.entries

import androidx.lifecycle.ViewModel
import app.model3.MenuItem2
import app.purse.Defaults
import app.purse.Strings
import app.common.context.AppContextHolder

/**
 * The wallet page's entries: the primary cards (three, in the service menu's order) and the
 * secondary menu (two, in the home menu's order). Where each one leads is its place in its list.
 */
class EntryProvider : ViewModel() {

    fun getPrimaryEntries(): List<MenuItem2> = Strings.primaryEntries.map(::entry)

    fun getSecondaryEntries(): List<MenuItem2> = Strings.secondaryEntries.map(::entry)

    private fun entry(titleRes: Int): MenuItem2 =
        MenuItem2(AppContextHolder.getContext().getString(titleRes), "", Defaults.entryIcon)
}
