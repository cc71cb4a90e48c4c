/*
 * Holds one process-wide balance backed by a PrizeRoller. Binding an account loads its value into
 * balanceState, and add and subtract clamp the balance and write it back through updateValue.
 * Every read method first calls ensureAccount, so a default roller built on SmallTierTable is
 * bound if none was set.
 */
package app.game.switchmap

import com.mc.cpyr.lib_common.game.bank.Decimal
import common.state.MutableState

class Wallet private constructor() {

    companion object {
        val instance: Wallet by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED
        ) { Wallet() }
    }

    lateinit var account: PrizeRoller

    /**
     * Stays null until loadSettings reports a value. Until then getBalance returns 0, and
     * addBalance and subtractBalance return without changes.
     */
    val balanceState: MutableState<Float?> by lazy {
        ensureAccount()
        MutableState<Float?>()
    }

    // Falls back to the small tier table when no account was bound yet
    private fun ensureAccount() {
        if (!::account.isInitialized) {
            val smallAccount = PrizeRoller.Builder().apply {
                withMinValue(8.88f)
                withDecimal(Decimal.THREE_DECIMAL)
                withDefaultValue(100f)
                withMaxValue(90f)
                withDefaultPattern(SmallTierTable())
            }.build()
            bindAccount(smallAccount)
        }
    }

    fun getLevel(): Int {
        ensureAccount()
        return account.currentLevel
    }

    /**
     * Replaces the account, and the Float it loads overwrites balanceState.
     */
    fun bindAccount(account: PrizeRoller) {
        this.account = account
        account.loadSettings { bonus ->
            balanceState.value = bonus
        }
    }

    fun getAmount(requireBonus: Boolean = false): Float {
        ensureAccount()
        return account.roll(requireBonus)
    }

    fun getBalance(): Float {
        ensureAccount()
        return balanceState.value ?: 0f
    }

    fun addBalance(value: Float) {
        val currentBonus = balanceState.value ?: return
        // Caps the result at the account's maximum: a balance of 85 plus 10 with a maximum of 90
        // stores 90, and that capped value is passed to updateValue.
        val newBonus = (currentBonus + value).let {
            if (it > account.getMaxValue()) account.getMaxValue() else it
        }
        balanceState.value = newBonus
        account.updateValue(newBonus)
    }

    fun subtractBalance(value: Float) {
        val currentBonus = balanceState.value ?: return
        // Floors the result at zero: 3 minus 5 stores 0.
        val newBonus = (currentBonus - value).let {
            if (it < 0f) 0f else it
        }
        balanceState.value = newBonus
        account.updateValue(newBonus)
    }

    fun getBalanceFormatted(): String {
        ensureAccount()
        return formatAmount(getBalance())
    }

    fun formatAmount(amount: Float): String {
        ensureAccount()
        return account.formatValue(amount)
    }

    fun isActive(): Boolean {
        ensureAccount()
        return account.hasRemaining()
    }

    fun getMaxBalance(): Float {
        ensureAccount()
        return account.getMaxValue()
    }

}
