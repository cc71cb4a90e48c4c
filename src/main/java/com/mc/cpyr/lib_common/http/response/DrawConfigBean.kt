/*
 * Maps a JSON response with errmsg, error and data keys onto objects through Gson's SerializedName
 * names. DrawConfigBean's generated equals and hashCode delegate to DrawData's hand-written
 * overrides, which use all six private fields. DrawData has no accessors here; Gson fills its
 * fields by reflection.
 */
package com.mc.cpyr.lib_common.http.response

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DrawConfigBean(@SerializedName("errmsg") val errmsg: String?,
                          @SerializedName("error") val error: Int?,
                          @SerializedName("data") val data: DrawData?): Serializable {


    /**
     * Every field defaults to null, so keys missing from the JSON stay null.
     */
    class DrawData : Serializable {
        @SerializedName("timestamp")
        private var timestamp: String? = null

        @SerializedName("loginDays")
        private var loginDays: Int? = null

        @SerializedName("descriptionUrl")
        private var descriptionUrl: String? = null

        /**
         * Typed as ArrayList<Any>, so Gson chooses the element types itself; equals compares these
         * lists element by element, in order.
         */
        @SerializedName("withdrawActivity")
        private var withdrawActivity: ArrayList<Any>? = null

        @SerializedName("withdrawHistory")
        private var withdrawHistory: ArrayList<Any>? = null

        @SerializedName("sign")
        private var sign: String? = null


        /**
         * Two DrawData are equal only when all six fields match by ==, which treats two nulls as
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is DrawData) {
                if (this.timestamp == other.timestamp &&
                        this.loginDays == other.loginDays &&
                        this.descriptionUrl == other.descriptionUrl &&
                        this.withdrawActivity == other.withdrawActivity &&
                        this.withdrawHistory == other.withdrawHistory &&
                        this.sign == other.sign
                ) {
                    return true
                }
            }
            return false
        }


        /**
         * Combines the fields with multiplier 31 and counts nulls as 0, consistent with equals.
         * Example: with only loginDays = 5 set, the result runs 0, 5, 155, 4805, 148955, 4617605.
         * Larger values wrap around in Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = timestamp?.hashCode() ?: 0
            result = 31 * result + (loginDays?.hashCode() ?: 0)
            result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
            result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
            result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
            result = 31 * result + (sign?.hashCode() ?: 0)
            return result
        }


        /**
         * Interleaves decoded separators with the field values; a null field shows as the text
         * null through string concatenation.
         */
        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 217) +
                    this.timestamp +
                    StringDecoder.decode(byteArrayOf(), 72) +
                    this.loginDays +
                    ByteStringDecryptor.decode(byteArrayOf(), 66) +
                    this.descriptionUrl +
                    StringDecoder.decode(byteArrayOf(), 14) +
                    this.withdrawActivity +
                    ByteStringDecryptor.decode(byteArrayOf(), 172) +
                    this.withdrawHistory +
                    StringDecoder.decode(byteArrayOf(), 194) +
                    this.sign +
                    ByteStringDecryptor.decode(byteArrayOf(), 206)
        }

    }
}
