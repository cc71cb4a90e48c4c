/*
 * Immutable outcome passed to callbacks: the request data, its status and message.
 */
package ads.controller.state

import com.vellafen.api.biz.ad.entity.ad.AdStatus

data class AdResult<T>(
    val data: T?,
    val status: AdStatus,
    val message: String,
)
