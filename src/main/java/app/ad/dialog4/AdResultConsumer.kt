/*
 * Takes each AdResult and passes only its status to block, discarding the request data and
 * message.
 */
package app.ad.dialog4

import ads.controller.state.AdResult
import app.ad.request.AdRequestInfo
import app.menu.model.AdCallback as ResultConsumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * 接受广告结果数据，将其中的广告状态交给 block
 */
class AdResultConsumer(private val block: (AdStatus) -> Unit) : ResultConsumer<AdResult<AdRequestInfo>> {
    override fun accept(data: AdResult<AdRequestInfo>) {
        block.invoke(data.status)
    }
}
