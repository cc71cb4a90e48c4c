package app.common.core.base.util.state

/**
 * A state value for the page: a value that is there ([ValueHolderNonNull]), one that may be missing
 * ([ValueHolderNullable]), or no value with a message and an error flag ([ValueHolderPair]).
 */
sealed class ValueHolder<T> {
    abstract val data: T?

    class ValueHolderNonNull<T>(override val data: T) : ValueHolder<T>()

    class ValueHolderNullable<T>(override val data: T? = null) : ValueHolder<T>()

    class ValueHolderPair<T>(val message: String, val isError: Boolean = false) : ValueHolder<T>() {
        override val data: T? get() = null
    }

    companion object {
        /** An error: no value, with its message. */
        @Suppress("FunctionName")
        fun <T> Error(message: String): ValueHolder<T> = ValueHolderPair(message, true)
    }
}
