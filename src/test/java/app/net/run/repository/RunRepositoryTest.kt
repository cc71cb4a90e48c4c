/*
 * Runs `RunRepository` against the local test server. A withdrawal is recorded by the server, the
 * returned user is kept in `UserCache`, and the withdrawal history grows by one. A refused
 * withdrawal returns null and shows the server's message in a toast. `reqWithdraw03` instead
 * returns the refusal answer and shows no toast.
 */
package app.net.run.repository

import android.os.Looper
import com.dn.cxs.common.http.repository.UserInfoType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class RunRepositoryTest {

    /**
     * The shared local server; its `runWithdrawals` list holds each withdrawal request body it
     * received.
     */
    private val server = TestServers.local

    private fun lastToast(): String? {
        // Idling the main looper lets a posted toast show before the latest text is read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun withdrawalIsSentKeptAndListedInTheHistory() = runBlocking {
        // Counted first because the server's state persists across tests, so the history is
        // compared as `before + 1`.
        val before = server.runWithdrawals.size
        val repository = RunRepository()

        val user = repository.reqWithdraw5("1.5")

        assertNotNull(user)
        assertSame(user, UserCache.user)
        assertEquals("1.5", server.runWithdrawals.last().get("amount").asString)
        val history = repository.getWithdrawHistory()!!
        assertEquals(200, history.getCode())
        assertEquals(before + 1, history.getConfig()!!.size)
        assertNotNull(repository.updateUserInfo(UserInfoType.AMOUNT, "2"))
    }

    @Test
    fun refusedCallsToastTheServersMessageButWithdraw03HandsBackTheAnswer() = runBlocking {
        val repository = RunRepository()

        // The amount "0" is refused: the call returns null and the toast carries "amount".
        assertNull(repository.reqWithdraw5("0"))
        assertEquals("amount", lastToast())

        // Clearing the toasts makes the null check below see only toasts shown by `reqWithdraw03`.
        ShadowToast.reset()
        val answer = repository.reqWithdraw03("")
        assertEquals(402, answer!!.getCode())
        assertNull(lastToast())
    }
}
