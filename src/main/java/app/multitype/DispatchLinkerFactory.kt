/*
 * Adapts a class-choosing linker to an index-choosing one by finding the chosen class in the
 * binders array by exact class, so subclasses don't match and the first match wins.
 */
package app.multitype

/**
 * 把[JavaClassLinker]转为[DispatchLinker]
 */
object DispatchLinkerFactory {

    fun <T> create(
        javaClassLinker: JavaClassLinker<T>,
        binders: Array<out ItemBinder<T, *>>
    ): DispatchLinker<T> = object : DispatchLinker<T> {
        override fun index(position: Int, item: T): Int {
            val binderClass = javaClassLinker.linkClass(position, item)
            val index = binders.indexOfFirst { it.javaClass == binderClass }
            if (index != -1) return index
            // If no binder has exactly that class, this throws instead of returning -1.
            throw IndexOutOfBoundsException(
                "The binders' classes do not contain ${binderClass.name}"
            )
        }
    }
}
