package app.menu.model

/** A function from one value to another (the tree's filters and mappers implement it). */
fun interface Transformer<T, R> {
    fun apply(it: T): R
}
