/*
 * Handles a MessageRecord list flow error: the throwable's message is logged only when DebugLog
 * allows level 1, then a fixed decoded message is emitted as ValueHolder.Error.
 */
package app.rpg.repository

import app.ads.config.MessageRecord
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.common.core.base.util.state.ValueHolder
import app.codec.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

class ListErrorEmitLambda {

    suspend operator fun invoke(
        collector: FlowCollector<ValueHolder<List<MessageRecord>>>,
        error: Throwable,
    ) {
        if (DebugLog.isLoggable(1)) {
            Logger
                .getLogger(StringDecoder.decryptString(byteArrayOf(), 164) + FlowCollector::class.java.simpleName)
                .log(error.message.toString())
        }
        // The emitted text never depends on the error, so every failure reaches the collector the
        // same way.
        collector.emit(ValueHolder.Error(StringDecoder.decryptString(byteArrayOf(), 120)))
    }
}
