package app.api.model

import app.api.service.AppConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.version.delay.SixHourCheckWorker
import app.version.delay.SixHourRetryWorker
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit
import com.google.gson.annotations.SerializedName

class SyncTrigger(
    type: String = "",
    durationText: String = ""
) {
    @SerializedName("type")
    val type: String = type

    @SerializedName("mt")
    private val durationText: String = durationText

    val duration: Long
        get() = durationText.toLongOrNull() ?: 0L

    fun dispatch() {
        val duration = duration
        if (duration <= 0L) {
            return
        }

        when (type) {
            StringDecoder.decode(byteArrayOf(), 10) -> {
                if (AppConfigManager.getInstance().getConfigValue()?.signature != durationText) {
                    ProxyWorker.schedule(
                        SixHourRetryWorker::class.java,
                        TimeUnit.SECONDS.toMillis(0L)
                    )
                }
            }

            ByteStringDecryptor.decrypt(byteArrayOf(), 65) -> {
                if (AppConfigManager.getInstance().getAutoConfigValue()?.signature != durationText) {
                    ProxyWorker.schedule(
                        SixHourCheckWorker::class.java,
                        TimeUnit.SECONDS.toMillis(0L)
                    )
                }
            }

            StringDecoder.decode(byteArrayOf(), 181) -> {
                // No action for this type.
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncTrigger) return false

        return type == other.type && durationText == other.durationText
    }

    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (durationText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 100) +
            type +
            ByteStringDecryptor.decrypt(byteArrayOf(), 175) +
            durationText +
            ByteStringDecryptor.decrypt(byteArrayOf(), 201)

    companion object {
        init {
            // Results are not used.
            StringDecoder.decode(byteArrayOf(), 107)
            StringDecoder.decode(byteArrayOf(), 64)
            ByteStringDecryptor.decrypt(byteArrayOf(), 131)
            StringDecoder.decode(byteArrayOf(), 203)
        }
    }
}
