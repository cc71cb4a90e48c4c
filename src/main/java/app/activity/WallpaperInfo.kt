/*
 * Exposes two optional string settings read by Gson as Metrics. Count and size are fixed parsed
 * values rather than random draws, and timestamp is 0.
 */
package app.activity

import app.cache.entries.model.Metrics
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.google.gson.annotations.SerializedName

data class WallpaperInfo(
    @field:SerializedName("wallpaper_num") private var num: String? = null,
    @field:SerializedName("wallpaper_limit") private var limit: String? = null
) : BaseAdConfig(), Metrics {

    override val timestamp: Long
        get() = 0L

    override val count: Int
        get() = num?.toIntOrNull() ?: 100

    override val size: Int
        get() = limit?.toIntOrNull() ?: 1

    override fun toString() = ByteStringDecryptor.decrypt(byteArrayOf(), 180) + num +
            ByteStringDecryptor.decrypt(byteArrayOf(), 15) + limit +
            StringDecoder.decode(byteArrayOf(40), 1)
}
