/*
 * Base for androidx.startup initializers whose real work is held back until the adaptation manager
 * reports ready. Subclasses supply only init().
 */
package app.module

import android.content.Context
import androidx.startup.Initializer
import app.autosize.AdaptManager

abstract class InitModule : Initializer<Boolean> {
    abstract fun init()

    override fun create(context: Context): Boolean {
        // init() runs on every true emission, not just the first.
        AdaptManager.instance.readyState.observeForever { ready ->
            if (ready) {
                this.init()
            }
        }
        return true
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Declares no dependencies, so no other initializer is ordered before this one.
        return ArrayList()
    }
}
