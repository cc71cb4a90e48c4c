/*
 * Models a report event that Gson reads, with checks that compare fields to decoded marker
 * strings.
 */
package ad.config

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class ReportEvent(
    @field:SerializedName("atCtr")
    val atCtr: String? = null,
    @field:SerializedName("atTime")
    val atTime: Long = 0,
    @field:SerializedName("reportCtr")
    val reportCtr: String? = ByteStringDecryptor.decryptString(byteArrayOf(), 98),
    @field:SerializedName("actType")
    val actType: String = ByteStringDecryptor.decryptString(byteArrayOf(), 116),
) {
    /**
     * The marker is decoded on every call; a null reportCtr never equals it, so the result is
     * false.
     */
    fun hasReportCtr(): Boolean {
        return reportCtr == StringDecoder.decode(byteArrayOf(), 211)
    }

    /**
     * Falls back to 0 when actType is not an integer: "3" gives 3 and "x" gives 0.
     */
    fun getActTypeInt(): Int {
        var ret = 0
        try {
            ret = actType.toInt()
        } catch (e: Exception) {
        }
        return ret
    }

    /**
     * Returns false when atCtr is null, since the decoded marker is a non-null String.
     */
    fun hasAtCtr(): Boolean {
        return atCtr == StringDecoder.decode(byteArrayOf(), 76)
    }
}
