package sdk.config.kinetic

import android.os.Looper
import app.autosize.AdaptManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkConfigImplTest {

    // AdSdk readies the process-wide AdaptManager; other tests start from it not ready.
    @After
    fun resetAdaptation() {
        AdaptManager.getInstance().readyState.value = false
    }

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
