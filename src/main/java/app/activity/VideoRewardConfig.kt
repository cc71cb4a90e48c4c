/*
 * Gson-mapped video reward settings, stored as strings and exposed as count, timestamp and size
 * through Metrics. Every getter parses its string on each read.
 */
package app.activity

import app.cache.entries.model.Metrics
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

class VideoRewardConfig : BaseAdConfig(), Metrics {

    @SerializedName("video_times")
    private var videoTimes: String? = null

    @SerializedName("video_duration")
    private var videoDuration: String? = null

    @SerializedName("video_limit")
    private var videoLimit: String? = null



    override val count: Int get() {
        // Null or non-numeric video_times gives 10. The timestamp and size getters below fall back
        // to 30 and 400 in the same way.
        return videoTimes?.toIntOrNull() ?: 10
    }

    override val timestamp: Long get() {
        return videoDuration?.toLongOrNull() ?: 30
    }

    override val size: Int get() {
        return videoLimit?.toIntOrNull() ?: 400
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoRewardConfig) return false
        // Equality uses only the three raw video strings, not ecpm. hashCode combines those same
        // strings so that equal objects hash alike.
        return videoDuration == other.videoDuration &&
            videoTimes == other.videoTimes &&
            videoLimit == other.videoLimit
    }

    override fun hashCode(): Int {
        var result = videoDuration?.hashCode() ?: 0
        result = result * 31 + (videoTimes?.hashCode() ?: 0)
        result = result * 31 + (videoLimit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decryptString(byteArrayOf(), 122) + videoDuration +
            StringDecoder.decryptString(byteArrayOf(), 145) + videoTimes +
            ByteStringDecryptor.decryptString(byteArrayOf(), 230) + videoLimit +
            StringDecoder.decryptString(byteArrayOf(), 6)
    }
}
