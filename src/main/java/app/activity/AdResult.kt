/*
 * Holds an ad response read by Gson: counters, a per-day amount, a timestamp and a message. These
 * can be read anywhere but are set only through Gson's field reflection or by this class.
 */
package app.activity

import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class AdResult internal constructor() {

    @SerializedName("res")
    var res = 0
        private set

    @SerializedName("code")
    var code = 0
        private set

    @SerializedName("num")
    var num = 0
        private set

    @SerializedName("amount")
    var amount = 0
        private set

    @SerializedName("amountDay")
    var amountDay: String = StringDecoder.decode(byteArrayOf(15), 63)
        private set

    @SerializedName("timestamp")
    var timestamp: String? = null
        private set

    @SerializedName("message")
    var message = ""
        private set

    /**
     * Unlike the other fields, extra has a public setter and no annotation, so Gson matches it by
     * its field name.
     */
    var extra: String = StringDecoder.decode(byteArrayOf(-77), 131)
}
