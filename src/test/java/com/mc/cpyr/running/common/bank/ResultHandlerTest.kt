/*
 * Drives ResultHandler against the local coin server after seeding an account. A result of -2
 * sends nothing. A result of -1 with an id that does not match gets 401 and leaves the level null.
 * A result of -1 with the seeded id gets 200 and sets the level. Each handler is given a newly
 * shown LoadingDialogFragment.
 */
package com.mc.cpyr.running.common.bank

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import api.request.signing.ApiRequests
import app.activity.WithdrawResponse
import app.ad.dialog.LoadingDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class ResultHandlerTest {

    /**
     * Confirmed (-1), the handler sends the withdrawal to the coin server and hands its answer on: a
     * refused one (another account's sign-in) leaves the level alone, an accepted one sets it to the
     * balance left. Any other result sends nothing.
     */
    @Test
    fun aConfirmedDialogSendsTheWithdrawal() {
        TestServers.local
        ApiRequests.tokenSuffix = "-result-handler"
        // Seeds the server with a report of 80 and a tracking event for open-result before any
        // handler runs, so there is a balance to withdraw from.
        runBlocking {
            val requests = ApiRequests()
            requests.submitReport("1", "80", "", "1")
            requests.submitTrackingEvent("open-result")
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answer = MutableLiveData<WithdrawResponse>()
        AppConfig.getLevelLiveData().value = null
        fun dialog() = LoadingDialogFragment().apply { show(activity.supportFragmentManager, null) }

        ResultHandler(activity.lifecycleScope, "30", "open-result", answer, dialog()).invoke(-2)
        // Idling runs anything the -2 result might have posted, so the null answer is checked
        // after it would have arrived.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(answer.value)

        ResultHandler(activity.lifecycleScope, "30", "someone-else", answer, dialog()).invoke(-1)
        assertTrue(TestServers.awaitMain { answer.value != null })
        assertEquals(401, answer.value!!.code)
        assertNull(AppConfig.getLevelLiveData().value)

        ResultHandler(activity.lifecycleScope, "30", "open-result", answer, dialog()).invoke(-1)
        assertTrue(TestServers.awaitMain { answer.value!!.code == 200 })
        // The 80 reported minus the 30 withdrawn leaves the 50 the level now holds.
        assertEquals(50, AppConfig.getLevelLiveData().value)
    }
}
