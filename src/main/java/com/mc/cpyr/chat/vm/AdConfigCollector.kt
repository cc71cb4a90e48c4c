package com.mc.cpyr.chat.vm

import kotlinx.coroutines.flow.FlowCollector
import app.base.core.lib.common.config.ValueHolder

// ══════════════════════════════════════════════════════
// 集合器（收集器）
// ══════════════════════════════════════════════════════

/**
 * Flow 收集器类，实现 [FlowCollector<ValueHolder>] 接口
 */
class AdConfigCollector : FlowCollector<ValueHolder> {

    /**
     * 发射值到收集器
     * @param adConfig 广告配置值持有者
     */
    override suspend fun emit(adConfig: ValueHolder) {
        // 收到的值不做任何处理
    }

}
