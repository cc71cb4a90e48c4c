/*
 * Checks how the session set up at app start reads the server's auto config into AdConfig.
 * publishAutoConfig places JSON on the local test server, forces a request through
 * AppConfigManager, then idles the main looper so results posted there are applied before
 * asserting. The first test maps msgCfg fields onto AdConfig. The second covers an unknown font
 * value and a config without msgCfg.
 */
package app.ad.launch

import android.os.Looper
import app.ad.scene.AdConfig
import app.android.util.AppHolder
import app.api.service.AppConfigManager
import kotlinx.coroutines.runBlocking
import o00OOooo.o000Oooo.o0oooo0.oOo00Ooo.o000Oooo.o000Oooo_3
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.TestServers

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val server = TestServers.local

    @Before
    fun setUp() {
        AppHolder.init(RuntimeEnvironment.getApplication())
    }

    private fun publishAutoConfig(json: String) {
        server.setAutoConfig(json)
        // The request must report success; otherwise the assertions after it would read whatever
        // config was there before.
        assertTrue(runBlocking { AppConfigManager.getInstance().requestAutoConfig(true) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theStartRegistersTheNewsHandlersAndAppliesTheServersNewsConfig() {
        // the app's start ran AppLifecycleCallback, which started the session once the SDK was ready
        assertTrue(AdConfig.instance.getAd("") is PrimarySessionHandler)
        publishAutoConfig(
            """{"msgCfg":{"sdkType":"tt","useNewsAd":"1","newsFirstAd":"2","newsAdInterval":"5","newsFont":"2"},"params":{}}"""
        )
        val config = AdConfig.instance
        assertTrue(config.enabled)
        // The string fields arrive as numbers: useNewsAd "1" turns enabled on, newsAdInterval "5"
        // becomes loadLimit 5, and both 2s match the "2" values sent.
        assertEquals(2, config.maxRetries)
        assertEquals(5, config.loadLimit)
        assertEquals(2, config.poolSize)
        // sdkType "tt" becomes the appId of the first value.
        assertEquals("tt", config.getFirstValue()!!.appId)
    }

    @Test
    fun anUnknownFontFallsBackToTheMiddleSizeAndNoNewsConfigLeavesTheAdsOff() {
        publishAutoConfig("""{"msgCfg":{"sdkType":"tt","newsFont":"7"},"params":{}}""")
        // With newsFont "7", the value read through o000Oooo_3 is 1. Without useNewsAd, enabled
        // stays false.
        assertEquals(1, o000Oooo_3.o000Oooo().o000Oooo())
        assertFalse(AdConfig.instance.enabled)

        publishAutoConfig("""{"params":{}}""")
        // A config holding only params still yields a first value, and its appId is empty.
        assertEquals("", AdConfig.instance.getFirstValue()!!.appId)
    }
}
