package sdk.framework.core.kit.log.tool

/** The app's logger under the name these callers import. */
typealias Logger = app.log.Logger
