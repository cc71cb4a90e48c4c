package app.livedata

/** The app's observable value, common.state.MutableState, under the name these callers import. */
typealias MutableState<T> = common.state.MutableState<T>
