package lib.app.base.common

import com.chat.module.home.R

/** Ids of views the chat home looks up in its rows. */
object ViewIds {
    /** The red-packet part of a message row: the guide points at it. */
    val guideAnchor = R.id.red_packet_root
}
