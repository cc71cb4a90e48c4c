package app.common.data.model

/** Receives one value. */
fun interface Consumer<T> {
    fun accept(value: T)
}
