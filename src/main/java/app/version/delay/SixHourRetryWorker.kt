/*
 * Logs the run counter, then asks AppConfigManager for config, passing a flag that says whether
 * setFlag has been called before, and returns that request's result. The interval is read from
 * AdConfigReader in seconds with a six-hour default. toDuration measures the wait from a last-run
 * timestamp that this class reads but does not write.
 */
package app.version.delay

import app.android.util.AppLog
import app.api.service.AppConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.security.DefaultSource
import app.logging.core.AdLogger
import app.ui.holder.flag.DefaultFlagStore
import ad.config.AdConfigReader

class SixHourRetryWorker : DefaultFlagStore() {

    companion object {
        @JvmField
        var runCount = 0

        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 122)
            ByteStringDecryptor.decrypt(byteArrayOf(), 230)
        }
    }

    override fun setFlag(value: Boolean) {
        runCount++
    }


    val intervalMillis: Long
        get() {
            // The default of 21600 seconds gives 21,600,000 ms, and the product is recomputed on
            // every read.
            val intervalSecond = AdConfigReader.getLongFirst(21600L)
            return intervalSecond * 1000
        }

    val lastRunTime: Long
        get() = AppLog.preferences.getLong(StringDecoder.decode(byteArrayOf(), 225), 0)



    override suspend fun fetchFlag(): Boolean {
        AdLogger.log(
            DefaultSource,
            StringDecoder.decode(byteArrayOf(), 146),
            StringDecoder.decode(byteArrayOf(), 231) + runCount
        )
        // The first call, with runCount at 0, passes false; after one setFlag call it passes true.
        return AppConfigManager.getInstance().requestConfig(runCount > 0)
    }

    // Time left until the next run, or a full interval once it is overdue.
    override fun toDuration(omitSeconds: Int): Long {
        val lastTime = lastRunTime
        val now = System.currentTimeMillis()
        val interval = intervalMillis
        val delta = now - lastTime
        // For example, with the default interval and 20,000,000 ms elapsed, this returns
        // 1,600,000; any delta above the interval returns the full 21,600,000.
        return if (delta <= interval) {
            interval - delta
        } else {
            interval
        }
    }


}
