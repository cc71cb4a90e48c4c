package app.core

/** The tag the ad pages put before their log lines. */
object AdLog {
    fun getLogTag(): String = "AdLog"
}
