package com.chat.module.home.vm

/** The factory of the chat home's view model under the name the chat home imports. */
typealias HomeViewModelFactory = app.chat.viewmodel.AppViewModelFactory
