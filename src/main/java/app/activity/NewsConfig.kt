/*
 * Holds news settings parsed from JSON strings into the Metrics properties on each read, with
 * defaults when a value is missing or does not parse. Unlike the timing configs, count here is a
 * fixed number of times and timestamp carries the duration.
 */
package app.activity

import app.cache.entries.model.Metrics
import com.google.gson.annotations.SerializedName
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder

/**
 * 新闻配置：次数、时长及限制值，未配置或无法解析时使用默认值
 * */
class NewsConfig : BaseAdConfig(), Metrics {

    @SerializedName("news_duration")
    private var newsDuration: String? = null

    @SerializedName("news_times")
    private var newsTimes: String? = null

    @SerializedName("news_limit")
    private var newsLimit: String? = null

    override val count: Int get() = newsTimes?.toIntOrNull() ?: 10
    /**
     * The duration is parsed as a Long, so a value like "20.5" fails toLongOrNull and gives 15.
     */
    override val timestamp: Long get() = newsDuration?.toLongOrNull() ?: 15L

    override val size: Int get() = newsLimit?.toIntOrNull() ?: 400

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsConfig) return false

        if (newsTimes != other.newsTimes) return false
        if (newsDuration != other.newsDuration) return false
        return newsLimit == other.newsLimit
    }

    override fun hashCode(): Int {
        // The three fields hashed here are the same ones compared in equals, and a null field
        // contributes 0.
        var result = newsTimes.hashCode()
        result = 31 * result + newsDuration.hashCode()
        result = 31 * result + newsLimit.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 187) + newsTimes +
                StringDecoder.decode(byteArrayOf(), 153) + newsDuration +
                StringDecoder.decode(byteArrayOf(), 83) + newsLimit +
                ByteStringDecryptor.decode(byteArrayOf(-6), 211)
    }

    class NewsBuilder

}
