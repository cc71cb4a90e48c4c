package com.chat.module.home.event

/** Asks the chat home to open the red packet [packetId]. */
class OpenRedPacketEvent(val packetId: Int)
