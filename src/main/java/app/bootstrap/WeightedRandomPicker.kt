/*
 * Picks items at random with probability proportional to integer weights: add() stores each item
 * with its weight and keeps a running total, and pickItem() draws a number below that total and
 * walks the list to the matching weight band.
 */
package app.bootstrap

import android.content.res.Resources
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import java.util.Random

class WeightedRandomPicker<T : Any> {
    val weightedItems: ArrayList<WeightedItem<T>> =
        ArrayList(8)
    var totalWeight: Int = 0
        private set
    val random: Random by lazy { Random(System.currentTimeMillis()) }

    fun pick(): T =
        this.pickItem().value

    fun pickItem(): WeightedItem<T> {
        if (weightedItems.isEmpty()) {
            throw Resources.NotFoundException(
                ByteStringDecryptor.decryptString(
                    byteArrayOf(),
                    195,
                ),
            )
        }
        // Example: A with weight 1, then B with weight 3, gives a total of 4; walking from the
        // end, rolls 0 to 2 land in B, and roll 3 drops to 0 and lands in A.
        var randomWeight = random.nextInt(totalWeight)
        for (i in weightedItems.indices.reversed()) {
            val entry = weightedItems[i]
            if (randomWeight < entry.weight) return entry
            randomWeight -= entry.weight
        }
        return weightedItems.last()
    }

    fun add(item: WeightedItem<T>, weight: Int): WeightedRandomPicker<T> {
        // Zero or negative weights are skipped, which keeps every stored weight positive.
        if (weight <= 0) return this
        item.weight = weight
        totalWeight += weight
        weightedItems.add(item)
        return this
    }

    class WeightedItem<T>(val value: T) {
        var weight: Int = 0

        /**
         * Equality and hash use only the value, not the weight.
         */
        override fun equals(any: Any?): Boolean {
            if (this === any) return true
            if (any !is WeightedItem<*>) return false
            return value == any.value
        }

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String {
            return StringDecoder.decodeString(byteArrayOf(), 43) + value + ByteStringDecryptor.decryptString(
                byteArrayOf(),
                3,
            )
        }
    }

    internal class Defaults private constructor()
}
