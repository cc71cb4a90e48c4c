/*
 * Converts an error in a session-list flow into a single emitted ValueHolderPair value.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.codec.text.core.util.TextDecoder
import app.common.core.base.util.state.ValueHolder
import app.ads.config.SessionInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * The emitted pair wraps the string TextDecoder returns for argument 155.
 */
internal suspend fun GroupChatListLambda(
    it: FlowCollector<ValueHolder<List<SessionInfo>>>,
    error: Throwable
) =
    it.emit(
        ValueHolder.ValueHolderPair(
            TextDecoder.decode(byteArrayOf(), 155)
        )
    )
