package com.chat.module.home.bean

/** A red-packet row of the chat list under the name the chat home imports. */
typealias RedPacketMessage = app.message.viewmodel.MessageViewModel
