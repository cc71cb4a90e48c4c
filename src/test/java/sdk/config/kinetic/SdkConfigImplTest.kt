package sdk.config.kinetic

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkConfigImplTest {

    @Test
    fun initStartsTheAdSdkAndSetsTheConsentFlagFromTheBuyChannel() {
        val provider = SdkConfigImpl()
        assertNull(provider.observePrivacyConsent().value)
        provider.init(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()

        // The config SDK delivered no buy channel, so the flag is off.
        assertEquals(false, provider.observePrivacyConsent().value)
    }
}
