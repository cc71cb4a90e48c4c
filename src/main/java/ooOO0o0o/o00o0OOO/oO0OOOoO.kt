package ooOO0o0o.o00o0OOO

/** A read-only set of the given elements. */
fun <T> oO0OOOoO(vararg elements: T): Set<T> = elements.toSet()
