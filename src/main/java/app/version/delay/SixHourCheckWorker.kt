/*
 * Requests automatic config from AppConfigManager, passing whether setFlag has been called before,
 * and reports the wait until the next run against a six-hour default interval. setFlag only
 * increments a static counter, which fetchFlag both logs and tests. isFlagSet depends on
 * StateChecker's restriction state and not on any stored flag. The last-run timestamp is only read
 * here, by toDuration.
 */
package app.version.delay

import app.android.util.AppLog
import app.api.service.AppConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.core.security.DefaultSource
import app.logging.core.AdLogger
import app.proxy.control.StateChecker
import app.ui.holder.flag.DefaultFlagStore
import ad.config.AdConfigReader

class SixHourCheckWorker : DefaultFlagStore() {

    companion object {
        @JvmField
        var runCount = 0

        init {
            ByteStringDecryptor.decrypt(byteArrayOf(), 144)
            StringDecoder.decode(byteArrayOf(), 99)
        }
    }

    override fun setFlag(value: Boolean) {
        runCount++
    }

    /**
     * True exactly when StateChecker does not report a restricted state.
     */
    override fun isFlagSet(): Boolean =
        !StateChecker.isRestricted

    val intervalMillis: Long
        get() {
            // The value is in seconds with a default of 21600, which gives 21,600,000 ms.
            val intervalSecond = AdConfigReader.getLongSecond(21600L)
            return intervalSecond * 1000
        }

    val lastRunTime: Long
        get() = AppLog.preferences.getLong(ByteStringDecryptor.decrypt(byteArrayOf(), 75), 0)



    override suspend fun fetchFlag(): Boolean {
        AdLogger.log(
            DefaultSource,
            ByteStringDecryptor.decrypt(byteArrayOf(), 112),
            StringDecoder.decode(byteArrayOf(), 205) + runCount
        )
        // runCount > 0 is false until setFlag has been called at least once.
        return AppConfigManager.getInstance().requestAutoConfig(runCount > 0)
    }

    // Time left until the next run, or a full interval once it is overdue.
    override fun toDuration(omitSeconds: Int): Long {
        val lastTime = lastRunTime
        val now = System.currentTimeMillis()
        val interval = intervalMillis
        val delta = now - lastTime
        // Because this uses <=, a delta exactly equal to the interval gives 0, not a full
        // interval: with 21,600,000 for both, the result is 0.
        return if (delta <= interval) {
            interval - delta
        } else {
            interval
        }
    }


}
