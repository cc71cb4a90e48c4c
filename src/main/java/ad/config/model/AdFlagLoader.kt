/*
 * Fills the inherited values map with one of two decoded strings for every entry in keys, choosing
 * by whether the key appears in getEnabledKeys().
 */
package ad.config.model

import app.codec.StringDecoder

/**
 * 根据启用列表初始化广告开关
 */
abstract class AdFlagLoader : FlagResolver() {

    abstract fun getEnabledKeys(): List<String>


    open fun populateFlags() {
        // The list is fetched once per call; each contains check scans it, and duplicate entries
        // change nothing.
        val enabledSet: List<String> = getEnabledKeys()
        keys.forEach { key: String ->
            values[key] = if (enabledSet.contains(key)) {
                StringDecoder.decode(byteArrayOf(1), 49)
            } else {
                StringDecoder.decode(byteArrayOf(23), 38)
            }
        }
    }
}
