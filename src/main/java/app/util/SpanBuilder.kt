package app.util

/** The span builder under the name the install and APK scenes import. */
typealias SpanBuilder = app.common.span.SpanBuilder
