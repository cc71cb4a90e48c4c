/*
 * Launches ContainerActivity with one string extra and checks where the splash flow leads. launch
 * records each fragment attached to the activity's fragment manager, registering the callback
 * before setup so the first fragment is caught; awaitStartedActivity runs the main looper until
 * another activity has been started. A route opens SplashFragment, which starts ContainerActivity
 * and finishes the page. The splash position first shows an AdFragment and, once that overlay is
 * done, opens the route stored under the splash setting, which the After step clears.
 */
package ru.valvonex.splash

import android.content.Context
import android.content.Intent
import android.os.Looper
import ad.fragment.AdFragment
import app.container2.ContainerActivity
import app.routing.RouteSettings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @After
    fun clear() {
        RouteSettings.getInstance().putSetting("splash", "")
    }

    /** The launcher opened with one extra: the hidden extra keys read as "", so position, path and title are all [value]. */
    private val attached = mutableListOf<Fragment>()

    private fun launch(value: String): ContainerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", value)
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, intent)
        // With recursive set to false, only fragments of this manager are recorded, not their
        // child fragments.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                attached.add(f)
            }
        }, false)
        return controller.setup().get()
    }

    private fun awaitStartedActivity(activity: ContainerActivity): Intent? {
        // The awaitMain result is ignored: if nothing starts within five seconds,
        // nextStartedActivity returns null and the caller's !! fails the test.
        TestServers.awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theLauncherShowsTheSplashPageWhichOpensTheLinkedRoute() {
        val activity = launch("/base/page/container")
        assertTrue(attached.single() is SplashFragment)
        assertEquals(ContainerActivity::class.java.name, awaitStartedActivity(activity)!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSplashPositionShowsTheAdOverlayFirstThenOpensTheRouteSetForIt() {
        RouteSettings.getInstance().putSetting("splash", "/base/page/container")
        val activity = launch("splash")
        assertTrue(attached.any { it is AdFragment })
        // no ad fills: the overlay answers and goes, then the route is opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(ContainerActivity::class.java.name, awaitStartedActivity(activity)!!.component!!.className)
    }
}
