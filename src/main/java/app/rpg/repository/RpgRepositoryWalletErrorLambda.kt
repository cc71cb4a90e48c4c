/*
 * Replaces an exception in a wallet flow with an emitted error holder. The failure is logged
 * first, but only when DebugLog allows level 1.
 */
package app.rpg.repository

import app.ads.config.WalletInfo
import app.codec.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.common.core.base.util.state.ValueHolder

/** Logs a failed wallet flow and emits an error result in its place. */
internal class RpgRepositoryWalletErrorLambda : suspend (FlowCollector<ValueHolder<WalletInfo>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ValueHolder<WalletInfo>>, error: Throwable) {
        if (DebugLog.isLoggable(1)) {
            // The logger name ends in "FlowCollector", the interface's simple name, not the
            // collector's own class.
            Logger.getLogger(StringDecoder.decode(byteArrayOf(), 89) + FlowCollector::class.java.simpleName).log(error.message.toString())
        }
        // Emitting here lets collection go on normally after the failure.
        collector.emit(ValueHolder.ValueHolderPair(StringDecoder.decode(byteArrayOf(), 249)))
    }
}
