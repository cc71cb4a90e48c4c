/*
 * Measures elapsed time on SystemClock.elapsedRealtime, where a startedAt of zero means the timer
 * has not started. A positive pausedAt fixes the end point.
 */
package app.file.open

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class ElapsedTimer {
    var startedAt: Long = 0
    var pausedAt: Long = 0

    fun start(): Long {
        val now = SystemClock.elapsedRealtime()
        this.startedAt = now
        this.pausedAt = 0
        return now
    }

    fun elapsedMillis(): Long {
        if (this.startedAt == 0L) {
            return -1
        }
        var endAt = this.pausedAt
        if (endAt <= 0) {
            endAt = SystemClock.elapsedRealtime()
        }
        return abs(this.startedAt - endAt)
    }

    /**
     * Returns -1 while no more than maxDelayMillis has passed. Otherwise it restarts the timer and
     * returns the old elapsed time, or 0 if the timer never started. For example, 500 ms elapsed
     * with a limit of 300 restarts the timer and returns 500.
     */
    fun consumeIfExceeds(maxDelayMillis: Long): Long {
        val elapsed = this.elapsedMillis()
        if (elapsed != -1L && elapsed <= maxDelayMillis) {
            return -1
        }
        this.start()
        return max(elapsed, 0L)
    }
}
