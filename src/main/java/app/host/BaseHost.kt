package app.host

/** The base of the app's host placeholders: a host that adds nothing of its own. */
open class BaseHost
