package app.multitype

/**
 * 项目类型、其[ItemBinder]及选择器
 */
class ItemDispatch<T>(
    val clazz: Class<out T>,
    val binder: ItemBinder<T, *>,
    val linker: DispatchLinker<T>
)
