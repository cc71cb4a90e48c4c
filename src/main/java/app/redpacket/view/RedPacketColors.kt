package app.redpacket.view

import app.running.common.ui.res.R

/** Colours of the red-packet pages: the coin ring's face and progress arc, the status bar. */
object RedPacketColors {
    val background = R.color.red_packet_ring_background
    val stroke = R.color.red_packet_ring_stroke
    val statusBar = R.color.red_packet_status_bar
}
