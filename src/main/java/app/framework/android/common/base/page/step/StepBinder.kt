package app.framework.android.common.base.page.step

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.framework.android.common.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

/** Adds a page's step to a runner: the step waits until its block resumes it (the first result counts). */
object StepBinder {

    fun bind(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
        runner.addStep {
            // A page that is gone runs no more steps
            if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return@addStep false
            suspendCoroutine { continuation -> block(OnceContinuation(continuation)) }
        }
    }

    private class OnceContinuation(private val continuation: Continuation<Boolean>) : Continuation<Boolean> {
        private var resumed = false
        override val context: CoroutineContext get() = continuation.context

        @Synchronized
        override fun resumeWith(result: Result<Boolean>) {
            if (resumed) return
            resumed = true
            continuation.resumeWith(result)
        }
    }
}
