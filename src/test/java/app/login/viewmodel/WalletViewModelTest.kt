/*
 * Walks a withdrawal through the local server: a guest user is loaded, withdrawals are refused
 * first for a missing WeChat binding and then for too few tickets, and after a red pack claim a
 * 0.3 withdrawal goes through, lowers the tickets and shows up last in the wallet list. Each
 * step's outcome is read from the toast it shows.
 */
package app.login.viewmodel

import app.common.core.base.util.state.ValueHolder
import app.rpg.repository.HomeRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {

    private val factory = LoginViewModelFactory()

    /**
     * Clears earlier toasts, runs the action, waits for a new toast and returns its text.
     */
    private fun toastAfter(action: () -> Unit): String {
        ShadowToast.reset()
        action()
        assertTrue(TestServers.awaitMain { ShadowToast.shownToastCount() > 0 })
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun withdrawNeedsABoundWeChatAndEnoughTickets() {
        // At 100 tickets per yuan, a 0.3 withdrawal costs 30 tickets.
        TestServers.local.redPackTicketsPerYuan = 100
        val login = factory.create(LoginViewModel::class.java)
        login.load()
        assertTrue(TestServers.awaitMain { HomeRepository.instance().userInfo.value != null })
        val wallet = factory.create(WalletViewModel::class.java)
        assertFalse(wallet.hasAddress())

        // no WeChat bound yet: the server refuses
        assertEquals("openid", toastAfter { wallet.addWallet(1, "0.3") })
        // This binds the WeChat account with head image, nickname and openid; its toast text is
        // not checked.
        toastAfter { wallet.transfer("http://head.test/2.png", "Bo", "openid-2") }
        // bound, but not enough tickets
        assertEquals("balance", toastAfter { wallet.addWallet(1, "1000") })

        val mine = factory.create(MineViewModel::class.java)
        mine.claimReward("event", "newredpack")
        assertTrue(TestServers.awaitMain { mine.claimState.value != null })
        // After the claim the tickets cover 0.3, so the withdrawal succeeds and its toast shows
        // the amount.
        assertEquals("0.3", toastAfter { wallet.addWallet(1, "0.3") })
        assertTrue(TestServers.awaitMain { wallet.uiState.value is ValueHolder.ValueHolderNonNull })
        val info = wallet.uiState.value!!.value!!
        // 0.3 yuan times 100 tickets per yuan gives the 30 tickets taken off.
        assertEquals(mine.claimState.value!!.redTicket - 30, info.redTicket)
        assertEquals(3, info.amountList!!.size)

        wallet.loadWallets()
        assertTrue(TestServers.awaitMain { wallet.wallets.value != null })
        // The newest withdrawal comes last in the loaded list.
        assertEquals("0.3", wallet.wallets.value!!.last().amount)
    }
}
