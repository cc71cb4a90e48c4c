package app.ad.view

import ad.callback.ReportingAdListener
import ad.nativead.cache.AdContainer
import app.ad.request.AdRequestInfo

/**
 * 广告展示: shows an ad into a container when its turn comes.
 */
interface AdDisplay {
    fun onAdClick(adRequestInfo: AdRequestInfo, adContainer: AdContainer, adCallback: ReportingAdListener): Boolean
}
