/*
 * A routed downloader contract that takes a URL. It also defines DownloadResult, an immutable pair
 * of error code and message with value equality.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 下载管理器
 */
interface IDownloader : IProvider {

    /**
     * 下载
     */
    fun download(url: String)

    /**
     * Both values are exposed as Java fields and also through explicit getters.
     */
    class DownloadResult(@JvmField val errorCode: Int, @JvmField val message: String) {

        fun getMessage(): String {
            return message
        }

        fun getErrorCode(): Int {
            return errorCode
        }

        // Two results are equal only when both errorCode and message match, which keeps this
        // consistent with hashCode.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadResult) return false
            if (errorCode != other.errorCode) return false
            if (message != other.message) return false
            return true
        }

        // Mixes the code and the message hash using the usual multiplier 31. For example, code 1
        // gives 31 plus message.hashCode().
        override fun hashCode(): Int {
            var result = errorCode
            result = 31 * result + message.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 55) + errorCode +
                    ByteStringDecryptor.decrypt(byteArrayOf(), 235) + message +
                    ByteStringDecryptor.decrypt(byteArrayOf(), 232)
        }
    }
}
