package app.main

import app.activity.lifecycle.MmkvStore
import app.bootstrap.SdkManager
import app.routing.RouteSettings
import app.core.base.ads.bridge.ProviderRegistry
import app.core.base.bootstrap.sdk.ChannelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    @Test
    fun startupRunsTheBootstrapChain() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MainApplication)
        assertTrue(SdkManager.isInitialized())
        assertTrue(SdkManager.isReady())
        assertEquals("official", SdkManager.getChannel())
        assertEquals("official", ChannelStore.getStoredString())
        assertNotNull(ProviderRegistry.instance.config)
        assertTrue(MmkvStore.instance.getLastTime() > 0L)
        val launches = app.getSharedPreferences("launch_record", 0).getInt("launch_count", 0)
        assertEquals(1, launches)
        // the app callbacks named in the manifest ran: the empty link path opens the main page
        var route = ""
        RouteSettings.getInstance().findSetting("redenvelopes", null) { route = it }
        assertEquals("/app/main", route)
        // RouteAppCallback's pairs (hidden keys and routes, "" undecoded) come after MainAppCallback's and replace its empty path
        assertEquals("", RouteSettings.getInstance().getSetting(""))
    }
}
