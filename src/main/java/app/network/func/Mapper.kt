package app.network.func

/** A page's result callback (the page, whether it went on) under the name the popup scene base uses. */
typealias Mapper<A, B> = app.menu.model.ResultCallback<A, B>
