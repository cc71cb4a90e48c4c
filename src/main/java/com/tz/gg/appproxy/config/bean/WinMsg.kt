/*
 * Holds one message record that Gson fills from JSON, with each annotation mapping a JSON key onto
 * a property. Text and icon fields are stored in nullable underscore-prefixed properties and read
 * through non-null getters. These getters return either an empty string or a string produced by
 * ByteStringDecryptor.
 */
package com.tz.gg.appproxy.config.bean

import app.text.TextTable
import com.google.gson.annotations.SerializedName
import app.codec.ByteStringDecryptor
import java.io.Serializable

// Deserialized values may be null; the derived getters fall back to defaults.
class WinMsg: Serializable {
    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("msgType")
    var cateType: String = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""
    val icon1Uri: String
        get() = _icon1Uri ?: ""

    @SerializedName("text1")
    var _text1: String? = ""
    val text1: String
        get() = _text1 ?: ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""
    val icon2Uri: String
        get() = _icon2Uri ?: ""

    @SerializedName("text2")
    var _text2: String? = ""
    val text2: String
        get() = _text2 ?: ""

    @SerializedName("loadingMsg")
    var _cleaningText: String? = null
    /**
     * When the backing field is null, this getter decrypts the fallback again on every read,
     * because the result is not cached.
     */
    val cleaningText: String
        get() =_cleaningText ?: ByteStringDecryptor.decrypt(byteArrayOf(), 175)

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null
    val cleanAfterText: String
        get() =_cleanAfterText ?: ByteStringDecryptor.decrypt(byteArrayOf(), 20)

    @SerializedName("btnText")
    var _btnText1: String? = ""
    val btnText1 : String
        get() = _btnText1 ?: ""

    /**
     * Unlike the text fields, this value has no nullable backing property or getter wrapping it.
     */
    @SerializedName("per")
    var percent: String = ByteStringDecryptor.decrypt(byteArrayOf(), 68)


    companion object{
        // @JvmField exposes CATE_HOME to Java callers as a plain static field instead of a getter.
        @JvmField
        val CATE_HOME = ByteStringDecryptor.decrypt(byteArrayOf(), 50)
        private val CATE_UNLOCK = TextTable.unlockCateType()
    }
}
