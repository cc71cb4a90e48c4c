package lib.common.kit.core.log.printer

/** The debug-log switch under the name these callers import. */
typealias DebugLog = app.base.core.common.util.log.DebugLog
