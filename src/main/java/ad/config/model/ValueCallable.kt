/*
 * A Callable that returns, on every call, the Long fixed at construction.
 */
package ad.config.model

import java.util.concurrent.Callable

class ValueCallable<V>(@JvmField val value: Long) : Callable<Long> {
    override fun call(): Long {
        return value
    }
}
