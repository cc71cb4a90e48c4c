package com.guard.strings.core.codec

/** A hidden-string decoder under the name its callers import: decodes nothing. */
typealias TextDecoder = app.codec.TextDecoder
