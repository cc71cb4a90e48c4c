/*
 * Wraps one value of type T, unlike the valueless DefaultHolder.
 */
package app.ui.dialog3

class ValueHolder<T>(val value: T) : BaseHolder<T>()
