package app.host.core.page.live.observer

import androidx.lifecycle.Observer

/** An Observer that hands each value to [block]. */
class ObserverWrapper<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
