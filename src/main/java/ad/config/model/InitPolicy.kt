package ad.config.model

/** The remote config's start policy: the init state the app is to start in (none when unset). */
class InitPolicy {
    private val initState: String? = null

    fun getInitState(): String? = initState
}
