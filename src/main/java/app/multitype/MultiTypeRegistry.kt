/*
 * Collects the ItemBinders for one item class and registers them with a DelegateAdapter once a
 * linker is supplied. Each binder becomes an ItemDispatch that pairs the class, the binder and the
 * shared linker.
 */
package app.multitype

/**
 * 默认的TypeRegistry实现类
 */
class MultiTypeRegistry<T : Any>(
    private val adapter: DelegateAdapter,
    private val itemClass: Class<T>
) : RegistryFactory<T>, TypeRegistry<T> {

    /** ItemBinders列表 */
    lateinit var binders: Array<out ItemBinder<T, *>>

    /**
     * 注册Item类型
     */
    override fun setJavaClassLinker(javaClassLinker: JavaClassLinker<T>) {
        // binders is lateinit, so calling this before withBinders or setBinders throws
        // UninitializedPropertyAccessException.
        linkTo(DispatchLinkerFactory.create(javaClassLinker, binders))
    }

    /**
     * 绑定
     */
    fun linkTo(linker: DispatchLinker<T>) {
        dispatchBinders(linker)
    }

    /**
     * 设置ItemBinder列表
     */
    override fun withBinders(vararg binders: BaseItemAdapter<T, *>): TypeRegistry<T> {
        setBinders(*binders)
        return this
    }

    /**
     * 设置ItemBinder列表
     */
    fun setBinders(vararg binders: BaseItemAdapter<T, *>): MultiTypeRegistry<T> {
        this.binders = binders
        return this
    }

    /**
     * 绑定Binder
     */
    @Suppress("UNCHECKED_CAST")
    fun dispatchBinders(linker: DispatchLinker<T>) {
        // Every ItemDispatch gets the same item class and linker. An empty binder array registers
        // nothing.
        binders.forEach { itemBinder ->
            adapter.registerType(
                ItemDispatch(itemClass, itemBinder as ItemBinder<T, *>, linker)
            )
        }
    }
}
