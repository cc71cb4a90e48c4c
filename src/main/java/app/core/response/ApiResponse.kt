package app.core.response

/** The answer of a key-value store write: the record store's StoreResult. */
typealias ApiResponse = app.common.lib.core.storage.kv.StoreResult
