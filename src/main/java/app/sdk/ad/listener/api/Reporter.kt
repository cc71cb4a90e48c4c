package app.sdk.ad.listener.api

import app.sdk.ad.listener.AdError
import com.vimedia.ad.common.ADParam

/**
 * 广告展示事件: what happens to an ad once it is shown.
 */
interface Reporter {
    fun onAdError(adError: AdError?)
    fun onAdshowError(param: ADParam?, adError: AdError?)
    fun onAdshowed(param: ADParam?)
    fun rewardSucess(param: ADParam?)
    fun onAdclosed(param: ADParam?)
    fun onAdClicked(param: ADParam?)
}
