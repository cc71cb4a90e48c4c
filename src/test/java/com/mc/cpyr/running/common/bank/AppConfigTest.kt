/*
 * Tests the guard that lets AppConfig run one request at a time. While a coin report runs, further
 * updateBalance and loadAccountDetail calls return null. Once the answer arrives, the
 * getInProgressFlag flag clears and the next report is accepted. A second test shows that
 * loadTransactions throws IllegalArgumentException for a context that hosts no fragments and
 * leaves the flag cleared.
 */
package com.mc.cpyr.running.common.bank

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.request.signing.ApiRequests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    /** A coin report goes to the coin server; while it runs, another request is refused. */
    @Test
    fun reportsCoinsOneRequestAtATime() {
        TestServers.local
        // The per-class suffix keeps this test's token apart from those of other tests on the same
        // server.
        ApiRequests.tokenSuffix = "-app-config"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val result = AppConfig.updateBalance(activity, GoldType.STEP_REWARD, "40")!!
        assertNull(AppConfig.updateBalance(activity, GoldType.NEWS, "10"))
        assertNull(AppConfig.loadAccountDetail(activity))

        assertTrue(TestServers.awaitMain { result.value != null })
        assertEquals(40, result.value!!.amount)
        // Waits for the flag to clear, since it can lag behind the answer; a report sent before
        // then would be refused.
        assertTrue(TestServers.awaitMain { !AppConfig.getInProgressFlag().get() })

        val next = AppConfig.updateBalance(activity, GoldType.NEWS, "10")!!
        assertTrue(TestServers.awaitMain { next.value != null })
        // Balances add up on the server: 40 from the first report plus 10 from this one gives 50.
        assertEquals(50, next.value!!.amount)
    }

    /** Loads need a fragment host: an application context is refused before anything is sent. */
    @Test
    fun refusesAContextThatHostsNoFragments() {
        val error = runCatching { AppConfig.loadTransactions(RuntimeEnvironment.getApplication(), "") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
        shadowOf(Looper.getMainLooper()).idle()
        // The looper is idled first, so any task the failed call posted has run before the flag is
        // read.
        assertFalse(AppConfig.getInProgressFlag().get())
    }
}
