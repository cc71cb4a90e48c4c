package app.runner

import kotlin.coroutines.Continuation

/** Runs its tasks one after another; a task that answers false stops the rest. */
class TaskRunner private constructor() {

    /** One step: it answers whether the next may run. */
    abstract class Task {
        abstract suspend fun await(): Boolean
    }

    /** The continuation a task resumes with its answer. */
    class TaskContinuation(private val continuation: Continuation<Boolean>) : Continuation<Boolean> by continuation

    private val tasks = mutableListOf<Task>()

    fun add(task: Task) {
        tasks.add(task)
    }

    suspend fun run() {
        for (task in tasks) {
            if (!task.await()) return
        }
    }

    companion object {
        fun create(): TaskRunner = TaskRunner()
    }
}
