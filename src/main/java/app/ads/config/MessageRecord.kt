/*
 * Describes one message entry whose eleven properties map to Gson keys. The read flag, notify
 * state and min/max time pair can change after creation, while the rest stay fixed. Equality and
 * hashing cover every property, so two records match only when all of them agree, including the
 * mutable ones.
 */
package app.ads.config

import app.codec.ByteStringDecoder
import app.codec.ByteStringDecryptor
import com.google.gson.annotations.SerializedName
import com.mc.cpyr.rgp.model.data.MsgReadState

/**
 * A default applies only when the constructor gets no value for that argument. msgTime then takes
 * the clock at construction, so two records built with defaults at different moments are not
 * equal.
 */
class MessageRecord(
    @field:SerializedName("mid")
    val mid: Int = 0,
    @field:SerializedName("head")
    val head: String = "",
    @field:SerializedName("message")
    val message: String = "",
    @field:SerializedName("name")
    val name: String = "",
    @field:SerializedName("type")
    val type: String = "",
    @field:SerializedName("sessionId")
    val sessionId: String = "",
    @field:SerializedName("isRead")
    var isRead: Int = MsgReadState.DEFAULT.state,
    @field:SerializedName("msgTime")
    val msgTime: Long = System.currentTimeMillis(),
    @field:SerializedName("notifyState")
    var notifyState: Int = 0,
    @field:SerializedName("minMsgTime")
    var minMsgTime: Int = 2,
    @field:SerializedName("maxMsgTime")
    var maxMsgTime: Int = 3
) {

    /**
     * isRead, notifyState, minMsgTime and maxMsgTime are var, and equals and hashCode both read
     * them. Changing any of them on a record already held in a HashSet or used as a map key breaks
     * later lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageRecord) return false

        if (mid != other.mid) return false
        if (head != other.head) return false
        if (message != other.message) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (sessionId != other.sessionId) return false
        if (isRead != other.isRead) return false
        if (msgTime != other.msgTime) return false
        if (notifyState != other.notifyState) return false
        if (minMsgTime != other.minMsgTime) return false
        if (maxMsgTime != other.maxMsgTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with mid and folds each later field in declaration order as 31 * result +
        // fieldHash, letting Int overflow wrap. With mid 1 and an empty head, the result after
        // head is 31 * 1 + 0 = 31.
        var result = mid
        result = 31 * result + head.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + isRead
        // msgTime is a Long, so it enters through its hash, which combines its high and low 32
        // bits into one Int.
        result = 31 * result + msgTime.hashCode()
        result = 31 * result + notifyState
        result = 31 * result + minMsgTime
        result = 31 * result + maxMsgTime
        return result
    }

    override fun toString(): String {
        return ByteStringDecryptor.decrypt(byteArrayOf(), 43) + mid +
                ByteStringDecoder.decrypt(byteArrayOf(), 136) + head +
                ByteStringDecoder.decrypt(byteArrayOf(), 122) + message +
                ByteStringDecryptor.decrypt(byteArrayOf(), 56) + name +
                ByteStringDecoder.decrypt(byteArrayOf(), 121) + type +
                ByteStringDecoder.decrypt(byteArrayOf(), 193) + sessionId +
                ByteStringDecryptor.decrypt(byteArrayOf(), 156) + isRead +
                ByteStringDecryptor.decrypt(byteArrayOf(), 170) + msgTime +
                ByteStringDecryptor.decrypt(byteArrayOf(), 196) + notifyState +
                ByteStringDecryptor.decrypt(byteArrayOf(), 51) + minMsgTime +
                ByteStringDecryptor.decrypt(byteArrayOf(), 106) + maxMsgTime +
                ByteStringDecryptor.decrypt(byteArrayOf(), 241)
    }
}
