/*
 * Refreshes the SDK configuration at most once an hour, using a timestamp kept in preferences.
 * fetchFlag resets and then refreshes the config only when an hour has passed and the SDK is
 * initialized, and it then stores the current time through saveLastRunTime. toDuration reports the
 * wait against the fixed 3,600,000 ms period.
 */
package app.version.delay

import app.android.util.AppLog
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.ui.holder.flag.DefaultFlagStore

class HourlyCheckWorker : DefaultFlagStore() {

    companion object {
        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 179)
            ByteStringDecryptor.decrypt(byteArrayOf(), 16)
        }
    }

    val lastRunTime: Long
        get() = AppLog.preferences.getLong(ByteStringDecryptor.decrypt(byteArrayOf(), 249), 0)

    fun saveLastRunTime(time: Long) {
        AppLog.preferences.putLong(ByteStringDecryptor.decrypt(byteArrayOf(), 88), time)
    }


    override suspend fun fetchFlag(): Boolean {
        val now = System.currentTimeMillis()
        val lastTime = lastRunTime
        // Refresh at most once per hour.
        if (now - lastTime >= 3600000L) {
            val sdkManager = SdkManager

            // If the SDK is not initialized, both the refresh and the timestamp write are skipped,
            // so the hourly check still passes on the next call.
            if (sdkManager.isInitialized()) {
                sdkManager.resetConfig()
                sdkManager.refreshConfig()
                saveLastRunTime(System.currentTimeMillis())
            }
        }
        // Returns true in every case, including when no refresh ran.
        return true
    }

    // Time left until the next run, or a full hour once it is due.
    override fun toDuration(omitSeconds: Int): Long {
        val now = System.currentTimeMillis()
        val lastTime = lastRunTime
        val delta = now - lastTime
        // For example, 600,000 ms since the last run leaves 3,000,000 ms; at exactly an hour it
        // returns a full hour.
        return if (delta < 3600000L) {
            3600000L - delta
        } else {
            3600000L
        }
    }




}
