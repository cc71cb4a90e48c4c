/*
 * A dialog screen that cancels two EventBus entries, the first in onCreate and the second once the
 * lifecycle is resumed, and stores its creation time. When destroyed, it posts how long it was
 * open as a bucketed number of seconds. reportStayDuration depends on createdAt having been set in
 * onCreate.
 */
package app.selralix

import android.os.Bundle
import app.cache.file.EventBus
import app.codec.ByteStringDecoder
import app.codec.ByteStringDecryptor
import app.dialog.base.DialogActivity
import androidx.lifecycle.lifecycleScope

class SelraLixActivity : DialogActivity() {

    @JvmField
    var createdAt: Long = 0

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        EventBus.cancel(ByteStringDecryptor.decrypt(byteArrayOf(), 6))

        // The block runs only once the screen reaches the resumed state, so this cancel comes
        // after the one above.
        lifecycleScope.launchWhenResumed {
            EventBus.cancel(
                ByteStringDecoder.decode(byteArrayOf(), 211)
            )
        }
        createdAt = System.currentTimeMillis()
    }

    fun reportStayDuration() {
        // Math.abs keeps the value non-negative if the clock moves backwards. Integer division
        // truncates, so 9.9 seconds becomes 9 and lands in bucket 10.
        val duration = Math.abs(System.currentTimeMillis() - createdAt) / 1000
        // Reports the seconds spent on screen as a coarse bucket, capped at 300.
        val bucket = when (duration) {
            in 0L..9L -> 10
            in 10L..29L -> 30
            in 30L..59L -> 60
            in 60L..179L -> 180
            in 180L..299L -> 300
            else -> 300
        }
        EventBus.post(
            ByteStringDecryptor.decrypt(byteArrayOf(), 41),
            mapOf(ByteStringDecryptor.decrypt(byteArrayOf(), 206) to bucket.toString())
        )
    }

    override fun onDestroy() {
        reportStayDuration()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
