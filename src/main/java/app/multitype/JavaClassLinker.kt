/*
 * Picks by binder class; DispatchLinkerFactory turns that class into an index.
 */
package app.multitype

/**
 * 按位置和项目选出一个[ItemBinder]类
 */
interface JavaClassLinker<T> {
    fun linkClass(index: Int, item: T): Class<out ItemBinder<T, *>>
}
