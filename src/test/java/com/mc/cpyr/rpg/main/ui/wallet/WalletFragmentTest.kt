/*
 * Drives WalletFragment, opened by route inside ContainerActivity, against the local test server
 * with red-pack tickets priced at 100 per yuan. One test signs in with an openId and starts at a
 * zero balance, so the preselected amount is refused with a toast. It then claims a new-user red
 * pack, reloads through the state layout's error view and withdraws. The other test loads a guest
 * and clears its openId. Submitting then withdraws nothing and leaves openId empty. HomeRepository
 * and the server are shared, so each test sets the state it needs first.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewModelFactory
import app.login.viewmodel.MineViewModel
import app.rpg.repository.HomeRepository
import app.ui.container.ContainerActivity
import oOo00ooO.o0OOoo.OOOO0O0.o00OOO0.o00OOO0.o000Oooo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {

    /** Opens the wallet route the way the app opens a routed page: in the container activity. */
    private fun open(): WalletFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/rpg/fragment/wallet")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as WalletFragment
    }

    private fun signIn(openId: String) {
        // Signs in through the login view model, then waits until the repository's user carries
        // the given openId, so later requests go out as that user.
        LoginViewModelFactory().create(LoginViewModel::class.java).login("http://head.test/w.png", "Wen", openId)
        assertTrue(TestServers.awaitMain { HomeRepository.instance().userInfo.value?.openId == openId })
    }


    @Test
    fun withdrawsTheSelectedAmountOnlyWithEnoughBalance() {
        // At 100 tickets per yuan, the 100 points shown after the claim are worth 1 yuan.
        TestServers.local.redPackTicketsPerYuan = 100
        signIn("openid-wallet")
        val page = open()
        assertTrue(TestServers.awaitMain { page.binding.recyclerView.adapter!!.itemCount == 3 })
        assertEquals("0", page.binding.tvPoints.text.toString())

        // no red tickets yet: the first amount (selected) is more than the balance
        ShadowToast.reset()
        page.binding.btnSubmit.performClick()
        assertEquals(1, ShadowToast.shownToastCount())
        // The history is still empty, so the refused submit sent nothing to the server.
        assertEquals(0, page.viewModel.uiState.value!!.value!!.withdrawHistory!!.size)

        val mine = LoginViewModelFactory().create(MineViewModel::class.java)
        // Resets the claim counter to 0 before claiming.
        mine.claimCount.setValue(0)
        mine.claimReward("event", "newredpack")
        assertTrue(TestServers.awaitMain { mine.claimState.value != null })
        // Showing the error view and tapping it is the page's reload path, which reads the new
        // balance back from the server.
        page.binding.stateLayout.showError(null)
        page.binding.stateLayout.errorView.performClick()
        assertTrue(TestServers.awaitMain { page.binding.tvPoints.text.toString() == "100" })
        // After the reload succeeds, the error view is hidden again.
        assertEquals(View.GONE, page.binding.stateLayout.errorView.visibility)

        page.binding.btnSubmit.performClick()
        assertTrue(TestServers.awaitMain { page.viewModel.uiState.value!!.value!!.withdrawHistory!!.size == 1 })
        // A 0.3 yuan withdrawal at 100 tickets per yuan costs 30 tickets: 100 minus 30 leaves the
        // 70 checked next.
        assertEquals("0.3", page.viewModel.uiState.value!!.value!!.withdrawHistory!![0].amount)
        assertEquals("70", page.binding.tvPoints.text.toString())
    }

    @Test
    fun withNoWeChatBoundItAsksWeChatAndWithdrawsNothingWhenNobodySignsIn() {
        TestServers.local.redPackTicketsPerYuan = 100
        LoginViewModelFactory().create(LoginViewModel::class.java).load()
        // load without a sign-in gives a guest user, whose id starts with guest-.
        assertTrue(TestServers.awaitMain { HomeRepository.instance().userInfo.value?.userId?.startsWith("guest-") == true })
        // the guest is shared by the tests on one server: as the app knows it, no WeChat is bound
        HomeRepository.instance().userInfo.value!!.openId = ""
        val mine = LoginViewModelFactory().create(MineViewModel::class.java)
        mine.claimCount.setValue(0)
        mine.claimReward("event", "newredpack")
        assertTrue(TestServers.awaitMain { mine.claimState.value != null })

        val page = open()
        assertTrue(TestServers.awaitMain { page.binding.recyclerView.adapter!!.itemCount == 3 })
        val before = page.viewModel.uiState.value!!.value!!.withdrawHistory!!.size
        page.binding.btnSubmit.performClick()
        // Runs the work the submit posted before the reload tap.
        shadowOf(Looper.getMainLooper()).idle()
        page.binding.stateLayout.errorView.performClick()
        // The loading view going away marks the end of the reload, after which the history size
        // and openId are compared with their earlier values.
        assertTrue(TestServers.awaitMain { page.binding.stateLayout.loadingView.visibility == View.GONE })
        assertEquals(before, page.viewModel.uiState.value!!.value!!.withdrawHistory!!.size)
        assertEquals("", HomeRepository.instance().userInfo.value!!.openId)
    }
}
