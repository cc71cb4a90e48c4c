/*
 * Turns a Source into a report event: TASK and MAKE_MONEY each send their own event, and every
 * other value is ignored.
 */
package com.mc.cpyr.lib_common.dialog.vest

import com.mc.cpyr.lib_common.utils.Source
import app.common.report.EventReporter

object MoneyTaskStatusHandler: (Source) -> Unit {
    override fun invoke(source: Source) = handleSource(source)

    private fun handleSource(source: Source) {
        when (source) {
            Source.TASK -> EventReporter.reportTaskSource()
            Source.MAKE_MONEY -> EventReporter.reportMakeMoneySource()
            else -> {}
        }
    }
}
