package app.common.util

/** The span builder under the name the clean scene uses. */
typealias NotificationBuilder = SpanBuilder
