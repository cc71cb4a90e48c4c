package ooOO0o0o.o0O0OO00

/** Whether this string starts with [prefix]. */
fun String.oOOoo0oO(prefix: String): Boolean = startsWith(prefix)
