package com.mc.cpyr.rgp.model.data

/** The kind of a chat message, as the message's `type` field names it: text, red packet, new-user packet. */
enum class MsgType(val type: String) {
    DEFAULT("0"),
    RED_PACKET("1"),
    NEW_PACKET("2")
}
