package lib.running.module.redpacket.res

import app.running.common.ui.res.R

/** The layout of the red-packet web dialog's overlay (the coin ring, its icon, text and animation). */
object AdManagerHolder {
    val dialogLayout = R.layout.redpacket_web_overlay
}
