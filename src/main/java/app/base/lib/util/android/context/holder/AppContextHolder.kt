package app.base.lib.util.android.context.holder

/** The application context holder under the name these callers import. */
typealias AppContextHolder = app.common.context.AppContextHolder
