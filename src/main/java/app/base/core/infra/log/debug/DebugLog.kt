package app.base.core.infra.log.debug

/** The debug-log switch under the name the request signer asks: a level logs while app.log.Logger is enabled. */
object DebugLog {

    @JvmStatic
    fun loggable(level: Int): Boolean = app.base.core.common.util.log.DebugLog.isEnabled(level)
}
