/*
 * Reads stored values through DownloadRecordStore using decoded keys, and builds a weighted choice
 * among three integer ranges. The methods share no state, and each call queries the store or
 * builds a new picker.
 */
package app.redpacket.repository

import app.common.lib.core.storage.kv.DownloadRecordStore
import app.bootstrap.WeightedRandomPicker
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

class RedPacketRepository {

    fun fetchNews(type: String) =
        DownloadRecordStore.instance.queryWithKey(StringDecoder.decode(byteArrayOf(), 131), type)

    fun fetchTitle() =
        DownloadRecordStore.instance.fetch(ByteStringDecryptor.decryptString(byteArrayOf(), 182))

    /**
     * Weights 60, 15 and 25 total 100. The returned item wraps a whole inclusive range, such as
     * 20..50, not a number drawn from it.
     */
    fun createRandomPicker(): WeightedRandomPicker.WeightedItem<IntRange> {
        val picker = WeightedRandomPicker<IntRange>()
        picker.add(WeightedRandomPicker.WeightedItem(IntRange(20, 50)), 60)
        picker.add(WeightedRandomPicker.WeightedItem(IntRange(60, 70)), 15)
        picker.add(WeightedRandomPicker.WeightedItem(IntRange(150, 200)), 25)
        return picker.pickItem()
    }

    companion object {
        init {
            // Decodes a string once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 130)
        }
    }
}
