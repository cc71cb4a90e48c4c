package app.sdk.ad.error

/**
 * 广告错误: the position that failed and why.
 */
class AdListener(private val position: String, private val reason: String) {
    fun name(): String = position

    fun describe(): String = "$position: $reason"
}
