package app.ui.base.navigation

/** The navigation context under the name these callers import. */
typealias RouterContext = app.router.RouterContext
