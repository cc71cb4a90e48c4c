package app.common.lib.core.storage.kv

/** What a store call hands back: the key that was written. */
class StoreResult(val key: String)
