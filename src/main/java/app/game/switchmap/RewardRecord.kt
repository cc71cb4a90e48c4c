/*
 * Holds one reward's text fields and count as a mutable data record built on TimedEntry.
 */
package app.game.switchmap

import app.cache.json.TimedEntry

data class RewardRecord(
    var title: String?,
    var subtitle: String?,
    var description: String?,
    var count: Int?,
) : TimedEntry() {
    /**
     * Joins decoded label pieces with each field in order; a null field shows as the text null.
     */
    override fun toString(): String = app.codec.StringDecoder.decryptString(byteArrayOf(), 21) + title + app.codec.ByteStringDecryptor.decryptString(byteArrayOf(), 219) + subtitle + app.codec.StringDecoder.decryptString(byteArrayOf(), 203) + description + app.codec.StringDecoder.decryptString(byteArrayOf(), 4) + count + app.codec.ByteStringDecryptor.decryptString(byteArrayOf(), 85)
}
