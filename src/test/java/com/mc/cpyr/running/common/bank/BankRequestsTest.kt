package com.mc.cpyr.running.common.bank

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.request.signing.ApiRequests
import app.activity.AdResult
import app.activity.WithdrawResponse
import app.ad.dialog.LoadingDialogFragment
import app.state.StateHolder
import kotlinx.coroutines.launch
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
class BankRequestsTest {

    /**
     * A gold record goes to the coin server; its answer is handed on and the level becomes the balance.
     * Then a confirmed withdraw-info dialog (-1) loads the account and hands it on the same way; any other
     * result loads nothing.
     */
    @Test
    fun theGoldRecordAndTheWithdrawInfoSetTheLevelToTheBalance() {
        TestServers.local
        ApiRequests.tokenSuffix = "-bank-requests"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AppConfig.getLevelLiveData().value = null

        val record = StateHolder<AdResult>()
        activity.lifecycleScope.launch { SaveGoldRecordCoroutine(GoldType.NEWS, "25", "", "1", record)(this) }
        assertTrue(TestServers.awaitMain { record.get() != null })
        assertEquals(25, record.get()!!.num)
        assertEquals(25, AppConfig.getLevelLiveData().value)

        val info = StateHolder<WithdrawResponse>()
        val dialog = LoadingDialogFragment().apply { show(activity.supportFragmentManager, null) }
        ActionLambda(activity.lifecycleScope, info, dialog)(-2)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(info.get())

        AppConfig.getLevelLiveData().value = null
        ActionLambda(activity.lifecycleScope, info, dialog)(-1)
        assertTrue(TestServers.awaitMain { info.get() != null })
        assertEquals(25, AppConfig.getLevelLiveData().value)
    }
}
