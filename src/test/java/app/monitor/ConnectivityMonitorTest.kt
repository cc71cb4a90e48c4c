package app.monitor

import android.content.Context
import android.net.ConnectivityManager
import app.bootstrap.SdkManager
import io.reactivex.rxjava3.functions.Consumer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {

    private val reported = mutableListOf<String>()
    private val monitor = ConnectivityMonitor(Consumer { reported.add(it) })

    @Before
    fun sdkStopped() {
        SdkManager.resetConfig()
    }

    @Test
    fun aStateEventIsReportedToTheConsumerAndAnyOtherEventToo() {
        // the state key and its messages are hidden strings (read as "")
        monitor.StateListener().onEvent("", 1)
        assertEquals(1, reported.size)
        monitor.LogListener().onEvent("other", 7)
        assertEquals(2, reported.size)
        // an event without a code is dropped
        monitor.StateListener().onEvent("", null)
        assertEquals(2, reported.size)
    }

    @Test
    fun withoutANetworkStateEventsAreOnlyLogged() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        monitor.StateListener().onEvent("", 1)
        assertEquals(emptyList<String>(), reported)
    }

    @Test
    fun aRunningSdkHoldsCodeOneBackAndASdkChangeHoldsCodeTwoBackForASecond() {
        SdkManager.refreshConfig()
        monitor.StateListener().onEvent("", 1)
        monitor.StateListener().onEvent("", 2)
        assertEquals(emptyList<String>(), reported)
        SdkManager.resetConfig()
        monitor.StateListener().onEvent("", 2)
        assertEquals(emptyList<String>(), reported)
        monitor.StateListener().onEvent("", 1)
        assertEquals(1, reported.size)
    }

    @Test
    fun doneBeforeStartDoesNothingAndASecondStartDoesNothing() {
        // stopping would look the bridge up to remove the tracker: not before a start
        monitor.onDone()
        // the bridge is looked up under a hidden route, which ARouter refuses undecoded (empty)
        runCatching { monitor.start() }
        monitor.start()
    }
}
