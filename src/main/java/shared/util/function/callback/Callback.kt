package shared.util.function.callback

/** Takes the values a source hands on, one at a time. */
fun interface Callback<T> {
    fun accept(value: T)
}
