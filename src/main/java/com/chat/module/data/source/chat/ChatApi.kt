package com.chat.module.data.source.chat

import app.common.core.base.util.state.ValueHolder
import app.rpg.repository.HomeRepository
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Questions to the chat's message store. */
class ChatApi {

    /** How many messages of the session are still new (neither read nor opened). */
    suspend fun getUnreadCount(sessionId: String): Flow<ValueHolder<Int>> =
        (HomeRepository.get().chatRepository() as GroupChatImpl).getMsgListForSession(sessionId).map { holder ->
            val messages = holder.data
            if (messages == null) ValueHolder.ValueHolderPair(holder.message ?: "", true)
            else ValueHolder.ValueHolderNonNull(messages.count { it.isRead == MsgReadState.DEFAULT.state })
        }
}
