/*
 * An award record whose count defaults to 50, plus an enabled flag. Its refresh resets count to 50
 * after the base refresh runs, and its equality and hash use only count and enabled.
 */
package app.award.model

import app.cache.json.TimedEntry
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class AwardItem(var count: Int = 50, val enabled: Boolean = true) : TimedEntry() {

    override fun refresh() {
        super.refresh()
        this.count = 50
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is AwardItem) {
            val item = other
            if (this.count == item.count && this.enabled == item.enabled) {
                return true
            }
            return false
        }
        return false
    }

    override fun hashCode(): Int {
        // For count 3 and enabled true, this gives 3 * 31 + 1 = 94.
        var result = this.count * 31
        val flag = this.enabled
        return (result + if (flag) 1 else 0)
    }

    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 142) + count + ByteStringDecryptor.decryptString(byteArrayOf(), 218) + enabled + StringDecoder.decryptString(byteArrayOf(), 245)
    }
}
