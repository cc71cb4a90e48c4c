package app.storage

/** The default-preferences reader that PreferenceStringLoader calls PreferenceStore. */
typealias PreferenceStore = PrefsStore
