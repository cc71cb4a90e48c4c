/*
 * Holds a three-level tree of sync data: a Batch owns buckets, each bucket owns items, and Batch
 * extends TimedEntry. Each level defines equality and hashing over all of its own fields. The
 * outer levels compare their lists, so two batches are equal only when every bucket and item
 * matches in the same order. Item has two mutable fields, and changing them changes its equality
 * and hash.
 */
package app.sync.batch

import app.cache.json.TimedEntry
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class Batch(
    val buckets: ArrayList<Bucket>,
) : TimedEntry() {

    class Bucket(
        val bucketId: Long,
        val items: ArrayList<Item>,
    ) {

        class Item(
            val itemId: Int,
            val text: String,
            val amount: String,
            var accepting: Boolean,
            var quoted: Long = 0L,
        ) {

            /**
             * accepting and quoted are var and take part in equals and hashCode, so an Item
             * changed while in a HashSet or used as a HashMap key can no longer be found there.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is Item &&
                    itemId == other.itemId &&
                    text == other.text &&
                    amount == other.amount &&
                    accepting == other.accepting &&
                    quoted == other.quoted
            }

            override fun hashCode(): Int {
                var result = itemId
                result = 31 * result + text.hashCode()
                result = 31 * result + amount.hashCode()
                result = 31 * result + (if (accepting) 1 else 0)
                result = 31 * result + quoted.hashCode()
                return result
            }

            override fun toString(): String =
                "${StringDecoder.decryptString(byteArrayOf(), 196)}$itemId" +
                    "${StringDecoder.decryptString(byteArrayOf(), 79)}$text" +
                    "${ByteStringDecryptor.decryptString(byteArrayOf(), 202)}$amount" +
                    "${ByteStringDecryptor.decryptString(byteArrayOf(), 176)}$accepting" +
                    "${ByteStringDecryptor.decryptString(byteArrayOf(), 77)}$quoted" +
                    ByteStringDecryptor.decryptString(byteArrayOf(), 152)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // ArrayList equality checks size and then each element in order, so the same items in
            // another order make the buckets unequal.
            return other is Bucket &&
                bucketId == other.bucketId &&
                items == other.items
        }

        /**
         * For example, bucketId 5 with an empty list gives 31*5 + 1 = 156, since an empty List
         * hashes to 1.
         */
        override fun hashCode(): Int {
            var result = bucketId.hashCode()
            result = 31 * result + items.hashCode()
            return result
        }

        override fun toString(): String =
            "${StringDecoder.decryptString(byteArrayOf(), 179)}$bucketId" +
                "${ByteStringDecryptor.decryptString(byteArrayOf(), 189)}$items" +
                StringDecoder.decryptString(byteArrayOf(), 0)
    }

    override fun refresh() {
        super.refresh()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only buckets are compared; nothing inherited from TimedEntry takes part, and hashCode
        // below matches this.
        return other is Batch && buckets == other.buckets
    }

    override fun hashCode(): Int = buckets.hashCode()

    override fun toString(): String =
        "${StringDecoder.decryptString(byteArrayOf(), 33)}$buckets" +
            StringDecoder.decryptString(byteArrayOf(), 236)
}
