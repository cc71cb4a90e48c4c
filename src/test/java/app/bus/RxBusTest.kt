/*
 * Checks RxBus delivery. Only methods marked @Subscribe whose parameter type matches the posted
 * event are called, and unregistering stops delivery. A subscriber that throws does not keep the
 * event from the others. Each post is followed by idling the main looper before the result is
 * read.
 */
package app.bus

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RxBusTest {

    class Login(val name: String)

    class Listener {
        val seen = mutableListOf<String>()

        @Subscribe
        fun onLogin(event: Login) {
            seen += event.name
        }

        @Subscribe
        fun onText(event: String) {
            seen += "text:$event"
        }

        fun notMarked(event: Login) {
            seen += "unmarked"
        }
    }

    @Test
    fun callsOnlyMarkedMethodsWhoseParameterIsTheEventClass() {
        val listener = Listener()
        RxBus.getDefault().register(listener)

        runBlocking { RxBus.instance.postToSubscribers(Login("ann")) }
        ShadowLooper.idleMainLooper()
        RxBus.instance.unregister(listener)
        runBlocking { RxBus.instance.postToSubscribers(Login("bob")) }
        ShadowLooper.idleMainLooper()

        // Only ann arrives: onText ignores a Login, notMarked is skipped, and bob was posted after
        // unregister.
        assertEquals(listOf("ann"), listener.seen)
    }

    class Failing {
        @Subscribe
        fun onLogin(event: Login) {
            throw IllegalStateException(event.name)
        }
    }

    @Test
    fun aSubscriberThatThrowsLeavesTheOthersServed() {
        val failing = Failing()
        val listener = Listener()
        RxBus.getDefault().register(failing)
        RxBus.getDefault().register(listener)

        runBlocking { RxBus.instance.postToSubscribers(Login("cy")) }
        ShadowLooper.idleMainLooper()
        RxBus.instance.unregister(failing)
        RxBus.instance.unregister(listener)

        assertEquals(listOf("cy"), listener.seen)
    }
}
