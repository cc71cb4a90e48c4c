package lib.running.module.redpacket.res

import app.running.common.ui.res.R

/** The views of the red-packet web dialog's overlay. */
object RedPacketIds {
    val progressViewId = R.id.redpacket_overlay_progress
    val iconId = R.id.redpacket_overlay_icon
    val titleId = R.id.redpacket_overlay_title
    val unusedId = R.id.redpacket_overlay_tip
    val lottieId = R.id.redpacket_overlay_lottie
}
