package app.init4

import app.ad.request.AdKeyValue
import app.ads.wrapper.AdManagerHolder
import app.bootstrap.SdkManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFilterCallbackTest {

    @Test
    fun theStartAddsThePermissionFilterWhichLetsAdSourcesLoadOnlyAfterConsent() {
        // the manager is one per process: each start adds its filter, the last is this start's
        val filter = AdManagerHolder.manager.current().filters.last()
        val source = AdKeyValue("gdt", "splash", "1")
        // the SDK is up, but the privacy consent is not given yet
        assertFalse(filter.apply(source))
        SdkManager.provider!!.observePrivacyConsent().value = true
        assertTrue(filter.apply(source))
    }
}
