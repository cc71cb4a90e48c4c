/*
 * Reports a five-field event: each argument goes under its own decoded key in a new ArrayMap,
 * which is handed with a decoded event name to LogDispatcher.dispatch.
 */
package app.cache.store

import android.content.Context
import app.bootstrap.LogDispatcher
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.context.AppContextHolder

object EventReporter {

    private val context: Context get() = AppContextHolder.appContext()

    fun track(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String, fifthValue: String) {
        val params = androidx.collection.ArrayMap<String, String>()
        params[ByteStringDecryptor.decryptString(byteArrayOf(), 58)] = firstValue
        params[ByteStringDecryptor.decryptString(byteArrayOf(), 107)] = secondValue
        params[ByteStringDecryptor.decryptString(byteArrayOf(), 209)] = thirdValue
        params[ByteStringDecryptor.decryptString(byteArrayOf(), 119)] = fourthValue
        params[StringDecoder.decode(byteArrayOf(), 153)] = fifthValue

        LogDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 218), params)

        // The map is cleared once dispatch returns, so any reference the dispatcher kept sees it
        // empty.
        params.clear()
    }
}
