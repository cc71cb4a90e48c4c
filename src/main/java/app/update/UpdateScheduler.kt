/*
 * Enqueues a one-shot NetworkUpdate job with WorkManager under a fixed unique name, so each call
 * replaces any pending request.
 */
package app.update

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.common.context.AppContextHolder as ContextHolder
import app.codec.ByteStringDecryptor
import app.codec.StringDecoder
import com.mc.cpyr.lib_common.http.NetworkUpdate
import java.util.concurrent.TimeUnit

object UpdateScheduler {

    @Volatile var enabled: Boolean = true

    // 立即（或延迟）调度更新
    @JvmStatic
    fun schedule(delaySeconds: Long) {
        val b = OneTimeWorkRequestBuilder<NetworkUpdate>()
        // A zero or negative delay sets no initial delay, so the work can run at once.
        if (delaySeconds > 0) b.setInitialDelay(delaySeconds, TimeUnit.SECONDS)
        b.addTag(StringDecoder.decodeString(byteArrayOf(), 71))
        val req = b.build()
          val manager = WorkManager.getInstance(context)
        // REPLACE means two quick calls leave only the latest request and its delay.
        manager.enqueueUniqueWork(
                ByteStringDecryptor.decryptString(byteArrayOf(), 125),
            ExistingWorkPolicy.REPLACE,
            req
        )
    }
 /**
  * The getter reads the context anew on each access, so this object holds no reference to it.
  */
 private val context: Context
        get() = ContextHolder.appContext()

}
