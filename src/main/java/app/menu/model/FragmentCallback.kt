package app.menu.model

/** Receives a page's result: the page, whether it went on, and the choice it reports. */
fun interface FragmentCallback<A, B, C> {
    operator fun invoke(a: A, b: B, c: C)
}
