package app.store.local.db.record.dao

/** A time the record store keeps under a key: what storing a time hands back. */
data class EventRecord(val key: String, val time: Long)
