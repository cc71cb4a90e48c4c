package app.util.env.info

import app.bootstrap.DebugFileManager

/** The app's build facts: debug is the app's debug switch. */
object AppInfo {
    fun isDebug(): Boolean = DebugFileManager.isDebugEnabled()
}
