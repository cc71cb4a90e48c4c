package com.mc.cpyr.running.common.bank

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.request.signing.ApiRequests
import app.ad.dialog.LoadingDialogFragment
import app.ad.dialog4.AdManager
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class BalanceUpdateListenerTest {

    /**
     * Confirmed (-1), the update first asks the coin server for the value to report (for a task other
     * than the new-user and daily-login ones), then reports it; the answer is kept and the level becomes
     * the balance.
     */
    @Test
    fun aConfirmedUpdateFetchesTheValueThenReportsIt() {
        TestServers.local
        ApiRequests.tokenSuffix = "-balance-update"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppConfig.getLevelLiveData().value = null
        val element = Ref.ObjectRef<String>().apply { element = "" }
        val dialog = LoadingDialogFragment().apply { show(activity.supportFragmentManager, null) }
        val listener = BalanceUpdateListener(activity.lifecycleScope, "session", GoldType.NEWS, element, dialog, "1", activity)

        listener(-1)

        assertTrue(TestServers.awaitMain { listener.sessionHolder.get() != null })
        assertEquals(200, listener.sessionHolder.get()!!.code)
        assertEquals(AdManager.adType.toString(), element.element)
        assertTrue(TestServers.awaitMain { AppConfig.getLevelLiveData().value != null })
    }
}
