/*
 * Runs AdSdk.initialize on the application and idles the main looper. It then checks that, with no
 * config reaching it, both AdSwitches flags end false and AdaptManager reports ready.
 */
package app.ad.sdk

import android.os.Looper
import app.ad.config.remote.state.AdSwitches
import app.autosize.AdaptManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdSdkTest {

    // AdSdk readies the process-wide AdaptManager; other tests start from it not ready.
    @After
    fun resetAdaptation() {
        AdaptManager.getInstance().readyState.value = false
    }

    @Test
    fun initializeSyncsTheConfigAndTurnsTheSwitchesOffWhenNoConfigArrives() {
        // Both switches start true, so reading false afterwards shows that initialize turned them
        // off.
        AdSwitches.adEnable = true
        AdSwitches.mmEnable = true
        AdSdk.getInstance().initialize(RuntimeEnvironment.getApplication())
        // Lets work posted to the main looper during initialize finish before the flags are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AdSwitches.adEnable)
        assertFalse(AdSwitches.mmEnable)
        assertTrue(AdaptManager.getInstance().isReady)
    }
}
