package lib.running.module.redpacket.res

import app.running.common.ui.res.R

/** The ring's icon: the coin while coins can be earned, the gold once the task is done. */
object RedPacketDrawables {
    val iconCoin = R.drawable.redpacket_icon_coin
    val iconGold = R.drawable.redpacket_icon_gold
}
