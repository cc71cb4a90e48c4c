/*
 * Holds one chat conversation's ids, name, head, unread count and last message as a serializable
 * object whose observable fields can be bound to views. equals and hashCode are written by hand
 * over the seven constructor properties and leave out both red-status flags, so toggling a flag
 * never changes equality or hash. isSystemMsg compares sessionId with a decoded constant. toString
 * joins decoded labels with each property value.
 */
package com.mc.cpyr.chat.bean

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.settings5.DefaultValues
import java.io.Serializable

data class ConversationBean(
    var pid: String = "",
    var sessionId: String? = "",
    var sessionName: String? = "",
    var head: String? = "",
    var unReadCount: ObservableField<String> = ObservableField(""),
    @Transient
    var lastMessage: ObservableField<SpannableString> = ObservableField(SpannableString.valueOf("")),
    var defErrorID: Int = DefaultValues.defaultErrorId
) : Serializable {

    /**
     * Declared outside the constructor, so these flags take no part in copy, equals or hashCode.
     */
    var showCommonRedStatus: ObservableBoolean = ObservableBoolean(false)  // 用于显示普通聊天的红灯状态
    var showSystemRedStatus: ObservableBoolean = ObservableBoolean(false)  // 用于显示系统通知的红灯状态

    fun isSystemMsg(): Boolean {
        // Returns true only when sessionId equals the decoded constant.
        return sessionId == StringDecoder.decode(byteArrayOf(), 239)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ConversationBean) return false

        if (pid != other.pid) return false
        if (sessionId != other.sessionId) return false
        if (sessionName != other.sessionName) return false
        if (head != other.head) return false
        // The observable wrappers are compared through their own equals, not through the values
        // they hold.
        if (unReadCount != other.unReadCount) return false
        if (lastMessage != other.lastMessage) return false
        if (defErrorID != other.defErrorID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pid.hashCode()
        // sessionId, sessionName and head are nullable, and Kotlin's hashCode on null gives 0. A
        // null sessionId therefore hashes the same as an empty string, even though equals still
        // tells the two apart.
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + sessionName.hashCode()
        result = 31 * result + head.hashCode()
        result = 31 * result + unReadCount.hashCode()
        result = 31 * result + lastMessage.hashCode()
        // The repeated multiply-by-31 can overflow Int, and overflow simply wraps around.
        result = 31 * result + defErrorID
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 25) + pid +
                StringDecoder.decode(byteArrayOf(), 96) + sessionId +
                ByteStringDecryptor.decode(byteArrayOf(), 245) + sessionName +
                StringDecoder.decode(byteArrayOf(), 251) + head +
                StringDecoder.decode(byteArrayOf(), 37) + unReadCount +
                StringDecoder.decode(byteArrayOf(), 248) + lastMessage +
                ByteStringDecryptor.decode(byteArrayOf(), 12) + defErrorID +
                StringDecoder.decode(byteArrayOf(), 103)
    }
}
