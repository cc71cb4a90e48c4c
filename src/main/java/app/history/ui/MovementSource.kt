package app.history.ui

import app.cache.json.JsonStore
import app.common.lib.core.storage.kv.StoreResult
import app.sync.batch.Batch
import ooOOoOo0.o00OOO0.o00OOO0.o000Oooo.oO0Oo0o0_2

/** The exercise log: one bucket a day, its exercises and when each was done, as JSON in JsonStore. */
class MovementSource {

    companion object {
        const val KEY = "movement_batch"
    }

    fun load(): oO0Oo0o0_2<Batch?> = JsonStore.load(KEY, Batch::class.java)

    fun save(batch: Batch): oO0Oo0o0_2<StoreResult>? = JsonStore.store(KEY, batch)
}
