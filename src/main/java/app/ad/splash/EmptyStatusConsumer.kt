/*
 * A no-op callback and the banner default in AdFragment; every status, null included, is ignored.
 */
package app.ad.splash

import app.menu.model.AdCallback
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 空广告状态回调实现
 * 用于Banner广告的默认回调，不执行任何操作
 */
internal object EmptyStatusConsumer : AdCallback<AdStatus> {
    override fun accept(status: AdStatus?) {
        // 空实现
    }
}
