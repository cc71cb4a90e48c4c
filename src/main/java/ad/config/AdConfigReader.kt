/*
 * Reads advertising settings as strings from the map returned by ConfigManager.getParams() and
 * converts them to Boolean, Int, Float, Long or a string list. Every typed getter goes through
 * getString, so a missing map or key yields "" and a failed parse returns the caller's default.
 * The fixed-key helpers only build a key with a decoder and hand it to these base getters.
 */
package ad.config

import app.android.util.GsonHelper
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.text.TextTable
import com.google.gson.reflect.TypeToken

/**
 * 广告配置读取器
 * 
 * 从 ConfigManager 读取广告配置参数，提供类型转换和默认值支持。
 */
object AdConfigReader {

    /**
     * 获取广告配置参数的 Float 值（默认 1）
     */
    fun getFloatDefault(defaultValue: Float = 1f): Float {
        // The key is decoded on every call; if the value is absent or not a float, the result is
        // defaultValue, which is 1f unless the caller passes another.
        return getFloat(ByteStringDecryptor.decode(byteArrayOf(), 248), defaultValue)
    }

    /**
     * 获取广告配置参数的 Long 值
     */
    fun getLongFirst(defaultValue: Long): Long {
        return getLong(ByteStringDecryptor.decode(byteArrayOf(), 117), defaultValue)
    }

    /**
     * 获取广告配置参数的 Long 值
     */
    fun getLongSecond(defaultValue: Long): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 124), defaultValue)
    }

    /**
     * 获取广告配置参数的 Long 值
     */
    fun getLongThird(defaultValue: Long): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 225), defaultValue)
    }

    /**
     * 获取广告配置参数的 Long 值
     */
    fun getLongFourth(defaultValue: Long): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 207), defaultValue)
    }

    // ==================== 基础获取方法 ====================


    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Booleans are stored as integers: "0" gives false and "2" gives true, while "abc" falls
        // back to 1 or 0 from defaultValue and so returns that default.
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }


    fun getInt(key: String, defaultValue: Int): Int {
        // toIntOrNull does not trim, so a value such as " 5" also falls back to defaultValue.
        return getString(key).toIntOrNull() ?: defaultValue
    }


    fun getFloat(key: String, defaultValue: Float): Float {
        return getString(key).toFloatOrNull() ?: defaultValue
    }


    fun getLong(key: String, defaultValue: Long): Long {
        return getString(key).toLongOrNull() ?: defaultValue
    }


    fun getString(key: String): String {
        // A null map and a missing key both become "", so callers cannot tell an absent key from
        // an empty value.
        return ConfigManager.getParams()?.get(key) ?: ""
    }


    fun getStringList(key: String): List<String>? {
        val value = getString(key)
        // An empty value returns null without calling Gson.
        return if (value.isEmpty()) {
            null
        } else {
            // The anonymous TypeToken subclass keeps the List<String> type argument at runtime,
            // which erasure would otherwise lose.
            val listType = object : TypeToken<List<String>>() {}.type
            GsonHelper.fromJson(value, listType)
        }
    }

    /**
     * 获取启用状态
     */
    fun isEnabled(): Boolean {
        // The default is true, so the feature counts as enabled unless the stored value parses to
        // 0.
        return getBoolean(TextTable.key(), true)
    }

    // ==================== 业务相关方法 ====================

    /**
     * 获取预设键对应的字符串列表
     */
    fun getStringListDefault(): List<String>? {
        return getStringList(StringDecoder.decode(byteArrayOf(), 213))
    }
}
