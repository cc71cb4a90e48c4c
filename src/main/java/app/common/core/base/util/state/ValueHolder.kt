package app.common.core.base.util.state

/**
 * A state value for the page: a value that is there ([ValueHolderNonNull]), one that may be missing
 * ([ValueHolderNullable]), or no value with a message and an error flag ([ValueHolderPair]).
 */
sealed class ValueHolder<T> {
    abstract val data: T?

    /** The state as the pages read it: loading (no value yet), a value, or an error with its message. */
    val value: T? get() = data
    val isLoading: Boolean get() = this is ValueHolderNullable && data == null
    val isSuccess: Boolean get() = this is ValueHolderNonNull || (this is ValueHolderNullable && data != null)
    open val isError: Boolean get() = false
    /** Whether a value came. */
    val hasData: Boolean get() = data != null
    /** Whether the call has ended (with a value or without one). */
    val isFinished: Boolean get() = !isLoading
    open val message: String? get() = null
    val errorMessage: String? get() = message
    val errorCode: String? get() = errorMessage

    class ValueHolderNonNull<T>(override val data: T) : ValueHolder<T>()

    class ValueHolderNullable<T>(override val data: T? = null) : ValueHolder<T>()

    class ValueHolderPair<T>(override val message: String, override val isError: Boolean = false) : ValueHolder<T>() {
        override val data: T? get() = null
    }

    companion object {
        /** An error: no value, with its message. */
        @Suppress("FunctionName")
        fun <T> Error(message: String): ValueHolder<T> = ValueHolderPair(message, true)
    }
}
