/*
 * Gates home-screen display in two ways: a lazily built CountLimitRecorder tracks daily show
 * counts, and isHomeDelayPassed compares a stored timestamp with a configured number of seconds.
 * Callers increment the count, check the daily limit or the current-display rule, and check the
 * delay, which passes when no positive threshold is configured or when reading the timestamp
 * fails.
 */
package app.scenes.trigger.home

import ad.config.ConfigManager
import app.bootstrap.SdkManager
import app.codec.StringDecoder
import app.log.Logger
import app.nav.entry.FlowRouteSpec
import app.registry.CountLimitRecorder
import app.text.TextTable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.rx3.await
import kotlin.math.abs

/**
 * 首頁環境：處理“首頁”相關之計數上限與時間門檻評估
 */
internal object HEnv {

    val tag = TextTable.homeTag()
    val key = TextTable.homeKey()
    val prefix = TextTable.homePrefix()
    val suffix = TextTable.homeSuffix()
        
    /**
     * Built on first access; logger is a getter, so each access to it calls buildFlowSpec again.
     */
    val recorder: CountLimitRecorder by lazy {
        CountLimitRecorder(
            config = IsHomeDelayPassedContinuation(),
            repository = DailyCountSource(),
            logger = logger
        )
    }

    val logger: Logger.AdLoader get() =
        FlowRouteSpec.instance.buildFlowSpec()

    suspend fun incDailyShow(isCnt: Boolean) {
        recorder.incDailyShowCount(isCnt)
    }

    /**
     * Inverts the recorder's allow check, so true means no more shows are allowed today.
     */
    suspend fun isDailyLimited(): Boolean =
        !recorder.isDailyShowCountAllow()

    suspend fun canDisplayNow(): Boolean = recorder.checkDisplayThisTime(false)

    // 首屏廣告獨立保護機制：距上次記錄時間超過配置秒數才可加載。
    suspend fun isHomeDelayPassed(): Boolean {
        // 如没有设置，直接通过（OK）
        val configSeconds =
            ConfigManager.getCachedConfig()?.let {
                it.bidConfig?.adTtl
            } ?: -1L

        // A missing cached config or bidConfig yields -1, so a missing, zero or negative adTtl
        // disables the delay check.
        if (configSeconds <= 0L) {
            logger.log(TextTable.homeDelayDisabled())
            return true
        }

        // 讀取存儲的時間戳並與門檻比較
        val isOk: Boolean =
            SdkManager.getStoredLongLive()
                .map(ElapsedPredicate(configSeconds))
                .onErrorReturnItem(true) // 出错时返回 true
                .await()
        return isOk
    }

    private class ElapsedPredicate(
        private val limitSeconds: Long
    ) : Function<Long, Boolean> {
        override fun apply(last: Long): Boolean {
            val currentTime = System.currentTimeMillis()
            // abs counts a stored time in the future as elapsed too: 5000 ms ahead gives 5
            // seconds.
            val delta = abs(currentTime - last)
            val elapsed = delta / 1000
            // Integer division truncates and the comparison is strict, so with a limit of 30, a
            // 30999 ms gap gives 30 and still fails.
            val isOk = elapsed > limitSeconds

            if (!isOk) {
                logger.log(
                    TextTable.homeDelayPending() + StringDecoder.decode(byteArrayOf(), 100) + limitSeconds +
                        StringDecoder.decode(byteArrayOf(), 87) + elapsed + "]"
                )
            }
            return isOk
        }
    }

}
