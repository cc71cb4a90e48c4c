/*
 * Holds a display error's code and message. errorMessage joins them with one space, as in "3
 * timeout".
 */
package app.sdk.ad.listener

/**
 * 展示错误
 */
class AdError(private val code: Int, private val message: String) {
    fun errorMessage(): String = "$code $message"
}
