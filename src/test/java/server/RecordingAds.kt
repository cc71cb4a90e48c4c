package server

import ads.controller.state.AdResult
import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter
import app.ad.request.AdRequestInfo
import app.ads.wrapper.AdLoader
import app.menu.model.AdCallback

/** An ad provider for tests: every ad is in stock, and each ad that a page places is recorded by name, unanswered. */
class RecordingAds : AdLoader {
    val asked = mutableListOf<String>()

    override fun showAd(adName: String, callback: AdCallback<AdResult<AdRequestInfo>>): Boolean = false

    override fun getAdCount(adName: String): Int = 1

    override fun loadAd(adId: AdRequestInfo, host: AdHostContainer, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter? {
        asked.add(adId.adName)
        return null
    }
}
