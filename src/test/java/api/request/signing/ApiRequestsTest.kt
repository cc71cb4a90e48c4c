/*
 * Sends signed coin and session calls through ApiRequests to the local test server and checks its
 * answers. The token suffix keeps this test's user apart on that server so it can be read back.
 */
package api.request.signing

import app.ad.dialog4.AdManager
import app.bootstrap.SdkManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ApiRequestsTest {
    private val server = TestServers.local

    @Test
    fun signedCoinCallsAreAcceptedByTheCoinServer() = runBlocking {
        ApiRequests.tokenSuffix = "-api-requests"
        val requests = ApiRequests()
        assertEquals(30, requests.submitReport("1", "30", "", "5").amount)
        // A report of 20 after one of 30 comes back as 50.
        assertEquals(50, requests.submitReport("1", "20", "", "6").amount)

        AdManager.adType = 7
        assertEquals(200, requests.reportSession().code)
        val user = server.user(SdkManager.getAppId(), SdkManager.getLsn() + "-api-requests")
        assertEquals(listOf("7"), user.ecpmReports)
    }
}
