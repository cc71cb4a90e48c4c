/*
 * Gson-mapped bonus settings, kept as raw strings and exposed through the Metrics count, timestamp
 * and size properties. Each getter parses its string when read and falls back to a fixed default,
 * so bad or missing JSON never fails at parse time.
 */
package app.activity

import app.cache.entries.model.Metrics
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class BonusConfig : BaseAdConfig(), Metrics {

    @SerializedName("bonus_min")
    private var bonusMin: String? = null

    @SerializedName("bonus_max")
    private var bonusMax: String? = null

    @SerializedName("bonus_times")
    private var bonusTimes: String? = null

    @SerializedName("bonus_limit")
    private var bonusLimit: String? = null


    // Picks a random bonus between the configured minimum and maximum
    override val count: Int get() {
        // Each read re-parses and draws again, so two reads of count can differ. Null or
        // non-numeric bounds become 20 and 30.
        val max = bonusMax?.toIntOrNull() ?: 30
        val min = bonusMin?.toIntOrNull() ?: 20
        // The range is inclusive, so 20..30 yields one of 11 values. If min exceeds max the range
        // is empty and random() throws.
        return (min..max).random()
    }

    override val timestamp: Long get() {
        // Null or non-numeric bonus_times gives 600.
        return bonusTimes?.toLongOrNull() ?: 600
    }

    override val size: Int get() {
        // Null or non-numeric bonus_limit gives 10.
        return bonusLimit?.toIntOrNull() ?: 10
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BonusConfig) return false
        // Compares the raw strings, so "20" and "020" differ even though both give the same count.
        // The inherited ecpm is not compared.
        return bonusMax == other.bonusMax &&
            bonusMin == other.bonusMin &&
            bonusLimit == other.bonusLimit &&
            bonusTimes == other.bonusTimes
    }

    override fun hashCode(): Int {
        // Hashes the same four strings as equals, using a factor of 31 and 0 for null, so equal
        // objects hash alike.
        var result = bonusMax?.hashCode() ?: 0
        result = result * 31 + (bonusMin?.hashCode() ?: 0)
        result = result * 31 + (bonusLimit?.hashCode() ?: 0)
        result = result * 31 + (bonusTimes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 92) + bonusMax +
            StringDecoder.decryptString(byteArrayOf(), 28) + bonusMin +
            ByteStringDecryptor.decryptString(byteArrayOf(), 171) + bonusLimit +
            StringDecoder.decryptString(byteArrayOf(), 239) + bonusTimes +
            StringDecoder.decryptString(byteArrayOf(), 124)
    }
}
