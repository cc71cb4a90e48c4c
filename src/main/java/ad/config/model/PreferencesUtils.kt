/*
 * Loads ad flag keys from remote configuration as soon as an instance is built, and renders each
 * flag's state as text. Enabled keys are read as a JSON string array and lowercased with the
 * default locale.
 */
package ad.config.model

import ad.config.ConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.text.TextTable
import common.json.util.JsonUtils
import java.util.Locale

class PreferencesUtils : AdFlagLoader() {
    /**
     * Because this runs in init, populateFlags is called during construction; load() stays public
     * so it can be called again.
     */
    init { load() }

    fun load() {
        populateFlags()
    }

    override fun getEnabledKeys(): List<String> {
        val raw = ConfigManager.getString(TextTable.getRawKeys())
        // Null or empty config yields an empty list, as does a null parse result; e.g.
        // ["Foo","BAR"] becomes ["foo","bar"].
        return if (!raw.isNullOrEmpty()) {
            JsonUtils.parseList(raw, String::class.java)
                ?.map { it.lowercase(Locale.getDefault()) } ?: listOf()
        } else {
            listOf()
        }
    }

    override fun toString(): String {
        // Entries are joined with ", " as name:state, and the raw key is shown when it has no
        // display name.
        return keys.joinToString { key ->
            val displayName = keyValuePairs[key] ?: key
            val stateStr = if (getValue(key) == StringDecoder.decode(byteArrayOf(), 200)) {
                StringDecoder.decode(byteArrayOf(), 132)
            } else {
                ByteStringDecryptor.decryptString(byteArrayOf(), 181)
            }
            "$displayName:$stateStr"
        }
    }
}
