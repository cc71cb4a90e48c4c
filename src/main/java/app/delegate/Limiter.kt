package app.delegate

import java.util.concurrent.Callable
import kotlin.reflect.KProperty

/**
 * A property delegate over a config value: the value that was set, else what [source] reads
 * (null while the config holds none), else [defaultValue].
 */
open class Limiter<T>(private val defaultValue: Callable<T>, private val source: Callable<T?>) {
    private var assigned: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        assigned ?: source.call() ?: defaultValue.call()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        assigned = value
    }
}
