/*
 * Opens the withdrawal history page by route in ContainerActivity. The first test signs in and
 * sees the empty view while the user has no withdrawals. It then claims a red pack, records a 0.3
 * withdrawal through WalletViewModel.addWallet and opens a fresh page, which lists one item with
 * the empty view gone. The second test checks that detaching the fragment removes its observers of
 * the view model's pendingMessages and that attaching it adds one back.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewModelFactory
import app.login.viewmodel.MineViewModel
import app.login.viewmodel.WalletViewModel
import app.rpg.repository.HomeRepository
import app.ui.container.ContainerActivity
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
class WithdrawHisFragmentTest {

    /** Opens the withdrawal history route the way the app opens a routed page: in the container activity. */
    private fun open(): WithdrawHisFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java)
            .putExtra(o000Oooo.o00OOO0(byteArrayOf(), 98), "/rpg/fragment/withdraw")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // Runs the posted tasks so the routed fragment is committed before it is looked up; the
        // cast fails if the route opened another page.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as WithdrawHisFragment
    }

    @Test
    fun showsTheEmptyViewThenTheUsersWithdrawals() {
        TestServers.local.redPackTicketsPerYuan = 100
        val factory = LoginViewModelFactory()
        factory.create(LoginViewModel::class.java).login("http://head.test/h.png", "Hal", "openid-history")
        assertTrue(TestServers.awaitMain { HomeRepository.instance().userInfo.value?.openId == "openid-history" })

        val empty = open()
        assertTrue(TestServers.awaitMain { empty.binding.emptyView.visibility == View.VISIBLE })
        assertEquals(View.GONE, empty.binding.recyclerView.visibility)

        val mine = factory.create(MineViewModel::class.java)
        // Resets the claim counter before claiming, so this claim gives the balance the withdrawal
        // below draws on.
        mine.claimCount.setValue(0)
        mine.claimReward("event", "newredpack")
        assertTrue(TestServers.awaitMain { mine.claimState.value != null })
        val wallet = factory.create(WalletViewModel::class.java)
        wallet.addWallet(1, "0.3")
        assertTrue(TestServers.awaitMain { wallet.uiState.value?.isSuccess == true })

        // A new page is opened rather than reusing the empty one, so the history is loaded after
        // the withdrawal exists.
        val page = open()
        assertTrue(TestServers.awaitMain { page.binding.recyclerView.adapter!!.itemCount == 1 })
        assertEquals(View.VISIBLE, page.binding.recyclerView.visibility)
        assertEquals(View.GONE, page.binding.emptyView.visibility)
    }

    @Test
    fun aPageWhoseViewIsGoneLeavesItsMessagesAlone() {
        val page = open()
        // commitNow applies the detach at once, so the observer check that follows sees the page
        // after its view is gone.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        assertFalse(page.viewModel.pendingMessages.hasObservers())
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        assertTrue(page.viewModel.pendingMessages.hasObservers())
    }
}
