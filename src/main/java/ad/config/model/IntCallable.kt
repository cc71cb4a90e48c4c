/*
 * Callable that always returns the Int it was constructed with.
 */
package ad.config.model

import java.util.concurrent.Callable

class IntCallable<T>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int {
        return value
    }
}
