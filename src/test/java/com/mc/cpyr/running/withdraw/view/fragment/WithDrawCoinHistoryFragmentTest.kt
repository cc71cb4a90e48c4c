/*
 * Sends requests to the local test server, then opens the coin withdrawal history page by route in
 * ContainerActivity and waits for its list to fill from that server. It then lays the list out to
 * read the second row's amount. Finally it checks that the back button finishes the activity.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import api.request.signing.ApiRequests
import app.ui.container.ContainerActivity
import app.withdraw.history.ui.ViewIds
import com.mc.cpyr.running.common.bank.AppConfig
import kotlinx.coroutines.runBlocking
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class WithDrawCoinHistoryFragmentTest {

    /** The route opens the page in the container activity, which lists the coin server's withdrawals. */
    @Test
    fun listsTheCoinWithdrawalsOfTheRoute() {
        // TestServers.local is read only for its side effect, before any of the requests below are
        // sent.
        TestServers.local
        ApiRequests.tokenSuffix = "-coin-history"
        // runBlocking makes the three submissions finish, in order, before the page is opened, so
        // the page's load sees all of them.
        runBlocking {
            val requests = ApiRequests()
            requests.submitReport("1", "80", "", "1")
            requests.submitTrackingEvent("open-coin")
            requests.submitFeedback("30", "open-coin")
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/withdraw/history/main")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithDrawCoinHistoryFragment

        val list = page.binding.recyclerView
        // awaitMain returns a boolean, so a list that never reaches two rows fails at this
        // assertion.
        assertTrue(TestServers.awaitMain { list.adapter!!.itemCount == 2 })
        // Also waits for the in-progress flag to clear, so the load has fully ended before any row
        // is read.
        assertTrue(TestServers.awaitMain { !AppConfig.getInProgressFlag().get() })
        // A RecyclerView creates row holders only after layout, so the list is measured and laid
        // out before findViewHolderForAdapterPosition is called.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Position 1 is expected to show 30, the amount sent with submitFeedback above.
        assertEquals("30", row.findViewById<TextView>(ViewIds.amount).text.toString())
        assertFalse(activity.isFinishing)
        page.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
