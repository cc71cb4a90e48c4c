package com.chat.module.home.adapter

/** The chat home's message list adapter under the name the chat home imports. */
typealias ConversationAdapter = app.ui.adapter2.ArticleMultiAdapter
