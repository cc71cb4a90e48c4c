package com.chat.module.data.source.chat

import app.common.context.AppContextHolder
import app.common.core.base.util.state.ValueHolder
import polling.ply.PollingService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The chat's connection to the IM service and its message store. */
class ChatRepository private constructor() {

    private val api = ChatApi()

    /** Starts the IM client; answers once it runs. */
    fun connect(): Flow<ValueHolder<Boolean>> = flow {
        PollingService.launcher.start(AppContextHolder.appContext)
        emit(ValueHolder.ValueHolderNonNull(PollingService.launcher.isRunning))
    }

    fun chatApi(): ChatApi = api

    companion object {
        private val shared by lazy { ChatRepository() }

        @JvmStatic
        fun getInstance(): ChatRepository = shared
    }
}
