/*
 * Turns splash ad statuses into analytics events sent through LogDispatcher, each tagged with the
 * flow path's param.
 */
package app.ad.splash

import app.bootstrap.LogDispatcher
import app.menu.model.AdCallback
import app.text.TextTable
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

/**
 * 流程路径状态消费者，用于处理广告状态回调并生成相应的事件日志
 * 
 * @property path 流程路径对象，包含流程参数信息
 */
internal class FlowPathStatusConsumer(private val path: FlowPath) : AdCallback<AdStatus> {

    /**
     * 接收广告状态并根据不同状态生成相应的事件日志
     * 
     * @param status 广告状态，可能为null
     */
    override fun accept(status: AdStatus?) {
        // A null status returns before any logging. CLICK logs click, impression and close events
        // in that order, so one click also counts as an impression and a close. SHOW_SUCCESS and
        // CLOSE log one event each, and ERROR logs nothing.
        when (status ?: return) {
            AdStatus.SHOW_SUCCESS -> LogDispatcher.logAdEvent(TextTable.getShowEvent(), path.param)
            AdStatus.CLICK -> {
                LogDispatcher.logAdEvent(TextTable.getClickEvent(), path.param)
                LogDispatcher.logAdEvent(TextTable.getImpressionEvent(), path.param)
                LogDispatcher.logAdEvent(TextTable.getCloseEvent(), path.param)
            }
            AdStatus.CLOSE -> LogDispatcher.logAdEvent(TextTable.getCloseEvent(), path.param)
            else -> {
                // 忽略其他状态
            }
        }
    }
}
