package app.ui.dialog3

/**
 * 用于区分泛型参数的一种类型
 */
abstract class BaseHolder<T>
