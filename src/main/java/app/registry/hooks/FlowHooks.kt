package app.registry.hooks

import app.bootstrap.LogDispatcher

/** Hooks of the flow registry: what happens when a flow is asked for a page it has none of. */
object FlowHooks {

    const val EMPTY_FLOW = "flow_empty"

    /** The empty flow was asked for a page: reported, the caller then fails. */
    fun onEmptyFlow() = LogDispatcher.log(EMPTY_FLOW)
}
