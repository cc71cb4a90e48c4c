/*
 * Keeps a timed list of step intervals with nullable start and end times; refresh only defers to
 * TimedEntry.
 */
package app.steps.bean

import app.cache.json.TimedEntry

data class StepHistory(
    val steps: ArrayList<StepPoint>
): TimedEntry() {

    override fun refresh() {
        super.refresh()
    }

    data class StepPoint(
        val startTime: Long?,
        var endTime: Long?,
    )
}
