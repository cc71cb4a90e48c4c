package lib.framework.android.app.base.helper.prefs

/** The framework's key-value store: the app's record store (the tree's callers use both names). */
typealias KeyValueStore = app.common.lib.core.storage.kv.DownloadRecordStore
