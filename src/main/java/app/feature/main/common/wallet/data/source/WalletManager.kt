package app.feature.main.common.wallet.data.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.game.switchmap.Wallet

/** The game wallet's balance for pages that show it: none yet reads as 0. */
class WalletManager private constructor() {

    /** The balance of the wallet, whose account is bound on first use. */
    fun ensureAccount(): LiveData<Float> = Wallet.instance.balanceState.map { it ?: 0f }

    companion object {
        private val shared: WalletManager by lazy { WalletManager() }

        @JvmStatic
        fun getInstance(): WalletManager = shared
    }
}
