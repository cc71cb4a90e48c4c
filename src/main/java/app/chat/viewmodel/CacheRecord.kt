/*
 * Immutable snapshot that DailyExpiryCache stores in preferences as JSON.
 */
package app.chat.viewmodel

data class CacheRecord(val valid: Boolean, val score: Int, val timestamp: Long, val ratio: Double)
