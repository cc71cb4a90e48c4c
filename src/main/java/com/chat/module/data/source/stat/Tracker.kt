package com.chat.module.data.source.stat

/** The chat home's events, handed to the app's event tracking. */
object Tracker {

    fun onHomeShow() = app.bootstrap.Tracker.track("chat_home_show")

    fun onActionClick() = app.bootstrap.Tracker.track("chat_action_click")

    fun onPacketClick() = app.bootstrap.Tracker.track("chat_packet_click")

    fun onNewPacketClick() = app.bootstrap.Tracker.track("chat_new_packet_click")
}
