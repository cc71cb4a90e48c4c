package app.task

import app.runner.TaskRunner
import kotlin.coroutines.Continuation

/** Runner steps written as one suspending [Step.run]. */
object SuspendTask {

    abstract class Step : TaskRunner.Task() {
        abstract suspend fun run(): Boolean

        override suspend fun await(): Boolean = run()
    }

    /** The continuation a step resumes with its answer. */
    class ContinuationWrapper<T>(private val continuation: Continuation<T>) : Continuation<T> by continuation
}
