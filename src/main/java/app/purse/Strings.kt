/*
 * Holds string resource ids, not texts; each list keeps its entries in the order given.
 */
package app.purse

import app.running.common.ui.res.R

/** The wallet page's texts. */
object Strings {
    val userInfoSuffix = R.string.purse_user_info_suffix
    val primaryEntries = listOf(R.string.purse_card_first, R.string.purse_card_second, R.string.purse_card_third)
    val secondaryEntries = listOf(R.string.purse_menu_first, R.string.purse_menu_second)
}
