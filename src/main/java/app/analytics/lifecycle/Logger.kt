package app.analytics.lifecycle

/** The app's logger under the name these callers import. */
typealias Logger = app.log.Logger
