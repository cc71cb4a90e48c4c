/*
 * A plain JUnit test without Robolectric: AppSettings' fixed flags keep ads and interstitials off
 * while the banner shows.
 */
package app.settings5

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppSettingsTest {

    @Test
    fun interstitialsStayOffWithTheFixedFlags() {
        assertFalse(AppSettings.isAdsEnabled())
        assertTrue(AppSettings.isBannerVisible())
        assertFalse(AppSettings.canShowInterstitial())
    }
}
