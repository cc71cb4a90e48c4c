/*
 * Runs a single cancellable delay in a coroutine and calls the subclass's onTimeout when it
 * expires. startTimer replaces any pending delay and cancelTimer drops it, so each instance has at
 * most one live timer.
 */
package ad.callback

import app.ads.wrapper.AdPlatformName
import app.codec.ByteStringHelperB
import app.network.http.ScopeLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimeoutCallback {
    companion object {
        init {
            ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 247)
        }
    }

    /**
     * Holds the last launched job and is null after cancelTimer.
     */
    private var timerJob: Job? = null

    fun startTimer(timeoutMillis: Long) {
        AdPlatformName.debug(ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 94), ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 116) + timeoutMillis)
        // Cancelling first makes a restart replace the old deadline; for example, startTimer(0)
        // after startTimer(30000) leaves no timer running.
        timerJob?.cancel()
        if (timeoutMillis <= 0) return

        timerJob = ScopeLauncher.launch {
            delay(timeoutMillis)
            AdPlatformName.debug(ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 82), ByteStringHelperB.ByteStringDecryptor.decryptString(byteArrayOf(), 178))
            onTimeout()
        }
    }

    fun cancelTimer() {
        if (timerJob != null) {
            AdPlatformName.debug(ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 100), ByteStringHelperB.StringDecoder.decode(byteArrayOf(), 62))
            timerJob?.cancel()
            timerJob = null
        }
    }

    /**
     * Called from the launched coroutine once the delay passes without being cancelled.
     */
    abstract fun onTimeout()
}
