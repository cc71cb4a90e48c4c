/*
 * Records a timestamped counter with a cap of 50 by default, along with count, streak and total
 * tallies, and value equality over all five fields.
 */
package app.phrase.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import java.util.Date

/**
 * The default timestamp is read each time an instance is built, so every new counter is stamped
 * with its creation time in milliseconds.
 */
class TimedCounter (val timestamp: Long = Date().time, val maxCount: Int = 50, var count: Int = 0, var streak: Int = 0, var total: Int = 0){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedCounter) return false
        return timestamp == other.timestamp && maxCount == other.maxCount && count == other.count && streak == other.streak && total == other.total
    }

    override fun hashCode(): Int {
        // count, streak and total are vars included in the hash, so changing them after an
        // instance is stored in a hashed collection changes its hash.
        var result = timestamp.hashCode()
        result = 31 * result + maxCount
        result = 31 * result + count
        result = 31 * result + streak
        result = 31 * result + total
        return result
    }

    override fun toString(): String {
        return ByteStringDecryptor.decrypt(ByteArray(0), 253) + timestamp +
            ByteStringDecryptor.decrypt(ByteArray(0), 114) + maxCount +
            StringDecoder.decode(ByteArray(0), 159) + count +
            ByteStringDecryptor.decrypt(ByteArray(0), 207) + streak +
            StringDecoder.decode(ByteArray(0), 135) + total +
            ByteStringDecryptor.decrypt(ByteArray(0), 53)
    }

}
