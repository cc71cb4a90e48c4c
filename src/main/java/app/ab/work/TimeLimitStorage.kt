/*
 * Stores the time-limit flags and deadline as key-value entries through SharedPrefs, with each key
 * worked out once when the object is first used.
 */
package app.ab.work

import app.codec.ByteStringDecryptor
import app.prefs.SharedPrefs
import app.text.TextTable

/**
 * 时间限制存储管理器
 * 负责管理时间限制相关数据的持久化存储，包括限制状态、最后期限、配置状态等
 */
internal object TimeLimitStorage {
    
    /** 限制状态存储键，用于标记当前是否处于时间限制状态 */
    private val ACTIVE_KEY: String = TextTable.run {
        // prepare() runs before the active key is read from the same table.
        prepare()
        getActiveKey()
    }
    
    /** 最后期限存储键 */
    private val DEADLINE_KEY = ByteStringDecryptor.decryptString(byteArrayOf(), 133)
    
    /** 限制状态存储键 */
    private val LIMIT_KEY = ByteStringDecryptor.decryptString(byteArrayOf(), 134)
    
    /** 启用状态存储键，用于标记时间限制功能是否启用 */
    private val ENABLED_KEY = ByteStringDecryptor.decryptString(byteArrayOf(), 41)
    
    /**
     * 检查时间限制功能是否启用
     * @return 如果启用了时间限制功能返回true，否则返回false
     */
    fun isEnabled(): Boolean {
        // Defaults to true, so the feature counts as enabled until it is turned off.
        return SharedPrefs.getBoolean(ENABLED_KEY, true)
    }
    
    /**
     * 启用或禁用时间限制功能
     * @param enabled true表示启用，false表示禁用
     */
    fun setEnabled(enabled: Boolean) {
        SharedPrefs.putBoolean(ENABLED_KEY, enabled)
    }
    
    /**
     * 检查当前是否处于时间限制状态
     * @return 如果处于限制状态返回true，否则返回false
     */
    fun isLimitReached(): Boolean {
        // Separate from the active key: TimeLimitManager reads this flag in updateState but writes
        // the active flag in checkLimit.
        return SharedPrefs.getBoolean(LIMIT_KEY, false)
    }
    
    /**
     * 设置时间限制状态
     * @param reached true表示已达到限制，false表示未达到
     */
    fun setLimitReached(reached: Boolean) {
        SharedPrefs.putBoolean(LIMIT_KEY, reached)
    }
    
    /**
     * 获取当前限制时长设置
     * @return 限制时长（毫秒），如果未设置则返回-1
     */
    fun getDeadline(): Long {
        // Returns -1 when nothing is saved. This never equals a non-negative deadline, so
        // updateState saves the deadline in that case.
        return SharedPrefs.getLong(DEADLINE_KEY, -1L)
    }
    
    /**
     * 保存限制时长设置
     * @param value 要保存的限制时长（毫秒）
     */
    fun setDeadline(value: Long) {
        SharedPrefs.putLong(DEADLINE_KEY, value)
    }
    
    /**
     * 检查是否已记录为达到限制
     * @return 如果已记录返回true，否则返回false
     */
    fun isActive(): Boolean {
        // Defaults to false when no value is stored.
        return SharedPrefs.getBoolean(ACTIVE_KEY, false)
    }
    
    /**
     * 记录是否已达到限制
     * @param enabled true表示已达到，false表示未达到
     */
    fun setActive(enabled: Boolean) {
        SharedPrefs.putBoolean(ACTIVE_KEY, enabled)
    }
}
