package app.base.log

/** The debug-log switch under the name its callers import. */
typealias DebugLog = app.base.core.common.util.log.DebugLog
