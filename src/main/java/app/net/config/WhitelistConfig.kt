package app.net.config

/** The URL paths whose requests the weather interceptor signs. The tree names none. */
object WhitelistConfig {

    private val whitelist = ArrayList<String>()

    fun getWhitelist(): List<String> = whitelist
}
