/*
 * Sends an app-version request at most once per configurable interval. fetchFlag skips the request
 * while the stored last-run time is younger than intervalMillis, and it writes the current time to
 * preferences only when the request succeeds. toDuration works out the wait until the next attempt
 * from the same two values, so both methods depend on the stored timestamp and on an interval that
 * is read again from AdConfigReader on each access.
 */
package app.version.delay

import app.android.util.AppLog
import app.api.service.AppConfigManager
import app.codec.StringDecoder
import app.ui.holder.flag.DefaultFlagStore
import ad.config.AdConfigReader

class AppVersionsWorker : DefaultFlagStore() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 58)
            StringDecoder.decode(byteArrayOf(), 225)
        }
    }

    val intervalMillis: Long
        get() {
            // The config value is in seconds with a default of 3600, so the default becomes
            // 3,600,000 ms.
            val intervalSecond = AdConfigReader.getLongFourth(3600L)
            return intervalSecond * 1000
        }

    val lastRunTime: Long
        get() = AppLog.preferences.getLong(StringDecoder.decode(byteArrayOf(), 20), 0)

    override suspend fun fetchFlag(): Boolean {
        // A missing timestamp reads as 0, which makes the elapsed time equal to the full epoch
        // time.
        if (System.currentTimeMillis() - lastRunTime < intervalMillis) return false
        val appConfigManager = AppConfigManager.getInstance()
        val requestAppVersions = appConfigManager.requestAppVersions()
        // A failed request stores nothing, so the interval check stays open for the next call.
        if (requestAppVersions) {
            AppLog.preferences.putLong(StringDecoder.decode(byteArrayOf(), 79), System.currentTimeMillis())
        }
        return requestAppVersions
    }

    // Time left until the next run, or a full interval once it is due.
    override fun toDuration(omitSeconds: Int): Long {
        val now = System.currentTimeMillis()
        val lastTime = lastRunTime
        val interval = intervalMillis
        val delta = now - lastTime
        // For example, with a 3,600,000 ms interval and 1,000,000 ms elapsed, this returns
        // 2,600,000; at exactly the interval it falls through and returns a full interval.
        return if (delta < interval) {
            interval - delta
        } else {
            interval
        }
    }


}
