package app.log

/** The ad pages' logger. */
object AdLog {
    private val logger: Logger.Printer = Logger.tag("AdLog")

    fun getLogger(): Logger.Printer = logger
}
