package lib.running.module.redpacket.res

import app.running.common.ui.res.R

/** The ring's tips on a tap: all coins collected, or keep reading to fill it. */
object RedPacketStrings {
    val goldCollectedTip = R.string.redpacket_gold_collected_tip
    val goldProgressTip = R.string.redpacket_gold_progress_tip
}
