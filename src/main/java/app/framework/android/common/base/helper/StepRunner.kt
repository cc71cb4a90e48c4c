package app.framework.android.common.base.helper

/**
 * Runs the steps of its flow one after another; a step that answers false ends the run and runs the
 * cancel action (the finish action when none is set). Once all steps answered true, the finish action runs.
 */
class StepRunner private constructor() {

    /** The steps of one run, in the order they were added. */
    class Flow {
        internal val steps = mutableListOf<suspend () -> Boolean>()
    }

    private var flow = Flow()
    private var finishAction: () -> Unit = {}
    private var cancelAction: (() -> Unit)? = null

    fun createFlow(): Flow = Flow()

    fun setFlow(flow: Flow) {
        this.flow = flow
    }

    fun setOnFinish(action: () -> Unit) {
        finishAction = action
    }

    fun onFinish(action: () -> Unit) = setOnFinish(action)

    fun onCancel(action: () -> Unit) {
        cancelAction = action
    }

    fun addStep(step: suspend () -> Boolean) {
        flow.steps.add(step)
    }

    suspend fun execute() {
        for (step in flow.steps.toList()) {
            if (!step()) {
                (cancelAction ?: finishAction)()
                return
            }
        }
        finishAction()
    }

    /** Runs the steps (see [execute]). */
    suspend fun awaitReady() = execute()

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
