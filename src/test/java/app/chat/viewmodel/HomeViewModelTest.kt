/*
 * Runs the home view model against the local test server. The first test logs a user in through
 * the login view model so that the home repository holds user info, then loads an award scene and
 * checks the parsed award. The second test feeds wallet tiers into the match state and reads
 * matchFound.
 */
package app.chat.viewmodel

import app.ads.config.DailyTask
import app.ads.config.WalletInfo
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.LoginViewModelFactory
import app.rpg.repository.HomeRepository
import com.mc.cpyr.rgp.model.data.AwardScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun aNewUsersPacketAwardArrives() {
        // The server is set to pay 100 for the new-user packet, which is why the award asserted
        // below is "100".
        TestServers.local.redPackAward = 100
        LoginViewModelFactory().create(LoginViewModel::class.java).load()
        // Login has to finish first: awaitMain polls on the main thread until the repository has
        // user info, and it returns false if that never happens.
        assertTrue(TestServers.awaitMain { HomeRepository.instance().userInfo.value != null })

        val home = HomeViewModel(HomeRepository.get())
        // The scene is passed by the enum constant's name, and the result's awardType is expected
        // to echo that same name.
        home.loadScene("event", AwardScene.newredpack.name)
        assertTrue(TestServers.awaitMain { home.resultFlow.value != null })
        assertEquals("100", home.resultFlow.value!!.award)
        assertEquals(AwardScene.newredpack.name, home.resultFlow.value!!.awardType)
    }

    @Test
    fun aMatchNeedsAnAffordableTierWithDaysLeft() {
        val home = HomeViewModel(HomeRepository.get())
        // Neither tier counts here. One has days left but the larger amount; the other has the
        // small amount but zero days. So matchFound is never set and stays null rather than false.
        home.updateMatchState(WalletInfo(amountList = listOf(DailyTask(amount = "5", dayNum = 3), DailyTask(amount = "0.3", dayNum = 0)), exchange = 1.0))
        assertNull(home.matchFound.value)
        // A single 0.3 tier with two days left meets both conditions, so matchFound becomes true.
        home.updateMatchState(WalletInfo(amountList = listOf(DailyTask(amount = "0.3", dayNum = 2)), exchange = 1.0))
        assertEquals(true, home.matchFound.value)
    }
}
