package ad.config

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.json.annotation.FieldAlias

data class ReportEvent(
    @field:FieldAlias("atCtr")
    val atCtr: String? = null,
    @field:FieldAlias("atTime")
    val atTime: Long = 0,
    @field:FieldAlias("reportCtr")
    val reportCtr: String? = ByteStringDecryptor.decryptString(byteArrayOf(), 98),
    @field:FieldAlias("actType")
    val actType: String = ByteStringDecryptor.decryptString(byteArrayOf(), 116),
) {
    fun hasReportCtr(): Boolean {
        return reportCtr == StringDecoder.decode(byteArrayOf(), 211)
    }

    fun getActTypeInt(): Int {
        var ret = 0
        try {
            ret = actType.toInt()
        } catch (e: Exception) {
        }
        return ret
    }

    fun hasAtCtr(): Boolean {
        return atCtr == StringDecoder.decode(byteArrayOf(), 76)
    }
}
