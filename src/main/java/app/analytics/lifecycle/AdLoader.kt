package app.analytics.lifecycle

/** The tagged logger type under the name these callers import. */
typealias AdLoader = app.log.Logger.AdLoader
