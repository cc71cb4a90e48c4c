package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.Flow
import app.base.core.lib.common.config.ValueHolder

/**
 * 启动广告配置流收集的挂起函数
 * @param params 需要收集的 ValueHolder 类型的 Flow.
 */
internal suspend fun AdConfigLauncher(params: Flow<ValueHolder>) {

    params.collect(AdConfigCollector())// 调用集合器收集流中的数据
}
