/*
 * Holds an app identifier with an optional credential, plus two Gson-mapped classes that each wrap
 * one "appid" value and compare by it. Each instance derives a fallback string from StringDecoder
 * when it is constructed, and matchesAppId checks a candidate against the stored identifier.
 */
package app.share.model

import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class AppInfo(val appId: String) {
    private companion object {
        init {
            // Decoded when the class loads; the results are not kept.
            StringDecoder.decryptString(byteArrayOf(), 176)
            StringDecoder.decryptString(byteArrayOf(), 66)
            StringDecoder.decryptString(byteArrayOf(), 148)
        }
    }

    /**
     * Computed once per instance at construction, not once in the companion, so every new AppInfo
     * repeats the call.
     */
    val fallback: String = StringDecoder.decryptString(byteArrayOf(), 78)
    var credential: AppCredential? = null
    val label: String = ""

    fun onShareInfo(shareInfo: AppIdHolder?) {}
    /**
     * Exact, case-sensitive string equality with no trimming or normalisation.
     */
    fun matchesAppId(other: String): Boolean = other == appId

    class AppIdHolder {
        @SerializedName("appid")
        private var appId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdHolder) return false
            return appId == other.appId
        }

        /**
         * A null appId hashes to 0, consistent with equals treating two null ids as equal.
         */
        override fun hashCode(): Int = appId?.hashCode() ?: 0

        override fun toString(): String = ByteStringDecryptor.decryptString(byteArrayOf(), 37) + appId + ")"
    }

    class AppCredential {
        @SerializedName("appid")
        var appId: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppCredential) return false
            return appId == other.appId
        }

        override fun hashCode(): Int = appId?.hashCode() ?: 0

        override fun toString(): String = StringDecoder.decryptString(byteArrayOf(), 87) + appId + ")"
    }
}
