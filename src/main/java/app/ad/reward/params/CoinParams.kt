package app.ad.reward.params

import app.json.mapping.annotation.FieldAlias

/**
 * 带金币、包名和 openid 的参数
 */
class CoinParams : BaseParams() {
    @FieldAlias("coins")
    var coins: String = ""

    @FieldAlias("package")
    var packageName: String = ""

    @FieldAlias("openid")
    var openId: String = ""
}
