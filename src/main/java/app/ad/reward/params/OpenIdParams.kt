package app.ad.reward.params

import app.json.mapping.annotation.FieldAlias

/**
 * 带包名和 openid 的参数
 */
class OpenIdParams : TimedParams() {
    @FieldAlias("package")
    var packageName: String = ""

    @FieldAlias("openid")
    var openId: String = ""
}
