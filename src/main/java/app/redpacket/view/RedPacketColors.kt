package app.redpacket.view

import app.running.common.ui.res.R

/** Colours of the red-packet coin ring: its face and its progress arc. */
object RedPacketColors {
    val background = R.color.red_packet_ring_background
    val stroke = R.color.red_packet_ring_stroke
}
