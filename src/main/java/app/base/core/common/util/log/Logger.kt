package app.base.core.common.util.log

/** The app's logger under the name these callers import. */
typealias Logger = app.log.Logger
