package lib.storage.base.kv.store.impl

/** The storage library's key-value store: the app's KeyValueStore (callers use both names). */
typealias KeyValueStore = app.storage.KeyValueStore
