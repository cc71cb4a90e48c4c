package app.lib.android.ui.base.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs work once its owner is started: at once if it is, else at its next start; never after destroy. */
class LifecycleTasks private constructor(private val owner: LifecycleOwner) {

    fun whenStarted(task: () -> Unit) {
        val lifecycle = owner.lifecycle
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            task()
            return
        }
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
                task()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                lifecycle.removeObserver(this)
            }
        })
    }

    companion object {
        fun of(owner: LifecycleOwner) = LifecycleTasks(owner)
    }
}
