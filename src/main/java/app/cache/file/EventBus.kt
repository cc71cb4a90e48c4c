/*
 * Forwards event posts and cancellations by name to LogDispatcher, and builds a bus value through
 * Logger.scanStorage on first access.
 */
package app.cache.file

import app.log.Logger
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor

object EventBus {
    val bus by lazy { Logger.scanStorage(ByteStringDecryptor.decryptString(byteArrayOf(), 31)) }

    fun post(event: String, data: Map<String, String>){
        LogDispatcher.broadcast(event, data)
    }

    fun cancel(event: String) {
        LogDispatcher.cancel(event)
    }
}
