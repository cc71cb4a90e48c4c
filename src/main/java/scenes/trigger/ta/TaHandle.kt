/*
 * Gates a trigger scene before it runs. checkBaseCondition tests five things in order: a daily
 * clock window, a config flag, a delay since the last stored show time, a daily count limit and a
 * five-second cooldown. It throws an AdsException with a distinct code at the first test that
 * fails. Config values come from ConfigManager's cached config, the cooldown timestamp from
 * SharedPrefs under lastTimeKey, and the count from the lazily built CountLimitRecorder that
 * setEnabled also updates.
 */
package scenes.trigger.ta

import ad.config.ConfigManager
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import app.log.Logger
import app.record.ShowTimeStore
import app.registry.CountLimitRecorder
import app.storage.SharedPrefs
import app.text.TextTable
import com.tz.gg.pipe.AdsException
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.rx3.await

object TaHandle {

    val cfgGroup = TextTable.cfgGroup()

    val versionKey = TextTable.versionKey()

    val pageKey = TextTable.pageKey()

    val sceneKey = TextTable.sceneKey()

    /** 上次请求时间的存储键 */
    val lastTimeKey = TextTable.lastTimeKey()

    /**
     * Built on first use, so its provider and store are only created when the daily count is first
     * read or updated.
     */
    val manager: CountLimitRecorder by lazy {
            CountLimitRecorder(
                TaLimitProvider(),
                TaCountStore(),
                Logger.tag(ByteStringDecryptor.decryptString(byteArrayOf(), 58))
            )
    }




    /**
     * 前置条件检查：时间窗口、配置开关、延迟时间、每日限制、冷却时间。
     */
    suspend fun checkBaseCondition() {
        // 条件1：非可用时间段
        if (!isInTimeWindow()) {
            throw AdsException(1021, TextTable.timeWindowMessage())
        }

        // 条件2：配置标志未开启
        val hasHeaderText = ConfigManager.getCachedConfig()?.bidConfig?.hasHeaderText ?: false
        // A missing config or bidConfig counts as disabled, whereas the time window treats a
        // missing config as always open.
        if (!hasHeaderText) {
            throw AdsException(1018, TextTable.configDisabledMessage())
        }


        // 条件3：延迟未满足
        if (!isDelayPassed()) {
            throw AdsException(1016, TextTable.delayNotPassedMessage())
        }

        // 条件4：每日展示上限
        if (isDailyLimited()) {
            throw AdsException(1015, TextTable.dailyLimitMessage())
        }


        // 条件5：冷却时间内（5 秒）
        val lastRequestTime = SharedPrefs.getLong(lastTimeKey, 0L)
        // With no stored time the default 0 makes the difference huge, so the first request
        // passes; this method only reads lastTimeKey and never writes it.
        if (System.currentTimeMillis() - lastRequestTime < 5 * 1000) {
            throw AdsException(1022, TextTable.cooldownMessage())
        }
    }

    fun isInTimeWindow(): Boolean {
        // A missing value, a start or end without exactly three colon-separated fields, or equal
        // start and end all leave the window open.
        val styleKey = ConfigManager.getCachedConfig()?.bidConfig?.styleKey ?: return true
        val sStartTime = styleKey.split(":")
        if (sStartTime.size != 3) return true
        val subtitle = ConfigManager.getCachedConfig()?.bidConfig?.subtitle ?: return true
        val sEndTime = subtitle.split(":")
        if (sEndTime.size != 3) return true
        if (styleKey == subtitle) return true
        return try {
            val startHour = sStartTime[0].parseIntOrZero()
            val startMin = sStartTime[1].parseIntOrZero()
            val startSec = sStartTime[2].parseIntOrZero()

            val endHour = sEndTime[0].parseIntOrZero()
            val endMin = sEndTime[1].parseIntOrZero()
            val endSec = sEndTime[2].parseIntOrZero()
            val calendar = Calendar.getInstance()
            // Times are packed as HHMMSS integers: 09:30:05 becomes 93005, which lies within
            // 08:00:00 to 22:00:00 (80000 to 220000). A window whose end is earlier than its
            // start, crossing midnight, can never match.
            val currentTimeInt =
                calendar[Calendar.HOUR_OF_DAY] * 10000 + calendar[Calendar.MINUTE] * 100 + calendar[Calendar.SECOND]
            startHour * 10000 + startMin * 100 + startSec <= currentTimeInt
                    && endHour * 10000 + endMin * 100 + endSec >= currentTimeInt
        } catch (e: Exception) {
            true
        }
    }

    // ---------------- 组件方法 ----------------

    /** 是否已达每日展示上限 */
    suspend fun isDailyLimited(): Boolean {
        return !manager.isDailyShowCountAllow()
    }

    /** 距上次记录的时间是否已超过配置的延迟秒数 */
    suspend fun isDelayPassed(): Boolean {
        // A missing or non-positive splashTtl skips the delay check and only logs it.
        val delay = ConfigManager.getCachedConfig()?.bidConfig?.splashTtl ?: -1L
        if (delay <= 0) {
            Logger.tag(StringDecoder.decode(byteArrayOf(), 142)).log(
                TextTable.noDelayMessage()
            )
            return true
        }
        //由DelayChecker 检查是否超过延迟时间
        return ShowTimeStore.getStoredLongLive()
            .map(DelayChecker(delay))
            .onErrorReturnItem(true)
            .await()
    }




    /**
     * 委托给 manager 更新每日展示计数。
     */
    suspend fun setEnabled(isEnabled: Boolean) {
        // Forwards the flag unchanged to the same recorder that isDailyLimited reads.
        manager.incDailyShowCount(isEnabled)
    }

    // ---------------- 内部工具 ----------------

    /** 去除指定子串后解析为整数，解析失败返回 0。 */
    fun String.parseIntOrZero(): Int {
        val targetSubstring = ByteStringDecryptor.decryptString(byteArrayOf(), 106)
        val filtered = if (this.contains(targetSubstring)) {
            this.replace(StringDecoder.decode(byteArrayOf(), 182), "")
        } else {
            this
        }
        // Fields that still fail to parse become 0, so a bad hour field reads as hour zero.
        return filtered.toIntOrNull() ?: 0
    }

    /**
     * 延迟检查函数。
     * 如果距上次时间已超过指定秒数，返回 true。
     */
    private class DelayChecker(
        private val delay: Long
    ) : Function<Long, Boolean> {
        override fun apply(lastShowTime: Long): Boolean {
            val currentTime = System.currentTimeMillis()
            // abs counts a future stored time by its distance. Integer division truncates, so with
            // delay 30 a gap of 30.9 s gives 30, which is not greater than 30 and is logged as not
            // passed.
            val timeDiff = abs(currentTime - lastShowTime) / 1000

            val isPassed = timeDiff > delay
            if (!isPassed) {
                Logger.tag(StringDecoder.decode(byteArrayOf(), 11)).log(TextTable.delayLogPrefix() + StringDecoder.decode(byteArrayOf(), 36) + delay + StringDecoder.decode(
                    byteArrayOf(), 172)  + timeDiff  + "]")

            }
            return isPassed
        }
    }
}
