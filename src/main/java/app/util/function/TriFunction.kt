package app.util.function

/** A function of three arguments. */
fun interface TriFunction<A, B, C, R> {
    fun invoke(first: A, second: B, third: C): R
}
