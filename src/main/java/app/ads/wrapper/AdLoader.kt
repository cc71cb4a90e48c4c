package app.ads.wrapper

import ads.controller.state.AdResult
import app.ad.host.AdHostContainer
import app.ad.host.AdPresenter
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback

/**
 * 广告提供者: what [AdManager] forwards to once a provider is set.
 */
interface AdLoader {
    /**
     * 按名称展示(预加载)广告
     */
    fun showAd(adName: String, callback: AdCallback<AdResult<AdRequestInfo>>): Boolean

    /**
     * 可用广告数量
     */
    fun getAdCount(adName: String): Int

    /**
     * 在容器中加载并展示广告
     */
    fun loadAd(adId: AdRequestInfo, host: AdHostContainer, callback: AdCallback<AdResult<AdRequestInfo>>): AdPresenter?
}
