package sdk.config.kinetic

import app.ad.config.remote.state.AdSwitches
import app.autosize.AdaptManager
import app.bootstrap.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkConfigImplTest {

    @Test
    fun theStartInitialisesTheAdAndConfigSdksThroughTheProvider() {
        // the bootstrap started the provider that AppInitializer set: AdSdk.initialize readied adaptation
        assertEquals(true, AdaptManager.instance.readyState.value)
        // the config SDK delivered no config: ads stay off, and no buy channel means no consent
        assertFalse(AdSwitches.adEnable)
        assertFalse(SdkManager.checkPermissionFlag())
    }
}
