package app.multitype

/**
 * Holds [ItemDispatch] item types and looks them up by position or class.
 */
interface TypeRouter {

    fun <T : Any> registerType(itemDispatch: ItemDispatch<T>)

    fun <T> getType(position: Int): ItemDispatch<T>?

    fun indexOf(clazz: Class<*>): Int

    fun containsType(clazz: Class<*>): Boolean

}
