package app.record

/** The stored time of the last show, read as SdkManager keeps it (`getStoredLongLive`). */
typealias ShowTimeStore = app.bootstrap.SdkManager
