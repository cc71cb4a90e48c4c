/*
 * Turns a failed award flow into one error value, so the flow ends with a result rather than the
 * exception. Its signature fits the action of Flow.catch.
 */
package app.rpg.repository

import app.ads.config.AwardInfo
import app.codec.ByteStringDecryptor
import kotlinx.coroutines.flow.FlowCollector
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.common.core.base.util.state.ValueHolder

/** Logs a failed award flow and emits an error result in its place. */
internal class RpgRepositoryAwardErrorLambda : suspend (FlowCollector<ValueHolder<AwardInfo>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ValueHolder<AwardInfo>>, error: Throwable) {
        if (DebugLog.isLoggable(1)) {
            // A null error message still logs, as the text null.
            Logger.getLogger(ByteStringDecryptor.decryptString(byteArrayOf(), 33) + FlowCollector::class.java.simpleName).log(error.message.toString())
        }
        // Downstream gets only this decoded text, not the Throwable.
        collector.emit(ValueHolder.ValueHolderPair(ByteStringDecryptor.decryptString(byteArrayOf(), 60)))
    }
}
