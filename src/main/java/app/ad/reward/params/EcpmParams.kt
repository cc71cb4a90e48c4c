package app.ad.reward.params

import app.json.mapping.annotation.FieldAlias

/**
 * 带 ECPM 的参数
 */
class EcpmParams : TimedParams() {
    @FieldAlias("ecpm")
    var ecpm: String = ""
}
