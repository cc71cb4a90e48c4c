/*
 * Catches a failed withdraw flow, logs its message when debug logging allows, and emits an error
 * holder in its place, so collectors see a value instead of the exception.
 */
package app.rpg.repository

import app.ads.config.WithdrawResult
import app.codec.StringDecoder
import app.codec.ByteStringDecryptor
import kotlinx.coroutines.flow.FlowCollector
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.common.core.base.util.state.ValueHolder

/** Logs a failed withdraw flow and emits an error result in its place. */
internal class RpgRepositoryWithdrawErrorLambda : suspend (FlowCollector<ValueHolder<WithdrawResult>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ValueHolder<WithdrawResult>>, error: Throwable) {
        if (DebugLog.isLoggable(1)) {
            // The logger name uses StringDecoder, while the emitted text below uses
            // ByteStringDecryptor.
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 124) + FlowCollector::class.java.simpleName).log(error.message.toString())
        }
        // Only decoded text is passed on, and the original Throwable goes no further.
        collector.emit(ValueHolder.ValueHolderPair(ByteStringDecryptor.decryptString(byteArrayOf(), 156)))
    }
}
