/*
 * Abstract base holding one nullable value, null until assigned.
 */
package app.ui.holder

/**
 * 值持有者
 */
abstract class ValueHolder<T> {
    var value: T? = null
}
