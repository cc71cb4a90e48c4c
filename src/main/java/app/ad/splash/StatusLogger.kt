/*
 * Logs a fixed message through LogDispatcher for banner SHOW_SUCCESS and ERROR. A null status
 * returns early and other statuses are ignored, so banner results never produce ad events.
 */
package app.ad.splash

import app.bootstrap.LogDispatcher
import app.menu.model.AdCallback
import app.text.TextTable
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Banner广告状态日志记录器
 * 负责简单记录Banner广告的状态变化，不触发页面操作
 */
internal object StatusLogger : AdCallback<AdStatus> {
    override fun accept(status: AdStatus?) {
        when (status ?: return) {
            AdStatus.SHOW_SUCCESS -> LogDispatcher.log(TextTable.getShowSuccessMessage())
            AdStatus.ERROR -> LogDispatcher.log(TextTable.getErrorMessage())
            else -> {
                // 忽略其他状态
            }
        }
    }
}
