package app.ad.reward.params

import app.json.mapping.annotation.FieldAlias

/**
 * 金币参数
 */
class CoinTypeParams : BaseParams() {
    @FieldAlias("type")
    var type: String = ""

    @FieldAlias("coins")
    var coins: String = ""

    @FieldAlias("isDouble")
    var isDouble: String = ""

    @FieldAlias("timestamp")
    var timestamp: String = ""
}
