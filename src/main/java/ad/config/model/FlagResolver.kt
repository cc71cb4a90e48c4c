/*
 * Decides whether a feature is on for the current device by looking up a key in values and
 * comparing the stored string with an expected decoded value. isActive tests four device
 * categories from DeviceCheck in a fixed order, each tied to its own isOption method. Any other
 * device falls back to the key of the current device info. values starts empty and this class only
 * reads it, so until entries are added every lookup gets the fallback.
 */
package ad.config.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.device.DeviceCheck

abstract class FlagResolver {

    /**
     * The map keeps insertion order. keys copies that order once at construction, so later edits
     * to keyValuePairs do not change keys.
     */
    val keyValuePairs: LinkedHashMap<String, String> = linkedMapOf(
        ByteStringDecryptor.decryptString(byteArrayOf(), 173) to ByteStringDecryptor.decryptString(byteArrayOf(), 99),
        ByteStringDecryptor.decryptString(byteArrayOf(), 171) to StringDecoder.decryptString(byteArrayOf(), 203),
        StringDecoder.decryptString(byteArrayOf(), 173) to ByteStringDecryptor.decryptString(byteArrayOf(), 51),
        StringDecoder.decryptString(byteArrayOf(), 220) to ByteStringDecryptor.decryptString(byteArrayOf(), 76)
    )

    val keys: List<String> = keyValuePairs.keys.toList()
    val values: HashMap<String, String> = HashMap()

    /**
     * A missing key and an empty stored value are handled alike: both return the decoded fallback.
     */
    fun getValue(key: String): String {
        return values[key].let {
            if (it.isNullOrEmpty()) null else it
        } ?: ByteStringDecryptor.decryptString(byteArrayOf(), 93)
    }

    fun isOptionA() = getValue(StringDecoder.decryptString(byteArrayOf(), 104)) == StringDecoder.decryptString(byteArrayOf(), 159)

    fun isOptionB() = getValue(StringDecoder.decryptString(byteArrayOf(), 155)) == ByteStringDecryptor.decryptString(byteArrayOf(), 136)

    fun isOptionC() = getValue(StringDecoder.decryptString(byteArrayOf(), 100)) == StringDecoder.decryptString(byteArrayOf(), 4)

    fun isOptionD() = getValue(ByteStringDecryptor.decryptString(byteArrayOf(), 134)) == StringDecoder.decryptString(byteArrayOf(), 110)

    /**
     * Order matters. A device that passes several checks is judged only by the first one, e.g. one
     * matching both isOptionADevice and isOptionDDevice uses isOptionA.
     */
    fun isActive(): Boolean {
        if (DeviceCheck.isOptionADevice()) return isOptionA()
        if (DeviceCheck.isOptionDDevice()) return isOptionD()
        if (DeviceCheck.isOptionBDevice()) return isOptionB()
        if (DeviceCheck.isOptionCDevice()) return isOptionC()

        // 其他设备按其标识查表
        val info: DeviceCheck.Info = DeviceCheck.currentInfo()
        val deviceKey: String = info.key()
        return getValue(deviceKey) == StringDecoder.decryptString(byteArrayOf(), 118)
    }
}
