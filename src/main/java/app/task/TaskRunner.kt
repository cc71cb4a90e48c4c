package app.task

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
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

    /** Runs tasks that need no owner, off the main thread: each [submit] gives its result once done. */
    object Background {
        fun <T : Any> submit(task: () -> T): Single<T> = Single.fromCallable(task).subscribeOn(Schedulers.io())
    }

    companion object {
        @JvmStatic
        fun with(owner: LifecycleOwner): TaskRunner = TaskRunner(owner)

        @JvmStatic
        fun getInstance(): Background = Background
    }
}
