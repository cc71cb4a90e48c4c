/*
 * When run, calls finish on the flow that FlowRegistry currently holds.
 */
package app.talvoza.flow

object FinishRunnable : Runnable {
        override fun run() {
            FlowRegistry.current.finish()
        }
    }
