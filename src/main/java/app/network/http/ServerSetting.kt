package app.network.http

/**
 * The setting that points the app's servers at a server of one's choosing: the system property
 * [PROPERTY] (for example http://127.0.0.1:8080/), when set, stands for every base URL the code
 * names; else the code's own (hidden) base URL is used.
 */
object ServerSetting {
    const val PROPERTY = "app.server.url"

    fun baseUrl(hidden: String): String = System.getProperty(PROPERTY)?.takeIf { it.isNotEmpty() } ?: hidden
}
