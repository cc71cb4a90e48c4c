package app.talvoza.flow

import com.dn.cxs.step.flow.RunningState

/**
 * The guide flows of one page, run one at a time by [FlowBase.order]: [start] runs the first enabled
 * flow that has not run, and each [finish] (posted by the flow that ends) runs the next one.
 */
class FlowRegistry(flows: List<FlowBase>) {

    private val flows = flows.sortedBy { it.order }

    fun start() {
        current = this
        startNext()
    }

    /** The running flow has finished: the next one starts. */
    fun finish() {
        startNext()
    }

    private fun startNext() {
        flows.firstOrNull { it.state == RunningState.NONE && it.isEnabled }?.start()
    }

    companion object {
        /** The registry of the page shown last; none runs until a page starts one. */
        var current: FlowRegistry = FlowRegistry(emptyList())
    }
}
