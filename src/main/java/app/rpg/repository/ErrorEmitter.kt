package app.rpg.repository

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.base.core.common.util.log.DebugLog
import app.log.Logger
import app.common.core.base.util.state.ValueHolder
import kotlinx.coroutines.flow.FlowCollector

// Logs the failure and emits an error result in place of the failed flow.
suspend fun FlowCollector<ValueHolder<Any>>.ErrorEmitter(error: Throwable) {
    if (DebugLog.isEnabled(1)) {
        val tag = ByteStringDecryptor.decrypt(byteArrayOf(), 0xFF) +
            FlowCollector::class.java.simpleName
        Logger.forTag(tag).error(error.message.toString())
    }
    emit(ValueHolder.Error(StringDecoder.decode(byteArrayOf(), 0x8A)))
}
