/*
 * Returns an index into that type's binders; see DispatchLinkerFactory.
 */
package app.multitype

/**
 * 一个类型注册了多个[ItemBinder]时，按位置和项目选出其中一个的下标
 */
interface DispatchLinker<T> {
    fun index(position: Int, item: T): Int
}
