/*
 * Carries four optional page counters as a TimedEntry, with value equality and hashing over
 * exactly those four fields and a text form built from decoded fragments placed around each value.
 */
package app.ui.model

import app.cache.json.TimedEntry
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class PageCounts(
    var pages : Int? = null,
    var comments : Int? = null,
    var likes : Int? = null,
    var shares : Int? = null
) : TimedEntry() {

    override fun equals(other: Any?): Boolean = this === other ||
        other is PageCounts && pages == other.pages && comments == other.comments && likes == other.likes && shares == other.shares

    /**
     * Folds the fields with multiplier 31, with nulls counting as 0, so pages=1 with the others
     * null gives 1, 31, 961 and then 29791.
     */
    override fun hashCode(): Int {
        var result = pages?.hashCode() ?: 0
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (likes?.hashCode() ?: 0)
        result = 31 * result + (shares?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 157) + pages + StringDecoder.decode(byteArrayOf(), 68) + comments + ByteStringDecryptor.decrypt(byteArrayOf(), 171) + likes + StringDecoder.decode(byteArrayOf(), 108) + shares + ByteStringDecryptor.decrypt(byteArrayOf(), 242)
}
