/*
 * Keeps a set of callbacks of type CB and runs one action on each of them. All three methods lock
 * the same map, so a dispatch never runs while a register or unregister is part-way through.
 */
package app.ads.callbacks

import android.util.ArrayMap
import app.common.util.function.Callback

// Callbacks are keyed by their hash code, so equal-hash callbacks are registered only once.
class CallbackRegistry<CB> {

    private val callbacks: ArrayMap<Int, CB> = ArrayMap()

    fun register(callback: CB) {
        synchronized(callbacks) {
            // A null callback is stored under key 0.
            val index = callback?.hashCode() ?: 0
            if (!callbacks.containsKey(index)) {
                callbacks.put(index, callback)
            }
        }
    }

    fun unregister(callback: CB) {
        synchronized(callbacks) {
            // Removal goes by hash code only, so unregistering any object with the same hash
            // removes the stored callback, even when it is a different instance.
            val index = callback?.hashCode() ?: 0
            if (callbacks.containsKey(index)) {
                callbacks.remove(index)
            }
        }
    }

    fun dispatchAll(callback: Callback<CB>) {
        synchronized(callbacks) {
            for (i in 0 until callbacks.size) {
                val element = callbacks.valueAt(i)
                // An exception from one callback is printed and skipped so the remaining callbacks
                // still run.
                try {
                    callback.accept(element)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

}
