package app.network.http

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.coroutines.oOo00OO0

object ScopeLauncher {
    fun <T> launch(block: suspend () -> T): Job {
        val job = GlobalScope.launch(oOo00OO0.OOOO0O0()) {
            try {
                block()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return job
    }
}
