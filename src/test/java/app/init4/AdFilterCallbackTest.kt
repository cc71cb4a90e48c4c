package app.init4

import app.ad.request.AdKeyValue
import app.ads.wrapper.AdManagerHolder
import app.bootstrap.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFilterCallbackTest {

    @Test
    fun theStartAddsThePermissionFilterWhichLetsAdSourcesLoadOnlyAfterConsent() {
        val filters = AdManagerHolder.manager.current().filters
        assertEquals(1, filters.size)
        val source = AdKeyValue("gdt", "splash", "1")
        // the SDK is up, but the privacy consent is not given yet
        assertFalse(filters[0].apply(source))
        SdkManager.provider!!.observePrivacyConsent().value = true
        assertTrue(filters[0].apply(source))
    }
}
