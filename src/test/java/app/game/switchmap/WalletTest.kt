package app.game.switchmap

import app.animation.fly.ModelDispatcher
import com.mc.cpyr.lib_common.game.bank.Decimal
import com.mc.cpyr.lib_common.utils.Model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /** A roller as Wallet makes its own (small tier table), loaded (no record: it starts at [min]). */
    private fun roller(min: Float, max: Float, decimal: Decimal): PrizeRoller {
        // the lottery model rolls on the default (small) table
        ModelDispatcher.model = Model.LOTTERY
        val roller = PrizeRoller.Builder()
            .withMinValue(min)
            .withMaxValue(max)
            .withDecimal(decimal)
            .withDefaultPattern(SmallTierTable())
            .build()
        var loaded = -1f
        roller.loadSettings { loaded = it }
        assertTrue(TestServers.awaitMain { loaded >= 0f })
        return roller
    }

    @Test
    fun theBalanceGrowsByRolledAmountsAndStopsAtTheCap() {
        val wallet = Wallet.instance
        wallet.bindAccount(roller(8.88f, 90f, Decimal.THREE_DECIMAL))
        assertEquals(8.88f, wallet.getBalance(), 0f)
        // a low balance rolls in the first tier: 400..600 thousandths
        val amount = wallet.getAmount()
        assertTrue("$amount", amount in 0.4f..0.6f)
        wallet.addBalance(amount)
        assertEquals(8.88f + amount, wallet.getBalance(), 0.0001f)
        assertTrue(wallet.isActive())
        wallet.addBalance(1000f)
        assertEquals(90f, wallet.getBalance(), 0f)
        assertFalse(wallet.isActive())
    }

    @Test
    fun aHigherBalanceRollsALowerTierClampedToWhatIsLeft() {
        // 45 of 50 is in the second tier (300..400 hundredths), with 5 left
        val second = roller(45f, 50f, Decimal.TWO_DECIMAL).roll(false)
        assertTrue("$second", second in 3f..4f)
        // with 0.5 left, the roll is cut to 0.5
        assertEquals(0.5f, roller(49.5f, 50f, Decimal.TWO_DECIMAL).roll(false), 0f)
    }
}
