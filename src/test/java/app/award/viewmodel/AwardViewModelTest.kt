/*
 * Checks how the award view model spends a day's clicks, given a click count stored beforehand
 * through the award config. Each test stores a count with storeClicks and then builds a fresh
 * AwardViewModel, which loads that count in the background. The tests wait for resultVisible
 * before clicking, since a click made earlier is ignored. amounts counts which of the three wallet
 * amounts hold a value, so a test can tell whether a click paid anything.
 */
package app.award.viewmodel

import app.award.config.AwardConfig
import app.award.model.AwardItem
import app.base.viewmodel.MessageEvent
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class AwardViewModelTest {

    /**
     * Both callbacks passed to oO00OOO release the latch, so this returns once either of them
     * runs. The await result is not checked, so the test goes on after five seconds regardless.
     */
    private fun storeClicks(count: Int) {
        val stored = CountDownLatch(1)
        AwardConfig().loadAward("", AwardItem(count = count))!!.oO00OOO({ stored.countDown() }, { stored.countDown() })
        stored.await(5, TimeUnit.SECONDS)
    }

    /**
     * Yields 0 to 3, one for each of goldAmount, giftBagAmount and redPacketAmount that is not
     * null.
     */
    private fun amounts(model: AwardViewModel) =
        listOf(model.goldAmount.value, model.giftBagAmount.value, model.redPacketAmount.value).count { it != null }

    /** Every fourth click emits an award type; the other clicks publish a wallet amount at once. */
    @Test
    fun everyFourthClickEmitsAnAwardType() {
        storeClicks(50)
        val model = AwardViewModel()
        assertTrue(TestServers.awaitMain { model.resultVisible.value != null })
        assertEquals(26, model.entriesLive.value!!.size)

        repeat(3) { model.onClick(android.view.View(org.robolectric.RuntimeEnvironment.getApplication())) }
        assertNull(model.awardTypeLive.value)
        assertTrue(amounts(model) >= 1)
        assertEquals(true, model.busy.value)

        model.onClick(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        assertNotNull(model.awardTypeLive.value)
    }

    /** A click that comes before the day's clicks have loaded is not counted. */
    @Test
    fun aClickBeforeTheClicksLoadIsNotCounted() {
        storeClicks(50)
        val model = AwardViewModel()
        model.onClick(android.view.View(org.robolectric.RuntimeEnvironment.getApplication()))
        assertNull(model.busy.value)
        assertEquals(0, amounts(model))
    }

    /** With no clicks left for the day a click only posts a message; nothing is paid. */
    @Test
    fun noClickLeftOnlyPostsAMessage() {
        storeClicks(1)
        val model = AwardViewModel()
        assertTrue(TestServers.awaitMain { model.resultVisible.value != null })
        val view = android.view.View(org.robolectric.RuntimeEnvironment.getApplication())

        model.onClick(view)
        assertEquals(1, amounts(model))
        // Clearing the three amounts lets the next assertion show that the second click paid
        // nothing.
        model.goldAmount.value = null
        model.giftBagAmount.value = null
        model.redPacketAmount.value = null

        model.onClick(view)
        assertTrue(TestServers.awaitMain { model.uiState.value is MessageEvent })
        assertEquals(0, amounts(model))
    }
}
