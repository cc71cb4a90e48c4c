package com.dn.cxs.step.flow

/** Where a guide flow is: not started, running, or finished. */
enum class RunningState {
    NONE,
    RUN,
    FINISH
}
