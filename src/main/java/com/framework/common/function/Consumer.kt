package com.framework.common.function

/** Receives one value, under the name the chat home imports. */
typealias Consumer<T> = app.menu.model.AdCallback<T>
