package com.chat.module.home.event

import org.greenrobot.eventbus.EventBus

/** The chat home's red-packet events. */
object RedPacketEvents {

    /** Marks an open request as handled: it is no longer kept for later subscribers. */
    fun handle(event: OpenRedPacketEvent) {
        EventBus.getDefault().removeStickyEvent(event)
    }
}
