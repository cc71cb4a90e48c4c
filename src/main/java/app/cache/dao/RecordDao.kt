/*
 * Declares storage operations on MessageRecord entries: batch insert or save, lookups by name, key
 * or limit, range queries, the latest record, and counts between two bounds.
 */
package app.cache.dao

import app.ads.config.MessageRecord

interface RecordDao {
    fun insert(vararg records: MessageRecord): Int
    fun query(name: String, limit: Int): List<MessageRecord>
    fun getLatest(): MessageRecord?
    fun queryRange(name: String, from: Int, to: Int): List<MessageRecord>
    fun countBetween(from: Int, to: Int): Int
    fun saveAll(vararg records: MessageRecord)
    fun findByKey(key: String): List<MessageRecord>
    fun findByLimit(limit: Int): List<MessageRecord>
    fun findByName(name: String): List<MessageRecord>
}
