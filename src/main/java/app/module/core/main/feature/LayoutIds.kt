package app.module.core.main.feature

import app.login.R

/** Layouts of the wallet page: the page and the tag put over a withdraw amount. */
object LayoutIds {
    @JvmField val fragment_wallet = R.layout.fragment_wallet
    @JvmField val item_wallet_tag = R.layout.item_wallet_tag
}
