/*
 * Seeds the local coin test server with one withdrawal through ApiRequests, then checks that a
 * newly built WithdrawHisViewModel loads it into its history LiveData.
 */
package app.withdraw.viewmodel

import api.request.signing.ApiRequests
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class WithdrawHisViewModelTest {

    /** The history is the coin server's: a withdrawal made before shows up when the model loads. */
    @Test
    fun loadsTheWithdrawHistoryFromTheCoinServer() {
        // Only read here, so that TestServers is set up before any request is made.
        TestServers.local
        ApiRequests.tokenSuffix = "-withdraw-history"
        runBlocking {
            val requests = ApiRequests()
            requests.submitReport("1", "80", "", "1")
            requests.submitTrackingEvent("open-id")
            requests.submitFeedback("30", "open-id")
        }

        val model = WithdrawHisViewModel()

        assertTrue(TestServers.awaitMain { model.history.value != null })
        // Of the three submissions only the amount "30" may appear, so the report and tracking
        // calls must add nothing to the history.
        assertEquals(listOf("30"), model.history.value!!.map { it.amount })
    }
}
