package app.text

/** The hidden-string decoder under the name these callers import: it decodes nothing. */
typealias TextDecoder = app.codec.TextDecoder
