/*
 * Checks that a new locator starts with an AppConfig2 provider whose features answer false for
 * every type, level, mode and state from 0 to 8, that setProvider replaces it, and that SdkHolder
 * returns true for the first register call here and false for the next.
 */
package app.locator

import app.locator.config.AppConfig2
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceLocatorTest {

    @Test
    fun theDefaultProviderHasEveryFeatureOffUntilAnotherIsSet() {
        val locator = ServiceLocator()
        val features = locator.getProvider().getFeatures()
        assertTrue(locator.getProvider() is AppConfig2)
        assertFalse((0..8).any {
            features.isSupportedType(it) || features.isSupportedLevel(it) || features.isSupportedMode(it) || features.isSupportedState(it)
        })
        val chosen = AppConfig2()
        locator.setProvider(chosen)
        assertSame(chosen, locator.getProvider())
        assertTrue(app.config.SdkHolder.register(chosen))
        assertFalse(app.config.SdkHolder.register(AppConfig2()))
    }
}
