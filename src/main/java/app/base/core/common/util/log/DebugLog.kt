package app.base.core.common.util.log

/** The debug-log switch the callers ask before logging: a level logs while app.log.Logger is enabled. */
object DebugLog {

    @JvmStatic
    fun isEnabled(level: Int): Boolean = app.log.Logger.enabled

    @JvmStatic
    fun isLoggable(level: Int): Boolean = isEnabled(level)
}
