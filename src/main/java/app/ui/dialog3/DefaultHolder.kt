package app.ui.dialog3

/**
 * 不携带值的默认对象
 */
object DefaultHolder : BaseHolder<Any>()
