package app.startup

import android.app.Application
import android.os.Build
import app.common.context.AppContextHolder
import java.io.File

/**
 * Which process the app runs in: the app callbacks that ask it (app.init4's and DDInitializer) do
 * their start work in the app's main process only, and stop in any other process of the app.
 */
object StartupGate {

    fun currentStage(): String {
        val name = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
        return name ?: runCatching { File("/proc/self/cmdline").readText().trimEnd('\u0000') }.getOrDefault("")
    }

    /** True in a process other than the app's main one (named after the package). */
    fun isDone(stage: String): Boolean = stage != AppContextHolder.get().packageName
}
