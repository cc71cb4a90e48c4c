package app.ui.common.resources.util.money

import app.game.switchmap.Wallet

/** Formats money amounts the way the Wallet shows them (its decimals). */
class MoneyFormatter private constructor() {

    companion object {
        private val lazyInstance = lazy { MoneyFormatter() }

        fun getInstance(): MoneyFormatter = lazyInstance.value
    }

    fun formatAmount(amount: Float): String = Wallet.instance.formatAmount(amount)
}
