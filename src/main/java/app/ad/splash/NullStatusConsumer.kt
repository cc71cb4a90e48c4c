/*
 * A no-op callback and the splash default in AdFragment; every status, null included, is dropped.
 */
package app.ad.splash

import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 空广告状态回调实现
 * 当AdFragment未配置回调时的默认实现，不执行任何操作
 */
internal object NullStatusConsumer : AdCallback<AdStatus> {
    override fun accept(status: AdStatus?) {
        // 空实现
    }
}
