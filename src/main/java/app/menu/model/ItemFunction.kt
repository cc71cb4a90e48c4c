package app.menu.model

/** [Transformer] under the name the ad-source filters implement. */
typealias ItemFunction<T, R> = Transformer<T, R>
