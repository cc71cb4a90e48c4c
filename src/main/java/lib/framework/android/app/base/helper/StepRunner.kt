package lib.framework.android.app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Runs steps one after another; a step that answers false ends the run. */
class StepRunner private constructor() {

    /** One step; answers whether the run goes on. */
    interface Step {
        suspend fun execute(): Boolean
    }

    /** A continuation that takes only its first result (later ones are dropped). */
    class WrappedContinuation(private val continuation: Continuation<Boolean>) {
        private var resumed = false

        @Synchronized
        fun resume(value: Boolean) {
            if (resumed) return
            resumed = true
            continuation.resume(value)
        }
    }

    private val steps = mutableListOf<Step>()

    fun addStep(step: Step): StepRunner {
        steps.add(step)
        return this
    }

    suspend fun runAll() {
        for (step in steps) {
            if (!step.execute()) return
        }
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
