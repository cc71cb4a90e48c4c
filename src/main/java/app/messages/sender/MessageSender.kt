package app.messages.sender

import app.codec.StringDecoder
import app.core.base.ads.EventTracker

/** Sends the app's analytics events, each under its hidden event name. */
object MessageSender {

    fun sendMessage10() = send(10)

    fun sendMessage27() = send(27)

    fun sendMessage28() = send(28)

    /** The event sent as the step reward page's banner ad shows */
    fun sendMessage39() = send(39)

    /** The event sent as the step reward page opens */
    fun prepare() = send(98)

    /** The event sent as the step-bonus reward dialog's ad shows */
    fun sendMessage() = send(76)

    /** The event sent as the step card's coin pill opens the reward hub */
    fun send() = send(0)

    /** The wallet page's events: it shows, its top ad shows, its launch/main/login entries and its sign-in prompt are clicked */
    fun trackPageShow() = send(131)

    fun trackAdShown() = send(132)

    fun trackLaunchEntryClick() = send(133)

    fun trackMainEntryClick() = send(134)

    fun trackLoginEntryClick() = send(135)

    fun trackLoginClick() = send(136)

    private fun send(event: Int) {
        EventTracker.instance.onEvent(StringDecoder.decode(byteArrayOf(), event))
    }
}
