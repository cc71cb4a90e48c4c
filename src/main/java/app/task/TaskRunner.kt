package app.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Runs a task for a lifecycle owner: once the owner is started, on the main thread, and not at all
 * when the owner is destroyed first.
 */
class TaskRunner private constructor(private val owner: LifecycleOwner) {

    fun execute(task: () -> Unit) {
        owner.lifecycleScope.launch {
            var done = false
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!done) {
                    done = true
                    task()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun with(owner: LifecycleOwner): TaskRunner = TaskRunner(owner)
    }
}
