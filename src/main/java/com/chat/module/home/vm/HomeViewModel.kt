package com.chat.module.home.vm

/** The chat home's view model under the name the chat home imports: the chat list view model. */
typealias HomeViewModel = app.chat.viewmodel.ChatListViewModel
