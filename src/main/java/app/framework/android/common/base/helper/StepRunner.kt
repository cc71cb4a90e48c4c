package app.framework.android.common.base.helper

/** Runs the steps of its flow one after another; a step that answers false ends the run. Then it finishes. */
class StepRunner private constructor() {

    /** The steps of one run, in the order they were added. */
    class Flow {
        internal val steps = mutableListOf<suspend () -> Boolean>()
    }

    private var flow = Flow()
    private var onFinish: () -> Unit = {}

    fun createFlow(): Flow = Flow()

    fun setFlow(flow: Flow) {
        this.flow = flow
    }

    fun setOnFinish(action: () -> Unit) {
        onFinish = action
    }

    fun addStep(step: suspend () -> Boolean) {
        flow.steps.add(step)
    }

    suspend fun execute() {
        for (step in flow.steps.toList()) {
            if (!step()) break
        }
        onFinish()
    }

    companion object {
        fun create(): StepRunner = StepRunner()
    }
}
