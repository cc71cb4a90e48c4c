package app.multitype

/**
 * TypeRegistry的工厂接口，必须再工厂方法中配置ItemBinder
 */
interface RegistryFactory<out T> {

    /**
     * 配置T的ItemBinder
     *
     * @param binders ItemBinder
     */
    fun withBinders(vararg binders: BaseItemAdapter<@UnsafeVariance T, *>): TypeRegistry<T>

}
