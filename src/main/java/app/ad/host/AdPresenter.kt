package app.ad.host

/**
 * 广告展示器...
 * 用来执行具体的广告维护
 */
interface AdPresenter {
    /**
     * 执行广告流程...
     */
    fun handleAd(adHostContainer: AdHostContainer): Boolean

    /**
     * 关闭广告
     */
    fun close()
}
