package app.ad.reward.params

import app.json.mapping.annotation.FieldAlias

/**
 * 基础时间参数
 */
open class TimedParams : BaseParams() {
    @FieldAlias("timestamp")
    var timestamp: String = ""
}
