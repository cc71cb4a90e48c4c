package app.store.local.db.log.session

import app.startup.StartupGate

/** The process gate under the name DDInitializer calls it by: see [StartupGate]. */
object SessionGate {
    fun current(): String = StartupGate.currentStage()

    fun isClosed(process: String): Boolean = StartupGate.isDone(process)
}
