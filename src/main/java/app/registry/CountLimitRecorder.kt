/*
 * Decides whether a display may happen now and records counts and times for it.
 * checkDisplayThisTime picks a time-interval or a count-based strategy from the config's mode
 * string. Both strategies read the per-day count, raise it for non-reward calls, and then read or
 * update the total count and last display time through a CountRepository. isDailyShowCountAllow
 * and incDailyShowCount keep a separate daily counter in DownloadRecordStore under the repository
 * key, and isEnabledAfterInstall gates on time elapsed since a value stored by SdkManager.
 * SimpleCountRepository backs the counters with DownloadRecordStore keys, and BaseRecorderConfig
 * derives the mode and count range from the record key.
 */
package app.registry

import ad.config.ConfigManager
import app.bootstrap.SdkManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.common.lib.core.storage.kv.DownloadRecord
import app.common.lib.core.storage.kv.DownloadRecordStore
import app.text.TextTable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.math.abs

/**
 * 按配置的次数或时间间隔策略，判断本次是否允许展示，并记录展示次数。
 */
class CountLimitRecorder(
    private val config: RecorderConfig,
    val repository: CountRepository,
    private val logger: ad.log.Logger
) {
    /**
     * Storage for the counters the strategies read and write; each setter returns the value it
     * reports as stored.
     */
    interface CountRepository {
        fun getKey(): String
        suspend fun getDisplayCount(): Int
        suspend fun setDisplayCount(value: Int): Int
        suspend fun getPreviousDisplayTime(): Long
        suspend fun setPreviousDisplayTime(value: Long): Long
        suspend fun getDayDisplayCount(): Int
        suspend fun setDayDisplayCount(value: Int): Int
    }

    /**
     * Policy source; getRecordKey feeds both the mode choice and the strategy parameters.
     */
    interface RecorderConfig {
        fun getRecordKey(): String
        fun getLimitMode(): String
        fun getDailyLimit(): Int
        fun getCountRange(): Pair<Int, Int>
        fun getIntervalSeconds(): Long
    }

    /**
     * Any mode other than the one selecting the time strategy falls to the count strategy,
     * including an unrecognized string.
     */
    suspend fun checkDisplayThisTime(isReward: Boolean): Boolean {
        return when (config.getLimitMode()) {
            StringDecoder.decodeString(byteArrayOf(), 141) -> checkDisplayThisTimeTimeStrategy(isReward)
            else -> checkDisplayThisTimeCountStrategy(isReward)
        }
    }

    suspend fun checkDisplayThisTimeTimeStrategy(isReward: Boolean): Boolean {
        // The record key is read as seconds, so "30" gives 30000 ms; a non-numeric key gives 0,
        // and the interval check then never blocks.
        val intervalTime = (config.getRecordKey().toLongOrNull() ?: 0L) * 1000
        val displayDayCount = repository.getDayDisplayCount()
        // The daily count is raised before the interval check, so a non-reward call counts toward
        // the day even when it is rejected.
        if (!isReward) {
            repository.setDayDisplayCount(displayDayCount + 1)
        }

        val previousDisplayTime = repository.getPreviousDisplayTime()
        val curDisplayTime = System.currentTimeMillis()

        // abs measures a stored time in the future by its distance; a previous time of 0 gives a
        // gap equal to the whole current epoch time, which passes.
        val intervalLast = abs(curDisplayTime - previousDisplayTime)
        if (intervalLast < intervalTime) {
            logger.d("${TextTable.getTimeStrategyTag()}${ByteStringDecryptor.decryptString(byteArrayOf(), 70)}$intervalLast${StringDecoder.decodeString(byteArrayOf(), 200)}$intervalTime]")
            return false
        }

        val displayCount = repository.getDisplayCount()
        // Reward calls can pass the checks but leave the total count and the stored time
        // untouched.
        if (!isReward) {
            repository.setDisplayCount(displayCount + 1)
            // Passing 0 makes SimpleCountRepository store the current time, so the next interval
            // starts from now.
            repository.setPreviousDisplayTime(0)
        }
        logger.i("${TextTable.getTimeTag()}${ByteStringDecryptor.decryptString(byteArrayOf(), 104)}$intervalLast${ByteStringDecryptor.decryptString(byteArrayOf(), 24)}$intervalTime${StringDecoder.decodeString(byteArrayOf(), 193)}$displayDayCount${StringDecoder.decodeString(byteArrayOf(), 120)}$displayCount]")
        return true
    }

    suspend fun checkDisplayThisTimeCountStrategy(isReward: Boolean): Boolean {
        // limit is how many daily calls are held back first; interval is how many displays are
        // skipped between shown ones.
        val (limit, interval) = config.getCountRange()
        // Read before the increment, so the value reflects only calls before this one.
        val displayDayCount = repository.getDayDisplayCount()
        if (!isReward) {
            repository.setDayDisplayCount(displayDayCount + 1)
        }

        val displayCount = repository.getDisplayCount()
        logger.i("${limit}${ByteStringDecryptor.decryptString(byteArrayOf(), 215)}${interval}${StringDecoder.decodeString(byteArrayOf(), 192)}${displayDayCount}${ByteStringDecryptor.decryptString(byteArrayOf(), 131)}${displayCount}]")

        // With limit 3, calls that see day counts 0, 1 and 2 return false; the fourth call of the
        // day moves on.
        if (displayDayCount < limit) {
            logger.d("${TextTable.getCountStrategyTag()} ${limit}:$displayDayCount")
            return false
        }

        // The total count advances only past the daily threshold, whether or not the skip check
        // below lets this call through.
        if (!isReward) {
            repository.setDisplayCount(displayCount + 1)
        }

        // With interval 2, displayCount values 0 and 3 pass while 1, 2, 4 and 5 are skipped;
        // interval 0 lets every call through.
        if (interval > 0 && displayCount % (interval + 1) != 0) {
            logger.d("${TextTable.getCountSkipTag()} ${interval}:$displayCount")
            return false
        }
        return true
    }

    suspend fun isEnabledAfterInstall(): Boolean {
        val seconds = config.getIntervalSeconds()
        // A non-positive setting disables this gate.
        if (seconds <= 0) {
            logger.w(TextTable.getInstallTag())
            return true
        }
        val longLive = SdkManager.getStoredLongLive().map {
            val curTime = System.currentTimeMillis()
            // Elapsed whole seconds; 90500 ms gives 90, which passes only when the setting is
            // below 90.
            val intervalSec = abs(curTime - it) / 1000
            val flag = intervalSec > seconds
            if (!flag) {
                logger.w("${ByteStringDecryptor.decryptString(byteArrayOf(), 200)}$seconds${ByteStringDecryptor.decryptString(byteArrayOf(), 218)}$intervalSec]")
            }
            flag
        }.withDefault(true).await()
        return longLive
    }

    /**
     * Returns true while the stored daily count is under the limit, and otherwise only when the
     * stored timestamp falls on a different day of year than now.
     */
    suspend fun isDailyShowCountAllow(): Boolean {
        val dailyLimit = config.getDailyLimit()
        if (dailyLimit <= 0) {
            return true
        }

        val key = repository.getKey()
        if (key.isNullOrEmpty()) {
            return true
        }

        val record = DownloadRecordStore.dao().queryAsync(key)
            .getOrDefaultAsync(DownloadRecord(""))
            .await()
        val timestamp = record.getTimestamp()
        // A record whose flag is 0 is treated as having no count yet.
        var count = if (record.getFlag() != 0L) record.getCount() else 0

        if (count < dailyLimit) {
            logger.i("${TextTable.getDailyCountTag()} $count${StringDecoder.decodeString(byteArrayOf(), 53)}$dailyLimit")
            return true
        }

        // A timestamp under 1000 ms of epoch time is treated as never set and allows the display.
        if (timestamp < 1000L) {
            return true
        }

        val curProtector = Calendar.getInstance()
        val preProtector = Calendar.getInstance()

        curProtector.timeInMillis = System.currentTimeMillis()
        preProtector.timeInMillis = timestamp

        // Only the day-of-year field is compared.
        val isEnabled = if (curProtector.get(Calendar.DAY_OF_YEAR) != preProtector.get(Calendar.DAY_OF_YEAR)) {
            val scope = GlobalScope
            // The reset runs in the background and is not awaited, so this call returns true
            // before the counter is cleared.
            scope.launch {
                val recordKey = key
                DownloadRecordStore.dao().setCountAsync(recordKey, 0).await()
                logger.i(TextTable.getDailyResetTag())
            }
            true
        } else {
            logger.i("${TextTable.getDailyCountTag()} $count${StringDecoder.decodeString(byteArrayOf(), 106)}$dailyLimit")
            false
        }
        return isEnabled
    }

    suspend fun incDailyShowCount(isAutoRefresh: Boolean) {
        val key = repository.getKey()
        // Auto-refresh writes 1 without reading the stored count; otherwise the stored count,
        // defaulting to 0, is read and incremented.
        var count = if (isAutoRefresh) 0 else DownloadRecordStore.dao().getCountAsync(key, 0).await()
        DownloadRecordStore.dao().setCountAsync(key, count + 1).await()
    }

    /**
     * Each key getter may return null or empty to switch that counter off: reads then give 0, and
     * writes store nothing and return 0.
     */
    abstract class SimpleCountRepository : CountRepository {
        abstract fun getKeyPrefix(): String
        abstract fun getDayKey(): String?
        abstract fun getTimeKey(): String?
        abstract fun getCountKey(): String?

        override fun getKey(): String {
            return getKeyPrefix()
        }

        override suspend fun getDisplayCount(): Int {
            val key = getCountKey()
            return if (key.isNullOrEmpty()) {
                0
            } else {
                DownloadRecordStore.getCount(key, 0)
            }
        }

        override suspend fun getPreviousDisplayTime(): Long {
            val key = getTimeKey()
            return if (key.isNullOrEmpty()) {
                0
            } else {
                DownloadRecordStore.dao().getTimeAsync(key, 0).await()
            }
        }

        override suspend fun setPreviousDisplayTime(value: Long): Long {
            val key = getTimeKey()
            return if (key.isNullOrEmpty()) {
                0
            } else {
                // A non-positive value is replaced by the current time, which the time strategy
                // relies on when it passes 0.
                val finalValue = if (value > 0) value else System.currentTimeMillis()
                DownloadRecordStore.dao().setTimeAsync(key, finalValue).await()
                finalValue
            }
        }

        override suspend fun getDayDisplayCount(): Int {
            val key = getDayKey()
            return if (key.isNullOrEmpty()) {
                0
            } else {
                DownloadRecordStore.getCount(key, 0)
            }
        }

        override suspend fun setDayDisplayCount(value: Int): Int {
            val key = getDayKey()
            return if (key.isNullOrEmpty()) {
                0
            } else {
                DownloadRecordStore.setCount(key, value)
                value
            }
        }

        override suspend fun setDisplayCount(value: Int): Int {
            val key = getCountKey()
            return if (key.isNullOrEmpty()) {
                0
            } else {
                DownloadRecordStore.dao().setCountAsync(key, value).await()
                value
            }
        }
    }

    /**
     * Derives the count range and mode from getRecordKey and caches the mode for the last key that
     * set one.
     */
    abstract class BaseRecorderConfig : RecorderConfig {
        private class RecorderState {
            var key: String = ""
            var mode: String = ByteStringDecryptor.decryptString(byteArrayOf(), 149)

            fun setTimestamp(value: Long) {}
        }

        private val state = RecorderState()

        override fun getCountRange(): Pair<Int, Int> {
            val recordKey = getRecordKey()
            // Splits the key on ':' and uses the first two parts: "3:2" gives (3, 2), "a:2" gives
            // (0, 2) and "5" gives (0, 0).
            val splitList = if (recordKey.isNullOrEmpty()) null else recordKey.split(':')
            return if (splitList != null && splitList.size >= 2) {
                Pair(splitList[0].toIntOrNull() ?: 0, splitList[1].toIntOrNull() ?: 0)
            } else {
                Pair(0, 0)
            }
        }

        override fun getIntervalSeconds(): Long {
            val rc = ConfigManager.getRemoteConfig()
            // Falls back to 60 seconds when the remote config or any field on the path is null.
            return rc?.bidConfig?.cacheTtl ?: 60L
        }

        override fun getLimitMode(): String {
            val key = getRecordKey()
            // Returns the cached mode when the key matches the last one cached.
            if (state.key == key) {
                return state.mode
            }

            var mode: String
            // A key containing '#' selects one mode and caches it before any numeric parsing.
            if (key.indexOf('#') != -1) {
                mode = StringDecoder.decodeString(byteArrayOf(), 67)
                state.key = key
                state.mode = mode
                return mode
            }

            // A positive numeric key selects another mode and caches it; any other key gets the
            // default mode, which is not cached and is recomputed on each call.
            val timestamp = key.toLongOrNull()
            mode = ByteStringDecryptor.decryptString(byteArrayOf(), 41)
            if (timestamp != null && timestamp > 0L) {
                mode = ByteStringDecryptor.decryptString(byteArrayOf(), 33)
                state.key = key
                state.mode = mode
                state.setTimestamp(timestamp)
            }
            return mode
        }
    }
}
