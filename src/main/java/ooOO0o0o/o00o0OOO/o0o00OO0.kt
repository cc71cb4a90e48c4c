package ooOO0o0o.o00o0OOO

/** Read-only maps under the name the code calls them by. */
object o0o00OO0 {
    /** A read-only map of the given pairs, in their order. */
    fun <K, V> o00OOooo(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
