/*
 * Holds ad and banner flags in one process-wide object, and nothing outside it can write them.
 */
package app.settings5

object AppSettings {
    private var bannerVisible = true
    private var adsEnabled = false
    private var clickCount = 0
    private var clickLimit = 1000
    fun isAdsEnabled() = adsEnabled
    fun isBannerVisible() = bannerVisible
    /**
     * This is false with the starting values, because adsEnabled starts false.
     */
    fun canShowInterstitial() = adsEnabled && clickCount >= clickLimit
}
