/*
 * Holds a cacheable section of timestamps with an expanded flag, building on TimedEntry, and
 * renders both the section and each Timestamp as text by joining decoded fragments around their
 * field values.
 */
package app.feed.model

import app.cache.json.TimedEntry
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

internal data class Section(
    val items: ArrayList<Timestamp>,
    var expanded: Boolean
) : TimedEntry() {
    
    data class Timestamp(
        var millis: Long
    ) {
        /**
         * Replaces the data class's generated text with decoded fragments placed around millis.
         */
        override fun toString(): String =
            StringDecoder.decode(byteArrayOf(), 182) + millis +
                ByteStringDecryptor.decrypt(byteArrayOf(), 221)
    }

    /**
     * Only delegates to TimedEntry and adds no behaviour of its own.
     */
    override fun refresh() {
        super.refresh()
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 205) + items +
            StringDecoder.decode(byteArrayOf(), 133) + expanded +
            ByteStringDecryptor.decrypt(byteArrayOf(), 181)
}
