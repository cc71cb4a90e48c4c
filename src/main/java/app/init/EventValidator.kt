/*
 * Success callback for a stored EventRecord that takes no action.
 */
package app.init

import app.store.local.db.record.dao.EventRecord

internal object EventValidator : (EventRecord) -> Unit {
    override fun invoke(record: EventRecord): Unit {
    }
}
