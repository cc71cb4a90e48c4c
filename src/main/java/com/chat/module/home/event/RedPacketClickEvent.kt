package com.chat.module.home.event

/** Tells that the red packet of message [msgId] was clicked while the user could not open it. */
class RedPacketClickEvent(val msgId: Int)
