/*
 * Keeps two weighted pickers, one over five award names and one over three award types, and passes
 * award records to and from JsonStore by key. getAwardName and getAwardType each draw once from
 * their picker through the matching accessor. Each picker is built on its first use and reused
 * after that. loadAward hands an AwardItem to JsonStore.store under the given name, and
 * loadAwardList asks JsonStore.load for the record under that name as an AwardItem.
 */
package app.award.config

import app.award.model.AwardItem
import app.bootstrap.WeightedRandomPicker
import app.cache.json.JsonStore
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.lib.core.storage.kv.StoreResult
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.oO0Oo0o0_2 as StringExtensions
import com.mc.cpyr.lib_common.dialog.GameAwardType

class AwardConfig {

    /**
     * Weights sum to 130, and the last entry carries 70 of them, more than the other four entries
     * combined.
     */
    private val names: Lazy<WeightedRandomPicker<String>> = lazy {
        WeightedRandomPicker<String>().apply {
            add(WeightedRandomPicker.WeightedItem(StringDecoder.decryptString(byteArrayOf(), 197)), 10)
            add(WeightedRandomPicker.WeightedItem(StringDecoder.decryptString(byteArrayOf(), 27)), 10)
            add(WeightedRandomPicker.WeightedItem(ByteStringDecryptor.decryptString(byteArrayOf(), 207)), 20)
            add(WeightedRandomPicker.WeightedItem(ByteStringDecryptor.decryptString(byteArrayOf(), 179)), 20)
            add(WeightedRandomPicker.WeightedItem(ByteStringDecryptor.decryptString(byteArrayOf(), 183)), 70)
        }
    }

    /**
     * Weights sum to 100: REDPACKET carries 20, and GIFTBAG and GOLD carry 40 each.
     */
    private val types: Lazy<WeightedRandomPicker<GameAwardType>> = lazy {
        WeightedRandomPicker<GameAwardType>().apply {
            add(WeightedRandomPicker.WeightedItem(GameAwardType.REDPACKET), 20)
            add(WeightedRandomPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
            add(WeightedRandomPicker.WeightedItem(GameAwardType.GOLD), 40)
        }
    }

    fun loadAward(name: String, item: AwardItem): StringExtensions<StoreResult>? {
        return JsonStore.store(name, item)
    }

    fun getAwardType(): GameAwardType {
        return getAwardTypes().pick()
    }

    fun loadAwardList(name: String): StringExtensions<AwardItem?> {
        return JsonStore.load(name, AwardItem::class.java)
    }

    fun getAwardName(): String {
        return getAwardNames().pick()
    }

    fun getAwardTypes(): WeightedRandomPicker<GameAwardType> {
        return types.value
    }

    fun getAwardNames(): WeightedRandomPicker<String> {
        return names.value
    }
}
