/*
 * Checks that the permission filter installed at start blocks an ad source until privacy consent
 * is set true through the SDK provider.
 */
package app.init4

import ad.pool.cache.AdCache
import app.ad.request.AdKeyValue
import app.ads.wrapper.ServiceLocator
import app.bootstrap.SdkManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFilterCallbackTest {

    @Test
    fun theStartsPermissionFilterLetsAnAdSourceShowOnlyAfterConsent() {
        val source = AdKeyValue("gdt", "splash", "1")
        // Adding the namespace first makes the consent value the only thing that changes between
        // the two checks.
        ServiceLocator.instance.getConfig().namespaces.add(source.namespace)
        // the SDK is up, but the privacy consent is not given yet
        assertFalse(AdCache().canShow(source))
        SdkManager.provider!!.observePrivacyConsent().value = true
        assertTrue(AdCache().canShow(source))
    }
}
