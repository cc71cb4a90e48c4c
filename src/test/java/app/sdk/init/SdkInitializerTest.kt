/*
 * Checks that SdkInitializer.initSdk reports true to its callback as soon as both prerequisites
 * are in place. These are the auto config fetched from the local test server and an ad-slot list
 * posted to the ad session. The callback's value is read straight after initSdk, so the answer
 * must arrive synchronously.
 */
package app.sdk.init

import androidx.fragment.app.FragmentActivity
import app.ad.controller.ControllerState
import app.ad.request.AdSlotList
import app.ads.wrapper.ServiceLocator
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import app.menu.model.Resource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {

    @Test
    fun withTheAdSlotConfigAndTheAutoConfigPresentTheGateOpensAtOnce() {
        AppHolder.init(RuntimeEnvironment.getApplication())
        // the auto config from the (local) config server, the ad-slot list as the ad session keeps it
        TestServers.local.setAutoConfig("""{"params":{}}""")
        assertTrue(runBlocking { AppConfigManager.getInstance().requestAutoConfig(true) })
        ServiceLocator.instance.session.adConfigState.post(Resource.success(AdSlotList(emptyList())))
        // Waits until ControllerState's config list holds a value, which shows that the posted
        // slot list has reached it.
        assertTrue(TestServers.awaitMain { ControllerState.getInstance().getConfigList().value != null })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var opened: Boolean? = null
        SdkInitializer.instance.initSdk(activity) { opened = it }
        assertEquals(true, opened)
    }
}
