package app.ad.reward.params

import app.json.mapping.annotation.FieldAlias

/**
 * 基础参数
 */
open class BaseParams {
    @FieldAlias("lsn")
    var lsn: String = ""

    @FieldAlias("appid")
    var appId: String = ""

    @FieldAlias("prjid")
    var projectId: String = ""

    @FieldAlias("imei")
    var imei: String = ""

    @FieldAlias("cha")
    var channel: String = ""

    @FieldAlias("sign")
    var sign: String = ""
}
