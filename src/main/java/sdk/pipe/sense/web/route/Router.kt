package sdk.pipe.sense.web.route

/** The route lookup under the name these callers import. */
typealias Router = app.file.open.Router
