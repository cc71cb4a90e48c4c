/*
 * Passes a Lifecycle's pause, resume and destroy events on to an AnimObserver. The wrapping
 * observer is kept in a map shared by the whole file, so removeAnimObserver can detach it again.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 动画跟随的生命周期事件
 */
interface AnimObserver {
    fun onDestroy(source: LifecycleOwner)
    fun onPause(source: LifecycleOwner)
    fun onResume(source: LifecycleOwner)
}

private val registered = HashMap<AnimObserver, LifecycleEventObserver>()

/** 把[observer]挂到[lifecycle]上：ON_PAUSE、ON_RESUME、ON_DESTROY 转给它 */
fun addAnimObserver(lifecycle: Lifecycle, observer: AnimObserver) {
    val eventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> observer.onPause(source)
            Lifecycle.Event.ON_RESUME -> observer.onResume(source)
            Lifecycle.Event.ON_DESTROY -> observer.onDestroy(source)
            else -> {}
        }
    }
    registered[observer] = eventObserver
    lifecycle.addObserver(eventObserver)
}

fun removeAnimObserver(lifecycle: Lifecycle, observer: AnimObserver) {
    // For an observer that was never added, or was already removed, this does nothing. The wrapper
    // is detached from the lifecycle passed here.
    registered.remove(observer)?.let { lifecycle.removeObserver(it) }
}
