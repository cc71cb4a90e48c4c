/*
 * Logs an index, builds a query string from decoded text around that index, passes it to
 * StatusChecker.check with null as the second argument, then logs and returns the boolean result.
 */
package app.animation.fly

import android.util.Log
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 打印检查参数与检查结果
 */
object DiagnosticLogger {

    init {
        // Runs once, the first time this object is used.
        StringDecoder.decode(byteArrayOf(), 127)
    }

    /**
     * 按参数拼出查询串并检查，返回检查结果
     */
    fun logStatus(index: Int): Boolean {
        Log.i(ByteStringDecryptor.decrypt(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 14) + index)
        val suffix = StringDecoder.decode(byteArrayOf(), 195)
        val query = StringDecoder.decode(byteArrayOf(), 213) + index + StringDecoder.decode(byteArrayOf(), 150) + suffix
        // The query is the decoded head, the index, a decoded middle and the decoded suffix,
        // joined in that order.
        val result = StatusChecker.check(query, null)
        Log.i(StringDecoder.decode(byteArrayOf(), 227), ByteStringDecryptor.decrypt(byteArrayOf(), 109) + result)
        return result
    }
}
