/*
 * Decides whether the prompt may show: it may only while the stored SDK init time is on the same
 * calendar day as now. The answer is computed once and kept in a TimedCache built with three
 * hours; a null from the cache forces a fresh computation.
 */
package app.console

import app.base.core.main.util.cache.TimedCache
import app.log.Logger
import app.codec.ByteStringDecryptor
import app.bootstrap.SdkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object PromptThrottle {
    private val cache = TimedCache<Boolean>(TimeUnit.HOURS.toMillis(3))
    fun shouldShow(): Boolean {
        val show: Boolean
        if (cache.get() == null) {
            // Blocks the calling thread until the stored init time is available.
            val cachedSdkInitTime: Long = SdkManager.getStoredLongLive().blockingGet()

            show = elapsedDays(cachedSdkInitTime, System.currentTimeMillis()).let {
                it < 1// 不能超过 1 天
            }
            cache.put(show)
        } else {
            show = cache.get()!!
        }
        return show
    }

    private fun elapsedDays(startMillis: Long, endMillis: Long): Int {
        return when {
            // Start values under 1000 ms give zero days, so shouldShow returns true.
            startMillis < 1000 -> 0
            endMillis > startMillis -> {
                // Results of zero or below are clamped to 0.
                calendarDaysBetween(startMillis, endMillis).also {
                    Logger.log(ByteStringDecryptor.decryptString(byteArrayOf(), 180) + "$it")
                }.takeIf { it > 0 } ?: 0
            }

            else -> 0
        }
    }

    private fun calendarDaysBetween(start: Long, end: Long): Int {
        val calStart = Calendar.getInstance()
        val calEnd = Calendar.getInstance()

        calStart.timeInMillis = start
        calEnd.timeInMillis = end

        val diffYear = calStart.get(Calendar.YEAR) - calEnd.get(Calendar.YEAR)

        // For example, Dec 31 to Jan 1 gives 365, while Mar 1 to Mar 2 gives 1.
        return if (diffYear != 0) {
            //不同年
            365
        } else {
            //同一年

            var diffDay = calStart.get(Calendar.DAY_OF_YEAR) - calEnd.get(Calendar.DAY_OF_YEAR)

            diffDay
        }.let { abs(it) }
    }
}
