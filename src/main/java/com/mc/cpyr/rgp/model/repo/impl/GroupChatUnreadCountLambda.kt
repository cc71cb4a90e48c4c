/*
 * Emits one ValueHolderPair into an unread-count flow when that flow fails.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.codec.StringDecoder
import app.common.core.base.util.state.ValueHolder
import kotlinx.coroutines.flow.FlowCollector

/**
 * The pair holds the string StringDecoder returns for argument 139.
 */
internal suspend fun GroupChatUnreadCountLambda(
    it: FlowCollector<ValueHolder<Int>>,
    error: Throwable
) =
    it.emit(
        ValueHolder.ValueHolderPair(
            StringDecoder.decode(byteArrayOf(), 139)
        )
    )
