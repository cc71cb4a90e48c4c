/*
 * Checks the daily claim records of the mine view model: records stored on an earlier day give way
 * to a fresh set at load, claims go through the local server and raise the claim count, and a
 * model created later the same day reads the count back from the preference store. A signed-in
 * user is loaded first.
 */
package app.login.viewmodel

import app.prefs.PreferenceStore
import app.rpg.repository.HomeRepository
import app.ui.menu.state.ToggleState
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class MineViewModelTest {

    private val factory = LoginViewModelFactory()
    private val day = 24 * 60 * 60 * 1000L

    @Test
    fun menuAndDailyClaimSlotsResetAtMidnightAndKeepTheDaysClaims() {
        TestServers.local
        factory.create(LoginViewModel::class.java).load()
        assertTrue(TestServers.awaitMain { HomeRepository.instance().userInfo.value != null })

        val mine = factory.create(MineViewModel::class.java)
        // yesterday's claims are stored
        PreferenceStore.putString(mine.cacheKey, Gson().toJson(SearchResult(System.currentTimeMillis() - 2 * day, mutableListOf(ToggleState(true, false)), 3)))
        mine.initRecords()
        assertEquals(3, mine.recordsLiveData.value!!.size)
        // The other live list holds four entries, only the first of them visible.
        assertEquals(listOf(true, false, false, false), mine.getRecordsLiveData.value!!.map { it.visible })
        assertEquals(0, mine.claimCount.value)

        val shown = mutableListOf<Boolean>()
        mine.claimItem(0) { shown += it }
        mine.claimItem(1) { shown += it }
        // Slot 0 reports true and slot 1 false, and only one claim reaches the count.
        assertEquals(listOf(true, false), shown)
        assertTrue(TestServers.awaitMain { mine.claimCount.value == 1 })
        assertEquals("newredpack", mine.claimState.value!!.awardType)

        // the same day: the count comes back from the store
        val again = factory.create(MineViewModel::class.java)
        again.initRecords()
        assertTrue(TestServers.awaitMain { again.claimCount.value == 1 })
    }

    @Test
    fun nextDayStartsAtTheFollowingLocalMidnight() {
        val mine = MineViewModel(HomeRepository())
        assertFalse(mine.isNextDayReached(System.currentTimeMillis()))
        // A time a full day back lies before today's local midnight, so the next day counts as
        // reached; the current time does not.
        assertTrue(mine.isNextDayReached(System.currentTimeMillis() - day))
    }
}
